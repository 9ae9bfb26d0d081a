package container;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.sdk.model.LabsSdkResultsType;

import java.util.Date;
import java.util.List;

import eg0.Intrinsics;
import eg0.Lambda;
import dg0.Function1;
import rf0.Triple;
import rf0.Unit;

/**
 * Builds the irregularities screen from the same Triple layout as the lab results load. x is the
 * result list and y a Boolean. z is unboxed, so a null z throws NullPointerException.
 */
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
        Intrinsics.f(labResultsModel, "labResultsModel");

        // Unlike the root lab results path, an empty list is not rejected here; it is shown as it
        // is.
        List results = (List) labResultsModel.x;

        LabsSdkData doctorSource = viewModel.sdkData;
        if (doctorSource == null) {
            Intrinsics.o("sdkData");
            throw null;
        }
        String doctorName = doctorSource.getDoctorName();

        LabsSdkData dateSource = viewModel.sdkData;
        if (dateSource == null) {
            Intrinsics.o("sdkData");
            throw null;
        }
        Date testDate = dateSource.getTestDate();

        LabsSdkData partialSource = viewModel.sdkData;
        if (partialSource == null) {
            Intrinsics.o("sdkData");
            throw null;
        }
        Boolean partial = partialSource.isPartial();

        Boolean extra = (Boolean) labResultsModel.y;
        LabsSdkConfig config = viewModel.getLabsConfig();
        boolean flag = (Boolean) labResultsModel.z;

        // No request data is passed. screenData and resultsType are set before showScreen, which
        // shows this as a non-root screen.
        viewModel.screenData = new LabsSdkLabResultsScreenData(results,
                doctorName,
                testDate,
                partial, extra,
                config, null,
                flag, "");

        viewModel.resultsType = LabsSdkResultsType.LAB_RESULTS_IRREGULARITIES;
        viewModel.showScreen(viewModel.resultsType, false, false);
        return Unit.a;
    }
}
