/*
 * Animates a row's height open to its full measured size or closed to zero. At the end each
 * animation restores WRAP_CONTENT, so later content changes resize the row.
 */
package com.renletix.common.ui.expandable_list;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens and closes a row's content by animating its height.
 */
public class AnimUtils
{
	public static final int DEFAULT_ANIMATION_DURATION = 300;

	public static void expand(final View v)
	{
		// Measures at the parent's exact width with unbounded height to get the full open height;
		// v must already have a parent and layout params.
		v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int target = v.getMeasuredHeight();
		// Height is set to 0 before the view becomes visible, so it does not flash at full size on
		// the first frame.
		v.getLayoutParams().height = 0;
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation()
		{
			@Override
			protected void applyTransformation(float t, Transformation tr)
			{
				// At the last frame WRAP_CONTENT replaces the fixed target height.
				v.getLayoutParams().height = t == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * t);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};
		a.setDuration(DEFAULT_ANIMATION_DURATION);
		v.startAnimation(a);
	}

	public static void collapse(final View v)
	{
		// Starts from the last measured height, so the view should already be laid out.
		final int initial = v.getMeasuredHeight();
		Animation a = new Animation()
		{
			@Override
			protected void applyTransformation(float t, Transformation tr)
			{
				if (t == 1)
				{
					// Once hidden, WRAP_CONTENT is restored so a later expand measures from
					// scratch.
					v.setVisibility(View.GONE);
					v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				}
				else
				{
					v.getLayoutParams().height = initial - (int) (initial * t);
				}
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};
		a.setDuration(DEFAULT_ANIMATION_DURATION);
		v.startAnimation(a);
	}
}
