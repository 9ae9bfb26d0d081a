/*
 * Turns observed values into screens and actions on a MyObnetecActivity, with one branch per fixed
 * index. Index 0 shows a general message dialog, 1 opens AlreadyInsuredFragment with a title, 2
 * opens JoinSummaryFragment from a join result, and any other index dials a phone number. Both
 * fragment branches pack their arguments into a Bundle and set it before calling replaceFragment
 * with false. The dialog in branch 0 is wired to MemberDialogCallback, so both its button and its
 * close end in the view model's navigateBack.
 */
package branorel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common2.AppUtils;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import insured.AlreadyInsuredFragment;
import joinresult.JoinMember;
import joinresult.JoinResult;
import joinsummary.JoinSummaryFragment;
import app.dialog.GeneralMessageDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class MemberUiObserver implements Observer {
    // Selects which of the activity's events this observer handles.
    public final int index;
    public final MyObnetecActivity activity;

    public MemberUiObserver(MyObnetecActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (index) {
            case 0: {
                MyObnetecActivity myObnetecActivity = activity;
                GeneralMessageDialogFragment generalMessageDialogFragment = GeneralMessageDialogFragment.newInstance(
                        myObnetecActivity.getString(R.string.zente_ria_navigation_text_2),
                        myObnetecActivity.getString(R.string.zente_ria_navigation_text),
                        myObnetecActivity.getString(R.string.screen_event_dialog_button),
                        R.drawable.ic_appointment_files_value_of);
                // The listener is assigned before show, so the dialog's first button or close
                // event already reaches MemberDialogCallback.
                generalMessageDialogFragment.listener = new MemberDialogCallback(myObnetecActivity);
                generalMessageDialogFragment.show(myObnetecActivity.getSupportFragmentManager(), "GeneralMessageDialogFragment");
                return;
            }
            case 1: {
                MyObnetecActivity myObnetecActivity = activity;
                String title = (String) object;
                // The insured flag is read from the view model when the event arrives, because the
                // observed value carries only the title.
                boolean allFamilyMembersInsured = myObnetecActivity.myObnetecViewModel.allFamilyMembersInsured;
                Bundle bundle = new Bundle();
                bundle.putString("ARG_TITLE", title);
                bundle.putBoolean("ARGUMENT_ALL_FAMILY_MEMBERS_INSURED", allFamilyMembersInsured);
                Fragment fragment = new AlreadyInsuredFragment();
                fragment.setArguments(bundle);
                myObnetecActivity.replaceFragment(fragment, false, "AlreadyInsuredFragment");
                return;
            }
            case 2: {
                MyObnetecActivity myObnetecActivity = activity;
                JoinResult joinResult = (JoinResult) object;
                Objects.requireNonNull(myObnetecActivity);
                // A null result is skipped, so no fragment swap happens.
                if (joinResult != null) {
                    ArrayList<JoinMember> members = joinResult.members;
                    // startTime is reduced to a long through getTime and stored under
                    // "SUCCEED_START_TIME" next to the members list.
                    long startTime = joinResult.startTime.getTime();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("MEMBERS_LIST", members);
                    bundle.putLong("SUCCEED_START_TIME", startTime);
                    Fragment fragment = new JoinSummaryFragment();
                    fragment.setArguments(bundle);
                    myObnetecActivity.replaceFragment(fragment, false, "JoinMyObnetecSummaryFragment");
                }
                return;
            }
            default: {
                MyObnetecActivity myObnetecActivity = activity;
                String phoneNumber = (String) object;
                Objects.requireNonNull(myObnetecActivity);
                // The string is passed to AppUtils.dialPhone as received, together with the
                // activity.
                AppUtils.dialPhone(myObnetecActivity, phoneNumber);
                return;
            }
        }
    }
}
