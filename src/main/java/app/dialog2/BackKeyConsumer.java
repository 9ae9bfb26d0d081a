package app.dialog2;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/* ---------- [consumers] ---------- */
public final class BackKeyConsumer implements View.OnKeyListener {
    public final DermaWebViewFragment fragment;

    public BackKeyConsumer(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        DermaWebViewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");

        // Reports only the back key as handled, so other keys reach the view.
        boolean boolVar = keyCode == KeyEvent.KEYCODE_BACK;
        // Key-up is ignored, so one press calls handleBackPress once.
        boolean compare = KeyEvent.ACTION_DOWN == keyEvent.getAction();
        boolean check = keyCode == KeyEvent.KEYCODE_BACK;

        /* ---------- [check] ---------- */
        if (check && compare) {
            fragment.handleBackPress();
        }

        return boolVar;
    }
}
