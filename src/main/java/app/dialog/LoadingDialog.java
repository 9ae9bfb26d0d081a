/*
 * Shows a non-cancelable, full-screen dialog with a transparent, undimmed window that hosts a
 * Lottie animation view. onCreate inflates the layout and adjusts the window. It then hides the
 * decor view and hands both the decor view and the animation view to a LoaderManager, with loading
 * set to true.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import loader.LoaderManager;

import org.koin.androidx.ext.R;

public final class LoadingDialog extends AppCompatDialog {
    // Uses the default alert theme when bit 2 of the mask is set.
    public LoadingDialog(Context context, int themeResId, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 2 gives 2 & 2 = 2, so the alert overlay wins and themeResId is
        // ignored; mask 0 passes themeResId through.
        this(context, (defaultsMask & 2) != 0 ? R.style.ThemeOverlay_AppCompat_Dialog_Alert : themeResId);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // androidx.appcompat.app.AppCompatDialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.renletix.obnetec.R.layout.activity_loading);

        // Back presses and outside touches cannot close it; only an explicit dismiss does.
        setCancelable(false);
        final Window window = getWindow();
        // Without a window, no styling is applied and no LoaderManager is created.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Intrinsics.checkNotNullExpressionValue(attributes, "window.attributes");
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.getDecorView().setVisibility(View.GONE);
            View animationView = findViewById(com.renletix.obnetec.R.id.animation_view);
            // Throws if the layout lacks animation_view.
            Intrinsics.checkNotNull(animationView);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) animationView;
            new LoaderManager(window.getDecorView(), lottieAnimationView).setLoading(Boolean.TRUE);
        }
    }
}
