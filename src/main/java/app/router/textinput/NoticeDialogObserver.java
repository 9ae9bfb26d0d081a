/*
 * Shows a non-cancelable MessageDialog for each non-null ContentCard emitted. The dialog is built
 * by the fragment's noticeDialogFactory and gets neutral, secondary and primary click listeners
 * plus a dismiss listener, all bound to the fragment. It is stored in the fragment's tracker field
 * so that DialogDismissObserver can later dismiss it.
 */
package app.router.textinput;

import androidx.lifecycle.Observer;

import app.appointments3.DismissListener;
import app.doctorrequest.handlers.ViewClickListener;
import app.dialog.MessageDialog;
import app.updatedetails.ActionClickListener;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;
import kotlin.jvm.internal.Intrinsics;
import contentcard.ContentCard;
import noticedialog.NoticeDialogFactory;
import ui.doctorprovider.ProviderClickListener;

import java.util.Objects;

public final class NoticeDialogObserver implements Observer {
    public final RouterTextInputFragment fragment;

    public NoticeDialogObserver(RouterTextInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ContentCard noticeContent = (ContentCard) obj;
        RouterTextInputFragment fragment = this.fragment;
        RouterTextInputFragment.Companion companion = RouterTextInputFragment.Companion;
        Objects.requireNonNull(fragment);
        // A null ContentCard shows nothing and leaves tracker unchanged.
        if (noticeContent != null) {
            NoticeDialogFactory noticeDialogFactory = fragment.noticeDialogFactory;
            if (noticeDialogFactory != null) {
                MessageDialog create = noticeDialogFactory.create(noticeContent);
                // With cancelable off, back presses and outside touches do not close the dialog,
                // so it closes only through the wired listeners or a dismiss call.
                create.setCancelable(false);
                create.neutralClickListener = new ProviderClickListener(fragment, 2);
                create.secondaryClickListener = new ViewClickListener(fragment, 1);
                create.primaryClickListener = new ActionClickListener(fragment, 8);
                create.setOnDismissListener(new DismissListener(fragment, 3));
                create.show();
                // Set after show, so tracker only ever refers to a dialog that was actually shown.
                fragment.tracker = create;
                return;
            }
            // Reached only when noticeDialogFactory was never set, and it throws instead of
            // showing anything.
            Intrinsics.throwUninitializedPropertyAccessException("noticeDialogFactory");
            throw null;
        }
    }
}
