package com.renletix.common.ui.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.renletix.common.log.Logger;
import com.renletix.common.ui.ButtonListener;
import com.renletix.common.util.Base64;
import com.renletix.obnetec.ActivityBase;

/**
 * Actions item, displayed as menu with icon and text.
 * 
 */
public class ActionItem {

	private Drawable icon;
	private Bitmap thumb;
	private String title;
	private String command;
	public boolean clickable = false;

	/**
	 * -1 means no action id was given.
	 */
	private int actionId = -1;

	private boolean selected;
	private boolean sticky;
	
	/**
   * Constructor.
   */
  public ActionItem(int actionId, String title, String command, Drawable icon) {
      this.title = title;
      this.icon = icon;
      this.command = command;
      this.actionId = actionId;
      // Not clickable when the command is null, empty, contains "fax" or starts with "nan" in any
      // case. "NaN#1" is not clickable.
      clickable = !(command == null || command.length() == 0 || command.contains("fax") || command.toLowerCase().startsWith("nan"));
  }

  /**
   * txtCommand must not be null. Only "tel" and "email" prefixes do anything; other commands are
   * ignored.
   */
  public static void handleClick(String txtCommand) {
    if (txtCommand.startsWith("tel")) {
      // The number is the text after the last '#': "tel#123" dials "123".
      String number = txtCommand.substring(txtCommand.lastIndexOf('#') + 1);
      Logger.log("Command call - >" + number);
      try {
        final String telStr = number;
        Thread waiter = new Thread(new Runnable() {
          public void run() {
            try {
              // The zero sleep adds no delay; the call is still placed off the calling thread.
              Thread.sleep(0);
              ButtonListener.invokeCall(telStr);
            } catch (Exception e) {
              e.printStackTrace();
              Logger.log("Failed to invoke call: " + e.getMessage());
            }
          }
        });
        waiter.start();
      } catch (Exception e) {
        e.printStackTrace();
        Logger.log("Failed to invoke call: " + e.getMessage());
      }
    } else if (txtCommand.startsWith("email")) {
      // the address after the last '#' is Base64 encoded
      String emails = txtCommand.substring(txtCommand.lastIndexOf('#') + 1);
      try {
          // If decoding fails, the raw text after '#' is used as the address.
          emails = new String(Base64.decode(emails));
      } catch (Exception ex) {
          ex.printStackTrace();
      }

      Intent sdIntent = new Intent(Intent.ACTION_SEND);

      sdIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails});      
      sdIntent.setType("text/plain");
      // Started from the current ActivityBase instance, so one must exist.
      ActivityBase.getInstance().startActivity(sdIntent);
    }
  }
	
	/**
	 * Constructor.
	 */
	public ActionItem() {
		this(-1, null, null, null);
	}
	
	
	/**
	 * Constructor
	 * @param title Action item title
	 */
	public ActionItem(int actionId, String title) {
		this(actionId, title, null, null);
	}
	
	
	/**
	 * Constructor
	 * @param icon {@link Drawable} action icon
	 */
	public ActionItem(Drawable icon) {
		this(-1, null, null, icon);
	}
	
	
	/**
	 * Constructor
	 * @param actionId Action id
	 * @param icon {@link Drawable} action icon
	 */
	public ActionItem(int actionId, Drawable icon) {
		this(actionId, null, null, icon);
	}

  /**
   * Set action title
   * @param title action title
   */
  public void setTitle(String title) {
      this.title = title;
  }
  
  /**
   * Get action title
   * @return action title
   */
  public String getTitle() {
      return this.title;
  }
  
  /**
   * Set action icon
   * @param icon {@link Drawable} action icon
   */
  public void setIcon(Drawable icon) {
      this.icon = icon;
  }
  
  /**
   * Get action icon
   * @return  {@link Drawable} action icon
   */
  public Drawable getIcon() {
      return this.icon;
  }
  
  
	/**
	 * Set action id
	 * @param actionId Action id for this action
	 */
	public void setActionId(int actionId) {
		this.actionId = actionId;
	}
	
	
	/**
	 * @return Our action id
	 */
	public int getActionId() {
		return actionId;
	}

	
	/**
	 * Set sticky status of this action
	 * @param sticky true if this item doesn't dismiss pop up window, otherwise false 
	 */
	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}
	
	
	/**
	 * @return true if this item shouldn't dismiss pop up window, otherwise false.
	 */
	public boolean isSticky() {
		return sticky;
	}

  
	/**
	 * Set selected flag;
	 * 
	 * @param selected Flag to indicate the item is selected
	 */
  public void setSelected(boolean selected) {
  	this.selected = selected;
  }
  

  /**
   * Check if item is selected
   * 
   * @return true or false
   */
  public boolean isSelected() {
  	return this.selected;
  }
  
  /**
   * Set thumb
   * @param thumb Thumb image
   */
  public void setThumb(Bitmap thumb) {
  	this.thumb = thumb;
  }
  
  /**
   * Return thumb image
   * @return Thumb image
   */
  public Bitmap getThumb() {
      return this.thumb;
  }
  
	public String getActionCommand() {
		return this.command;
	}
}
