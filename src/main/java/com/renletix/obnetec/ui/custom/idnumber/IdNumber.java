/*
 * Builds an identity number input from an inflated layout and hands validation and lifecycle to an
 * IdNumberPresenter. The presenter is started on attach and destroyed on detach. resetInput and
 * setCitizenshipCode9 switch the field between two modes: civil code 0 uses the ID hint and a
 * 9-character limit, while civil code 9 uses the passport hint and a caller-given limit.
 */
package com.renletix.obnetec.ui.custom.idnumber;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.obnetec.R;

import java.util.Objects;

import app.validation5.IdNumberFocusListener;
import app.validation5.IdNumberPresenter;
import app.validation5.IdNumberView;

import androidx.core.content.ContextCompat;
public class IdNumber extends LinearLayout implements IdNumberView {

    public IdNumberPresenter presenter;
    public View rootView;
    public Context context;
    public TextInputEditText idNumberInput;
    public TextInputLayout idNumberLayout;
    public String idNumberHint;
    public String passportNumberHint;
    public int civilCode;

    public IdNumber(Context context) {
        this(context, null);
    }

    public IdNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdNumber(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.view_identity_field, this, true);
        // 0 is the default ID-number mode that resetInput returns to. Only setCitizenshipCode9
        // changes it.
        civilCode = 0;
        idNumberInput = rootView.findViewById(R.id.id_number_input);
        idNumberLayout = rootView.findViewById(R.id.id_number_layout);
        // The focus listener receives this view, so it can reach the view's public methods on
        // focus changes.
        idNumberInput.setOnFocusChangeListener(new IdNumberFocusListener(this));
        idNumberHint = this.context.getString(R.string.id_number);
        passportNumberHint = this.context.getString(R.string.passport_number);
    }

    @Override
    public void setPresenter(final IdNumberPresenter presenter) {
        // A null presenter throws a NullPointerException here instead of failing later in isValid.
        Objects.requireNonNull(presenter);
        this.presenter = presenter;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is started only outside the layout editor, and only if it was set before
        // attachment. Setting it afterwards does not start it.
        if (!isInEditMode()) {
            if (presenter != null) {
                presenter.start();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is destroyed even in edit mode, whether or not start ran.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public String getText() {
        return idNumberInput.getText().toString();
    }

    public void setText(final String text) {
        idNumberInput.setText(text);
    }

    public final boolean isValid() {
        // Requires setPresenter to have been called, otherwise this throws a NullPointerException.
        return presenter.isValid(getText());
    }

    public final void clearError() {
        idNumberLayout.setErrorEnabled(false);
        idNumberLayout.setError("");
        idNumberInput.setTextColor(ContextCompat.getColor(context, R.color.imgDefault));
    }

    public void setCitizenshipCode9(int maxLength) {
        civilCode = 9;
        // Replaces all existing input filters with a single length limit. Example: maxLength 8
        // then allows at most 8 characters, with the passport hint.
        idNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        idNumberLayout.setHint(passportNumberHint);
    }

    public final void resetInput() {
        civilCode = 0;
        // Restores the 9-character limit and the ID hint, and again replaces any filters set
        // earlier.
        idNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        idNumberLayout.setHint(idNumberHint);
    }

    @Override
    public int getCivilCode() {
        return civilCode;
    }

    public int getInputType() {
        return idNumberInput.getInputType();
    }

    public void setIdNumberHint(String hint) {
        // Only stores the hint. It is shown the next time resetInput runs, not immediately.
        idNumberHint = hint;
    }

    public void setPassportNumberHint(String hint) {
        passportNumberHint = hint;
    }

}
