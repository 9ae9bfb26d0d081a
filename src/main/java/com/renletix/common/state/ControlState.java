/*
 * Holds the state of one UI control as short-coded attributes and derives layout values (dock,
 * anchor, size, position, padding, scroll bars) from them, dividing raw sizes and positions by the
 * scale ratios given at construction. Child controls live in a lazily created collection that this
 * object observes; appending, removing, committing and deleting pass through it. Changes to layout
 * attributes bump the parent's revision and set flag 64, and commit clears that flag and reports
 * "LREV". Logic rules set through setLogic are run by notifyLogic, which indexes every descendant
 * by id, evaluates each rule and enables or shows its target control.
 */
package com.renletix.common.state;

import android.util.Log;

import com.renletix.common.log.Logger;
import com.renletix.common.ui.TextBoxBinder;
import com.renletix.common.ui.custom.DatePickerBinder;
import com.renletix.common.util.CollectionChangedEvent;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ControlsLogic;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ControlState extends ComponentState
{

	/**
	 * Dock values are exclusive codes from 0 to 5 returned by getDock, while the anchor values
	 * below are bit flags meant to be combined.
	 */
	public static final int DOCK_LEFT = 0;

	public static final int DOCK_TOP = 1;

	public static final int DOCK_RIGHT = 2;

	public static final int DOCK_BOTTOM = 3;

	public static final int DOCK_FILL = 4;

	public static final int DOCK_NONE = 5;

	/**
	 * Anchor flags are powers of two so getAnchor can OR them, for example "LT" gives 4 | 1 = 5.
	 */
	public static final int ANCHOR_NONE = 0;

	public static final int ANCHOR_TOP = 1;

	public static final int ANCHOR_BOTTOM = 2;

	public static final int ANCHOR_LEFT = 4;

	public static final int ANCHOR_RIGHT = 8;

	private static ControlState[] _emptyControlCollection = new ControlState[0];

	/**
	 * Stays null until getControlsInternal creates it, and commit, deleteContent, removeChild and
	 * loadControls test it directly so they never create it.
	 */
	private ControlStateCollection _controls = null;

	private boolean _tagLoaded = true;

	/**
	 * Raw size and position attributes are divided by these ratios, so H of 300 with a height
	 * ratio of 1.5 gives a height of 200.
	 */
	private double _widthScaleRatio = 1.0;

	private double _heightScaleRatio = 1.0;
	
	private ControlsLogic[] mLogic = null;
	
	/**
	 * Maps id to descendant control for logic lookups; loadControls adds or overwrites entries on
	 * each notifyLogic, and rule handles are looked up as String.valueOf of their numbers.
	 */
	public Map<String, ControlState> controls = new HashMap<String, ControlState>();
	
	/**
	 * Stores the collection as given; unlike getControlsInternal it does not register this object
	 * as its observer.
	 */
	public void set_controls(ControlStateCollection _controls)
	{
		this._controls = _controls;
	}

	/**
	 * Dividing a positive double by a 0.0 ratio gives Infinity, which the (int) casts in the
	 * geometry getters turn into Integer.MAX_VALUE, so ratios need to be nonzero.
	 */
	public ControlState(Session session, ElementState owner, int depth, double widthScaleRatio, double heightScaleRatio)
	{
		super(session, owner, depth);
		_widthScaleRatio = widthScaleRatio;
		_heightScaleRatio = heightScaleRatio;
	}

	public double getWidthScaleRatio()
	{
		return _widthScaleRatio;
	}

	public double getHeightScaleRatio()
	{
		return _heightScaleRatio;
	}

	public boolean isChecked()
	{
		String strChecked = getAttribute("C");
		// Only the exact strings "1" or "true" count as checked; "TRUE", "0" or a missing
		// attribute give false.
		return (strChecked != null && "1".equals(strChecked)) || "true".equals(strChecked);
	}

	public String getSelectedText()
	{
		// Returns null when no text is set, and combo conditions in checkSourceLogic compare this
		// value against their condition values.
		return getAttribute("TX", null);
	}

	public boolean isTagLoaded()
	{
		return _tagLoaded;
	}

	public void setTagLoaded(boolean value)
	{
		// Listeners hear "IsTagLoaded" only on a real change, not on repeated sets of the same
		// value.
		if (_tagLoaded != value)
		{
			_tagLoaded = value;
			notifyPropertyChanged("IsTagLoaded");
		}
	}

	public boolean hasPadding()
	{
		// True when any padding attribute is present, even if its value is 0.
		boolean blnPadding = false;
		blnPadding |= hasAttribute("PA");
		blnPadding |= hasAttribute("PT");
		blnPadding |= hasAttribute("PL");
		blnPadding |= hasAttribute("PB");
		blnPadding |= hasAttribute("PR");
		return blnPadding;
	}

	public int getPaddingAll()
	{
		// Padding is read unscaled and truncated toward zero, so a PA of 4.7 gives 4.
		return (int) getAttribute("PA", 0.0);
	}

	public int getPaddingTop()
	{
		return (int) getAttribute("PT", 0.0);
	}

	public int getPaddingLeft()
	{
		return (int) getAttribute("PL", 0.0);
	}

	public int getPaddingBottom()
	{
		return (int) getAttribute("PB", 0.0);
	}
	public boolean getHorizontalScrollBarsVisibility()
	{
		// SB value "B" turns on both bars, so each direction checks its own letter or "B".
		return isAttribute("SB", "H") || isAttribute("SB", "B");
	}

	public boolean getVerticalScrollBarsVisibility()
	{
		return isAttribute("SB", "V") || isAttribute("SB", "B");
	}
	
	public String getParentID(){
		return (getParent() != null) ? getParent().getId() :"";
	}

	public int getPaddingRight()
	{
		return (int) getAttribute("PR", 0.0);
	}

	public int getBottom()
	{
		// Like getRight and the padding getters, this is not divided by a scale ratio.
		return (int) getAttribute("B", 0.0);
	}

	public Vector getControls()
	{
		// Calling this creates the child collection and registers the observer even when no child
		// is ever added.
		return getControlsInternal();

	}

	private ControlStateCollection getControlsInternal()
	{
		if (_controls == null)
		{
			_controls = new ControlStateCollection(this);
			_controls.addObserver(this);
		}
		return _controls;
	}

	public void handleCollectionChanged(CollectionChangedEvent e)
	{
		// "Controls" is not one of the layout attribute names, so the override below passes it to
		// the superclass without touching the parent's layout.
		handleAttributeChanged("Controls", 0);
	}

	/**
	 * Left-, right- and fill-docked controls take their ControlState parent's height, which may
	 * itself come from further up; other docks use H divided by the ratio, so H of 120 with a
	 * ratio of 2 gives 60.
	 */
	public int getHeight()
	{
		int value = 0;
		switch (getDock())
		{
		case ControlState.DOCK_LEFT:
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getHeight()
					: (int) (getAttribute("H", 0.0) / getHeightScaleRatio());
			break;

		case ControlState.DOCK_TOP:
			value = (int) (getAttribute("H", 0.0) / getHeightScaleRatio());
			break;

		case ControlState.DOCK_RIGHT:
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getHeight()
					: (int) (getAttribute("H", 0.0) / getHeightScaleRatio());
			break;

		case ControlState.DOCK_BOTTOM:
			value = (int) (getAttribute("H", 0.0) / getHeightScaleRatio());
			break;
		case ControlState.DOCK_FILL:
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getHeight()
					: (int) (getAttribute("H", 0.0) / getHeightScaleRatio());
			break;
		case ControlState.DOCK_NONE:
			value = (int) (getAttribute("H", 0.0) / getHeightScaleRatio());
			break;
		}
		return value;
	}

	/**
	 * Mirrors getHeight: top-, bottom- and fill-docked controls take the parent's width, while
	 * left, right and undocked ones use W divided by the width ratio.
	 */
	public int getWidth()
	{
		int value = 0;
		switch (getDock())
		{
		case ControlState.DOCK_LEFT:
			value = (int) (getAttribute("W", 0.0) / getWidthScaleRatio());
			break;

		case ControlState.DOCK_TOP:
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getWidth()
					: (int) (getAttribute("W", 0.0) / getWidthScaleRatio());
			break;
		case ControlState.DOCK_RIGHT:
			value = (int) (getAttribute("W", 0.0) / getWidthScaleRatio());
			break;

		case ControlState.DOCK_BOTTOM:
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getWidth()
					: (int) (getAttribute("W", 0.0) / getWidthScaleRatio());
			break;
		case ControlState.DOCK_FILL:
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getWidth()
					: (int) (getAttribute("W", 0.0) / getWidthScaleRatio());
			break;
		case ControlState.DOCK_NONE:
			value = (int) (getAttribute("W", 0.0) / getWidthScaleRatio());
			break;
		}
		return value;
	}

	public int getLeft()
	{
		int value = 0;
		switch (getDock())
		{
		case ControlState.DOCK_LEFT:
			value = 0;
			break;

		case ControlState.DOCK_TOP:
			value = 0;
			break;
		case ControlState.DOCK_RIGHT:
			// A right-docked control sits against the parent's right edge, so a parent 400 wide
			// and a child 100 wide give a left of 300.
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getWidth() - getWidth()
					: (int) (getAttribute("L", 0.0) / getWidthScaleRatio());
			break;

		case ControlState.DOCK_BOTTOM:
			value = 0;
			break;
		case ControlState.DOCK_FILL:
			value = 0;
			break;
		case ControlState.DOCK_NONE:
			value = (int) (getAttribute("L", 0.0) / getWidthScaleRatio());
			break;
		}
		return value;
	}

	public int getTop()
	{
		int value = 0;
		switch (getDock())
		{
		case ControlState.DOCK_LEFT:
			value = 0;
			break;

		case ControlState.DOCK_TOP:
			value = 0;
			break;
		case ControlState.DOCK_RIGHT:
			value = 0;
			break;

		case ControlState.DOCK_BOTTOM:
			// A bottom-docked control sits against the parent's bottom edge: parent height minus
			// own height, or the scaled T attribute without a ControlState parent.
			value = (getParent() != null && getParent() instanceof ControlState) ? ((ControlState) getParent()).getHeight() - getHeight()
					: (int) (getAttribute("T", 0.0) / getHeightScaleRatio());
			break;
		case ControlState.DOCK_FILL:
			value = 0;
			break;
		case ControlState.DOCK_NONE:
			value = (int) (getAttribute("T", 0.0) / getHeightScaleRatio());
			break;
		}
		return value;
	}

	public int getRight()
	{

		return (int) getAttribute("R", 0.0);
	}

	/**
	 * The D code is matched ignoring case, and a missing or unknown code gives DOCK_NONE, so the
	 * initial DOCK_RIGHT is always replaced.
	 */
	public int getDock()
	{
		int value = ControlState.DOCK_RIGHT;
		String dockCode = getAttribute("D");
		if ("T".equalsIgnoreCase(dockCode))
		{
			value = ControlState.DOCK_TOP;
		}
		else if ("B".equalsIgnoreCase(dockCode))
		{
			value = ControlState.DOCK_BOTTOM;
		}
		else if ("L".equalsIgnoreCase(dockCode))
		{
			// In right-to-left sessions left and right docking swap, so the layout mirrors.
			value = getSession().isRTLSession() ? ControlState.DOCK_RIGHT : ControlState.DOCK_LEFT;
		}
		else if ("R".equalsIgnoreCase(dockCode))
		{
			value = getSession().isRTLSession() ? ControlState.DOCK_LEFT : ControlState.DOCK_RIGHT;
		}
		else if ("F".equalsIgnoreCase(dockCode))
		{
			value = ControlState.DOCK_FILL;
		}
		else
			value = ControlState.DOCK_NONE;
		return value;
	}

	public boolean getHorizonatalDocking()
	{
		// True for top or bottom docking, the cases where getWidth takes the parent's width.
		return getDock() == ControlState.DOCK_BOTTOM || getDock() == ControlState.DOCK_TOP;
	}

	public boolean getVerticalDocking()
	{
		return getDock() == ControlState.DOCK_RIGHT || getDock() == ControlState.DOCK_LEFT;
	}

	/**
	 * Each of the letters L, R, B and T found anywhere in A sets its flag, matched
	 * case-sensitively; "TLR" gives 1 | 4 | 8 = 13, and a null or empty value gives ANCHOR_NONE.
	 */
	public int getAnchor()
	{
		int result = ControlState.ANCHOR_NONE;
		String anchor = getAttribute("A");
		if (!Util.isNullOrEmpty(anchor))
		{
			if (anchor.indexOf("L") >= 0)
			{
				result |= ControlState.ANCHOR_LEFT;
			}
			if (anchor.indexOf("R") >= 0)
			{
				result |= ControlState.ANCHOR_RIGHT;

			}
			if (anchor.indexOf("B") >= 0)
			{
				result |= ControlState.ANCHOR_BOTTOM;

			}
			if (anchor.indexOf("T") >= 0)
			{
				result |= ControlState.ANCHOR_TOP;

			}
		}
		return result;
	}

	public int getPadding()
	{
		return 0;
	}

	@Override
	public void handleAttributeChanged(String name, int updateMode)
	{
		super.handleAttributeChanged(name, updateMode);
		// Update mode 1 skips the layout step; otherwise a change to V, D, A, H, W, L or T,
		// matched ignoring case, marks the parent's layout as changed.
		if (updateMode != 1)
		{
			if (name.equalsIgnoreCase("V") || name.equalsIgnoreCase("D") || name.equalsIgnoreCase("A") || name.equalsIgnoreCase("H")
					|| name.equalsIgnoreCase("W") || name.equalsIgnoreCase("L") || name.equalsIgnoreCase("T"))
			{
				ControlState parent = (ControlState) getParent();
				if (parent != null)
				{
					parent.updateLayout();
				}
			}
		}
	}

	public boolean isLayoutUpdated()
	{
		// Flag 64 is set by updateLayout and cleared by commit.
		return getFlag((short) 64);
	}

	public int getLayoutRevision()
	{
		return getRevision();
	}

	/**
	 * Each call bumps the revision, but commit reports "LREV" only once however many calls came
	 * before it.
	 */
	public void updateLayout()
	{
		_revision++;
		setFlag((short) 64, true);
	}

	/**
	 * Keeps only child controls named "I", ignoring case, in collection order.
	 */
	public Vector getItems()
	{
		Vector items = new Vector();
		Enumeration it = getControls().elements();
		while (it.hasMoreElements())
		{
			ElementState i = (ElementState) it.nextElement();
			if ("I".equalsIgnoreCase(i.getName()))
			{
				items.addElement(i);
			}
		}
		return items;
	}

	public String isSelected()
	{
		// Returns the raw SE string rather than a boolean.
		return getAttribute("SE");
	}

	public String getErrorMessage()
	{
		return getAttribute("EM", "");
	}

	public int getCursor()
	{
		return 0;
	}

	/**
	 * A child control already present is removed first and then added again, so it moves to the
	 * end instead of appearing twice.
	 */
	protected void appendChildInternal(ElementState elementState)
	{
		if (elementState instanceof ControlState)
		{
			ControlState controlState = (ControlState) elementState;
			if (getControlsInternal().contains(controlState))
			{
				getControlsInternal().removeElement(controlState);
			}
			getControlsInternal().addElement(controlState);
		}
		else
		{
			super.appendChildInternal(elementState);
		}
	}

	public void terminate()
	{
		return;
	}

	/**
	 * Climbs through ControlState parents to the first FormState, returning null if the chain ends
	 * or meets any other parent type.
	 */
	public FormState getForm()
	{
		if (getParent() != null)
		{
			if (getParent() instanceof FormState)
			{
				return (FormState) getParent();
			}
			if (getParent() instanceof ControlState)
			{
				return ((ControlState) getParent()).getForm();
			}
		}
		return null;
	}

	public void commit()
	{
		// Children are committed before this control's own layout report and superclass commit,
		// and not at all once this control is removed.
		if (!isRemoved() && _controls != null)
		{
			_controls.commit();
		}
		if (isLayoutUpdated())
		{
			// The flag is cleared before "LREV" is reported, so each commit reports a layout
			// change at most once.
			setFlag((short) 64, false);
			handleAttributeChanged("LREV", 0);
		}
		super.commit();
	}

	public void deleteContent()
	{
		// Each child control is deleted, but the collection itself is not emptied here.
		super.deleteContent();
		if (_controls != null)
		{
			Enumeration<ControlState> en = _controls.elements();
			while (en.hasMoreElements())
			{
				ControlState controlState = en.nextElement();
				controlState.delete();
			}
		}
	}

	public void removeChild(ElementState elementState)
	{
		if (elementState instanceof ControlState)
		{
			ControlState controlState = (ControlState) elementState;
			// Only acts when the collection already exists, so removing a child never creates one.
			if (_controls != null)
			{
				getControlsInternal().removeElement(controlState);
			}
		}
		else
		{
			super.removeChild(elementState);
		}
	}

	/**
	 * Maps attribute codes to property names for listeners; codes that are not listed go only to
	 * the superclass.
	 */
	protected void handleAttributeChanged(String strAttribute)
	{
		super.handleAttributeChanged(strAttribute);
		if (strAttribute.equalsIgnoreCase("BG"))
		{
			notifyPropertyChanged("Background");
		}
		else if (strAttribute.equalsIgnoreCase("FR"))
		{
			notifyPropertyChanged("Foreground");
		}
		else if (strAttribute.equalsIgnoreCase("W"))
		{
			notifyPropertyChanged("Width");
		}
		else if (strAttribute.equalsIgnoreCase("H"))
		{
			notifyPropertyChanged("Height");
		}
		else if (strAttribute.equalsIgnoreCase("EM"))
		{
			notifyPropertyChanged("ErrorMessage");
		}
		else if (strAttribute.equalsIgnoreCase("BR") || strAttribute.equalsIgnoreCase("BS"))
		{
			notifyPropertyChanged("Border");
		}
		else if (strAttribute.equalsIgnoreCase("LREV"))
		{
			notifyPropertyChanged("LayoutRevision");
		}
	}

	@Override
	protected void log(String function, String msg)
	{
		Logger.log("ControlState." + function + "\t" + msg);
	}

	/**
	 * setLogic must be called first, because mLogic is iterated directly; the origin id is only
	 * logged.
	 */
	public void notifyLogic(final String originId)
	{
		Logger.log("notifyLogic..." + originId);
		loadControls(this);
		for (ControlsLogic cl:mLogic) {
			if (cl.PropertyType != ControlsLogic.PropertyType_NONE){
				Integer res = checkLogic(cl);
				Logger.log("ControlsLogic: " + cl.PropertyType + " : result..." + res);
			}
		}
	}

	/**
	 * Returns 1 for true, 0 for false or -1 for no result, and both 0 and -1 disable or hide the
	 * target; rules evaluated as child logics also apply their effect to their own targets.
	 */
	private int checkLogic(ControlsLogic logic){
		int result = -1;
		result = checkSourceLogic(logic);
		if (logic.PropertyType != ControlsLogic.PropertyType_NONE){
			ControlState target = controls.get(String.valueOf(logic.Handle));
			if (logic.PropertyType == ControlsLogic.PropertyType_RESPONSIVITY){
				target.setEnabled(result == 1 ? true : false);
			}
			else if (logic.PropertyType == ControlsLogic.PropertyType_VISIBILITY){
				target.setVisible(result == 1 ? true : false);
			}
		}
 		return result;
	}

	/**
	 * Each source control produces one result unless it fails with IgnoreIfInvalid, which drops it
	 * and skips its child logics; the rule then ORs or ANDs these results. For example, a matching
	 * combo and a mismatching checkbox give 0 under AND and 1 under OR.
	 */
	private int checkSourceLogic(ControlsLogic logic){
		int result = -1;
		boolean desiredResult = false;
		List<Boolean> results = new ArrayList<Boolean>();
		ControlState c = null;
		for (ControlsLogic.SourceControl sc:logic.SourceControls){
			boolean isBreak = false;
			List<Boolean> parentResults = new ArrayList<Boolean>();
			switch (sc.SourceType){
				case 0: //Fixed condition value
					desiredResult = false;
					if (sc.ConditionValues.size() > 0){
						// Boolean.parseBoolean is true only for "true", ignoring case; with no
						// condition values the list stays empty and the source counts as true.
						parentResults.add(Boolean.parseBoolean(sc.ConditionValues.get(0).toString()));
					}
					break;
				case 1: //Combo Control
					c = controls.get(String.valueOf(sc.Handle));
					String currentString = c.getSelectedText();
					// List.contains compares with equals, so a null selected text matches only a
					// null condition value.
					desiredResult = sc.ConditionValues.contains(currentString) ? true : false;
					if (!desiredResult && sc.IgnoreIfInvalid){
						isBreak = true;
					}
					else {
						parentResults.add(desiredResult);
					}
					break;
				case 2: //Checkbox Logic
					c = controls.get(String.valueOf(sc.Handle));
					boolean currentState = c.isChecked();
					// This reads the first condition value, so a checkbox source needs at least
					// one.
					desiredResult = (currentState == Boolean.parseBoolean(sc.ConditionValues.get(0).toString())) ? true : false;
					if (!desiredResult && sc.IgnoreIfInvalid){
						isBreak = true;
					}
					else {
						parentResults.add(desiredResult);
					}
					break;
				case 3: //Validation state of date picker or text box
					c = controls.get(String.valueOf(sc.Handle));
					boolean state = false;
					// If the tag is neither binder, the state stays false.
					if (c.getTag() instanceof DatePickerBinder) {
						state = ((DatePickerBinder) c.getTag()).getValidationState();
					}
					else if (c.getTag() instanceof TextBoxBinder) {
						state = ((TextBoxBinder) c.getTag()).getValidationState();
					}
					desiredResult = (state == Boolean.parseBoolean(sc.ConditionValues.get(0).toString())) ? true : false;
					Log.d("ControlLogic", String.valueOf(state));
					if (!desiredResult && sc.IgnoreIfInvalid){
						isBreak = true;
					}
					else {
						parentResults.add(desiredResult);
					}
					break;
					
			}
			if (!isBreak){
				if (sc.ChildLogics != null){
					for (ControlsLogic cl:sc.ChildLogics){
						// This list holds at most one value, so the AND and OR branches below both
						// add res == 1, and a result of -1 adds false.
						List<Boolean> childLogicsResults = new ArrayList<Boolean>();
						int res = checkLogic(cl);
						if (res != -1){
							childLogicsResults.add((res == 1) ? true : false);
						}
						if (childLogicsResults.size() == 0){
							parentResults.add(false);
							continue;
						}
						if (cl.LogicCondition == ControlsLogic.LogicCondition_AND){
							parentResults.add(!childLogicsResults.contains(false));
							continue;
						}
						else {
							parentResults.add(childLogicsResults.contains(true));
						}
					}
				}
				// A source passes only when none of its own or child conditions is false, and an
				// empty list counts as passing.
				results.add(!parentResults.contains(false));
			}
		}
		if (logic.LogicCondition == ControlsLogic.LogicCondition_OR){
			// When every source was dropped, results is empty and the rule returns -1.
			if (results.size() > 0){
				result = results.contains(true) ? 1 : 0;
			}
		}
		else {
			if (results.size() > 0){
				result = !results.contains(false) ? 1 : 0;
			}
		}
		return result;
	}
	/**
	 * Walks all descendants depth first; a repeated id keeps the last control visited, and every
	 * child is cast to ControlState.
	 */
	private void loadControls(ControlState metadata){
		if (metadata._controls != null){
			for(int i = 0; i < metadata._controls.size(); i++){
				ControlState child = (ControlState)(metadata._controls.get(i));
				controls.put(child.getId(), child);
				loadControls(child);
			}
		}
	}

	public void setLogic(ControlsLogic[] logic) {
		mLogic = logic;
	}

	public boolean isWithLogic() {
		return mLogic != null;
	}
}
