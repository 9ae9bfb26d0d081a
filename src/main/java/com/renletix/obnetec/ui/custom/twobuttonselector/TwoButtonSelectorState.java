package com.renletix.obnetec.ui.custom.twobuttonselector;

import androidx.lifecycle.MutableLiveData;

import livedata.SingleLiveEvent2;

/**
 * Observable values for TwoButtonSelectorView. The view removes observers from each of these
 * fields on detach, so a new LiveData field needs a matching removal there.
 */
public final class TwoButtonSelectorState {

    public MutableLiveData<String> leftText = new MutableLiveData<>();
    public MutableLiveData<String> rightText = new MutableLiveData<>();
    public MutableLiveData<String> leftDescription = new MutableLiveData<>();
    public MutableLiveData<Integer> leftColor = new MutableLiveData<>();
    public MutableLiveData<Integer> rightColor = new MutableLiveData<>();
    public MutableLiveData<Boolean> leftSelected = new MutableLiveData<>();
    public MutableLiveData<Boolean> rightSelected = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public MutableLiveData<String> rightDescription = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public MutableLiveData<Integer> leftVisibility = new MutableLiveData<>();
    public MutableLiveData<String> hint = new MutableLiveData<>();
    public MutableLiveData<Integer> rightVisibility = new MutableLiveData<>();
    public TwoButtonSelectorView.ButtonSelectionListener listener;
    /**
     * Drawable resource ids read by setButtonSelected. Both are 0 until assigned, so they must be
     * set before any button is selected.
     */
    public int selectedBackgroundRes;
    public int unselectedBackgroundRes;
    public int pendingState;
    public SingleLiveEvent2<Void> clickEvent = new SingleLiveEvent2<>();

    public static final class SelectionSnapshot {
        public String text;
        public int colorRes;
        public int backgroundRes;
        public int descriptionRes;
        public boolean selected;
    }
}
