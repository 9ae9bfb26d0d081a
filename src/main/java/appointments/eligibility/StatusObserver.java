/*
 * Observer for two eligibility LiveData values, chosen by kind. Kind 0, on eligibleLiveData,
 * reacts to true by setting the status icon and choosing which buttons show. Any other kind, on
 * titleLiveData, puts non-empty text on the secondary button. False, null or empty values change
 * nothing.
 */
package appointments.eligibility;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.common2.AppUtils;

import com.renletix.obnetec.R;
import java.util.Objects;

import app.juniper.ConnectionStrength;

public final class StatusObserver implements Observer {

    public final int kind;
    public final EligibilityFragment fragment;

    @Override
    public void onChanged(@Nullable Object value) {
        switch (kind) {
            case 0:
                Boolean isEligible = (Boolean) value;
                Objects.requireNonNull(fragment);
                if (isEligible != null && isEligible) {
                    fragment.iconView.setImageResource(R.drawable.ic_status_icon_view);
                    // Only WEAK keeps the primary button visible; any other strength hides it and
                    // shows the secondary one, while the WEAK branch leaves the secondary button's
                    // visibility as it was.
                    if (fragment.eligibilityViewModel.getConnectionStrength() == ConnectionStrength.WEAK) {
                        fragment.primaryButton.setVisibility(View.VISIBLE);
                    } else {
                        fragment.primaryButton.setVisibility(View.GONE);
                        fragment.secondaryButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                String buttonText = (String) value;
                Objects.requireNonNull(fragment);
                if (!AppUtils.isNullOrEmpty(buttonText)) {
                    fragment.secondaryButton.setText(buttonText);
                }
                break;
        }
    }

    public StatusObserver(EligibilityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
