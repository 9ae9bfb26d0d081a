/*
 * Applies a terms-of-use checkbox state to the fragment. It sets the layout's spoken description
 * and the checkbox's checked state and icon, and switches between the error text and the margin
 * holder. All four views must be assigned, and the first unset one throws after the earlier ones
 * have already been updated.
 */
package app.lanrirex;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;
import terms.model.TermsOfUseCheckBoxInfo;

public final class TermsObserver implements Observer<TermsOfUseCheckBoxInfo> {

    public final AppointmentFilesFragment fragment;

    public TermsObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(TermsOfUseCheckBoxInfo termsOfUseCheckBoxInfo) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        // Only these three fields of the state object are read.
        boolean shouldBeChecked = termsOfUseCheckBoxInfo.shouldBeChecked;
        int iconResId = termsOfUseCheckBoxInfo.iconResId;
        boolean isErrorTextShouldBeShown = termsOfUseCheckBoxInfo.isErrorTextShouldBeShown;
        int stateRes = shouldBeChecked ? R.string.cd_checkbox_checked : R.string.cd_checkbox_unchecked;
        View termsOfUseLayout = appointmentFilesFragment.termsOfUseLayout;
        if (termsOfUseLayout != null) {
            // The heading and state strings are joined with nothing between them, so any spacing
            // must be inside the resources; with shouldBeChecked true the description is the
            // heading text followed by the checked text.
            termsOfUseLayout.setContentDescription(appointmentFilesFragment.getString(R.string.cd_checkbox_heading) + appointmentFilesFragment.getString(stateRes));
            CompoundButton checkBox = appointmentFilesFragment.tosCheckbox;
            if (checkBox != null) {
                checkBox.setChecked(shouldBeChecked);
                CompoundButton checkBox2 = appointmentFilesFragment.tosCheckbox;
                if (checkBox2 != null) {
                    // The icon is set after setChecked, replacing the button drawable with the
                    // resource the state object supplies.
                    checkBox2.setButtonDrawable(iconResId);
                    View errorText = appointmentFilesFragment.tosAgreementErrorText;
                    if (errorText != null) {
                        // The error text and the margin holder are
                        // always toggled oppositely, so exactly one of them shows.
                        errorText.setVisibility(isErrorTextShouldBeShown ? 0 : 8);
                        View marginHolder = appointmentFilesFragment.tosMarginHolder;
                        if (marginHolder != null) {
                            // 8 is View.GONE, so the hidden view takes no layout space; with the
                            // error shown the margin holder is gone, and the other way round.
                            marginHolder.setVisibility(isErrorTextShouldBeShown ? 8 : 0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tosMarginView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tosErrorText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tosCheckbox");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tosCheckbox");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("termsOfUseLayout");
            throw null;
        }
    }
}
