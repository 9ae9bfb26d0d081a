/*
 * Adds corner handles to the base crop view, so the crop rect can be resized by dragging corners
 * or moved by dragging inside it. Four CornerHandle objects share four PointF instances. Moving
 * one corner therefore also moves the matching x or y of its two neighbours, and the rect is read
 * back from the top-left and bottom-right corners. Touch handling maps each pointer id to the
 * corner it grabbed, clamps moves to the view and to a minimum size from config, and calls
 * notifyCropChanged when the gesture ends. Corners are built by initCorners after onFinished or
 * setCropRect, once the rect is non-empty; drawing and hit-testing skip them until then.
 */
package crop.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.MotionEvent;

import app.crop.shapes.CropShape;
import app.image.EventQueue;
import app.image2.CropMath;

@SuppressLint("ViewConstructor")
public final class CropOverlayView extends CropBaseView {
    /**
     * Indexed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; all are null until
     * initCorners runs with a non-empty rect.
     */
    public CornerHandle[] corners;
    /**
     * Start point of a pan gesture; non-null only between a down inside the rect but not on a
     * corner and the end of that gesture.
     */
    public PointF touchStart;
    public RectF touchStartRect;
    public static final float HANDLE_SIZE;
    /**
     * Maps each pointer id to the corner that pointer is dragging; a non-empty map means a corner
     * drag is in progress.
     */
    public SparseArray<CornerHandle> activePointers;
    /**
     * Per-corner x and y lengths of the two handle lines, signed so each line points along an edge
     * into the rect.
     */
    public float[][] cornerOffsets;

    static {
        // 24 density-independent pixels converted to pixels; at density 2 this is 48, the
        // half-width of each corner's touch box.
        HANDLE_SIZE = Math.round((24) * Resources.getSystem().getDisplayMetrics().density);
    }

    public CropOverlayView(Context context, EventQueue configuration) {
        super(context, configuration);
    }

    @Override
    public final void setup(EventQueue configuration) {
        // Because super.setup runs from the base constructor, these fields exist before any touch
        // or draw.
        super.setup(configuration);

        activePointers = new SparseArray<CornerHandle>();
        corners = new CornerHandle[4];
        // Handle line length is 30% of the smaller minimum size; with rotationDegrees 100 and
        // maxSize 80 it is 24. It is fixed here and not recomputed in onFinished.
        final float offset = Math.min(configuration.rotationDegrees, configuration.maxSize) * 0.3f;
        cornerOffsets = new float[4][2];
        cornerOffsets[0] = new float[]{offset, offset};
        cornerOffsets[1] = new float[]{-offset, offset};
        cornerOffsets[2] = new float[]{offset, -offset};
        cornerOffsets[3] = new float[]{-offset, -offset};
    }

    /**
     * Only the two diagonal corners are moved; their moveTo writes into the shared points so the
     * other two follow. Each move is still clamped against the opposite point's current position.
     */
    public final void syncCorners() {
        corners[0].moveTo(cropRect.left, cropRect.top);
        corners[3].moveTo(cropRect.right, cropRect.bottom);
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        // Runs after the base has recomputed cropRect, so the corners start on the new rect.
        initCorners();
    }

    public final void initCorners() {

        // No corners exist for an empty rect, which is the state before the first measure.
        if (!(cropRect.width() > 0 && cropRect.height() > 0)) {
            return;
        }

        boolean hasMissingCorner = false;
        for (CornerHandle corner : corners) {
            if (corner == null) {
                hasMissingCorner = true;
                break;
            }
        }

        // The four corners are always created together, so one missing means none exist yet. Each
        // PointF is shared by its own corner and by the two adjacent corners, as their horizontal
        // or vertical neighbour.
        if (hasMissingCorner) {
            PointF topLeftPoint = new PointF(cropRect.left, cropRect.top);
            PointF bottomLeftPoint = new PointF(cropRect.left, cropRect.bottom);
            PointF topRightPoint = new PointF(cropRect.right, cropRect.top);
            PointF bottomRightPoint = new PointF(cropRect.right, cropRect.bottom);

            corners[0] = new CornerHandle(topLeftPoint, topRightPoint, bottomLeftPoint);
            corners[2] = new CornerHandle(bottomLeftPoint, bottomRightPoint, topLeftPoint);
            corners[1] = new CornerHandle(topRightPoint, topLeftPoint, bottomRightPoint);
            corners[3] = new CornerHandle(bottomRightPoint, bottomLeftPoint, topRightPoint);

        } else {

            syncCorners();

        }

    }

