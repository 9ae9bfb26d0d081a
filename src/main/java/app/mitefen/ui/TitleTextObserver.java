package app.mitefen.ui;

import android.widget.TextView;

import gf0.k0_2;

import java.util.concurrent.TimeUnit;

import app.callbacks.DispatchingCallback;

import auth.otp.ActionConsumer;

import eg0.j_2;
import eg0.u_2;
import eg0.w_2;

import app.accessibility.AccessibilityUtils;

import androidx.lifecycle.Observer;

/**
 * Sets the title text and, when accessibility is on, schedules a delayed follow-up action.
 */
public final class TitleTextObserver implements Observer<String> {

    public final MiteFenFragment fragment;

    public TitleTextObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String str) {
        String it = str;
        MiteFenFragment miteFenFragment = this.fragment;
        j_2.f(it, "it");
        TextView textView = miteFenFragment.topicSelectionTitle;
        if (textView != null) {
            textView.setText(it);
            // The flag skips the delayed action for a single title change.
            if (miteFenFragment.showFooter) {
                miteFenFragment.showFooter = false;
                return;
            }
            // booleanRef and objectRef are created fresh for each title change and shared only by
            // this run's callback and consumer.
            u_2 booleanRef = new u_2();
            w_2 objectRef = new w_2();
            // With accessibility on, run the action 100 ms later on the main thread.
            if (AccessibilityUtils.isAccessibilityEnabled(miteFenFragment.getContext())) {
                xe0.a_2 compositeDisposable = miteFenFragment.disposables;
                ue0.k_2 observeOn = ue0.k_2.n(100L, TimeUnit.MILLISECONDS).q(we0.a_2.a());
                DispatchingCallback callback = new DispatchingCallback(booleanRef, objectRef, 14);
                compositeDisposable.b(new k0_2<>(observeOn, callback).s(new ActionConsumer(objectRef, miteFenFragment, booleanRef, 2)));
                return;
            }
            return;
        }
        // Reached only while the title view field is still null. The flag and the delay are then
        // never applied.
        j_2.o("titleTextView");
        throw null;
    }
}
