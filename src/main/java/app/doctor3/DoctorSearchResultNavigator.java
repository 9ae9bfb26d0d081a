/*
 * Turns each search-result request into a DoctorSearchResultFragment whose arguments carry the
 * member id, member id code, screen title and the found doctors, then asks the activity to show it
 * in place of the current fragment.
 */
package app.doctor3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.doctor2.DoctorSearchResult;
import app.screen.DoctorSearchResultFragment;
import app.search.state.SearchDoctorViewModel;

import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DoctorSearchResultNavigator
implements Observer<SearchDoctorViewModel.SearchResultRequest> {
    public final ChangeBrireRaActivity activity;

    public DoctorSearchResultNavigator(ChangeBrireRaActivity changeBrireRaActivity) {
        this.activity = changeBrireRaActivity;
    }

    @Override
    public final void onChanged(SearchDoctorViewModel.SearchResultRequest searchResultRequest) {
        ChangeBrireRaActivity changeBrireRaActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(searchResultRequest, "it");
        String memberId = searchResultRequest.memberId;
        int memberIdCode = searchResultRequest.memberIdCode;
        String title = searchResultRequest.title;
        ArrayList<DoctorSearchResult> doctorList = searchResultRequest.doctorList;
        // Member id, title and list must be non-null; Kotlin's checks throw before any fragment is
        // created otherwise.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(doctorList, "doctorList");
        Fragment fragment = new DoctorSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_MEMBER_ID", memberId);
        bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        bundle.putString("EXTRA_TITLE", title);
        // putParcelableArrayList takes Parcelable elements, so DoctorSearchResult is Parcelable;
        // the receiving fragment can read the list only under this same key string.
        bundle.putParcelableArrayList("EXTRA_DOCTOR_LIST", doctorList);
        fragment.setArguments(bundle);
        // Passes true, as DoctorDetailsNavigator does, while SearchDoctorNavigator passes false.
        changeBrireRaActivity.replaceFragment(fragment, "DoctorSearchResultFragment", true);
    }
}
