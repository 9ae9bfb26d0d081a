/*
 * Opens the doctor search form for each navigation event, giving a new SearchDoctorFragment the
 * member id and member id code as arguments and asking the activity to replace the current
 * fragment.
 */
package app.doctor3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.searchdoctor.SearchDoctorViewModel;
import app.searchform.SearchDoctorFragment;

import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDoctorNavigator
implements Observer<SearchDoctorViewModel.NavigateToSearchDoctor> {
    public final ChangeBrireRaActivity activity;

    public SearchDoctorNavigator(ChangeBrireRaActivity changeBrireRaActivity) {
        this.activity = changeBrireRaActivity;
    }

    @Override
    public final void onChanged(SearchDoctorViewModel.NavigateToSearchDoctor navigationEntity) {
        ChangeBrireRaActivity changeBrireRaActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(navigationEntity, "it");
        String memberId = navigationEntity.memberId;
        int memberIdCode = navigationEntity.memberIdCode;
        // A null member id throws here, before the fragment is created.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Fragment fragment = new SearchDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_MEMBER_ID", memberId);
        bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        fragment.setArguments(bundle);
        // Passes false where the details and search-result navigators pass true.
        changeBrireRaActivity.replaceFragment(fragment, "SearchDoctorFragment", false);
    }
}
