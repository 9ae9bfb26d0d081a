/*
 * Fragment for entering free text up to a character cap, split into presenter and view. It
 * forwards text changes, lifecycle calls and save clicks to a TextInputPresenter, which calls back
 * its display methods. setPresenter must run before onAttach, which hands the presenter the
 * context. onResume then starts the presenter and onPause destroys it. The cap arrives through
 * newInstance's arguments and becomes both the input LengthFilter and the number in the
 * accessibility text.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callback2.CallbackRouter;

import app.common2.AppUtils;
import app.common2.KeyboardUtils;

import com.renletix.obnetec.R;

import androidx.core.content.ContextCompat;
import okhttp.tracing.ClickTrace;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Locale;

public class TextInputFragment extends Fragment implements TextInputView, TextWatcher, View.OnClickListener {

  /**
   * Argument key written by newInstance and read in onCreate; both sides must use the same key.
   */
  private static final String ARG_MAX_CHARS_NUMBER = "ARG_MAX_CHARS_NUMBER";

  public TextInputPresenter presenter;

  public TextView counterView;
  public TextView limitView;
  public TextView counterWarningView;

  public EditText editText;
  public Button saveButton;
  /**
   * Cap from the arguments. It stays 0 when the fragment has no arguments, and a LengthFilter of 0
   * then accepts no characters.
   */
  public int maxChars;
  /**
   * Counter color as the layout defines it, captured before any state recolors the counter, so
   * showValid can restore it.
   */
  private int normalCounterColor;

  public static TextInputFragment newInstance(int maxCharsNumber) {
    TextInputFragment fragment = new TextInputFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_MAX_CHARS_NUMBER,maxCharsNumber);
    fragment.setArguments(args);
    return fragment;
  }

  public TextInputFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {

      maxChars = getArguments()
          .getInt(ARG_MAX_CHARS_NUMBER);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_text_input, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Bind views
    editText = view.findViewById(R.id.fragment_text_input_et);
    editText.addTextChangedListener(this);
    InputFilter[] FilterArray = new InputFilter[1];
    // The filter cuts input at maxChars: with a cap of 1000, pasting 1200 characters into an empty
    // field keeps the first 1000.
    FilterArray[0] = new InputFilter.LengthFilter(maxChars);
    editText.setFilters(FilterArray);
    counterView = view.findViewById(R.id.fragment_text_input_counter_tv);
    normalCounterColor = counterView.getCurrentTextColor();
    limitView = view.findViewById(R.id.fragment_text_input_min_required_tv);
    counterWarningView = view.findViewById(R.id.fragment_text_input_colon_tv);
    saveButton = view.findViewById(R.id.fragment_text_input_save_bt);

    // Saving button listener
    saveButton.setOnClickListener(this);

    // Better accessibility
    editText.setContentDescription("Enter your request");
    limitView.setContentDescription(String.format(Locale.US, "You can enter up to %d characters", maxChars));
    saveButton.setContentDescription(getString(R.string.common_save));

  }

  @Override
  public void setPresenter(TextInputPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // presenter must already be set at this point, or this line throws a NullPointerException.
    presenter.attach(context);
  }

  @Override
  public void onResume() {
    super.onResume();
    // With TextInputPresenterImpl, start fills in the initial text only while the field is empty,
    // so repeated resumes do not overwrite edits.
    presenter.start();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.destroy();
  }

  // ----------------------------------------------------------------------------------------------------------
  // TextWatcher Callbacks
  // ----------------------------------------------------------------------------------------------------------

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    presenter.beforeTextChanged(s, start, count, after);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    presenter.onTextChanged(s, start, before, count);
  }

  @Override
  public void afterTextChanged(Editable s) {
    presenter.afterTextChanged(s);
  }


  // ----------------------------------------------------------------------------------------------------------
  // View implementation
  // ----------------------------------------------------------------------------------------------------------


  @Override
  public void setInputText(String text) {
    // Moves the cursor to the end of the new text and opens the keyboard after a delay, so typing
    // appends.
    editText.setText(text);
    editText.requestFocus();
    editText.setSelection(editText.getText().length());
    AppUtils.showKeyboardDelayed(requireActivity());
  }

  @Override
  public void showDiscardDialog() {
    KeyboardUtils.hideKeyboard(requireActivity());
    DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.common_discard);
    // The discard button routes through CallbackRouter with this fragment and code 29; the
    // continue button is given no listener.
    positiveBuilder.listener = new CallbackRouter(this, 29);
    DialogButton dialogPositiveButton = new DialogButton(positiveBuilder);
    DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.common_continue);
    DialogButton dialogNegativeButton = new DialogButton(negativeBuilder);
    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requireActivity());
    dialogBuilder.iconResId = R.drawable.ic_pop_up_confirm;
    dialogBuilder.setTitle(R.string.common_are_you_sure);
    dialogBuilder.setMessage(R.string.uploading_discard_message_text);
    dialogBuilder.positiveButton = dialogPositiveButton;
    dialogBuilder.negativeButton = dialogNegativeButton;
    Dialog discardTextDialog = new CustomDialog(dialogBuilder);
    discardTextDialog.setCanceledOnTouchOutside(false);
    discardTextDialog.show();
  }

  @Override
  public void showNearLimit(String counter, String text) {
    counterView.setText(counter);
    int orangeColor = ContextCompat.getColor(getContext(), R.color.orange_light);
    counterView.setTextColor(orangeColor);
    limitView.setTextColor(orangeColor);
    counterWarningView.setTextColor(orangeColor);
    limitView.setText(String.format(new Locale("iw") ,"ניתן להקליד עד %s תווים",text));
    limitView.setVisibility(View.VISIBLE);
    saveButton.setEnabled(true);
  }

  @Override
  public void showValid(String counter) {
    int greyColor = normalCounterColor;

    counterView.setTextColor(greyColor);
    counterWarningView.setTextColor(greyColor);
    counterView.setText(counter);
    limitView.setVisibility(View.GONE);
    saveButton.setEnabled(true);
  }

  @Override
  public void setCounterDescription(int length, int max) {
    // Spoken counter: length 12 and max 1000 read as 12, then the out_of string, 1000 and the
    // chars string, joined without added spaces.
    counterView.setContentDescription(length + getString(R.string.out_of) + max + getString(R.string.chars));
  }

  @SuppressLint("DefaultLocale")
  @Override
  public void showOverLimit(String counter, String text) {
    counterView.setText(counter);
    int redOverLimit = ContextCompat.getColor(getContext(), R.color.tooltip_delay);
    counterView.setTextColor(redOverLimit);
    limitView.setTextColor(redOverLimit);
    counterWarningView.setTextColor(redOverLimit);
    limitView.setText(String.format(new Locale("iw") ,"ניתן להקליד עד %s תווים",text));
    limitView.setVisibility(View.VISIBLE);
  }

  // ----------------------------------------------------------------------------------------------------------
  // TextInputFragment Class
  // ----------------------------------------------------------------------------------------------------------

  @Override
  public String getInputText() {
    return editText.getText().toString();
  }

  /**
   * Passing false lets the presenter show the discard dialog when the text differs from its
   * initial value, instead of closing at once.
   */
  public final void requestClose() {
    presenter.confirmClose(false);
  }

  // ----------------------------------------------------------------------------------------------------------
  // Views listeners/Callbacks
  // ----------------------------------------------------------------------------------------------------------

  @Override
  public void onClick(View v) {
    // exit runs in finally, so it pairs with enter even when the save handler throws.
    ClickTrace.enter(v);
    try {
      switch (v.getId()) {
        case R.id.fragment_text_input_save_bt:
          presenter.onSaveClicked();
          break;
      }
    } finally {
      ClickTrace.exit();
    }
  }

}
