/*
 * Shows one of two list widgets at a time, a PullList or a SafeTouchListView, inside a
 * FrameLayout, with the choice read from preferences by actualizeList. Both lists are built in the
 * constructor and kept in mLists, indexed by ListTypes.toInt(). Click, scroll, header and footer
 * calls go to both lists, while the adapter stays attached only to the list on screen. setList
 * swaps the child views and moves the adapter across. A DataSetObserver registered by setAdapter
 * switches between the list and the optional empty view as the data changes, and position and
 * child queries read whichever list is current.
 */
package com.vc.gui.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.utils.convertvalues.MeasurementsHelper;
import com.vc.videochat.R;

import java.util.ArrayList;

public class SectionalListView extends FrameLayout {

    /**
     * Sizes mLists and bounds the preference index in actualizeList; it equals the number of
     * ListTypes constants.
     */
    private static final int LISTS_COUNT = 2;
    private static final boolean PRINT_LOG = false;
    private Context mCtx;
    private BaseAdapter mAdapter;

    private boolean mInterceptFocus;
    private ArrayList<View> mLists = new ArrayList<View>(LISTS_COUNT);
    private ListTypes mType = ListTypes.PULL_LIST;
    /**
     * False until the first setList, which forces that first call to attach a list even though
     * mType already starts as PULL_LIST.
     */
    private boolean mTypeSet;
    private AttributeSet mAttrs;
    private View mEmptyView;

    public SectionalListView(Context context) {
        this(context, null);
    }

