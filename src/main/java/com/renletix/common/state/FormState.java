/*
 * Holds the attribute-backed state of a form, with its size and scale taken from the device and
 * its child forms kept in a separate, lazily created FormStateCollection instead of the ordinary
 * child list. Commit and delete pass through to those child forms, and child forms are routed into
 * or out of that collection when added or removed. A static list shared by all instances records
 * minimized windows in the order they were added. windowMinimized and windowResize walk that list
 * to place each window relative to its neighbours, then pass the work on to the next minimized
 * window.
 */
package com.renletix.common.state;

import com.renletix.common.log.Logger;
import com.renletix.common.util.DeviceCaps;
import com.renletix.common.util.Environment;

import java.util.Enumeration;
import java.util.Vector;

public class FormState extends ControlState{

	/**
	 * STANDARD and APPLICATION are the two values getFormStyle returns, chosen from the "S"
	 * attribute.
	 */
	private static final int BINDABLE_FORM_STYLE_NONE 		 = 0;
	private static final int BINDABLE_FORM_STYLE_STANDARD 	 = 1;
	private static final int BINDABLE_FORM_STYLE_APPLICATION = 2;
	
	
	
	// The value of this enumeration member specifies manual positioning of forms.
	public static final int FORM_START_POSITION_MANUAL = 0;
	// The value of this enumeration member specifies that a form's location at run time is the center of the screen.
	public static final int FORM_START_POSITION_CENTER_SCREEN = 1;
	// The value of this enumeration member specifies that a form's location at run time is determined by Windows using the default value for Left and Top.
	public static final int FORM_START_POSITION_DEFAULT_LOCATION = 2;
	// The value of this enumeration member specifies that a form's bounds at run time are determined by Windows using the default value for Left, Top, Width, and Height. 
	public static final int FORM_START_POSITION_DEFAULT_BOUNDS = 3;
	
	// The value of this enumeration member specifies that a form's location at run time is the center of its parent form. 
	public static final int FORM_START_POSITION_CENTER_PARENT = 4;

	// The form is restored to its normal (unminimized and unmaximized) size.
	public static final int FORM_WINDOW_STATE_NORMAL = 0;
	// The form is expanded to fill the screen.
	public static final int FORM_WINDOW_STATE_MAXIMIZED = 2;
	// The form is minimized to an icon.
	public static final int FORM_WINDOW_STATE_MINIMIZED = 1;

	/**
	 * Layout sizes for minimized windows, in the same units as the device width and height; the
	 * total height is 38 + 12 = 50.
	 */
	private static final int MINIMIZED_WINDOW_WIDTH = 150;
	private static final int MINIMIZED_WINDOW_HEIGHT = 38;
	private static final int MINIMIZED_WINDOW_TOTAL_HEIGHT = MINIMIZED_WINDOW_HEIGHT+12;
	private static final int MAIN_WIDNOW_LEFT_SPACE = 20;
	private static final int MINIMIZED_WINDOWS_SPACE = 15;

	
	/**
	 * Shared by all instances; windowMinimized stores the row offset of -38 here each time it
	 * wraps to a new row.
	 */
	private static int _height = 0;
	private static FormState[] _emptyFormCollection = new FormState[0];
	/**
	 * Shared by every form and kept in the order of addMinimizedWindow calls, which is the order
	 * the prev and next lookups follow.
	 */
	private static Vector _minimizedWindows= new Vector();

	private FormStateCollection _forms = null;

	private boolean _serverClosed = false;
	private boolean _ready = false;
	private DeviceCaps _device = null;

	/**
	 * The device must be non-null for the size, scale and minimized layout methods, which all read
	 * it.
	 */
	public FormState(Session session, ElementState owner, int depth, DeviceCaps device){
		super(session, owner, depth, 1, 1);
		_device = device;
		log("FormState","device: "+_device);
	}

	/**
	 * Divides the "app-width" setting by the device width, for example 480 / 320 = 1.5; with the
	 * setting missing (default -1) or not positive the ratio stays 1.
	 */
	public double getWidthScaleRatio()
	{
		double ratio = 1;
		double appWidth = Environment.getValue("app-width",-1.0);
		if(appWidth > 0)
		{
			ratio = appWidth/((double)_device.getWidth());
		}
		return ratio;
	}
	
	/**
	 * Same rule as the width ratio, using "app-height" and the device height.
	 */
	public double geHeightScaleRatio()
	{
		double ratio = 1;
		double appHeight = Environment.getValue("app-height",-1.0);
		if(appHeight > 0)
		{
			ratio = appHeight/((double)_device.getHeight());
		}
		return ratio;
	}
	
