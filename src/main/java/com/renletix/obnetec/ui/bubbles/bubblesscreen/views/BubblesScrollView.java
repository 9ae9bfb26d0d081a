/*
 * Shows a grid of bubble views inside a horizontally scrolling constraint layout and keeps that
 * grid in step with a BubblesViewModel. The constructors inflate the layout and build the helpers,
 * and observeViewModel must be called next, since every observer and the touch listener read
 * viewModel. A grid-size update creates the positioner, and a bubbles update rebuilds every view
 * and then reveals the views one by one; that observer writes into the positioner, so a grid size
 * must arrive before the first bubbles array. Deletions, additions and single-bubble updates edit
 * bubbleViews and the positioner's row offsets in place, and animate the change.
 */
package com.renletix.obnetec.ui.bubbles.bubblesscreen.views;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.bubbles.bubblesscreen.customs.ScrollViewWithListener;

import java.lang.reflect.Array;
import java.util.concurrent.TimeUnit;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.LifecycleOwner;

import n1.a.t.a;

import app.base.common.screens.bubbles.grid.layout.BubbleAnimator;
import app.base.common.screens.bubbles.grid.layout.BubbleAppearRunnable;
import app.base.common.screens.bubbles.grid.layout.BubbleViewFactory;
import app.base.common.screens.bubbles.grid.layout.BubblesPositioner;
import app.base.common.screens.bubbles.grid.listener.AnimationCallback;
import app.base.common.screens.bubbles.grid.listener.ScreenTouchListener;
import app.base.common.screens.bubbles.grid.listener.ScrollableContainer;
import app.base.common.screens.bubbles.grid.model.BubbleItem;
import app.base.common.screens.bubbles.grid.model.NodePoint;
import app.base.common.screens.bubbles.grid.util.BubblesUtils;
import app.base.common.screens.bubbles.grid.viewmodel.BubblesViewModel;

public class BubblesScrollView extends FrameLayout {
    /**
     * Creates bubble views and attaches each one to the layout and guidelines.
     */
    public BubbleViewFactory bubbleLayout;
    /**
     * Indexed [row][column] like the view model's BubbleItem arrays, and rows may differ in
     * length. It is replaced whole on each bubbles update and edited in place on additions and
     * deletions.
     */
    public View[][] bubbleViews;
    public ConstraintLayout bubblesLayout;
    public a disposables;
    /**
     * The four guidelines from the inflated layout, in the order guideline to guideline4, handed
     * to the factory whenever a bubble is attached.
     */
    public Guideline[] guidelines;
    public LifecycleOwner lifecycleOwner;
    public BubblesPositioner adapter;
    public ScrollViewWithListener scrollView;
    public ScreenTouchListener screenTouchListener;
    public BubblesViewModel viewModel;

