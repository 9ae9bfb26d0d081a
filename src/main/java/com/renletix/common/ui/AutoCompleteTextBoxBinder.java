/*
 * Binds an AutoCompleteTextView to a ControlState. The constructor creates the view and calls
 * initEditText, which applies the metadata: enabled state, font, colors, a right-side clear icon,
 * the key listener chosen by text box type, and the text watchers. When an auto-complete key is
 * set, initEditText also starts a background task that reads or downloads a '#'-separated
 * suggestion list into a custom adapter. valueWatcher copies edits into the "VLB" attribute and
 * creates "ValueChange" events. It shares the isValueChanged flag with the focus listener, which
 * raises events on blur. Property changes re-set the text or visibility, or rerun initEditText
 * through the handler.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.AutoCompleteCustomAdapter;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoCompleteTextBoxBinder extends ControlBinder {
    Context _context;
    /**
     * The key set for text box type 6, and the starting value of VALID_CHARACTERS until
     * initEditText replaces it with the metadata's array, which may be null.
     */
    private static String NO_HEBREW_CHARACTERS = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890. ";//'a' - 'z', 'A' - 'Z', '1234567890', '.' and " "
    /**
     * The key set for type 7. Its filter also limits how many dots and decimal digits can be
     * typed.
     */
    private static String NUMBERS_CHARACTERS = ".-1234567890";
    /**
     * The key set for types 1 and 22. Their filter also uses it as a substring pattern, so only
     * runs of consecutive digits in this order pass.
     */
    private static String DIGITS_CHARACTERS = "1234567890";
    /**
     * The key set for type 4. Letters, digits and '-' appear twice, which makes no difference to
     * the accepted set.
     */
    private static String EMAIL_CHARACTERS = "@abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!#$%&'*+-/=?^_`{|}~.";
    /**
     * Read from the metadata in initEditText. A value above zero installs a LengthFilter and also
     * caps the custom filters of types 1, 22 and 21.
     */
    private int maxLengthValidation;
    /**
     * Only used to build the default minLengthMessage.
     */
    private int minLengthValidation;
    /**
     * True when the metadata's auto-complete type is "0". It is passed to every
     * AutoCompleteCustomAdapter created here.
     */
    public boolean _isContains = true;
    /**
     * When true, picking a suggestion moves on through handleNext.
     */
    public boolean _isInvokeNext = true;
    private String fieldName;

    /**
     * finishedInitialization stays false until the end, so the clear-on-edit watchers attached
     * here ignore changes made while the constructor runs. It is set even when an exception was
     * caught and printed.
     */
    public AutoCompleteTextBoxBinder(Handler handler, Context context, ControlState metadata) {

        super(handler, new AutoCompleteTextView(context), metadata, true, false);

        try {
            // _context must be set before initEditText, which reads string resources and builds
            // adapters with it.
            _metadata = metadata;
            _context = context;

            initEditText();

            AutoCompleteTextView view = (AutoCompleteTextView)getControl();
            // On API 11 and above the view is drawn with a software layer.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, view.getPaint());
            }
            view.setBackgroundResource(android.R.drawable.editbox_background);

            // On blur, the listener raises events only when they are flagged and the text changed,
            // then hides the keyboard. On focus, it records the view in ActivityBase and handles a
            // "clear...OnEnter" panel command.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                private AutoCompleteTextView focusedView;

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    try {
                        focusedView = (AutoCompleteTextView)view;
                        if(hasFocus == false) {
                            /* FIREING TEXT CHANGED EVENT ONLY IF VALUE CHANGED */
                            if(_metadata.isCriticalEvent(8) && isValueChanged) {
                                isValueChanged = false;

                                Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
                                ev.setProperty("TX", _metadata.getAttribute("VLB"));
                                // The watchers only create events; this blur path is where
                                // raiseEvents is called.
                                BindingManager.raiseEvents();
                            }
                            try {
                                InputMethodManager imm = (InputMethodManager)focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ActivityBase.currentFocusedView = view;
                            // The command must start with "clear" and contain "OnEnter" past index
                            // 0. The third "_" token is the bind id: "clearOnEnter_x_12" gives 12.
                            // Fewer tokens, a non-number, or a tag that is not a TextBoxBinder
                            // throws, and the catch below absorbs it.
                            if(_metadata.getPanelCommand().startsWith("clear")){
                                Logger.log("textBoxMetaMeta 1");
                                if (_metadata.getPanelCommand().indexOf("OnEnter") > 0) {
                                    Logger.log("textBoxMetaMeta 2");
                                    try {
                                        Logger.log("textBoxMetaMeta Command: "+_metadata.getPanelCommand());
                                        String[] bind_id_str = _metadata.getPanelCommand().split("_");
                                        Logger.log("textBoxMetaMeta bindId: "+bind_id_str[2]);
                                        int bindId = Integer.parseInt(bind_id_str[2]);
                                        ComponentState textBoxMeta = BindingManager.getStateById(bindId);
                                        if(textBoxMeta != null) {
                                            ((TextBoxBinder)textBoxMeta.getTag()).clearTextBox();
                                        }
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Several commands can be packed into the button command, separated by "@CMD@". Each
            // is handled in turn.
            if(getMetadata().getButtonCommand() != null && getMetadata().getButtonCommand().trim().length() > 0) {
                String[] commandTokens = Util.split(getMetadata().getButtonCommand(), "@CMD@");
                for (int j = 0; j < commandTokens.length; j++) {
                    final String txtCommand = commandTokens[j];
                    Logger.log("AutoCompleteTextBoxBinder has command:" + txtCommand);

                    // Matching is case-insensitive. "clearoneditsavevalue_" is matched here too,
                    // and the watcher passes true for it. Ids
                    // follow the first underscore and are split on "#": "clearOnEdit_5#7" gives
                    // {"5", "7"}.
                    if (txtCommand.toLowerCase().startsWith("clearonedit_") || txtCommand.toLowerCase().startsWith("clearoneditsavevalue_")) {
                        // Each watcher keeps the id list of its own command.
                        final String[] idListToClear = Util.split(txtCommand.split("_")[1], "#");
                        // The field ends up holding the list of the last matching command, while
                        // each watcher closes over its own list.
                        bindIdListToClear = idListToClear;
                        // clearBindedTBWatcher keeps only the last watcher built. Every one stays
                        // attached to the view.
                        clearBindedTBWatcher = new TextWatcher() {
                            String valueBefore = "";

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                // The snapshot lets afterTextChanged skip edits that leave the
                                // text equal, such as replacing "a" with "a".
                                valueBefore = view.getText().toString();
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (finishedInitialization && !valueBefore.equals(view.getText().toString())) {
                                    TextBoxBinder.clearBindedTextBoxes(_metadata, idListToClear, "", txtCommand.toLowerCase().startsWith("clearoneditsavevalue_"));
                                }
                            }
                        };
                        view.addTextChangedListener(clearBindedTBWatcher);
                    } else if (txtCommand.toLowerCase().startsWith("enablebutton_")) {
                        // The ids follow the first underscore and are split on "#". They are
                        // checked once, with the text current at construction.
                        bindIdListToEnable = Util.split(txtCommand.split("_")[1], "#");
                        TextBoxBinder.checkBindedTextBoxes(bindIdListToEnable, view.getText().toString());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        finishedInitialization = true;
    }

    /**
     * Applies all metadata to the view. It runs from the constructor and again when
     * "autoCompleteKey" changes. The whole body sits in a try with an empty catch, so an exception
     * skips every later step without a log.
     */
    private void initEditText() {

        try {

            final AutoCompleteTextView view = (AutoCompleteTextView)getControl();

            // Read-only boxes are disabled as well as disabled ones.
            view.setEnabled(_metadata.isEnabled() && !_metadata.isReadOnly());


            Logger.log(" Branches(this)- >"+_metadata.getAutoCompleteText());
            // The metadata's auto-complete type "0" sets _isContains to true; any other value sets
            // it to false.
            _isContains = _metadata.isAutoCompleteType().equals("0");
            _isInvokeNext = _metadata.isAutoCompleteInvokeNext();
            String baseUrl = Session.getInstance().getBaseURL();
            String aspMethod = _context.getResources().getString(R.string.get_streets_method);
            String aspService = _context.getResources().getString(R.string.obnetec_service);

            // The URL is the base URL, then the service, then "/" plus a security token when
            // logged in or weakly logged in, then the method, the key, and "&processId=" with no
            // value.
            StringBuilder sb = new StringBuilder();
            final String key =  _metadata.getAutoCompleteKey(); // user auto complete key
            sb.append(baseUrl);
            sb.append(aspService);
            if(Session.isPostLogin) {
                sb.append("/"+PreloginHelper.SECURITY_TOKEN);
            } else if (Session.isPostWeakLogin) {
                sb.append("/"+WeakLoginHelper.SECURITY_TOKEN);
            }
            sb.append(aspMethod);
            sb.append(key);
            sb.append("&processId=");
            Logger.log("AutoCompleteTextBoxBinder==>key="+key);

            // With no key, the adapter holds a single empty string and nothing is downloaded.
            if(key.length() == 0) {  //empty auto complete key
                Logger.log("AutoCompleteTextBoxBinder==>key.length=0");
                int layoutId = (ActivityBase.isForTablet() ? R.layout.listitem_tablet : R.layout.listitem);
                AutoCompleteCustomAdapter customAdapter = new AutoCompleteCustomAdapter(_context, layoutId, _isContains , new String[]{""});
                view.setAdapter(customAdapter);
            } else {
                Logger.log("AutoCompleteTextBoxBinder==>key.length>0");
                // doInBackground reads these arguments by position: index 0 the view, 1 the
                // context, 2 the URL builder.
                new BackgroundDownloadAutoCompleteText().execute(view, _context, sb);
            }

            view.setFocusable(true);

            // A system icon serves as the clear button in the right compound slot. It is shown at
            // start only when the metadata text is non-empty and the box is enabled.
            final Drawable icon = _context.getResources().getDrawable(android.R.drawable.presence_offline);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            view.setCompoundDrawables(null, null, (_metadata.getText().equals("") || !_metadata.isEnabled() ? null : icon), null);

            if(_metadata.isSelectAllOnFocus()){
                view.setSelectAllOnFocus(true);
            }

            // -1 means no foreground color is set, so the view keeps its default.
            int fg = _metadata.getForegroundColor();
            if (fg != -1) {
                view.setTextColor(fg);
            }

            // A disabled box is grayed, overriding any foreground color set above.
            if(!view.isEnabled()) {
                view.setTextColor(Color.LTGRAY);
            }

            int width = _metadata.getWidth();
            int height = _metadata.getHeight();
            int x = _metadata.getLeft();
            int y = _metadata.getTop();

            width = _metadata.getWidth();
            height = _metadata.getHeight();
            x = _metadata.getLeft();
            y = _metadata.getTop();

            Font font = _metadata.getFont();
            float fontSize = font.getSize();
            // A font size of -1 falls back to half the height, in integer division: a height of 41
            // gives 20.
            if (fontSize == -1) {
                fontSize = height/2;
            }

            view.setTypeface(App.font);
            // The size is applied in dip, not sp.
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

            view.setSingleLine();

            view.setEllipsize(TextUtils.TruncateAt.END);
            // A down-touch on a non-empty box within the icon's width of the right padding clears
            // the text. For example, with width 300, right padding 10 and a 24-px icon, x must
            // exceed 266. Every other touch returns false, so normal handling goes on.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if(event.getAction() == android.view.MotionEvent.ACTION_DOWN && view.getText().length()>0) { /* SYSTEM RECOGNIZED TEXTBOXBINDER TOUCHED*/
                        if(event.getX() > ( view.getWidth() - view.getPaddingRight() - icon.getIntrinsicWidth() )){   /* THE USER TOUCHED INSIDE THE CLEAR BUTTON*/
                            // setText runs the attached text watchers right away, before the
                            // attribute update below.
                            view.setText("");
                            // The attribute write is bracketed by setSuspended and skipped
                            // entirely when the metadata is already suspended.
                            if(!_metadata.isSuspended()) {
                                _metadata.setSuspended(true);
                                _metadata.setAttribute("VLB", "");
                                _metadata.setSuspended(false);
                                Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
                                ev.setProperty("TX", _metadata.getAttribute("VLB"));
                            }
                            view.setHintTextColor(Color.LTGRAY);
                            view.setCompoundDrawables(null, null, null, null);
                            ActivityBase.removeFocusFromAll();
                            return true;
                        }
                    }
                    else if (event.getAction()==android.view.MotionEvent.ACTION_DOWN){ /* SYSTEM RECOGNIZED TEXTBOXBINDER TOUCHED*/
                    }
                    if (view.getCompoundDrawables()[2] == null) {
                        return false;
                    }
                    if (event.getAction() != android.view.MotionEvent.ACTION_UP) {
                        return false;
                    }

                    return false;
                }
            });
            // The old watcher is removed first, so a rerun of initEditText leaves only one
            // valueWatcher attached.
            if (valueWatcher != null) {
                view.removeTextChangedListener(valueWatcher);
            }
            valueWatcher = new TextWatcher(){

                @Override
                public void onTextChanged(CharSequence s, int start, int before,int count) {

                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // The clear icon follows the text: it shows when the box is non-empty and
                    // enabled, and is removed otherwise.
                    if(!view.getText().toString().equals("") && _metadata.isEnabled()){
                        view.setCompoundDrawables(null, null, icon, null);
                    }else{
                        view.setCompoundDrawables(null, null, null, null);
                        view.setHintTextColor(Color.LTGRAY);
                    }


                    /* FIREING TEXT CHANGED EVENT */
                    isValueChanged = false;

                    String currentEditTextValue = editable.toString();
                    String currentKnownValue = _metadata.getAttribute("VLB");

                    if (!currentEditTextValue.equals(currentKnownValue)) {
                        isValueChanged = true;
                    }
                    else {
                        isValueChanged = false;
                    }

                    // While the metadata is suspended, "VLB" is not written but isValueChanged
                    // stays true, so a later blur can still raise events.
                    if(!_metadata.isSuspended() && isValueChanged) {
                        _metadata.setSuspended(true);
                        _metadata.setAttribute("VLB", currentEditTextValue);
                        _metadata.setSuspended(false);
                        Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
                        ev.setProperty("TX", _metadata.getAttribute("VLB"));
                    }
                }
            };
            view.addTextChangedListener(valueWatcher);

            // A value starting with "_DELETEME_" is shown as an empty box.
            String text = _metadata.getValue().trim();
            Logger.log("AutoCompleteTextBoxBinder==>text="+text);
            if (text.startsWith("_DELETEME_")) {
                text = "";

            }
            // valueWatcher is already attached, so this initial setText is also compared against
            // "VLB".
            view.setText(text);
            view.setHintTextColor(Color.LTGRAY);

            // An empty hint leaves the view's current hint unchanged.
            if(_metadata.getHint().length() > 0) {
                view.setHint(_metadata.getHint());
            }

            if(getMetadata().isTextBoxBackGroundImageUse()){
                view.setBackgroundResource(android.R.drawable.editbox_background);
            }

            // Handles the keyboard action key. When the next tab target's state text starts with
            // "<B ", that control is clicked if it is enabled. Otherwise the target view gets
            // focus, a click and the soft keyboard. With no next id, focus is dropped and the
            // keyboard hidden. Returns false when the target is not a button, leaving the default
            // action to run.
            view.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean isHanded = false;
                    if(_metadata.getNextFocusableId() != -1){
                        ComponentState nextFocusableComponentState = Session.getInstance().getStateByTabIndex(null, _metadata.getNextFocusableId());
                        if(nextFocusableComponentState!=null && nextFocusableComponentState.toString().startsWith("<B ")) { // if the next button invoking a button command
                            textView.clearFocus();
                            ActivityBase.removeFocusFromAll();
                            if(((ControlBinder)nextFocusableComponentState.getTag()).getControl().isEnabled()){
                                ((IClickListener)nextFocusableComponentState.getTag()).onClick();
                            }
                            isHanded = true;
                        } else { // if next button doesnt invoking a button command
                            if (nextFocusableComponentState != null && nextFocusableComponentState.getTag() != null) {
                                View nextView = ((ControlBinder) nextFocusableComponentState.getTag()).getControl();
                                if (nextView != null) {
                                    textView.clearFocus();
                                    nextView.requestFocus();
                                    nextView.performClick();
                                    InputMethodManager imm = (InputMethodManager) nextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(nextView, 0);
                                }
                            }
                        }
                    }else{
                        ActivityBase.removeFocusFromAll();
                        InputMethodManager imm = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        isHanded = true;
                    }
                    return isHanded;
                }
            });


            // validations.
            minLengthValidation=_metadata.getTextBoxMinLength();
            maxLengthValidation=_metadata.getTextBoxMaxLength();
            // The metadata supplies this set Base64-encoded, and it is decoded as UTF-8. A null
            // leaves VALID_CHARACTERS null, which turns off the type 21 branch below.
            VALID_CHARACTERS=_metadata.getTextBoxValidCharsArray();
            if (VALID_CHARACTERS!=null)    {

                VALID_CHARACTERS= new String(Base64.decode(VALID_CHARACTERS),"UTF-8");
            }
            // Without a metadata message, the default is the first resource string, a space, the
            // minimum, a space, then the second resource string.
            minLengthMessage=_metadata.getTextBoxErrorMessage();
            if(minLengthMessage==null || minLengthMessage.equals(""))
            {
                minLengthMessage=getControl().getContext().getText(R.string.min_validation_first_part).toString();
                minLengthMessage=minLengthMessage+" "+minLengthValidation+" ";
                String tempS1=minLengthMessage;
                String tempS2 = getControl().getContext().getText(R.string.min_validation_second_part).toString();
                minLengthMessage=tempS2;
                minLengthMessage=tempS1+minLengthMessage;
            }

            /* disabling input facility */
            if(_metadata.isEnabled() && !_metadata.isReadOnly()) {
                // MAX length input filter
                if(maxLengthValidation>0)
                {
                    // setFilters replaces any existing filters with this one. With a max of 10,
                    // input past 10 characters is cut.
                    InputFilter[] inf= new InputFilter[1];
                    inf[0]=new InputFilter.LengthFilter(maxLengthValidation);
                    view.setFilters(inf);
                }


                // Type 4 is email. The original text colors are saved once so valid input can
                // restore them when no foreground color is set.
                if (_metadata.getTextBoxType() == 4){
                    if (defaultTextColors == null) {
                        defaultTextColors = view.getTextColors();
                    }
                    // NumberKeyListener is used only to limit characters here; the input type
                    // reports an email address field.
                    view.setKeyListener(new NumberKeyListener() {
                        public int getInputType() {
                            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                        }
                        @Override
                        protected char[] getAcceptedChars() {
                                char [] array = EMAIL_CHARACTERS.toCharArray();
                                return array;
                        }
                    });
                    view.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }
                        @Override
                        public void afterTextChanged(Editable editable) {

                            if (!isEmailValid(editable.toString())){
                                view.setTextColor(Color.RED);

                            }
                            else{
                              if (_metadata.getForegroundColor() != -1) {
                                  view.setTextColor(_metadata.getForegroundColor());
                              } else {
                                  view.setTextColor(defaultTextColors);
                              }
                            }
                        }
                    });

                }

                else if ((_metadata.getTextBoxType() == 21) && (VALID_CHARACTERS!=null)) {

                    // Type 21 takes the decoded character set. The keyboard is numeric when every
                    // allowed character is a digit.
                    view.setKeyListener(new NumberKeyListener() {
                        @Override //both numeric and text can be entered
                        public int getInputType() {

                            return isNumeric(VALID_CHARACTERS) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
                        }

                        @Override
                        protected char[] getAcceptedChars() {
                            char[] array = VALID_CHARACTERS.toCharArray();
                            return array;

                        }

                        @Override
                        public CharSequence filter(CharSequence source,
                                                   int start, int end, Spanned dest, int dstart,
                                                   int dend) {

                            try {
                                // Only the last character of the source is tested. An empty source
                                // throws on index -1, the catch swallows it, and the source is
                                // returned unchanged.
                                char KeyPressedChar = (source.toString()).toCharArray()[source.toString().length() - 1];

                                // With a max set, any input is dropped while the existing text is
                                // longer than the max.
                                if (maxLengthValidation > 0 && dest.toString().length() > maxLengthValidation) {
                                    source = "";
                                } else if

                                (!(VALID_CHARACTERS.indexOf(KeyPressedChar) >= 0))      // this char is not allowed
                                {
                                    source = "";
                                }

                            } catch (Exception ex) {
                            }
                            return source;
                        }

                    });
                }

                else if (_metadata.getTextBoxType() == 1 || _metadata.getTextBoxType() == 22) {
                    // Types 1 and 22 take digits only, on a numeric keyboard.
                    view.setKeyListener(new NumberKeyListener() {

                        @Override
                        public int getInputType() {


                            return  InputType.TYPE_CLASS_NUMBER;
                        }

                        @Override
                        protected char[] getAcceptedChars() {
                            char[] array = DIGITS_CHARACTERS.toCharArray();
                            return array;

                        }

                        @Override
                        public CharSequence filter(CharSequence source,
                                                   int start, int end, Spanned dest, int dstart,
                                                   int dend) {

                            try {

                                // Types 1 and 22: when a max length is set, input is rejected once
                                // the box already holds maxLength characters.
                                // indexOf tests the source as a substring of "1234567890":
                                // "4" or "345" pass, "35" is rejected. Type 22 also rejects a
                                // leading '0' at position 0.
                                if (maxLengthValidation > 0 && dest.toString().length() >= maxLengthValidation) {
                                    source = "";
                                } else if

                                (!(DIGITS_CHARACTERS.indexOf(source.toString()) >= 0))      // this char is not allowed
                                {
                                    source = "";
                                } else if (_metadata.getTextBoxType() == 22 && dstart == 0 && source.length() > 0 && source.charAt(0) == '0')
                                    source = "";


                            } catch (Exception ex) {
                            }
                            return source;
                        }

                    });
                }

                else if (_metadata.getTextBoxType() == 7) {
                    // Type 7 uses the phone keyboard. Its filter does not call the superclass
                    // filter, so the three checks below are all it applies.
                    view.setKeyListener(new NumberKeyListener() {

                        @Override
                        public int getInputType() {
                            return InputType.TYPE_CLASS_PHONE;
                        }


                        @Override
                        protected char[] getAcceptedChars() {
                            char[] array = NUMBERS_CHARACTERS.toCharArray();
                            return array;

                        }


                        @Override
                        public CharSequence filter(CharSequence source,
                                                   int start, int end, Spanned dest, int dstart,
                                                   int dend) {
                            // Typing "." into an empty box is dropped, as is a second "." once a
                            // dot sits past index 0. In "12.50" the dot is at 2 and 5 - 2 = 3 > 2,
                            // so further input is dropped, which limits text typed at the end to
                            // two digits after the dot.
                            int idx = dest.toString().indexOf(".");
                            if (source.equals(".") && dest.toString().length() == 0) {
                                source = "";
                            } else if (source.equals(".") && idx > 0) {   // more than one "."
                                source = "";
                            } else if (idx > 0 && dest.toString().length() - 2 > idx) { // maximum cents is 2
                                source = "";
                            }

                            return source;
                        }

                    });
                }

                else if (_metadata.getTextBoxType() == 6) {
                    // Type 6 has no custom filter, so the listener's own filtering limits input to
                    // NO_HEBREW_CHARACTERS.
                    view.setKeyListener(new NumberKeyListener() {

                        @Override
                        public int getInputType() {
                            return  InputType.TYPE_CLASS_TEXT;
                        }

                        @Override
                        protected char[] getAcceptedChars() {
                            char[] array = NO_HEBREW_CHARACTERS.toCharArray();
                            return array;

                        }



                    });
                }


                else{

                    // Any other type, or a disabled or read-only box, keeps plain text input
                    // without a character filter.
                    view.setInputType(InputType.TYPE_CLASS_TEXT);
                }


            }

            // Alignment is taken from the text, or from the hint when the box is empty, and
            // vertical centering is always added.
            if (view.getText().length() > 0) {
                try {
                    view.setGravity(HebrewSupporter.getComponentAlignment(_metadata.getTextAlignment(), view.getText().toString()) | Gravity.CENTER_VERTICAL);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
            else {
                try {
                    view.setGravity(HebrewSupporter.getComponentAlignment(_metadata.getTextAlignment(), _metadata.getHint()) | Gravity.CENTER_VERTICAL);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }


            /* FOR SPECIFIC TEXT BOX ONLY ADJUST HERBEW / ENG */
            view.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Recomputed on each change, so going between empty and non-empty switches
                    // between hint-based and text-based alignment.
                    if (view.getText().length() > 0) {
                        try {
                            view.setGravity(

                                    HebrewSupporter.getComponentAlignment(

                                            _metadata.getTextAlignment(), view.getText().toString()) | Gravity.CENTER_VERTICAL);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        try {
                            view.setGravity(

                                    HebrewSupporter.getComponentAlignment(

                                            _metadata.getTextAlignment(), _metadata.getHint()) | Gravity.CENTER_VERTICAL);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception ex) {
        }
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Returns true for an empty string, since the loop never runs. Any character outside '0'..'9'
     * returns false.
     */
    public boolean isNumeric(String seq) {
        int len = seq.length();

        for (int i = 0; i < len; i++) {
            char c = seq.charAt(i);
            if (c < '0' || c > '9') return false;
        }
        return true;
    }

    /**
     * Written by valueWatcher and read and cleared by the focus listener.
     */
    private boolean isValueChanged = false;
    private TextWatcher valueWatcher;
    /**
     * Captured on the first type 4 setup and kept across reruns of initEditText.
     */
    private ColorStateList defaultTextColors;

    @Override
    public void handlePropertyChanged(PropertyChangedEvent e) {
        // Changes are applied only while the parent is visible and the control belongs to the
        // activity held in ActivityBase._this.
        if (isParentVisible(_metadata.getParent()) && ActivityBase._this == _control.getContext()) {
            handlePropertyChangedInternal(e);
        }
    }

    @Override
    protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
        if ("Visible".equals(e.getProperty())) {
            // INVISIBLE rather than GONE, so a hidden box keeps its layout space.
            _control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
        }

        if("Text".equals(e.getProperty()) || "Value".equals(e.getProperty())) {
            // setText here runs valueWatcher, which writes "VLB" only if the new text differs from
            // it.
            String text = _metadata.getValue().trim();
            Logger.log("AutoCompleteTextBoxBinder==>text="+text);
            if (text.startsWith("_DELETEME_")) {
                text = "";
            }
            ((AutoCompleteTextView)getControl()).setText(text);
        }

        if("autoCompleteKey".equals(e.getProperty())) {
            try {
                // Posted through the handler so the whole view setup, including a new adapter and
                // download, reruns on that handler's thread.
                _handler.post(new Runnable() {
                    @Override
                    public void run() {
                        initEditText();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Same navigation as the editor action listener, but it does not click the next view or show
     * the keyboard, and it also clears this view's focus when no next id is set. Called after a
     * suggestion is picked.
     */
    public boolean handleNext(TextView textView)
    {
        boolean isHanded = false;
        if(_metadata.getNextFocusableId() != -1){
            ComponentState nextFocusableComponentState = Session.getInstance().getStateByTabIndex(null, _metadata.getNextFocusableId());
            if(nextFocusableComponentState!=null && nextFocusableComponentState.toString().startsWith("<B ")) { // if the next button invoking a button command
                textView.clearFocus();
                ActivityBase.removeFocusFromAll();
                if(((ControlBinder)nextFocusableComponentState.getTag()).getControl().isEnabled()){
                    ((IClickListener)nextFocusableComponentState.getTag()).onClick();
                }
                isHanded = true;
            } else { // if next button doesnt invoking a button command
                if (nextFocusableComponentState != null && nextFocusableComponentState.getTag() != null) {
                    View nextView = ((ControlBinder) nextFocusableComponentState.getTag()).getControl();
                    if (nextView != null) {
                        textView.clearFocus();
                        nextView.requestFocus();
                    }
                }
            }
        }else{
            textView.clearFocus();
            ActivityBase.removeFocusFromAll();
            InputMethodManager imm = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            isHanded = true;
        }
        return isHanded;
    }

    private String minLengthMessage;

    /**
     * Identifies characters that are allowed in this TextBox.
     */
    private String VALID_CHARACTERS = NO_HEBREW_CHARACTERS;

    private String[] bindIdListToClear = null;
    private String[] bindIdListToEnable = null;
    /**
     * Checked by the clear-on-edit watchers and set at the end of the constructor.
     */
    private boolean finishedInitialization = false;

    /**
     * doInBackground stores the view, context and suggestion text in fields. onPostExecute, on the
     * UI thread, turns them into the adapter.
     */
    private class BackgroundDownloadAutoCompleteText extends AsyncTask<Object, Object, Object> {

        AutoCompleteTextView view;
        Context context;
        String result;

        @Override
        protected Object doInBackground(Object... params) {

            this.view = (AutoCompleteTextView) params[0];
            String autoCompleteText = _metadata.getAutoCompleteText();
            Logger.log("BackgroundDownloadAutoCompleteText-->autoCompleteText="+autoCompleteText);

            // The URL parameter is read only on the download path.
            if(autoCompleteText.length() == 0) {
                // Metadata text that is already present is used as the list, and nothing is
                // downloaded.
                this.context = (Context) params[1];

                StringBuilder sb = (StringBuilder) params[2];
                Logger.log("BackgroundDownloadAutoCompleteText-->url="+sb.toString());

                // The download runs off the UI thread. Its result, possibly null, is handed to
                // onPostExecute through the result field.
                this.result = Util.downloadFromURL(sb.toString(), true, getControl().getContext());
            } else {
                this.context = (Context) params[1];
                this.result = autoCompleteText;
            }
            Logger.log("BackgroundDownloadAutoCompleteText-->result="+result);
            // The return value is unused; onPostExecute reads the fields.
            return null;
        }

        @Override
        protected void onPostExecute(Object rst) {
            Logger.log("AutoCompleteTextBoxBinder==>onPostExecute(result) = " + result);
            // A null result or "nan" (any case) installs an empty adapter instead.
            if(result!=null && !result.equalsIgnoreCase("nan")) {
                // "A#B#C" gives three suggestions.
                String[] Branches = result.split("#");

                int layoutId = (ActivityBase.isForTablet() ? R.layout.listitem_tablet : R.layout.listitem);
                AutoCompleteCustomAdapter customAdapter = new AutoCompleteCustomAdapter(context, layoutId, _isContains, Branches);
                view.setAdapter(customAdapter);

                /* When selecting an item in the suggestions list */
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        // The text comes from the adapter's arrayListString at the clicked
                        // position. setText also runs the text watchers, so the pick is stored in
                        // "VLB".
                        BackgroundDownloadAutoCompleteText.this.view.setText(((AutoCompleteCustomAdapter) BackgroundDownloadAutoCompleteText.this.view.getAdapter()).arrayListString.get(position));
                        if(_isInvokeNext)
                        {
                            handleNext(BackgroundDownloadAutoCompleteText.this.view);

                        }
                    }
                });
            } else {
                int layoutId = (ActivityBase.isForTablet() ? R.layout.listitem_tablet : R.layout.listitem);
                AutoCompleteCustomAdapter customAdapter = new AutoCompleteCustomAdapter(context, layoutId, _isContains , new String[]{} );
                view.setAdapter(customAdapter);
            }
        }
    }
}
