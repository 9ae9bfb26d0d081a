/*
 * Builds a vertical column of button rows from a list of titles, each row holding an optional
 * start icon, a text and an optional end icon. populateButtons inflates one row per title. It
 * applies the margins, gravity, typeface, background and accessibility prefixes held in fields
 * that readAttributes and the setters fill, so those must be set before it runs. bindViewModel
 * observes ButtonListState LiveData. onClick maps a tap on a row or icon to its row index and
 * routes it to the icon, item or selection listener. selectedIndex is marked again on the rebuilt
 * rows.
 */
package com.renletix.obnetec.ui.custom.buttonlistmvvm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import app.buttons.ButtonListState;
import app.buttons.IndexObserver;
import app.buttons.ItemsObserver;
import app.buttons.PrimaryObserver;
import app.buttons.RemoveObserver;
import app.buttons.SecondaryObserver;
import okhttp.tracing.ClickTrace;

import com.renletix.obnetec.R;

import java.util.List;

public class ButtonListMvvm extends LinearLayout implements View.OnClickListener {

    /**
     * Passed as the default style attribute and resource to obtainStyledAttributes.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * -1 means no row is marked selected when populateButtons rebuilds the list.
     */
    public int selectedIndex = -1;
    public SelectionListener selectionListener;
    public ItemClickListener itemListener;
    public IconClickListener iconListener;
    public int buttonSpacing;
    public ButtonListState viewModel;
    public Drawable startIcon;
    public Drawable endIcon;
    public Drawable buttonBackground;
    public int typefaceStyle;
    public String startContentDescription;
    /**
     * Text gravity and the four margins are applied to rows only when populateButtons builds them;
     * rows already shown keep their old values.
     */
    public int textGravity = Gravity.CENTER;
    public int textEndMargin;
    public int textStartMargin;
    public int drawableStartMargin;
    public int drawableEndMargin;
    public String endContentDescription;
    public LifecycleOwner lifecycleOwner;

