/*
 * Wraps a context menu's ControlState items as indexed Item objects and backs the menu with a
 * FrameLayout that is never attached. handleClick turns a chosen index into a left-button Click
 * event raised through BindingManager. dispose removes the menu state from its parent and from
 * BindingManager, and drops the "context-menu-invoker" entry that ControlBinder.invokeContextMenu
 * stores.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.FrameLayout;

import com.renletix.common.cache.ResourceCache;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.util.Environment;
import com.renletix.common.util.Util;

import java.util.Enumeration;
import java.util.Vector;

public class ContextMenuBinder extends ControlBinder {
	
	
	/**
	 * Holds Item objects in the same order as the metadata items; each Item's index equals its
	 * position here.
	 */
	protected Vector _items = new Vector();

	public static class Item {
		
		protected int _index = -1;
		protected ControlState _data = null;
	
		public Item(int index, ControlState data) {
			_index = index;
			_data = data;
			
			// Caches the icon under the path in attribute "I", but only when that path is set and
			// not already cached, so a shared icon is fetched once.
			if (!Util.isNullOrEmpty(data.getAttribute("I")) && ResourceCache.get(data.getAttribute("I")) == null) {
				Bitmap img = _data.getIcon();
				if (img != null)
					ResourceCache.put(data.getAttribute("I"), img);
			}
		}
		
		public int getIndex() { 
			return _index; 
		}
		
		public ControlState getData() { 
			return _data; 
		}
		
		/**
		 * For texts starting with "tel" or "cmd", everything up to the last underscore is cut off;
		 * "tel_555_Call" becomes "Call".
		 */
		public String getText() { 
			String txtItem = getData().getText(); 
			
			if (txtItem.startsWith("tel")){ //phone click
		 			txtItem = txtItem.substring(txtItem.lastIndexOf('_')+1); //remove prefix indicator
			 }
			else if (txtItem.startsWith("cmd")){ //action 
				txtItem = txtItem.substring(txtItem.lastIndexOf('_')+1); //remove prefix indicator
			}
			
			return txtItem; 
		}
		
		public boolean isEnabled() { 
			return getData().isEnabled(); 
		}
		
		public boolean isChecked() {
			// Reads attribute "C" and defaults to false when it is absent.
			return getData().getAttribute("C", false);
		}
		
		public Bitmap getIcon() {
			return ResourceCache.get(getData().getAttribute("I"));
		}
		
		@Override
		public String toString() {
			return getText();
		}
	}

	public ContextMenuBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new FrameLayout(context), metadata);

		initItems(getMetadata().getItems()); 
	}
	
	/**
	 * Each Item gets the list's current size as its index, so the indexes run 0 to n-1; an empty
	 * vector leaves the list empty.
	 */
	private void initItems(Vector items) {
		if (items.size() == 0)
			return;
		
		Enumeration en = items.elements();
		while (en.hasMoreElements()) {
			ControlState item = (ControlState)en.nextElement();
			_items.addElement(new Item(_items.size(), item));
		}
	}
	
	/**
	 * The base constructor calls refresh, and this empty override means none of the base
	 * background logic runs for the menu.
	 */
	@Override
	public void refresh() {
		// Do not force refresh of all property 
	}
	
	
	/**
	 * Returns false only for an index out of range, and true for any valid index, even when no
	 * event is raised. Items whose text starts with "cmd" do nothing. For "tel" items the text
	 * between the first and last underscore is taken: "tel_555_Call" gives "555", and the result
	 * is empty when there are fewer than two underscores. Any other item raises a left-button
	 * Click event at (0, 0), but only when it is enabled and has critical event 1.
	 */
	public boolean handleClick(int index) {
		// valid input
		if (index < 0 || _items.size() <= index)
			return false;

		 Item item = (Item)_items.elementAt(index);
		 String txtItem = item.getData().getText(); 
		 if(!txtItem.startsWith("cmd")){  	//Ignore cmd events
		 		if(txtItem.startsWith("tel")){ //Call click
		 			int firstSep = txtItem.indexOf('_'), lastSep = txtItem.lastIndexOf('_');
		 			String tel_no = firstSep < lastSep ? txtItem.substring(firstSep+1,lastSep) : ""; //clear event prefix
		 		}
		 		else if (item.isEnabled() && item.getData().isCriticalEvent(1)) {
					Event ev = BindingManager.createEvent(item.getData(), "Click", true);	
					ev.setProperty("BTN", "L");
					ev.setProperty("X", "0");
					ev.setProperty("Y", "0");
					BindingManager.raiseEvents();
				}
		 }
		return true; 
	}
	
	/**
	 * Expects the menu state to have a parent. The state is removed from that parent's child list
	 * and unregistered before the invoker entry is dropped.
	 */
	public void dispose() {
		ControlState parent = (ControlState)getMetadata().getParent();
		parent.getControls().removeElement(getMetadata());
		BindingManager.unregisterComponent(getMetadata());
		
		Environment.remove("context-menu-invoker");		
	}
	
	public Vector getItems() {
		return _items;
	}
}
