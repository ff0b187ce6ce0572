package com.alvanex.schedulers.autoschedule.sanani.util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

/**
 * This class displays a progress bar in a modeless progress dialog.  Update of the progress by the
 * SESananiProgressBar class can cause the progress bar to be displayed or not.
 */
public class SESananiProgressBar
{
  /**
   * Owner for the dialog. While it is not showing, setLocationRelativeTo centers the dialog on the
   * screen.
   */
  Frame frame_ = new Frame();
  private JDialog dialog_;
  private ProgressOptionPane pane;
  private JProgressBar progressBar_;
  private String title_;
  /**
   * Holds the look-and-feel cancel text. It is both the only button on the pane and the value
   * isCanceled compares against.
   */
  private Object cancelOption[]=null;
  private int max_ = 9999999;
  private int lastDisp;
  /**
   * Until setMax runs this stays 0, so every value not below lastDisp passes the threshold in
   * setProgress.
   */
  private int reportDelta;
  /**
   * initDisplay clears this, and after that hide() does nothing.
   */
  private boolean hide_ = true;
  private boolean show_ = false;
  ResourceBundle strings_;
  
  /**
   * SESananiProgressBar - instantiate a new progress bar
   */
  public SESananiProgressBar()
  {
    cancelOption = new Object[1];
    cancelOption[0] = UIManager.getString("OptionPane.cancelButtonText");
    // getBundle loads the ListResourceBundle class for the default locale and falls back to the
    // base class.
    strings_ = ResourceBundle.getBundle("com.alvanex.schedulers.autoschedule.sanani.util.SESananiProgressBarStrings",Locale.getDefault());
  }
  
  /**
   * loadStrings - get a title from the resource strings
   *
   * @param  string string tag to get the string
   */
  public void loadStrings(String string)
  {
    // Throws MissingResourceException when the key is not in the bundle.
    title_ = strings_.getString(string);
    show_ = true;
  }

  /**
   * Initializes the SESananiProgressBar display
   */
  public void initDisplay()
  {
    // loadStrings overwrites this blank title and sets show_, so the block below always runs.
    // setTitle covers a dialog that already existed with an older title.
    title_ = " ";
    show_ = true;
    hide_ = false;
    loadStrings("AUTOSCHEDULE");
    if (show_)
    {
      setProgress(0);
      setTitle(title_);
    }
  }

  /**
   * Sets progress bar progress to the specified value
   *
   * @param  current integer form of the current progress in the maximum number of steps
   */
  public void setProgress(int current)
  {
    // Reaching a max_ above 0 closes and drops the dialog. A later call with 0 builds a new one.
    if (current > 0 && current >= max_)
    {
      close();
      return;
    }
    // This threshold only gates lastDisp and lazy creation. setValue below runs on every call.
    if ((current == 0) || (current >= (lastDisp + reportDelta)))
    {
      lastDisp = current;
      if (progressBar_ == null)
        init();
    }
    if (current == 0) // initializing, so show it
      show();
    progressBar_.setValue(current);
  }

  /**
   * Creates the progress bar and the dialog holding it
   */
  private void init()
  {
    progressBar_ = new JProgressBar();
    progressBar_.setMinimum(0);
    progressBar_.setMaximum(max_);
    progressBar_.setStringPainted(true);

    pane = new ProgressOptionPane(new Object[]
                                    { progressBar_ });
    // The bar stays hidden until setMax makes it visible. With the default max_ it is always
    // hidden here.
    if (max_ > 0)
      progressBar_.setVisible(false);

    dialog_ = pane.makeDialog(title_);

    // The dialog is modeless, so this returns without blocking the caller.
    dialog_.setVisible(true);
  }
  
  /**
   * hide progress bar if in hidable mode
   */
  public void hide()
  {
    if (hide_ && dialog_ != null)
      dialog_.hide();
  }

  /**
   * dispose of the progress bar dialog
   */
  public void dispose()
  {
    if (dialog_ != null)
      dialog_.dispose();
  }
  
  /**
   * show progress bar
   */
  public void show()
  {
    if (dialog_ != null)
    {
      dialog_.setVisible(true);
      dialog_.toFront();
    }
  }

