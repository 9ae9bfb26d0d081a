/*
 * Turns each event into the leave-page confirmation dialog. The dialog gets two buttons wired back
 * to the fragment through CallbackRouter and CallbackDispatcher, plus the page icon, title and
 * body text. It also gets the index-0 AnalyticsShowListener, so its appearance is logged. The
 * event payload carries no data; only its arrival matters.
 */
package app.lanrirex;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.callback2.CallbackRouter;
import app.dispatch2.CallbackDispatcher;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ErrorDialogObserver
  implements Observer {
  public final AppointmentFilesFragment fragment;

  public ErrorDialogObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
    fragment = paramAppointmentFilesFragment;
  }

  /**
   * The dialog is built only when requireActivity() is non-null; otherwise a technical error is reported. requireActivity()
   * is read again at line 367 and checked non-null there.
   */
  @Override
  public final void onChanged(Object paramT) {
    paramT = (Void)paramT;
    AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
    if (fragment.requireActivity() != null) {
      // The button labelled by the blue-button string fills the negative slot, and the
      // white-button string fills the positive one. Both hand the fragment to their listeners,
      // with the integers 17 and 19 respectively.
      DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.appointment_files_leave_page_pop_up_blue_button);
      negativeBuilder.listener = new CallbackRouter(fragment, 17);
      DialogButton negativeButton = negativeBuilder.create();
      DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.appointment_files_leave_page_pop_up_white_button);
      positiveBuilder.listener = new CallbackDispatcher(fragment, 19);
      DialogButton positiveButton = positiveBuilder.create();
      FragmentActivity hostActivity = fragment.requireActivity();
      Intrinsics.checkNotNull(hostActivity);
      CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(hostActivity);
      dialogBuilder.iconResId = R.drawable.ic_appointment_files_value_of;
      dialogBuilder.setTitle(R.string.appointment_files_leave_page_pop_up_title);
      dialogBuilder.setMessage(R.string.appointment_files_leave_page_pop_up_body);
      dialogBuilder.negativeButton = negativeButton;
      dialogBuilder.positiveButton = positiveButton;
      Dialog dialog = dialogBuilder.create();
      // The listener is attached before show() so that the first appearance already triggers the
      // analytics event.
      dialog.setOnShowListener(AnalyticsShowListener.APPOINTMENT_INSTANCE);
      dialog.show();
      return;
    }
    fragment.getViewModel().showTechnicalError("activity = null");
  }
}
