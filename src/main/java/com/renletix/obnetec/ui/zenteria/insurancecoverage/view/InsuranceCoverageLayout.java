/*
 * Displays a titled list of coverage rows bound to a MenuState view model. Constructors inflate
 * the layout and apply the optional title attribute. bindViewModel keeps the lifecycle owner and
 * model and observes six of the model's LiveData fields; onDetachedFromWindow removes those
 * observers again. The static populateItems inflates one row per FormState and collects each
 * checkbox. Clicks on a row's positive choice write the selection back into the matching entry of
 * viewModel.items, so bindViewModel must have run before a choice is clicked.
 */
package com.renletix.obnetec.ui.zenteria.insurancecoverage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.clicklisteners.DialogActionListener;

import com.renletix.obnetec.R;

import app.common2.FormatUtils;

import form.FormState;

import app.insurance2.ChildVisibilityObserver;
import app.insurance2.CoverageCheckListener;
import app.insurance2.InsuranceClickListener;
import app.insurance2.InsuranceCoverageObserver;
import app.insurance2.VisibilityObserver;

import okhttp.tracing.ClickTrace;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuState;

import androidx.core.content.ContextCompat;
public class InsuranceCoverageLayout extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;
    public MenuState viewModel;
    public LifecycleOwner lifecycleOwner;
    public TextView titleText;
    public View headerView;
    public LinearLayout itemsContainer;
    /**
     * Filled by populateItems in row order, one checkbox per item.
     */
    public ArrayList<NotifiableCheckBox> checkBoxes;

    public InsuranceCoverageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.checkBoxes = new ArrayList<>();
        initViews(attributeSet);
    }

    // Builds one row per coverage item, separated by dividers.
    public static void populateItems(InsuranceCoverageLayout layout, List list) {
        // A null or empty list adds nothing.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // A divider precedes every row but the first: three items give row, divider, row,
                // divider, row, five children in all.
                if (i > 0) {
                    layout.itemsContainer.addView(layout.getDividerView());
                }
                FormState item = (FormState) list.get(i);
                ViewGroup container = layout.itemsContainer;
                View itemView = View.inflate(layout.getContext(), R.layout.view_insurance_coverage_layout_item_view, null);
                NotifiableCheckBox checkBox = (NotifiableCheckBox) itemView.findViewById(R.id.check_box_2);
                layout.checkBoxes.add(checkBox);
                // Set before the listener is attached, so the initial state does not trigger
                // CoverageCheckListener.
                checkBox.setChecked(item.isVisible);
                checkBox.setOnCheckedChangeListener(new CoverageCheckListener(layout, item, i));
                ((TextView) itemView.findViewById(R.id.item_view_3)).setText(item.label);
                ImageView iconView = (ImageView) itemView.findViewById(R.id.icon_view_2);
                iconView.setImageResource(item.icon);
                iconView.setContentDescription(item.code);
                View labelView = (TextView) itemView.findViewById(R.id.label_view);
                if (item.isLoading) {
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setVisibility(View.GONE);
                }
                TextView linkView = (TextView) itemView.findViewById(R.id.link_view);
                // TextUtils.isEmpty covers null too, so a missing hint hides the link.
                if (TextUtils.isEmpty(item.hint)) {
                    linkView.setVisibility(View.GONE);
                } else {
                    linkView.setVisibility(View.VISIBLE);
                    SpannableString underlined = new SpannableString(item.hint);
                    underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
                    linkView.setText(underlined);
                    // The spoken description is the resource string followed directly by the hint
                    // text.
                    linkView.setContentDescription(layout.getContext().getString(R.string.search_doctor_screen_link_description) + underlined);
                    linkView.setOnClickListener(new DialogActionListener(layout, item, 5));
                }
                View positiveChoice = itemView.findViewById(R.id.positive_choice);
                View negativeChoice = itemView.findViewById(R.id.negative_choice);
                int selection = item.index;
                boolean negativeSelected = true;
                // The positive choice is selected only for index 2, and the negative choice
                // further down gets the opposite state, so exactly one of the pair starts
                // selected. With index 3 or 0 the negative choice is the selected one.
                positiveChoice.setSelected(selection == 2);
                int position = i;
                // The clicked view is the positive choice itself, so onChoiceSelected receives it
                // both as view and as view3. ClickTrace exit runs on both the normal and the
                // throwing path, and errors are rethrown.
                positiveChoice.setOnClickListener(clicked -> {
                    ClickTrace.onClickEnter(clicked);
                    try {
                        layout.onChoiceSelected(positiveChoice, negativeChoice, position, clicked);
                        ClickTrace.onClickExit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.onClickExit();
                        throw e;
                    }
                });
                View negativeButton = itemView.findViewById(R.id.negative_choice);
                View positiveButton = itemView.findViewById(R.id.positive_choice);
                if (item.index == 2) {
                    negativeSelected = false;
                }
                negativeButton.setSelected(negativeSelected);
                negativeButton.setOnClickListener(new InsuranceClickListener(layout, negativeButton, positiveButton, i, 0));
                View positiveOption = itemView.findViewById(R.id.positive_choice);
                View negativeOption = itemView.findViewById(R.id.negative_choice);
                View hiddenChoiceView = itemView.findViewById(R.id.hidden_choice_view);
                // Compact items hide the choice pair and show the hidden choice view instead; the
                // choice listeners stay attached.
                if (item.compact) {
                    positiveOption.setVisibility(View.GONE);
                    negativeOption.setVisibility(View.GONE);
                    hiddenChoiceView.setVisibility(View.VISIBLE);
                } else {
                    positiveOption.setVisibility(View.VISIBLE);
                    negativeOption.setVisibility(View.VISIBLE);
                    hiddenChoiceView.setVisibility(View.GONE);
                }
                container.addView(itemView);
            }
        }
    }

    /**
     * The new state is the inverse of the clicked view's current selection and is always posted to
     * viewModel.visible first. Clicking an already selected choice posts false and returns,
     * leaving both views and the item unchanged. Otherwise the clicked view becomes selected and
     * its partner deselected. Because z is true at that point, the item's index becomes 2. The
     * item is changed in place without setValue, so items observers are not notified. items must
     * hold a value with more than i entries.
     */
    private void onChoiceSelected(View view, View view2, int i, View view3) {
        boolean z = !view3.isSelected();
        this.viewModel.visible.setValue(Boolean.valueOf(z));
        if (!z) {
            return;
        }
        view.setSelected(z);
        view2.setSelected(!z);
        this.viewModel.items.getValue().get(i).index = z ? 2 : 3;
    }

    private View getDividerView() {
        View view = new View(getContext());
        // -1 is MATCH_PARENT, so the divider spans the full width and is 1 dp tall after
        // conversion to pixels.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, FormatUtils.dpToPx(getContext(), 1)));
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mytools_groupD_gray));
        return view;
    }

    public final void initViews(AttributeSet attributeSet) {
        // Passing this as root attaches the inflated children to this FrameLayout, so the
        // findViewById calls below find them.
        View.inflate(getContext(), R.layout.layout_insurance_coverage, this);
        this.titleText = (TextView) findViewById(R.id.title);
        this.headerView = findViewById(R.id.header);
        this.itemsContainer = (LinearLayout) findViewById(R.id.items_container);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.InsuranceCoverageLayout);
        try {
            // Index 0 is the first attribute of the InsuranceCoverageLayout styleable; an empty or
            // missing value keeps the title from the inflated layout.
            String string = obtainStyledAttributes.getString(0);
            if (!TextUtils.isEmpty(string)) {
                this.titleText.setText(string);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading it throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Each call adds another set of observers tied to the owner, and they deliver only while the
     * owner is started.
     */
    public final void bindViewModel(LifecycleOwner lifecycleOwner, MenuState menuState) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = menuState;
        menuState.items.observe(lifecycleOwner, new VisibilityObserver(this, 0));
        this.viewModel.selectedIndex.observe(this.lifecycleOwner, new InsuranceCoverageObserver(this, 0));
        this.viewModel.loading.observe(this.lifecycleOwner, new ChildVisibilityObserver(this, 0));
        this.viewModel.empty.observe(this.lifecycleOwner, new VisibilityObserver(this, 1));
        this.viewModel.error.observe(this.lifecycleOwner, new InsuranceCoverageObserver(this, 1));
        this.viewModel.retry.observe(this.lifecycleOwner, new ChildVisibilityObserver(this, 1));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching before any binding leaves nothing to remove.
        if (this.viewModel == null) {
            return;
        }
        // removeObservers(owner) drops every observer registered with that owner on each field,
        // not only the ones added by bindViewModel.
        this.viewModel.items.removeObservers(this.lifecycleOwner);
        this.viewModel.selectedIndex.removeObservers(this.lifecycleOwner);
        this.viewModel.loading.removeObservers(this.lifecycleOwner);
        this.viewModel.empty.removeObservers(this.lifecycleOwner);
        this.viewModel.error.removeObservers(this.lifecycleOwner);
        this.viewModel.retry.removeObservers(this.lifecycleOwner);
    }

    public InsuranceCoverageLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.checkBoxes = new ArrayList<>();
        initViews(attributeSet);
    }
}
