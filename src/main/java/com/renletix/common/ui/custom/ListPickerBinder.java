/*
 * Binds a non-focusable EditText to a ControlState so that a short tap opens a PopupWindow for
 * picking items from a list. The picker supports single or multiple choice, a free-text search
 * filter, favourites listed first, and an optional special check box in the header. Items come
 * from the metadata's dataSet and pickerFavorites strings, read as alternating code;name tokens,
 * or from App.citiesVector. The current choice lives in selectedVector, which the row adapters and
 * the header check box change directly. originalSelectedVector is a snapshot taken when the popup
 * opens, and cancel restores it. Confirm writes the chosen names into the box and sends a
 * "ValueChange" event whose "TX" is the codes joined by ";", or "-1" for the special option.
 * Server-side "Value" and "DataSet" changes come back through handlePropertyChangedInternal and
 * rebuild the choice and the text.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ButtonListener;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.IClickListener;
import com.renletix.common.ui.TextAreaBinder;
import com.renletix.common.ui.TextBoxBinder;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

public class ListPickerBinder extends ControlBinder {
	/**
	 * Opens the popup from a posted message rather than inside the touch callback; any message
	 * does this, whatever its what value. The Handler is created with no Looper argument, so it
	 * runs on the thread that constructed the binder. Because pw is static, a tap does nothing
	 * while any picker popup from any instance is still open.
	 */
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			 {
				if (pw == null) {
					// The snapshot must be taken before the popup exists, because row check boxes
					// add to and remove from selectedVector at once; cancel copies this snapshot
					// back.
					originalSelectedVector = (Vector<ListPickerItem>) selectedVector.clone();
					originalNearbySelected = isNearbySelected;
					initiatePopupWindow(supportMultiPick, pickerTitle, includeSpecialBtn, specialBtnText, isNearbySelected, dataSetArray, favoritesArray, confirm_button_click_listener, pickerSubHeaderComment);
				}
			}
		}
	};

	Context _context;
	/**
	 * Shared by every ListPickerBinder; non-null means a picker popup is showing. The dismiss
	 * listener and both buttons set it back to null.
	 */
	public static PopupWindow pw;
	private ListView lv;
	/**
	 * Light background that the multi-choice adapter gives to rows whose item is a favourite.
	 */
	private final int favoriteColor = Color.rgb(237, 246, 255);
	private ArrayAdapter<String> adapter;
	public CheckBox headerCb;
	/**
	 * After removeDuplicatesFromArrays this holds only the items whose code is not also a
	 * favourite's, so each code is listed once.
	 */
	private ArrayList<ListPickerItem> dataSetArray;
	private ArrayList<ListPickerItem> favoritesArray;
	private String textBeforeInflate = "";

	/**
	 * Favourites followed by dataSetArray, rebuilt each time the popup opens. Both adapters use it
	 * as their backing list, and the multi-choice adapter sets the selected flags on its shared
	 * items.
	 */
	public ArrayList<ListPickerItem> listPickerItemsList;

	private boolean includeSpecialBtn = false;
	private String specialBtnText = "";
	private boolean isDataSetTypeCities = false;
	private String dataSet = "";
	private String pickerFavorites = "";;
	private String displaySeperator = "";
	private boolean supportMultiPick = true;
	private String pickerTitle = "";
	private String pickerSubHeaderComment = "";
	/**
	 * May hold duplicates, because checking a row appends a new item each time. The code and name
	 * string builders drop repeats through LinkedHashSet. Clearing, a value change and a single
	 * pick replace the Vector with a new one instead of emptying it.
	 */
	public Vector<ListPickerItem> selectedVector = new Vector<ListPickerItem>();
	public Vector<ListPickerItem> originalSelectedVector = new Vector<ListPickerItem>();
	public boolean isNearbySelected = false;
	private boolean originalNearbySelected = false;

	/**
	 * Size of the last popup built. ResizePopUpWindow uses it as the base, so repeated resizes do
	 * not add up.
	 */
	static int pwW = 0;
	static int pwH = 0;
	public Button btnComfirm;
	private EditText etFreeSearch;

	Drawable clearIcon = null;
	/**
	 * True only while the clear icon is drawn at the right edge; OnTouchEvent treats a tap in that
	 * strip as "clear" only when this is set.
	 */
	boolean hasX = false;

	private String[] bindIdListToClear = null;
	private String[] bindIdListToEnable = null;

	/**
	 * Stays false until the constructor ends, so the clear-on-edit watcher ignores text changes
	 * made while construction is still running.
	 */
	private boolean finishedInitialization = false;

	public ListPickerBinder(final Handler handler, final Context context, ControlState metadata) {

		// The wrapped control is a fresh EditText made here; getControl() returns it everywhere
		// below.
		super(handler, new android.widget.EditText(context), metadata, false, false);

		try {
			_metadata = metadata;
			_context = context;

			// Runs before the button commands are read, because enablebutton_ checks the text that
			// initTextView puts in the box.
			initTextView();
			final EditText view = (EditText) getControl();

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				view.setEllipsize(TextUtils.TruncateAt.END);
			}

			if (this.getMetadata().getButtonCommand() != null && this.getMetadata().getButtonCommand().trim().length() > 0) {

				// The command string holds several tokens joined by "@CMD@", each matched by
				// prefix without regard to case. For example, "clearOnEdit_a#b@CMD@enableButton_c"
				// gives two tokens. The first clears the components with ids a and b when this
				// box's text changes, and the second enables c from the current text.
				String[] commandTokens = Util.split(this.getMetadata().getButtonCommand(), "@CMD@");

				for (int j = 0; j < commandTokens.length; j++) {
					final String txtCommand = commandTokens[j];

					if (txtCommand.toLowerCase().startsWith("clearonedit_") || txtCommand.toLowerCase().startsWith("clearoneditsavevalue_")) {
						// Only the segment between the first and second "_" is used, and it is
						// split on "#". For example, "clearonedit_x#y" gives the ids x and y.
						final String[] idListToClear = Util.split(txtCommand.split("_")[1], "#");
						this.bindIdListToClear = idListToClear;
						view.addTextChangedListener(new TextWatcher() {
							String valueBefore = "";

							@Override
							public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
								// Holds the old text so afterTextChanged can skip events where the
								// text did not really change.
								valueBefore = view.getText().toString();
							}

							@Override
							public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

							}

							@Override
							public void afterTextChanged(Editable editable) {
								String valueAfter = view.getText().toString();

								if (finishedInitialization && !valueBefore.equals(view.getText().toString())) {
									boolean found = false;
									// The call stack is searched for
									// handlePropertyChangedInternal. When it is found, the change
									// came from a server property update rather than from the
									// user, and the linked boxes are left alone. Renaming that
									// method would break this check.
									StackTraceElement[] trace = Thread.currentThread().getStackTrace();
									for (int i = 0; i < trace.length; i++) {
										if (trace[i].getMethodName().startsWith("handlePropertyChangedInternal")) {
											found = true;
											break;
										}
									}

									if (!found) {
										// The last argument is true only for the
										// clearoneditsavevalue_ form of the command.
										TextBoxBinder.clearBindedTextBoxes(_metadata, idListToClear, "", txtCommand.toLowerCase().startsWith("clearoneditsavevalue_"));
									}

								}
							}
						});
					} else if (txtCommand.toLowerCase().startsWith("enablebutton_")) {
						this.bindIdListToEnable = Util.split(txtCommand.split("_")[1], "#");
						// Checked once against the text as it stands right after initTextView.
						TextBoxBinder.checkBindedTextBoxes(this.bindIdListToEnable, view.getText().toString());
					} else if (txtCommand.toLowerCase().startsWith("appendtext_")) {
						// The whole token is kept; invokeAppendCommand reads the target id out of
						// it after each confirm.
						allowAppendInvokeCommand = txtCommand;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Set even if the try block threw, so the clear-on-edit watcher becomes active in every
		// case.
		finishedInitialization = true;
	}

	/**
	 * Copies the picker settings from the metadata into fields, builds the item lists, parses the
	 * stored value into selectedVector, and sets the text, hint, colours and clear icon. It then
	 * installs the touch and text listeners. The constructor calls it, and so does a "DataSet"
	 * property change, so every field here is overwritten each time.
	 */
	private void initTextView() {

		try {
			EditText view = (EditText) getControl();
			// Turns off keyboard suggestions for this box.
			view.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// onCreateActionMode returns false and long click is turned off, so no
				// text-selection or copy/paste menu can appear on the box.
				view.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

					@Override
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {
						return false;
					}
					@Override
					public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
						return false;
					}

					@Override
					public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
						return false;
					}

					@Override
					public void onDestroyActionMode(ActionMode mode) {

					}
				});
				view.setLongClickable(false);
			}

			view.setEnabled(_metadata.isEnabled());
			view.setGravity(HebrewSupporter.getComponentAlignment(_metadata.getTextAlignment(), "") | Gravity.CENTER_VERTICAL);
			// Not focusable, so a tap never brings up the soft keyboard; the text is only ever set
			// by code.
			view.setFocusable(false);

			int fg = _metadata.getForegroundColor();
			// -1 means the metadata gives no foreground colour, so the theme colour is kept.
			if (fg != -1) {
				view.setTextColor(fg);
			}

			includeSpecialBtn = _metadata.isIncludeSpecialBtn();
			specialBtnText = _metadata.getSpecialBtnText();
			isDataSetTypeCities = _metadata.isDataSetTypeCities();
			dataSet = _metadata.getDataSet();
			pickerFavorites = _metadata.getPickerFavorites();
			displaySeperator = _metadata.getDisplaySeperator();
			supportMultiPick = _metadata.isSupportMultiPick();
			pickerTitle = _metadata.getPickerTitle();
			pickerSubHeaderComment = _metadata.getPickerSubHeaderComment();

			// City pickers use the shared App.citiesVector as their data; every other picker
			// parses its own dataSet string.
			dataSetArray = App.citiesVector;
			if (!isDataSetTypeCities) {
				dataSetArray = getArrayFromData(dataSet, false);
			}
			favoritesArray = getArrayFromData(pickerFavorites, true);
			// Favourite codes are removed from the data so the popup list, favourites first, shows
			// each code once.
			dataSetArray = removeDuplicatesFromArrays(dataSetArray, favoritesArray);

			Logger.log(" ListPickerBinder:  --> includeSpecialBtn:" + includeSpecialBtn);
			Logger.log(" ListPickerBinder:  --> specialBtnText:" + specialBtnText);
			Logger.log(" ListPickerBinder:  --> isDataSetTypeCities:" + isDataSetTypeCities);
			Logger.log(" ListPickerBinder:  --> dataSet:" + dataSet);
			Logger.log(" ListPickerBinder:  --> pickerFavorites:" + pickerFavorites);
			Logger.log(" ListPickerBinder:  --> displaySeperator:" + displaySeperator);
			Logger.log(" ListPickerBinder:  --> supportMultiPick:" + supportMultiPick);
			Logger.log(" ListPickerBinder:  --> pickerTitle:" + pickerTitle);
			Logger.log(" ListPickerBinder:  --> pickerSubHeaderComment:" + pickerSubHeaderComment);

			int width = _metadata.getWidth();
			int height = _metadata.getHeight();
			int left = _metadata.getLeft();
			int top = _metadata.getTop();

			width = _metadata.getWidth();
			height = _metadata.getHeight();
			left = _metadata.getLeft();
			top = _metadata.getTop();
			Font font = _metadata.getFont();
			float fontSize = font.getSize();
			// -1 means no font size was set. The size then becomes half the height in integer
			// division, so a height of 41 gives 20 dip.
			if (fontSize == -1) {
				fontSize = height / 2;
			}

			view.setTypeface(App.font);
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

			// The stored value is "-1" for the special option, otherwise item codes separated by
			// ";".
			String text = _metadata.getValue().trim();
			selectedVector = new Vector<ListPickerItem>();
			Logger.log("TextBoxBinder==>text=" + text);
			if (text.length() > 0) {
				if ("-1".equals(text)) {
					isNearbySelected = true;
				} else {
					isNearbySelected = false;

					// The whole value is first tried as one code. Outer ";" are stripped and inner
					// ";" become ",", to match codes that contain commas, since the lookup trims
					// the stored codes' commas too. For example, ";12;34;" becomes "12,34" and
					// matches an item coded "12,34,". Only when that fails is the value split into
					// separate codes.
					String tmp = trimChar(text, ";");
					tmp = tmp.replace(";", ",");

					ListPickerItem cFavorite = getItemFromDataSetByItemCode(tmp);
					if (cFavorite != null) {
						selectedVector.add(cFavorite);
					} else {
						// The original text is split here, not tmp. An empty token, such as one
						// from a leading ";", just finds no item and is skipped.
						String[] tokens = text.split(";");
						for (int i = 0; i < tokens.length; i++) {
							ListPickerItem c = getItemFromDataSetByItemCode(tokens[i]);
							if (c != null) {
								selectedVector.add(c);
							}
						}
					}
				}
			}

			// Bounds must be set because setCompoundDrawables, unlike
			// setCompoundDrawablesWithIntrinsicBounds, uses the drawable's bounds as they are.
			clearIcon = _context.getResources().getDrawable(android.R.drawable.presence_offline);
			clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

			if (text.length() > 0) {
				if (fg != -1) {
					view.setTextColor(fg);
				}
				if ("-1".equals(text)) {
					view.setText(specialBtnText);
				} else {
					view.setText(getSelectedItemsNamesString());
				}
			}

			// The hint is written into the box as light-grey text, not through setHint. That is
			// why code across the class compares the text with the hint to tell whether anything
			// is selected.
			if (view.getText().toString().equals("") && _metadata.getHint().length() > 0) {
				view.setTextColor(Color.LTGRAY);
				view.setText(_metadata.getHint());
			}

			if (!view.isEnabled()) {
				view.setTextColor(Color.LTGRAY);
			}

			// The clear icon shows only for real, non-hint text on an enabled control.
			if (!view.getText().toString().equals("") && !view.getText().toString().equals(_metadata.getHint()) && _metadata.isEnabled()) {
				hasX = true;
				view.setCompoundDrawables(null, null, clearIcon, null);// Show x
			} else {
				hasX = false;
				view.setCompoundDrawables(null, null, null, null);// Hide x
			}

			view.setMaxLines(1);

			// This empty listener makes the view clickable. A clickable view's own onTouchEvent
			// then takes the DOWN that the touch listener returns false for, so the UP event still
			// arrives.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			// click the combobox or focus on one of the textboxes hides the
			// keyboard
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					boolean returnVal = false;
					final int action = event.getAction();
					// DOWN records the time and UP acts on it. A press held for more than 1000 ms
					// does nothing, and CANCEL is ignored.
					switch (action) {
						case MotionEvent.ACTION_DOWN:
							touchDownTime = SystemClock.elapsedRealtime();
							Logger.log("ListPicker Pressed--> DOWN!");
							break;
						case MotionEvent.ACTION_CANCEL:

							break;

						case MotionEvent.ACTION_UP:
							if (Logger.isDebug)
								Logger.log("ListPicker Pressed--> UP!, time:" + (SystemClock.elapsedRealtime() - touchDownTime));
							// only a short click opens the picker, not a long hold
							if ((SystemClock.elapsedRealtime() - touchDownTime) <= 1000) {
								// Returns true only when the tap hit the clear icon; an opening
								// tap returns false, so the view's normal handling still runs.
								try {
									float xPos = event.getX();
									float yPos = event.getY();
									Logger.log("Alex==> view.setOnTouchListener ---- 1");
									returnVal = OnTouchEvent(event, view, clearIcon);
								} catch (Exception eeeee) {
									eeeee.printStackTrace();
									returnVal = false;
								}
							}
					}
					return returnVal;
				}
			});


			// Runs after every change, including those made by code, to re-align the text by its
			// content and to show or hide the clear icon.
			view.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				public void afterTextChanged(Editable arg0) {

					int align;
					// Tablets pass the fixed alignment value 4 instead of the metadata's
					// alignment.
					if (ActivityBase.isForTablet()) {
						align = 4;
					} else {
						align = _metadata.getTextAlignment();
					}
					view.setGravity(HebrewSupporter.getComponentAlignment(align, view.getText().toString()) | Gravity.CENTER_VERTICAL);

					if (!view.getText().toString().equals("") && !view.getText().toString().equals(_metadata.getHint()) && _metadata.isEnabled()) {
						hasX = true;
						view.setCompoundDrawables(null, null, clearIcon, null);
					} else {
						hasX = false;
						view.setCompoundDrawables(null, null, null, null);
					}
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
			});

			// The metadata chooses between the platform edit-box background and a plain colour; a
			// colour of -1 falls back to transparent.
			if (getMetadata().isTextBoxBackGroundImageUse()) {
				view.setBackgroundResource(android.R.drawable.editbox_background);
			} else {
				if (_metadata.getBackgroundColor() != -1) {
					view.setBackgroundColor(_metadata.getBackgroundColor());
				} else {
					view.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	long touchDownTime;

	/**
	 * Returns a changed clone, so the data list passed in is left as it is. Codes are compared
	 * after dropping one trailing comma. For example, data codes "5," and "7," with a favourite
	 * "5" leave only "7,". Each match removes the first item whose full code equals the data
	 * item's code.
	 */
	private ArrayList<ListPickerItem> removeDuplicatesFromArrays(ArrayList<ListPickerItem> data, ArrayList<ListPickerItem> favs) {
		ArrayList<ListPickerItem> tmpList = (ArrayList<ListPickerItem>) data.clone();
		// Drop the data items whose code also appears among the favorites
		for (ListPickerItem dataItem : data) {
			for (ListPickerItem favsItem : favs) {
				String str1 = favsItem.itemCode;
				if (str1.endsWith(",")) {
					str1 = str1.substring(0, str1.length() - 1);
				}
				String str2 = dataItem.itemCode;
				if (str2.endsWith(",")) {
					str2 = str2.substring(0, str2.length() - 1);
				}
				if (str2.equals(str1)) {
					tmpList = removeByCode(tmpList, dataItem.itemCode);
				}
			}
		}
		return tmpList;
	}

	/**
	 * Removes only the first item whose code matches exactly, changing the list in place, and
	 * returns that same list.
	 */
	private ArrayList<ListPickerItem> removeByCode(ArrayList<ListPickerItem> tmpList, String itemCode) {
		ListPickerItem item;
		int index = -1;
		for (int i = 0; i < tmpList.size(); i++) {
			item = tmpList.get(i);
			if (item.itemCode.equals(itemCode)) {
				index = i;
				break;
			}
		}
		if (index >= 0) {
			tmpList.remove(index);
		}
		return tmpList;
	}

	/**
	 * Searches the data set first and then the favourites. Stored codes have commas trimmed from
	 * both ends before the exact compare, and the first match wins. The stored item itself is
	 * returned, or null when no code matches.
	 */
	private ListPickerItem getItemFromDataSetByItemCode(String code) {
		for (int i = 0; i < dataSetArray.size(); i++) {
			String iter = dataSetArray.get(i).itemCode;
			iter = trimChar(iter, ",");
			if (iter.equals(code)) {
				return dataSetArray.get(i);
			}
		}

		for (int i = 0; i < favoritesArray.size(); i++) {
			String iter = favoritesArray.get(i).itemCode;
			iter = trimChar(iter, ",");
			if (iter.equals(code)) {
				return favoritesArray.get(i);
			}
		}
		return null;
	}

	/**
	 * Strips every leading and trailing occurrence; for example, trimChar(",,12,", ",") gives
	 * "12". A null string comes back as null.
	 */
	public static String trimChar(String str, String ch) {
		return trimEndChar(trimStartChar(str, ch), ch);
	}

	public static String trimEndChar(String str, String ch) {
		if (str == null)
			return null;

		// Removes one character for each match, which is why callers pass single-character
		// strings.
		while (str.endsWith(ch)) {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

	public static String trimStartChar(String str, String ch) {
		if (str == null)
			return null;

		while (str.startsWith(ch) && str.length() > 0) {
			str = str.substring(1);
		}
		return str;
	}

	/**
	 * A tap has two outcomes. An UP inside the clear-icon strip, while real text and the icon are
	 * shown, clears the choice. Any other UP hides the keyboard and asks the handler to open the
	 * popup. Disabled controls do nothing and return false.
	 */
	private boolean OnTouchEvent(MotionEvent event, EditText view, Drawable clearIcon) {
		boolean returnValue = false;
		Logger.log("Alex===>OnTouchEvent - start...");
		if (_metadata.isEnabled()) {
			try {
				// The icon strip is the area to the right of the width minus the right padding
				// minus the icon width. For example, with a width of 300, padding 10 and an icon
				// 32 wide, a tap at x greater than 258 clears.
				if (event.getAction() == MotionEvent.ACTION_UP && !view.getText().toString().trim().equals("") && !view.getText().toString().equals(_metadata.getHint()) && hasX
						&& event.getX() > view.getWidth() - view.getPaddingRight() - clearIcon.getIntrinsicWidth()) {

					view.setTextColor(Color.LTGRAY);
					view.setText(_metadata.getHint());
					selectedVector = new Vector<ListPickerItem>();
					// Sends an empty "TX". raiseEvents is called at once only when
					// isCriticalEvent(8) is true.
					Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
					ev.setProperty("TX", "");
					isNearbySelected = false;
					if (_metadata.isCriticalEvent(8)) {
						BindingManager.raiseEvents();
					}
					hasX = false;
					view.setCompoundDrawables(null, null, null, null);

					ActivityBase.removeFocusFromAll();
					returnValue = true;
				} else {
					// The focused view, such as another text box, loses focus and its keyboard
					// before the popup is requested.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						try {
							View currentFocus = ActivityBase.getInstance().getWindow().getCurrentFocus();
							if (currentFocus != null) {
								currentFocus.clearFocus();
								InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
							}
						} catch (Exception ee) {
							ee.printStackTrace();
						}
						Logger.log("Alex===>OnTouchEvent - sendEmptyMessage(0)");
						_handler.sendEmptyMessage(0);
						Logger.log("Alex===>OnTouchEvent - after sendEmptyMessage(0)");
					}
					if (view.getCompoundDrawables()[2] != null && event.getAction() != MotionEvent.ACTION_UP) {

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return returnValue;
	}

	/**
	 * Entities are decoded with &amp; last, so "&amp;lt;" becomes "&lt;" and not "<". The rest is
	 * read as code;name pairs, and one trailing comma is dropped from each name. For example,
	 * "1;Haifa,;2;Eilat" gives (1, Haifa) and (2, Eilat). An odd final token is ignored, because
	 * the loop stops at length minus 1.
	 */
	private ArrayList<ListPickerItem> getArrayFromData(String dataSet, boolean isFav) {
		ArrayList<ListPickerItem> list = new ArrayList<ListPickerItem>();
		dataSet = dataSet.replace("&apos;", "'");
		dataSet = dataSet.replace("&lt;", "<");
		dataSet = dataSet.replace("&gt;", ">");
		dataSet = dataSet.replace("&quot;", "\"");
		dataSet = dataSet.replace("&amp;", "&");
		String[] tokens = dataSet.split(";");
		for (int i = 0; i < tokens.length - 1; i++) {
			try {
				String name = tokens[i + 1];
				if (name.endsWith(",")) {
					name = name.substring(0, name.length() - 1);
				}
				list.add(new ListPickerItem(tokens[i], name, isFav));
				// Together with the loop's i++, this moves two tokens on for each pair.
				i++;
			} catch (Exception eee) {
				eee.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Sets the height to the stored pwH plus add, so calls do not add up, and runs on the UI
	 * thread. pw is checked again inside the Runnable because the popup may be dismissed before it
	 * runs.
	 */
	public static void ResizePopUpWindow(final int add) {
		if (pw != null) {
			ActivityBase.getInstance().runOnUiThread(new Runnable() {
				public void run() {
					if (pw != null) {
						pw.update(pwW, pwH + add);

						ActivityBase.mainForm.getControl().postInvalidate();
					}
				}
			});

		}
	}

	/**
	 * Inflates the phone or tablet layout, sizes and shows the popup, and wires the cancel,
	 * confirm, search and header controls. It then attaches a multi-choice or single-choice
	 * adapter over favourites plus data. The caller passes the class fields, so the header appears
	 * only when includeSpecialBtn is set.
	 */
	private void initiatePopupWindow(boolean multipleChoise, String titleText, boolean includeNearby, String nearbyText, boolean nearbyIsSelected,
			ArrayList<ListPickerItem> dataSet, ArrayList<ListPickerItem> favorites, View.OnClickListener confirmButtonClickListener, String pickerSubHeaderComment) {
		try {
			int xoff, yoff;
			int layoutInt;

			LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (ActivityBase.isForTablet()) {
				layoutInt = R.layout.list_picker_popup_tablet;
			} else {
				layoutInt = R.layout.list_picker_popup;
			}

			View popUpLayout = inflater.inflate(layoutInt, null, false);

			int status_bar = Util.getStatusBarHeight(ActivityBase.getInstance());

			// The popup takes 90% of the screen width and 95% of the height below the status bar.
			// For example, a 1080x1920 screen with a 60 px status bar gives 972x1767.
			int ww = App.screenWidth;
			int hh = App.screenHeight - status_bar;

			pwW = (int) (ww * 0.90);
			pwH = (int) (hh * 0.95);

			// The popup is focusable so the search box can receive keyboard input. The background
			// drawable is set because PopupWindow needs one to react to outside touches and the
			// back key on older platform versions.
			pw = new PopupWindow(popUpLayout, pwW, pwH, true);
			pw.setFocusable(true);
			pw.setOutsideTouchable(true);
			pw.setBackgroundDrawable(ActivityBase.getInstance().getResources().getDrawable(R.drawable.trans));

			// Runs for every kind of dismissal. An outside touch or the back key comes only
			// through here, so selectedVector keeps any row changes, and originalSelectedVector is
			// not updated.
			pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
				public void onDismiss() {
					pw = null;
					FocusNextComponentAfterOK();
				}
			});

			xoff = 0;
			yoff = status_bar;

			pw.showAtLocation(getControl(), Gravity.CENTER_HORIZONTAL | Gravity.FILL_VERTICAL, xoff, yoff);

			Button btnCancel = (Button) popUpLayout.findViewById(R.id.btnCancel);
			btnCancel.setTypeface(App.font);
			btnCancel.setOnClickListener(cancel_button_click_listener);

			btnComfirm = (Button) popUpLayout.findViewById(R.id.btnComfirm);
			btnComfirm.setTypeface(App.font);
			btnComfirm.setOnClickListener(confirmButtonClickListener);
			// In single-pick mode the confirm button is hidden but keeps its space; a row tap
			// calls its performClick itself.
			int btnVisibility = View.VISIBLE;
			if (!supportMultiPick) {
				btnVisibility = View.INVISIBLE;
			}
			btnComfirm.setVisibility(btnVisibility);

			etFreeSearch = (EditText) popUpLayout.findViewById(R.id.etFreeSearch);
			etFreeSearch.setTypeface(App.font);

			etFreeSearch.setMaxLines(1);
			etFreeSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

			etFreeSearch.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			// Typing in the search box filters whichever adapter is attached, through
			// filterTextWatcher.
			etFreeSearch.addTextChangedListener(filterTextWatcher);
			try {
				etFreeSearch.setGravity(HebrewSupporter.getComponentAlignment(4, etFreeSearch.getHint().toString()) | Gravity.CENTER_VERTICAL);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// When the search box gains focus, the list scrolls back to its first row.
			etFreeSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					Logger.log("Alex==> onFocusChange ---- 1");
					if (hasFocus) {
						try {
							if (lv.getCount() > 0) {
								lv.setSelection(0);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			TextView title = (TextView) popUpLayout.findViewById(R.id.tvTitle);
			title.setText(titleText);

			// A new list each time the popup opens, but it holds the same item objects, so
			// selected flags set on them remain between openings.
			listPickerItemsList = getCompleteDataSet(dataSet, favorites);

			lv = (ListView) popUpLayout.findViewById(R.id.lvValues);

			lv.setTextFilterEnabled(true);

			if (includeNearby) {

				TextView headerTitle = (TextView) popUpLayout.findViewById(R.id.headerlabel);
				headerTitle.setText(nearbyText);
				HebrewSupporter.fixTextViewAlignment(headerTitle);

				headerCb = (CheckBox) popUpLayout.findViewById(R.id.headercheck);

				// Taps on the label and on the whole header row both toggle the check box.
				headerTitle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						headerCb.performClick();
					}
				});

				popUpLayout.findViewById(R.id.headerLayout).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						headerCb.performClick();

					}
				});

				headerCb.setChecked(nearbyIsSelected);
				headerCb.setButtonDrawable(R.drawable.selector2);
				// When the check box gets checked, verify that location is working;
				// if it is not, the check box is unchecked again
				headerCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					// The location manager is created on demand into the service's static field
					// before location is checked. If location is not working, the box is unchecked
					// again, which calls this listener with false and clears isNearbySelected.
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (headerCb.isChecked()) {
							if (RenleTixService._locationManager == null) {
								try {
									RenleTixService._locationManager = (LocationManager) ActivityBase.getInstance().getSystemService(Context.LOCATION_SERVICE);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							if (!ButtonListener.isLocationWorking()) {
								headerCb.setChecked(false);
							} else {
								// uncheck all row check boxes
								for (int i = 0; i < lv.getChildCount(); i++) {
									// Only rows that currently have views are unchecked. Their
									// listeners remove the matching names from selectedVector,
									// while choices in rows scrolled out of view stay in it.
									CheckBox cb = (CheckBox) lv.getChildAt(i).findViewById(R.id.check);
									cb.setChecked(false);
								}
								isNearbySelected = true;
							}
						} else {
							isNearbySelected = false;
						}

					}
				});

			} else {
				// Without the special option the whole header row is removed from the layout.
				View headerLayout = popUpLayout.findViewById(R.id.headerLayout);
				headerLayout.setVisibility(View.GONE);
			}

			View commentLayout = popUpLayout.findViewById(R.id.header_comment_layout);
			// The sub-header comment row shows only when the text is non-empty.
			if (Util.isNullOrEmpty(pickerSubHeaderComment)) {
				commentLayout.setVisibility(View.GONE);
			} else {
				commentLayout.setVisibility(View.VISIBLE);
				IdeoTextView commentLabel = (IdeoTextView) popUpLayout.findViewById(R.id.comment_view);
				commentLabel.setText(pickerSubHeaderComment);
			}

			lv.setCacheColorHint(Color.WHITE);
			if (multipleChoise) {
				lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

				if (ActivityBase.isForTablet()) {
					layoutInt = R.layout.list_picker_multi_row_tablet;
				} else {
					layoutInt = R.layout.list_picker_multi_row;
				}

				// The adapter's constructor marks the items already in selectedVector before the
				// list is shown.
				adapter = new CustomAdapater(_context, layoutInt, R.id.label, getListPickerItemsList(), popUpLayout);

				// The adapter is attached through runOnUiThread, which runs at once when the
				// caller is already on the UI thread.
				ActivityBase.getInstance().runOnUiThread(new Runnable() {
					public void run() {
						lv.setAdapter(adapter);
					}
				});

			} else {

				if (ActivityBase.isForTablet()) {
					layoutInt = R.layout.list_picker_single_row_tablet;
				} else {
					layoutInt = R.layout.list_picker_single_row;
				}

				adapter = new CustomAdapaterSingle(_context, layoutInt, R.id.label, getListPickerItemsList(), popUpLayout);
				lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

				ActivityBase.getInstance().runOnUiThread(new Runnable() {
					public void run() {
						lv.setAdapter(adapter);
					}
				});
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Favourites come first, then the data. A null list is skipped, so the result may be empty but
	 * is never null.
	 */
	private ArrayList<ListPickerItem> getCompleteDataSet(ArrayList<ListPickerItem> dataSet, ArrayList<ListPickerItem> favorites) {
		ArrayList<ListPickerItem> list = new ArrayList<ListPickerItem>();

		if (favorites != null) {
			for (int i = 0; i < favorites.size(); i++) {
				list.add(favorites.get(i));
			}
		}
		if (dataSet != null) {
			for (int i = 0; i < dataSet.size(); i++) {
				list.add(dataSet.get(i));
			}
		}

		return list;
	}

	private ArrayList<ListPickerItem> getListPickerItemsList() {
		return listPickerItemsList;
	}

	/**
	 * Restores the selection and the special flag from the snapshot. dismiss still calls the
	 * dismiss listener, which also moves focus to the next component.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			selectedVector = (Vector<ListPickerItem>) originalSelectedVector.clone();
			isNearbySelected = originalNearbySelected;
			pw.dismiss();
			pw = null;
		}
	};

	/**
	 * There are three paths: the special box checked, a normal choice with the special option on
	 * offer, and a normal choice without it. A normal choice of codes 3 and 9 shows their names
	 * and sends "TX" as "3;9". The special box shows specialBtnText and sends "-1".
	 */
	private View.OnClickListener confirm_button_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			EditText view = (EditText) getControl();
			int fg = _metadata.getForegroundColor();
			if (fg != -1) {
				view.setTextColor(fg);
			}
			if (includeSpecialBtn) {
				// headerCb is set only when the popup was built with the header, which happens
				// exactly when includeSpecialBtn is true.
				if (headerCb.isChecked()) {
					view.setText(specialBtnText);

					Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
					ev.setProperty("TX", "-1");
					if (_metadata.isCriticalEvent(8)) {
						BindingManager.raiseEvents();
					}
					isNearbySelected = true;

				} else {

					isNearbySelected = false;
					view.setText(getSelectedItemsNamesString());

					if (view.getText().toString().trim().equals("") || view.getText().toString().equals(_metadata.getHint())) {
						hasX = false;
						view.setCompoundDrawables(null, null, null, null);
					} else {
						hasX = true;
						view.setCompoundDrawables(null, null, clearIcon, null);
					}

					// An empty choice puts the grey hint back. The icon check above has already
					// hidden the clear icon for that empty text.
					if (view.getText().length() == 0) {
						view.setTextColor(Color.LTGRAY);
						view.setText(_metadata.getHint());
					}

					Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
					ev.setProperty("TX", getSelectedItemsCodesString());
					if (_metadata.isCriticalEvent(8)) {
						BindingManager.raiseEvents();
					}

					// The append command runs only for a normal choice, never for the special
					// option.
					invokeAppendCommand();
				}
			} else {
				isNearbySelected = false;
				view.setText(getSelectedItemsNamesString());

				if (view.getText().toString().trim().equals("") || view.getText().toString().equals(_metadata.getHint())) {
					hasX = false;
					view.setCompoundDrawables(null, null, null, null);
				} else {
					hasX = true;
					view.setCompoundDrawables(null, null, clearIcon, null);
				}

				if (view.getText().length() == 0) {
					view.setTextColor(Color.LTGRAY);
					view.setText(_metadata.getHint());
				}

				Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
				ev.setProperty("TX", getSelectedItemsCodesString());
				if (_metadata.isCriticalEvent(8)) {
					BindingManager.raiseEvents();
				}

				invokeAppendCommand();
			}

			// The snapshot now matches the confirmed choice, so a later cancel goes back to it.
			originalSelectedVector = (Vector<ListPickerItem>) selectedVector.clone();
			pw.dismiss();
			pw = null;

		}
	};

	/**
	 * Multi-choice adapter with a check box on each row. suggestions is the list shown now, and
	 * orig is a copy of the full list taken at construction, which the filter searches. The
	 * constructor compares codes with selectedVector and sets selected on the shared items.
	 */
	public class CustomAdapater extends ArrayAdapter implements Filterable {

		public ArrayList<ListPickerItem> itemsList;
		private ArrayList<ListPickerItem> mData;
		private ArrayList<ListPickerItem> orig;
		private ArrayList<ListPickerItem> suggestions;
		LayoutInflater inflater;
		public View popUpLayout;

		public CustomAdapater(final Context context, final int resource, final int textViewResourceId, final ArrayList<ListPickerItem> al, View popUpLayout) {
			super(context, resource, textViewResourceId, al);
			inflater = LayoutInflater.from(context);

			if (selectedVector.size() > 0) {
				for (int i = 0; i < selectedVector.size(); i++) {
					for (int j = 0; j < al.size(); j++) {
						if (selectedVector.get(i).itemCode.equals(al.get(j).itemCode)) {
							al.get(j).selected = true;
						}
					}
				}
			}

			this.mData = al;
			orig = (ArrayList<ListPickerItem>) mData.clone();
			suggestions = al;
			this.itemsList = al;
			this.popUpLayout = popUpLayout;
		}

		@Override
		public View getView(final int position_param, View convertView, ViewGroup viewGroup) {

			// Recycled row views are reused; only new rows are inflated from the multi-row layout.
			if (convertView == null) {

				LayoutInflater inflater = LayoutInflater.from(_context);

				int layoutInt;

				if (ActivityBase.isForTablet()) {
					layoutInt = R.layout.list_picker_multi_row_tablet;
				} else {
					layoutInt = R.layout.list_picker_multi_row;
				}

				convertView = inflater.inflate(layoutInt, null, false);
			}

			final View rl = convertView.findViewById(R.id.row2Layout);
			final CheckBox c = (CheckBox) convertView.findViewById(R.id.check);
			final TextView l = (TextView) convertView.findViewById(R.id.label);

			// The old listener is removed before setChecked, so binding a recycled row does not
			// fire the previous row's listener and change selectedVector.
			c.setOnCheckedChangeListener(null);

			int position = position_param;
			rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vvv) {
					c.performClick();
				}
			});

			l.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					c.performClick();
				}
			});

			// Positions beyond the current suggestions, possible once a filter shrinks the list,
			// just log and return the view unbound.
			if (position < suggestions.size()) {
				ListPickerItem item = suggestions.get(position);

				if (item.isFavorite) {
					rl.setBackgroundColor(favoriteColor);
				} else {
					rl.setBackgroundColor(Color.TRANSPARENT);
				}

				// The check state is worked out again from selectedVector each time a row is
				// bound, so it stays right after filtering and scrolling.
				boolean isSelected = CheckForItemSelection(item);
				suggestions.get(position).selected = isSelected;
				c.setChecked(item.selected);

				// The name is wrapped in Unicode right-to-left marks (U+200F), which are removed
				// again whenever the label is read back.
				l.setText("\u200F" + item.itemName + "\u200F");

				l.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				HebrewSupporter.fixTextViewAlignment(l);

				l.setTag(item.itemCode);

				c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

						if (c.isChecked()) {
							CheckBox cb = (CheckBox) popUpLayout.findViewById(R.id.headercheck);
							cb.setChecked(false);
							// Checking a row unchecks the special header and appends a new item
							// built from the label's tag, which holds the code, and from its text.
							selectedVector.add(new ListPickerItem(l.getTag().toString(), l.getText().toString().replace("\u200F", ""), false));
						} else {
							Logger.log("selectedVector.size()=" + selectedVector.size());
							Logger.log("l.getText().toString()=" + l.getText().toString());
							// getlocation compares names only, so the code passed here plays no
							// part. The first entry with that name is removed.
							int index = getlocation(new ListPickerItem("1", l.getText().toString().replace("\u200F", ""), false));
							if (index >= 0) {
								selectedVector.remove(index);
							}
						}
					}
				});

			} else {
				Logger.log("Alex--> position:" + position + " is larger then suggestions size(" + suggestions.size() + ")");
			}
			return convertView;
		}

		/**
		 * Compares by code, while unchecking removes by name.
		 */
		private boolean CheckForItemSelection(ListPickerItem item) {
			boolean isSelected = false;
			for (ListPickerItem p : selectedVector) {
				if (p.itemCode.equals(item.itemCode)) {
					isSelected = true;
					break;
				}
			}
			return isSelected;
		}

		@Override
		public int getCount() {
			return suggestions.size();
		}

		@Override
		public Object getItem(final int position) {
			return suggestions.get(position);
		}

		@Override
		public Filter getFilter() {
			final Boolean filterContains = true;
			final Filter myFilter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults filterResults = new FilterResults();
					// A null constraint leaves values null, which publishResults treats as "keep
					// the current list". An empty string matches every name through contains,
					// which brings the full list back.
					if (constraint != null) {
						// The matches are collected in a new list from orig, a copy taken at
						// construction, with a case-insensitive substring match on itemName. The
						// list the adapter shows is replaced only in publishResults.
						ArrayList<ListPickerItem> filtered = new ArrayList<ListPickerItem>();
						for (final ListPickerItem c : orig) {
							if (filterContains) {
								if (c.itemName != null && c.itemName.toLowerCase().contains(constraint.toString().toLowerCase())) {
									filtered.add(c);
								}
							} else {
								if (c.itemName != null && c.itemName.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
									filtered.add(c);
								}
							}
						}
						filterResults.values = filtered;
						filterResults.count = filtered.size();
					}
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence contraint, FilterResults results) {
					// Runs on the UI thread and swaps the list that getCount and getView read.
					mData = (ArrayList<ListPickerItem>) results.values;
					if (mData != null) {
						suggestions = mData;
					}
					notifyDataSetChanged();
				}
			};
			return myFilter;
		}
	} // Custom Adaptere

	/**
	 * Returns the index of the first selected item whose name equals c's name, or -1 if there is
	 * none. The logging runs on every comparison.
	 */
	public int getlocation(ListPickerItem c) {
		int retval = -1;
		for (int i = 0; i < selectedVector.size(); i++) {
			Logger.log("getlocation===> string contains space=" + c.itemName.contains(" "));
			Logger.log(
					"getlocation===> strings length :" + selectedVector.elementAt(i).itemName.length() + "|||||||" + c.itemName.length());
			Logger.log("getlocation===> compare=" + selectedVector.elementAt(i).itemName + "=" + c.itemName + "= the result is: " + c.itemName.equals(selectedVector.elementAt(i).itemName));
			if (c.itemName.equals(selectedVector.elementAt(i).itemName)) {
				return i;
			}

		}
		return retval;
	}

	/**
	 * Removes repeats through ListPickerItem's equals and hashCode, keeping the order they were
	 * first seen, and joins the codes with ";". For example, codes 3 and 9 give "3;9".
	 */
	private String getSelectedItemsCodesString() {
		String tmp = "";
		final Vector<ListPickerItem> newVect = new Vector<ListPickerItem>(new LinkedHashSet<ListPickerItem>(selectedVector));

		for (int i = 0; i < newVect.size(); i++) {
			if (i == newVect.size() - 1) {
				tmp += newVect.elementAt(i).itemCode;
			} else {
				tmp += newVect.elementAt(i).itemCode + ";";
			}
		}
		if (tmp.endsWith(";")) {
			tmp = tmp.substring(0, tmp.length() - 1);
		}
		return tmp;
	}

	/**
	 * The names are first joined with displaySeperator, and one trailing ";" is stripped.
	 */
	private String getSelectedItemsNamesString() {
		String tmp = "";
		Vector<ListPickerItem> newVect = new Vector<ListPickerItem>(new LinkedHashSet<ListPickerItem>(selectedVector));
		for (int i = 0; i < newVect.size(); i++) {
			if (i == newVect.size() - 1) {
				tmp += newVect.elementAt(i).itemName;
			} else {
				tmp += newVect.elementAt(i).itemName + displaySeperator;
			}
		}
		if (tmp.endsWith(";")) {
			tmp = tmp.substring(0, tmp.length() - 1);
		}

		// displaySeperator is matched literally, and an empty one leaves the text whole. Names are deduplicated a
		// second time as plain strings, so two items with the same name show once. For example,
		// with ", " the names Haifa, Eilat and Haifa give "Haifa, Eilat".
		String[] arr = displaySeperator.length() > 0 ? tmp.split(Pattern.quote(displaySeperator)) : new String[] { tmp };
		Vector<String> v = new Vector<String>();
		Collections.addAll(v, arr);
		Vector<String> v1 = new Vector<String>(new LinkedHashSet<String>(v));

		tmp = "";
		for (int i = 0; i < v1.size(); i++) {
			if (i == v1.size() - 1) {
				tmp += v1.elementAt(i);
			} else {
				tmp += v1.elementAt(i) + displaySeperator;
			}
		}

		if (tmp.endsWith(";")) {
			tmp = tmp.substring(0, tmp.length() - 1);
		}

		return tmp;
	}

	/**
	 * Empty means that confirming appends nothing; otherwise it holds the whole appendtext_ token.
	 */
	String allowAppendInvokeCommand = "";

	/**
	 * The target id is the text between the first and second "_". The target's value is read and,
	 * if the target is a TextAreaBinder, Base64-decoded as UTF-8. Each selected name plus a
	 * newline is appended; for example, "a\n" with X and Y becomes "a\nX\nY\n". The result goes
	 * into the target's "VLB" attribute and its "ValueChange" event. This picker's own "VLB" is
	 * then set to empty and sent as its "TX".
	 */
	private void invokeAppendCommand() {
		if (!Util.isNullOrEmpty(allowAppendInvokeCommand)) {
			String[] auxStr = allowAppendInvokeCommand.split("_");
			String appentToTextBox = auxStr[1];
			ComponentState state = Session.getInstance().getStateById(appentToTextBox);

			EditText view = (EditText) getControl();

			if (state != null) {
				try {
					String curVal = state.getValue();

					if (state.getTag() instanceof TextAreaBinder) {
						curVal = new String(Base64.decode(curVal), "UTF-8");
					}

					String text = view.getText().toString();

					String[] split = text.split(displaySeperator);

					String newText = curVal;
					for (ListPickerItem item : selectedVector) {
						newText += item.itemName + ("\n");
					}

					state.setAttribute("VLB", newText);
					Event ev2 = BindingManager.createEvent(state, "ValueChange", true);
					ev2.setProperty("TX", newText);

					_metadata.setAttribute("VLB", "");
					Event ev = BindingManager.createEvent(_metadata, "ValueChange", true);
					ev.setProperty("TX", _metadata.getAttribute("VLB"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Single-choice adapter without check boxes and without any pre-marked selection. Tapping a
	 * row replaces the selection with that one item and clicks confirm, which dismisses the popup.
	 */
	public class CustomAdapaterSingle extends ArrayAdapter implements Filterable {

		public List<ListPickerItem> itemsList;

		private ArrayList<ListPickerItem> mData;
		private ArrayList<ListPickerItem> orig;
		private ArrayList<ListPickerItem> suggestions;

		LayoutInflater inflater;
		public View popUpLayout;

		public CustomAdapaterSingle(final Context context, final int resource, final int textViewResourceId, final ArrayList<ListPickerItem> al, View popUpLayout) {
			super(context, resource, textViewResourceId, al);
			inflater = LayoutInflater.from(context);
			mData = al;
			orig = (ArrayList<ListPickerItem>) mData.clone();
			suggestions = al;
			this.itemsList = al;
			this.popUpLayout = popUpLayout;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup viewGroup) {

			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(_context);
				int layoutInt;

				if (ActivityBase.isForTablet()) {
					layoutInt = R.layout.list_picker_single_row_tablet;
				} else {
					layoutInt = R.layout.list_picker_single_row;
				}

				convertView = inflater.inflate(layoutInt, null, false);
			}

			final RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rowLayout);
			final TextView l = (TextView) convertView.findViewById(R.id.label);

			// Unlike the multi-choice adapter, there is no check against the size of suggestions
			// here.
			ListPickerItem item = suggestions.get(position);

			// Only one leading right-to-left mark; the click handler strips it again.
			l.setText("\u200F" + item.itemName);
			l.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			HebrewSupporter.fixTextViewAlignment(l);

			l.setTag(item.itemCode);
			rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					selectedVector = new Vector<ListPickerItem>();
					selectedVector.add(new ListPickerItem(l.getTag().toString(), l.getText().toString().replace("\u200F", ""), false));

					// performClick calls the listener even though the button is invisible in
					// single-pick mode.
					btnComfirm.performClick();
				}
			});

			return convertView;
		}

		@Override
		public int getCount() {
			return suggestions.size();
		}

		@Override
		public Object getItem(final int position) {
			return suggestions.get(position);
		}

		@Override
		public Filter getFilter() {

			final Boolean filterContains = true;

			final Filter myFilter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults filterResults = new FilterResults();
					if (constraint != null) {
						ArrayList<ListPickerItem> filtered = new ArrayList<ListPickerItem>();
						for (final ListPickerItem c : orig) {
							if (filterContains) {
								if (c.itemName != null && c.itemName.toLowerCase().contains(constraint.toString().toLowerCase())) {
									filtered.add(c);
								}
							} else {
								if (c.itemName != null && c.itemName.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
									filtered.add(c);
								}
							}
						}
						filterResults.values = filtered;
						filterResults.count = filtered.size();
					}

					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence contraint, FilterResults results) {
					mData = (ArrayList<ListPickerItem>) results.values;
					if (mData != null) {
						suggestions = mData;
					}
					notifyDataSetChanged();
				}
			};
			return myFilter;
		}
	} // Custom Adaptere

	/**
	 * Each keystroke filters the attached adapter by the typed text, and the search box is
	 * re-aligned by its text, or by its hint once it is empty.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			if (etFreeSearch.getText().length() > 0) {
				try {
					etFreeSearch.setGravity(HebrewSupporter.getComponentAlignment(4, etFreeSearch.getText().toString()) | Gravity.CENTER_VERTICAL);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					etFreeSearch.setGravity(HebrewSupporter.getComponentAlignment(4, etFreeSearch.getHint().toString()) | Gravity.CENTER_VERTICAL);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Filter.filter works in the background and delivers results on the UI thread, so the
			// list updates a moment after typing.
			adapter.getFilter().filter(s);

		}
	};

	/**
	 * Moves on to the component whose tab index matches the next-focusable id, if one is set.
	 * Date, time and list pickers get a synthetic tap, and button states whose string form starts
	 * with "<B " are clicked if enabled. Any other bound control is focused and clicked, and the
	 * soft keyboard is requested for it.
	 */
	private void FocusNextComponentAfterOK() {

		if (_metadata.getNextFocusableId() != -1) {
			ComponentState nextFocusableComponentState = Session.getInstance().getStateByTabIndex(null, _metadata.getNextFocusableId());
			if (nextFocusableComponentState != null && (nextFocusableComponentState.getTag() instanceof DatePickerBinder
					|| nextFocusableComponentState.getTag() instanceof TimePickerBinder || nextFocusableComponentState.getTag() instanceof ListPickerBinder)) {

				// The DOWN has eventTime now+100 and the UP, built below, now+250. Both are sent
				// at once, so a ListPickerBinder's 1000 ms check passes. Its x of 0 is left of the
				// clear-icon strip, so the target opens instead of clearing.
				long downTime = SystemClock.uptimeMillis();
				long eventTime = SystemClock.uptimeMillis() + 100;
				float x = 0.0f;
				float y = 0.0f;
				int metaState = 0;
				MotionEvent me = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, metaState);
				ActivityBase.removeFocusFromAll();

				if (nextFocusableComponentState.getTag() instanceof DatePickerBinder) {
					((DatePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me);
					MotionEvent meUp = MotionEvent.obtain(downTime + 50 * 3, eventTime + 50 * 3, MotionEvent.ACTION_UP, x, y, metaState);
					((DatePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
				}

				if (nextFocusableComponentState.getTag() instanceof TimePickerBinder) {
					((TimePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me);
					MotionEvent meUp = MotionEvent.obtain(downTime + 50 * 3, eventTime + 50 * 3, MotionEvent.ACTION_UP, x, y, metaState);
					((TimePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
				}

				if (nextFocusableComponentState.getTag() instanceof ListPickerBinder) {
					((ListPickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me);
					MotionEvent meUp = MotionEvent.obtain(downTime + 50 * 3, eventTime + 50 * 3, MotionEvent.ACTION_UP, x, y, metaState);
					((ListPickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
				}
			} else if (nextFocusableComponentState != null && nextFocusableComponentState.toString().startsWith("<B ")) {
				ActivityBase.removeFocusFromAll();

				if (((ControlBinder) nextFocusableComponentState.getTag()).getControl().isEnabled()) {
					((IClickListener) nextFocusableComponentState.getTag()).onClick();
				}

			} else if (nextFocusableComponentState != null && nextFocusableComponentState.getTag() != null) {
				View nextView = ((ControlBinder) nextFocusableComponentState.getTag()).getControl();
				if (nextView != null) {
					nextView.requestFocus();
					nextView.performClick();
					InputMethodManager imm = (InputMethodManager) nextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(nextView, 0);
				}
			}
		}
	}

	/**
	 * The method name must stay as it is, because the clear-on-edit watcher finds server-driven
	 * changes by searching the stack for it.
	 */
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		// Runs the whole of initTextView again, so the lists, settings and text are rebuilt from
		// the current metadata.
		if ("DataSet".equals(e.getProperty())) {
			EditText view = (EditText) getControl();
			initTextView();
			view.invalidate();
		}
		if ("Visible".equals(e.getProperty())) {
			// INVISIBLE keeps the control's layout space, unlike GONE.
			this._control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
		}
		// Parses the value the same way initTextView does. An empty value shows the grey hint, and
		// the text watcher sets the clear icon.
		if ("Value".equals(e.getProperty())) {
			EditText view = (EditText) getControl();

			int fg = _metadata.getForegroundColor();
			if (fg != -1) {
				view.setTextColor(fg);
			}

			{

				String text = _metadata.getValue().trim();
				selectedVector = new Vector<ListPickerItem>();

				if (text.length() > 0) {
					if ("-1".equals(text)) {
						isNearbySelected = true;
					} else {
						isNearbySelected = false;

						// Tries the whole value as one comma-joined code before splitting it on
						// ";", as in initTextView.
						String tmp = trimChar(text, ";");
						tmp = tmp.replace(";", ",");
						ListPickerItem cFavorite = getItemFromDataSetByItemCode(tmp);
						if (cFavorite != null) {
							selectedVector.add(cFavorite);
						} else {
							String[] tokens = text.split(";");
							for (int i = 0; i < tokens.length; i++) {
								ListPickerItem c = getItemFromDataSetByItemCode(tokens[i]);
								if (c != null) {
									selectedVector.add(c);
								}
							}
						}
					}
				}

				if (text.length() > 0) {
					if (fg != -1) {
						view.setTextColor(fg);
					}
					if ("-1".equals(text)) {
						view.setText(specialBtnText);
					} else {
						view.setText(getSelectedItemsNamesString());
					}
				} else {
					if (_metadata.getHint().length() > 0) {
						view.setTextColor(Color.LTGRAY);
						view.setText(_metadata.getHint());
					}
				}

				if (!view.isEnabled()) {
					view.setTextColor(Color.LTGRAY);
				}

				view.invalidate();
			}
		}
	}

} // ListPickerbinder
