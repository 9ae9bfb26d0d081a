/*
 * On every Unit event, puts a new VaccinationsFragment into the activity's fragment_container,
 * replacing what was there. The activity's memberId and memberIdCode go into the fragment's
 * arguments under ARG_MEMBER_ID and ARG_MEMBER_ID_CODE only when both are non-null. Otherwise the
 * fragment starts with no arguments at all.
 */
package app.covid19;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;

import java.util.Objects;

import kotlin.Unit;

public final class Covid19FragmentObserver implements Observer {
    public final Covid19Activity f$0;

    public Covid19FragmentObserver(Covid19Activity covid19Activity) {
        this.f$0 = covid19Activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        Unit unit = (Unit) obj;
        Covid19Activity covid19Activity = this.f$0;
        int i2 = Covid19Activity.DEFAULT_CODE;
        Objects.requireNonNull(covid19Activity);
        VaccinationsFragment.Helper companion = VaccinationsFragment.Helper;
        final String memberId = covid19Activity.memberId;
        final Integer memberIdCode = covid19Activity.memberIdCode;
        Objects.requireNonNull(companion);
        Fragment vaccinationsFragment = new VaccinationsFragment();
        // i is a flag that is 1 only when both fields are set. For example, memberId "A" with a
        // null memberIdCode gives 0, and no Bundle is attached.
        if (memberId != null) {
            i = memberIdCode != null ? 1 : 0;
        } else {
            i = 0;
        }
        if (i != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("ARG_MEMBER_ID", memberId);
            // Unboxing cannot meet null here, because the flag is set only when memberIdCode is
            // non-null.
            bundle.putInt("ARG_MEMBER_ID_CODE", memberIdCode.intValue());
            vaccinationsFragment.setArguments(bundle);
        }
        FragmentTransaction backStackRecord = covid19Activity.getSupportFragmentManager().beginTransaction();
        // The tag "Covid19Fragment" lets the added fragment be looked up by tag later. commit()
        // schedules the transaction rather than applying it at once.
        backStackRecord.replace(R.id.fragment_container, vaccinationsFragment, "Covid19Fragment");
        backStackRecord.commit();
    }
}
