/*
 * Shows a title between previous and next image buttons, wired to a SelectorStateHolder.
 * bindViewModel attaches observers for the title and the enabled state of each button to the
 * holder's LiveData. onDetachedFromWindow removes those subscriptions. Click handling is supplied
 * from outside through the two listener setters.
 */
package com.renletix.obnetec.ui.custom.itemselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;

import app.ui.selectorbinding.NextButtonObserver;
import app.ui.selectorbinding.PreviousButtonObserver;
import app.ui.selectorbinding.SelectorStateHolder;
import app.ui.selectorbinding.TitleObserver;

public class ItemSelector extends LinearLayout {

    public ImageButton nextButton, previousButton;
    public TextView titleText;
    public SelectorStateHolder viewModel;
    public LifecycleOwner lifecycleOwner;

    public ItemSelector(Context context) {
        super(context);
        initViews();
    }

    public ItemSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ItemSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // inflate attaches the layout to this view and returns this, so the lookups below search
        // inside the selector.
        View view = inflate(getContext(), R.layout.custom_item_selection_layout, this);

        nextButton = view.findViewById(R.id.next_button);
        previousButton = view.findViewById(R.id.previous_button);
        titleText = view.findViewById(R.id.item_selec_description);
        nextButton.setContentDescription(getContext().getString(R.string.accessibility_next));
        previousButton.setContentDescription(getContext().getString(R.string.accessibility_back));
    }

    public final void bindViewModel(SelectorStateHolder viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        // Each observer gets this selector, so LiveData updates reach the view's public setters.
        // The observers stay registered until detachment.
        this.viewModel.title.observe(this.lifecycleOwner, new TitleObserver(this));
        this.viewModel.previousEnabled.observe(this.lifecycleOwner, new PreviousButtonObserver(this));
        this.viewModel.nextEnabled.observe(this.lifecycleOwner, new NextButtonObserver(this));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Skipped if bindViewModel was never called. Otherwise every observer that the lifecycle
        // owner holds on these three LiveData is removed.
        if (viewModel != null) {
            viewModel.title.removeObservers(lifecycleOwner);
            viewModel.previousEnabled.removeObservers(lifecycleOwner);
            viewModel.nextEnabled.removeObservers(lifecycleOwner);
        }
    }

    public void setText(final String title) {
        titleText.setText(title);
    }

    public void setNextButtonEnabled(boolean enabled) {
        // Enabled and clickable change together, so a disabled button neither reacts visually nor
        // accepts clicks.
        nextButton.setEnabled(enabled);
        nextButton.setClickable(enabled);
    }

    public void setPreviousButtonEnabled(boolean enabled) {
        previousButton.setEnabled(enabled);
        previousButton.setClickable(enabled);
    }

    public void setNextButtonClickListener(OnClickListener listener) {
        // setOnClickListener makes the button clickable again, but a button disabled through
        // setNextButtonEnabled(false) still ignores clicks because it remains disabled.
        nextButton.setOnClickListener(listener);
    }

    public void setPreviousButtonClickListener(OnClickListener listener) {
        previousButton.setOnClickListener(listener);
    }

}
