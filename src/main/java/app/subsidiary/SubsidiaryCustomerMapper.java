/*
 * Maps the signed-in member's CustomerInfo to the repository Completable that unregisters or
 * registers that member, using the member's id code and id number. SubsidiaryViewModel.onEvent
 * applies it inside a SingleFlatMapCompletable: type 1 for a confirmed registration and type 0 for
 * a confirmed unregistration. The view model then subscribes to the returned Completable.
 */
package app.subsidiary;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class SubsidiaryCustomerMapper implements Function {
    public final int type;
    public final SubsidiaryViewModel viewModel;

    public SubsidiaryCustomerMapper(SubsidiaryViewModel subsidiaryViewModel, int type) {
        this.type = type;
        this.viewModel = subsidiaryViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // type 0 unregisters, any other type registers
        switch (type) {
            case 0:
                {
                    SubsidiaryViewModel this$0 = this.viewModel;
                    CustomerInfo customerInfo = (CustomerInfo) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(customerInfo, "authenticatedUserInfo");
                    return this$0.subsidiaryRepository.unregister(customerInfo.getIdCode(), customerInfo.getIdNumber());
                }
            default:
                {
                    SubsidiaryViewModel this$0 = this.viewModel;
                    CustomerInfo customerInfo = (CustomerInfo) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
                    return this$0.subsidiaryRepository.register(customerInfo.getIdCode(), customerInfo.getIdNumber());
                }
        }
    }
}
