/*
 * Routes the results of several RxJava calls to VitalityViewModel, with eventType selecting the
 * case in accept and the argument cast to the type that case expects. Failures either become a
 * technical error through showTechnicalError, with a prefix or fallback text, or are only logged.
 * The PatientInfoBO success case logs and then asks refreshCustomerInfo to refetch data for the
 * model's stored member. renewRegistration installs type 4, which lands in the default logging
 * case.
 */
package app.vitality2;

import android.util.Log;
import com.renletix.obnetec.api.model.user.PatientInfoBO;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import familymembers2.GetAuthenticatedUserCustomerInfo;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class VitalityRegistrationConsumer implements Consumer {
    public final int eventType;
    public final VitalityViewModel viewModel;

    public VitalityRegistrationConsumer(VitalityViewModel viewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (eventType) {
            case 0: {
                VitalityViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Objects.requireNonNull(model);
                // The prefix keeps the text non-null even when getMessage() returns null, which
                // showTechnicalError would reject.
                model.showTechnicalError("vitalityExternalRegistration failed message = " + throwable.getMessage());
                return;
            }
            case 1: {
                VitalityViewModel model = viewModel;
                PatientInfoBO patientInfoBO = (PatientInfoBO) obj;
                Objects.requireNonNull(model);
                Timber.tag("VitalityActivityViewModel").log(Log.DEBUG, "email update service success");
                // This reads the memberNumber and memberId that initData stored. If memberId is
                // still null, the refresh is never made and UninitializedPropertyAccessException
                // is thrown instead.
                GetAuthenticatedUserCustomerInfo getAuthenticatedUserCustomerInfo = model.refreshCustomerInfo;
                int memberNumber = model.memberNumber;
                String memberId = model.memberId;
                if (memberId != null) {
                    getAuthenticatedUserCustomerInfo.refreshCustomerInfo(memberNumber, memberId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("memberId");
                    throw null;
                }
            }
            case 2: {
                VitalityViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "t");
                String message = throwable.getMessage();
                // The fallback is needed because showTechnicalError refuses a null message.
                if (message == null) {
                    message = "exitVitalitySubscription service failed";
                }
                model.showTechnicalError(message);
                return;
            }
            case 3: {
                VitalityViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.logInfo(throwable.getMessage());
                return;
            }
            default: {
                VitalityViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // Types 3, 4 and above log identically; none of them shows a dialog or clears
                // loading.
                model.logInfo(throwable.getMessage());
                return;
            }
        }
    }
}
