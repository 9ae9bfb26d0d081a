/*
 * Dialog-button and keyboard callback for the request-from-doctor fragment, with behaviour chosen
 * by type. Type 0 records a discard choice and goes back one fragment. Any other type, including 2
 * from DoctorLinkSpan, sends analytics for the current member, opens the obligation request screen
 * for that member and finishes the current activity. It also reacts to keyboard visibility by
 * posting work for the fragment when the input field has focus.
 */
package app.doctorrequest.handlers;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import callbacks.ConfirmCallback;
import obligation.ObligationInfo;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class RequestConfirmHandler implements  DialogButton.ButtonListener, ConfirmCallback {
    public final int type;
    public final RequestFromDoctorFragment fragment;

    public RequestConfirmHandler(RequestFromDoctorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Acts only when the keyboard becomes visible while inputField holds focus. The work is posted
     * to the main looper, so it runs after this callback returns rather than inside it.
     */
    @Override
    public final void onKeyboardVisibilityChanged(boolean z) {
        RequestFromDoctorFragment fragment = this.fragment ;
        int defValue = RequestFromDoctorFragment.DEFAULT_VALUE;
        if (z && fragment.inputField.hasFocus()) {
            new Handler(Looper.getMainLooper()).post(new androidx.activity.e_2(fragment, 23));
        }
    }


    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // The type is fixed at construction, so one instance always takes the same branch.
        switch (type){
            case 0:
                RequestFromDoctorFragment fragment = this.fragment ;
                int defValue = RequestFromDoctorFragment.DEFAULT_VALUE;
                // The discard choice is recorded before the back stack is popped, while the
                // fragment is still current.
                fragment.trackDiscardChoice(true);
                // getFragmentManager can return null when the fragment is detached, which would
                // throw here.
                fragment.getFragmentManager().popBackStack();
                break;
            default:
                RequestFromDoctorFragment fragment1= this.fragment ;
                ObligationInfo info = fragment1.requestController;
                int id = info.memberIdCode;
                String label = info.memberId;
                // The member's numeric code is sent as a string together with memberId under a
                // fixed event path. The same id and label are then passed to the new screen.
                fragment1.viewModel.sendAnalytics("1972:2020:2390:2391:1611", String.valueOf(id), label);
                FragmentActivity activity = fragment1.requireActivity();
                // The new activity is started before this one finishes, so pressing back from the
                // new screen does not return here.
                fragment1.startActivity(ObligationRequestActivityV2.Companion.createIntent(activity, id, label, null));
                fragment1.requireActivity().finish();
                break;
        }
    }
}
