/*
 * Handles button clicks in the fragment's permission disclosure dialogs and picks the action from
 * the index given when it is built. The gallery dialog passes 0 and reports a refused gallery
 * permission. Any other value, such as the 1 from the camera dialog, asks for the camera
 * permission through the fragment's PermissionsManager. Both paths dismiss the dialog, and each
 * click is wrapped in ClickTrace enter and exit calls.
 */
package app.dialog2;

import android.Manifest;
import android.view.View;

import app.common2.PermissionsManager;
import app.dialog.MessageDialog;
import appointments.visit.ActionRouter;
import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;

/* ---------- [clicks for WebView fragment and dialogs] ---------- */
public final class DermaDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested in onClick, so every other index takes the camera branch.
     */
    public final int index;
    public final DermaWebViewFragment fragment;
    public final MessageDialog dialog;

    public DermaDialogClickListener(DermaWebViewFragment fragment, MessageDialog dialog, int index) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        /* ---------- [trace] ---------- */
        ClickTrace.onClickEnter(v);
        try {
            if (this.index == 0) {
                /* ---------- [dialog item click 'gallery'] ---------- */
                DermaWebViewFragment fragment = this.fragment;
                MessageDialog dialog = this.dialog;
                DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The refusal is reported to the fragment before the dialog closes.
                fragment.onGalleryPermissionRejected();
                dialog.dismiss();
            } else {
                /* ---------- [button click for 'camera'] ---------- */
                DermaWebViewFragment fragment = this.fragment;
                MessageDialog dialog = this.dialog;
                DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                PermissionsManager permissionsManager = fragment.permissionsManager;
                if (permissionsManager != null) {
                    // The ActionRouter, built from the fragment and code 1, is the callback that
                    // gets the outcome of the permission request.
                    ActionRouter callback = new ActionRouter(fragment, 1);
                    permissionsManager.askForPermission(callback, Manifest.permission.CAMERA);
                    // Dismissing comes after the request starts. If permissionsManager is null,
                    // the throw below runs instead and the dialog stays open.
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionsManager");
                    throw null;
                }
            }
        } finally {
            // Placed in finally, so the trace is closed even when the camera branch throws.
            ClickTrace.onClickExit();
        }
    }
}
