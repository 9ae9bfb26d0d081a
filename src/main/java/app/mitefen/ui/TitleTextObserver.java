/*
 * Puts each new title string into the fragment's title view and may then start a delayed action.
 * If the fragment's showFooter flag is set, the flag is cleared and the method returns after the
 * text change. Otherwise, and only if accessibility is enabled, a 100 ms interval observed on the
 * main thread feeds an ActionConsumer until the DispatchingCallback predicate ends the stream.
 * Both share a fresh BooleanRef and IntRef for each title change.
 */
package app.mitefen.ui;

import android.widget.TextView;

import io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate;

import java.util.concurrent.TimeUnit;

import app.callbacks.DispatchingCallback;

import auth.otp.ActionConsumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import accessibility.AccessibilityUtils;

import androidx.lifecycle.Observer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class TitleTextObserver implements Observer<String> {

    public final MiteFenFragment fragment;

    public TitleTextObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String str) {
        String it = str;
        MiteFenFragment miteFenFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        TextView textView = miteFenFragment.topicSelectionTitle;
        if (textView != null) {
            textView.setText(it);
            // The flag skips the delayed action for a single title change.
            if (miteFenFragment.showFooter) {
                miteFenFragment.showFooter = false;
                return;
            }
            // New refs on each call keep separate title changes from sharing state.
            BooleanRef booleanRef = new BooleanRef();
            IntRef objectRef = new IntRef();
            // With accessibility on, run the action 100 ms later on the main thread.
            if (AccessibilityUtils.isAccessibilityEnabled(miteFenFragment.getContext())) {
                // The subscription goes into the fragment's disposables, so clearing them also
                // stops the interval.
                CompositeDisposable compositeDisposable = miteFenFragment.disposables;
                Observable observeOn = Observable.interval(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
                DispatchingCallback callback = new DispatchingCallback(booleanRef, objectRef, 14);
                compositeDisposable.add(new ObservableTakeUntilPredicate<>(observeOn, callback).subscribe(new ActionConsumer(objectRef, miteFenFragment, booleanRef, 2)));
                return;
            }
            return;
        }
        // Reached only when the title view is unset.
        Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        throw null;
    }
}
