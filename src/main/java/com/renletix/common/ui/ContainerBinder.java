/*
 * Binds an Android ViewGroup to a ControlState and builds a child binder for each child state, so
 * that one container drives a whole subtree of views. Child binders come from
 * BindingManager.createControl in addControl; this binder observes each one, and its view is added
 * to this ViewGroup. Later work reaches the children in one of two ways: through each child
 * state's tag, or by looking the child's id up in BindingManager. Touch listeners, teardown, focus
 * clearing, refresh and text clearing all travel that way. A "Controls" property change creates
 * binders for any new children, and geometry changes re-run the absolute layout.
 */
package com.renletix.common.ui;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.PropertyChangedEvent;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public class ContainerBinder extends ControlBinder {
	
	/**
	 * Sets the listener on the container view, then on every touchable descendant that
	 * getTouchables returns, then recursively on child states bound to a ContainerBinder, so that
	 * nested containers repeat the same walk over their own views.
	 */
	public void setOnTouchListener(View.OnTouchListener vl) {
		_control.setOnTouchListener(vl);

		ArrayList<View> containedTouchables = _control.getTouchables();
		for (int j = 0; j < containedTouchables.size(); j++) {
			containedTouchables.get(j).setOnTouchListener(vl);
		} 
		
		Enumeration en = this.getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState cs = (ControlState)en.nextElement();			
			if (cs.getTag() instanceof ContainerBinder)
				((ContainerBinder)cs.getTag()).setOnTouchListener(vl);	
		}
	}

	/**
	 * Creates no child binders here. When isDownloadbackground is false, the base constructor
	 * skips both downloading and refresh. Focus and clicks are turned off so that the container
	 * itself takes neither.
	 */
	public ContainerBinder(Handler handler, ViewGroup container, ControlState metadata, boolean isclickable, boolean isDownloadbackground) {
		super(handler, container, metadata, isclickable, isDownloadbackground);
		
		getControl().setFocusable(false);
		getControl().setClickable(false);
		getControl().setFocusableInTouchMode(false);
		
	}
	
	/**
	 * Passes false for both base flags, so nothing is downloaded or refreshed, no children are
	 * created, and the view's focus and click flags are left as they were.
	 */
	public ContainerBinder(Handler handler, ViewGroup container, ControlState metadata, int isclickable) {
		super(handler, container, metadata, false,false);
	}

	/**
	 * Unlike the other constructors, this one creates a binder for every child state, with no
	 * condition.
	 */
	public ContainerBinder(Handler handler, ViewGroup container, ControlState metadata, boolean isclickable) {
		super(handler, container, metadata, isclickable);
		
		Enumeration en = this.getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState cs = (ControlState)en.nextElement();
			this.addControl(cs);
		}

		getControl().setFocusable(false);
		getControl().setClickable(false);
		getControl().setFocusableInTouchMode(false);
	}

	/**
	 * The base constructor has already downloaded resources and refreshed this view before any
	 * children are added below.
	 */
	public ContainerBinder(Handler handler, ViewGroup container, ControlState metadata) {
		super(handler, container, metadata);
		
		// child controls are only created for top-level containers or scroll-panel children outside multi-panels
		if(metadata.getParent() == null || ( metadata.getParent().getVerticalScrolPanelStyle() != 0 && !metadata.isMultiPanel())){		
			Enumeration en = this.getMetadata().getControls().elements();
			while (en.hasMoreElements()) {
				ControlState cs = (ControlState)en.nextElement();
				this.addControl(cs);
			}
		}
		
		getControl().setFocusable(false);
		getControl().setClickable(false);
		getControl().setFocusableInTouchMode(false);
	}
	
	/**
	 * Builds the rectangle from the state's left and top plus its width and height; left 10, top
	 * 20, width 100 and height 50 give (10, 20, 110, 70).
	 */
	public Rect getControlRect() {
		Rect r = new Rect(this.getMetadata().getLeft(), this.getMetadata().getTop(), this.getMetadata().getLeft() + this.getMetadata().getWidth(), this.getMetadata().getTop() + this.getMetadata().getHeight());		
		return r;
	}
	
	/**
	 * Looks only at direct children. It keeps those named "B" (case ignored) that are visible,
	 * enabled and not the row button, and returns an empty vector when none match.
	 */
	public Vector<ControlState> getAllRowsButtons() {
		Vector<ControlState> list = new Vector<ControlState>();
		Enumeration en = this.getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState cs = (ControlState)en.nextElement();
			if ("B".equalsIgnoreCase(cs.getName()) && cs.isVisible() && cs.isEnabled() && !cs.isRowButton())
				list.add(cs);			
		}
		return list;
	}
	
	/**
	 * Returns the first direct child flagged as the row button, or null when there is none.
	 */
	public ControlState getRowButton() {
		ControlState ret = null;		
		Enumeration en = this.getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState cs = (ControlState)en.nextElement();
			if (cs.isRowButton()) {
				ret = cs;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Returns the binder of the first direct child bound to a ButtonBinder or an
	 * ImageButtonBinder; children that are not yet bound have no tag and are skipped, and the
	 * result is null when nothing matches.
	 */
	public ControlBinder getButton() {
		ControlBinder cb = null;
		Enumeration en = this.getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState cs = (ControlState)en.nextElement();
			if ((cs.getTag()!=null && cs.getTag() instanceof com.renletix.common.ui.ButtonBinder) || (cs.getTag() instanceof com.renletix.common.ui.ImageButtonBinder)) {

				cb = (ControlBinder)cs.getTag();
				break;
			}
		}
		
		return cb;
	}
	
	@Override
	public boolean isParentVisible(ElementState m) {
		// Walks up the parent chain and returns true at the top or at an element whose string form
		// begins with "<TC ". It returns false as soon as a parent's string form contains V="0".
		// The element passed in is judged only through its parents.
		if (m == null || m.toString().startsWith("<TC "))
			return true;
		
		if (m.getParent() != null && m.getParent().toString().indexOf(" V=\"0\" ") > -1)
			return false;
		
		return isParentVisible(m.getParent()); 
	}
	
	@Override
	public void clearIt() {
		// Children are cleared first because super.clearIt sets this binder's metadata to null,
		// and after that getMetadata could no longer reach the child list.
		Enumeration en = this.getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState cs = (ControlState)en.nextElement();
			if (cs.getTag() != null && cs.getTag() instanceof ControlBinder)
				((ControlBinder)cs.getTag()).clearIt();
		}
		super.clearIt();
	}
	
	@Override
	public void clearFocus(boolean isscrolled) {
		// An exception from one child is printed and the loop goes on to the next, so one failing
		// child does not stop the others; this container's own view is not changed.
		try {
			Enumeration en = this.getMetadata().getControls().elements();
			while (en.hasMoreElements()) {
				try {
					ControlState cs = (ControlState)en.nextElement();
					if (cs.getTag() != null && cs.getTag() instanceof ControlBinder) {
						((ControlBinder)cs.getTag()).clearFocus(isscrolled);
					}
					else if (cs.getTag() != null && cs.getTag() instanceof ContainerBinder) {
						((ContainerBinder)cs.getTag()).clearFocus(isscrolled);
					}
				}
				catch (Exception x) {
					x.printStackTrace();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void refresh() {
		// This view's own background and description are refreshed first. Each child is then
		// looked up by id, and children with no registered state are skipped.
		super.refresh();
		
		Enumeration en = getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState meta = (ControlState)en.nextElement();
			ControlBinder cb = findControl(meta.getId());
			if (cb != null)
				cb.refresh();
		}
	}

	/**
	 * Returns the tag of the state registered under the id as a ControlBinder. The result is null
	 * for a null id, for an unknown id or for an untagged state.
	 */
	protected ControlBinder findControl(String id) {
		ControlBinder ret = null;
		if (id != null) {
			ComponentState meta = BindingManager.getStateById(id);
			if (meta != null)
				ret = (ControlBinder)meta.getTag();
		}
		
		return ret; 
	}

	/**
	 * Refreshes only this view's colour and background image; child views are not touched.
	 */
	@Override
	public void refreshBackground() {
		super.refreshBackground();
	}
	
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		// Runs the base handling first, which downloads resources and refreshes this view. Visible
		// children with no binder then get one. A hidden child that already has a binder has its
		// state marked not visible, and a hidden child with no binder is still created; the base
		// constructor then shows it as INVISIBLE.
		if ("Controls".equals(e.getProperty())) {
			super.handlePropertyChangedInternal(e);

			Enumeration en = getMetadata().getControls().elements();
			while (en.hasMoreElements()) {
				ControlState meta = (ControlState)en.nextElement();
				if (meta.isVisible()) {
					if (findControl(meta.getId()) == null)
						addControl(meta);
				}
				else {
					ControlBinder cb = findControl(meta.getId());
					if (cb != null) {
						cb.getMetadata().setVisible(false);
					}
					else 
						addControl(meta);
				}
			}
		}
		else {
			// A geometry change re-applies only the absolute layout and skips the base handler, so
			// resources are not downloaded again and no refresh runs; any other change goes to the
			// base handler.
			if(e.getData().toString().equals("Top")){
				anchor2LinearLayout(_metadata);
			}else if(e.getData().toString().equals("Left")){
				anchor2LinearLayout(_metadata);

			}else if(e.getData().toString().equals("Width")){
				anchor2LinearLayout(_metadata);

			}else if(e.getData().toString().equals("Height")){
				anchor2LinearLayout(_metadata);

			}else{
				super.handlePropertyChangedInternal(e);
			}
		}
	}
	
	/**
	 * True only when the id is registered in BindingManager and the given state's own tag is a
	 * ControlBinder.
	 */
	protected boolean exist(ControlState metadata) {
		boolean ret = BindingManager.getStateById(metadata.getId()) != null &&
			metadata.getTag() != null && metadata.getTag() instanceof ControlBinder;
		return ret; 
	}
	
	/**
	 * A null result means no binder was made for this state, and nothing is added. Otherwise this
	 * binder observes the child, the child's view is added to this ViewGroup, and the child is
	 * refreshed once it is in place.
	 */
	protected void addControl(ControlState metadata) {
		ControlBinder c = BindingManager.createControl(getControl().getContext(), metadata);
		if (c != null) {
			c.addObserver(this);
			getContainer().addView(c.getControl());
			c.refresh();
		}
	}
	
	/**
	 * Every constructor passes a ViewGroup as the view, so the cast holds while the binder is
	 * bound.
	 */
	public ViewGroup getContainer() {
		return (ViewGroup)getControl();
	}
	
	/**
	 * Forwards to each child found by id; children with no registered state are skipped.
	 */
	@Override
	public void clearTextBox() {
		Enumeration en = getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState meta = (ControlState)en.nextElement();
			ControlBinder cb = findControl(meta.getId());
			if (cb != null)
				cb.clearTextBox();
		}	
	}
}
