/*
 * Puts an EligibilityFragment into the appointment activity's container, replacing any fragment
 * already there. With a DialogModel, its title, message, button texts and two flags go into the
 * fragment's arguments; with null, the fragment is created without arguments.
 */
package app.appointments3;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.DialogModel;
import appointments.eligibility.EligibilityFragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;

public final class EligibilityFragmentNavigator {
    public final int containerId;
    public final FragmentManager fragmentManager;

    public EligibilityFragmentNavigator(ObnetecAppointmentActivityMvvm activity) {
        this.containerId = R.id.clBaseAppointmentContainer;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public final void showEligibilityFragment(DialogModel eligibilityEntry, boolean sameFieldAppointment, Integer appointmentScreenResult) {
        EligibilityFragment inFrag;
        if (eligibilityEntry == null) {
            inFrag = new EligibilityFragment();
        } else {
            DialogModel.Button whiteBtn = eligibilityEntry.secondButton;
            String title = eligibilityEntry.title;
            String subTitle = eligibilityEntry.message;
            // firstButton must be present, or this throws NullPointerException; a missing second
            // button only stores a null white-button text.
            String blueBtnText = eligibilityEntry.firstButton.text;
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", title);
            bundle.putString("ARG_SUB_TITLE", subTitle);
            bundle.putString("ARG_BLUE_BUTTON_TEXT", blueBtnText);
            bundle.putString("ARG_WHITE_BUTTON_TEXT", whiteBtn != null ? whiteBtn.text : null);
            bundle.putBoolean("ARG_SAME_FIELD_APPOINTMENT", sameFieldAppointment);
            // A null result is stored as -111, so the bundle always holds an int; a value of 3 is
            // stored as 3.
            bundle.putInt("ARG_APPOINTMENT_SCREEN_RESULT", appointmentScreenResult != null ? appointmentScreenResult.intValue() : -111);
            inFrag = new EligibilityFragment();
            inFrag.setArguments(bundle);
        }
        FragmentManager mFragmentManager = this.fragmentManager;
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // The tag lets the fragment be found later through findFragmentByTag; commit schedules the
        // change rather than running it at once.
        fragmentTransaction.replace(this.containerId, inFrag, "EligibilityFragment");
        fragmentTransaction.commit();
    }
}
