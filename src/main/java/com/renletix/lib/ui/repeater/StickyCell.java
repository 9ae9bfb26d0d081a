/*
 * A fixed-height, transparent, non-focusable list cell that wraps one row view. It holds links to
 * previous, next and parent header cells, plus section, level and list-position data.
 * visibleHeaderPosition indexes a stack of cells pushed under this header. For a deletable
 * non-section row it also adds a hidden left-side button area and copies the row's action fields.
 */
package com.renletix.lib.ui.repeater;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renletix.common.log.Logger;
import com.renletix.common.util.Environment;

import java.util.Stack;

public class StickyCell extends FrameLayout{
	
	LinearLayout buttonContainer;
	/**
	 * Stays -1 until setListPosition is called.
	 */
	int listPosition = -1;
	
	private boolean IsSection = false;
	private boolean isInStack = false;
	private int sectionId = -1;
	private int Level = -1;
	/**
	 * Index into SecondStickyHeader; getLastUnderHeader returns null while it is outside the
	 * stack.
	 */
	public int visibleHeaderPosition = -1;
	
	private StickyCell parentHeader = null;
	private StickyCell nextHeader = null;
	private StickyCell prevHeader = null;
	
	public String ActionName = "";
	public String EventId = "";
	public String[] ActionDepends = null;
	
	private int restoreTop = 0;
	public Stack<StickyCell> SecondStickyHeader = new Stack<StickyCell>(); 

	int height = 0;
	
	StickyCell _this;
	
	public StickyCell(Context _context, int _height) {
		super(_context);
		height = _height;
		// The cell is its own tag, so getTag on the view returns the StickyCell.
		setTag(this);
		_this = this;
		// AbsListView.LayoutParams lets the cell be a list item: full width and the fixed height
		// given here.
		setLayoutParams(new AbsListView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, _height));
		setFocusable(false);
		setFocusableInTouchMode(false);

		setBackgroundColor(Color.TRANSPARENT);
	}
	
	public int getListPosition() {
		return listPosition;
	}


	public void setListPosition(int listPosition) {
		Logger.log(" setListPosition()- >"+ listPosition);
		this.listPosition = listPosition;
	}
	
	/**
	 * Only the header links are dropped; section id, level, position and the under-header stack
	 * are kept.
	 */
	public void clear(){
		parentHeader = null;
		nextHeader = null;
		prevHeader = null;
	}

	public StickyCell getPrevHeader() {
		return prevHeader;
	}

	public void setPrevHeader(StickyCell prevHeader) {
		this.prevHeader = prevHeader;
	}

	public StickyCell getNextHeader() {
		return nextHeader;
	}

	public void setNextHeader(StickyCell nextHeader) {
		this.nextHeader = nextHeader;
	}
	
	public StickyCell getParentHeader() {
		return parentHeader;
	}

	public void setParentHeader(StickyCell parentHeader) {
		this.parentHeader = parentHeader;
	}

	public int getSectionId() {
		return sectionId;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public int getRestoreTop() {
		return restoreTop;
	}

	public void setRestoreTop(int restoreTop) {
		this.restoreTop = restoreTop;
	}
	
	public void pushUnderHeader(StickyCell cell){
		SecondStickyHeader.push(cell);
	}

	public boolean isInStack() {
		return isInStack;
	}

	/**
	 * The index moves according to the flag before it is replaced: if the cell is already in the
	 * stack it goes up by one, otherwise down by one, so from the initial -1 a first call gives
	 * -2.
	 */
	public void setInStack(boolean isInStack) {
		if(this.isInStack)
			this.visibleHeaderPosition ++;
		else
			this.visibleHeaderPosition --;
		
		this.isInStack = isInStack;
	}
	
	public StickyCell getLastUnderHeader(){
		// With three stacked cells, only indexes 0 to 2 return a cell.
		if(visibleHeaderPosition >= 0 && visibleHeaderPosition <= SecondStickyHeader.size()-1)
			return SecondStickyHeader.elementAt(visibleHeaderPosition);
		else
			return null;
	}

	public boolean isIsSection() {
		return IsSection;
	}

	public void setIsSection(boolean isSection) {
		IsSection = isSection;
	}
	
	public void addRowPanel(RepeatedRowPanelBinder.GenericRowTemplate rowView, RepeatedRowPanelBinder rowTemplate){
		
		// Only deletable rows that are not sections get the button area and copy the row's action
		// name, event id and dependencies.
		if(!IsSection && rowView.isCanBeDeleted) {
			ActionName = rowView.Action;
			EventId = rowView.EventId;
			ActionDepends = rowView.ActionDepends;
	
			buttonContainer = new LinearLayout(getContext());
			Environment.getValue("device-type", "Mobile");
			// Button area takes three tenths of the row width
			int wc = rowTemplate.getMetadata().getWidth() / 10 * 3;
			buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(wc, height));
			buttonContainer.setVisibility(View.INVISIBLE);
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			buttonParams.setMargins(15, 0, 0, 0);//(left, top, right, bottom)
			buttonContainer.setGravity(Gravity.CENTER_VERTICAL);
			
			FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
					wc, 
					height,
					Gravity.LEFT|Gravity.CENTER_VERTICAL);
			// The container is left-aligned and vertically centered; the row view added after it
			// is drawn on top in the frame.
			addView(buttonContainer, fl);		
			
		}
		// The row view is sized to the template's metadata width and height, and every cell gets
		// one.
		addView(rowView,new LinearLayout.LayoutParams(rowTemplate.getMetadata().getWidth(), rowTemplate.getMetadata().getHeight()));
	}

	public int getLevel() {
		return Level;
	}

	public void setLevel(int level) {
		Level = level;
	}


}
