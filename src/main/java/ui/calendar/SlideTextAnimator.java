/*
 * Changes a TextView's text with a two-phase slide: the old text slides out, then the new text
 * slides in from the other side. The slide runs along X or Y, chosen by orientation. Direction
 * depends on whether the new date comes after the date shown last. listener must be set before
 * updateText is called. current must hold a date before any animated call.
 */
package ui.calendar;

import android.animation.Animator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import callbacks.SimpleAnimatorListener;
import app.format.DateFormatter;
import calendar.CalendarDay;

/*
 * Slides and fades the text of a TextView when it changes.
 */
public final class SlideTextAnimator {

    public final TextView textView;
    /**
     * Each of the two phases lasts halfDuration, half the platform's short animation time;
     * duration is not used here.
     */
    public final int duration, halfDuration;
    /**
     * 20dp converted to pixels for this display: at density 2 it is 40px.
     */
    public final int slideDistance;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);
    // 1 slides horizontally, any other value slides vertically
    public int orientation = 0;
    public long startTime = 0;
    /**
     * The date shown last. updateText compares against it to pick the slide direction, then
     * replaces it.
     */
    public CalendarDay current = null;
    public DateFormatter listener;
    public String text;

    public SlideTextAnimator(final TextView textView) {
        this.textView = textView;
        final Resources resources = textView.getResources();
        this.duration = 400;
        this.halfDuration = resources.getInteger(android.R.integer.config_shortAnimTime) / 2;
        this.slideDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics());

    }

    /**
     * Stops any running slide and resets position and alpha, so every call starts from rest. It
     * then formats the date and either sets the text at once or runs the two phases. startTime and
     * current are stored in both cases.
     */
    public final void updateText(final long startTime, final CalendarDay currentDate, final boolean animate) {
        textView.animate().cancel();
        if (orientation == 1) {
            textView.setTranslationX(0);
        } else {
            textView.setTranslationY(0);
        }
        textView.setAlpha(1f);
        this.startTime = startTime;
        final CharSequence formatted = listener.format(currentDate);
        text = formatted.toString();
        if (!animate) {
            textView.setText(formatted);
        } else {
            // Moving forward gives +slideDistance, otherwise -slideDistance. For example, at 40px
            // forward the old text moves to -40 while fading out, then the new text starts at +40
            // and moves back to 0 while fading in.
            final int slide = slideDistance * (current.isBefore(currentDate) ? 1 : -1);

            final ViewPropertyAnimator animator = textView.animate();
            if (orientation == 1) {
                animator.translationX(-1 * slide);
            } else {
                animator.translationY(-1 * slide);
            }
            animator.alpha(0f).setDuration(halfDuration).setInterpolator(interpolator)
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // The text is swapped only after the fade-out ends, so the old text is
                            // the one that slides away.
                            textView.setText(formatted);
                            if (orientation == 1) {
                                textView.setTranslationX(slide);
                            } else {
                                textView.setTranslationY(slide);
                            }
                            final ViewPropertyAnimator animator = textView.animate();
                            if (orientation == 1) {
                                animator.translationX(0);
                            } else {
                                animator.translationY(0);
                            }
                            animator.alpha(1f).setDuration(halfDuration).setInterpolator(interpolator)
                                    .setListener(new SimpleAnimatorListener()).start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            if (orientation == 1) {
                                textView.setTranslationX(0);
                            } else {
                                textView.setTranslationY(0);
                            }
                            textView.setAlpha(1f);
                        }
                    }).start();
        }
        // Updated even when not animating, so the next animated call compares against the date now
        // shown.
        current = currentDate;
    }

}
