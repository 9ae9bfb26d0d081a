/*
 * Binds a checkable control state to a CheckBox whose drawable follows the checked state, and
 * records each change as a "ValueChange" event with property "C". A click first passes this
 * control's id to the parent panel's clearCheck, and a checked-state change then updates
 * _isChecked, the drawable and the metadata. When the button command starts with "Condition_",
 * handleCheckChange counts checked source controls and enables, disables or clears target
 * controls. Events are raised immediately only when the metadata reports event 8 as critical.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.Session;
import com.renletix.obnetec.R;

/**
 * Wraps a check-box.
 */
public class RadioButtonBinder extends ControlBinder {

	/**
	 * Holds the on state.
	 */
	public boolean _isChecked;

	/**
	 * Filled only when the button command starts with "Condition_"; otherwise they stay null and
	 * handleCheckChange never reads them.
	 */
	private String[] conditionedTargetsId=null;
	private String[] conditionedSourcesId=null;
	private String condition=null;
	/**
	 * Condition codes compared against the second "_" token of the button command.
	 */
	public final static String One_Enable="0";
	public final static String One_Disable="1";
	public final static String No_One_Enable="2";	
	public final static String No_One_Disable="3";
	
	
	public ControlState _metadata = null;
	public CheckBox view = null;
	
	/**
	 * Creates the radio-button.
	 */
	public RadioButtonBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new CheckBox(context), metadata);
		_metadata = metadata;
		
		//init vars
		view = (CheckBox)getControl();
		_isChecked = metadata.isChecked();
		final CheckBox rb = (CheckBox)_control;
		final Boolean isChecked = metadata.isChecked();
		// The initial drawable is set here because the change listener below fires only on later
		// changes.
		if (isChecked) {
			rb.setButtonDrawable(R.drawable.checkbox_on);
		} else {
			rb.setButtonDrawable(R.drawable.checkbox_off);
		}
		
		// command format: Condition_<condition>_<targets>_<sources>, ids separated by '#'
		String radioCommand=metadata.getButtonCommand();
		if (radioCommand.startsWith("Condition_")){
			// The split uses "_", so ids must not contain "_". For example, "Condition_0_a#b_c"
			// gives condition "0", targets [a, b] and sources [c]. Fewer than four tokens throws
			// ArrayIndexOutOfBoundsException.
			String tokens[] = radioCommand.split("_");
			condition=tokens[1];
			conditionedTargetsId = tokens[2].split("#");
			conditionedSourcesId = tokens[3].split("#");
		}
		
		View.OnClickListener radioClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// The parent AbsoluteLayout's tag must hold the PanelBinder, and this view's tag
				// must hold its RadioButtonBinder.
				PanelBinder parent=(PanelBinder)((AbsoluteLayout)v.getParent()).getTag();
				boolean checked = ((CheckBox)v).isChecked();
				if (checked==true){
					parent.clearCheck(((RadioButtonBinder)v.getTag())._metadata.getId());		
					
					// The attribute write is wrapped between setSuspended(true) and
					// setSuspended(false) before the event is created.
					_metadata.setSuspended(true);
					_metadata.setAttribute("C", true);
					_metadata.setSuspended(false);
					Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
					ev.setProperty("C", "1");

					// Queued events are sent now only for critical event 8, with the progress-bar
					// flag copied into Session first.
					if (getMetadata().isCriticalEvent(8)) {
						Session.isShowProgress = getMetadata().isShowProgressBar();
						BindingManager.raiseEvents();
					}
				}
				else{
					// An unchecking click passes "-1" to the panel instead of this control's id.
					parent.clearCheck("-1");
				}
				handleCheckChange();				
			}			
		};
		
		// Keeps _isChecked and the drawable in step with the real state, whether the change comes
		// from the user or from setCheck.
		rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {					
					_isChecked = true;
					rb.setButtonDrawable(R.drawable.checkbox_on);
				} else {
					_isChecked = false;
					rb.setButtonDrawable(R.drawable.checkbox_off);
				}
				_metadata.setSuspended(true);
				_metadata.setAttribute("C", isChecked);
				_metadata.setSuspended(false);
				Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
				ev.setProperty("C", isChecked ? "1" : "0");

				if (getMetadata().isCriticalEvent(8)) {
					Session.isShowProgress = getMetadata().isShowProgressBar();
					BindingManager.raiseEvents();
				}
				
				// Conditions are re-evaluated here only on checking; unchecking re-evaluates them
				// through the click listener.
				if (isChecked){				
					handleCheckChange();
				}
			}
		});		
			
		rb.setOnClickListener(radioClickListener);
	
	}
	
	public void handleCheckChange(){
		String radioCommand=_metadata.getButtonCommand();
		if (radioCommand.startsWith("Condition_")){
			// Counts checked sources. For condition "0", two sources with one checked give
			// srcChecked = 1, so every target is enabled. Condition "1" enables targets only when
			// none is checked.
			int srcChecked=0;
			
			for (int i=0;i<conditionedSourcesId.length;i++){
				ComponentState meta=Session.getInstance().getStateById(conditionedSourcesId[i]);
				if (meta.isChecked())
					srcChecked++;
			}
			for (int i=0;i<conditionedTargetsId.length;i++){
				ComponentState meta=Session.getInstance().getStateById(conditionedTargetsId[i]);
				if (condition.equals(One_Enable)){
					meta.setEnabled(srcChecked>0?true:false);
				}
				if (condition.equals(One_Disable)){
					meta.setEnabled(srcChecked==0?true:false);
				}
				if (condition.equals(No_One_Enable)){
					if (srcChecked!=0){
						// For condition "2", each target's tag must be a TextBoxBinder. The box is
						// cleared and focus moves back to this checkbox.
						TextBoxBinder box=(TextBoxBinder)meta.getTag();
						box.clearTextBox();						
						view.requestFocus();
					}
						
				}
				if (condition.equals(No_One_Disable)){
					meta.setEnabled(srcChecked>0?true:false);
				}
			}
						
		}
	}
	
	
	/**
	 * CheckBox.setChecked fires the change listener when the state actually changes, so calling it
	 * from code also records and may raise an event.
	 */
	public void setCheck(boolean state){
		view.setChecked(state);
	}
	
	public void clearCheck() {
		setCheck(false);
	}
}
