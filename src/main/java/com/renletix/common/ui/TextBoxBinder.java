package com.renletix.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.DatePickerBinder;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.ui.custom.ListPickerBinder;
import com.renletix.common.ui.custom.TimePickerBinder;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextBoxBinder extends ControlBinder {

	/**
	 * Character whitelists handed to NumberKeyListener.getAcceptedChars in setTextBoxValidations:
	 * NO_HEBREW serves type 6, NUMBERS type 7, DIGITS types 1, 9, 10, 11 and 22, EMAIL type 4 and
	 * HEBREW type 5.
	 */
	private static String NO_HEBREW_CHARACTERS = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890. ";
	private static String NUMBERS_CHARACTERS = ".-1234567890";
	private static String DIGITS_CHARACTERS = "1234567890";
	private static String EMAIL_CHARACTERS = "@abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!#$%&'*+-/=?^_`{|}~.";
	private static String HEBREW_CHARACTERS = "אבגדהוזחטיכלמנסעפצקרשת-ףךץןם ";
	/**
	 * Length bounds read from metadata in initTextBox; the focus-loss check ignores a bound equal
	 * to -1, and a maximum above 0 also drives the input length filter or the over-length watcher.
	 */
	private int minLengthValidation;
	private int maxLengthValidation;
	/**
	 * Dialog text shown by showValidationError for any failed focus-loss check; filled in
	 * initTextBox from metadata or from string resources.
	 */
	private String minLengthMessage;
	/**
	 * Label text and label id are read in the constructor only when errors go to a label.
	 */
	private String mErrorMessage;
	/** true when validation errors are shown in a label instead of a dialog **/
	private boolean mValidationErrorTypeLabel = false;
	private String mErrorLebelId;
	/**
	 * True while the text differs from the last value known in "VLB"; the focus listener raises
	 * the change on focus loss only while it is set, and clears it first.
	 */
	private boolean isValueChanged = false;
	/**
	 * Result of the latest focus-loss validation; on an "Enabled" change handlePropertyChanged
	 * restores lastUsedColor only while this is true, and keeps red in label mode otherwise.
	 */
	private boolean mIsValid = true;
	/**
	 * Pattern the whole text must match on focus loss; an empty pattern means no regex check (see
	 * checkCondition).
	 */
	private String mRegexCondition = "";
	/**
	 * Reported by getValidationState: true after a passing label validation or when the initial
	 * text is non-empty, false after a failure, a clear-button tap or clearTextBox; each change
	 * made by the validation paths is passed on to the logic parent through checkLogic.
	 */
	private boolean mValidationState = false;

	/**
	 * Accepted characters for type 21; initTextBox replaces this default with the Base64-decoded
	 * metadata string, or with null when metadata has none, which turns the type 21 branch off.
	 */
	private String VALID_CHARACTERS = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890. ";

	/**
	 * The EditText is created here and handed to the superclass, so getControl returns it for the
	 * rest of construction; every step runs inside one catch, and finishedInitialization becomes
	 * true only afterwards so the copy and clear watchers ignore text set during setup.
	 */
	public TextBoxBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new EditText(context), metadata);

		try {
			_metadata = metadata;
			_context = context;
			fieldName = _metadata.getTextBoxFieldName().trim();

			// Each login field starts empty when its box is built, so a value left in App by an
			// earlier screen cannot enable a login button; checkLoginButtonDetails fills the
			// fields again as the user types.
			if (fieldName.startsWith("userCitizenCode")) {
				App.userCitizenCode = "";
			} else if (fieldName.startsWith("weakUserCitizenCode")) {
				App.weakUserCitizenCode = "";
			} else if (fieldName.startsWith("userId")) {
				App.userId = "";
			} else if (fieldName.startsWith("weakUserId")) {
				App.weakUserId = "";
			} else if (fieldName.startsWith("userPassword")) {
				App.userPassword = ""; // reset password
			}

			mValidationErrorTypeLabel = _metadata.getTextBoxErrorTypeLable();
			if (mValidationErrorTypeLabel) {
				mErrorLebelId = _metadata.getTextBoxErrorLabelId();
				mErrorMessage = _metadata.getValidationErrorMessage();
			}

			mRegexCondition = _metadata.getRegexCondition();

			final EditText view = (EditText) getControl();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				view.setLayerType(View.LAYER_TYPE_SOFTWARE,
						view.getPaint());
			}

			// lastUsedColor records the colour currently applied so an "Enabled" change can
			// restore it after the text was greyed out.
			lastUsedColor = _metadata.getForegroundColor();
			view.setTextColor(_metadata.getForegroundColor());

			view.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				// Reassigned on every focus change; the listener is attached only to this view, so
				// it always holds this EditText.
				private EditText focusedView;

				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					focusedView = (EditText) view;
					if (!hasFocus) {
						/******* raising the value change event on losing focus **************/
						try {
							// A "ValueChange" event is created and BindingManager.raiseEvents is
							// called only when metadata marks event 8 as critical and the text
							// changed since the last sync; clearing isValueChanged first stops a
							// second focus loss from raising the same change again.
							if (_metadata != null && _metadata.isCriticalEvent(8) && isValueChanged) {
								isValueChanged = false;
								Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
								ev.setProperty("TX", _metadata.getAttribute("VLB"));
								Session.isShowProgress = getMetadata().isShowProgressBar();
								BindingManager.raiseEvents();
							}
							// hide keyboard
							InputMethodManager imm = (InputMethodManager) focusedView.getContext()
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

						} catch (Exception e) {
							e.printStackTrace();
						}

						/****************************** min+max validation *****************/
						try {
							// The focus-loss check runs only when the text differs from the one
							// captured in changed when focus was gained, and while
							// shoulCheckMinMax is true, which the clear-button tap turns off while
							// it removes focus.
							currentEditTextValue = focusedView.getText().toString();

							if (currentEditTextValue != null
									&& changed.equals(((EditText) view).getText().toString()) == false
									&& shoulCheckMinMax == true) {
								// Any single failure marks the box invalid: length below the
								// minimum or above the maximum (a bound of -1 is ignored), a regex
								// mismatch from checkCondition, or a bad check digit from checkId;
								// for example a minimum of 3 with text "ab" fails.
								if ((minLengthValidation != -1 && currentEditTextValue
										.length() < minLengthValidation)
										|| (maxLengthValidation != -1 && currentEditTextValue
												.length() > maxLengthValidation) || checkCondition(currentEditTextValue) || checkId(currentEditTextValue)) {
									mIsValid = false;
									if (!mValidationErrorTypeLabel) {
										showValidationError();
									} else {
										showValidationLabel(view);
									}
								} else {

									// add leading zeroes in case of ID box type
									if (_metadata.getTextBoxType() == 11) {
										if (currentEditTextValue.length() < 9) {
											while (currentEditTextValue.length() < 9) {
												currentEditTextValue = "0" + currentEditTextValue;
											}

											focusedView.setText(currentEditTextValue);

										}
									}

									// removing errorLabelText
									if (TextUtils.isEmpty(mErrorLebelId) == false) {
										ComponentState label = Session
												.getInstance().getStateById(mErrorLebelId);
										IdeoTextView tv = (IdeoTextView) ((LabelBinder) ((ControlState) label).getTag()).getControl();
										tv.setText("");
									}

									mIsValid = true;

									// setting view color focus state
									if (mValidationErrorTypeLabel)
										clearValidation(view);
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else{
						// Gaining focus records the current text in changed as the baseline for
						// the focus-loss check and registers this view as
						// ActivityBase.currentFocusedView.
						ActivityBase.currentFocusedView = view;
						changed = ((EditText) view).getText().toString();

						// Keyboard type 2 leaves the soft keyboard closed; every other type asks
						// for it.
						if (_metadata.getTextBoxKeyboardType() != 2) {
							try {
								InputMethodManager imm = (InputMethodManager) getControl()
										.getContext().getSystemService(
												Context.INPUT_METHOD_SERVICE);
								imm.showSoftInput(focusedView,
										InputMethodManager.SHOW_IMPLICIT);
							} catch (Exception eee) {
								eee.printStackTrace();
							}
						}
					}
				}
			});

			// This first TextWatcher runs on every edit, including the setText calls made by
			// initTextBox and by property updates.
			view.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					try {

						// The presence_offline drawable serves as a clear button on the right,
						// shown only when there is text and the view is enabled; the touch
						// listener below tests taps against the same icon width.
						Drawable x = _context.getResources().getDrawable(
								android.R.drawable.presence_offline);
						x.setBounds(0, 0, x.getIntrinsicWidth(),
								x.getIntrinsicHeight());
						((EditText) getControl()).setCompoundDrawables(null,
								null, s.toString().length() == 0
										|| !((EditText) getControl())
												.isEnabled() ? null : x, null);

						isValueChanged = false;

						currentEditTextValue = s.toString();

						// Comparing with "VLB" instead of the previous text means that retyping
						// the stored value leaves isValueChanged false.
						String currentKnownValue = _metadata
								.getAttribute("VLB");
						if (currentEditTextValue.equals(currentKnownValue) == false) {
							isValueChanged = true;
						} else {
							isValueChanged = false;
						}
						checkLoginButtonDetails(currentEditTextValue);

						// No event is made while metadata is suspended; the write to "VLB" is
						// bracketed by setSuspended(true) and setSuspended(false), the same
						// pattern the clear button and clearTextBox use, and isValueChanged stays
						// true so focus loss still raises the change.
						if (!_metadata.isSuspended() && isValueChanged) {
							_metadata.setSuspended(true);
							_metadata.setAttribute("VLB", currentEditTextValue);
							_metadata.setSuspended(false);
							Event ev = BindingManager.createEvent(_metadata,
									"ValueChange", true);
							ev.setProperty("TX", _metadata.getAttribute("VLB"));
						}
						// Re-evaluates the enable-button link with the new text; does nothing when
						// no enablebutton_ token was given, because the list is then null.
						checkBindedTextBoxes(bindIdListToEnable,
								currentEditTextValue);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			/********************************************/
			if (getMetadata().getButtonCommand() != null &&
					getMetadata().getButtonCommand().trim().length() > 0) {
				final String[] commandTokens = Util.split(getMetadata().getButtonCommand(), "@CMD@");
				for (int j=0;j<commandTokens.length;j++) {
					final String txtCommand = commandTokens[j];
					// filter_<id> filters the adapter of that VerticalTablePanelBinder with the
					// current text on each keystroke; an id with no state throws here, and the
					// constructor's catch then skips all remaining setup, initTextBox included.
					if (txtCommand.toLowerCase().startsWith("filter_")) {
						String str = txtCommand.split("_")[1];
						ComponentState meta = Session.getInstance().getStateById(str);
						final VerticalTablePanelBinder vsp = (VerticalTablePanelBinder)meta.getTag();
						view.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s, int start,
									int before, int count) {
								vsp.getAdapter().getFilter().filter(s);
							}

							@Override
							public void beforeTextChanged(CharSequence s, int start,
									int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});
					}

					// copyvaluetoothertextbox_ pushes this box's text into every listed box after
					// each edit, once initialization has finished.
					if (txtCommand.toLowerCase().startsWith("copyvaluetoothertextbox_")) {
						bindIdListToCopy = Util.split(txtCommand.split("_")[1], "#");
						if (bindIdListToCopy.length > 0) {

							view.addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s, int start,
										int before, int count) {
								}

								@Override
								public void beforeTextChanged(CharSequence s, int start,
										int count, int after) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									try {
										// Each target's canCopyValue is off while its text is set,
										// so the target's own copy watcher skips and two boxes
										// that copy to each other do not loop.
										if (canCopyValue == true && finishedInitialization == true) {
											for (int j = 0; j < bindIdListToCopy.length; j++) {
												ComponentState meta = Session.getInstance().getStateById(bindIdListToCopy[j]);
												TextBoxBinder tbb = (TextBoxBinder) meta.getTag();
												tbb.canCopyValue = false;
												EditText et = ((EditText) tbb
														.getControl());
												et.setText(view.getText());
												tbb.canCopyValue = true;

											}
										}

									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							});
						}
					} else if (txtCommand.toLowerCase().startsWith("clearonedit_") || txtCommand.toLowerCase().startsWith("clearoneditsavevalue_")) {

						final String[] idListToClear = Util.split(txtCommand.split("_")[1], "#");
						bindIdListToClear = idListToClear;
						clearBindedTBWatcher = new TextWatcher() {
							// valueBefore is captured in beforeTextChanged, so a change that
							// leaves the text the same, such as setText with equal content, clears
							// nothing.
							String valueBefore = "";

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
								valueBefore = view.getText().toString();
							}

							@Override
							public void afterTextChanged(Editable s) {

								try {
									// With the savevalue variant this box's own id is passed on as
									// the id to ignore; otherwise clearOnEditIgnoreId is passed,
									// which clearBindedTextBoxes on another box may have stored on
									// this one.
									String ignoreId = "";
									if (txtCommand.toLowerCase().startsWith("clearoneditsavevalue_")) {
										ignoreId = _metadata.getId();
									}

									if (ignoreId.length() == 0) {
										ignoreId = clearOnEditIgnoreId;
									}

									if (finishedInitialization == true && !valueBefore.equals(view.getText().toString())) {

										// skip clearing when the change comes from a property update
										boolean check = false;

										// Changes applied by handlePropertyChangedInternal, which
										// handlePropertyChanged posts for server-side updates, are
										// recognised by scanning the current stack for that method
										// name, so only user edits clear the linked boxes;
										// renaming that method disables this guard without any
										// error.
										StackTraceElement[] stack = Thread
												.currentThread()
												.getStackTrace();
										for (int i = 0; i < stack.length; i++) {
											if (stack[i]
													.getMethodName()
													.startsWith(
															"handlePropertyChangedInternal")) {
												check = true;
												break;
											}
										}

										if (check == false) {
											clearBindedTextBoxes(_metadata,
													idListToClear,
													ignoreId,
													txtCommand.toLowerCase()
															.startsWith(
																	"clearoneditsavevalue_"));
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						};
						view.addTextChangedListener(clearBindedTBWatcher);
						/************************ add support for enable command **************************/
					} else if (txtCommand.toLowerCase().startsWith("enablebutton_")) {
						// The first id is the button and the rest are fields that must all be
						// filled; checking now uses currentEditTextValue, still "" because
						// initTextBox has not run, so the button starts disabled until a later
						// edit re-checks it.
						bindIdListToEnable = Util.split(txtCommand.split("_")[1], "#");

						/************ now check current values in all the binded textboxes **************/
						checkBindedTextBoxes(bindIdListToEnable, currentEditTextValue);

					} else if (txtCommand.toLowerCase().startsWith("toggleontexttyped_")) {
						// toggleontexttyped_ clears every listed check box that has a binder as
						// soon as the text is non-empty; ids without a state or binder are
						// skipped.
						bindedCheckBoxIdList = Util.split(txtCommand.split("_")[1], "#");

						view.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							}

							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								try {
									if (s.toString().length() > 0) {

										for (int i = 0; i < bindedCheckBoxIdList.length; i++) {
											ComponentState meta = Session.getInstance().getStateById(bindedCheckBoxIdList[i]);
											if (meta != null && meta.getTag() != null) {
												((CheckBoxBinder) meta.getTag()).clearCheck();
											}

										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					}

				}
			}
			// initTextBox runs after the listeners above are registered, so the text it sets
			// already passes through them.
			initTextBox();

			((EditText) getControl()).setCursorVisible(true);

			/************ add on touch listener for clear button ******************/
			final Drawable x = _context.getResources().getDrawable(
					android.R.drawable.presence_offline);
			x.setBounds(0, 0, x.getIntrinsicWidth(), x.getIntrinsicHeight());

			view.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					try {
						// A press counts as a tap on the clear icon when the view has text and x
						// lies within one icon width of the right padding edge; e.g. width 300,
						// right padding 10 and a 40-pixel icon accept x above 250.
						if (event.getAction() == MotionEvent.ACTION_DOWN
								&& view.getText()
										.length() > 0
								&& event.getX() > view
										.getWidth()
										- view.getPaddingRight()
										- x.getIntrinsicWidth()) {

							// "VLB" is emptied before setText(""), so the first TextWatcher sees
							// text equal to "VLB" and marks nothing as changed; the event is
							// created here explicitly instead.
							_metadata.setSuspended(true);
							_metadata.setAttribute("VLB", "");
							_metadata.setSuspended(false);
							view.setText("");

							Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
							ev.setProperty("TX", _metadata.getAttribute("VLB"));

							/************ now update the buttons bound to this textbox **************/
							checkBindedTextBoxes(bindIdListToEnable, currentEditTextValue);
							view.setCompoundDrawables(null, null, null, null);

							// skip min/max validation while removing the focus
							shoulCheckMinMax = false;
							ActivityBase.removeFocusFromAll();
							shoulCheckMinMax = true;

							updateEditTextGravity("", view);

							/** error label indication **/
							mValidationState = false;
							checkLogic();

							// Returning true consumes the press, so the tap does not also move the
							// cursor into the view.
							return true;
						}
						// All other touches return false so the EditText handles them normally.
						if (view.getCompoundDrawables()[2] == null) {
							return false;
						}

						if (event.getAction() != MotionEvent.ACTION_UP) {
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});

			printGravityData();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		finishedInitialization = true;

	}

	/**
	 * Shrinks the hint font size, starting from the metadata font size, until the hint
	 * fits into the text box width (including the side paddings and 10 more pixels).
	 */
	int hintFontSize = 0;
	float fontSize;
	/**
	 * The size starts at the metadata font size, or 0 when that is -1, in which case the loop
	 * never runs and setFontSizeOnView falls back to fontSize; each step converts sp to pixels and
	 * measures the hint again. E.g. width 200, paddings 20 and a hint 190 pixels wide gives 200 <
	 * 220, so the size drops one step at a time until hint plus paddings plus 10 fits or the size
	 * reaches 1; a width of 0 or less skips the shrinking.
	 */
	public void getMaximumHintFontSize() {
		String hint = getHint();
    	
		String textString;
		Font font = _metadata.getFont();
		final int baseSize = font.getSize();
		this.hintFontSize = baseSize == -1 ? 0 : baseSize;
		int viewWidth = _metadata.getWidth();
		
		Rect mTextBounds = new Rect();
		Paint mTextPaint = new Paint();
		mTextPaint.setTypeface(App.font);
		mTextPaint.setTextSize(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 
					this.hintFontSize, ActivityBase.getInstance().getResources().getDisplayMetrics()));			
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		
		textString = hint;
		mTextPaint.getTextBounds(textString, 0, textString.length(), mTextBounds);
    	int sidePadding = getControl().getPaddingLeft() + getControl().getPaddingRight();
		while (this.hintFontSize > 1 && viewWidth > 0 && viewWidth < mTextBounds.width() + sidePadding + 10){
	    	this.hintFontSize--;
			mTextPaint.setTextSize(
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 
							this.hintFontSize, ActivityBase.getInstance().getResources().getDisplayMetrics()));
			mTextPaint.getTextBounds(textString, 0, textString.length(), mTextBounds);
		}
		
		// The size is applied to the view at once; during initTextBox this happens before fontSize
		// is read from metadata, and initTextBox sets the regular size itself afterwards.
		EditText view = (EditText)getControl();
		setFontSizeOnView(view, view.getText().toString());
	}

	public String getHint() {
		// The hint comes from the "IMHINT" attribute and is "" when absent, so the measuring code
		// never sees null.
		String hint = _metadata.getAttribute("IMHINT", "");
    	return hint;
	}

	/**
	 * Public so the copy watcher of another box can switch it off on this box while writing into
	 * it.
	 */
	public boolean canCopyValue = true;
	/**
	 * Id lists parsed from command tokens; each stays null unless its token was present, and a
	 * null enable list makes checkBindedTextBoxes do nothing.
	 */
	private String[] bindIdListToEnable = null;
	private String[] bindIdListToClear = null;
	private String[] bindIdListToCopy = null;
	private String[] bindedCheckBoxIdList = null;
	/**
	 * Last text seen by the first TextWatcher; it is "" until the first edit or setText.
	 */
	private String currentEditTextValue = "";
	/**
	 * Set at the end of the constructor; the copy and clear watchers ignore every change made
	 * before then.
	 */
	public boolean finishedInitialization = false;
	/**
	 * Applies metadata to the view; it runs from the constructor and again from
	 * handlePropertyChangedInternal when the value starts with "IMSERVEREVENT_", and each call
	 * adds its own TextWatchers to the view.
	 */
	private void initTextBox() {
		try {
			final EditText view = (EditText)getControl();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				view.setEllipsize(TextUtils.TruncateAt.END);
			}
			// Editable only when enabled and not read-only; a view left disabled also gets grey
			// text just below.
			view.setEnabled(_metadata.isEnabled() && !_metadata.isReadOnly() ? true : false);
			view.setHint(getHint());
			
			// obtain maximum hint font size
			getMaximumHintFontSize();
			
			view.setHintTextColor(Color.LTGRAY);
			view.setMaxLines(1);
			if (!view.isEnabled()) {
				view.setTextColor(Color.LTGRAY);

			}
			String txtCommand = _metadata.getPanelCommand();
			Logger.log("txtCommand()->" + txtCommand);
			
			// A panel command starting with "DISABLE" locks the view even when metadata marks it
			// enabled; the same lock is applied again after layout.
			if (!_metadata.isEnabled() || txtCommand.startsWith("DISABLE")) {
				view.setEnabled(false);
				view.setClickable(false);
				view.setFocusable(false);
				view.setFocusableInTouchMode(false);
				
			}

			if (_metadata.isEnabled() && !_metadata.isReadOnly()) {

				// The metadata action decides the keyboard's action key, and the listener below
				// handles that key.
				view.setImeOptions(_metadata.getTextBoxAction());
				
				view.setOnEditorActionListener(new TextView.OnEditorActionListener(){
					@Override
					public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
						try {
							// With no next id (-1) the action removes focus, hides the keyboard
							// and consumes the event.
							if(_metadata.getNextFocusableId() == -1){
								ActivityBase.removeFocusFromAll();
								InputMethodManager imm = (InputMethodManager) textView.getContext()
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
								return true;
							}
							ComponentState nextFocusableComponentState = Session.getInstance().getStateByTabIndex(null, _metadata.getNextFocusableId());
							// Pickers are opened by dispatching a synthetic press at (0,0) and a
							// release 150 ms later straight to the picker's view, as a tap would;
							// clearing focus first lets this box's focus-loss validation and event
							// run before the picker opens.
							if (nextFocusableComponentState != null && 
									(nextFocusableComponentState.getTag() instanceof DatePickerBinder ||
											nextFocusableComponentState.getTag() instanceof TimePickerBinder ||
											nextFocusableComponentState.getTag() instanceof ListPickerBinder)) {
								textView.clearFocus();
								ActivityBase.removeFocusFromAll();
								// simulate a tap on the next picker
								long downTime = SystemClock.uptimeMillis();
								long eventTime = SystemClock.uptimeMillis() + 100;
								float x = 0.0f;
								float y = 0.0f;
								int metaState = 0;
								MotionEvent me1 = MotionEvent.obtain(
										downTime, 
										eventTime, 
										MotionEvent.ACTION_DOWN, 
										x,
										y, 
										metaState
										);
								MotionEvent meUp;
								if (nextFocusableComponentState.getTag() instanceof DatePickerBinder) {
									((DatePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me1);
									
									meUp = MotionEvent.obtain(
											downTime + 150, 
											eventTime + 150, 
											MotionEvent.ACTION_UP, 
											x,
											y, 
											metaState
											);
									((DatePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
								}

								if (nextFocusableComponentState.getTag() instanceof TimePickerBinder) {
									((TimePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me1);
									meUp = MotionEvent.obtain(
											downTime + 150, 
											eventTime + 150, 
											MotionEvent.ACTION_UP, 
											x,
											y, 
											metaState
											);
									((TimePickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
								}
								
								if (nextFocusableComponentState.getTag() instanceof ListPickerBinder) {
									((ListPickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me1);
									meUp = MotionEvent.obtain(
											downTime + 150, 
											eventTime + 150, 
											MotionEvent.ACTION_UP, 
											x,
											y, 
											metaState
											);
									((ListPickerBinder)nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
								}
								return true;
							}
							
							// A state whose toString starts with "<B " is treated as a button: its
							// onClick runs if its view is enabled, instead of moving focus.
							if(nextFocusableComponentState != null && nextFocusableComponentState.toString().startsWith("<B ")){
								textView.clearFocus();
								ActivityBase.removeFocusFromAll();
								if(((ControlBinder)nextFocusableComponentState.getTag()).getControl().isEnabled()){
									((IClickListener)nextFocusableComponentState.getTag()).onClick();
								}
								return true;
							}
							// With no state or binder for the next id, false leaves the action to
							// the default handling.
							if(nextFocusableComponentState == null ||
									nextFocusableComponentState.getTag() == null)
								return false;
							
							// Otherwise focus moves to the next control, which is clicked and
							// given the soft keyboard.
							View nextView = ((ControlBinder)nextFocusableComponentState.getTag()).getControl();
							if(nextView != null){
								textView.clearFocus();
								nextView.requestFocus();
								nextView.performClick();
	
								InputMethodManager imm = (InputMethodManager) nextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.showSoftInput(nextView, 0);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						return false;
					}
				});
				
			} else {
				view.setFocusable(false);
			}
			setPassword(view);;
			
			/*********** select all text on focus ************/
			if(_metadata.isSelectAllOnFocus()){
				view.setSelectAllOnFocus(true);
				Logger.log(" initTextBox()- >setSelectAllOnFocus(true);");
			}
			/*********************************************/

			minLengthValidation = _metadata.getTextBoxMinLength();
			maxLengthValidation = _metadata.getTextBoxMaxLength();

			// In label mode a length filter enforces the maximum at once; setTextBoxValidations
			// may later replace the whole filter array.
			if (mValidationErrorTypeLabel) {
				view.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLengthValidation) });
			}

			// Metadata keeps the allowed characters Base64 encoded; a null value leaves
			// VALID_CHARACTERS null.
			VALID_CHARACTERS = _metadata.getTextBoxValidCharsArray();

			if (VALID_CHARACTERS != null) {
				VALID_CHARACTERS = new String(Base64.decode(VALID_CHARACTERS), "UTF-8");
			}
			

			Logger.log("VALID_CHARACTERS==>" + VALID_CHARACTERS);

			minLengthMessage = _metadata.getTextBoxErrorMessage();

			// Without a metadata message the text is built from two string resources around the
			// minimum, e.g. a minimum of 3 gives "<first part> 3 <second part>".
			if (minLengthMessage == null || minLengthMessage.equals("")) {
				minLengthMessage = getControl().getContext().getText(R.string.min_validation_first_part).toString();
				minLengthMessage = minLengthMessage + " " + minLengthValidation + " ";
				minLengthMessage = minLengthMessage
						+ getControl().getContext().getText(R.string.min_validation_second_part).toString();
			}

			int width = _metadata.getWidth();
			int height = _metadata.getHeight();
			int x = _metadata.getLeft();
			int y = _metadata.getTop();
			String text = _metadata.getValue();
			Logger.log("TextBoxBinder==>text=" + (_metadata.isPassword() ? "***" : text));
			// A "_DELETEME_" prefix means show nothing; values starting with "IMSERVEREVENT_" are
			// never put into the view.
			if (text.startsWith("_DELETEME_")) {
				text = "";
			}
			if (!text.startsWith("IMSERVEREVENT_")) {
				view.setText(text);
				// mValidationState starts true only when non-empty text is shown.
				if (text.length() > 0)
					mValidationState = true;
			}

			/*************** View color/background **********************************/
			// setting view background color and gravity
			try {
				
				int align;
				// Tablets always use alignment 4 and phones the metadata alignment; gravity is set
				// here with an empty text sample and again below with the shown text, or the
				// metadata hint when empty.
				if(ActivityBase.isForTablet()){
					align=4;
				} else {
					align = _metadata.getTextAlignment();
				}
				view.setGravity(HebrewSupporter.getComponentAlignment(align, "") | Gravity.CENTER_VERTICAL);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Label mode drops the framed background; otherwise the platform editbox background is
			// used.
			if (mValidationErrorTypeLabel) {
				view.setBackgroundResource(0);
			} else
				view.setBackgroundResource(android.R.drawable.editbox_background);

			// Size and position come from metadata as AbsoluteLayout parameters, left and top
			// being x and y.
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));

			if (txtCommand.startsWith("DISABLE")) {
				view.setEnabled(false);
				view.setClickable(false);
				view.setFocusable(false);
				view.setFocusableInTouchMode(false);
			}

			/**************************/
			if (view.getText().length() > 0) {
				try {
					int align;
					if(ActivityBase.isForTablet()){
						align=4;
					} else {
						align = _metadata.getTextAlignment();
					}
					view.setGravity(HebrewSupporter.getComponentAlignment(align, view.getText().toString())
							| Gravity.CENTER_VERTICAL);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					int align;
					if(ActivityBase.isForTablet()){
						align=4;
					} else {
						align = _metadata.getTextAlignment();
					}
					view.setGravity(HebrewSupporter.getComponentAlignment(align, _metadata.getHint())
							| Gravity.CENTER_VERTICAL);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			/********/
			if (_metadata.isEnabled() && !_metadata.isReadOnly()) {
				setTextBoxValidations(view);
			}
			/********/

			// setting view font attributes
			Font font = _metadata.getFont();
			// A font size of -1 falls back to half the height, e.g. a height of 40 gives 20 sp.
			fontSize = font.getSize();
			if (fontSize == -1)
				fontSize = height / 2;

			view.setTypeface(App.font);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

			// Emptying the box re-runs the gravity so alignment follows the hint, and every
			// keystroke switches between the hint size and the regular size.
			view.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
					if (s.toString().length() == 0) {
						updateEditTextGravity(s.toString(), view);

					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					setFontSizeOnView(view, s.toString());

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*** empty text uses the hint font size, otherwise the regular font size ***/
	public void setFontSizeOnView(EditText view, String txt) {
		if(txt.length()==0){
			// A hintFontSize of 0 means no hint size was computed, so the regular size is used for
			// the empty box too.
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.hintFontSize != 0 ? this.hintFontSize : this.fontSize);
		}else{
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontSize);
		}
	}

	/**
	 * The first matching type branch sets the input type, a NumberKeyListener whose accepted
	 * characters limit typing and, for some types, a filter or validation watcher; any other type
	 * gets plain text input with suggestions off. Only the Base64-to-UTF-8 decoding can throw out
	 * of here.
	 */
	private void setTextBoxValidations(final EditText view) throws UnsupportedEncodingException {
		
		// Without a max-length message the maximum is a hard filter that replaces any label-mode
		// filter; with a message the watcher below empties the whole box and shows a centred toast
		// once the length exceeds it, e.g. maximum 5 and a paste making 6 characters leave an
		// empty box.
		if (maxLengthValidation > 0 && Util.isNullOrEmpty(_metadata.getTextBoxMaxLenMsg())) {

	    	InputFilter[] inf = new InputFilter[1];

	    	inf[0] = new InputFilter.LengthFilter(maxLengthValidation);

	        view.setFilters(inf);

	    }
		if (!Util.isNullOrEmpty(_metadata.getTextBoxMaxLenMsg())){
			
			   view.addTextChangedListener(new  TextWatcher() {
			    public void afterTextChanged(Editable s) {

						try {

							if (s.length() > maxLengthValidation){
								view.setText("");
								Toast toast = Toast.makeText(_context, _metadata.getTextBoxMaxLenMsg(), Toast.LENGTH_SHORT);
					    		
					            toast.setGravity(Gravity.CENTER, 0, 0);
					            toast.show();
								
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
			    }
			   public void  beforeTextChanged(CharSequence s, int start, int count, int after){

			   }
			   public void  onTextChanged(CharSequence s, int start, int before, int count) { }
			  }
			);}
		/***********************************************/
		if (_metadata.getTextBoxType() == 4) {
			
			// Type 4 (email) scrolls horizontally, accepts only EMAIL_CHARACTERS and recolours the
			// text after each change and once now for the initial text.
			view.setHorizontallyScrolling(true);
			view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | getPasswordInputType());
			view.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | getPasswordInputType();
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] chars = TextBoxBinder.EMAIL_CHARACTERS.toCharArray();
					return chars;
				}
			});
			view.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
					try {
						String str = s.toString();
						validateViewEmail(str, view);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
			});
			validateViewEmail(view.getText().toString(), view);

		} else if (_metadata.getTextBoxType() == 9) {
			// Type 9 accepts digits only; the text colour turns normal only at length 5 or 7 (see
			// isZipCodeValid).
			view.setInputType(InputType.TYPE_CLASS_NUMBER | getNumberPasswordInputType());
			view.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_NUMBER | getNumberPasswordInputType();
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] chars = TextBoxBinder.DIGITS_CHARACTERS.toCharArray();
					return chars;
				}
			});
			view.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
					try {
						String str = s.toString();
						validateViewZipCode(str, view);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
			});
			validateViewZipCode(view.getText().toString(), view);
		} else if (_metadata.getTextBoxType() == 10) {
			// Type 10 accepts digits only and is checked against the area codes below.
			view.setInputType(InputType.TYPE_CLASS_NUMBER | getNumberPasswordInputType());
			view.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_NUMBER | getNumberPasswordInputType();
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] chars = TextBoxBinder.DIGITS_CHARACTERS.toCharArray();
					return chars;
				}

				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					try {
						// Only the last inserted character is tested; an empty source, as on
						// deletion, throws on index -1 and the catch returns the source unchanged,
						// so deletions go through.
						char last = source.toString().toCharArray()[source.toString().length() - 1];
						if (maxLengthValidation > 0 && dest.toString().length() > maxLengthValidation) {
							source = "";
						} else if (DIGITS_CHARACTERS.indexOf(last) < 0) {
							source = "";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return source;
				}
			});

			// Area codes share the metadata field used for valid characters, Base64 encoded and
			// comma separated, e.g. "03,050"; with no codes the number is not validated at all.
			String areaCodes = _metadata.getTextBoxValidCharsArray();

			if (areaCodes != null) {
				areaCodes = new String(Base64.decode(areaCodes), "UTF-8");
			}
			final String[] areaCodesArray = areaCodes != null ? areaCodes.split(",") : new String[0];

			if (areaCodesArray.length > 0) {
				view.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {
						try {
							String str = s.toString();
							// After recolouring, checkForValidation reads the colour back into
							// isValid, and an invalid number passes "" so the linked button stays
							// disabled.
							validateViewPhoneNumber(str, areaCodesArray, view);
							boolean passValidation = checkForValidation(view);
							checkBindedTextBoxes(bindIdListToEnable,
									view.getText().toString(),
									passValidation);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});

				validateViewPhoneNumber(view.getText().toString(), areaCodesArray, view);
				boolean passValidation = checkForValidation(view);
				checkBindedTextBoxes(bindIdListToEnable, view.getText().toString(), passValidation);
			}

		} else if (_metadata.getTextBoxType() == 21 && VALID_CHARACTERS != null) {
			// Type 21 limits typing to the decoded VALID_CHARACTERS from metadata.
			view.setInputType(InputType.TYPE_CLASS_TEXT
					| getPasswordInputType());

			view.setKeyListener(new NumberKeyListener() {

				@Override
				public int getInputType() {
					// When every allowed character is a digit the numeric keyboard is requested;
					// isNumeric also returns true for an empty set.
					return isNumeric(VALID_CHARACTERS) ? InputType.TYPE_CLASS_NUMBER | getNumberPasswordInputType()
							: InputType.TYPE_CLASS_TEXT | getPasswordInputType();
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] chars = VALID_CHARACTERS.toCharArray();
					return chars;
				}

				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					try {
						// Same handling as type 10, checked against VALID_CHARACTERS instead of
						// the digits.
						char last = source.toString().toCharArray()[source.toString().length() - 1];
						if (maxLengthValidation > 0 && dest.toString().length() > maxLengthValidation) {
							source = "";
						} else if (VALID_CHARACTERS.indexOf(last) < 0) {
							source = "";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return source;
				}
			});
		} else if (_metadata.getTextBoxType() == 1 || _metadata
				.getTextBoxType() == 11 || _metadata.getTextBoxType() == 22) {
			// Types 1, 11 and 22 accept digits only.
			view.setInputType(InputType.TYPE_CLASS_NUMBER
					| getNumberPasswordInputType());
			view.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_NUMBER
							| getNumberPasswordInputType();
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] chars = TextBoxBinder.DIGITS_CHARACTERS.toCharArray();
					return chars;
				}

				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					try {
						// Input stops once the content is at or over the maximum; the whole
						// inserted text must be a run inside "1234567890", so a typed "7" or a
						// pasted "123" passes while a pasted "135" or "21" does not, and an empty
						// source matches at index 0, so deletions pass.
						if (maxLengthValidation > 0 && dest.toString().length() >= maxLengthValidation) {
							source = "";
						} else if (DIGITS_CHARACTERS.indexOf(source.toString()) < 0) {
							source = "";
						} 
						// box ID number type cannot start with 0
						else if (_metadata
								.getTextBoxType() == 22 && dstart == 0 && source.length() > 0 && source.charAt(0) == '0') {
							source = "";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return source;
				}
			});

		} else if (_metadata.getTextBoxType() == 7) {
			// Type 7 takes a decimal number on the phone keyboard with NUMBERS_CHARACTERS.
			view.setInputType(InputType.TYPE_CLASS_PHONE | getPasswordInputType());
			view.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_PHONE | getPasswordInputType();
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] chars = TextBoxBinder.NUMBERS_CHARACTERS.toCharArray();
					return chars;
				}

				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					// A dot is refused as the first character or when a dot already sits past
					// index 0, and any input is refused once two digits follow the dot: with
					// "12.3" the dot is at 2 and 4-2 is not above 2, so "4" is accepted, but with
					// "12.34" 5-2=3 > 2 blocks further input anywhere in the box.
					final int idx = dest.toString().indexOf(".");
					if (source.equals(".") && dest.toString().length() == 0) {
						source = "";
					} else if (source.equals(".") && idx > 0) {
						source = "";
					} else if (idx > 0 && dest.toString().length() - 2 > idx) {
						source = "";
					}
					return source;
				}
			});
		} else if (_metadata.getTextBoxType() == 6) {
			view.setInputType(InputType.TYPE_CLASS_TEXT
					| getPasswordInputType());
			view.setKeyListener(new NumberKeyListener() {

				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_TEXT
							| getPasswordInputType();
				}
				@Override
				protected char[] getAcceptedChars() {
					// Type 6 allows only Latin letters, digits, dot and space.
					char[] chars = TextBoxBinder.NO_HEBREW_CHARACTERS.toCharArray();
					return chars;
				}
			});
		} else if (_metadata.getTextBoxType() == 5) {
			view.setInputType(InputType.TYPE_CLASS_TEXT | getPasswordInputType());
			view.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_TEXT | getPasswordInputType();
				}

				@Override
				protected char[] getAcceptedChars() {
					// Type 5 allows only the Hebrew letters, dash and space in HEBREW_CHARACTERS.
					char[] chars = TextBoxBinder.HEBREW_CHARACTERS.toCharArray();
					return chars;
				}
			});

		} else {

			// Types not listed above get plain text input with the password and no-suggestions
			// flags.
			view.setInputType(InputType.TYPE_CLASS_TEXT
					| getPasswordInputType());

		}
	}

	/**
	 * Validity is read back from the text colour: pure red (0xffff0000), as set by the
	 * validateView methods, means invalid; the result goes into the isValid field, which
	 * checkBindedTextBoxes reads on other boxes.
	 */
	private boolean checkForValidation(EditText view) {

		boolean res = true;
		res = view.getCurrentTextColor() != 0xffff0000?true:false;
		isValid = res;

		return isValid;
	}

	/**
	 * Red for an invalid number, the metadata foreground colour otherwise; lastUsedColor follows
	 * so an "Enabled" change restores the same colour.
	 */
	private void validateViewPhoneNumber(String str, String[] areaCodesArray, EditText view) {
		boolean isValid = isPhoneNumberValid(areaCodesArray, str);
		if (!isValid) {
			view.setTextColor(0xffff0000);
			lastUsedColor = 0xffff0000;
		} else {
			view.setTextColor(_metadata.getForegroundColor());
			lastUsedColor = _metadata.getForegroundColor();
		}
	}

	/**
	 * Same colouring as for phone numbers, judged by isZipCodeValid.
	 */
	private void validateViewZipCode(String str, EditText view) {
		boolean isValid = isZipCodeValid(str);
		if (!isValid) {
			view.setTextColor(0xffff0000);
			lastUsedColor = 0xffff0000;
		} else {
			view.setTextColor(_metadata.getForegroundColor());
			lastUsedColor = _metadata.getForegroundColor();
		}
	}

	/**
	 * Same colouring, judged by isEmailValid.
	 */
	private void validateViewEmail(String str, EditText view) {
		boolean isValid = isEmailValid(str);
		if (!isValid) {
			view.setTextColor(0xffff0000);
			lastUsedColor = 0xffff0000;
		} else {
			view.setTextColor(_metadata.getForegroundColor());
			lastUsedColor = _metadata.getForegroundColor();
		}

	}

	public int getPasswordInputType() {
		boolean isPassword = _metadata.isPassword();
		// Suggestions are always off; password boxes add the text password variation to the class
		// chosen by the caller.
		return isPassword ? InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD
				: InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	private int getNumberPasswordInputType() {
		// Number-class counterpart of getPasswordInputType; 0 adds no flag for ordinary boxes.
		return _metadata.isPassword() ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0;
	}

	private void setPassword(EditText viewEditText) {

		if (_metadata.isPassword()) {
			// Masks the shown characters for password boxes, independently of the input type
			// flags.
			viewEditText.setTransformationMethod(new PasswordTransformationMethod());
		}
		
	}

	/**
	 * Walks up the parent chain recursively until an ancestor with parentId is found; the starting
	 * state itself is never compared, and null comes back once the root is passed without a match.
	 */
	private ControlState getParent(ControlState metadata, String parentId) {

		ControlState parent = (ControlState) metadata.getParent();

		if (parent != null) {

			if (!parent.getId().equals(parentId)) {

				parent = getParent(parent, parentId);
			}

		} else {

			parent = null;
		}

		return parent;
	}

	/**
	 * Field name from metadata, trimmed; only its prefix is compared, so "userIdExtra" counts as
	 * "userId".
	 */
	private String fieldName;

	/**
	 * Shows minLengthMessage in a modal dialog whichever test failed; the text is 18 dip with
	 * alignment 5 passed through HebrewSupporter, and OK only dismisses it.
	 */
	public void showValidationError() {
		FrameLayout fl = new FrameLayout(getControl().getContext());
		IdeoTextView tv = new IdeoTextView(getControl().getContext());
		tv.setText(minLengthMessage);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		tv.setPadding(5, 5, 5, 5);
		try {
			tv.setGravity(HebrewSupporter.getComponentAlignment(ComponentState.getAlignment(5),
					minLengthMessage));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		fl.addView(tv);

		AlertDialog.Builder alert = new AlertDialog.Builder(getControl().getContext());
		alert.setView(fl);
		alert.setPositiveButton(R.string.ok, null);
		alert.show();
	}

	public void showValidationLabel(View view) {
		// The failed state is handed to the logic parent first, then the box turns red and the
		// label shows mErrorMessage in red.
		mValidationState = false;
		checkLogic();
		EditText et = (EditText) view;
		et.setTextColor(0xffff0000); // if error label on
												// top we also mark the
												// textbox in red
		if (TextUtils.isEmpty(mErrorLebelId) == false) {
			ComponentState label = Session.getInstance().getStateById(
					mErrorLebelId);
			final IdeoTextView tv = (IdeoTextView) ((LabelBinder) ((ControlState) label)
					.getTag()).getControl();
			tv.setText(mErrorMessage);
			tv.setTextColor(0xffff0000);
		}
	}

	public void clearValidation(View view) {
		// The passing state goes to the logic parent; the text becomes black rather than the
		// metadata colour, and the label is emptied through its state.
		mValidationState = true;
		checkLogic();
		EditText et = (EditText) view;
		et.setTextColor(Color.BLACK);
		if (TextUtils.isEmpty(mErrorLebelId) == false) {
			ComponentState label = Session.getInstance().getStateById(
					mErrorLebelId);
			label.setText("");
		}
	}

	private void checkLogic() {

		// Only clientmanagedcontrol_<parentId> tokens act: the ancestor with that id is notified
		// with this box's id when it has logic; a token without an id part is logged and ignored.
		if (getMetadata().getButtonCommand() != null &&
				getMetadata().getButtonCommand().trim().length() > 0) {
			final String[] commandTokens = Util.split(getMetadata().getButtonCommand(), "@CMD@");
			String txtCommand = "";
			for (int j=0;j<commandTokens.length;j++) {
				txtCommand = commandTokens[j];
				if (txtCommand.toLowerCase().startsWith("clientmanagedcontrol_")) {

					try {
						String parentWithLogicId = txtCommand.split("_")[1];
						ControlState parentObject = getParent(_metadata, parentWithLogicId);
						if (parentObject != null && parentObject.isWithLogic()) {

							parentObject.notifyLogic(_metadata.getId());
						}
						Logger.log("ClientManagedControl_" + parentWithLogicId);
					} catch (Exception e) {
						Logger.log("ClientManagedControl error parsing id");
					}
				}
			}
		}
	}

	private void checkLoginButtonDetails(String val) {
		try {
			// Login tracking is active only when com.renletix.app.PreloginHelper can be loaded;
			// otherwise Class.forName throws and the catch ends the method.
			Class.forName("com.renletix.app.PreloginHelper");
			if (fieldName != null && fieldName.length() > 0) {
				if (fieldName.startsWith("userCitizenCode")) {
					App.userCitizenCode = val;
				} else if (fieldName.startsWith("weakUserCitizenCode")) {
					App.weakUserCitizenCode = val;
				} else if (fieldName.startsWith("userId")) {
					// One leading zero is removed from user ids, e.g. "0123" becomes "123" but
					// "00123" becomes "0123".
					if (val.startsWith("0")) {
						val = val.substring(1);
					}
					App.userId = val;
				} else if (((fieldName.startsWith("weakUserId")))) {
					if (val.startsWith("0")) {
						val = val.substring(1);
					}
					App.weakUserId = val;
				} else if (fieldName.startsWith("userPassword")) {
					App.userPassword = val;
				}

				// The weak login button is enabled only while both the weak user id and
				// App.weakUserBDay are non-empty, and the main one only while both user id and
				// password are; either button may be null, in which case it is skipped.
				if (Util.isNullOrEmpty(App.weakUserId) == false
						&& Util.isNullOrEmpty(App.weakUserBDay) == false) {
					if (ImageButtonBinder.weakLoginButton != null) {
						ImageButtonBinder.weakLoginButton.getControl().setEnabled(true);
					}
				} else {
					if (ImageButtonBinder.weakLoginButton != null) {
						ImageButtonBinder.weakLoginButton.getControl().setEnabled(false);
					}
				}

				if (Util.isNullOrEmpty(App.userId) == false
						&& Util.isNullOrEmpty(App.userPassword) == false) {
					if (ImageButtonBinder.loginButton != null)
						ImageButtonBinder.loginButton.getControl().setEnabled(true);
				} else {
					if (ImageButtonBinder.loginButton != null)
						ImageButtonBinder.loginButton.getControl().setEnabled(false);
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * For each listed id the "VLB" attribute is emptied and a "ValueChange" event created; targets
	 * whose panel command holds clearoneditsavevalue_ store idToIgnore in clearOnEditIgnoreId. An
	 * id with no state throws and the catch stops the remaining ids.
	 */
	public static void clearBindedTextBoxes(ControlState selfMetadata, String[] bindIdListToClear, String idToIgnore, boolean isSpecialClearCommand) {
		Logger.log("clearBindedTextBoxes==>bindIdListToClear: " + printArray(bindIdListToClear));
		if (bindIdListToClear != null && bindIdListToClear != null) {
			try {

				if (bindIdListToClear.length > 0) {
					for (int i = 0; i < bindIdListToClear.length; i++) {
						ComponentState meta = Session.getInstance().getStateById(bindIdListToClear[i]);
						boolean isSpecial = meta.getPanelCommand().toLowerCase().contains("clearoneditsavevalue_");
						ControlBinder controlBinder = (ControlBinder) meta.getTag();
						EditText control = (EditText) controlBinder.getControl();

						if(meta.getPanelCommand().toLowerCase().contains("clearoneditsavevalue_")){
							controlBinder.clearOnEditIgnoreId = idToIgnore;
						}
						meta.setAttribute("VLB", "");
						Event ev = BindingManager.createEvent(meta, "ValueChange", true);
						ev.setProperty("TX", meta.getAttribute("VLB"));

					}

					// After the loop the calling box's own ignore id is reset, so an inherited id
					// is passed on only once.
					ControlBinder controlBinder = (ControlBinder) selfMetadata.getTag();
					controlBinder.clearOnEditIgnoreId = "";
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

	}

	/**
	 * A failed validation is passed on as empty text, which always leaves the button disabled.
	 */
	public static void checkBindedTextBoxes(String[] bindIdListToEnable, String currentEditTextValue, boolean didPassValidation){
		if(didPassValidation)
			checkBindedTextBoxes(bindIdListToEnable, currentEditTextValue);
		else checkBindedTextBoxes(bindIdListToEnable, "");
	}

	/**
	 * The first id is the button and the others are fields; the button is enabled only when the
	 * current text is non-empty and every field has a non-empty value and, for text boxes, isValid
	 * true. A list of one id changes nothing.
	 */
	public static void checkBindedTextBoxes(String[] bindIdListToEnable, String currentEditTextValue) {
		if (bindIdListToEnable != null) {
			if (currentEditTextValue == null) {
				currentEditTextValue = "";
			}
			try {


				if (bindIdListToEnable != null) {
					if (bindIdListToEnable.length > 1) {
						// the first id is the button, the rest are the bound fields
						ComponentState metaButton = Session.getInstance().getStateById(bindIdListToEnable[0]);

						boolean isFilled = false;

						// E.g. "btn#a#b" with a filled and b empty stops at b with isFilled false,
						// so btn is disabled.
						for (int i = 1; i < bindIdListToEnable.length; i++) {
							ComponentState meta = Session.getInstance().getStateById(bindIdListToEnable[i]);
							boolean isValid = true;
							if (meta.getTag() != null) {
								if (meta.getTag() instanceof TextBoxBinder)
									isValid = ((TextBoxBinder) meta.getTag()).isValid;
							}
							if (meta.getValue() != null && meta.getValue().length() > 0 && isValid) {
								isFilled = true;
							} else {
								isFilled = false;
								break;
							}

						}

						Logger.log("checkBindedTextBoxes==>isFilled:" + isFilled);

						if (metaButton.getTag() != null) {

							
							if ((currentEditTextValue != null && currentEditTextValue.length() > 0) && isFilled) {
								((ImageButtonBinder) metaButton.getTag()).setMeEnabled(true);
							}
							else {
								((ImageButtonBinder) metaButton.getTag()).setMeEnabled(false);
							}

						}
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Joins the entries with "|||" for logging, e.g. {"a","b"} gives "a|||b"; a null array gives
	 * "NULL".
	 */
	public static String printArray(String[] myArray) {
		if (myArray == null) {
			return "NULL";
		} else {
			int arraySize = myArray.length;
			String result = "";

			for (int i = 0; i < arraySize; i++) {
				result = result.concat(myArray[i]);

				// separate the strings
				if (i != (arraySize - 1)) {
					result = result.concat("|||");
				}
			}
			return result;
		}
	}

	/**
	 * lastUsedColor is the colour to restore on enable; isValid is read by other boxes through
	 * checkBindedTextBoxes; shoulCheckMinMax switches off the focus-loss check; changed holds the
	 * text at focus gain.
	 */
	int lastUsedColor = Color.BLACK;
	boolean isValid = true;
	private boolean shoulCheckMinMax = true;
	Context _context;
	String changed = "";

	public void printGravityData() {

		// Logs the horizontal gravity in debug builds only; password text is masked in the log.
		if (Logger.isDebug) {
			EditText view = (EditText) getControl();

			int gravity = view.getGravity();
			String gravityString = "";
			if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
				gravityString += " || LEFT";
			}
			if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
				gravityString += " || RIGHT";
			}
			if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
				gravityString += " || CENTER_HORIZONTAL";
			}

			Logger.log("setTBGravity==> view.getText(): " + (_metadata.isPassword() ? "***" : view.getText()) + "||view.getHint():" + view.getHint()
					+ "||| view.getGravity():" + view.getGravity() + "   (" + gravityString + ")");

		}

	}

	@Override
	public void refresh() {
		EditText view;
		view = (EditText) getControl();
		view.setHint(getHint());
		// obtain maximum hint font size
		getMaximumHintFontSize();
		view.setHintTextColor(Color.LTGRAY);

	}

	/**
	 * Re-applies hint and text from metadata; for an EditText the gravity is updated too, while a
	 * plain TextView control gets its value Base64-decoded first and keeps the raw value if
	 * decoding throws.
	 */
	public void rerefresh() {
		try {
			String text = _metadata.getValue();

			if (getControl() instanceof EditText) {
				EditText view = (EditText) getControl();
				view.setHint(getHint());
				// obtain maximum hint font size
				getMaximumHintFontSize();
				view.setHintTextColor(Color.LTGRAY);
				view.setText(text);

				updateEditTextGravity(text, view);

			} else {
				TextView view = (TextView) getControl();

				try {
					text = new String(Base64.decode(text), "UTF-8");
					int align;
					if(ActivityBase.isForTablet()){
						align=4;
					} else {
						align = _metadata.getTextAlignment();
					}
					view.setGravity(HebrewSupporter.getComponentAlignment(
							align, "")
							| Gravity.CENTER_VERTICAL);
				} catch (Exception e) {
					e.printStackTrace();
				}
				view.setText(text);
				view.postInvalidate();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Non-empty text picks alignment from the text and empty text from the metadata hint, with
	 * tablets forced to 4; it also pushes the passed text into the login fields.
	 */
	private void updateEditTextGravity(String text, EditText view) {
		if (view.getText().length() > 0) {
			try {
				int align;
				if(ActivityBase.isForTablet()){
					align=4;
				} else {
					align = _metadata.getTextAlignment();
				}
				view.setGravity(HebrewSupporter.getComponentAlignment(
						align, view.getText().toString())
						| Gravity.CENTER_VERTICAL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			try {
				int align;
				if(ActivityBase.isForTablet()){
					align=4;
				} else {
					align = _metadata.getTextAlignment();
				}
				view.setGravity(HebrewSupporter.getComponentAlignment(
						align, _metadata.getHint())
						| Gravity.CENTER_VERTICAL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The text argument, not the view's text, goes to checkLoginButtonDetails, so the clear
		// button passes "" here.
		checkLoginButtonDetails(text);
		view.postInvalidate();
	}

	@Override
	public void handlePropertyChanged(final PropertyChangedEvent e) {
		try {
			// Updates are ignored when a parent is hidden or when the control belongs to a
			// different activity than ActivityBase._this; if those checks throw, processing
			// continues.
			if (!this.isParentVisible(_metadata.getParent())) {
				return;
			}

			if (ActivityBase._this != _control.getContext()) {
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			if ("Text".equals(e.getProperty()) || "Value".equals(e.getProperty()) || "Visible".equals(e.getProperty())) {
				try {
					// Text, value and visibility changes are posted to the handler and applied by
					// handlePropertyChangedInternal, whose name the clear-on-edit watcher looks
					// for on the stack to skip clearing linked boxes.
					_handler.post(new Runnable() {
						@Override
						public void run() {
							if (_control == null || _metadata == null)
								return;
							handlePropertyChangedInternal(e);
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}

		try {
			// The enabled state is applied at once: focus is dropped when disabled, and the colour
			// returns to lastUsedColor or grey when valid, or stays red in label mode after a
			// failed validation.
			if ("Enabled".equals(e.getProperty())) {
				((TextView) getControl()).setEnabled(_metadata.isEnabled());
				if (_metadata.isEnabled() == false) {
					((TextView) getControl()).clearFocus();
				}
				if (mIsValid) {
					((TextView) getControl()).setTextColor(_metadata.isEnabled() ? lastUsedColor : Color.LTGRAY);
				} else if (mValidationErrorTypeLabel) {
					((TextView) getControl()).setTextColor(0xffff0000);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		try {
			if ("Visible".equals(e.getProperty())) {
				_control.setVisibility(!_metadata.isVisible() ? View.INVISIBLE : View.VISIBLE);
			}

			// A normal value re-applies hint, text and gravity through rerefresh, while an
			// "IMSERVEREVENT_" value re-runs initTextBox; the trimmed value is then set again
			// unless it has that prefix, with "_DELETEME_" shown as empty.
			if ("Text".equals(e.getProperty()) || "Value".equals(e.getProperty())) {
				if (!_metadata.getValue().startsWith("IMSERVEREVENT_")) {
					rerefresh();
				}else{
					initTextBox();
				}
				String text = _metadata.getValue().trim();

				Logger.log("TextBoxBinder==>text=" + (_metadata.isPassword() ? "***" : text));

				if (text.startsWith("_DELETEME_")) {
					text = "";
				}
				if (!text.startsWith("IMSERVEREVENT_")) ((EditText) getControl()).setText(text); 
			}

			// A button command starting with "DISABLE" locks the view after every update, so
			// server changes cannot make it editable.
			if (getMetadata().getButtonCommand().startsWith("DISABLE")) {
				TextView view = (TextView) getControl();
				view.setEnabled(false);
				view.setClickable(false);
				view.setFocusable(false);
				view.setFocusableInTouchMode(false);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void clearTextBox() {
		EditText view;
		view = (EditText) getControl();
		// Clearing the view first lets the watchers react to the empty text; "VLB" is then emptied
		// under suspension and the logic parent told the state is not valid.
		view.setText("");
		view.clearFocus();

		_metadata.setSuspended(true);
		_metadata.setAttribute("VLB", "");
		_metadata.setSuspended(false);

		mValidationState = false;
		checkLogic();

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

	private boolean isPhoneNumberValid(String[] areaCodesArray, String s) {
		boolean res = false;
		int areaCodeLength = 2;
		boolean areaCodeFound = false;

		// The last matching code in the array wins, not the longest, so with {"05","050"} a number
		// starting "050" uses length 3.
		for (String n : areaCodesArray) {
			if (s.startsWith(n)) {
				areaCodeFound = true;
				areaCodeLength = n.length();
			}
		}

		/**
		 * length requirements depending on the area code length: 2 digits => 9 digits in total,
		 * 3 digits => 10 digits in total, any other length is not checked.
		 * The number after the area code cannot start with 0 or 1.
		 */
		if (areaCodeFound) {

			// E.g. codes {"03"}: "034567890" has nine digits and "4567890" after the code, so it
			// is valid; "031234567" fails because the rest starts with 1; a number matching no
			// code is always invalid.
			if (areaCodeLength == 2 && s.length() == 9) {
				res = true;
			} else if (areaCodeLength == 3 && s.length() == 10) {
				res = true;
			} else if (areaCodeLength != 2 && areaCodeLength != 3) {
				res = true;
			}

			if (res && (s.substring(areaCodeLength).startsWith("0") || s.substring(areaCodeLength).startsWith("1"))) {

				res = false;
			}
		}

		return res;
	}

	public static boolean isZipCodeValid(String zipCode) {
		boolean isValid = false;
		// if length is five or seven numbers
		if (zipCode.length() == 5 || zipCode.length() == 7) {
			isValid = true;
		}
		return isValid;
	}

	public boolean isNumeric(String seq) {

		/** Iterate through the sequence */
		int len = seq.length();
		for (int i = 0; i < len; i++) {
			char c = seq.charAt(i);

			if (c < '0' || c > '9') { // If not a digit, return false.
				return false;
			}

		}
		return true;
	}

	/**
	 * Exposes mValidationState to callers outside this class.
	 */
	public boolean getValidationState() {
		return mValidationState;
	}

	private boolean checkCondition(String text) {
		// true means failure; an empty pattern passes, and an invalid pattern throws inside the
		// try and also passes.
		if (!mRegexCondition.isEmpty()) {
			try {
				if(!text.matches(mRegexCondition))
					return true;
			} catch (Exception e) {
				// Invalid condition regex
			}
		}
		return false;
	}

	// returns true when an ID number box holds a value with a wrong check digit
	private boolean checkId(String value) {
		// The value is padded to nine digits, all zeros fails, and the digits are weighted
		// 1,2,1,2,… with 9 taken off any product above 9; the box passes only when the sum is a
		// multiple of 10. E.g. "123" becomes "000000123": weights give 1, 4 and 3, the sum 8 is
		// not a multiple of 10, so true (invalid) is returned.
		if (_metadata.getTextBoxType() == 11) {
			while (value.length() < 9) { value = "0"+value; }
			if (Integer.parseInt(value) == 0) {
				return true;
			}
			int mone = 0;
			int incNum;
			for (int i = 0; i < 9; i++) {
				incNum = Integer.parseInt(String.valueOf(value.charAt(i)));
				incNum *= i % 2 + 1;
				if (incNum > 9)
					incNum -= 9;
				mone += incNum;
			}
			if (mone % 10 != 0) {
				return true;
			}
		}
		return false;
	}
}
