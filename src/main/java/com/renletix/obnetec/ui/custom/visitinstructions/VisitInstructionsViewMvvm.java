/*
 * A collapsible panel: a tappable title row with an icon and an arrow, above a body text that is
 * shown or hidden. Every constructor runs init, which inflates the layout into this frame and
 * takes the child views from the binding. It then reads the starting expanded state from XML and
 * sets visibility, arrow rotation and the spoken description to match. Title clicks go to an
 * ExpandClickListener. The body text follows a view model's text LiveData from bindViewModel until
 * the view is detached.
 */
package com.renletix.obnetec.ui.custom.visitinstructions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;

import databinding.ListItemBaseBinding;

import ui.visitinstructions.ExpandClickListener;
import ui.visitinstructions.VisitInstructionsText;

public class VisitInstructionsViewMvvm extends FrameLayout {

    public TextView titleView;
    public TextView expandableTextView;
    public ImageView iconView;
    public ImageView arrowView;
    /**
     * Read once in init, and the source of the open or close phrase in updateContentDescription.
     */
    public boolean expanded;

    /**
     * Kept so that onDetachedFromWindow can remove the observers that bindViewModel registered.
     */
    public LifecycleOwner lifecycleOwner;
    public VisitInstructionsText viewModel;

    /**
     * Like the other constructors, this one calls init, with no attributes, so the child views and
     * their fields are set.
     */
    public VisitInstructionsViewMvvm(Context context) {
        super(context);
        init(null);
    }

    public VisitInstructionsViewMvvm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VisitInstructionsViewMvvm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(final AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // With attachToRoot true, the inflated views become children of this frame, not a separate
        // root.
        ListItemBaseBinding binding = ((ListItemBaseBinding) DataBindingUtil.inflate(
                inflater, R.layout.layout_visit_instructions, this, true, null));

        iconView = binding.leftIcon;
        arrowView = binding.rightIcon;
        titleView = binding.titleView;
        expandableTextView = binding.subtitleView;

        // Index 0 of the styleable is read below. With null attrs, as from the one-argument
        // constructor, the default true applies and the panel starts expanded.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VisitInstructionsViewMvvm, 0, 0);
        try {
            expanded = a.getBoolean(0, true);
        } finally {
            // Recycling sits in finally so the TypedArray is returned even if reading throws.
            a.recycle();
        }

        expandableTextView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        arrowView.setRotation(expanded ? 180.0F : 0.0F);
        updateContentDescription();

        titleView.setOnClickListener(new ExpandClickListener(this, getRootView()));
    }

    public final void updateContentDescription() {
        String title = titleView.getText().toString();
        // The title text and the phrase are joined with no separator. Expanded picks the close
        // phrase and collapsed picks the open phrase.
        String status = expanded ? getContext().getResources().getString(R.string.accessibility_general_close_expandable) : getContext().getResources().getString(R.string.accessibility_general_open_expandable);
        titleView.setContentDescription(title + status);
    }

    public final void bindViewModel(final VisitInstructionsText viewModel, final LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        // viewModel must be non-null. Each new value is copied into the body view while
        // lifecycleOwner is at least started.
        this.viewModel.text.observe(lifecycleOwner, selectedOption -> VisitInstructionsViewMvvm.this.expandableTextView.setText(selectedOption));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skips the cleanup when bindViewModel was never called.
        if(viewModel != null) {
            viewModel.text.removeObservers(lifecycleOwner);
        }
    }

    public void setTitle(final String title) {
        titleView.setText(title);
        // Needed because the description includes the title text.
        updateContentDescription();
    }

    public void setTitleIcon(final int icon) {
        iconView.setImageResource(icon);
    }

}
