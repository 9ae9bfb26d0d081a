/*
 * Inline toast view that starts hidden. showToast starts a timer for the given time, then fades
 * and scales the toast in over 300 ms. It also announces a general error prefix with the message
 * text for accessibility. When the timer fires on the main thread, HideAfterDelayAction fades the
 * alpha to 0 over 300 ms and then runs an end action. The timer subscriptions collect in this
 * view's own CompositeDisposable, which getDisposables exposes.
 */
package com.obnetec.labssdk.ui.customview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnetec.labssdk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import app.labs.ui2.LambdaConsumer;

import updatepersonaldetails.listeners.DelayedActionRunnable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LabsSdkToastCustomView extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_VALUE = 0;

    public final CompositeDisposable disposables;

    public final TextView messageView;

    static {
        new Companion();
    }

    public LabsSdkToastCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.disposables = new CompositeDisposable();
        View.inflate(context, R.layout.labs_sdk_custom_view_toast_service_failed, this);
        View findViewById = findViewById(R.id.tvToast);
        this.messageView = (TextView) findViewById;
        // The toast stays hidden until showToast.
        setVisibility(View.GONE);
    }

    private final void setDisplayTimer(long durationMillis) {
        // Each call adds an independent timer. If showToast is called twice, the first timer still
        // fires, so the fade-out starts when the first duration ends.
        this.disposables.add(Observable.timer(durationMillis, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LambdaConsumer(new HideAfterDelayAction(), 0)));
    }

    // Fades the toast out once the display time has passed
    final class HideAfterDelayAction extends Lambda implements Function1 {
        HideAfterDelayAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object l) {
            LabsSdkToastCustomView view = LabsSdkToastCustomView.this;
            // Only the alpha goes down; the scale stays at 1 while the toast fades.
            view.animate().alpha(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L).withEndAction(new DelayedActionRunnable(view, 4));
            return Unit.INSTANCE;
        }
    }

    public final void showToast(long durationMillis) {
        // The timer starts before the fade-in, so the duration includes it: for 3000 ms the toast
        // is fully shown at 300 ms and starts to fade at 3000 ms.
        setDisplayTimer(durationMillis);
        // Alpha and scale are reset before the animation, so each show starts from the same small
        // transparent state.
        setVisibility(View.VISIBLE);
        setAlpha(0.0f);
        setScaleX(0.8f);
        setScaleY(0.8f);
        animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L);
        String generalError = getContext().getString(R.string.labs_sdk_a11y_general_error);
        // The general error string comes first, then a space and the current message text.
        this.messageView.announceForAccessibility(generalError + " " + ((Object) this.messageView.getText()));
    }

    public final CompositeDisposable getDisposables() {
        // The owner can clear this to cancel a pending hide.
        return this.disposables;
    }

    public static final class Companion {
        private Companion() {}
    }
}
