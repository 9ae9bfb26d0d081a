package zenteria;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClearOnClickSpan extends ClickableSpan {
    public final ZenteRiaSummaryFragment fragment;

    public ClearOnClickSpan(ZenteRiaSummaryFragment zenteRiaSummaryFragment) {
        this.fragment = zenteRiaSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        // Pushing null notifies every observer of onNavigateToSelectAppointmentDetails with a null value. setValue must
        // run on the main thread, which click callbacks do. summaryViewModel must already be set,
        // or this throws.
        this.fragment.summaryViewModel.onNavigateToSelectAppointmentDetails.setValue(null);
    }
}