	public boolean isModal()
	{
		// A missing "TP" attribute defaults to "", so such a form is not modal.
		return getAttribute("TP","").equalsIgnoreCase("ModalWindow");
	}
	
	public boolean isReady(){return _ready;}
	
	public void setReady(){_ready = true;}
	
	public void setClosing(){}
	
	public boolean getMaximizeBox()
	{
		return getAttribute("MXE",false);
	}
	
	public boolean getMinimizeBox()
	{
		return getAttribute("MNE",false);
	}
	
	public int getFormStartPosition()
	{
		// The attribute is read as a double and truncated; without "FSP" the result is
		// DEFAULT_LOCATION (2).
		return (int)getAttribute("FSP",((double)FORM_START_POSITION_DEFAULT_LOCATION));
	}

	/**
	 * The position ignores any "L"/"T" attributes: the form always reports origin 0,0 and the full
	 * device size.
	 */
	public int getTop() {
		return 0;
	}
	
	public int getHeight() {
		return _device.getHeight();
	}

	public int getLeft() {
		return 0;
	}

	public int getWidth() {
		return _device.getWidth();
	}
	
	public String getFavorites()
	{
		return getAttribute("IMFAVORITES");
	}

	public String getFavorites2()
	{
		return getAttribute("IMSEARCHFAVORITES");
	}

	public String getServerPingPongData()
	{
		return getAttribute("IMPINGDATA");
	}
	
	public String getCurrentVersion()
	{
		return getAttribute("IMVN");
	}
	
	public String getUrlForUpdate()
	{
		return getAttribute("IMUU");
	}
	
	public int getWindowState() {
		// Without "WS" this gives NORMAL (0); MINIMIZED is 1 and MAXIMIZED is 2.
		return (int)getAttribute("WS", ((double)FORM_WINDOW_STATE_NORMAL));
	}

	public void setWindowState(int value) {
		setAttribute("WS", value);
	}
	
	
	public Vector getForms() {
		return getFormsInternal();
	}
	public int getFormStyle(){
		// A form whose "S" attribute is "0" is a Standard form, any other is an Application form.
		return this.isAttribute("S", "0") ?
			FormState.BINDABLE_FORM_STYLE_STANDARD :
			FormState.BINDABLE_FORM_STYLE_APPLICATION;
	}

	/**
	 * Built on first use with the session, so the collection can keep the session's form list in
	 * step with this form's children.
	 */
	private FormStateCollection getFormsInternal() {
		if (_forms == null) {
			_forms = new FormStateCollection(this, getSession());
		}
		return _forms;
	}

	public boolean isServerClosed()
	{
		return _serverClosed;
	}

	public void setServerClosed(boolean value)
	{
		_serverClosed = value;
	}
	
	public void close()
	{
		// Only a FormState parent holds this form in its forms collection, so with any other
		// parent, or none, nothing happens.
		if(this.getParent() != null && (this.getParent() instanceof FormState))
		{
			((FormState)this.getParent()).removeChild(this);
		}
	}

	protected void appendChildInternal(ElementState child) {
		appedChildInternal(child);
	}

	/**
	 * Child forms go only into the forms collection, never into the base child list.
	 */
	protected void appedChildInternal(ElementState child) {
		
		if ((child instanceof FormState)) {
			getFormsInternal().addElement(child);
		} else {
			super.appendChildInternal(child);
		}
		
	}

	public void commit() {

		// A removed form skips committing its child forms, but the base commit still runs.
		if (!this.isRemoved()) {
			if (_forms != null) {
				_forms.commit();
			}
		}
		
		super.commit();
		
	}
	
	public void deleteContentAndControl()
	{
		// Runs the base deleteContent, then this class's version, which deletes the child forms.
		super.deleteContent();
		deleteContent();
	}
	
	/**
	 * Each child form is deleted but left in the collection.
	 */
	public void deleteContent() {
		if (_forms != null) {
			Enumeration e = _forms.elements();
			while (e.hasMoreElements()) {
				FormState forms = (FormState) e.nextElement();
				forms.delete();
			}
		}
	}

	/**
	 * The base delete runs before the child forms are deleted.
	 */
	public void delete() {
		super.delete();
		if (_forms != null) {
			Enumeration e = _forms.elements();
			while (e.hasMoreElements()) {
				FormState forms = (FormState) e.nextElement();
				forms.delete();
			}
		}
	}

	public void removeChild(ElementState element) {
		if ((element instanceof FormState)) {
			// When the collection was never created there is nothing to remove, so creating it
			// here is avoided.
			if (_forms != null)
				getFormsInternal().removeElement(element);
		} else {
			super.removeChild(element);
		}
		
	}

