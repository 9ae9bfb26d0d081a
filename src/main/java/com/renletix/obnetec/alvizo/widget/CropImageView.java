package com.renletix.obnetec.alvizo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import docprocessing.CropData;

/**
 * The document crop screen's image: the picture turned by the base matrix and fitted into the view, with the
 * document's outline drawn over it while there is crop data.
 */
public class CropImageView extends ImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    private CropData cropData;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        outlinePaint.setColor(Color.rgb(0, 150, 136));
    }

    // The turn to apply before fitting (the image's orientation).
    public void setBaseMatrix(Matrix matrix) {
        baseMatrix.set(matrix);
        updateMatrix();
    }

    public void setCropData(CropData data) {
        cropData = data;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (drawMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.mapRect(bounds);
        drawMatrix.postTranslate(-bounds.left, -bounds.top);
        RectF turned = new RectF(0, 0, bounds.width(), bounds.height());
        Matrix fit = new Matrix();
        fit.setRectToRect(turned, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        drawMatrix.postConcat(fit);
        setImageMatrix(drawMatrix);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropData == null || getDrawable() == null) {
            return;
        }
        // The corners are in image pixels; the image matrix puts them where the picture is drawn.
        Point[] corners = cropData.corners;
        float[] points = new float[corners.length * 2];
        for (int i = 0; i < corners.length; i++) {
            points[2 * i] = corners[i].x;
            points[2 * i + 1] = corners[i].y;
        }
        getImageMatrix().mapPoints(points);
        outline.rewind();
        outline.moveTo(points[0], points[1]);
        for (int i = 1; i < corners.length; i++) {
            outline.lineTo(points[2 * i], points[2 * i + 1]);
        }
        outline.close();
        canvas.drawPath(outline, outlinePaint);
    }
}
