/*
 * Draws a ring: a full unfinished circle, then the finished arc for progress/max, then the whole
 * percentage centred inside it. Setters keep max positive and progress within 0..max. Each setter
 * invalidates, so the next draw shows the change.
 */
package com.renletix.common.ui.custom.circle_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The upload ring of an image thumbnail: the finished part of progress/max as an arc over the
 * unfinished ring, with the percentage in the middle.
 */
public class DonutProgress extends View
{
	private int max = 100;
	private int progress = 0;
	private float finishedStrokeWidth = 10;
	private float unfinishedStrokeWidth = 10;
	private int finishedStrokeColor = Color.rgb(66, 145, 241);
	private int unfinishedStrokeColor = Color.rgb(204, 204, 204);
	private int textColor = Color.rgb(66, 145, 241);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public DonutProgress(Context context)
	{
		super(context);
	}

	public DonutProgress(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setMax(int max)
	{
		// A zero or negative max is ignored, so onDraw never divides by zero; progress is
		// re-clamped to the new max.
		if (max > 0)
		{
			this.max = max;
			this.progress = Math.min(progress, max);
			invalidate();
		}
	}

	public void setProgress(int progress)
	{
		// Clamped to 0..max, so the arc never sweeps past a full circle or backwards.
		this.progress = Math.max(0, Math.min(progress, max));
		invalidate();
	}

	public void setFinishedStrokeWidth(float width)
	{
		finishedStrokeWidth = width;
		invalidate();
	}

	public void setUnfinishedStrokeWidth(float width)
	{
		unfinishedStrokeWidth = width;
		invalidate();
	}

	public void setFinishedStrokeColor(int color)
	{
		finishedStrokeColor = color;
		invalidate();
	}

	public void setUnfinishedStrokeColor(int color)
	{
		unfinishedStrokeColor = color;
		invalidate();
	}

	public void setTextColor(int color)
	{
		textColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Insets the oval by half the wider stroke, so neither ring is clipped at the view's
		// edges.
		float inset = Math.max(finishedStrokeWidth, unfinishedStrokeWidth) / 2;
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unfinishedStrokeWidth);
		paint.setColor(unfinishedStrokeColor);
		// The full unfinished ring is drawn first; the finished arc is painted over it.
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setStrokeWidth(finishedStrokeWidth);
		paint.setColor(finishedStrokeColor);
		// Starts at -90 degrees, the top, and sweeps clockwise: progress 25 of max 100 sweeps 90
		// degrees.
		canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(getHeight() / 4f);
		// Integer division truncates: 2 of max 3 shows 66%. Ascent is negative, so (height -
		// ascent - descent) / 2 puts the baseline where the text's middle lands at the view's
		// centre.
		canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
