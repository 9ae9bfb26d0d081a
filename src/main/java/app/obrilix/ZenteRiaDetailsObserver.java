/*
 * Observer that reacts to values from the registration screen's streams by switching on kind,
 * which is fixed at construction. Every branch acts on the shared ZenteRiaActivity and its
 * registrationViewModel. Branches build and add a fragment (appointment summary, a can't-register
 * screen or the baby information screen), dial a phone number through the activity's router, or
 * toggle the loading animation and the toolbar. The emitted object is cast to the type its branch
 * expects (Void, String or Boolean), so an instance attached to a stream of another type throws
 * ClassCastException.
 */
package app.obrilix;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.appointment.model.AppointmentData;
import app.draritix.ZenteRiaFragment;
import app.telnorel.ZenteRiaSummaryFragment;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;

import java.util.Date;
import java.util.Objects;

public final class ZenteRiaDetailsObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 4 pick their own cases, and any other value runs the
     * default baby information branch.
     */
    public final int kind;
    public final ZenteRiaActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Collects the form fields into an AppointmentData parcelable and opens the
                // summary fragment with it; the Void value only signals that this step is due.
                ZenteRiaActivity zenteRiaActivity = this.activity;
                Void voidR = (Void) obj;
                String infantIdNumberValue = zenteRiaActivity.registrationViewModel.formData.getInfantIdNumber();
                String firstNameValue = zenteRiaActivity.registrationViewModel.formData.getFirstName();
                String lastNameValue = zenteRiaActivity.registrationViewModel.formData.getLastName();
                Date birthDateValue = zenteRiaActivity.registrationViewModel.formData.getBirthDate();
                boolean isKerenObnetecSelectedValue = zenteRiaActivity.registrationViewModel.formData.isKerenObnetecSelected();
                Date shabanStartDateValue = zenteRiaActivity.registrationViewModel.formData.getShabanStartDate();
                String genderValue = zenteRiaActivity.registrationViewModel.formData.getGender();
                String shabanSelectedIdValue = zenteRiaActivity.registrationViewModel.formData.getShabanSelectedId();
                // An unset selection throws here, before hashCode is taken, instead of falling
                // through to -1.
                Objects.requireNonNull(shabanSelectedIdValue);
                // 1536, 1538 and 1543 are the hash codes of "00", "02" and "07". The equals checks
                // confirm each match, so any other string with an equal hash still gets -1.
                int hashCode = shabanSelectedIdValue.hashCode();
                int c;
                if (hashCode != 1536) {
                    if (hashCode != 1538) {
                        if (hashCode == 1543 && shabanSelectedIdValue.equals("07")) {
                            c = 2;
                        } else {
                            c = -1;
                        }
                    } else if (shabanSelectedIdValue.equals("02")) {
                        c = 1;
                    } else {
                        c = -1;
                    }
                } else if (shabanSelectedIdValue.equals("00")) {
                    c = 0;
                } else {
                    c = -1;
                }
                // "02" maps to 1, "07" maps to 0, anything else to -1
                int i = c != 1 ? c != 2 ? -1 : 0 : 1;
                AppointmentData appointmentData = new AppointmentData(infantIdNumberValue, firstNameValue, lastNameValue, birthDateValue, genderValue, i, shabanStartDateValue, isKerenObnetecSelectedValue);
                Fragment zenteRiaSummaryFragment = new ZenteRiaSummaryFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("BABY_REGISTRATION_DETAILS_ENTITY", appointmentData);
                zenteRiaSummaryFragment.setArguments(bundle);
                zenteRiaActivity.addFragment(zenteRiaSummaryFragment, "ZenteRiaDetailsSummaryFragment");
                return;
            case 1:
                ZenteRiaActivity activity = this.activity;
                String phoneNumber = (String) obj;
                // The emitted string goes to the router as it is, with no check here.
                activity.router.dialPhone(phoneNumber);
                return;
            case 2:
                ZenteRiaActivity zenteRiaActivity3 = this.activity;
                Void voidR2 = (Void) obj;
                int i3 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(zenteRiaActivity3);
                // Argument 3 selects this stream's variant; the step and navigation observers pass
                // 1 and 2 under the same tag.
                zenteRiaActivity3.addFragment(ZenteRiaFragment.newInstance(3), "ZenteRiaCantReg");
                return;
            case 3:
                ZenteRiaActivity zenteRiaActivity4 = this.activity;
                Boolean bool = (Boolean) obj;
                int i4 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(zenteRiaActivity4);
                // A null value does nothing, so neither the animation nor the layout changes.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        // The root layout is shown only when the animation is
                        // not yet running, but playAnimation is called on every true.
                        if (!zenteRiaActivity4.loadingAnimation.isAnimating()) {
                            zenteRiaActivity4.rootLayout.setVisibility(View.VISIBLE);
                        }
                        zenteRiaActivity4.loadingAnimation.playAnimation();
                        return;
                    }
                    // False leaves all the hiding work to the activity's hideLoading.
                    zenteRiaActivity4.hideLoading();
                    return;
                }
                return;
            case 4:
                ZenteRiaActivity zenteRiaActivity5 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i5 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(zenteRiaActivity5);
                // Null leaves the toolbar as it is.
                if (bool2 != null) {
                    // False removes the toolbar from the layout rather than
                    // just hiding it.
                    zenteRiaActivity5.toolbar.setVisibility(!bool2.booleanValue() ? View.GONE : View.VISIBLE);
                    return;
                }
                return;
            default:
                ZenteRiaActivity zenteRiaActivity6 = this.activity;
                Void voidR3 = (Void) obj;
                // Reads the customer's Hebrew last name so the baby information fragment receives
                // it as ARG_USER_LAST_NAME.
                String lastNameHebrew = zenteRiaActivity6.registrationViewModel.getCustomerInfo().getLastNameHebrew();
                int i6 = obrilix.ZenteRiaFragment.STABLE;
                Bundle bundle3 = new Bundle();
                // This is the ZenteRiaFragment from package obrilix, not the imported app.draritix
                // one that the can't-register branches use.
                Fragment babyInformationFragment = new obrilix.ZenteRiaFragment();
                bundle3.putString("ARG_USER_LAST_NAME", lastNameHebrew);
                babyInformationFragment.setArguments(bundle3);
                zenteRiaActivity6.addFragment(babyInformationFragment, "BabyInformationFragment");
                return;
        }
    }

    /**
     * kind must match the stream this observer is registered on, because each branch casts the
     * value to a different type.
     */
    public ZenteRiaDetailsObserver(ZenteRiaActivity zenteRiaActivity, int kind) {
        this.kind = kind;
        this.activity = zenteRiaActivity;
    }
}
