/*
 * Applies a newly chosen appointment filter to the documents view model. The filter is stored in
 * dateFilter and published on dateRangeState. An analytics event encoding the filter's ordinal is
 * then logged, and finally a refetch of all documents starts. The filter is stored before
 * fetchAllDocuments is called.
 */
package app.mydocuments;

import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.Objects;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.customer2.MyDocumentsViewModel;
import app.filter.AppointmentFilter;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ViewStateObserver implements Observer<AppointmentFilter> {
    public final MyDocumentsFragment fragment;

    public ViewStateObserver(MyDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(AppointmentFilter appointmentFilter) {
        String string;
        AppointmentFilter it = appointmentFilter;
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        MyDocumentsFragment.Companion companion = MyDocumentsFragment.Companion;
        MyDocumentsViewModel viewModel = myDocumentsFragment.getDocumentsViewModel();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Objects.requireNonNull(viewModel);
        viewModel.dateFilter = it;
        viewModel.dateRangeState.setValue(it);
        // The event string begins with the module id and a colon, then gets the fixed code and the
        // template appended.
        StringBuilder builder = new StringBuilder().append(FeatureModule.MY_DOCUMENTS.getModuleId()).append(':');
        ScreenCode screenCode = ScreenCode.MY_DOCUMENTS_SCREEN;
        String str = ViewUtils.appendString(builder, "3133", ":3137:%s:2655");
        // Ordinals 0 to 3 each select one code, and any other ordinal throws
        // NoWhenBranchMatchedException. For example, ordinal 2 selects "3140", which fills the %s
        // slot of the template.
        int ordinal = it.ordinal();
        if (ordinal == 0) {
            string = "3138";
        } else if (ordinal == 1) {
            string = "3139";
        } else if (ordinal == 2) {
            string = "3140";
        } else if (ordinal == 3) {
            string = "3141";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        String format = String.format(str, Arrays.copyOf(new Object[]{string}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The event is logged before the fetch starts.
        BiLogger.logEvent(format);
        viewModel.fetchAllDocuments();
    }
}
