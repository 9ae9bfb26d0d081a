/*
 * Wraps an edit text with title, counter, max-chars, label, helper and error views inflated from a
 * layout. initialize reads styled attributes for the title, hint and input height. bind then takes
 * a TextInputViewModel and applies its label, limit, watcher and height. It also sets content
 * descriptions and observes six of the model's live values through observers that receive this
 * view and an index. Detaching removes those observers. The content description methods read
 * uiModel, so they work only after bind has assigned it.
 */
package com.renletix.obnetec.ui.custom.simpletextinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;

import app.ui.textinput.TextInputColorObserver;
import app.ui.textinput.TextInputIntObserver;
import app.ui.textinput.TextInputMessageObserver;
import app.ui.textinput.TextInputViewModel;
import app.ui.textinput.TextLimitWatcher;

import app.common2.FormatUtils;

public class TextInput extends ConstraintLayout {

    public TextInputViewModel uiModel;
    public LifecycleOwner lifecycleOwner;
    public TextView titleView;
    public EditText editText;
    public TextView counterView;
    public TextView labelView;
    public TextView helperView;
    public TextView maxCharsView;
    public TextView errorView;
    public ConstraintLayout inputContainer;
    /**
     * When true, setText moves the cursor to the end on every call, even when the text was not
     * replaced.
     */
    public boolean setCursorAtLastChar;
    public static final int INITIAL_VALUE = 0;

    /**
     * Like the other constructors, this one calls initialize(), with no attributes, so the layout
     * is inflated and every view field is set.
     */
    public TextInput(Context context) {
        super(context);
        initialize(null);
    }

