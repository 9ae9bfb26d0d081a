/*
 * Binds a non-editable, centred EditText to a control's metadata so it shows a time as HH:MM or
 * the hint in light grey, with a clear icon at the right edge while it holds a value. A touch
 * released on that icon resets the field to the hint and builds an empty ValueChange event. Any
 * other release opens CustomTimePickerDialog, seeded from the displayed text through
 * getDisplayedTime. The chosen time goes through mTimeSetListener into mHour/mMinute and
 * updateDisplay, which writes the text and builds a ValueChange event carrying it. The
 * _updateDisplay flag is shared with the dialog so that its setup and cancel leave the field
 * untouched.
 */
package com.renletix.common.ui.custom;

import android.annotation.TargetApi;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Calendar;
import java.util.Vector;

public class TimePickerBinder extends ControlBinder  {
	private boolean is24Hours = true;
	TextView dialogTitleTextView = null;

	public TimePickerBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new EditText(context), metadata, false, false);
		try{
			_metadata=metadata;
			_context=context;
			initTextView();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

    // selected time

    private int mHour;
    /**
     * Start at 0 and are set only by mTimeSetListener; the dialog still opens on the displayed
     * time because its constructor calls updateTime with getDisplayedTime.
     */
    private int mMinute;

    static final int TIME_DIALOG_ID = 0;

    // time setter
    boolean _updateDisplay = true;
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = 
    	new TimePickerDialog.OnTimeSetListener() {
    	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    		mHour = hourOfDay;
    		mMinute = minute;

    		updateDisplay();
    	}
    };
	Context _context;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initTextView() {
		try{
			final EditText view=(EditText)getControl();
			view.setInputType (InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB){
				view.setEllipsize(TextUtils.TruncateAt.END);
			}
			view.setFocusable(false);
			view.setGravity(Gravity.CENTER);
			
			final Drawable offlineIcon = _context.getResources().getDrawable(android.R.drawable.presence_offline);
			offlineIcon.setBounds(0,0, offlineIcon.getIntrinsicWidth(), offlineIcon.getIntrinsicHeight());
			// The icon starts visible only if the metadata text is non-empty and the control is
			// enabled; the text watcher and refresh keep it in step later.
			view.setCompoundDrawables(null, null, (!_metadata.getText().equals("") && _metadata.isEnabled())?offlineIcon:null, null);
			
			int fg=_metadata.getForegroundColor();
			if(fg!=-1){
				view.setTextColor(fg);
			}
			this.is24Hours=_metadata.is24Hours();
			int height=_metadata.getHeight();

			Font font=_metadata.getFont();

			float fontSize=font.getSize();

			// A size of -1 means unset, so half the control height is used, with integer division:
			// height 45 gives 22.
			if(fontSize==-1){
				fontSize=height/2;
			}
			view.setTypeface(App.font);
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);
			String t=_metadata.getValue().trim();
			if(t.length()>0){
				if(fg!=-1){
					view.setTextColor(fg);
				}
				view.setText(t);
			}
			else if(_metadata.getHint().length()>0){
				view.setTextColor(Color.LTGRAY);
				view.setText(_metadata.getHint());
			}
			if(!_metadata.isEnabled()){
				view.setTextColor(Color.LTGRAY);
			}
			view.setSingleLine();
			view.setEnabled(_metadata.isEnabled());
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				view.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {
						return false;
					}

					public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
						return false;
					}

					public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
						return false;
					}

					public void onDestroyActionMode(ActionMode mode) {
					}
				});
				view.setLongClickable(false);
			}
			view.setOnTouchListener(new View.OnTouchListener() {
				@SuppressWarnings("deprecation")
				public boolean onTouch(View v, MotionEvent event) {
					boolean b=false;
					// A release counts as a clear only if the field holds real text rather than
					// the hint and lies right of width minus right padding minus icon width; with
					// width 300, padding 10 and icon 30, that means x > 260.
					if (event.getAction() == MotionEvent.ACTION_UP && 
							!view.getText().toString().trim().equals("") && !view.getText().toString().equals(_metadata.getHint()) &&
							event.getX() > view.getWidth() - view.getPaddingRight() - offlineIcon.getIntrinsicWidth()) {

						view.setTextColor(Color.LTGRAY);
						view.setText(_metadata.getHint());
						// The TX property is emptied to report the cleared value.
						Event event1 = BindingManager.createEvent(_metadata, "ValueChange", true);
						event1.setProperty("TX", "");
						b= true;
						view.setCompoundDrawables(null, null, null, null);
						ActivityBase.removeFocusFromAll();

					} else{
						if (event.getAction() == MotionEvent.ACTION_UP) {
							try{
							  	// Returning true here consumes the release; if building or showing
							  	// the dialog throws, control falls to the checks below and the
							  	// touch is left unconsumed.
							  	CustomTimePickerDialog dialog = 
							  	new CustomTimePickerDialog(_context, 
											mTimeSetListener, mHour, mMinute, is24Hours);
							  	// myTimePicker is only non-null if onTimeChanged already ran
							  	// inside the dialog constructor.
							  	if(dialog.myTimePicker!=null){
									Logger.log("((CustomTimePickerDialog) dialog).myTimePicker==> not null!");
							  		setAllEditTextsInDatePicker(dialog.myTimePicker);
							  	}
								View dialogCustomTitle = getTimePickerCustomTitle(_metadata.getPickerTitle());
								dialog.setCustomTitle(dialogCustomTitle);
							  	dialog.setCancelable(true);
							  	dialog.show();
							  	return true;
							  	
							}
							catch (Exception ee) {
								ee.printStackTrace();
							}	
						}
						
						if(view.getCompoundDrawables()[2] == null) {
							b= false;
						}

						if (event.getAction() != MotionEvent.ACTION_UP) {
							b= false;
						}
					}
					return b;
				}
			});
			view.addTextChangedListener(new TextWatcher(){
				public void onTextChanged(CharSequence s, int start, int before, int count) {           
				}
				public void afterTextChanged(Editable arg0) {
					// Unlike refresh, this shows the icon for any non-empty text, the hint
					// included.
					if(!view.getText().toString().equals("")  && _metadata.isEnabled()){
						view.setCompoundDrawables(null, null, offlineIcon , null);
					}
					else{
						view.setCompoundDrawables(null, null, null, null);
					}
				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after){
				}
			 });
			view.setBackgroundResource(android.R.drawable.editbox_background);
			if(!getMetadata().isTextBoxBackGroundImageUse()){
				// -1 means no color, and 0 is transparent.
				if(_metadata.getBackgroundColor()!=-1)
					view.setBackgroundColor(_metadata.getBackgroundColor());
				else
					view.setBackgroundColor((0));
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	 }
	/**
	 * Keeps the inflated title TextView in dialogTitleTextView so the dialog can add the current
	 * time to it in onTimeChanged.
	 */
	public View getTimePickerCustomTitle(String titleText) {
		LayoutInflater inflater = (LayoutInflater) _context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_title, null, false);
		
		TextView tv = (TextView) layout.findViewById(R.id.text);
	
		dialogTitleTextView = tv;
		tv.setText(titleText);
		HebrewSupporter.fixTextViewAlignment(tv);
	
		return layout;
	}

    public void refresh()   {
    	EditText view=(EditText) getControl();
		Drawable offlineIcon = _context.getResources().getDrawable(android.R.drawable.presence_offline);
		offlineIcon.setBounds(0,0, offlineIcon.getIntrinsicWidth(), offlineIcon.getIntrinsicHeight());
		Drawable temp = null;
		// The icon appears only for real, non-hint text on an enabled control.
		if(view.getText().toString().trim().length() != 0 && !view.getText().toString().equals(_metadata.getHint()) && _metadata.isEnabled())
			temp = offlineIcon;
		view.setCompoundDrawables(null, null, temp , null);
		if(view.getText().toString().length()>0 && !view.getText().toString().equals(_metadata.getHint())){
			int fg=_metadata.getForegroundColor();
			if(fg!=-1){
				view.setTextColor(fg);
			}
		}
		else{
			view.setTextColor(Color.LTGRAY);
		}
		if(!view.isEnabled()){
			view.setTextColor(Color.LTGRAY);
		}
    }

    /**
     * Defaults to the current hour and minute and replaces them only when the text has a colon;
     * "9:05" gives [9, 5], while "12:ab" sets the hour to 12 and keeps the current minute because
     * parsing stops at the failure.
     */
    public int[] getDisplayedTime() {
    	int[] arr=new int[2];
    	EditText view=(EditText) getControl();
        Calendar c=Calendar.getInstance();
    	arr[0]=c.get(Calendar.HOUR_OF_DAY); // current hour
    	arr[1]=c.get(Calendar.MINUTE); // current minute
    	if(view.getText().toString().contains(":")){
    		try{
    			String []numbers= view.getText().toString().split(":");
    			arr[0]=Integer.valueOf(numbers[0]);
    			arr[1]=Integer.valueOf(numbers[1]);
    		}
    		catch(Exception ex){
    			ex.printStackTrace();
    		}
    	}
    	return arr;
    }

    // updates the time in the TextView
    private void updateDisplay() {
    	// False while the dialog is being built or cancelled, so those steps change neither the
    	// text nor events.
    	if(_updateDisplay){
    		EditText view=(EditText) getControl();
    		view.setText(new StringBuilder().append(pad(mHour)).append(":").append(pad(mMinute)));

    		if(view.getText().toString().length()>0 && !view.getText().toString().equals(_metadata.getHint())){
    			int fg=_metadata.getForegroundColor();
    			if(fg!=-1){
    				view.setTextColor(fg);
    			}
    		}
    		else{
    			view.setTextColor(Color.LTGRAY);
    		}
    		Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
    		ev.setProperty("TX", view.getText().toString());
    	}
    }

    /**
     * Zero-pads to two digits: 7 becomes "07", 12 stays "12".
     */
    private static String pad(int c) {
    	return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
    }

    //Collects all EditTexts nested inside the given view group
    private void addEditTextToList(ViewGroup vg, Vector<EditText> list){
    	for(int i=0;i<vg.getChildCount();i++)
    	{
    		if(vg.getChildAt(i) instanceof EditText){
    			list.add((EditText)vg.getChildAt(i));
    		}
    		else if(vg.getChildAt(i) instanceof ViewGroup){
    			addEditTextToList((ViewGroup)vg.getChildAt(i), list);
    		}
    	}
    }
    /**
     * Makes every EditText inside the picker select its whole content on focus; the touch handler
     * drops and requests focus again so a tap reselects, and returns false so normal editing goes
     * on.
     */
    private void setAllEditTextsInDatePicker(TimePicker tp) {

    	Vector<EditText> list =new Vector<EditText>();
    	addEditTextToList(tp, list);
    	for(EditText et : list){
    		et.setSelectAllOnFocus(true);
    		et.setOnTouchListener(new View.OnTouchListener() {
    			public boolean onTouch(View view, MotionEvent motionEvent) {
    				view.clearFocus();
    				view.requestFocus();
    				return false;
    			}
    		});
    	}
    }
    public class CustomTimePickerDialog extends TimePickerDialog  {
    	TimePicker myTimePicker=null;
    	public CustomTimePickerDialog(Context context,
    			OnTimeSetListener callBack, int hourOfDay, int minute,
    			boolean is24HourView) {
    		super(context, callBack, hourOfDay, minute, is24HourView);

    		// Clicks on the positive button go to the dialog itself, and the negative button is
    		// set with no label and no listener.
    		setButton(BUTTON_POSITIVE, ActivityBase.getInstance().getText(R.string.ok), this);
			setButton(BUTTON_NEGATIVE, null, (DialogInterface.OnClickListener) null);
    		
        	_updateDisplay=false;
        	int [] arr=getDisplayedTime();

    		// Moving to 00:00 first means the next call changes the picker for any other time,
    		// giving onTimeChanged a chance to capture the picker and update the title.
    		updateTime(0, 0);
    		updateTime(arr[0], arr[1]);
        	_updateDisplay=true;		
			
    	}
		@Override
		public void onTimeChanged(TimePicker timePicker, int hourOfDay,int minute) {
			super.onTimeChanged(timePicker, hourOfDay, minute);
			// Only the first picker seen is kept; dismiss clears it so a later dialog captures its
			// own.
			if(myTimePicker==null){
				myTimePicker=timePicker;
			}
			String time ="" + pad(hourOfDay) + ":" + pad(minute) ;
			if(dialogTitleTextView!=null){
				dialogTitleTextView.setText(_metadata.getPickerTitle() + " " + time);
			}
			
		}
    	@Override
    	public void cancel() {
    		// Lowering the flag around super.cancel means any updateDisplay call made during
    		// cancellation writes nothing.
    		_updateDisplay=false;
    		super.cancel();
    		_updateDisplay=true;
    	}
		public void dismiss() {
			super.dismiss();
			myTimePicker=null;
		};
    }
}
