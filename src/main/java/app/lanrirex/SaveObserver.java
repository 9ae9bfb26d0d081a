/*
 * After a save completes, hides the scroll view's content from accessibility, announces the save
 * on the save button and, 500 ms later, runs ActionRunnable with variant 0 for the fragment.
 */
package app.lanrirex;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

public final class SaveObserver implements Observer<Void> {

    public final AppointmentFilesFragment fragment;

    public SaveObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Void voidR) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        View view = appointmentFilesFragment.scrollView;
        if (view != null) {
            // The scroll view and all its
            // children are hidden from accessibility services.
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            // If buttonSave is unset, the scroll view has already been hidden from accessibility
            // when the exception below is thrown.
            View view2 = appointmentFilesFragment.buttonSave;
            if (view2 != null) {
                view2.announceForAccessibility(appointmentFilesFragment.getString(R.string.save_document_descriptions_done));
                // new Handler() with no arguments uses the calling thread's looper, so this must
                // run on a looper thread such as the main thread.
                new Handler().postDelayed(new ActionRunnable(appointmentFilesFragment, 0), 500L);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("buttonSave");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scrollView");
        throw null;
    }
}
