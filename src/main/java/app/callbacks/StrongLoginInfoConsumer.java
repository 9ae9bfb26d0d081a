/*
 * Callback for the customer info request that starts the login chain. Kind 0 turns any error into
 * an AuthTokenException. The default kind validates the received CustomerInfo, records it in the
 * analytics logger and the signed-in customer holder, then requests the family members and hands
 * the result to a kind 0 LoginTimelineConsumer. Each rejection goes to the helper's onLoginError,
 * which ends the attempt.
 */
package app.callbacks;

import app.customer.SignedInCustomer;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.login.InvalidUserLoginStatusException;
import com.renletix.obnetec.exceptions.login.NoObnetecMembershipException;
import com.renletix.obnetec.network.AuthTokenException;

import app.analytics2.AnalyticsLogger;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;

public final class StrongLoginInfoConsumer implements Consumer {

    public final int kind;

    public final OtpLoginHelper helper;

    public StrongLoginInfoConsumer(OtpLoginHelper otpLoginHelper, int kind) {
        this.kind = kind;
        this.helper = otpLoginHelper;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                OtpLoginHelper otpLoginHelper = this.helper;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                // The incoming throwable is cast but not forwarded; callers see only the
                // AuthTokenException.
                otpLoginHelper.onLoginError(new AuthTokenException());
                return;
            }
            default: {
                OtpLoginHelper otpLoginHelper = this.helper;
                CustomerInfo customerInfo = (CustomerInfo) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                Intrinsics.checkNotNullExpressionValue(customerInfo, "ci");
                LoginAction loginAction = otpLoginHelper.loginAction;
                if (loginAction != null) {
                    LoginAction createStep = LoginActions.createStep("Validate User Info", loginAction);
                    // The nomination string must parse to exactly 0. For example, "0" passes,
                    // while "1" is rejected with NoObnetecMembershipException.
                    if (Integer.parseInt(customerInfo.getObnetecNomination()) != 0) {
                        otpLoginHelper.onLoginError(new NoObnetecMembershipException("Strong login is not permitted for users that have no membership"));
                        return;
                    } else if (customerInfo.getUserLoginStatus() == null || customerInfo.getUserLoginStatus().intValue() < 0 || customerInfo.getUserLoginStatus().intValue() > 2) {
                        otpLoginHelper.onLoginError(new InvalidUserLoginStatusException("Strong login is not permitted for usersLoginStatus < 0 or > 2 or null"));
                        return;
                    } else {
                        // The validation step is finished only after both checks pass.
                        createStep.finish();
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                        String idNumber = customerInfo.getIdNumber();
                        // Fails if the id number is null, before the analytics member id is
                        // overwritten.
                        Intrinsics.checkNotNullParameter(idNumber, "<set-?>");
                        AnalyticsLogger.memberId = idNumber;
                        SignedInCustomer.info = customerInfo;
                        LoginAction loginAction2 = otpLoginHelper.loginAction;
                        if (loginAction2 != null) {
                            // A kind 2 LoginActionRunnable finishes the Get Family Members step on
                            // success, error or disposal. A kind 2 LoginErrorConsumer forwards
                            // errors unchanged.
                            LoginAction createStep2 = LoginActions.createStep("Get Family Members", loginAction2);
                            Single familyMembers = otpLoginHelper.userRepository.fetchFamilyMembers(customerInfo.getIdCode(), customerInfo.getIdNumber(), true);
                            Single withFinally = new SingleDoFinally<>(familyMembers, new LoginActionRunnable(createStep2, 2));
                            LoginTimelineConsumer loginTimelineConsumer = new LoginTimelineConsumer(otpLoginHelper, customerInfo, 0);
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(loginTimelineConsumer, new LoginErrorConsumer(otpLoginHelper, 2));
                            withFinally.subscribe(observer);
                            // Registering the observer in the helper's composite lets the whole
                            // chain be cancelled together.
                            otpLoginHelper.disposables.add(observer);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                        throw null;
                    }
                } else {
                    // Reached when loginAction was never assigned; the same check guards the
                    // second lookup above.
                    Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                    throw null;
                }
            }
        }
    }
}
