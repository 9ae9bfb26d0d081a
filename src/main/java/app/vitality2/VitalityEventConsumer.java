/*
 * Adapts several RxJava callbacks onto VitalityViewModel, choosing the behaviour by the eventType
 * given at construction. accept casts its argument to the type the chosen case expects, so a
 * consumer must only be subscribed where that type arrives; a mismatch throws ClassCastException.
 * The success cases either forward a renewal to renewRegistration or log a fixed success line. The
 * failure cases either log the Throwable's message or route it to showTechnicalError.
 */
package app.vitality2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;

import vitality.model.VitalityRegistrationRenewal;

import io.reactivex.functions.Consumer;

public final class VitalityEventConsumer implements Consumer {
    public final int eventType;
    public final VitalityViewModel viewModel;

    public VitalityEventConsumer(VitalityViewModel viewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Types 0 and 2 behave the same. Type 3 is the error handler that exitVitalitySubscription
        // installs. Type 4, as VitalityStatusConsumer passes, and any higher type fall to the
        // default success log.
        switch (eventType) {
            case 0: {
                VitalityViewModel model = viewModel;
                VitalityRegistrationRenewal vitalityRegistrationRenewal = (VitalityRegistrationRenewal) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(vitalityRegistrationRenewal, "v");
                model.renewRegistration(vitalityRegistrationRenewal);
                return;
            }
            case 1: {
                VitalityViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // There is no fallback text here, unlike type 3, so an error without a message
                // logs null.
                model.logInfo(throwable.getMessage());
                return;
            }
            case 2: {
                VitalityViewModel model = viewModel;
                VitalityRegistrationRenewal vitalityRegistrationRenewal = (VitalityRegistrationRenewal) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(vitalityRegistrationRenewal, "v");
                model.renewRegistration(vitalityRegistrationRenewal);
                return;
            }
            case 3: {
                VitalityViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Objects.requireNonNull(model);
                // showTechnicalError rejects null, so a Throwable without a message is reported
                // with the fixed text below instead.
                String message = throwable.getMessage();
                if (message == null) {
                    message = "vitality status service failed";
                }
                model.showTechnicalError(message);
                return;
            }
            default: {
                VitalityViewModel model = viewModel;
                // The Unit value carries nothing; the cast only checks that the caller delivered a
                // completion result.
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.logInfo("vitality internal registration to obnetec success");
                return;
            }
        }
    }
}
