/*
 * Star toggle for marking an item as a favorite. bindState stores the tint colour, sets the
 * enabled and favorite flags for state 1, 2 or 3, draws the matching icon and installs a click
 * listener. onFavoriteClicked reports the new state to a listener and swaps the icon. It plays a
 * grow animation, flips the flag and disables the root layout. A 300 ms timer then runs
 * EnableClickAction on the main thread to enable the root again. That timer subscription goes into
 * a CompositeDisposable shared through SharedStateHolder, not one owned by this view.
 */
package com.obnetec.labssdk.ui.customview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.h_2;

import com.obnetec.labssdk.R;

import app.ui2.ViewClipUtils;
import app.ui2.ColorStyler;
import app.ui2.SharedStateHolder;
import app.ui2.DelayedInvoker;

import app.labresults3.ProgressListener;
import app.clicklisteners.DialogActionListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import labresults.TrackedConsumer;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public final class LabsSdkFavoriteCustomView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    public boolean favorite;

    public final ImageView favoriteIcon;

    public final FrameLayout rootLayout;

    public String selectedStateColor;

    static {
        new Companion();
    }

    public LabsSdkFavoriteCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The empty colour stays in place until bindState supplies one.
        this.selectedStateColor = "";
        View.inflate(context, R.layout.labs_sdk_custom_view_favorite, this);
        View findViewById = findViewById(R.id.flFavoriteRoot);
        this.rootLayout = (FrameLayout) findViewById;
        View findViewById2 = findViewById(R.id.ivFav);
        this.favoriteIcon = (ImageView) findViewById2;
        ViewClipUtils.Companion.applyClip(this.rootLayout);
    }

    // Toggles the favorite state, animates the star and blocks further clicks for a short time
    public static final void onFavoriteClicked(LabsSdkFavoriteCustomView view, ProgressListener listener) {
        int state;
        // The new state comes from the flag before it flips: a view that is not yet a favorite
        // reports 1 (selected), and a favorite reports 2.
        if (!view.favorite) {
            state = 1;
        } else {
            state = 2;
        }
        listener.onStateChanged(state);
        view.updateStarIcon(state);
        View icon = view.favoriteIcon;
        // The star scales to 1.475 times its size and rises 4 units in z over 150 ms.
        icon.animate().scaleX(1.475f).scaleY(1.475f).translationZ(4.0f).setDuration(150L)
                .withEndAction(new h_2(icon, 28));
        // The flip comes after the listener call and the icon update, so both use the state
        // computed from the old value.
        view.favorite ^= true;
        // Blocks repeat taps while the animation runs; the timer below enables the layout again
        // after 300 ms.
        view.rootLayout.setEnabled(false);
        EnableClickAction enableClickAction = new EnableClickAction(view);
        CompositeDisposable disposables = SharedStateHolder.disposables;
        // The timer counts on the computation scheduler, but the result is observed on the main
        // thread because it touches a view.
        Observable<Long> timer = Observable.timer(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        DelayedInvoker invoker = new DelayedInvoker(enableClickAction);
        disposables.add(timer.subscribe(new TrackedConsumer(invoker, 10), Functions.ON_ERROR_MISSING));
    }

    public final void updateStarIcon(int i) {
        ColorStyler.Companion companion = ColorStyler.Companion;
        ImageView imageView = this.favoriteIcon;
        // Clearing the tint first keeps the selected colour off the unselected and disabled stars;
        // for any other value the tint is still cleared while the icon stays the same.
        imageView.setImageTintList(null);
        if (i == 1) {
            this.favoriteIcon.setImageResource(R.drawable.labs_sdk_checked_star_icon);
            companion.applyImageTint(this.favoriteIcon, this.selectedStateColor);
        } else if (i == 2) {
            this.favoriteIcon.setImageResource(R.drawable.labs_sdk_star_icon);
        } else {
            if (i != 3) {
                return;
            }
            this.favoriteIcon.setImageResource(R.drawable.labs_sdk_disabled_star_icon);
        }
    }

    // state: 1 selected, 2 not selected, 3 disabled
    public final void bindState(int state, ProgressListener progressListener, String selectedStateColor) {
        this.selectedStateColor = selectedStateColor;
        // State 3 only disables the layout and keeps the favorite flag. Any value other than 1, 2
        // or 3 changes neither flag but still updates the icon and the listener.
        if (state != 1) {
            if (state != 2) {
                if (state == 3) {
                    this.rootLayout.setEnabled(false);
                }
            } else {
                this.rootLayout.setEnabled(true);
                this.favorite = false;
            }
        } else {
            this.rootLayout.setEnabled(true);
            this.favorite = true;
        }
        updateStarIcon(state);
        // A fresh listener is set on every bind and replaces the previous one.
        setClickListener(progressListener);
    }

    private final void setClickListener(ProgressListener listener) {
        this.rootLayout.setOnClickListener(new DialogActionListener(this, listener, 19));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