    /**
     * Without attributes, spacing and the default icons stay unset, and typefaceStyle stays 0,
     * which getTypeface treats like 1.
     */
    public ButtonListMvvm(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ButtonListMvvm(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        setOrientation(VERTICAL);
    }

    public ButtonListMvvm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Style 2 selects the medium font; 1 and every other value select the regular one.
     */
    private Typeface getTypeface() {
        switch (typefaceStyle) {
            case 1:
                return ResourcesCompat.getFont(getContext(), R.font.heebo_regular);

            case 2:
                return ResourcesCompat.getFont(getContext(), R.font.heebo_medium);

            default:
                return ResourcesCompat.getFont(getContext(), R.font.heebo_regular);
        }
    }

    /**
     * Reads by styleable index the spacing, rounded to whole pixels (7.6 becomes 8), the two
     * default icons, the background, and typefaceStyle defaulting to 1. The TypedArray is recycled
     * even if a read throws.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonListMvvm, DEFAULT_INT, DEFAULT_INT);
        try {
            buttonSpacing = Math.round(attributes.getDimension(1, 0));
            startIcon = attributes.getDrawable(4);
            endIcon = attributes.getDrawable(3);
            buttonBackground = attributes.getDrawable(0);
            typefaceStyle = attributes.getInt(2, 1);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Rebuilds every row from titles. Each non-null icon id list must have exactly one entry per
     * title, or an IllegalArgumentException is thrown before any view is removed; a null list
     * makes that side use the default drawable.
     */
    public final void populateButtons(List<String> titles, List<Integer> startDrawablesIds, List<Integer> endDrawablesIds) {
        if((startDrawablesIds != null && startDrawablesIds.size() != titles.size())
                || (endDrawablesIds != null && endDrawablesIds.size() != titles.size())) {
            throw new IllegalArgumentException("Size of drawable icons differ from items size. " +
                    "They must be symmetric cause they bind an icon to an item ");
        }
        removeAllViews();

        for (int i = 0; i < titles.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_button_list_mvvm, this, false);
            ImageView startImageView = view.findViewById(R.id.buttonlist_start_icon);
            TextView title = view.findViewById(R.id.buttonlist_text);
            ImageView endImageView = view.findViewById(R.id.buttonlist_end_icon);

            title.setGravity(getButtonTextGravity());
            applyMargins(startImageView, getButtonDrawableStartMargin(), getButtonDrawableEndMargin());
            applyMargins(title, getButtonTextStartMargin(), getButtonTextEndMargin());
            applyMargins(endImageView,getButtonDrawableStartMargin(), getButtonDrawableEndMargin());

            String title_item_Stirng = titles.get(i);
            // The title gets a combined description only when the generic button string is
            // non-empty.
            String button_text = getResources().getString(R.string.accessibility_general_btn);
            if (button_text != null && !button_text.isEmpty()) {
                title.setContentDescription(String.format(
                        getResources().getString(R.string.button_list_icon_accessibility),
                        button_text,
                        title_item_Stirng));
            }

            setContentDescriptionPrefix(startImageView,titles.get(i),startContentDescription);
            setContentDescriptionPrefix(endImageView,titles.get(i),endContentDescription);

            // With either icon prefix set, the title itself is hidden from accessibility, leaving
            // the icons to describe the row.
            if (startContentDescription != null || endContentDescription != null) {
                title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            // -1 tells setIconDrawable to fall back to the default start or end drawable.
            setIconDrawable(startImageView, startIcon, startDrawablesIds != null ? startDrawablesIds.get(i) : -1);

            setIconDrawable(endImageView, endIcon, endDrawablesIds != null ? endDrawablesIds.get(i) : -1);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Every row but the last gets buttonSpacing below it; for three titles, rows 0 and 1
            // get the margin and row 2 gets none.
            if (i < titles.size() - 1) {
                param.setMargins(0, 0, 0, buttonSpacing);
            }

            view.setLayoutParams(param);

            view.setOnClickListener(this);

            title.setTypeface(getTypeface());
            title.setText(titles.get(i));

            // newDrawable gives each row its own drawable instance from the shared constant state,
            // so one row's state changes do not show on the others.
            if (buttonBackground != null && buttonBackground.getConstantState() != null) {
                view.setBackground(buttonBackground.getConstantState().newDrawable());
            }

            addView(view);
        }

        // removeAllViews dropped the selected state, so the stored index is applied again; an
        // index beyond the new row count is ignored because getChildAt returns null.
        if(selectedIndex!=-1){
            View child = getChildAt(selectedIndex);
            if(child != null){
                child.setSelected(true);
            }
        }
    }

    private int getButtonTextEndMargin() {
        return textEndMargin;
    }

    private int getButtonTextStartMargin() {
        return textStartMargin;
    }

    /**
     * A per-item id other than -1 wins over the default drawable. With id -1 and no default, or
     * with an id whose drawable is null, the view is left untouched and gets no click listener, so
     * that icon is not tappable.
     */
    public final void setIconDrawable(ImageView imageView, Drawable drawable, int id) {
        if (drawable != null && id == -1) {
            imageView.setImageDrawable(drawable);
            imageView.setOnClickListener(this);
        } else if (id != -1) {
            Drawable iconDrawable = ContextCompat.getDrawable(getContext(), id);
            if (iconDrawable != null) {
                imageView.setImageDrawable(iconDrawable);
                imageView.setOnClickListener(this);
            }
        }
    }

    /**
     * A non-empty prefix yields a description built from the prefix and the title; otherwise the
     * icon is hidden from accessibility.
     */
    public final void setContentDescriptionPrefix(ImageView imageView, String title, String contentDescription) {
        if (contentDescription != null && !contentDescription.isEmpty()) {
            imageView.setContentDescription(getResources().getString(R.string.button_list_icon_accessibility,
                    contentDescription, title));
        } else {
            imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * The cast requires the view to sit in a ConstraintLayout within the row; only start and end
     * margins are set, and top and bottom become 0.
     */
    public final void applyMargins(View view, int start, int end) {
        ConstraintLayout.LayoutParams startLayoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        startLayoutParams.setMargins(start, 0, end, 0);
        view.requestLayout();
        view.setLayoutParams(startLayoutParams);
    }

    /**
     * The selection listener is always replaced, even with null, while the icon and item listeners
     * are replaced only by non-null values and so cannot be cleared here.
     */
    public final void setListeners(SelectionListener selectionListener, IconClickListener returnSelectionListener,
                             ItemClickListener itemClickListener) {
        this.selectionListener = selectionListener;
        if (returnSelectionListener != null) {
            iconListener = returnSelectionListener;
        }
        if (itemClickListener != null) {
            this.itemListener = itemClickListener;
        }
    }

    /**
     * Registers observers on five LiveData of the state under the given owner.
     */
    public final void bindViewModel(ButtonListState viewModel, LifecycleOwner viewLifecycleOwner) {
        this.viewModel = viewModel;

        this.lifecycleOwner = viewLifecycleOwner;

        this.viewModel.names.observe(this.lifecycleOwner,new ItemsObserver(this));
        this.viewModel.iconResIds.observe(this.lifecycleOwner,new PrimaryObserver(this));
        this.viewModel.endIconResIds.observe(this.lifecycleOwner,new SecondaryObserver(this));
        this.viewModel.selectedIndex.observe(this.lifecycleOwner,new IndexObserver(this));
        this.viewModel.removedIndex.observe(this.lifecycleOwner,new RemoveObserver(this));
    }

    /**
     * A view whose id is buttonlist_container counts as a row and goes to selectionListener. Start
     * icon taps go to iconListener, else selectionListener; end icon taps go to itemListener, else
     * selectionListener. An icon's parent must be the row itself for indexOfChild to find it,
     * otherwise the index is -1. Other ids are ignored, and ClickTrace is ended in finally.
     */
    @Override
    public final void onClick(View view) {
        ClickTrace.begin(view);
        try {
            int i = view.getId();
            if (i != R.id.buttonlist_container) {
                if (i != R.id.buttonlist_end_icon) {
                    if (i == R.id.buttonlist_start_icon) {
                        int indexAt = indexOfChild((ViewGroup) view.getParent());
                        if (iconListener != null) {
                            this.iconListener.onIconClick(indexAt);
                        } else if (selectionListener != null) {
                            selectionListener.onItemSelected(indexAt);
                        }
                    }
                } else {
                    int indexAt = indexOfChild((ViewGroup) view.getParent());
                    if (itemListener != null) {
                        this.itemListener.onItemClick(indexAt);
                    } else if (selectionListener != null) {
                        selectionListener.onItemSelected(indexAt);
                    }
                }
            } else {
                int indexAt = indexOfChild(view);
                if (selectionListener != null) {
                    selectionListener.onItemSelected(indexAt);
                }
            }
        } finally {
            ClickTrace.end();
        }

    }

    /**
     * A list that bindViewModel never bound has no observers to remove.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel == null) return;
        viewModel.names.removeObservers(lifecycleOwner);
        viewModel.selectedIndex.removeObservers(lifecycleOwner);
    }

    /**
     * Receives the tapped row index from onClick.
     */
    public interface SelectionListener {
        void onItemSelected(int index);
    }

    public interface IconClickListener {
        void onIconClick(int index);
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }

    private int getButtonTextGravity() {
        return textGravity;
    }

    private int getButtonDrawableStartMargin() {
        return drawableStartMargin;
    }

    private int getButtonDrawableEndMargin() {
        return drawableEndMargin;
    }

    public void setButtonDrawableEndMargin(int drawableEndMargin) {
        this.drawableEndMargin = drawableEndMargin;
    }

    public void setButtonDrawableStartMargin(int drawableStartMargin) {
        this.drawableStartMargin = drawableStartMargin;
    }

    public void setButtonTextEndMargin(int textEndMargin) {
        this.textEndMargin = textEndMargin;
    }

    public void setButtonTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void setButtonTextStartMargin(int textStartMargin) {
        this.textStartMargin = textStartMargin;
    }

    /**
     * Sets the content description prefix of the the item end icon if exists
     */
    public void setEndImageViewContentDescriptionPrefix(String endContentDescription) {
        this.endContentDescription = endContentDescription;
    }

    /**
     * Sets the content description prefix of the the item start icon if exists
     */
    public void setStartImageViewContentDescriptionPrefix(String startContentDescription) {
        this.startContentDescription = startContentDescription;
    }
}