    public TextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public TextInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    public final void initialize(AttributeSet attributeSet) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_text_input, this, true);
        titleView = view.findViewById(R.id.titleView);
        editText = view.findViewById(R.id.editText);
        counterView = view.findViewById(R.id.counterView);
        labelView = view.findViewById(R.id.labelView);
        maxCharsView = view.findViewById(R.id.maxCharsView);
        helperView = view.findViewById(R.id.helperView);
        errorView = view.findViewById(R.id.errorView);
        inputContainer = view.findViewById(R.id.inputContainer);
        // Attributes are read by position in the TextInput styleable: index 0 as a pixel size
        // defaulting to 0, and indexes 1 to 3 as strings that are null when unset.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.TextInput, INITIAL_VALUE, INITIAL_VALUE);
        String titleText = typedArray.getString(2);
        String editTextHint = typedArray.getString(1);
        String title = typedArray.getString(3);
        int inputHeight = typedArray.getDimensionPixelSize(0, 0);
        // The typed array is recycled only after the last read, because it can't be used
        // afterward.
        typedArray.recycle();
        // Only in the layout editor does the string at index 3, when present, replace the title.
        if (isInEditMode() && title != null) {
            titleText = title;
        }
        // A null title hides the title view.
        setTitle(titleText);

        // A height of 0, the default, keeps the height from the layout.
        if (inputHeight != 0) {
            setEditTextHeightInPixels(inputHeight);
        }

        if (editTextHint != null && !editTextHint.isEmpty()) {
            editText.setHint(editTextHint);
        }
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    /**
     * Adds rather than replaces, so each call registers one more watcher on the edit text.
     */
    public void setTextInputManager(TextLimitWatcher limitWatcher) {
        editText.addTextChangedListener(limitWatcher);
    }

    private void setEditTextHeightInPixels(int editTextHeight) {
        editText.getLayoutParams().height = editTextHeight;
    }

    /**
     * The argument only chooses the string. When it is non-empty, the description combines
     * uiModel.label with the limit; otherwise it shows the limit alone.
     */
    private void setEditTextContentDescription(String editTextItemString) {
        if (editTextItemString != null && !editTextItemString.isEmpty()) {
            editText.setContentDescription(getContext().getString(R.string.edit_text_with_title_and_limit_content_description,
                uiModel.label, String.valueOf(uiModel.limit)));
        } else {
            editText.setContentDescription(getContext().getString(R.string.edit_text_with_only_limit_content_description,
                String.valueOf(uiModel.limit)));
        }
    }

    /**
     * A non-empty labelFor is combined with the limit. Otherwise null is passed on, which selects
     * the limit-only description.
     */
    private void setEditTextContentDescriptionWithLabelFor(String labelFor) {
        if (labelFor != null && !labelFor.isEmpty()) {
            editText.setContentDescription(getContext().getString(R.string.edit_text_with_label_for_and_limit_content_description,
                labelFor, String.valueOf(uiModel.limit)));
        } else {
            setEditTextContentDescription(null);
        }
    }


    public void setEditTextMaxChar(final int maxChars) {
        // Replaces all existing input filters with a single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});
    }

    public final void updateContentDescription() {
        inputContainer.setContentDescription(labelView.getText() + " " +
            getContext().getString(R.string.edit_text_update_content_description) + " " +
            uiModel.limit + counterView.getText());
    }

    public void setText(String text) {
        // Null text, or text equal to the current text, is not set again, so text watchers don't
        // fire without a change. The cursor move still happens whenever the flag is on.
        boolean syncedTextAndCursorPosition =  setCursorAtLastChar;
        if (text != null && !editText.getText().toString().equals(text)) {
            editText.setText(text);
        }
        if (syncedTextAndCursorPosition) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    public void setSetCursorAtLastChar(boolean setCursorAtLastChar) {
        this.setCursorAtLastChar = setCursorAtLastChar;
    }

    public final void bind(TextInputViewModel textInputViewModel, LifecycleOwner lifecycleOwner, String hintText) {
        this.uiModel = textInputViewModel;
        this.lifecycleOwner = lifecycleOwner;
        // uiModel is assigned before these calls because updateContentDescription and the content
        // description setters read its limit.
        setTitle(textInputViewModel.label);
        setMaxChars(textInputViewModel.limit);
        // Each bind adds the model's watcher again, so binding twice registers it twice.
        setTextInputManager(textInputViewModel.watcher);
        setEditTextHeightInDp(textInputViewModel.padding);
        updateContentDescription();
        if (hintText != null && !hintText.isEmpty()) {
            setEditTextContentDescriptionWithLabelFor(hintText);
        } else {
            setEditTextContentDescription(textInputViewModel.label);
        }

        // The same observer class serves two live values, and the index 0 or 1 passed with this
        // view tells them apart.
        uiModel.textLive.observe(lifecycleOwner, new TextInputMessageObserver(this, 0));

        uiModel.counterMax.observe(lifecycleOwner, new TextInputIntObserver(this, 0));

        uiModel.textColor.observe(lifecycleOwner, new TextInputColorObserver(this, 0));

        uiModel.errorLive.observe(lifecycleOwner, new TextInputMessageObserver(this, 1));

        uiModel.background.observe(lifecycleOwner, new TextInputIntObserver(this, 1));

        uiModel.events.observe(lifecycleOwner, new TextInputColorObserver(this, 1));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // uiModel is null if bind never ran; otherwise removal uses the owner that bind stored.
        if (uiModel != null) {
            uiModel.textLive.removeObservers(lifecycleOwner);
            uiModel.errorLive.removeObservers(lifecycleOwner);
            uiModel.counterMax.removeObservers(lifecycleOwner);
            uiModel.textColor.removeObservers(lifecycleOwner);
            uiModel.background.removeObservers(lifecycleOwner);
            uiModel.events.removeObservers(lifecycleOwner);
        }
    }

    public void setTitle(String title) {
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setEditTextHeightInDp(int heightInDp) {
        // WRAP_CONTENT and MATCH_PARENT are negative constants and pass through as they are.
        // Positive values are converted from dp with FormatUtils and truncated to int. Zero and
        // any other negative value throw.
        if (heightInDp == ViewGroup.LayoutParams.WRAP_CONTENT || heightInDp == ViewGroup.LayoutParams.MATCH_PARENT) {
            setEditTextHeightInPixels(heightInDp);
        } else if (heightInDp > 0) {
            float dpToPx = FormatUtils.dpToPxFloat(getContext(), heightInDp);
            setEditTextHeightInPixels((int) dpToPx);
        } else {
            throw new RuntimeException("Cannot pass negative value to setEditTextHeightInDp(), except WRAP_CONTENT and MATCH_PARENT");
        }
    }

    public void setMaxChars(int maxChars) {
        // The max-chars view shows the number, and the edit text gets a matching length filter.
        maxCharsView.setText(String.valueOf(maxChars));
        setEditTextMaxChar(maxChars);
    }
}
