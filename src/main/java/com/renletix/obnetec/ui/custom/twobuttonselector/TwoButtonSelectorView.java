/*
 * Shows two buttons where picking one always unpicks the other. The constructor inflates the
 * layout and wires both clicks to setButtonSelected, which redraws text color, background and
 * spoken description, taking the backgrounds from the shared TwoButtonSelectorState. A screen must
 * assign state before the buttons are used, and lifecycleOwner before detach. On detach the view
 * removes the observers tied to lifecycleOwner from each LiveData field of the state.
 */
package com.renletix.obnetec.ui.custom.twobuttonselector;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;

import androidx.core.content.res.ResourcesCompat;

import databinding.DialogBaseBinding;

import timber.log.Timber;
public class TwoButtonSelectorView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    public DialogBaseBinding binding;
    public TwoButtonSelectorState state;
    public LifecycleOwner lifecycleOwner;

    public TwoButtonSelectorView(Context context) {
        this(context, null);
    }

    public TwoButtonSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoButtonSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The inflated layout is attached to this view (attachToRoot true), so the buttons become
        // its children, and the binding keeps typed references to them.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_two_button_selector, this, true, null);
        // Cancel and confirm are mutually exclusive: each click selects its own button and clears
        // the other. For example, tapping confirm after cancel leaves only confirm selected.
        binding.cancelButton.setOnClickListener(v ->  {
           setButtonSelected(binding.cancelButton, true);
           setButtonSelected(binding.confirmButton, false);
        });

        binding.confirmButton.setOnClickListener(v -> {
            setButtonSelected(binding.confirmButton, true);
            setButtonSelected(binding.cancelButton, false);
        });


    }

    /**
     * Redraws one button as selected or not selected, with white or grey text and the matching
     * background from state. The description is the button's text, a comma, and then the selected
     * or not-selected phrase, so a screen reader speaks the label followed by its state.
     */
    public final void setButtonSelected(Button button, boolean selected) {
        if (selected) {
            button.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.white, null));
            button.setBackground(ResourcesCompat.getDrawable(getResources(),
                state.selectedBackgroundRes, null));
            button.setContentDescription(button.getText()+", "+ getContext().
                getString(R.string.accessibility_selected));
        } else {
            button.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.appGreyText, null));
            button.setBackground(ResourcesCompat.getDrawable(getResources(),
                state.unselectedBackgroundRes, null));
            button.setContentDescription(button.getText()+", "+ getContext().
                getString(R.string.accessibility_not_selected));
        }
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so it does not
     * replace the button click handling. It only stores the listener in state, which must already
     * be set.
     */
    public void setOnClickListener(ButtonSelectionListener listener) {
        state.listener = listener;
    }

    /**
     * A missing resource id, including 0, is logged at ERROR level and leaves the text as it was
     * instead of throwing.
     */
    public final void setTextFromResource(TextView textView, int resourceId) {
        try {
            textView.setText(getResources().getString(resourceId));
        } catch (Resources.NotFoundException e) {
            Timber.tag("TwoButtonSelectorView")
                .log(Log.ERROR, e);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If state is null, the NullPointerException is caught and logged as a warning, so
        // detaching does not fail. In that case no observers are removed.
        try {
            state.leftSelected.removeObservers(lifecycleOwner);
            state.rightText.removeObservers(lifecycleOwner);
            state.leftTextRes.removeObservers(lifecycleOwner);
            state.rightSelected.removeObservers(lifecycleOwner);
            state.title.removeObservers(lifecycleOwner);
            state.rightTextRes.removeObservers(lifecycleOwner);
            state.leftText.removeObservers(lifecycleOwner);
            state.titleRes.removeObservers(lifecycleOwner);
            state.showError.removeObservers(lifecycleOwner);
            state.rightContentDescription.removeObservers(lifecycleOwner);
            state.subtitleRes.removeObservers(lifecycleOwner);
            state.enabled.removeObservers(lifecycleOwner);
            state.subtitle.removeObservers(lifecycleOwner);
            state.rightContentDescriptionRes.removeObservers(lifecycleOwner);
            state.clickEvent.removeObservers(lifecycleOwner);
            state.errorText.removeObservers(lifecycleOwner);
        } catch (NullPointerException e){
            Timber.tag("TwoButtonSelectorView")
                .log(Log.WARN, e);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SELECT);
        super.onInitializeAccessibilityNodeInfo(info);
    }

    public interface ButtonSelectionListener {
    }
}
