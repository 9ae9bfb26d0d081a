/*
 * Base binder that pairs an Android View with a ControlState. Each constructor observes the state,
 * tags the state and the view with this binder, downloads images into ResourceCache and applies
 * visibility and content description. Change notifications arrive in handlePropertyChanged and are
 * posted to the Handler. On that thread, handlePropertyChangedInternal downloads resources again,
 * updates the enabled state or the absolute layout, and refreshes the view. clearIt breaks all
 * links, and queued updates that run after it do nothing. Static helpers download images by name
 * and turn alignment bit flags into Gravity values.
 */
package com.renletix.common.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.PropertyChangedNotifier;
import com.renletix.common.state.PropertyChangedObserver;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.MyCustomWebView;
import com.renletix.common.util.Environment;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class ControlBinder extends PropertyChangedNotifier implements PropertyChangedObserver {

	protected View _control = null;
	public ControlState _metadata = null;

	protected Handler _handler = null;

	protected String clearOnEditIgnoreId = "";
	protected TextWatcher clearBindedTBWatcher = null;

	/**
	 * Images are downloaded before refresh so that refresh finds them in ResourceCache. A hidden
	 * state gives INVISIBLE rather than GONE, so the view keeps its space in the layout.
	 */
	public ControlBinder(Handler handler, View control, ControlState metadata) {
		_handler = handler;
		_control = control;
		_metadata = metadata;
		_metadata.addObserver(this);

		_metadata.setTag(this);
		_control.setTag(this);

		downloadResources();
		refresh();
		_control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
		_control.setContentDescription(_metadata.getControlDescription());
	}
	
	
	/**
	 * Same steps as the three-argument constructor; the view's clickable flag is not changed.
	 */
	public ControlBinder(Handler handler, View control, ControlState metadata, boolean isclickable) {
		_handler = handler;
		_control = control;
		_metadata = metadata;
		_metadata.addObserver(this);

		_metadata.setTag(this);
		_control.setTag(this);

		downloadResources();
		refresh();
		_control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
		_control.setContentDescription(_metadata.getControlDescription());
	}
	
	/**
	 * When isdownload is false, neither download nor refresh runs; visibility and content
	 * description are still applied.
	 */
	public ControlBinder(Handler handler, View control, ControlState metadata, boolean isclickable, boolean isdownload) {
		_handler = handler;
		_control = control;
		_metadata = metadata;
		_metadata.addObserver(this);

		_metadata.setTag(this);
		_control.setTag(this);

		if(isdownload){
			downloadResources();
			refresh();
		}
			
		_control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
		_control.setContentDescription(_metadata.getControlDescription());
	}
	
	public void clearFocus(boolean isscrolled) {
	}
	
	/**
	 * Detaches the background drawable's callback, removes every observer of the state and clears
	 * both tags. After this, getControl and getMetadata return null, and any posted update returns
	 * early.
	 */
	public void clearIt() {
		if (_control.getBackground() != null)
			_control.getBackground().setCallback(null);
		
		if (_metadata != null) {
			_metadata.removeAllObservers();
			_metadata.setTag(null);
		}
		
		if (_control != null)
			_control.setTag(null);
		
		_control = null;
		_metadata = null;
		_handler = null;
	}
	
	/**
	 * Only ancestors are tested: the walk returns true at the top or at an element whose string
	 * form begins with "<TC ", and false at the first parent whose string form contains V="0".
	 */
	public boolean isParentVisible(ElementState m) {
		if (m == null || m.toString().startsWith("<TC "))
			return true;
		
		if (m.getParent() != null && m.getParent().toString().indexOf(" V=\"0\" ") > -1)
			return false;
		
		return isParentVisible(m.getParent()); 
	}

	/**
	 * Any exception is printed and swallowed, so refresh never throws to its callers. On tablets,
	 * date pickers skip all background image and style handling; so do states named "CH" (case
	 * ignored).
	 */
	public void refresh() {
		try{			
			int bg = _metadata.getBackgroundColor();
			if (bg != -1) //isBackgroundColorDefined
				_control.setBackgroundColor(bg);
			
			if (!ActivityBase.isForTablet() || !_metadata.isDatePicker()) {
			if (!"CH".equalsIgnoreCase(_metadata.getName())) {  
					
					// style 1 and 2 are built-in drawables, anything else uses the downloaded background image
		    		int drawableStyle = _metadata.getControlDrawableStyle();
		    		if (drawableStyle != 0) {
		    			// set only appropriate background
		    			switch (drawableStyle) {
		    				case 1:
		    					_control.setBackgroundResource(R.drawable.control_drawable_light);
		    					break;
		    				case 2:
		    					_control.setBackgroundResource(R.drawable.control_drawable_dark);
		    					break;
		    				default:
		    					// Other styles follow the same rule as style 0: the cached
		    					// background image is used, and the background is left unchanged
		    					// when that image is not cached.
		    					if (_metadata.isBackgroundImageDefined() && ResourceCache.get(_metadata.getBackgroundImagePath()) != null) {
				    				BitmapDrawable bitmap = new BitmapDrawable(ResourceCache.get(_metadata.getBackgroundImagePath()));
				    				_control.setBackgroundDrawable(bitmap);	    				
			    				}
		    					break;
		    			}
		    		}
		    		else if (_metadata.isBackgroundImageDefined() && ResourceCache.get(_metadata.getBackgroundImagePath()) != null) {
		    			BitmapDrawable bitmap = new BitmapDrawable(ResourceCache.get(_metadata.getBackgroundImagePath()));
	    				_control.setBackgroundDrawable(bitmap);	    				
		    		}
				}
			}
			
			_control.setContentDescription(_metadata.getControlDescription());
		}
		catch(Exception ex){
			ex.printStackTrace();
		}		
	}
	
	/**
	 * Applies only the colour and the cached background image; unlike refresh, drawable styles 1
	 * and 2 are not applied here.
	 */
	public void refreshBackground() {
		int bg = _metadata.getBackgroundColor();
		Logger.log(this + "Control.refreshBackground()->" + bg);
		if (bg != -1) //isBackgroundColorDefined
			_control.setBackgroundColor(bg);
		
		if (!ActivityBase.isForTablet() || !_metadata.isDatePicker()) {
			if (!"CH".equalsIgnoreCase(_metadata.getName())) {
		if (_metadata.isBackgroundImageDefined() && ResourceCache.get(_metadata.getBackgroundImagePath()) != null) {
			Logger.log(this + "Control.getBackgroundImagePath()->" + _metadata.getBackgroundImagePath());
        		BitmapDrawable bitmap = new BitmapDrawable(ResourceCache.get(_metadata.getBackgroundImagePath()));
        		_control.setBackgroundDrawable(bitmap);	    				        		
        	}
		}
	}
	}
	
	/**
	 * Changes whose data is Revision or LayoutRevision (case ignored) are dropped. Everything else
	 * is posted to the Handler so that view changes happen on its thread. The run method checks
	 * for null because clearIt may run between the post and its execution.
	 */
	@Override
	public void handlePropertyChanged(final PropertyChangedEvent e) {
		
		if (e.getData().toString().equalsIgnoreCase("Revision")) {
			return;
		}
		if (e.getData().toString().equalsIgnoreCase("LayoutRevision")) {
			return;
		}
		
		try {
			_handler.post(new Runnable() {
				public void run() {
					if (_control == null || _metadata == null)
						return;
					ControlBinder.this.handlePropertyChangedInternal(e);
				}
			});
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Resources are downloaded first, so a changed image path is cached before refresh reads it.
	 * Refresh then always runs, whatever the property was.
	 */
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		downloadResources();
		if ("Enabled".equals(e.getProperty())) {			
			_control.setEnabled(_metadata.isEnabled());
		}
		else {
			
			if(e.getData().toString().equals("Top")){
				anchor2LinearLayout(_metadata);
			}else if(e.getData().toString().equals("Left")){
				anchor2LinearLayout(_metadata);

			}else if(e.getData().toString().equals("Width")){
				anchor2LinearLayout(_metadata);

			}else if(e.getData().toString().equals("Height")){
				anchor2LinearLayout(_metadata);

			}
		
		}
		refresh();
	}
	
	protected void downloadResources() {
		try {
			downloadBackgroundImage(getMetadata()); 
			downloadImage(getMetadata());			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks the cache first, so each background path is fetched at most once while it stays
	 * cached; a null image is not cached.
	 */
	protected void downloadBackgroundImage(ElementState meta) {
		if (meta.isBackgroundImageDefined() && ResourceCache.get(meta.getBackgroundImagePath()) == null) {
			Bitmap img = meta.getBackgroundImage();
			if (img != null)
				ResourceCache.put(meta.getBackgroundImagePath(), img);
		}
	} 
	/**
	 * Downloads by name only when the name is not already cached; a failed download leaves the
	 * cache unchanged.
	 */
	public static void downloadBackgroundImage(String imageName) {
		if (ResourceCache.get(imageName) == null) {
			Bitmap img = ControlBinder.getAttributeAsImage(imageName);
			if (img != null) {
				ResourceCache.put(imageName, img);
			}
		}
	} 

	/**
	 * A null or empty name returns null without any download; otherwise the name is resolved
	 * through the session's resource URI.
	 */
	public static Bitmap getAttributeAsImage(String strName) {
		Bitmap img = null;
		if (!Util.isNullOrEmpty(strName)) {
			img =  Util.downloadImage(Session.getInstance().getResourceUri(strName), 5000, ActivityBase.getInstance());
		}
		
		return img;
	}	
	
/**
 * Uses the same cache-first rule as the background image, applied to the foreground image path.
 */
protected void downloadImage(ElementState meta) {
	if (meta.isImageDefined() && ResourceCache.get(meta.getImagePath()) == null) {
		Bitmap img = meta.getImage();
		if (img != null)
			ResourceCache.put(meta.getImagePath(), img);
		}
	}
	
	protected boolean isContextMenuAvailable(ControlState metadata) {
		return metadata.isCriticalEvent(65536);
	}
	
	public boolean isContextMenuAvailable() { 
		return isContextMenuAvailable(_metadata); 
	}
	
	/**
	 * Stores this binder under "context-menu-invoker", where ContextMenuBinder.dispose later
	 * removes it, then raises a right-button Click event at (0, 0).
	 */
	public void invokeContextMenu() {
		Environment.setValue("context-menu-invoker", this);

		Event ev = BindingManager.createEvent(getMetadata(), "Click", true);	
		ev.setProperty("BTN", "R");
		ev.setProperty("X", "0");
		ev.setProperty("Y", "0");
		BindingManager.raiseEvents();
	}
	
	public View getControl() {
		return _control;
	}

	public ControlState getMetadata() {
		return _metadata;
	}
	
	/**
	 * Each set bit adds one Gravity flag, and RTL swaps left and right. Alignment 0x11 with RTL
	 * off gives LEFT|CENTER_VERTICAL; with RTL on it gives RIGHT|CENTER_VERTICAL. Alignment 0
	 * gives 0.
	 */
	public static int textAlignment2Gravity(int alignment) {
		int gravity = 0;
		boolean rtl = Environment.getValue("RTL", false);
		
		if ((alignment & 1) > 0) {
			gravity |= rtl ? Gravity.RIGHT : Gravity.LEFT;
		}
		if ((alignment & 2) > 0) {
			gravity |= Gravity.CENTER_HORIZONTAL;
		}
		if ((alignment & 4) > 0) {
			gravity |= !rtl ? Gravity.RIGHT : Gravity.LEFT;
		}
		if ((alignment & 8) > 0) {
			gravity |= Gravity.TOP;
		}
		if ((alignment & 0x10) > 0) {
			gravity |= Gravity.CENTER_VERTICAL;
		}
		if ((alignment & 0x20) > 0) {
			gravity |= Gravity.BOTTOM;
		}
		
		return gravity;
	}
	
	public void clearTextBox() {

	}

	@Override
	public String toString() {
		// Formats as [ClassName/name/id/text] from the bound state.
		return String.format("[%s/%s/%s/%s]", getClass().getSimpleName(), 
				_metadata.getName(), _metadata.getId(), _metadata.getText());
	}
	
	/**
	 * Lays out the view bound to the given state's tag, which need not be this binder's view, and
	 * does nothing for an untagged state. A combo box uses ComboBoxHeight when it is above 0 and
	 * the plain height otherwise: height 40 with combo height 0 gives 40. An animation is then
	 * started for the same bounds.
	 */
	protected void anchor2LinearLayout(ControlState metadata){
		if (metadata.getTag() !=null) {
			int width = metadata.getWidth();
			int height = metadata.getHeight();
			int x = metadata.getLeft();
			int y = metadata.getTop();
			
			View control = ((ControlBinder)metadata.getTag()).getControl();
			
			if (control instanceof com.renletix.common.ui.ComboBoxBinder.ComboBox) {
				int cmbh = 0;
				if(metadata.getComboBoxHeight() > 0){
					cmbh = metadata.getComboBoxHeight();
				}else{
					cmbh = metadata.getHeight();
				}
				control.setLayoutParams(new AbsoluteLayout.LayoutParams(width, cmbh, x, y));
			}else{
				if (control instanceof MyCustomWebView) {
					MyCustomWebView myCustomWebView = (MyCustomWebView) control;
					control.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
					// The inner web view fills the wrapper from (0, 0) with no padding, so it
					// matches the outer bounds exactly.
					myCustomWebView.getWebView().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, 0, 0));
					myCustomWebView.getWebView().setPadding(0, 0, 0, 0);
				} else
					control.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
			}
			
			BindingManager.setAndStartControlAnimation(metadata, control, width, height, x, y);
		}
	}
	
    /**
     * Returns null when no background image is defined. Otherwise it looks up the cache with the
     * state, then falls back to getImage, which downloads the image and caches it under the same
     * path.
     */
    public Bitmap getBackgroundImage() {
    		Bitmap Image = null;
	    	if (!_metadata.isBackgroundImageDefined()) //No Image
	    		 Image = null;
	    	else {
	    		String _name = _metadata.getBackgroundImagePath();
		    	 Image = ResourceCache.get(_name, _metadata);
	    		if (Image == null) {			
	        		Image = getImage(_name);					
					if (Image != null)
						ResourceCache.put(_name, Image);
	    		}
	    	}

    		return Image;
    }

	/**
	 * Checks the cache before downloading through Session, and caches only a non-null result, so a
	 * failed download is tried again on the next call.
	 */
	public Bitmap getImage(String _name) {
		Bitmap Image = ResourceCache.get(_name, _metadata);
		if (Image == null) {            
            Image = Session.downloadImageFromVWG(Session.getInstance().getResourceUri(_name), 5000, new StringBuffer());
            if(Image != null){
            	ResourceCache.put(_name, Image);
            }
		}
		return Image;
	}
}
