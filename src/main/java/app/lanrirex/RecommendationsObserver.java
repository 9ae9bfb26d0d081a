package app.lanrirex;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows the recommendations section whenever any list is emitted.
 */
public final class RecommendationsObserver implements Observer<List<?>> {

    public final AppointmentFilesFragment fragment;

    public RecommendationsObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(List<?> list) {
        View view = this.fragment.filesAddingRecommendationsExpandable;
        if (view != null) {
            // The list contents are not read, so even an empty list shows the
            // section, and nothing here hides it again.
            view.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("filesAddingRecommendationsExpandable");
            throw null;
        }
    }
}
