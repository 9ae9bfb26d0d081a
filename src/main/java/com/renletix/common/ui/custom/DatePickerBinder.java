/*
 * Binds a non-focusable EditText to a ControlState so that a tap opens a DatePicker inside an
 * AlertDialog, and the chosen date is written back as day, month and year joined by the configured
 * separator. The constructor reads the metadata, installs text watchers, then calls initEditText
 * and findMinMaxAndSplitter. That second call fills splitChar, minToCheck and maxToCheck, which
 * both the dialog's date limits and the OK handler rely on. onTouch sends a finger-up either to
 * clearing the value, when it lands on the right-hand clear icon, or to showDatePickerPopup. On
 * OK, the picked date is turned into a yyyyMMdd number and checked against the bounds; it is then
 * either rejected through _handler's messages or stored in the metadata, followed by a ValueChange
 * event and a move to the next component.
 */
package com.renletix.common.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ActionMode.Callback;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.IClickListener;
import com.renletix.common.ui.ImageButtonBinder;
import com.renletix.common.ui.TextBoxBinder;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class DatePickerBinder extends ControlBinder implements OnTouchListener{

    /**
     * These codes are matched against getDatePickerFormat in findMinMaxAndSplitter, where they
     * choose only the separator: dash for 0 and 1, slash for 2 and 3. getCurrentDate writes the
     * year as a full integer for every code.
     */
    public static final int FORMAT_ddMMyyyy_Dash = 0;
    public static final int FORMAT_ddMMyy_Dash = 1;
    public static final int FORMAT_ddMMyyyy_Slash = 2;
    public static final int FORMAT_ddMMyy_Slash = 3;

    /**
     * Bounds and the current selection are held as yyyyMMdd numbers, so a plain numeric comparison
     * orders dates: "05-03-2021" becomes 20210305. They stay 0 until findMinMaxAndSplitter runs.
     */
    long minToCheck = 0;
    long maxToCheck = 0;
    long currToCheck = 0;
    /**
     * Ids parsed from an "enablebutton_" command. They are passed with the current text to
     * TextBoxBinder.checkBindedTextBoxes on every text change, and stay null when there is no such
     * command.
     */
    private String[] bindIdListToEnable = null;
    /**
     * Mirrors the control's text as last recorded by the watcher, initEditText, the OK handler or
     * rerefresh; getValidationState reads only this field.
     */
    private String currentEditTextValue = "";
    /**
     * Used both to split stored date strings and to join the parts in getCurrentDate, so splitting
     * and formatting always agree.
     */
    String splitChar = "-";
    Context _context;
    /**
     * Stays null until the first text change creates it. onTouch reads its width to find the clear
     * zone.
     */
    Drawable clearIcon = null;
    private boolean mValidationErrorTypeLabel = false;
    EditText myView;
    private String mErrorLabelId;
    PopupWindow pw = null;
    private String mErrorMessage;
    private String mErrorLebelId;
    /**
     * Kept as a field because setDatePickerAlertTitle and the OK handler both set its title after
     * it has been built.
     */
    public  AlertDialog.Builder alert;
    public static String datePickerTitleFormat = "EEE, d MMM, yyyy";
    public static int Stupid_Java_Date_Year_Const = 1900;
    /**
     * Null until the first dialog is shown. The date-changed listener skips its title update while
     * it is null, as it is during the first popup's setup.
     */
    public AlertDialog alertDialog;
    /**
     * The EditTexts found inside the current DatePicker. The list is rebuilt on each popup, and
     * the OK handler clears focus on each of them before it reads the picker.
     */
    Vector<EditText> list;
    private String fieldName;
    /**
     * Keeps the resize watcher from being added again when initEditText reruns on each Text or
     * Value property change.
     */
    private boolean textSizeWatcherAdded = false;

    // Shows the min/max date message for an out-of-range selection
    public Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger.log("Eitan: Message Payload: " + msg.arg1);
            switch (msg.arg1) {
            case 1:
                Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -102, _metadata.getDatePickerMinMessage()));
                Logger.log("Eitan: To Check --> Min Detected 1");
                break;
            case 2:
                Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -102, _metadata.getDatePickerMaxMessage()));
                Logger.log("Eitan: To Check --> Max Detected 1");
                break;
            default:
                break;
            }
        }
    };
    
    /**
     * The whole setup is wrapped in one try block. A failure partway, such as a malformed min or
     * max date, is printed and leaves the binder partly configured rather than throwing to the
     * caller.
     */
    public DatePickerBinder(final Handler handler, Context context, ControlState metadata) {
        super(handler, new EditText(context), metadata, false, false);
        try {
            _metadata = metadata;
            _context = context;
            fieldName = _metadata.getTextBoxFieldName().trim();
            // For fields whose name starts with weakUserBDay, the shared App.weakUserBDay is
            // emptied here and set again only when a date is accepted in the OK handler.
            if (fieldName.startsWith("weakUserBDay")){
                App.weakUserBDay = "";
            }
            // In label mode the error label id and message are read now; showDatePickerPopup
            // re-reads the flag each time it opens.
            mValidationErrorTypeLabel = _metadata.getTextBoxErrorTypeLable();  
            if(mValidationErrorTypeLabel)
            {
                mErrorLabelId = _metadata.getTextBoxErrorLabelId();
                mErrorMessage = _metadata.getValidationErrorMessage();
            }
            final EditText view = (EditText) getControl();
            // TYPE_TEXT_FLAG_NO_SUGGESTIONS is passed as the whole input type, with no class bits
            // added.
            view.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                view.setEllipsize(TruncateAt.END);
            }
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // onCreateActionMode returns false, so the text-selection action mode never
                // starts; together with disabling long click, this removes the copy and paste
                // menu.
                view.setCustomSelectionActionModeCallback(new Callback() {
                    
                    public void onDestroyActionMode(ActionMode mode) {
                    }
                    
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }
                    
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                    
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }
                });
                view.setLongClickable(false);
            }
            
            view.addTextChangedListener(new TextWatcher() {
                
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }
                
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }
                
                @Override
                public void afterTextChanged(Editable view) {
                    // The clear icon is reloaded on every change and shown on the right only when
                    // there is text, deleting is allowed and the control is enabled; otherwise the
                    // right drawable is removed.
                    clearIcon = _context.getResources().getDrawable(android.R.drawable.presence_offline);
                    clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
                    ((EditText)getControl()).setCompoundDrawables( null, null, (view.toString().length() == 0 || !_metadata.isAllowDelete() || !((EditText)getControl()).isEnabled()) ? null : clearIcon, null);
            
                    // The recorded value is refreshed on every change, but bound controls are
                    // rechecked only while the metadata is not suspended.
                    currentEditTextValue = view.toString();
                    if(!_metadata.isSuspended())
                    {
                        TextBoxBinder.checkBindedTextBoxes(bindIdListToEnable, currentEditTextValue);
                    }
                }
            });
    
            if (getMetadata().getButtonCommand() != null && getMetadata().getButtonCommand().trim().length() > 0){
                String txtCommand = getMetadata().getButtonCommand();
                // A command such as "enablebutton_A#B" gives split("_")[1] = "A#B", which
                // Util.split turns into the ids A and B. Only the text between the first and
                // second underscore is used, and the first check runs with an empty value.
                if (txtCommand.toLowerCase().startsWith("enablebutton_")){
                    bindIdListToEnable = Util.split(txtCommand.split("_")[1],"#");
                    TextBoxBinder.checkBindedTextBoxes(bindIdListToEnable, currentEditTextValue);
                }
            }
            
            // initEditText runs before findMinMaxAndSplitter. If the bounds fail to parse, the
            // text box is still set up, but the following setTBGravity call is skipped by the
            // catch.
            initEditText();
            
            findMinMaxAndSplitter();

            setTBGravity((EditText) getControl());
            
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }
    
    /**
     * The separator must be chosen before the min and max strings are split. With a slash format,
     * "01/01/1990" splits into ["01","01","1990"] and is reversed to 19900101. Each string needs
     * at least three parts; otherwise the index or parse exception goes to the caller's catch. A
     * format code outside 0 to 3 leaves splitChar unchanged.
     */
    private void findMinMaxAndSplitter() {
        switch (_metadata.getDatePickerFormat()) {
        case FORMAT_ddMMyyyy_Dash:
            splitChar = "-";
            break;
        case FORMAT_ddMMyy_Dash:
            splitChar = "-";
            break;
        case FORMAT_ddMMyyyy_Slash:
            splitChar = "/";
            break;
        case FORMAT_ddMMyy_Slash:
            splitChar = "/";
            break;
        default:
            break;
        }
        
        String[] min_data = _metadata.getDatePickerMin().split(splitChar);
        String[] max_data = _metadata.getDatePickerMax().split(splitChar);
        
        StringBuilder sb = new StringBuilder();
        sb.append(min_data[2]).append(min_data[1]).append(min_data[0]);
        minToCheck = Long.parseLong(sb.toString());
        sb.delete(0, sb.length());
        sb.append(max_data[2]).append(max_data[1]).append(max_data[0]);
        maxToCheck = Long.parseLong(sb.toString());
        
        Logger.log("Eitan: Max To Check --> " + maxToCheck);
        Logger.log("Eitan: Min To Check --> " + minToCheck);
    }
    
    /**
     * Runs at construction and again on each Text or Value property change, so every visual
     * setting here must be safe to apply repeatedly. setFocusable(false) keeps the keyboard
     * closed, and touches reach onTouch instead.
     */
    private void initEditText() {
        try {
            final EditText view = (EditText) getControl();
            view.setSingleLine();
            view.setFocusable(false);
    
            int fg = _metadata.getForegroundColor();
            if (fg != -1){
                view.setTextColor(fg);
            }
            
            int width = _metadata.getWidth();
            int height = _metadata.getHeight();
    
            int left = _metadata.getLeft();
            int top = _metadata.getTop();
    
            width = _metadata.getWidth();
            int height1 = _metadata.getHeight();
            left = _metadata.getLeft();
            top = _metadata.getTop();
            
            Font font = _metadata.getFont();
            float fontSize = font.getSize();
            // The font-size fallback reads height1, the second read of the metadata height.
            if (fontSize == -1) {
                // Font size not set: use half the control height
                fontSize = height1/2;
            } 
            
            view.setTypeface(App.font);
            // The half-height default uses integer division: a height of 45 gives 22.
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            
            // The value is trimmed before display, so a value of only spaces counts as empty and
            // falls through to the hint branch.
            String text = _metadata.getValue().trim();
            // Re-fits the font size after every text change, so a longer date shrinks to fit the
            // control's width.
            if (!textSizeWatcherAdded) view.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                	
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    setTextSize(view);
                }
            });
            textSizeWatcherAdded = true;
            // When both the value and the hint are empty, neither branch runs and the previous
            // text stays in the control.
            if (text.length() > 0) 
            {
                if (fg != -1)
                    view.setTextColor(fg);
                view.setText(text);
                currentEditTextValue = view.getText().toString();
            } 
            else if (_metadata.getHint().length() > 0) 
            {
                view.setHint(_metadata.getHint());
                view.setHintTextColor(Color.LTGRAY);
                view.setText("");
                currentEditTextValue = "";
            }
            // The hint and its grey colour are applied on every path, not only when the value is
            // empty.
            view.setHint(_metadata.getHint());
            view.setHintTextColor(Color.LTGRAY);
            view.setMaxLines(1);
            
            view.setEnabled(_metadata.isEnabled());
            
            setTBGravity((EditText) getControl());
            
            view.setOnTouchListener(this);
    
            // Label-style validation removes the background, while other modes use the standard
            // edit-box drawable. The block after this can replace either choice.
            if(mValidationErrorTypeLabel)
                view.setBackgroundResource(0);
            else
                view.setBackgroundResource(android.R.drawable.editbox_background);
    
            // Without a background image, the background just set is replaced by the configured
            // colour, or by transparent when the colour is -1.
            if (!getMetadata().isTextBoxBackGroundImageUse()){
                if (_metadata.getBackgroundColor() != -1){
                    view.setBackgroundColor(_metadata.getBackgroundColor());
                } else {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            // A disabled control is greyed after the foreground colour is applied, so grey wins.
            if (!view.isEnabled()){
                view.setTextColor(Color.LTGRAY);
            }
            
            setTextSize(view);
            
        } catch (Exception ex) {
			ex.printStackTrace();
	        Logger.log("Eitan: To Check --> Exception");
		}
    }

    /**
     * Measures the text, or the hint when the text is empty, with App.font at a candidate size. It
     * lowers the size 1 dip at a time while the width plus 10 plus horizontal padding is wider
     * than the metadata width and the size stays above getMinimalTextFontSize. Example: width 100,
     * no padding, text 95 px wide at size 20 gives 105 > 100, so size 19 is tried. No shrinking
     * happens when the width is 0 or less.
     */
    private void setTextSize(final EditText view) {
        
        String txt;
        if (view.getText().length() > 0) {
            txt = view.getText().toString();
        }
        else {
            txt = view.getHint().toString();
        }
        Rect mTextBounds = new Rect();
        Paint mTextPaint = new Paint(); 
        mTextPaint.setTypeface(App.font);
        int s = _metadata.getFont().getSize();
        if (s == -1) {
            // Font size not set: use half the control height, as initEditText does
            s = _metadata.getHeight() / 2;
        }
        // The measuring paint works in pixels, so the dip size is converted with the screen's
        // display metrics and truncated to an int.
        mTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, s, ActivityBase.getInstance().getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Align.CENTER);
        mTextPaint.getTextBounds(txt, 0, txt.length(), mTextBounds);
        while (_metadata.getWidth() > 0 && _metadata.getWidth() < (mTextBounds.width() + 10) + view.getPaddingLeft() + view.getPaddingRight() && getMetadata().getMinimalTextFontSize() < s) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, s);
            s--;
            mTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, s, ActivityBase.getInstance().getResources().getDisplayMetrics()));
            mTextPaint.getTextBounds(txt, 0, txt.length(), mTextBounds);
        }
        // The loop sets the size before decrementing, so this final call applies the last size
        // tried, the one that fit or reached the minimum.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, s);
    }
    
    /**
     * Reads a number from the EditText inside one of DatePicker's internal sub-views through
     * reflection. It first tries the given field and its "mText" child; on any failure, it maps
     * mDayPicker, mMonthPicker or mYearPicker to the mDaySpinner, mMonthSpinner or mYearSpinner
     * field and reads "mInputText". It returns -1 when both lookups fail or the name is not one of
     * the three.
     */
    private int getPrivateValue(DatePicker dp, String fieldName) {
        int i = -1;
        try {
            Field f1 = DatePicker.class.getDeclaredField(fieldName); //NoSuchFieldException
            f1.setAccessible(true);
            LinearLayout dayPicker = (LinearLayout) f1.get(dp);
            Field f2 = dayPicker.getClass().getDeclaredField("mText");
            f2.setAccessible(true);
            EditText monthTextEdit = (EditText) f2.get(dayPicker);
            // Text that is not a number throws here and leads to the fallback lookup, or to -1 if
            // that also fails.
            i = Integer.valueOf(monthTextEdit.getText().toString());
        } catch (Exception e) {
        	e.printStackTrace();
            try {
                Field f1;
                if (fieldName.equalsIgnoreCase("mDayPicker")){
                	f1 = DatePicker.class.getDeclaredField("mDaySpinner");
                } else if (fieldName.equalsIgnoreCase("mMonthPicker")){
                	f1 = DatePicker.class.getDeclaredField("mMonthSpinner");
                } else if (fieldName.equalsIgnoreCase("mYearPicker")){
                	f1 = DatePicker.class.getDeclaredField("mYearSpinner");
                } else {
                	return i;
                }
                f1.setAccessible(true);
                LinearLayout dayPicker = (LinearLayout) f1.get(dp);
                Field f2 = dayPicker.getClass().getDeclaredField("mInputText");
                f2.setAccessible(true);
                EditText monthTextEdit = (EditText) f2.get(dayPicker);
                i = Integer.valueOf(monthTextEdit.getText().toString());
            } catch (Exception ex) {
            	ex.printStackTrace();
            }
        }
    
        return i;
    }

    /**
     * Uses the same two-step reflective lookup as getPrivateValue, but enables or disables the
     * inner EditText instead of reading it. Failures are only printed.
     */
    private void setPrivateFieldEnable(DatePicker dp, String fieldName, boolean isenable) {
        Field f1 = null;
        try {
            f1 = DatePicker.class.getDeclaredField(fieldName); //NoSuchFieldException
            f1.setAccessible(true);
            LinearLayout dayPicker = (LinearLayout) f1.get(dp);
            Field f2 = dayPicker.getClass().getDeclaredField("mText");
            f2.setAccessible(true);
            EditText monthTextEdit = (EditText) f2.get(dayPicker);
            monthTextEdit.setEnabled(isenable);
        } catch (Exception e) {
        	e.printStackTrace();
            try {
                if (fieldName.equalsIgnoreCase("mDayPicker")){
                	f1 = DatePicker.class.getDeclaredField("mDaySpinner");
                } else if (fieldName.equalsIgnoreCase("mMonthPicker")){
                	f1 = DatePicker.class.getDeclaredField("mMonthSpinner");
                } else if (fieldName.equalsIgnoreCase("mYearPicker")){
                	f1 = DatePicker.class.getDeclaredField("mYearSpinner");
                }
                 
                f1.setAccessible(true);
                LinearLayout dayPicker = (LinearLayout) f1.get(dp);
                Field f2 = dayPicker.getClass().getDeclaredField("mInputText");
                f2.setAccessible(true);
                EditText monthTextEdit = (EditText) f2.get(dayPicker);
                monthTextEdit.setEnabled(isenable);
            } catch (Exception ex) {
            	ex.printStackTrace();
            }
        }
    }
    
    /**
     * Only ACTION_UP acts, and true is always returned, so the control consumes every touch event
     * it receives.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.log("DatePickerBinder.onTouch()->" + event);
        myView = (EditText) v;
        int _rightIconWidth = 0;
        if (clearIcon != null){
            _rightIconWidth = clearIcon.getIntrinsicWidth();
        }
        
        boolean pressed = false;
        try {
            if ( event.getAction() == MotionEvent.ACTION_UP) {
                // Text that is blank or equal to the hint counts as empty, and a tap then always
                // opens the picker.
                if (!myView.getText().toString().trim().equals("") && !myView.getText().toString().equals(_metadata.getHint())){
                    // Example: width 300, right padding 10 and icon width 40 make any tap with x >
                    // 250 a clear. If clearIcon is still null this throws, and the catch opens the
                    // picker because pressed is false.
                    if (_metadata.isAllowDelete() && (event.getX() > v.getWidth() - myView.getPaddingRight() - clearIcon.getIntrinsicWidth())) {
                        // VLB is emptied while the metadata is suspended, and the suspension is
                        // lifted before setText, so the text watcher still rechecks bound
                        // controls.
                        _metadata.setSuspended(true);
                        _metadata.setAttribute("VLB", "");
                        _metadata.setSuspended(false);
                        myView.setText("");
                        checkLogic();
                        // The ValueChange event carries the emptied VLB as TX and is raised at
                        // once only when event 8 is critical for this control.
                        Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
                        ev.setProperty("TX", _metadata.getAttribute("VLB"));
                        myView.setCompoundDrawables(null, null, null, null);
                        if(_metadata.isCriticalEvent(8)) { 
                            BindingManager.raiseEvents(); 
                        }
                        ActivityBase.removeFocusFromAll();
                    } else {
                        pressed = true;
                        showDatePickerPopup((EditText) v);
                    }
                } else {
                    pressed = true;
                    showDatePickerPopup((EditText) v);
                }
            }
        } catch (Exception ex){
        	ex.printStackTrace();
            // pressed is set before each popup call, so the picker opens as a fallback only when
            // the exception came before it was requested, and never twice.
            if (!pressed){
                showDatePickerPopup((EditText) v);
            }
        }
        
        return true;
    }
    

    /**
     * Builds a vertical layout with an optional subtitle above a DatePicker, sets date limits,
     * seeds the date from the current text or the default open date, and shows a dialog whose
     * button applies the selection. Each call creates a new picker and dialog.
     */
    private void showDatePickerPopup(EditText v) {
        LinearLayout ll = new LinearLayout(getControl().getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        final DatePicker dp = new DatePicker(getControl().getContext());
        
        mValidationErrorTypeLabel = _metadata.getTextBoxErrorTypeLable();
        // Date limits are set on the picker only in label validation mode; in every mode, the OK
        // handler still checks the range.
        if(mValidationErrorTypeLabel)
        {
            mErrorLebelId = _metadata.getTextBoxErrorLabelId();
            try {
                // The maximum is parsed as the end of its day so that the last allowed day can
                // still be chosen: 20301231 becomes "20301231 23:59".
                dp.setMaxDate(new SimpleDateFormat ("yyyyMMdd HH:mm").parse(maxToCheck + " 23:59").getTime());
                dp.setMinDate(new SimpleDateFormat ("yyyyMMdd").parse("" + minToCheck).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            
        }
        
        try {
            // Inner EditTexts are collected before seeding so the OK handler can clear their focus
            // later.
            setAllEditTextsInDatePicker(dp);
        } catch (Exception e) {
        	e.printStackTrace();
        } 
        String value = v.getText().toString();
        String sd[] = value.split(splitChar);
        // In calendar-view mode, the picker starts at today, and each date change posts a
        // weekday-title update to _handler.
        if (_metadata.isCalendarView()) {
            Calendar c = Calendar.getInstance();
            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH);
            int d = c.get(Calendar.DAY_OF_MONTH);
            
            try {
                dp.init(y, m, d, new OnDateChangedListener() {
			
				public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        if(alertDialog!=null){
                            _handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    handleDateChanged(dp);
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
            	e.printStackTrace();
            }
            
        }
        // "05-03-2021" seeds updateDate(2021, 2, 5), because DatePicker months count from 0. Text
        // with other than three parts falls back to the default open date, and without one the
        // picker keeps its initial date.
        if (sd.length == 3){
            dp.updateDate(Integer.valueOf(sd[2].trim()), Integer.valueOf(sd[1].trim()) - 1, Integer.valueOf(sd[0].trim()));
        } else if (_metadata.getDatePickerDefaultOpenDate().length() > 0){
            Logger.log("DatePickerBinder.onTouch()-> open date = " + _metadata.getDatePickerDefaultOpenDate());
            try {
                String[] open_data = _metadata.getDatePickerDefaultOpenDate().split(splitChar);
                Logger.log("DatePickerBinder.onTouch()-> updateDate = " + Integer.parseInt(open_data[2]) + "," + Integer.parseInt(open_data[1]) + "," + Integer.parseInt(open_data[0]));
                dp.updateDate(Integer.parseInt(open_data[2]), Integer.parseInt(open_data[1])- 1, Integer.parseInt(open_data[0]));
            } catch (Exception e) {
            	e.printStackTrace();
            }
            
        }
        
        // The inner month text field is disabled through reflection; a missing field is only
        // printed.
        setPrivateFieldEnable(dp, "mMonthPicker", false);
        
        String subTitle = _metadata.getDatePickerSubTitle();
        if (!TextUtils.isEmpty(subTitle)){
        	TextView tv = new TextView(getControl().getContext());
        	tv.setText(subTitle);
        	tv.setGravity(Gravity.RIGHT);
        	tv.setPadding(10, 10, 10, 10);
        	ll.addView(tv);
        }
        
        ll.addView(dp);
        alert = new AlertDialog.Builder(getControl().getContext());
        // Calendar-view dialogs are titled with the weekday of the picker's date; others use the
        // configured title.
        if (_metadata.isCalendarView()) {
        	setDatePickerAlertTitle(dp);
        } else {
	        alert.setTitle(_metadata.getDatePickerTitle());
        }
        alert.setView(ll);
        alert.setCancelable(true);
        alert.setIcon(android.R.drawable.ic_menu_my_calendar);
        
        // The accept logic sits on the negative button, labelled with R.string.ok; no positive
        // button is set.
        alert.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // list is always assigned in setAllEditTextsInDatePicker before any search can
                // fail, so it is non-null here.
                for (EditText et : list) {
                    et.clearFocus();

                }
                final EditText view = (EditText) getControl();
                
                String date = "";
                // When the year field cannot be read, all three values come from DatePicker's
                // getters; otherwise day and year come from the inner text fields. The month
                // always comes from getMonth, which counts from 0 and is raised by getCurrentDate.
                if (getPrivateValue(dp, "mYearPicker") == -1 ){
                    date = getCurrentDate(new DateTime(dp.getDayOfMonth(), dp.getMonth(), dp.getYear()));
                } else {
                    date = getCurrentDate(new DateTime(getPrivateValue(dp, "mDayPicker"), dp.getMonth(), getPrivateValue(dp, "mYearPicker")));
                }

                Logger.log("Curr To Check --> date: " + date);
                boolean setDate = true;
                
                try {
                	// Separator and bounds are recomputed on every OK. An exception in this block
                	// leaves setDate true, so the date is stored without the range check.
                	findMinMaxAndSplitter();
                    String[] curr_data = date.split(splitChar);
                    
                    StringBuilder sb = new StringBuilder();
                    // "07-11-2024" is reversed to 20241107 so it compares directly with the
                    // bounds.
                    sb.append(curr_data[2]).append(curr_data[1]).append(curr_data[0]);
                    
                    currToCheck = Long.parseLong(sb.toString());
                                       
                    Logger.log("Eitan: Curr To Check --> " + currToCheck);

                    // A date below the minimum sends message 1, and one above the maximum sends
                    // message 2. Either way the date is dropped, and the message is handled later
                    // on the handler's thread.
                    if (minToCheck > currToCheck) {
                        Message msg = Message.obtain();
                        msg.arg1 = 1;
                        _handler.sendMessage(msg);
                        setDate = false;
                    }
                    
                    else if (maxToCheck < currToCheck) {
                    	Message msg = Message.obtain();
                        msg.arg1 = 2;
                        _handler.sendMessage(msg);
                        setDate = false;
                    }
                    
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger.log("Eitan: To Check --> Exception");
                }
                
                // An accepted date sets the text and recorded value. Its title goes to the
                // builder, not to the dialog already shown.
                if (setDate) {
                    int fg = _metadata.getForegroundColor();
                    if (fg != -1)
                        view.setTextColor(fg);
                    view.setText(date);
                    currentEditTextValue = view.getText().toString();
                    setTBGravity((EditText) getControl());
                    alert.setTitle(date);
    
                    // The value, weakUserBDay handling, ValueChange event and focus move happen
                    // only when the metadata is not suspended.
                    if (!_metadata.isSuspended()) {
                        _metadata.setSuspended(true);
                        _metadata.setAttribute("VLB", date);
                        _metadata.setSuspended(false);
                        try {
                            // Skips the weak login handling when the prelogin helper class is absent
                            Class.forName("com.renletix.app.PreloginHelper");
                            // For weakUserBDay fields, the weak login button is enabled only when
                            // both App.weakUserId and App.weakUserBDay are non-empty.
                            if (_metadata.getTextBoxFieldName() != null && _metadata.getTextBoxFieldName().trim().startsWith("weakUserBDay")){
                                App.weakUserBDay = date;
                                if (Util.isNullOrEmpty(App.weakUserId) || Util.isNullOrEmpty(App.weakUserBDay)){
                                    if (ImageButtonBinder.weakLoginButton != null){
                                        ImageButtonBinder.weakLoginButton.getControl().setEnabled(false);
                                    }
                                } else {
                                    if (ImageButtonBinder.weakLoginButton != null){
                                        ImageButtonBinder.weakLoginButton.getControl().setEnabled(true);
                                    }
                                }
                            }
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }
                        // As in the clear path, the event carries VLB as TX and is raised
                        // immediately only when event 8 is critical.
                        Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
                        ev.setProperty("TX", _metadata.getAttribute("VLB"));
                        if(_metadata.isCriticalEvent(8)) { 
                            BindingManager.raiseEvents(); 
                            Logger.log("Data To Send --> " + _metadata.getAttribute("VLB"));
                        }
                        
                      FocusNextComponentAfterOK();
                    }
                }
                // Logic-bearing ancestors are notified after every OK, including when the date was
                // rejected.
                checkLogic();
              
            }
            
        });
        
        // Touches outside the dialog no longer dismiss it, though it stays cancelable by back.
        alertDialog = alert.show();
        alertDialog.setCanceledOnTouchOutside(false);
		
    }
    
    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so i - 1 indexes days_array from 0 to
     * 6; a Sunday reads days[0]. An array shorter than seven throws, and the catch leaves the
     * title unchanged.
     */
    private void handleDateChanged(DatePicker dp) {
        try {
            int i = new GregorianCalendar(dp.getYear(), dp.getMonth(), dp.getDayOfMonth()).get(Calendar.DAY_OF_WEEK);
            String[] days = ActivityBase.getInstance().getResources().getStringArray(R.array.days_array);
            String day = days[i - 1];
            alertDialog.setTitle(day);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
  
    /**
     * Uses the same weekday lookup as handleDateChanged, but sets the builder's title before the
     * dialog is shown.
     */
    private void setDatePickerAlertTitle(DatePicker dp) {
        try {
            int i = new GregorianCalendar(dp.getYear(),dp.getMonth(),dp.getDayOfMonth()).get(Calendar.DAY_OF_WEEK);
            String[] days = ActivityBase.getInstance().getResources().getStringArray(R.array.days_array);
            String day = days[i - 1];
            alert.setTitle(day);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Searches depth-first and adds each EditText it finds; EditTexts themselves are not searched
     * for children.
     */
    private void addEditTextToList(ViewGroup vg, Vector<EditText> list) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            if (vg.getChildAt(i) instanceof EditText) {
                list.add((EditText) vg.getChildAt(i));
            } else if (vg.getChildAt(i) instanceof ViewGroup) {
                addEditTextToList((ViewGroup) vg.getChildAt(i), list);
            }

        }
    }

    /**
     * Each inner field selects all on focus. Its touch handler drops and requests focus again so
     * the select-all repeats on every tap, and it returns false so normal touch handling
     * continues.
     */
    private void setAllEditTextsInDatePicker(DatePicker dp) {
        list = new Vector<EditText>();
        addEditTextToList(dp, list);
        for (EditText et : list) {
            et.setSelectAllOnFocus(true);
            et.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.clearFocus();
                    v.requestFocus();
                    return false;
                }
            });
            if (ActivityBase.isForTablet())
                et.setTextScaleX(0.8f);

        }
    }
  
    /**
     * Moves on to the component at getNextFocusableId, where -1 means none. Picker binders get a
     * synthetic tap at (0,0): down, then up 150 ms later. A DatePickerBinder's onTouch acts on
     * that finger-up, so the next picker opens by itself.
     */
    private void FocusNextComponentAfterOK(){
        if (_metadata.getNextFocusableId() != -1){
            // handle active control
            ComponentState nextFocusableComponentState = Session.getInstance().getStateByTabIndex(null,_metadata.getNextFocusableId());
            if (nextFocusableComponentState != null && (nextFocusableComponentState.getTag() instanceof DatePickerBinder || nextFocusableComponentState.getTag() instanceof TimePickerBinder || nextFocusableComponentState.getTag() instanceof ListPickerBinder)){
                long downTime = SystemClock.uptimeMillis();
                long eventTime = SystemClock.uptimeMillis() + 100;
                float x = 0.0f;
                float y = 0.0f;
                int metaState = 0;
                MotionEvent me = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, metaState);
                ActivityBase.removeFocusFromAll();
                if (nextFocusableComponentState.getTag() instanceof DatePickerBinder){
                    ((DatePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me);
                    MotionEvent meUp = MotionEvent.obtain(downTime+150, eventTime+150, MotionEvent.ACTION_UP, x, y, metaState);
                    ((DatePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
                }
                if (nextFocusableComponentState.getTag() instanceof TimePickerBinder){
                    ((TimePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me);
                    MotionEvent meUp = MotionEvent.obtain(downTime+150, eventTime+150, MotionEvent.ACTION_UP, x, y, metaState);
                    ((TimePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
                }
                if (nextFocusableComponentState.getTag() instanceof ListPickerBinder){
                    ((ListPickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me);
                    MotionEvent meUp = MotionEvent.obtain(downTime+150, eventTime+150, MotionEvent.ACTION_UP, x, y, metaState);
                    ((ListPickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
                }
            } else if (nextFocusableComponentState != null && nextFocusableComponentState.toString().startsWith("<B ")){
                ActivityBase.removeFocusFromAll();
                if (((ControlBinder)nextFocusableComponentState.getTag()).getControl().isEnabled()){
                    ((IClickListener)nextFocusableComponentState.getTag()).onClick();
                }
            } else if (nextFocusableComponentState != null && nextFocusableComponentState.getTag() != null)
            {
                View nextView = ((ControlBinder)nextFocusableComponentState.getTag()).getControl();
                if (nextView != null)
                {
                    nextView.requestFocus();
                    nextView.performClick();
                    InputMethodManager imm = (InputMethodManager)nextView.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(nextView, 0);
                }
            }
        }
    }
    
    /**
     * Formats the current time as " dd/MM/yyyy HH:mm" with a leading space and zero padding. At
     * 9:07 on 5 March 2021 this gives " 05/03/2021 09:07".
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMin = c.get(Calendar.MINUTE);

        StringBuilder time = new StringBuilder();
        time.append(" ");
        if (mDay < 10)
            time.append("0");
        time.append(mDay).append("/");
        if (mMonth < 10)
            time.append("0");
        time.append(mMonth).append("/").append(mYear).append(" ");
        if (mHour < 10)
            time.append("0");
        time.append(mHour).append(":");
        if (mMin < 10)
            time.append("0");
        time.append(mMin);
        return time.toString();
    }

    /**
     * Expects a 0-based month and ignores the time fields. Day 5, month 2, year 2021 with "-"
     * gives "05-03-2021"; the year is not padded.
     */
    public String getCurrentDate(DateTime dt) {
        int mYear = dt.getYear();
        int mMonth = dt.getMonth() + 1;
        int mDay = dt.getDayOfMonth();
        int dayOfWeek = dt.getDayOfWeek();
        int mHour = dt.getHour();
        int mMin = dt.getMinute();


        StringBuilder time = new StringBuilder();
        if (mDay < 10)
            time.append("0");
        time.append(mDay).append(splitChar);
        if (mMonth < 10)
            time.append("0");
        time.append(mMonth).append(splitChar).append(mYear);
        
        
        return time.toString();
    }

    /**
     * The month is 0-based, as Calendar.set takes it, and the time of day is kept from the current
     * moment.
     */
    public static long getDataTimeInMilliseconds(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year,month,day);
        return c.getTimeInMillis();
    }
    
    /**
     * The constructors use different month bases: the millisecond one stores a 1-based month, the
     * Calendar one a 0-based month, and the int ones store what they are given.
     * getCurrentDate(DateTime) adds 1, so it needs the 0-based form.
     */
    public static class DateTime {
        public int DayOfMonth;
        public int DayOfWeek;
        public int Month;
        public int Year;
        public int Hour;
        public int Minute;

        /**
         * Hour and minute stay 0 here.
         */
        public DateTime(long time) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            Year = c.get(Calendar.YEAR);
            Month = c.get(Calendar.MONTH) + 1;
            DayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            DayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        }

        public DateTime(Calendar c) {
            Year = c.get(Calendar.YEAR);
            Month = c.get(Calendar.MONTH);
            DayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            DayOfWeek = c.get(Calendar.DAY_OF_WEEK);
            Hour = c.get(Calendar.HOUR_OF_DAY);
            Minute = c.get(Calendar.MINUTE);
        }

        public DateTime(int dayOfMonth, int dayOfWeek, int month, int year, int hour, int minute) {
            DayOfMonth = dayOfMonth;
            DayOfWeek = dayOfWeek;
            Month = month;
            Year = year;
            Hour = hour;
            Minute = minute;
        }

        /**
         * Day of week, hour and minute stay 0, which getCurrentDate(DateTime) does not read.
         */
        public DateTime(int dayOfMonth, int month, int year) {
            DayOfMonth = dayOfMonth;
            Month = month;
            Year = year;
            
        }

        public int getDayOfWeek() {
            return DayOfWeek;
        }

        public int getDayOfMonth() {
            return DayOfMonth;
        }

        public int getMonth() {
            return Month;
        }

        public int getYear() {
            return Year;
        }

        public int getHour() {
            return Hour;
        }

        public int getMinute() {
            return Minute;
        }

        public void setDayOfMonth(int dayOfMonth) {
            DayOfMonth = dayOfMonth;
        }

        public void setDayOfWeek(int dayOfWeek) {
            DayOfWeek = dayOfWeek;
        }

        public void setMonth(int month) {
            Month = month;
        }

        public void setYear(int year) {
            Year = year;
        }

        public void setHour(int hour) {
            Hour = hour;
        }

        public void setMinute(int minute) {
            Minute = minute;
        }
    }

    /**
     * Reacts only while the parent is visible and the control belongs to the current ActivityBase,
     * and only to Text, Value and Enabled. The work is posted to _handler, so the runnable checks
     * for null again when it finally runs.
     */
    public void handlePropertyChanged(final PropertyChangedEvent e) {
        if (isParentVisible(_metadata.getParent()) && ActivityBase._this == _control.getContext()) {
            if ("Text".equals(e.getProperty()) || "Value".equals(e.getProperty()) || "Enabled".equals(e.getProperty())) {
                try {
                    _handler.post(new Runnable() {
                        public void run() {
                            if (_control == null || _metadata == null)
                                return;
                            handlePropertyChangedInternal(e);
                        }
                    });
                } catch (Exception ex){
                	ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Logic-bearing ancestors are notified first. A Text or Value change re-runs the full
     * initEditText, while Enabled toggles only the enabled state; gravity is reapplied in every
     * case.
     */
    @Override 
    protected void handlePropertyChangedInternal(PropertyChangedEvent e){
        checkLogic();
        String text;
        if ("Text".equals(e.getProperty()) || "Value".equals(e.getProperty())) {
            text = _metadata.getValue();
            initEditText();
        } else if ("Enabled".equals(e.getProperty())) {
            _control.setEnabled(_metadata.isEnabled());
       }
        setTBGravity((EditText) getControl());
    }
    
    /**
     * Tablets always use alignment 4, and other devices use the metadata alignment.
     * HebrewSupporter.getComponentAlignment receives the text, or the hint when the text is empty,
     * and its result is combined with vertical centring.
     */
    public void setTBGravity(final EditText view) {
        int value = 4; // alignment used on tablets
        if (!ActivityBase.isForTablet()){
            value = _metadata.getTextAlignment();
        }
        
        if (view.getText().length() > 0){
            try {
                view.setGravity(HebrewSupporter.getComponentAlignment(value, view.getText().toString()) | Gravity.CENTER_VERTICAL);
            } catch (Exception e){
            	e.printStackTrace();
            }
        } else {
            try {
                view.setGravity(HebrewSupporter.getComponentAlignment(value, _metadata.getHint()) | Gravity.CENTER_VERTICAL);
            } catch (Exception e){
            	e.printStackTrace();
            }
        }
        
        // The rest only builds a log label from the horizontal gravity bits.
        int gravity = view.getGravity();
        String gravityString = "";
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT){
            gravityString += " || LEFT";
        }
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT){
            gravityString += " || RIGHT";
        }
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL){
            gravityString += " || CENTER_HORIZONTAL";
        }
        Logger.log("setTBGravity==> view.getText(): " + view.getText() + "||| view.getGravity():" + view.getGravity() + "   (" + gravityString + ")");
    }
    
    /**
     * Puts the raw metadata value into the control without the trim that initEditText applies. It
     * then schedules a redraw and reapplies gravity.
     */
    public void rerefresh() {
        try {
            String text = _metadata.getValue();
            if (getControl() instanceof EditText){
                EditText view = (EditText) getControl();
                view.setText(text);
                currentEditTextValue = view.getText().toString();
                view.postInvalidate();
            } else {
                TextView view = (TextView) getControl();
                view.setText(text);
                currentEditTextValue = view.getText().toString();
                view.postInvalidate();
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        setTBGravity((EditText) getControl());
    }
    
    /**
     * Valid when the last recorded text is non-empty, so a hint shown in an empty control does not
     * count.
     */
    public boolean getValidationState(){
        return currentEditTextValue.length() > 0;
    }
 
    private void checkLogic(){
        if (getMetadata().getButtonCommand() != null && getMetadata().getButtonCommand().trim().length() > 0){
            String[] commandTokens = Util.split(getMetadata().getButtonCommand(),"@CMD@");
            
            for (int j = 0; j < commandTokens.length; j++){
                String txtCommand = commandTokens[j];
                if (txtCommand.toLowerCase().startsWith("clientmanagedcontrol_")){
                    try {
                        String parentWithLogicId = txtCommand.split("_")[1];
                        ControlState parentObject = getParent(_metadata,parentWithLogicId);
                        if (parentObject != null && parentObject.isWithLogic()){
                            parentObject.notifyLogic(_metadata.getId());
                        }
                        Logger.log("ClientManagedControl_"+parentWithLogicId);
                    } catch (Exception e) {
                        Logger.log("ClientManagedControl error parsing id");
                    }
                }
            }
        }
    }

    
    /**
     * Searches recursively from metadata's parent, never metadata itself, and returns the first
     * ancestor whose id equals parentId. It returns null after passing the root, and a parent that
     * is not a ControlState throws a ClassCastException, which checkLogic catches.
     */
    private ControlState getParent(ControlState metadata,String parentId){
        ControlState parent = (ControlState) metadata.getParent();
        if (parent != null){
            if (!parent.getId().equals(parentId)){
                parent = getParent(parent,parentId);
            }
        } else {
            parent = null;
        }
        return parent;
    }      
}
