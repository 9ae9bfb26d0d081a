/*
 * Shows a six-digit PIN entry made of one edit text and six digit text views inflated from a
 * layout. Each text change moves the cursor to the end and splits the text into six characters
 * padded with spaces. When the text differs from labelState, those characters are written into
 * labelState, and the listener's view model has its error cleared and its icon reset. Reaching
 * exactly six characters hides the soft keyboard. labelState must be assigned before the first
 * text change, since every change reads it.
 */
package com.renletix.obnetec.ui.custom.pincodeinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;

import app.otp.pincode.PinCodeFragment;
import app.otp.pincode.viewmodel.PinCodeViewModel;

import app.ui.label.LabelState;

import timber.log.Timber;
import androidx.core.content.ContextCompat;
public class PinCodeInput extends LinearLayout {

	public TextView digit1;
	public TextView digit2;
	public TextView digit3;
	public TextView digit4;
	public TextView digit5;
	public TextView digit6;

	public EditText editText;
	public static final int INITIAL_VALUE = 0;

	public LabelState labelState;
	public LifecycleOwner lifecycleOwner;

	/**
	 * Optional, but when set it must be a PinCodeFragment, because afterTextChanged casts it to
	 * that class to reach its view model.
	 */
	public PinCodeListener pinCodeListener;

	public interface PinCodeListener {

	}

	public PinCodeInput(Context context) {
		super(context);
		init();
	}

	public PinCodeInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PinCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public PinCodeInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * init method that takes the view and connect it with custom digit input logic
	 * Method listens to text changes and displays every entered digit
	 *
	 */

	public final void init() {

		// Passing true attaches the inflated layout to this view, so the findViewById calls below
		// search its children.
		LayoutInflater.from(getContext()).inflate(R.layout.view_pin_code_input, this, true);
		editText = findViewById(R.id.pinCodeEditText);
		digit1 = findViewById(R.id.digit1);
		digit2 = findViewById(R.id.digit2);
		digit3 = findViewById(R.id.digit3);
		digit4= findViewById(R.id.digit4);
		digit5= findViewById(R.id.digit5);
		digit6= findViewById(R.id.digit6);

		editText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// ignored
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// ignored
			}

			@Override
			public void afterTextChanged(Editable s) {
				// set editText cursor to last
				editText.setSelection(s.length());
				// Longer text is cut to its first six characters and shorter text is padded with
				// spaces. For example, "12" gives '1', '2' and four spaces, and empty text gives
				// six spaces.
				String text = s.toString();
				// pad the text with spaces to six characters
				char[] characters = ((text + "      ").substring(0, 6)).toCharArray();
				// push every digit to the state when the text differs from it
				if (!(labelState.buildSummary().trim()).equals(text.trim())) {
					// The six characters go, in order, to six fields from title to footer, each as
					// a one-character string.
					labelState.title.setValue(String.valueOf(characters[0]));
					labelState.subtitle.setValue(String.valueOf(characters[1]));
					labelState.description.setValue(String.valueOf(characters[2]));
					labelState.buttonText.setValue(String.valueOf(characters[3]));
					labelState.note.setValue(String.valueOf(characters[4]));
					labelState.footer.setValue(String.valueOf(characters[5]));
					if (pinCodeListener != null) {
						// Any change to the digits clears the view model's error message and sets
						// its icon color.
						PinCodeViewModel viewModel = ((PinCodeFragment) pinCodeListener).pinCodeViewModel;
						viewModel.errorMessage.setValue(null);
						viewModel.pinState.setIcon(R.color.yale_blue);
					}
				}

				Timber.tag("PinCodeInput").log(Log.DEBUG, "afterTextChanged: length = " + text.length());

				// Only a length of exactly six hides the keyboard, and the null check covers a
				// system service that is not available.
				if (text.length() == 6) {
					InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (inputMethodManager != null) {
						inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
					}
				}
			}
		});
		// Tapping anywhere on the view moves focus to the edit text, which receives all typing.
		setOnClickListener(v -> editText.requestFocus());
	}

	public void setPinCodeListener(PinCodeListener listener) {
		pinCodeListener = listener;
	}

	/**setText to pinCodeInput*/
	public void setPinCode(String pinCode) {
		editText.setText(pinCode);
	}

	/**apply input text color*/
	public static void applyInputTextColor(PinCodeInput pinCodeInput, Integer inputColor) {
		pinCodeInput.setInputTextColor(inputColor);
	}

	/** set color of input from resource */
	private void setInputTextColor(Integer inputColorRes) {
		// A null resource id leaves the colors unchanged; otherwise the id is resolved once and
		// applied to all six digits.
		if (inputColorRes != null) {
			int inputTextColor = ContextCompat.getColor(getContext(), inputColorRes);
			digit1.setTextColor(inputTextColor);
			digit2.setTextColor(inputTextColor);
			digit3.setTextColor(inputTextColor);
			digit4.setTextColor(inputTextColor);
			digit5.setTextColor(inputTextColor);
			digit6.setTextColor(inputTextColor);
		}
	}

	/**
	 * Static forms of the private setters for callers outside the class; the view passed in must
	 * not be null.
	 */
	public static void applyUnderLinesColor(PinCodeInput pinCodeInput, Integer colorRes) {
		pinCodeInput.setUnderLinesColor(colorRes);
	}

	private void setUnderLinesColor(Integer colorRes) {
		if (colorRes != null) {
			// The color is set as the background of each digit's parent view, not on the digit
			// text itself.
			int color = ContextCompat.getColor(getContext(), colorRes);
			((View) digit1.getParent()).setBackgroundColor(color);
			((View) digit2.getParent()).setBackgroundColor(color);
			((View) digit3.getParent()).setBackgroundColor(color);
			((View) digit4.getParent()).setBackgroundColor(color);
			((View) digit5.getParent()).setBackgroundColor(color);
			((View) digit6.getParent()).setBackgroundColor(color);
		}
	}
}
