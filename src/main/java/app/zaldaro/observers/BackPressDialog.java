/*
 * A Dialog that routes the back button to the owning FullScreenMessageDialog's closeDialog in
 * place of the default cancel.
 */
package app.zaldaro.observers;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public final class BackPressDialog extends Dialog {

    public final FullScreenMessageDialog fragment;

    public BackPressDialog(FullScreenMessageDialog fullScreenMsgDialog, FragmentActivity context, int theme) {
        super(context, theme);
        this.fragment = fullScreenMsgDialog;
    }

    @Override
    public final void onBackPressed() {
        fragment.closeDialog();
    }
}