    @Override
    public final void setCropRect(final RectF cropF) {
        super.setCropRect(cropF);
        initCorners();
        invalidate();
    }

    /**
     * Hit-tests the pointer that caused this event against a square of 2 * HANDLE_SIZE around each
     * corner, in index order, so where boxes overlap the lower index wins. A hit records the
     * pointer id; the result is false if nothing was hit or no corners exist.
     */
    public final boolean selectCornerForTouch(final MotionEvent e) {
        final int idx = e.getActionIndex();
        final int id = e.getPointerId(idx);
        float x = e.getX(idx);
        float y = e.getY(idx);
        boolean ok = false;
        // Checking index 0 is enough because initCorners fills all four at once.
        if (corners[0] == null) {
            return ok;
        }
        for (final CornerHandle corner : corners) {
            corner.bounds.set(corner.point.x, corner.point.y, corner.point.x, corner.point.y);
            float resizePad = (CropOverlayView.HANDLE_SIZE);
            corner.bounds.top -= resizePad;
            corner.bounds.bottom += resizePad;
            corner.bounds.left -= resizePad;
            corner.bounds.right += resizePad;
            if (corner.bounds.contains(x, y)) {
                this.activePointers.put(id, corner);
                ok = true;
                break;
            }
        }
        return ok;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (!cropEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            // A first finger on a corner starts a corner drag; otherwise a touch inside the rect
            // starts a pan from a copy of the rect.
            case MotionEvent.ACTION_DOWN:
                if (!selectCornerForTouch(event)) {
                    int pointerIndex = event.getActionIndex();
                    if (cropRect.contains(event.getX(pointerIndex), event.getY(pointerIndex))) {
                        touchStart = new PointF(event.getX(pointerIndex), event.getY(pointerIndex));
                        touchStartRect = new RectF(cropRect);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Extra fingers can grab more corners only during a corner drag, never during a
                // pan.
                if (isCornerDragging()) {
                    selectCornerForTouch(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCornerDragging()) {
                    // Each tracked pointer moves its corner, kept inside the view. The rect is
                    // then rebuilt from the top-left and bottom-right corners, which the shared
                    // points keep in step with the other two.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        int pointerID = event.getPointerId(i);
                        CornerHandle corner = this.activePointers.get(pointerID);
                        if (corner != null) {
                            corner.moveTo(
                                    CropMath.clamp(event.getX(i), 0f, (getWidth())),
                                    CropMath.clamp(event.getY(i), 0f, (getHeight()))
                            );
                        }
                    }
                    cropRect.set(
                            corners[0].point.x, corners[0].point.y,
                            corners[3].point.x, corners[3].point.y
                    );
                    break;
                } else {
                    //pan cropRect
                    if (touchStart != null) {
                        // Panning follows the first pointer only and offsets from the rect at
                        // touch down, not from the previous move, so rounding does not build up.
                        final float deltaX = event.getX() - touchStart.x;
                        final float deltaY = event.getY() - touchStart.y;
                        final RectF horizontalOffsetCropRect = touchStartRect;
                        final int w = getWidth(), h = getHeight();
                        final RectF top = cropRect;
                        // Left is clamped so the whole rect stays in the view: in a view 1000
                        // wide, a rect at left 100 and 800 wide dragged by 300 ends at left 200,
                        // right 1000.
                        final float left = CropMath.clamp(
                                horizontalOffsetCropRect.left + deltaX,
                                0.0f, w - horizontalOffsetCropRect.width());
                        top.left = left;
                        top.right = left + horizontalOffsetCropRect.width();
                        final float cropRectTopInBounds = CropMath.clamp(horizontalOffsetCropRect.top + deltaY,
                                0.0f, h - horizontalOffsetCropRect.height());
                        top.top = cropRectTopInBounds;
                        top.bottom = cropRectTopInBounds + horizontalOffsetCropRect.height();
                        cropRect = top;
                        // Keeps the corner handles on the panned rect.
                        syncCorners();
                    }
                    break;
                }
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends only that finger's corner drag.
                int id = event.getPointerId(event.getActionIndex());
                this.activePointers.remove(id);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pan notifies only if the rect actually moved, while any corner drag notifies;
                // all gesture state is then cleared.
                if (touchStartRect != null && !this.touchStartRect.equals(this.cropRect)) {
                    notifyCropChanged();
                }
                if (activePointers.size() > 0) {
                    notifyCropChanged();
                }
                activePointers.clear();
                touchStart = null;
                touchStartRect = null;
                break;
            default:
                // Unhandled actions return false without a redraw.
                return false;
        }

        invalidate();
        return true;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (!cropEnabled) {
            return;
        }

        super.onDraw(canvas);

        //draw corners
        if (corners[0] == null) {
            return;
        }

        // ignore overlay if cropRect is too small
        final boolean showOverlay = corners[0] != null &&
                Math.abs(corners[0].point.x - corners[0].horizontalPoint.x) >= config.rotationDegrees;
        // Handles are drawn only while the distance between the top-left point and its horizontal
        // neighbour is at least config.rotationDegrees.
        if (showOverlay) {
            final CropShape overlay = config.renderer;
            for (int i = 0; i < corners.length; i++) {
                final float x = corners[i].point.x, y = corners[i].point.y;
                final float xOffset = cornerOffsets[i][0], yOffset = cornerOffsets[i][1];
                // Two short lines per corner along its edges, with lengths and directions taken
                // from cornerOffsets.
                canvas.drawLine(x, y, x + xOffset, y, overlay.cornerPaint);
                canvas.drawLine(x, y, x, y + yOffset, overlay.cornerPaint);
            }
        }

    }

    @Override
    public final boolean isCornerDragging() {
        return activePointers.size() != 0;
    }

    @Override
    public final boolean isDraggingRect() {
        return touchStart != null;
    }

    /**
     * Inner class, so moveTo can read the enclosing view's config for the minimum sizes.
     */
    public final class CornerHandle {
        public PointF point;
        public PointF horizontalPoint;
        /**
         * Neighbour that shares this corner's x; horizontalPoint shares its y.
         */
        public PointF verticalPoint;
        /**
         * Touch box, rebuilt on each hit test.
         */
        public RectF bounds;

        public CornerHandle(PointF point, PointF horizontalPoint, PointF verticalPoint) {
            this.point = point;
            this.horizontalPoint = horizontalPoint;
            this.verticalPoint = verticalPoint;
            this.bounds = new RectF();
        }

        /**
         * x is limited against the horizontal neighbour by config.rotationDegrees and y against
         * the vertical neighbour by config.maxSize. Writing the results into the shared points
         * drags the matching coordinate of both neighbours along.
         */
        public final void moveTo(final float x, final float y) {
            final int minSize = config.rotationDegrees;
            //get clamped value
            float targetX = this.clampAxis(this.point.x, x, this.horizontalPoint.x, minSize);
            float targetY = this.clampAxis(this.point.y, y, this.verticalPoint.y, config.maxSize);
            this.point.x = targetX;
            this.verticalPoint.x = targetX;
            this.point.y = targetY;
            this.horizontalPoint.y = targetY;
        }

        /**
         * Returns target if it stays on this corner's side of opposite and more than minDiff away;
         * otherwise it returns the point exactly minDiff from opposite on this corner's side.
         * Example: with current 100, opposite 500 and minDiff 50, target 300 gives 300, while 480
         * or 600 gives 450.
         */
        public final float clampAxis(final float current, final float target, final float opposite, final int minDiff) {
            float largerDelta = Math.abs(target - opposite);
            //if distance larger than necessary
            boolean isGreater = largerDelta > minDiff;
            //check if thumb dragged in direction to increase distance
            boolean correctDirection = opposite > current ? target < opposite : target > opposite;
            //if not dragged in correct direction, return min distance
            return isGreater & correctDirection ? target : opposite + (opposite > current ? -1f : 1f) * minDiff;
        }

        @Override
        public final String toString() {
            return this.point.toString();
        }
    }
}