	/**
	 * Walks the shared list until it reaches this form's id, remembering the last entry before it
	 * whose "WS" is "1". The result is null when this form is not in the list or no earlier window
	 * is minimized.
	 */
	private FormState getPrevWindowState()
	{
		FormState windowState = null;
		FormState prevWindow = null;
		Enumeration en = _minimizedWindows.elements();
		while(en.hasMoreElements())
		{
			windowState = (FormState)en.nextElement();
			if(windowState.getId().equals(this.getId()))
			{
				return prevWindow;
			}
			else if(windowState.getAttribute("WS","0").equals("1"))
			{
				prevWindow = windowState;
			}
		}
		prevWindow = null;
		return prevWindow;
	}
	
	/**
	 * Returns the first entry after this form's id whose "WS" is "1", or null when none follows or
	 * this form is not listed.
	 */
	private FormState getNextWindowState()
	{
		boolean found = false;
		FormState windowState = null;
		Enumeration en = _minimizedWindows.elements();
		while(en.hasMoreElements())
		{
			windowState = (FormState)en.nextElement();
			if(found && windowState.getAttribute("WS","0").equals("1"))
			{
				return windowState;
			}
			
			if(windowState.getId().equals(this.getId()))
			{
					found = true;
			}
		}
		
		windowState = null;
		return windowState;
	}
	  
	public void windowMinimized()
	{
		// Both neighbours are looked up before any attributes change, so they reflect the list as
		// it stands on entry.
		FormState prevWindow = getPrevWindowState();
		FormState nextWindow = getNextWindowState();
		int top = 0;
		int left = 0;
		
		if(prevWindow != null)
		{
			top = prevWindow.getTop();
			// A new window goes one slot right of the previous one: prev.getLeft() + 150 + 15.
			left = prevWindow.getLeft() + MINIMIZED_WINDOW_WIDTH + MINIMIZED_WINDOWS_SPACE ;
			// Wraps when the window would cross the right margin. For example, on a device 320
			// wide, a left of 165 gives 165 + 150 = 315 > 300, so top moves by -38 and left resets
			// to 0.
			if(left+MINIMIZED_WINDOW_WIDTH > _device.getWidth() - MAIN_WIDNOW_LEFT_SPACE)
			{
				top = top + (_height = -MINIMIZED_WINDOW_HEIGHT);
				left = 0;
			}
		}
		else
		{
			// With no minimized window before it, the first one sits 50 above the bottom of the
			// device at left 0.
			top = _device.getHeight()- MINIMIZED_WINDOW_TOTAL_HEIGHT;
			left = 0;
		}
				
		// Only state "1" takes the computed slot; state "2" fills the device from -4,-4, and any
		// other state leaves the attributes untouched.
		String windowSate = getAttribute("WS","0");
		if(windowSate.equals("1"))
		{
			this. setAttribute("L", String.valueOf(left));
			this.setAttribute("T", String.valueOf(top));
			
		}
		else if(windowSate.equals("2"))
		{
			this.setAttribute("L", String.valueOf(-4));
			this.setAttribute("T", String.valueOf(-4));
			this.setAttribute("W", String.valueOf(_device.getWidth()));
			this.setAttribute("H", String.valueOf(_device.getHeight()));
		}
		
		if(nextWindow != null)
		{
			// Recursing lets each later minimized window recompute its slot against the one just
			// placed, until no minimized window follows.
			nextWindow.windowMinimized();
		}
	}
	
	public void windowResize()
	{
		// Recurses to the tail first, then copies this form's "T" and "L" onto the next window.
		// With A, B and C minimized, C takes B's position and then B takes A's.
		FormState nextWindow = getNextWindowState();
		if(nextWindow != null)
		{
			nextWindow.windowResize();
			int top = (int)getAttribute("T",0.0);
			int left =(int)getAttribute("L", 0.0);
			nextWindow.setAttribute("L", String.valueOf(left));
			nextWindow.setAttribute("T",String.valueOf(top));
			nextWindow.updateLayout();
		}
	}
	public void addMinimizedWindow()
	{
		// Adding does not check for duplicates, and removeMinimizedWindow removes only the first
		// occurrence.
		_minimizedWindows.addElement(this);
	}
	
	public void removeMinimizedWindow()
	{
		_minimizedWindows.removeElement(this);
	}
	protected void log(String functionName, String message) {
		Logger.log("FormState"+"."+functionName+"\t"+message);
	}
		
}
