/*
 * Turns one loaded lab results triple into the irregularities screen. It reads the result list, a
 * Boolean and a boolean flag from the triple, and adds the doctor name, test date and partial
 * marker from the view model's sdkData, plus its config. It stores the built screen data on the
 * view model, records the screen type and calls showScreen, which pushes a navigation entry and
 * posts the toolbar. sdkData must be set before invoke runs, or it throws.
 */
package container;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.sdk.model.LabsSdkResultsType;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;
import kotlin.Unit;

public final class IrregularitiesResultsHandler extends Lambda implements Function1 {

    public final LabResultsViewModel viewModel;

    public IrregularitiesResultsHandler(LabResultsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Triple labResultsModel = (Triple) p1;
        LabResultsViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(labResultsModel, "labResultsModel");

        List results = (List) labResultsModel.getFirst();

        LabsSdkData doctorSource = viewModel.sdkData;
        // sdkData is read and checked again before each of the three fields. An unset value throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (doctorSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
        String doctorName = doctorSource.getDoctorName();

        LabsSdkData dateSource = viewModel.sdkData;
        if (dateSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
        Date testDate = dateSource.getTestDate();

        LabsSdkData partialSource = viewModel.sdkData;
        if (partialSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
        Boolean partial = partialSource.isPartial();

        Boolean extra = (Boolean) labResultsModel.getSecond();
        LabsSdkConfig config = viewModel.getLabsConfig();
        // The third triple element is unboxed here, so a null there throws NullPointerException.
        boolean flag = (Boolean) labResultsModel.getThird();

        // Unlike the lab results loader, no request data is passed (null here), and an empty
        // result list is not rejected.
        viewModel.screenData = new LabsSdkLabResultsScreenData(results,
                doctorName,
                testDate,
                partial, extra,
                config, null,
                flag, "");

        viewModel.resultsType = LabsSdkResultsType.LAB_RESULTS_IRREGULARITIES;
        // Both flags are false, so the entry is pushed as neither a graph nor a root screen, on
        // top of whatever the stack already holds.
        viewModel.showScreen(viewModel.resultsType, false, false);
        return Unit.INSTANCE;
    }
}
