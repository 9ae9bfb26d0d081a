/*
 * Shows a titled header and a list of uploaded documents, with a SelectionPresenter driving both.
 * setPresenter stores the presenter and builds the list adapter from its items. The view starts
 * the presenter when attached and destroys it when detached, in each case only if one has been
 * set. The presenter then calls the SelectionView methods to switch the header between its normal,
 * maximum-reached and no-items looks, to reload the list, or to drop an item by name. The adapter
 * exists only after setPresenter, so refreshList and showError need setPresenter to have run
 * first.
 */
package com.renletix.obnetec.ui.custom.documentloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.DataBindingAdapter;

import attachments.Attachment;

import app.ui.base.Presenter;

import app.startup.CallbackDispatcher;

import app.ui4.ClickHandler;

import com.renletix.obnetec.R;

import ui.components.DataBindingViewHolderFactory;

import androidx.core.content.ContextCompat;
import app.member.selection.SelectionPresenter;
import app.member.selection.SelectionView;

import app.common.StringBuilders;

import app.upload.UploadItem;

public class LanriRex extends LinearLayout implements SelectionView {

    /**
     * Passed as the second argument of the CallbackDispatcher that setPresenter builds for the
     * adapter.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until setPresenter; attach and detach skip their lifecycle calls while it is null.
     */
    public SelectionPresenter presenter;

    /**
     * Created by setPresenter over presenter.getItems(); showError searches and removes from its
     * items list.
     */
    public DataBindingAdapter adapter;
    public Context context;
    /**
     * Holds the header's title; setLanriRexTitle sets its text, and each header state sets its
     * colour.
     */
    public TextView iconView;
    public LinearLayout headerView;
    public RecyclerView recycler;
    public DataBindingViewHolderFactory loader;
    /**
     * showNoItems makes this line visible and hideMaxReached hides it; showMaxReached leaves its
     * visibility as it was.
     */
    public TextView statusText;
    public ImageView plusIcon;
    /** Set by no screen: a header click goes to the presenter (ClickHandler kind 23). */
    public LoadListener listener;

    public interface LoadListener {
        void onLoadClicked();
    }

    /** Told of a document row's open, show and remove actions (startup CallbackDispatcher onItemClick). */
    public DocumentListener documentListener;

    public interface DocumentListener {
        void onOpenDocument(String documentId);

        void onShowDocument(String documentId);

        void onRemoveDocument(String documentId);
    }

    public LanriRex(Context context) {
        this(context, null);
    }

