package com.alvanex.schedulers.autoschedule.sanani.util;

import java.util.ListResourceBundle;

/**
 * This class is the resource file to support translation of the progress bar messages.
 */

public class SESananiProgressBarStrings extends ListResourceBundle
{
   private static final String BLANK = " ";
   /**
    * Keys must match the tags passed to loadStrings and setObjectType. An absent key makes
    * getString throw.
    */
   static final Object[][] contents =
   {
    {"AUTOSCHEDULE", "Tracking Progress..."}, 
    {"AUTOSCHEDULE_1", BLANK},
    {"AUTOSCHEDULE_2", BLANK},
   };
   
   public Object[][] getContents() {
      return contents;
   }

}
