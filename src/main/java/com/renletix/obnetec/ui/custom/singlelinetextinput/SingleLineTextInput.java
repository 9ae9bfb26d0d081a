/*
 * Builds a single-line edit text with an optional title, icon, end drawable, helper view and
 * character counter, configured from styled attributes. One attribute chooses between a
 * left-to-right and a right-to-left layout, so initFromAttributes reads it before inflating. It
 * then applies color, gravity, input type, allowed characters, a length limit, height and a
 * content description. bind attaches a SingleLineUiModel, writes its initial text and observes
 * four of its live values through objects given this view and an index; onDetachedFromWindow
 * removes them. isTextValid delegates to the model, while the blank and drawable checks read the
 * edit text directly.
 */
package com.renletix.obnetec.ui.custom.singlelinetextinput;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;

import app.ui.singleline.SingleLineFocusListener;
import app.ui.singleline.SingleLineObserver;
import app.ui.singleline.SingleLineTextWatcher;
import textinput.SingleLineUiModel;

import app.appointment.observers.LiveDataDispatcher;

import app.ui.observers.ObserverDispatcher;

import app.common2.FormatUtils;

import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SingleLineTextInput extends LinearLayout {

    public static final int INITIAL_VALUE = 0;
    public SingleLineUiModel uiModel;
    public LifecycleOwner lifecycleOwner;
    public TextView titleView;
    public EditText editText;
    public ImageView iconView;
    public TextView counterView;
    /**
     * Holds the last watcher passed to setTextChangeListener; earlier watchers stay registered on
     * the edit text as well.
     */
    public TextWatcher externalWatcher;
    public TextView helperView;

    /**
     * Like the other constructors, this one calls initFromAttributes(), with no attributes, so the
     * layout is inflated and every view field is set.
     */
    public SingleLineTextInput(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public SingleLineTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public SingleLineTextInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    public final void initFromAttributes(AttributeSet attributeSet) {
        // The typed array is opened before inflating because the layout to use depends on the
        // boolean at index 2.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SingleLineTextInput, INITIAL_VALUE, INITIAL_VALUE);

        Boolean isValueRtl = typedArray.getBoolean(2, false);
        int layoutRes = (isValueRtl ? R.layout.view_single_line_text_input_rtl : R.layout.view_single_line_text_input);
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        titleView = view.findViewById(R.id.titleView);
        iconView = view.findViewById(R.id.singleLineTextInputIcon);
        helperView = view.findViewById(R.id.errorView);
        counterView = view.findViewById(R.id.charsCounterView);
        editText = view.findViewById(R.id.editText);
        // With saving off, the edit text does not keep its own text across state restore, so the
        // text comes only from setInputText and bind.
        editText.setSaveEnabled(false);

        // Attributes are read by position. Icon size, height, max length and input type default to
        // 0, gravity defaults to 1, and the color defaults to on_surface_high.
        String titleText = typedArray.getString(12);
        String initialText = typedArray.getString(8);
        int iconResId = typedArray.getResourceId(13, 0);
        int iconHeight = typedArray.getDimensionPixelSize(14, 0);
        int iconWidth = typedArray.getDimensionPixelSize(15, 0);
        int editTextGravity = typedArray.getInt(5, 1);
        int drawableEnd = typedArray.getResourceId(3, 0);
        int inputColor = typedArray.getColor(7, getResources().getColor(R.color.on_surface_high));
        typedArray.getDimension(4, 0);
        String editTextDigits = typedArray.getString(1);
        String editTextAllowedChars = typedArray.getString(0);
        int inputType = typedArray.getInt(9, 0);
        int maxCharsLength = typedArray.getInt(10, 0);
        int editTextHeight = typedArray.getDimensionPixelSize(6, 0);
        boolean displayCounter = typedArray.getBoolean(11, false);

        typedArray.recycle();

        // The initial text attribute is applied only in the layout editor; at run time bind writes
        // the model's initial text instead.
        if (isInEditMode() && initialText != null) {
            setInputText(initialText);

        }

        setTitle(titleText);

        // An icon with a size of 0 in either dimension gets WRAP_CONTENT there. With no icon, the
        // icon view is hidden and the title's start margin is set to 0.
        if (iconResId > 0) {
            if (iconHeight == 0) {
                iconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (iconWidth == 0) {
                iconWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            iconView.setImageResource(iconResId);
            iconView.getLayoutParams().height = iconHeight;
            iconView.getLayoutParams().width = iconWidth;
        } else {
            iconView.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) titleView.getLayoutParams()).setMarginStart(0);
        }

        setEditTextTextColor(inputColor);
        setEditTextGravity(editTextGravity);
        setEditTextDrawableEnd(drawableEnd);
        // An input type of 0 means none was given, so the edit text keeps the one from the layout.
        if (inputType != 0) {
            setInputType(inputType);
        }

        setDigits(editTextDigits);
        // A max length of 0 adds no filter, because setMaxChars ignores values that are not
        // positive.
        setMaxChars(maxCharsLength);

        // The counter starts from the current length against the limit, for example 0 and 20 for
        // an empty field with limit 20. A SingleLineTextWatcher is then added with the same limit.
        if (displayCounter) {
            counterView.setVisibility(View.VISIBLE);
            String counterString = getResources()
                .getString(R.string.single_line_text_input_counter,
                    String.valueOf(editText.getText().length()),
                    String.valueOf(maxCharsLength));
            counterView.setText(counterString);
            editText.addTextChangedListener(new SingleLineTextWatcher(this, maxCharsLength));
        }

        if (editTextHeight != 0) {
            setEditTextHeightInPixels(editTextHeight);
        }

        // Uses whatever text the title view holds after setTitle, together with the max length.
        editText.setContentDescription(getContext().getString(R.string.edit_text_with_title_and_limit_content_description,
            titleView.getText(), String.valueOf(maxCharsLength)));

        // Allowed chars take precedence over digits. setRawInputType puts back the attribute's
        // input type, when one is given, which setKeyListener replaced, while keeping this key
        // listener.
        if (editTextAllowedChars != null) {
            editText.setKeyListener(DigitsKeyListener.getInstance(editTextAllowedChars));
            if (inputType != 0) {
                editText.setRawInputType(inputType);
            }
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

    public void setEditTextTextColor(int textColor) {
        editText.setTextColor(textColor);
    }

    private void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    public void setInputText(String text) {
        // Text equal to the current text is skipped unless it is empty, so watchers fire only for
        // a real change or a clear. After a set, the cursor moves to the end.
        if (!editText.getText().toString().equals(text) || text.isEmpty()) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }


    public void setTextChangeListener(TextWatcher input) {
        this.externalWatcher = input;
        editText.addTextChangedListener(input);
    }

    // replaces an existing length filter, or appends a new one
    public void setMaxChars(int maxChars) {
        // Zero or a negative value leaves the filters unchanged.
        if (maxChars > 0) {
            InputFilter.LengthFilter maxLengthFilter = new InputFilter.LengthFilter(maxChars);
            boolean isFilterExists = false;
            // The loop works on a copy of the filter array. The break right after the list is
            // changed stops iteration before the iterator would be used again.
            LinkedList<InputFilter> filtersList = new LinkedList<>(Arrays.asList(editText.getFilters()));
            InputFilter currentFilter;
            for (InputFilter filter : filtersList) {
                currentFilter = filter;
                if (currentFilter instanceof InputFilter.LengthFilter) {
                    filtersList.remove(currentFilter);
                    // The new filter is appended at the end rather than put where the old one was,
                    // so the order of filters can change.
                    filtersList.add(maxLengthFilter);
                    isFilterExists = true;
                    break;
                }
            }
            if (isFilterExists) {
                editText.setFilters(filtersList.toArray(new InputFilter[filtersList.size()]));
            } else {
                // With no length filter present, the existing filters are kept and the new one is
                // appended; an empty filter array starts from an empty list.
                InputFilter[] filters = editText.getFilters();
                List<InputFilter> filtersList2;
                if (filters != null && filters.length > 0) {
                    filtersList2 = new LinkedList<>(Arrays.asList(filters));
                } else {
                    filtersList2 = new ArrayList<>();
                }
                filtersList2.add(maxLengthFilter);
                editText.setFilters(filtersList2.toArray(new InputFilter[filtersList2.size()]));
            }
        }
    }


    private void setDigits(String editTextDigits) {
        if (editTextDigits != null) {
            // Replacing the key listener limits typing to the given characters; a null string
            // keeps the current listener.
            editText.setKeyListener(DigitsKeyListener.getInstance(editTextDigits));
        }
    }


    public void setEditTextHeightInDp(int heightInDp) {
        // The two layout constants pass through unchanged and positive dp values are converted and
        // truncated; zero and other negatives throw.
        if (heightInDp == ViewGroup.LayoutParams.WRAP_CONTENT || heightInDp == ViewGroup.LayoutParams.MATCH_PARENT) {
            setEditTextHeightInPixels(heightInDp);
        } else if (heightInDp > 0) {
            float dpToPx = FormatUtils.dpToPxFloat(getContext(), heightInDp);
            setEditTextHeightInPixels((int) dpToPx);
        } else {
            throw new RuntimeException("Cannot pass negative value to setEditTextHeightInDp(), except WRAP_CONTENT and MATCH_PARENT");
        }
    }

    private void setEditTextHeightInPixels(int editTextHeightInPx) {
        // Only a minimum height is set, so the edit text can still grow taller.
        editText.setMinHeight(editTextHeightInPx);
    }

    @SuppressLint("RtlHardcoded")
    private void setEditTextGravity(int editTextGravity) {
        // Case 1, the attribute default, aligns text right and vertically centered. Case 2 centers
        // it. Any other value keeps the layout's gravity.
        switch (editTextGravity) {
            case 1:
                editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                editText.setGravity(Gravity.CENTER);
                break;
        }
    }

    public static void applyDrawableEnd(SingleLineTextInput view, int drawableEndRes) {
        view.setEditTextDrawableEnd(drawableEndRes);
    }

    @SuppressLint("ResourceType")
    private void setEditTextDrawableEnd(int drawableEndRes) {
        // Resource ids below 1, including the default 0, are ignored. The padding of 14 is in
        // pixels.
        if (drawableEndRes >= 1) {
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableEndRes, 0);
            editText.setCompoundDrawablePadding(14);
        }
    }

    @SuppressLint("ResourceType")
    public void setEditTextDrawableEndColorRes(int drawableEndColorRes) {
        if (drawableEndColorRes >= 1) {
            // Index 2 of the relative compound drawables is the end one; when no end drawable is
            // set, nothing is tinted.
            Drawable drawableEnd = editText.getCompoundDrawablesRelative()[2];
            if (drawableEnd != null) {
                drawableEnd.setColorFilter(ContextCompat.getColor(getContext(), drawableEndColorRes), PorterDuff.Mode.SRC_IN);
            }

        }
    }

    public void setEditTextContentDescription(String contentDescription) {
        editText.setContentDescription(contentDescription);
    }

    public void setEditTextSelection(int pos) {
        // A position equal to or past the text length is ignored, so for "abc" only positions 0 to
        // 2 move the cursor.
        if (editText.getText().toString().length() > pos) {
            editText.setSelection(pos);
        }
    }

    public void setEditTextFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setEditTextFocusChangeListenerWithEllipsize(OnFocusChangeListener onFocusChangeListener) {
        // Captures the key listener in place at call time and hands it, with the caller's
        // listener, to SingleLineFocusListener.
        final KeyListener keyListener = editText.getKeyListener();
        editText.setOnFocusChangeListener(new SingleLineFocusListener(this, keyListener, onFocusChangeListener));
    }


    public SingleLineUiModel getUiModel() {
        return uiModel;
    }

    public final boolean isTextValid() {
        // Needs bind to have run first, since uiModel is read here.
        return uiModel.validate(editText.getText().toString());
    }

    public final boolean hasEndDrawable() {
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        // Index 2 is the end drawable in relative order (start, top, end, bottom).
        return drawables[2] != null;
    }

    public final boolean isTextBlank() {
        // Text made only of whitespace counts as blank.
        return editText.getText().toString().trim().isEmpty();
    }

    public final void bindField(SingleLineUiModel model, LifecycleOwner lifecycleOwner) {
        bind(model, lifecycleOwner);
    }

    /** Binds the name's model, then shows the value seeded into it. */
    public final void bindField(personaldetails.UpdatePersonalDetailsViewModel.NameField field, LifecycleOwner lifecycleOwner) {
        // A non-null field value replaces the model's initialText that bind has just written.
        bind(field.model, lifecycleOwner);
        if (field.value != null) {
            setInputText(field.value);
        }
    }

    public final void bind(SingleLineUiModel model, LifecycleOwner lifecycleOwner) {
        this.uiModel = model;
        this.lifecycleOwner = lifecycleOwner;
        // uiModel and lifecycleOwner are stored first, so onDetachedFromWindow removes the
        // observers with the same owner.
        setInputText(model.initialText);
        // SingleLineObserver is told apart by index: 0 for the counter here, 1 for the message
        // below.
        this.uiModel.counter.observe(this.lifecycleOwner, new SingleLineObserver(this, 0));

        this.uiModel.command.observe(this.lifecycleOwner, new LiveDataDispatcher(this, 10));

        this.uiModel.validation.observe(this.lifecycleOwner, new ObserverDispatcher(this, 13));
        this.uiModel.message.observe(this.lifecycleOwner, new SingleLineObserver(this, 1));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skipped when bind never ran, leaving nothing to remove.
        if (uiModel != null) {
            this.uiModel.counter.removeObservers(lifecycleOwner);
            this.uiModel.command.removeObservers(lifecycleOwner);
            this.uiModel.validation.removeObservers(lifecycleOwner);
            this.uiModel.message.removeObservers(lifecycleOwner);
        }
    }
}
