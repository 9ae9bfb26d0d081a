/*
 * Draws a copy of the current group's header pinned over the top of a RecyclerView and keeps
 * touches on that strip away from the list. On each frame, onDrawOver asks the
 * StickyHeaderListener for the header position of the first attached child. It then inflates and
 * binds a fresh header view, colours it from the config when there is one, measures it to the
 * list's width and records its height. The touch listener reads that recorded height. When the
 * next group's header meets the pinned one, the pinned copy is drawn shifted up.
 */
package app.labresults;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;

import app.ui2.ColorStyler;
import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public LabsSdkConfig config;
    /**
     * Written by onDrawOver and read by the touch listener. It starts at 0 and keeps the last
     * measured height when a later frame returns early without drawing.
     */
    public int headerHeight;
    public final StickyHeaderListener listener;

    public StickyHeaderDecoration(RecyclerView recyclerView, StickyHeaderListener stickyHeaderListener, LabsSdkConfig labsSdkConfig) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(stickyHeaderListener, "listener");
        this.listener = stickyHeaderListener;
        this.config = labsSdkConfig;
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            }

            // Touches on the pinned header area are taken away from the list.
            @Override
            public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                boolean intercept;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                // The comparison uses the list's coordinates. With a 48 px header, a touch at y 30
                // is intercepted and one at y 60 reaches the list.
                if (motionEvent.getY() <= ((float) StickyHeaderDecoration.this.headerHeight)) {
                    intercept = true;
                } else {
                    intercept = false;
                }
                return intercept;
            }
        });
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // If the list has no attached child, or that child has no adapter position yet, nothing is
        // drawn this frame.
        View childAt = recyclerView.getChildAt(0);
        if (childAt == null) {
            return;
        }
        int firstPosition = recyclerView.getChildAdapterPosition(childAt);
        if (firstPosition == -1) {
            return;
        }
        int findHeaderPosition = this.listener.findHeaderPosition(firstPosition);
        if (findHeaderPosition == -1) {
            return;
        }
        int headerLayoutId = this.listener.getHeaderLayoutId();
        // A new header view is inflated on every draw, so nothing carries over from the previous
        // frame. It is never attached to the list and is only drawn onto the canvas.
        View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(headerLayoutId, recyclerView, false);
        StickyHeaderListener stickyHeaderListener = this.listener;
        Intrinsics.checkNotNullExpressionValue(headerView, "currentHeaderView");
        stickyHeaderListener.bindHeader(headerView, findHeaderPosition);
        LabsSdkConfig labsSdkConfig = this.config;
        // Colours are applied only when a config was given. Otherwise the layout's own colours
        // stay.
        if (labsSdkConfig != null) {
            TextView textView = (TextView) headerView.findViewById(R.id.tvLabResultHeader);
            Intrinsics.checkNotNullExpressionValue(textView, "currentHeaderView.findVi\u2026d(R.id.tvLabResultHeader)");
            ColorStyler.Companion companion = ColorStyler.Companion;
            companion.applyTextColor(textView, labsSdkConfig.getHeader_item_text_color());
            companion.applyBackgroundColor(textView, labsSdkConfig.getHeader_item_background_color());
        }
        // The width is fixed to the list's width, and the height may grow freely.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingRight = recyclerView.getPaddingRight();
        // getChildMeasureSpec subtracts the list's horizontal padding from its width and combines
        // the result with the header's own layout width.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingRight + paddingLeft, headerView.getLayoutParams().width);
        headerView.measure(childWidthSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec, recyclerView.getPaddingBottom() + recyclerView.getPaddingTop(), headerView.getLayoutParams().height));
        // Laying out at the origin makes getBottom equal the measured height, which the search
        // below uses as the header's lower edge.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        this.headerHeight = headerView.getMeasuredHeight();
        int bottom = headerView.getBottom();
        int childCount = recyclerView.getChildCount();
        int index = 0;
        // Finds the child spanning the header's bottom edge. With bottom 48, a child from top 40
        // to bottom 120 matches, while a child whose bottom is exactly 48 does not.
        while (true) {
            if (index >= childCount) {
                childAt = null;
                break;
            }
            childAt = recyclerView.getChildAt(index);
            if (childAt.getBottom() > bottom && bottom >= childAt.getTop()) {
                break;
            }
            index++;
        }
        if (childAt == null) {
            return;
        }
        int contactPosition = recyclerView.getChildAdapterPosition(childAt);
        // When the next group's header reaches the pinned one, the pinned header is pushed up.
        boolean pushUp = false;
        // Pushes up only when the contact child starts a new group, is not position 0, and has not
        // yet reached the top. For example, a next header at top 30 with a 48 px pinned header
        // draws the pinned copy at -18.
        if (this.listener.isHeaderPosition(contactPosition) && !(contactPosition == 0) && !(childAt.getTop() <= 0)) {
            pushUp = true;
        }
        if (pushUp) {
            canvas.save();
            canvas.translate(0.0f, ((float) childAt.getTop()) - ((float) headerView.getHeight()));
            headerView.draw(canvas);
            canvas.restore();
            return;
        }
        canvas.save();
        // In the normal case the header is drawn at the top with no offset.
        canvas.translate(0.0f, (float) 0);
        headerView.draw(canvas);
        canvas.restore();
    }
}