    @Override
    public final void showMaxReached() {
        // showMaxReached, hideMaxReached and showNoItems each set the same three things: header
        // background, plus icon and title colour. So each state fully replaces the previous
        // state's look.
        headerView.setBackgroundResource(R.drawable.ic_lanri_rex_background);
        // The built-in max-reached header icon is shown whatever the item limit is.
        this.plusIcon.setImageResource(R.drawable.ic_lanri_rex_plus_icon_2);
        this.iconView.setTextColor(ContextCompat.getColor(this.context, R.color.search_doctor_screen_add_color));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor preview, isInEditMode is true, so the presenter is not started
        // there.
        if (!isInEditMode()) {
            Presenter presenter = this.presenter;
            if (presenter != null) {
                presenter.start();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Like start() on attach, destroy() runs only if a presenter has been set.
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public final void showError(String str) {
        // Removes the first item whose attachment name equals str and then scrolls to the slot
        // that item held. Every item checked before the match is cast to Attachment, and its name
        // must be non-null. For items named a, b and c with str "b", indexOf gives 1, b is
        // removed, and the list scrolls to position 1, which now holds c. If nothing matches, the
        // list stays unchanged.
        for (UploadItem model : this.adapter.items) {
            if (((Attachment) model).name.equals(str)) {
                int indexOf = this.adapter.items.indexOf(model);
                DataBindingAdapter dataAdapter = this.adapter;
                dataAdapter.removeItem(dataAdapter.items.indexOf(model));
                this.recycler.smoothScrollToPosition(indexOf);
                // Returning right after the removal ends the for-each loop, so it does not go on
                // over the list it just changed.
                return;
            }
        }
    }

    @Override
    public void setReverseLayout(boolean reverse) {
        // Replaces the layout manager with a fresh one. Passing true restores the constructor's
        // setup: the first item at the bottom and the list filling from the end.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setReverseLayout(reverse);
        linearLayoutManager.setStackFromEnd(reverse);
        this.recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public final void hideMaxReached() {
        headerView.setBackgroundResource(R.drawable.ic_text_limit_watcher_background);
        this.plusIcon.setImageResource(R.drawable.ic_lanri_rex_plus_icon);
        this.iconView.setTextColor(ContextCompat.getColor(this.context, R.color.yale_blue));
        // The status line takes no space while the maximum-reached state is
        // cleared.
        this.statusText.setVisibility(View.GONE);
    }

    @Override
    public final void showNoItems() {
        headerView.setBackgroundResource(R.drawable.ic_text_limit_watcher_background_2);
        // Only the no-items state shows the status line. Its current text, with the
        // error-announcement prefix, is also announced through accessibility.
        this.statusText.setVisibility(View.VISIBLE);
        this.iconView.setTextColor(ContextCompat.getColor(this.context, R.color.prescriptions_ui_colored_text));
        this.plusIcon.setImageResource(R.drawable.ic_lanri_rex_plus_icon_3);
        announceForAccessibility(this.context.getString(R.string.error_announcement) + " " + this.statusText.getText().toString());
    }

    public LanriRex(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LanriRex(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_lanri_rex, this, true);
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(attributeSet, R.styleable.LanriRex);
        obtainStyledAttributes.getString(0);
        obtainStyledAttributes.recycle();
        this.iconView = (TextView) inflate.findViewById(R.id.name_view);
        this.headerView = (LinearLayout) inflate.findViewById(R.id.lanri_rex_container);
        this.recycler = (RecyclerView) inflate.findViewById(R.id.recycler_view_2);
        this.plusIcon = (ImageView) inflate.findViewById(R.id.plus_icon);
        // By default the list is reversed and stacks from the end, the same as
        // setReverseLayout(true).
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        this.recycler.setLayoutManager(linearLayoutManager);
        this.loader = new DataBindingViewHolderFactory();
        this.statusText = (TextView) inflate.findViewById(R.id.status_text);
        TextView textView = this.statusText;
        StringBuilder builder = StringBuilders.of(getResources().getString(R.string.error_announcement), " ");
        builder.append(this.statusText.getText().toString());
        // This description is built once from the text at inflation, so later text changes do not
        // reach it; showNoItems builds its announcement from the current text instead.
        textView.setContentDescription(builder.toString());
        this.headerView.setOnClickListener(new ClickHandler(this, 23));
        LinearLayout linearLayout = this.headerView;
        // Header description is a fixed prefix plus the title. setLanriRexTitle rebuilds it with
        // the new title.
        StringBuilder headerBuilder = StringBuilders.of(getResources().getString(R.string.accessibility_general_btn), " ");
        headerBuilder.append(this.iconView.getText().toString());
        linearLayout.setContentDescription(headerBuilder.toString());
    }

    public void setLanriRexTitle(String str) {
        this.iconView.setText(str);
        LinearLayout linearLayout = this.headerView;
        StringBuilder builder = StringBuilders.of(getResources().getString(R.string.accessibility_general_btn), " ");
        // The title is read back from iconView after setText, so the description matches what the
        // view now shows.
        builder.append(this.iconView.getText().toString());
        linearLayout.setContentDescription(builder.toString());
    }

    @Override
    public void setPresenter(SelectionPresenter presenter) {
        this.presenter = presenter;
        // Each call builds a new adapter over the presenter's current items list and attaches it,
        // replacing any earlier adapter.
        this.adapter = new DataBindingAdapter(presenter.getItems(), this.loader, new CallbackDispatcher(this, DEFAULT_VALUE));
        this.recycler.setAdapter(this.adapter);
    }

    public final void refresh() {
        // Only reloads, through refreshList.
        refreshList();
    }

    @Override
    public final void refreshList() {
        // Needs setPresenter to have run first, because the adapter is created there.
        this.adapter.reload();
    }

    public void setHeaderIcon(int iconRes) {
        // Overrides the icon set by the last state call until the next showMaxReached,
        // hideMaxReached or showNoItems.
        this.plusIcon.setImageResource(iconRes);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Applies to the inner list only, not to this layout.
        this.recycler.setNestedScrollingEnabled(enabled);
    }
}
