package app.functions;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.subsidiary.SubsidiaryViewModel;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * Mapping steps of view model requests, one kind each. Kind 14 fetches, for the signed-in user,
 * the subsidiary registration approval and the approval that marks its dialog as shown.
 */
public final class ViewModelFunction implements Function<CustomerInfo, Single<Pair<Object, Object>>> {
    public final Object target;
    public final int kind;

    public ViewModelFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Single<Pair<Object, Object>> apply(CustomerInfo customerInfo) {
        switch (this.kind) {
            case 14:
            default:
                SubsidiaryViewModel viewModel = (SubsidiaryViewModel) this.target;
                Single<Object> registration = viewModel.subsidiaryRepository.getCoronaEligibility(customerInfo.getIdCode(), customerInfo.getIdNumber());
                Single<Object> dialogShown = viewModel.subsidiaryRepository.getVaccinationDetails(customerInfo.getIdCode(), customerInfo.getIdNumber());
                return Single.zip(registration, dialogShown, (BiFunction<Object, Object, Pair<Object, Object>>) Pair::new);
        }
    }
}