    public SectionalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mAttrs = attrs;
        mCtx = context;
        // The order of these two adds must match ListTypes values: index 0 is the pull list and
        // index 1 is the plain list.
        mLists.add(createPullList());
        mLists.add(createlListView());
    }

    public void actualizeList() {
        int index = 0;
        try {
            PreferencesManager prefManager = new PreferencesManager(App.getAppContext());
            // The stored type is a string parsed as an int; if parsing or reading throws, index
            // stays 0.
            index = Integer.valueOf(prefManager.getCurrentContactsListType());
        } catch (Exception err) {
            err.printStackTrace();
        }
        // An out-of-range value falls back to the first type, so a stored "1" selects LIST_VIEW
        // while "5" or "-1" selects PULL_LIST.
        if (0 <= index && index < LISTS_COUNT)
            setList(ListTypes.values()[index]);
        else
            setList(ListTypes.values()[0]);
    }

    public void resetStates() {
        View v = getList();
        // Only the pull list has a displacement to reset; LIST_VIEW needs nothing here.
        switch (mType) {
            case PULL_LIST:
                ((PullList) v).resetDisplacement();
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes focus on touch down before any child handles the event, but returns the superclass
        // result, so interception itself is unchanged.
        if (mInterceptFocus && ev.getAction() == MotionEvent.ACTION_DOWN)
            requestFocus();
        return super.onInterceptTouchEvent(ev);
    }

    public void setInterceptFocus(boolean interceptFocus) {
        mInterceptFocus = interceptFocus;
    }

    public int getDefaultItemBackground() {
        return android.R.drawable.list_selector_background;
    }

    public void setList(ListTypes type) {
        // Calling with the current type after the first setup skips the rebuild and only refreshes
        // visibility.
        if ((mType != type) || !mTypeSet) {
            mType = type;
            removeAllViews();
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            View list = getList();
            addView(list, lp);

            // The adapter is detached from both lists first, so only the newly shown list holds
            // it.
            for (ListTypes curType : ListTypes.values()) {
                setAdapter(null, mLists.get(curType.toInt()), curType);
            }
            setAdapter(mAdapter, list, mType);

            mTypeSet = true;
            // Added after the list so it is drawn above it; the two are never visible together
            // because updateViewsVisibility hides one.
            if (mEmptyView != null)
                addView(mEmptyView, lp);
        }
        updateViewsVisibility();
    }

    public ListTypes getListType() {
        return mType;
    }

    public View getList() {
        return mLists.get(mType.toInt());
    }

    private void updateViewsVisibility() {
        View list = getList();

        // The list shows only for a non-null adapter with at least one item; a null or empty
        // adapter shows the empty view instead.
        if (mAdapter != null && (mAdapter != null && !mAdapter.isEmpty())) {
            if (mEmptyView != null)
                mEmptyView.setVisibility(View.GONE);
            if (list != null)
                list.setVisibility(View.VISIBLE);

        } else {
            if (mEmptyView != null)
                mEmptyView.setVisibility(View.VISIBLE);
            if (list != null)
                list.setVisibility(View.GONE);
        }
    }

    private View createPullList() {
        PullList view = new PullList(mCtx, mAttrs) {

            @Override
            public BaseAdapter getAdapter() {
                // Reports the container's adapter instead of the list's own, so code calling
                // getAdapter on either list gets the shared adapter, even on the list that is not
                // shown.
                return (SectionalListView.this.mAdapter != null) ? SectionalListView.this.mAdapter : null;
            }
        };
        // Both lists are built from the same AttributeSet, so this clears any id either one took
        // from it.
        view.setId(View.NO_ID);
        view.setDivider(getResources().getDrawable(R.color.ContactsVerticalSeparator));
        view.setDividerHeight(MeasurementsHelper.dpToPx(1));
        view.setSelector(getResources().getDrawable(R.drawable.bg_tc_button_blue));
        return view;
    }

    private View createlListView() {
        SafeTouchListView view = new SafeTouchListView(mCtx, mAttrs) {

            @Override
            public BaseAdapter getAdapter() {
                return (SectionalListView.this.mAdapter != null) ? SectionalListView.this.mAdapter : null;
            }
        };
        // Same setup as the pull list, plus no over-scroll and a 4dp vertical fading edge.
        view.setId(View.NO_ID);
        view.setDivider(getResources().getDrawable(R.color.ContactsVerticalSeparator));
        view.setDividerHeight(MeasurementsHelper.dpToPx(1));
        view.setOverScrollMode(SafeTouchListView.OVER_SCROLL_NEVER);
        view.setVerticalFadingEdgeEnabled(true);
        view.setFadingEdgeLength(MeasurementsHelper.dpToPx(4));
        view.setSelector(getResources().getDrawable(R.drawable.bg_tc_button_blue));
        return view;
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        // The adapter must be non-null. Each call registers a fresh observer. The adapter goes to
        // the list of the current type at once; setList moves it when the type changes.
        setAdapter(mAdapter, getList(), mType);
        mAdapter.registerDataSetObserver(new ListObserver());
        updateViewsVisibility();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The view must match the type, since each branch casts it to that type's class.
     */
    private void setAdapter(BaseAdapter adapter, View v, ListTypes type) {
        switch (type) {
            case PULL_LIST:
                ((PullList) v).setAdapter(adapter);
                break;
            case LIST_VIEW:
                ((SafeTouchListView) v).setAdapter(adapter);
                break;
        }
    }

    private void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener, View v,
            ListTypes type) {
        switch (type) {
            case PULL_LIST:
                ((PullList) v).setOnItemLongClickListener(onItemLongClickListener);
                break;
            case LIST_VIEW:
                ((SafeTouchListView) v).setOnItemLongClickListener(onItemLongClickListener);
                break;
        }
    }

    private void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener, View v,
            ListTypes type) {
        switch (type) {
            case PULL_LIST:
                ((PullList) v).setOnItemClickListener(onItemClickListener);
                break;
            case LIST_VIEW:
                ((SafeTouchListView) v).setOnItemClickListener(onItemClickListener);
                break;
        }
    }

    private void addHeaderView(View header, View v, ListTypes type) {
        switch (type) {
            case PULL_LIST:
                ((PullList) v).addHeaderView(header);
                break;
            case LIST_VIEW:
                ((SafeTouchListView) v).addHeaderView(header);
                break;
        }
    }

    /**
     * Set on both lists so the listener still works after setList switches lists.
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        for (ListTypes curType : ListTypes.values()) {
            setOnItemLongClickListener(onItemLongClickListener, mLists.get(curType.toInt()), curType);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        for (ListTypes curType : ListTypes.values()) {
            setOnItemClickListener(onItemClickListener, mLists.get(curType.toInt()), curType);
        }
    }

    /**
     * The same header view is passed to each list.
     */
    public void addHeaderView(View header) {
        for (ListTypes curType : ListTypes.values()) {
            addHeaderView(header, mLists.get(curType.toInt()), curType);
        }
    }

    public void addFooterView(View footer) {
        for (ListTypes curType : ListTypes.values()) {
            addFooterToList(footer, mLists.get(curType.toInt()), curType);
        }
    }

    private void addFooterToList(View footer, View view, ListTypes type) {
        switch (type) {
            case PULL_LIST:
                ((PullList) view).addFooterView(footer);
                break;
            case LIST_VIEW:
                ((SafeTouchListView) view).addFooterView(footer);
                break;
        }
    }

    /**
     * Returns 0 only if mType matched no case; otherwise it is the shown list's value.
     */
    public int getFirstVisiblePosition() {
        int pos = 0;
        View v = getList();
        switch (mType) {
            case PULL_LIST:
                pos = ((PullList) v).getFirstVisiblePosition();
                break;
            case LIST_VIEW:
                pos = ((SafeTouchListView) v).getFirstVisiblePosition();
                break;
        }
        return pos;
    }

    public int getLastVisiblePosition() {
        int pos = 0;
        View v = getList();
        switch (mType) {
            case PULL_LIST:
                pos = ((PullList) v).getLastVisiblePosition();
                break;
            case LIST_VIEW:
                pos = ((SafeTouchListView) v).getLastVisiblePosition();
                break;
        }
        return pos;
    }

    public void setSelectionFromTop(int from, int to) {
        View v = getList();
        switch (mType) {
            case PULL_LIST:
                ((PullList) v).setSelectionFromTop(from, to);
                break;
            case LIST_VIEW:
                ((SafeTouchListView) v).setSelectionFromTop(from, to);
                break;
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        for (ListTypes curType : ListTypes.values()) {
            setOnScrollListener(onScrollListener, mLists.get(curType.toInt()), curType);
        }
    }

    private void setOnScrollListener(AbsListView.OnScrollListener onScrollListener, View view, ListTypes curType) {
        switch (curType) {
            case PULL_LIST:
                ((PullList) view).setOnScrollListener(onScrollListener);
                break;
            case LIST_VIEW:
                ((SafeTouchListView) view).setOnScrollListener(onScrollListener);
                break;
        }
    }

    /**
     * Counts child views currently laid out in the shown list, not adapter items; the pull list
     * answers through its own getListViewChildCount.
     */
    public int getListViewChildCount() {
        int count = 0;
        View view = getList();
        switch (mType) {
            case PULL_LIST:
                count = ((PullList) view).getListViewChildCount();
                break;
            case LIST_VIEW:
                count = ((SafeTouchListView) view).getChildCount();
                break;
        }
        return count;
    }

    public View getListViewChildAt(int pos) {
        View child = null;
        View view = getList();
        switch (mType) {
            case PULL_LIST:
                child = ((PullList) view).getListViewChildAt(pos);
                break;
            case LIST_VIEW:
                child = ((SafeTouchListView) view).getChildAt(pos);
                break;
        }
        return child;
    }

    /**
     * Registered by setAdapter; any data change or invalidation re-checks whether the list or the
     * empty view should show.
     */
    private class ListObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            updateViewsVisibility();
        }

        @Override
        public void onInvalidated() {
            updateViewsVisibility();
        }
    }

    public void setEmptyView(View view) {
        // Once a list is attached, setList adds the empty view only on a change of type, so it is
        // swapped in here, on top of the list.
        if (mTypeSet) {
            removeView(mEmptyView);
            if (view != null)
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Stored even before the first setList, which then adds it to the layout.
        mEmptyView = view;
        updateViewsVisibility();
    }

    /**
     * Each value's int doubles as the index into mLists and as the number stored in preferences.
     */
    enum ListTypes {
        PULL_LIST(0),
        LIST_VIEW(1);

        private int value;

        private ListTypes(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }
}
