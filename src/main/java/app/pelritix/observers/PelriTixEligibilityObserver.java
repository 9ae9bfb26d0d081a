/*
 * Reacts to fragment events according to its kind: kind 0 opens a store page for a fixed package,
 * kind 1 finishes the host activity if the fragment is attached, and any other kind shows an
 * eligibility dialog. For the dialog, a category and an optional reason are mapped to title and
 * message resources and resolved through the fragment's EligibilityResourceHelper. The dialog is
 * then shown with an EligibilityDialogListener, and a failure to show it is logged and closes the
 * flow.
 */
package app.pelritix.observers;

import android.util.Pair;

import androidx.lifecycle.Observer;

import app.common2.Analytics;
import com.renletix.obnetec.R;
import timber.log.Timber;
import app.dialog.GeneralMessageDialogFragment;
import app.vaccination.CoronaEligibilityReason;
import app.vaccination.EligibilityResourceHelper;
import app.vaccination.VaccinationCategory;

import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class PelriTixEligibilityObserver implements Observer {
    public final PelriTixFragment fragment;
    /**
     * Selects the branch in onChanged and, with it, the type that each emitted value is expected
     * to have.
     */
    public final int kind;

    public PelriTixEligibilityObserver(PelriTixFragment pelriTixFragment, int kind) {
        this.kind = kind;
        this.fragment = pelriTixFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PelriTixFragment pelriTixFragment = this.fragment;
                Void event = (Void) obj;
                int defaultOriginId = PelriTixFragment.DEFAULT_ORIGIN_ID;
                Analytics.openStorePage("com.obnetec_tivi", pelriTixFragment.getActivity());
                return;
            case 1:
                PelriTixFragment fragment = this.fragment;
                Void event2 = (Void) obj;
                int defaultOriginId2 = PelriTixFragment.DEFAULT_ORIGIN_ID;
                // getActivity() is null when the fragment is not attached, and in that case
                // nothing happens.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                    return;
                }
                return;
            default:
                PelriTixFragment pelriTixFragment3 = this.fragment;
                // The default branch expects a Pair whose first is a non-null VaccinationCategory,
                // since checkNotNullParameter throws otherwise. Its second is a
                // CoronaEligibilityReason that may be null.
                Pair pair = (Pair) obj;
                Objects.requireNonNull(pelriTixFragment3);
                VaccinationCategory vaccinationCategory = (VaccinationCategory) pair.first;
                EligibilityResourceHelper eligibilityResourceHelper = pelriTixFragment3.vaccineRepository;
                CoronaEligibilityReason coronaEligibilityReason = (CoronaEligibilityReason) pair.second;
                Objects.requireNonNull(eligibilityResourceHelper);
                Intrinsics.checkNotNullParameter(vaccinationCategory, "type");
                int ordinal = vaccinationCategory.ordinal();
                // The title starts as text_4. Ordinals 0 and 1 switch it to text_7, ordinal 2
                // chooses by reason, and any other ordinal throws NoWhenBranchMatchedException.
                int titleResId = R.string.pelri_tix_eligibility_text_4;
                if (!(ordinal == 0 || ordinal == 1)) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A null reason gives index -1; otherwise the reason's ordinal is looked up in
                    // the mapping table. Index 2 gives text_2, index 3 or 4 gives text_5, and any
                    // other index, including 1 and -1, keeps text_4.
                    int reasonIndex = coronaEligibilityReason == null ? -1 : EligibilityResourceHelper.EligibilityTypeMapping.$SwitchMap$app$vaccination$CoronaEligibilityReason[coronaEligibilityReason.ordinal()];
                    if (reasonIndex != 1) {
                        if (reasonIndex != 2) {
                            if (reasonIndex == 3 || reasonIndex == 4) {
                                titleResId = R.string.pelri_tix_eligibility_text_5;
                            }
                        } else {
                            titleResId = R.string.pelri_tix_eligibility_text_2;
                        }
                    }
                } else {
                    titleResId = R.string.pelri_tix_eligibility_text_7;
                }
                int ordinal2 = vaccinationCategory.ordinal();
                // The message follows the same scheme: ordinals 0 and 1 give text_6. For ordinal
                // 2, index 2 gives the plain eligibility text, index 3 or 4 gives -1, and any
                // other index keeps text_3.
                int messageResId = R.string.pelri_tix_eligibility_text_3;
                if (!(ordinal2 == 0 || ordinal2 == 1)) {
                    if (ordinal2 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int reasonIndex2 = coronaEligibilityReason == null ? -1 : EligibilityResourceHelper.EligibilityTypeMapping.$SwitchMap$app$vaccination$CoronaEligibilityReason[coronaEligibilityReason.ordinal()];
                    if (reasonIndex2 != 1) {
                        if (reasonIndex2 != 2) {
                            if (reasonIndex2 == 3 || reasonIndex2 == 4) {
                                // -1 is a marker that becomes an empty message string when the
                                // dialog is built.
                                messageResId = -1;
                            }
                        } else {
                            messageResId = R.string.pelri_tix_eligibility_text;
                        }
                    }
                } else {
                    messageResId = R.string.pelri_tix_eligibility_text_6;
                }
                // The category's ordinal must be 0, 1 or 2 here; otherwise
                // NoWhenBranchMatchedException is thrown.
                int ordinal3 = vaccinationCategory.ordinal();
                if (!(ordinal3 == 0 || ordinal3 == 1 || ordinal3 == 2)) {
                    throw new NoWhenBranchMatchedException();
                }
                int ordinal4 = vaccinationCategory.ordinal();
                if (!(ordinal4 == 0 || ordinal4 == 1 || ordinal4 == 2)) {
                    throw new NoWhenBranchMatchedException();
                }
                int ordinal5 = vaccinationCategory.ordinal();
                if (!(ordinal5 == 0 || ordinal5 == 1 || ordinal5 == 2)) {
                    throw new NoWhenBranchMatchedException();
                }
                GeneralMessageDialogFragment dialog = GeneralMessageDialogFragment.newInstance(eligibilityResourceHelper.resourceProvider.getString(titleResId), messageResId == -1 ? "" : eligibilityResourceHelper.resourceProvider.getString(messageResId), eligibilityResourceHelper.resourceProvider.getString(R.string.screen_event_dialog_button), R.drawable.ic_appointment_files_value_of);
                // The listener gets this same dialog instance so it can dismiss it, and the
                // category so it can choose the analytics codes.
                dialog.listener = new EligibilityDialogListener(pelriTixFragment3, vaccinationCategory, dialog);
                try {
                    // A null activity or a fragment manager that refuses the transaction both
                    // throw here, and both are handled by the catch below.
                    dialog.show(pelriTixFragment3.getActivity().getSupportFragmentManager(), "GeneralMessageDialogFragment");
                } catch (Exception e) {
                    Timber.tag("PelriTixFragment").log(40, "Failed to start eligibility restricted dialog");
                    pelriTixFragment3.activityViewModel.requestClose();
                }
                return;
        }
    }
}
