/*
 * Drives navigation and loading state of a MyObnetecActivity, choosing one branch per fixed index.
 * Index 0 opens a WebLinkFragment, and 1 opens a WhoJoinFragment with a member list. Index 2
 * toggles the loader from a Boolean, and any other index hands an ErrorType to the activity's
 * error dialog presenter.
 */
package branorel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import app.renrelix.WhoJoinFragment;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import weblink.WebLinkFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MemberNavigationObserver implements Observer {
    // Selects which of the activity's events this observer handles.
    public final int index;
    public final MyObnetecActivity activity;

    public MemberNavigationObserver(MyObnetecActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (index) {
            case 0: {
                MyObnetecActivity myObnetecActivity = activity;
                Objects.requireNonNull(myObnetecActivity);
                // The observed value is not read, so any emission opens the fragment under the tag
                // "MyObnetecGeneralInfoFragment".
                myObnetecActivity.replaceFragment(new WebLinkFragment(), false, "MyObnetecGeneralInfoFragment");
                return;
            }
            case 1: {
                MyObnetecActivity myObnetecActivity = activity;
                List list = (List) object;
                Objects.requireNonNull(myObnetecActivity);
                Fragment fragment = new WhoJoinFragment();
                Bundle bundle = new Bundle();
                // The value is cast to ArrayList, so the observed List must be an ArrayList of
                // Parcelables or the cast throws ClassCastException.
                bundle.putParcelableArrayList("ARG_MEMBERS_LIST", (ArrayList) list);
                fragment.setArguments(bundle);
                // This call passes true as the second argument, while branch 0 passes false.
                myObnetecActivity.replaceFragment(fragment, true, "InsuranceJoinSelectionFragment");
                return;
            }
            case 2: {
                MyObnetecActivity myObnetecActivity = activity;
                Boolean joined = (Boolean) object;
                Objects.requireNonNull(myObnetecActivity);
                // A null value leaves the loader untouched, and true and false map directly to
                // setLoading.
                if (joined != null) {
                    if (joined) {
                        myObnetecActivity.loaderManager.setLoading(Boolean.TRUE);
                    } else {
                        myObnetecActivity.loaderManager.setLoading(Boolean.FALSE);
                    }
                }
                return;
            }
            default: {
                MyObnetecActivity myObnetecActivity = activity;
                ErrorType errorType = (ErrorType) object;
                // The error type is forwarded unchanged with the activity and its view model, and
                // no null check is made here.
                myObnetecActivity.errorDialogPresenter.showErrorDialog(errorType, myObnetecActivity, myObnetecActivity.myObnetecViewModel);
                return;
            }
        }
    }
}
