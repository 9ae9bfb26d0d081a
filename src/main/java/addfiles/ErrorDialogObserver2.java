/*
 * Reads a (Boolean, Number) pair. Only when the Boolean is true, it shows a dialog on the host
 * activity whose message resource is the Number. The shared AddFilesFragment.CALLBACK is the
 * button listener and a ResetDismissListener of kind 0 handles dismissal.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.Pair;
import app.common2.DialogUtils;

public final class ErrorDialogObserver2 implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    Pair eventPair2 = (Pair) t;
    AddFilesFragment addFilesFragment = fragment;
    boolean show = (Boolean) eventPair2.getFirst();
    // intValue accepts any boxed numeric type in the pair, such as an Integer or a Long holding
    // the resource id.
    int messageRes = ((Number) eventPair2.getSecond()).intValue();
    AddFilesFragment.Companion companion = AddFilesFragment.companion;
    if (show) {
			DialogUtils.showDialogWithListeners(
				addFilesFragment.getHostActivity(), R.string.approval,
				-1, R.string.melvi_rel_text_3, messageRes,
				AddFilesFragment.CALLBACK, null,
				R.drawable.icon_phone, null,
				new ResetDismissListener(addFilesFragment, 0));
		}
  }

  public ErrorDialogObserver2(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