    public BubblesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Stores the owner and the view model that all observers, the touch listener and
     * onDetachedFromWindow use, then registers the observers.
     */
    public void observeViewModel(LifecycleOwner lifecycleOwner2, BubblesViewModel viewModel2) {
        this.lifecycleOwner = lifecycleOwner2;
        this.viewModel = viewModel2;
        // Rebinds a single bubble, chosen by its flat position, from saved data.
        viewModel.bubbleUpdated.observe(lifecycleOwner, this::bindBubbleAt);
        // Repositions the existing views without recreating them, using the positioner set by the
        // grid-size observer.
        viewModel.relayoutRequested.observe(lifecycleOwner, value -> adapter.layoutBubbles(bubbleViews));
        viewModel.getDeletion().observe(lifecycleOwner, deletingData -> {
            View[][] bubbleViews = this.bubbleViews;
            ScrollableContainer scrollView = this.scrollView;
            if (deletingData != null) {
                // The bubble at flat position 0 stays disabled for the whole animation;
                // lastSwapAction enables it again.
                NodePoint startingNode = BubblesUtils.getNodePoint(getContext(), 0);
                if (startingNode != null) {
                    setBubbleIconEnabled(bubbleViews, startingNode, false);
                }
                NodePoint topRightNode = deletingData.deletedPosition;
                BubbleAnimator movement = new BubbleAnimator();
                BubbleItem[][] dataArrayAfter = deletingData.dataAfter;
                BubbleItem[][] dataArrayBefore = deletingData.dataBefore;
                viewModel.setEditMode(2, topRightNode);
                // Read from the old data at the deleted position before any arrays change, and
                // passed to the removal animation.
                BubbleItem deletedItem = dataArrayBefore[topRightNode.getRow()][topRightNode.getColumn()];
                // Position of every bubble id before the deletion
                SparseArrayCompat<NodePoint> destinations = new SparseArrayCompat<>(10);
                BubbleItem dataItem;
                for (int i = 0; i < dataArrayBefore.length; i++) {
                    for (int h = 0; h < dataArrayBefore[i].length; h++) {
                        dataItem = dataArrayBefore[i][h];
                        // Ids are the keys, so if an id appears twice only its last position is
                        // kept.
                        destinations.put(dataItem.getId().intValue(), new NodePoint(i, h));
                    }
                }
                // Runs once after the animations, then brings the views, the offsets and the
                // bindings into line with dataAfter.
                AnimationCallback lastSwapAction = () -> {
                    NodePoint firstNode = BubblesUtils.getNodePoint(getContext(), 0);
                    if (firstNode != null) {
                        setBubbleIconEnabled(bubbleViews, firstNode, true);
                    }
                    scrollView.setScrollable(true);
                    for (int i = 0; i < dataArrayAfter.length; i++) {
                        // Only the last view of a row that got shorter is dropped, so a row loses
                        // at most one view per deletion. For example, a row of 5 views with 4
                        // items left keeps columns 0 to 3, and the rebind below shifts their
                        // content.
                        if (bubbleViews[i].length > dataArrayAfter[i].length) {
                            NodePoint removedNode = new NodePoint(i, bubbleViews[i].length - 1);
                            View deletedBubble = bubbleViews[removedNode.getRow()][removedNode.getColumn()];
                            bubblesLayout.removeView(deletedBubble);
                            View[] row = bubbleViews[removedNode.getRow()];
                            int pos = removedNode.getColumn();
                            // Builds a copy that is one element shorter: the columns before pos
                            // are kept and the ones after it move left. Because pos is the last
                            // column, j equals len and the second copy moves zero elements.
                            Object[] newRow = (Object[]) View[].class.cast(Array.newInstance(
                                View[].class.getComponentType(), row.length - 1));
                            int j = pos + 1;
                            int len = row.length;

                            System.arraycopy(row, 0, newRow, 0, pos);
                            System.arraycopy(row, j, newRow, pos, len - j);
                            bubbleViews[removedNode.getRow()] = (View[]) newRow;

                            // The positioner's row offsets are trimmed the same way, so they keep
                            // the same shape as bubbleViews.
                            Float[][] widths = adapter.rowOffsets;
                            Float[] widthRow = widths[removedNode.getRow()];
                            int widthPos = removedNode.getColumn();
                            Object[] newWidthRow = (Object[]) Float[].class.cast(Array.newInstance(
                                Float[].class.getComponentType(), widthRow.length - 1));
                            j = widthPos + 1;
                            len = widthRow.length;

                            System.arraycopy(widthRow, 0, newWidthRow, 0, widthPos);
                            System.arraycopy(widthRow, j, newWidthRow, widthPos, len - j);
                            widths[removedNode.getRow()] = (Float[]) newWidthRow;
                        }
                    }
                    for (int i = 0; i < bubbleViews.length; i++) {
                        for (int h = 0; h < bubbleViews[i].length; h++) {
                            // Every remaining view is given its new item and its new position, so
                            // the click handlers report the positions as they are after the
                            // deletion.
                            BubblesScrollView.this.bindBubble(bubbleViews[i][h], dataArrayAfter[i][h], new NodePoint(i, h));
                        }
                    }
                    // For example, rows of 3 and 3 measure 3.5 before the deletion, and rows of 3
                    // and 2 measure 3.0 after it; the grid got narrower, so the layout is resized
                    // and the change is animated.
                    if (computeMaxRowWidth(dataArrayBefore) > computeMaxRowWidth(dataArrayAfter)) {
                        adapter.resizeLayout(bubblesLayout, dataArrayAfter);
                        movement.animateResize(bubblesLayout, viewModel, scrollView);
                    }
                };
                for (int i = 0; i < dataArrayAfter.length; i++) {
                    for (int h = 0; h < dataArrayAfter[i].length; h++) {
                        dataItem = dataArrayAfter[i][h];
                        NodePoint prevPosition = (NodePoint) destinations.get(dataItem.getId().intValue());
                        // An item whose id had no earlier position ends the scan of this row only;
                        // the outer loop carries on with the next row.
                        if (prevPosition == null) {
                            break;
                        } else if (!(i == prevPosition.getRow() && h == prevPosition.getColumn())) {
                            // The view that held this item before slides onto the view now at its
                            // new spot; raising its Z keeps it drawn on top during the swap.
                            View swapBubble0 = bubbleViews[prevPosition.getRow()][prevPosition.getColumn()];
                            swapBubble0.setTranslationZ(1.0f);
                            // A visible badge on the target view is hidden when the item arriving
                            // there has no badge, so a badge that no longer applies is not shown
                            // during the swap.
                            if (bubbleViews[i][h].findViewById(R.id.badgeIcon).getVisibility() == View.VISIBLE && TextUtils.isEmpty(dataArrayAfter[i][h].getBadge())) {
                                bubbleViews[i][h].findViewById(R.id.badgeIcon).setVisibility(View.INVISIBLE);
                            }
                            // Only the first swap carries the completion callback
                            movement.animateSwap(swapBubble0, bubbleViews[i][h], lastSwapAction);
                            lastSwapAction = null;
                        }
                    }
                }
                // Touch scrolling stays off until lastSwapAction runs.
                scrollView.setScrollable(false);
                // The view to remove is the one at the deleted position in the old view grid.
                View lastBubble = bubbleViews[topRightNode.getRow()][topRightNode.getColumn()];
                // lastSwapAction is still set here only if no item moved, so the completion is
                // handed to exactly one animation, a swap or this removal.
                movement.animateRemoval(lastBubble, lastSwapAction, deletedItem);
            }
        });
        viewModel.getGridSize().observe(lifecycleOwner, pair -> {
            if (pair != null) {
                // Each grid-size change replaces the positioner; later observers use whichever
                // positioner is current.
                BubblesScrollView.this.adapter = new BubblesPositioner(BubblesScrollView.this, pair);
            }
        });
        viewModel.getBubbles().observe(lifecycleOwner, dataArray -> {
            final View[][] oldBubbles = bubbleViews;
            final ScrollViewWithListener scrollView = this.scrollView;
            if (dataArray != null) {
                // The old views are taken out of the layout before new ones are built, so the
                // layout never holds two grids.
                if (oldBubbles != null) {
                    for (int i = 0; i < oldBubbles.length; i++) {
                        if (oldBubbles[i] != null) {
                            for (View bubble : oldBubbles[i]) {
                                bubblesLayout.removeView(bubble);
                            }
                        }
                    }
                }
                final View[][] bubbles = new View[dataArray.length][];
                Float[][] rowWidth0 = new Float[dataArray.length][];
                Float[][] rowWidth1 = new Float[dataArray.length][];
                for (int i = 0; i < dataArray.length; i++) {
                    bubbles[i] = new View[dataArray[i].length];
                    rowWidth0[i] = new Float[dataArray[i].length];
                    rowWidth1[i] = new Float[dataArray[i].length];
                    for (int h = 0; h < dataArray[i].length; h++) {
                        if (h <= dataArray[i].length - 1) {
                            rowWidth0[i][h] = 0.0f;
                            rowWidth1[i][h] = 0.0f;
                            BubbleItem dataItem = dataArray[i][h];
                            View bubble = BubblesScrollView.this.bubbleLayout.createBubble(BubblesScrollView.this.getContext());
                            BubblesScrollView.this.bindBubble(bubble, dataItem, new NodePoint(i, h));
                            bubblesLayout.addView(bubble);
                            bubbles[i][h] = bubble;
                        }
                    }
                }
                // The new offsets all start at 0, with one entry per bubble, in the same shape as
                // the new view grid.
                adapter.rowOffsets = rowWidth1;
                for (int i = 0; i < dataArray.length; i++) {
                    for (int h = 0; h < dataArray[i].length; h++) {
                        // Runs only after every view has been created and added, because each call
                        // is given the whole bubbles grid.
                        bubbleLayout.attachBubble(bubbles, guidelines, adapter, bubblesLayout, i, h);
                    }
                }

                this.scrollView.setOnScrollListener(new ScrollViewWithListener.ScrollListener() {
                    @Override
                    public void onScrolled(int l, int t, int oldl, int oldt) {
                        // Every scroll position change asks the view model to refresh the bubbles.
                        viewModel.refreshBubbles();
                    }
                });

                this.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so it runs after layout; 66 is View.FOCUS_RIGHT, which scrolls to
                        // the right end.
                        BubblesScrollView.this.scrollView.fullScroll(66);
                    }
                });
                final BubbleAnimator movement = new BubbleAnimator();
                for (int k = 0; k < bubbles.length; k++) {
                    // Every view starts hidden, and the staggered runnables below reveal them.
                    for (View view : bubbles[k]) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                int maxSub = 0;
                for (int k = 0; k < bubbles.length; k++) {
                    if (bubbles[k].length > maxSub) {
                        maxSub = bubbles[k].length;
                    }
                }
                // Reveal the bubbles column by column, one every 90 ms
                int delay = 0;
                for (int col = 0; col < maxSub; col++) {
                    for (int row = 0; row < bubbles.length; row++) {
                        // Skips columns that a shorter row lacks. For example, rows of 3 and 2 get
                        // delays of 0 and 90, then 180 and 270, then 360 for row 0's third bubble
                        // only.
                        if (col < bubbles[row].length || maxSub <= bubbles[row].length) {
                            new Handler().postDelayed(new BubbleAppearRunnable(movement, bubbles, row, col, scrollView), (long) delay);
                            delay += 90;
                        }
                    }
                }
                // Stored only after setup is complete; the deletion, addition, relayout and touch
                // code all read it.
                BubblesScrollView.this.bubbleViews = bubbles;
                // Posted so the refresh comes after the layout pass for the new views.
                bubblesLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.refreshBubbles();
                    }
                });
            }
        });
        viewModel.getDeleteIconVisibility().observe(lifecycleOwner, pair -> {
            if (pair != null) {
                NodePoint itemPos = (NodePoint) pair.first;
                // The action is passed straight to setVisibility, so 0 means View.VISIBLE; only in
                // that case is the icon placed and the device vibrated.
                int action = ((Integer) pair.second).intValue();
                ImageView deleteBtn = (ImageView) bubbleViews[itemPos.getRow()][itemPos.getColumn()].findViewById(R.id.delete_icon);
                if (action == 0) {
                    // Places the delete icon on the rim of the bubble icon, at 315 degrees around
                    // its centre with a radius of half the icon's width.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) deleteBtn.getLayoutParams();
                    ImageView bubbleIcon = (ImageView) bubbleViews[itemPos.getRow()][itemPos.getColumn()].findViewById(R.id.bubble_icon);
                    params.circleConstraint = bubbleIcon.getId();
                    params.circleAngle = 315.0f;
                    params.circleRadius = bubbleIcon.getWidth() / 2;
                    deleteBtn.setLayoutParams(params);
                    deleteBtn.requestLayout();
                }
                deleteBtn.setVisibility(action);
                if (action == 0) {
                    Vibrator vibrator = (Vibrator) BubblesScrollView.this.getContext().getSystemService("vibrator");
                    if (vibrator != null) {
                        // A 50 ms buzz: on API 26 and later it uses a one-shot effect at the
                        // default amplitude of -1, and the return skips the older millisecond call
                        // used below that level.
                        if (Build.VERSION.SDK_INT >= 26) {
                            vibrator.vibrate(VibrationEffect.createOneShot(50L, -1));
                            return;
                        }
                        vibrator.vibrate(50L);
                    }
                }
            }
        });
        viewModel.getAddedBubble().observe(lifecycleOwner, pair -> {
            if (pair != null) {
                BubbleItem addingBubble = (BubbleItem) pair.first;
                NodePoint insertionPos = (NodePoint) pair.second;
                final ScrollableContainer scrollViewContrat = scrollView;
                View bubble = bubbleLayout.createBubble(BubblesScrollView.this.getContext());
                View[][] oldBubbles = bubbleViews;
                int i = insertionPos.getRow();
                Class cls = View[].class;
                View[] row = bubbleViews[insertionPos.getRow()];
                int len = row.length;
                // The new view is added at the end of the target row, whatever column insertionPos
                // names; binding and attaching below use insertionPos itself.
                Object newRow = cls.cast(Array.newInstance(View[].class.getComponentType(), len + 1));
                System.arraycopy(row, 0, newRow, 0, row.length);
                Object[] objArr = (Object[]) newRow;
                objArr[len] = bubble;
                oldBubbles[i] = (View[]) newRow;
                // The positions are laid out again with the longer row before the new view is
                // bound and attached.
                adapter.layoutBubbles((Object[][]) bubbleViews);

                BubblesScrollView.this.bindBubble(bubble, addingBubble, insertionPos);
                bubblesLayout.addView(bubble);
                bubbleLayout.attachBubble(bubbleViews, guidelines, adapter, bubblesLayout, insertionPos.getRow(), insertionPos.getColumn());
                // The new view stays hidden and scrolling stays off until the appearance animation
                // starts.
                bubble.setVisibility(View.INVISIBLE);
                scrollViewContrat.setScrollable(false);
                BubblesScrollView bubblesScrollView = BubblesScrollView.this;

                bubblesScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Jumps without smoothing to the left end, since 17 is View.FOCUS_LEFT.
                        // Smooth scrolling stays disabled afterwards.
                        scrollView.setSmoothScrollingEnabled(false);
                        scrollView.fullScroll(17);
                        viewModel.refreshBubbles();
                    }
                });

                bubblesScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Delayed by 500 ms so that the jump and the refresh posted above come
                        // first.
                        new BubbleAnimator().animateAppearance(bubble, scrollViewContrat);
                    }
                }, 500L);
            }
        });
        // Every saved-bubbles update is written to storage through BubblesUtils.
        viewModel.getSavedBubbles().observe(lifecycleOwner, dataArray -> BubblesUtils.saveBubbles(BubblesScrollView.this.getContext(), dataArray));
    }

    public ScreenTouchListener getScreenTouchListener() {
        return this.screenTouchListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Does nothing if observeViewModel was never called.
        if (this.viewModel != null) {
            this.viewModel.bubbleUpdated.a(this.lifecycleOwner);
            this.viewModel.relayoutRequested.a(this.lifecycleOwner);
            this.viewModel.gridSizeData.a(this.lifecycleOwner);
            this.viewModel.bubblesData.a(this.lifecycleOwner);
            this.viewModel.deletionData.a(this.lifecycleOwner);
            this.viewModel.deleteIconData.a(this.lifecycleOwner);
            this.viewModel.addedBubbleData.a(this.lifecycleOwner);
            this.viewModel.savedBubblesData.a(this.lifecycleOwner);
            if (this.disposables != null) {
                this.disposables.a();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Relays out only when the size or position changed, and only once both the positioner and
        // the views exist.
        if (changed && this.adapter != null && this.bubbleViews != null) {
            this.adapter.layoutBubbles(this.bubbleViews);
        }
    }

    public BubblesScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by both constructors; inflates custom_bubbles_view into this frame and looks up the
     * parts that the observers use.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.custom_bubbles_view, this);
        this.bubblesLayout = findViewById(R.id.constraints_layout);
        this.scrollView = findViewById(R.id.scroll_view);
        this.disposables = new a();
        this.bubbleLayout = new BubbleViewFactory();
        this.guidelines = new Guideline[4];
        this.guidelines[0] = findViewById(R.id.guideline);
        this.guidelines[1] = findViewById(R.id.guideline2);
        this.guidelines[2] = findViewById(R.id.guideline3);
        this.guidelines[3] = findViewById(R.id.guideline4);
        // Leaves edit mode when the touch falls outside the delete icon
        this.screenTouchListener = (touchX, touchY) -> {
            BubblesViewModel viewModel = BubblesScrollView.this.viewModel;
            View[][] bubbles = BubblesScrollView.this.bubbleViews;
            // Only edit mode 1 reacts to touches. The listener reads viewModel, so it must not be
            // called before observeViewModel.
            if (viewModel.editMode == 1) {
                boolean isOnDeleteIcon = false;
                if (viewModel.editPosition != null) {
                    View delete = bubbles[viewModel.editPosition.getRow()][viewModel.editPosition.getColumn()].findViewById(R.id.delete_icon);
                    int[] deletePos = new int[2];
                    delete.getLocationOnScreen(deletePos);
                    // The icon's screen position is moved up by the status bar height before it is
                    // compared with the touch point.
                    deletePos[1] = deletePos[1] - BubblesUtils.getStatusBarHeight();
                    // The edges count as inside; for example, an icon at x 100 that is 40 wide
                    // accepts touchX values from 100 to 140.
                    if (touchX >= deletePos[0] && touchX <= deletePos[0] + delete.getWidth() && touchY >= deletePos[1] && touchY <= deletePos[1] + delete.getHeight()) {
                        isOnDeleteIcon = true;
                    }
                }
                if (!isOnDeleteIcon) {
                    viewModel.setEditMode(0, null);
                }
            }
        };
    }

    /**
     * Positions that map to no node, or to a cell outside the loaded grid, are ignored.
     */
    public final void bindBubbleAt(int position) {
        NodePoint nodePoint = BubblesUtils.getNodePoint(getContext(), position);
        if (nodePoint != null) {
            BubbleItem[][] itemsData = BubblesUtils.loadBubbles(getContext());
            BubbleItem itemData = null;
            if (itemsData.length > nodePoint.getRow() && itemsData[nodePoint.getRow()].length > nodePoint.getColumn()) {
                itemData = itemsData[nodePoint.getRow()][nodePoint.getColumn()];
            }
            if (itemData != null) {
                bindBubble(this.bubbleViews[nodePoint.getRow()][nodePoint.getColumn()], itemData, nodePoint);
            }
        }
    }

    public final void setBubbleIconEnabled(View[][] bubbles, NodePoint bubblePos, boolean enable) {
        bubbles[bubblePos.getRow()][bubblePos.getColumn()].findViewById(R.id.bubble_icon).setEnabled(enable);
    }

    // Odd rows are offset by half a bubble
    public final float computeMaxRowWidth(BubbleItem[][] dataArray) {
        float maxWidth = 0.0f;
        // For example, rows of 4, 4 and 3 measure 4, 4.5 and 3, so the result is 4.5; an empty
        // grid gives 0.
        for (int i = 0; i < dataArray.length; i++) {
            float width = (float) dataArray[i].length;
            if (i % 2 == 1) {
                width += 0.5f;
            }
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        return maxWidth;
    }

    public final void bindBubble(View bubble, BubbleItem bubbleData, final NodePoint bubblePos) {
        // Null data leaves the view as it was.
        if (bubbleData != null) {
            final BubbleItem bubbleData2 = bubbleData;
            ImageView bubbleIcon = bubble.findViewById(R.id.bubble_icon);
            bubbleIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), bubbleData.getIconRes()));
            TextView badge = bubble.findViewById(R.id.badgeIcon);
            if (TextUtils.isEmpty(bubbleData.getBadge())) {
                // 8 is View.GONE, so an empty or null badge takes no space, unlike the INVISIBLE
                // used during swaps.
                badge.setVisibility(8);
            } else {
                badge.setText(bubbleData.getBadge());
                badge.setVisibility(View.VISIBLE);
            }
            this.disposables.c(new o.f.a.b.a(bubbleIcon).c(400L, TimeUnit.MILLISECONDS).a(n1.a.s.b.a.a()).c(click -> {
                // For tracked items, the icon's centre in window coordinates, moved up by the
                // status bar height, is stored before the click is reported. For example, an icon
                // at (200, 500) that is 100 by 100, with a 24 px bar, gives (250, 526).
                if (bubbleData2.isLocationTracked()) {
                    int[] viewPos = new int[2];
                    bubbleIcon.getLocationInWindow(viewPos);
                    bubbleData2.setLocation(viewPos[0] + (bubbleIcon.getWidth() / 2), (viewPos[1] + (bubbleIcon.getHeight() / 2)) - BubblesUtils.getStatusBarHeight(), 0, 0);
                }
                viewModel.bubbleClicked.b(bubbleData2);
            }));
            bubbleIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    viewModel.onBubbleLongClick(bubblePos, bubbleData2);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            bubble.findViewById(R.id.delete_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which is why the views are
                    // rebound after a deletion moves items.
                    viewModel.onDeleteClick(bubblePos, bubbleData2);
                }
            });
        }
    }
}
