/*
 * Holds the observable values and fixed resource ids behind one two-button selector.
 * TwoButtonSelectorView observes the LiveData fields through its lifecycleOwner and removes those
 * observers when it leaves the window. The view reads the plain int fields directly each time it
 * redraws a button, and the selection listener is stored here rather than on the view. Builder and
 * SelectionSnapshot only carry values and do nothing themselves.
 */
package com.renletix.obnetec.ui.custom.twobuttonselector;

import androidx.lifecycle.MutableLiveData;

import livedata.SingleLiveEvent2;

public final class TwoButtonSelectorState {

    public MutableLiveData<String> leftText = new MutableLiveData<>();
    public MutableLiveData<String> rightText = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Integer> leftTextRes = new MutableLiveData<>();
    public MutableLiveData<Integer> rightTextRes = new MutableLiveData<>();
    public MutableLiveData<Boolean> leftSelected = new MutableLiveData<>();
    public MutableLiveData<Boolean> rightSelected = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public MutableLiveData<String> rightContentDescription = new MutableLiveData<>();
    public MutableLiveData<Integer> titleRes = new MutableLiveData<>();
    public MutableLiveData<Boolean> showError = new MutableLiveData<>();
    public MutableLiveData<Integer> subtitleRes = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<Integer> rightContentDescriptionRes = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    /**
     * Assigned by TwoButtonSelectorView.setOnClickListener and stays null until that is called.
     */
    public TwoButtonSelectorView.ButtonSelectionListener listener;
    /**
     * setButtonSelected reads these drawable ids on every click, so both must be real drawables
     * before the first click.
     */
    public int selectedBackgroundRes;
    public int unselectedBackgroundRes;
    // Background of both buttons while the screen shows that neither side is chosen.
    public int errorIconRes;
    public SingleLiveEvent2<Void> clickEvent = new SingleLiveEvent2<>();

    /**
     * The values a screen sets up the selector with; 0 means no resource.
     */
    public static final class Builder {
        public boolean enabled;
        public int titleRes;
        public int leftTextRes;
        public int rightTextRes;
        public String subtitle;
    }

    public static final class SelectionSnapshot {
        public String text;
        public int colorRes;
        public int backgroundRes;
        public int descriptionRes;
        public boolean selected;
    }
}