  /**
   * Close progress bar
   */
  public void close()
  {
    if (dialog_ != null)
    {
      // Nulling pane makes isCanceled return false and lets the next setProgress(0) build a fresh
      // dialog.
      dialog_.setVisible(false);
      dialog_.dispose();
      dialog_ = null;
      pane = null;
      progressBar_ = null;
    }
  }

  /**
   * get the maximum number of steps it will take to fill the progress bar
   * @return int
   */
  public int getMax()
  {
    return max_;
  }

  /**
   * Set the maximum number of steps it will take to fill the progress bar
   *  @param  max  int
   */
  public void setMax(int max)
  {
    max_ = max;
    // One percent of max_, at least 1. A max of 250 gives 2, and a max of 50 gives 1.
    reportDelta = max_ / 100;
    if (reportDelta < 1) 
      reportDelta = 1;
    // Needs the bar to exist. setObjectType(String, int) calls setProgress(0) first, which creates
    // it.
    progressBar_.setMaximum(max_);
    progressBar_.setVisible(true);
  }

  /**
   * Return true if the Cancel button was pressed by the user.
   *
   * @return true if the Cancel button was pressed by the user
   */

  public boolean isCanceled()
  {
    if (pane == null)
      return false;

    // Clicking the cancel button or closing the window sets this value to cancelOption[0].
    Object obj = pane.getValue();

    return obj != null && cancelOption.length == 1 &&
           obj.equals(cancelOption [0]);
  }

  private class ProgressOptionPane extends JOptionPane
  {
    ProgressOptionPane(Object messageList)
    {
      super(messageList, JOptionPane.PLAIN_MESSAGE,
            JOptionPane.DEFAULT_OPTION,
            null, cancelOption, null);
    }

    /**
     * Line-wrap width that JOptionPane applies to string messages.
     */
    public int getMaxCharactersPerLineCount()
    {
      return 70;
    }

    public JDialog makeDialog(String title)
    {
      final JDialog dialog = new JDialog(frame_, title, false);
      dialog.setResizable(false);

      Container contentPane = dialog.getContentPane();

      contentPane.setLayout(new BorderLayout());
      contentPane.add(this, BorderLayout.CENTER);
      dialog.pack();
      dialog.setLocationRelativeTo(frame_);

      dialog.addWindowListener(new WindowAdapter()
        {
          boolean gotFocus = false;

          public void windowClosing(WindowEvent we)
          {
            // Closing the window counts as pressing cancel, so isCanceled reports it.
            ProgressOptionPane.this.setValue(cancelOption [0]);
          }


          public void windowActivated(WindowEvent we)
          {
            // Once window gets focus, set initial focus
            if (!gotFocus)
            {
              // Moves focus into the pane only on the first activation.
              ProgressOptionPane.this.selectInitialValue();
              gotFocus = true;
            }
          }
        });

      this.addPropertyChangeListener(new PropertyChangeListener()
        {
          public void propertyChange(PropertyChangeEvent event)
          {
            // A new value hides and disposes the dialog, but dialog_ and pane stay set, so
            // isCanceled still sees the value until close().
            if (dialog.isVisible() &&
                event.getSource() == ProgressOptionPane.this &&
                (event.getPropertyName().equals(VALUE_PROPERTY) ||
                 event.getPropertyName().equals(INPUT_VALUE_PROPERTY)))
            {
              dialog.setVisible(false);
              dialog.dispose();
            }
          }
        });

      return dialog;
    }
  }
  
  /**
   * Set the progress bar title
   *
   * @param  title title string
   */
  private void setTitle(String title)
  {
    if (dialog_ != null)
      dialog_.setTitle(title);
  }


  /**
   * Set the progress bar object display info
   *
   * @param  objectinfo string tag identifying the type of object
   */
  public void setObjectType(String objectinfo)
  {
    setProgress(0);
    setTitle(strings_.getString(objectinfo));
  }

  /**
   * Set the progress bar object display info
   *  
   *
   * @param  objectinfo string tag identifying the type of object
   * @param  max  maximum number of steps
   */
  public void setObjectType(String objectinfo, int max)
  {
    setProgress(0);
    setMax(max);
    setTitle(strings_.getString(objectinfo));
  }
}
