/*
 * A Kotlin callback that receives a pair of a tracked-tests list and a Boolean. It combines them
 * with the doctor name, test date and partial flag from the view model's SDK data and the labs
 * config to build lab-tracking screen data. It stores that data and the LAB_TRACKING results type
 * on the view model, in that order, and only then calls showScreen.
 */
package container;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.sdk.model.LabsSdkResultsType;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLabTracking extends Lambda implements Function1 {
    public final LabResultsViewModel viewModel;

    public ShowLabTracking(LabResultsViewModel labResultsViewModel) {
        super(1);
        this.viewModel = labResultsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LabsSdkResultsType labsSdkResultsType;
        Pair eventPair = (Pair) obj;
        LabResultsViewModel labResultsViewModel = this.viewModel;
        // A null pair throws a NullPointerException naming "trackedTestsModel" before any view
        // model state changes.
        Intrinsics.checkNotNullExpressionValue(eventPair, "trackedTestsModel");
        List first = (List) eventPair.getFirst();
        LabsSdkData sdkData = labResultsViewModel.sdkData;
        // sdkData is checked before each of its three reads; if it is unset,
        // UninitializedPropertyAccessException is thrown and neither screenData nor resultsType is
        // written.
        if (sdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
        String doctorName = sdkData.getDoctorName();
        sdkData = labResultsViewModel.sdkData;
        if (sdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
        Date testDate = sdkData.getTestDate();
        sdkData = labResultsViewModel.sdkData;
        if (sdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
        Boolean partial = sdkData.isPartial();
        Boolean second = (Boolean) eventPair.getSecond();
        // The pair's second Boolean is the fifth constructor argument; the last three are fixed as
        // null, false and an empty string.
        labResultsViewModel.screenData = new LabsSdkLabResultsScreenData(first, doctorName, testDate, partial, second, labResultsViewModel.getLabsConfig(), null, false, "");
        labsSdkResultsType = LabsSdkResultsType.LAB_TRACKING;
        // resultsType is recorded before showScreen is called, so the stored type matches the
        // screen requested.
        labResultsViewModel.resultsType = labsSdkResultsType;
        labResultsViewModel.showScreen(labsSdkResultsType, false, false);
        return Unit.INSTANCE;
    }
}
