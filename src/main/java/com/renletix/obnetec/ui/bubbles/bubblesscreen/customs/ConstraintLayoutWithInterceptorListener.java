/*
 * A ConstraintLayout that reports the first touch of each gesture to one optional listener as the
 * touch passes down to the children, without changing how touches are dispatched.
 */
package com.renletix.obnetec.ui.bubbles.bubblesscreen.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.common.screens.bubbles.grid.listener.InterceptListener;

public class ConstraintLayoutWithInterceptorListener extends ConstraintLayout {
    /**
     * Null until setInterceptListener is called; setting it back to null stops the reports.
     */
    public InterceptListener interceptListener;

    public ConstraintLayoutWithInterceptorListener(Context context,
        AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener sees only the start of each gesture, never moves or ups. With no listener
        // set nothing is reported.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && this.interceptListener != null) {
            this.interceptListener.onIntercept(ev);
        }
        // The parent's decision is always returned, so reporting a down never takes the gesture
        // away from the children.
        return super.onInterceptTouchEvent(ev);
    }

    public void setInterceptListener(InterceptListener interceptListener2) {
        this.interceptListener = interceptListener2;
    }

    public ConstraintLayoutWithInterceptorListener(Context context,
        AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
