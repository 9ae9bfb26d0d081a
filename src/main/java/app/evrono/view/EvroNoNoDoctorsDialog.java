/*
 * Builds and shows an ErrorDialogFragment whenever the observed value changes, using text from
 * string resources and an appointment icon. Its buttons are wired to the activity's view model
 * through a new EvroNoBackListener.
 */
package app.evrono.view;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.dialog2.ErrorDialogFragment;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

public final class EvroNoNoDoctorsDialog implements Observer {
    public final EvroNoActivity activity;

    public EvroNoNoDoctorsDialog(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        String string = evroNoActivity.getString(R.string.evro_no_no_doctors_text);
        // Each resolved string is null-checked before it is handed to the dialog factory.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_re\u2026or_dialog_fragment_title)");
        String string2 = evroNoActivity.getString(R.string.evro_no_no_doctors_text_2);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.recen\u2026ctors_action_button_text)");
        String string3 = evroNoActivity.getString(R.string.summary_dialog_button);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.finish)");
        // A fresh listener is made on each emission, bound to this activity.
        EvroNoBackListener evroNoBackListener = new EvroNoBackListener(evroNoActivity);
        ErrorDialogFragment dialogFragment = ErrorDialogFragment.Factory.newInstance(string, "", string2, string3, R.drawable.ic_appointment_files_value_of);
        dialogFragment.listener = evroNoBackListener;
        FragmentManager supportFragmentManager = evroNoActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Each emission calls show again under the same tag, so repeated emissions can stack
        // several dialogs. show commits a transaction, so it throws IllegalStateException after
        // the activity has saved its state.
        dialogFragment.show(supportFragmentManager, "GeneralMessageDialogFragment");
    }
}
