/*
 * Shows text in a boxed, scrollable field with an error line, a character counter and a
 * maximum-length label, all inflated from one layout. A tap on the text view goes to a
 * SubmitClickListener. A TextInputListener presenter is started on attach and destroyed on detach,
 * and it drives the view through the showError and clearError overrides. Error text comes from XML
 * attributes or the setters, and the counter's accessibility description combines the current
 * count with the stored maximum.
 */
package com.renletix.obnetec.ui.custom.text_display;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import textinput.SubmitClickListener;
import textinput.TextInputListener;
import textinput.TextInputView2;

import java.util.Objects;

import org.koin.androidx.ext.R;

public class TextDisplay extends LinearLayout implements TextInputView2 {

    public TextView errorTextView;

    public TextView editText;

    public TextView charsCounterView;

    public TextView maxCharsView;

    public String emptyErrorText;

    public TextView counterTextView;

    public int maxCharsNumber;

    public View scrollView;

    public View layout;

    public Context context;

    public TextDisplay(Context context) {
        this(context, null);
    }

    public TextDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Inflating with attachToRoot true adds the layout's views under this LinearLayout, so the
        // lookups below search that tree.
        layout = LayoutInflater.from(context).inflate(com.renletix.obnetec.R.layout.view_text_display, this, true);
        errorTextView = layout.findViewById(com.renletix.obnetec.R.id.error_text_view);
        charsCounterView = layout.findViewById(com.renletix.obnetec.R.id.chars_counter_view);
        maxCharsView = layout.findViewById(com.renletix.obnetec.R.id.max_chars_view);

        counterTextView = layout.findViewById(com.renletix.obnetec.R.id.counter_text_view);
        scrollView = layout.findViewById(R.id.scrollView);
        // The text view is looked up inside the scroll container, not the whole layout.
        editText = scrollView.findViewById(com.renletix.obnetec.R.id.edit_text_3);

        editText.setOnClickListener(new SubmitClickListener(this));
        scrollView.setVerticalScrollbarPosition(SCROLLBAR_POSITION_RIGHT);

        TypedArray attributeArray = this.context.obtainStyledAttributes(attrs, com.renletix.obnetec.R.styleable.TextDisplay, 0, 0);
        String errorMessage = attributeArray.getString(0);
        String emptyErrorMessage = attributeArray.getString(0);
        // Recycled right after both strings are read; the setters below only store the copies.
        attributeArray.recycle();
        setInvalidErrorText(errorMessage);
        setEmptyErrorText(emptyErrorMessage);
    }

    @Override
    public String getText() {
        // Trimmed, so text made only of whitespace comes back as an empty string.
        return editText.getText().toString().trim();
    }

    public void setText(String s){
        editText.setText(s);
    }

    public void setTextToDisplay(String s){
        editText.setText(s);
    }

    public void setEmptyErrorText(String text) {
        emptyErrorText = text;
    }

    public void setInvalidErrorText(String text) {

    }

    public void setHint(String hint){
        editText.setHint(hint);
    }

    @Override
    public final void showError() {
        scrollView.setBackgroundResource(com.renletix.obnetec.R.drawable.ic_text_limit_watcher_background_2);
        errorTextView.setVisibility(VISIBLE);
        errorTextView.setText(emptyErrorText);
        errorTextView.setContentDescription(context.getString(com.renletix.obnetec.R.string.error_announcement) + " " + emptyErrorText);
        errorTextView.announceForAccessibility(context.getString(com.renletix.obnetec.R.string.error_announcement) + " " + emptyErrorText);
    }

    public void setCharsCounter(int charsCount){
        charsCounterView.setText(String.valueOf(charsCount));
        // The description is the count, a connecting string, maxCharsNumber and a closing string;
        // with 12 characters and a maximum of 100 it reads "12", text, "100", text.
        // setMaxCharsNumber should run first, or the maximum shown is 0.
        counterTextView.setContentDescription(charsCount + context.getString(com.renletix.obnetec.R.string.char_count_text_2) + maxCharsNumber + context.getString(com.renletix.obnetec.R.string.char_count_text));
    }

    public void setMaxCharsNumber(int maxChars){
        maxCharsView.setText(String.valueOf(maxChars));
        maxCharsNumber = maxChars;
    }

    @Override
    public final void clearError() {
        scrollView.setBackgroundResource(com.renletix.obnetec.R.drawable.ic_time_button_state_background);
        errorTextView.setVisibility(GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor preview; otherwise setPresenter must have been called
        // before the view is attached.
        if (!isInEditMode())
            presenter.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode() && presenter != null)
            presenter.destroy();
    }

    public TextInputListener presenter;

    @Override
    public void setPresenter(TextInputListener presenter) {
        // A null presenter throws here instead of failing later on attach.
        this.presenter = Objects.requireNonNull(presenter);
    }
}
