package com.renletix.obnetec.ui.custom.checkabledislaimer;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

/**
 * The DisclaimerState class contains the state of the disclaimer view and
 * provides LiveData objects for observing changes to the state.
 */
public final class DisclaimerState {

    public boolean isAccepted;

    // Listener for disclaimer terms link clicks
    public CheckableDisclaimerView.OnDisclaimerTermsListener termsListener;

    // LiveData objects for observing changes to the state of the disclaimer view
    public MutableLiveData<String> headerText = new MutableLiveData<>();
    /**
     * Text fields come in pairs: a literal string and a resource id, each observed on its own.
     * CheckableDisclaimerView.onDetachedFromWindow removes observers from every field, so any new
     * LiveData here needs a matching removal there.
     */
    public MutableLiveData<Integer> headerTextResId = new MutableLiveData<>();
    public MutableLiveData<SpannableString> disclaimerSpannable = new MutableLiveData<>();
    public MutableLiveData<Boolean> isChecked = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    public MutableLiveData<Integer> errorTextResId = new MutableLiveData<>();
    public MutableLiveData<String> contentDescriptionText = new MutableLiveData<>();
    public MutableLiveData<Integer> contentDescriptionResId = new MutableLiveData<>();
    public MutableLiveData<String> descriptionText = new MutableLiveData<>();
    public MutableLiveData<String> linkText = new MutableLiveData<>();

    public static final class DisclaimerStateBuilder {
    }

}
