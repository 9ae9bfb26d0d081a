/*
 * Presents a civil-code choice as a read-only text field paired with a spinner whose only entries
 * are "0" and "9". The constructor inflates the layout, looks up the child views, attaches touch,
 * selection and dialog-dismiss listeners, and fills the spinner. setText is where a chosen value
 * lands in the field: for "0" or "9" it notifies the optional CivilCodeSpinnerListener and removes
 * the question mark from the hint. The listener is optional, so spinnerListener is checked for
 * null before each callback.
 */
package com.renletix.obnetec.ui.custom.civil_code;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import spinners.SpinnerDismissListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.spinner.SpinnerReselctingItimes;

import ui.civilcode.CivilCodeSpinnerItemListener;
import ui.civilcode.CivilCodeSpinnerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class CivilCodeSpinner extends LinearLayout {

    public Context context;
    public View rootView;
    public SpinnerReselctingItimes spinner;
    public TextInputEditText textInput;
    public TextInputLayout inputLayout;
    public TextView underlinedLabel;
    public View overlay;
    public CivilCodeSpinnerListener spinnerListener;

    public boolean isSelectionMade;

    public CivilCodeSpinner(Context context) {
        this(context, null);
    }

    public CivilCodeSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CivilCodeSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.civilcode_spinner, this, true);
        textInput = rootView.findViewById(R.id.civil_code_text);
        inputLayout = rootView.findViewById(R.id.textinputlayout_content);
        spinner = rootView.findViewById(R.id.civil_code_spinner);
        underlinedLabel = rootView.findViewById(R.id.civil_code_select_spinner_label);
        overlay = rootView.findViewById(R.id.rootview_civil_code_spinner);

        // Long-click and text selection are turned off so the field, which only displays the
        // chosen code, opens no text menu.
        textInput.setLongClickable(false);
        textInput.setTextIsSelectable(false);

        textInput.setOnTouchListener(new CivilCodeSpinnerTouchListener(this));

        spinner.setOnItemSelectedListener(new CivilCodeSpinnerItemListener(this));
        spinner.setDialogDismissListener(new SpinnerDismissListener(this));

        // Set underLined label
        underlinedLabel.setPaintFlags(underlinedLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // disallow typing
        textInput.setKeyListener(null);
        textInput.setCursorVisible(false);

        List<String> spinnerArray = new ArrayList<>();

        // The two entries, in order, are the same two values that setText recognises.
        spinnerArray.add("0");
        spinnerArray.add("9");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this.context, android.R.layout.simple_spinner_item, spinnerArray);

        // The open list uses the dropdown row layout, while the closed spinner shows the
        // simple_spinner_item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

    }

    public String getText() {
        return textInput.getText().toString();
    }

    /**
     * The text is always written first, so any other value (for example "5" or null) is shown but
     * triggers no callback and keeps the hint unchanged.
     */
    public void setText(String text) {
        textInput.setText(text);
        if (text != null && text.equals("0")) {
            textInput.setText("0");
            if (spinnerListener != null) {
                spinnerListener.onZeroSelected();
            }
            stripHintQuestionMark();
        } else if (text != null && text.equals("9")) {
            textInput.setText("9");
            if (spinnerListener != null) {
                spinnerListener.onNineSelected();
            }
            stripHintQuestionMark();
        }
    }

    /**
     * Removes every "?" from the hint, so "Code?" becomes "Code", and a second call changes
     * nothing. It expects the layout to have a hint set.
     */
    public final void stripHintQuestionMark() {
        inputLayout.setHint(inputLayout.getHint().toString().replace("?", ""));
    }

    public interface CivilCodeSpinnerListener {
        void onZeroSelected();
        void onNineSelected();
        void onNoneSelected();
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, because setText checks for
     * null.
     */
    public void setCivilSpinnerListener(CivilCodeSpinnerListener listener) {
        this.spinnerListener = listener;
    }
}
