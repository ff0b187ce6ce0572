/*
 * Checks the progress window on screen: opening a progress shows a titled dialog with a Cancel
 * button, closing that window marks the progress canceled and close() clears the mark, and a bar
 * first given no steps can later be given some.
 */
package com.alvanex.schedulers.autoschedule.sanani;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;

import com.alvanex.schedulers.autoschedule.sanani.util.SESananiProgressBar;

import org.junit.jupiter.api.Test;

class SESananiProgressTest
{
    /**
     * Searches nested containers depth first, and a button counts only while it is showing, so a
     * Cancel button that exists but is hidden fails the check.
     */
    private static boolean showsButton(Container container, String text)
    {
        for (Component component : container.getComponents())
        {
            if (component instanceof JButton button && button.isShowing() && text.equals(button.getText()))
                return true;
            if (component instanceof Container inner && showsButton(inner, text))
                return true;
        }
        return false;
    }

    @Test
    void closingTheWindowCancelsAndCloseClearsIt()
    {
        SESananiProgress progress = new SESananiProgress();
        // Takes the first showing window, so the test assumes the progress dialog is the only
        // window open.
        JDialog dialog = (JDialog) Arrays.stream(Window.getWindows()).filter(Window::isShowing).findFirst().orElseThrow();
        assertEquals("Tracking Progress...", dialog.getTitle());
        assertTrue(showsButton(dialog, "Cancel"));
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertTrue(progress.isCanceled());
        progress.close();
        assertFalse(progress.isCanceled());
    }

    @Test
    void aBarSetForNoStepsCanBeSetAgainForSome()
    {
        SESananiProgressBar bar = new SESananiProgressBar();
        bar.setObjectType("AUTOSCHEDULE", 0);
        bar.setObjectType("AUTOSCHEDULE", 5);
        assertEquals(5, bar.getMax());
        bar.close();
    }
}
