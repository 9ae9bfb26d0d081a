package com.renletix.obnetec.ui.custom.checkabledislaimer;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.j_2;
import com.renletix.obnetec.R;

import databinding.CheckableItemBinding2;

import listeners.DisclaimerCheckedChangeListener;

import timber.log.Timber;

import java.util.Locale;

/**
 * A view that displays disclaimer text with a checkbox and error message.
 */
public class CheckableDisclaimerView extends ConstraintLayout {
    /**
     * disclaimerState and lifecycleOwner are public fields that are assigned after construction.
     * setOnViewDisclaimerTermsListener needs disclaimerState to be non-null, and a null is
     * tolerated only in onDetachedFromWindow.
     */
    public DisclaimerState disclaimerState;
    public LifecycleOwner lifecycleOwner;

    public CheckableItemBinding2 binding;

    public static final int DEFAULT_VALUE = 0;

    public CheckableDisclaimerView(Context context) {
        this(context, null);
    }

    public CheckableDisclaimerView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public CheckableDisclaimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot true, so it becomes a child of this view. The
        // binding must exist before the next lines attach listeners to its checkBox and
        // subtitleView.
        binding = (CheckableItemBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.view_checkable_disclaimer, this, true, null);

        binding.checkBox.setOnCheckedChangeListener(new DisclaimerCheckedChangeListener(this, 2));
        binding.subtitleView.setOnClickListener(new j_2(this, 26));

    }

    /**
     * Interface for listening to clicks on terms link in disclaimer.
     */
    public interface OnDisclaimerTermsListener {
    }

    /**
     * Sets the error text into the content description of [binding.titleView]
     *
     * @param view - this view
     * @param string the text to set as the error of the field.
     */
    public static void setErrorContentDescriptionText(CheckableDisclaimerView view, String string) {
        view.setErrorContentDescription(string);
    }

    /**
     * Sets the error from resId into the content description of [binding.titleView]
     *
     * @param view - this view
     * @param resId the resource ID of the string resource to use as the error message.
     */
    public static void setErrorContentDescriptionFromResource(CheckableDisclaimerView view, final int resId) {
        // getString throws Resources.NotFoundException for an unknown id. Unlike
        // setTextFromResource, that exception is not caught here.
        view.setErrorContentDescription(view.getResources().getString(resId));
    }

    /**
     * Formats the error text into the content description of the title view.
     *
     * @param string the error text to put into the content description
     */
    private void setErrorContentDescription(String string) {
        // The error resource is a format pattern, and the given text fills its placeholder.
        String contentDescriptionString = getResources().getString(R.string.error_with_string);
        // The "iw" (Hebrew) locale is fixed, so the result does not depend on the device's default
        // locale.
        String formattedContentDescriptionString = String.format(new Locale("iw"),
                contentDescriptionString, string);
        binding.titleView.setContentDescription(formattedContentDescriptionString);
    }

    /**
     * This method sets a string resource to [TextView.setText],
     * logging when the resource is not found
     *
     * @param textView the text view to set the text to
     * @param resId the resource ID of the string resource to use as the text
     */
    public final void setTextFromResource(TextView textView, final int resId) {
        // If the resource is missing, the exception is logged and the TextView keeps its previous
        // text.
        try {
            textView.setText(getResources().getString(resId));
        } catch (Resources.NotFoundException e) {
            Timber.tag("CheckableDisclaimerView").log(Log.ERROR, e);
        }
    }

    /**
     * Removes LiveData observers
     * when the view is detached from window
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Remove LiveData observers
        try {
            // If disclaimerState was never set, the first line throws. The exception is logged,
            // and an exception on any line skips every removal after it.
            disclaimerState.headerText.removeObservers(lifecycleOwner);
            disclaimerState.headerTextResId.removeObservers(lifecycleOwner);
            disclaimerState.disclaimerSpannable.removeObservers(lifecycleOwner);
            disclaimerState.isChecked.removeObservers(lifecycleOwner);
            disclaimerState.errorText.removeObservers(lifecycleOwner);
            disclaimerState.errorTextResId.removeObservers(lifecycleOwner);
            disclaimerState.contentDescriptionText.removeObservers(lifecycleOwner);
            disclaimerState.contentDescriptionResId.removeObservers(lifecycleOwner);
            disclaimerState.descriptionText.removeObservers(lifecycleOwner);
            disclaimerState.linkText.removeObservers(lifecycleOwner);
        } catch (NullPointerException e) {
            Timber.tag("CheckableDisclaimerView").log(Log.WARN, e);
        }
    }

    /**
     * Set the listener for viewing disclaimer terms.
     *
     * @param listener The listener to be called when terms link is clicked.
     */
    public void setOnViewDisclaimerTermsListener(OnDisclaimerTermsListener listener) {
        // Throws NullPointerException if disclaimerState is not assigned yet. The listener is kept
        // in the state so that TermsLinkSpan can reach it.
        disclaimerState.termsListener = listener;
    }

    /**
     * Shows the error line under the disclaimer: the state's isChecked value drives it (see
     * DisclaimerVisibilityObserver kind 2).
     */
    public final void setError() {
        disclaimerState.isChecked.setValue(true);
    }
}
