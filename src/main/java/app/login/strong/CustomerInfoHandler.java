/*
 * Validates the customer record fetched during strong login and, when it passes, starts the
 * family-members fetch; kind 0 instead forwards any error to the presenter. The checks run in a
 * fixed order (age, membership nomination, login status), and the first failure ends the chain
 * through presenter.handleError without starting a later step. On success it publishes the
 * customer to the static AnalyticsLogger.memberId and SignedInCustomer.info, then hands the next
 * result to TimelineHandler kind 0. Step tracking goes through the presenter's shared loginAction,
 * and the new subscription joins the presenter's compositeDisposable.
 */
package app.login.strong;

import app.customer.SignedInCustomer;

import app.analytics2.AnalyticsLogger;
import app.callbacks.LoginActionRunnable;
import app.member4.Remark;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.login.InvalidUserLoginStatusException;
import com.renletix.obnetec.exceptions.login.NoObnetecMembershipException;
import com.renletix.obnetec.exceptions.login.UnderageUserException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoFinally;

public final class CustomerInfoHandler implements Consumer {
    /**
     * Selects the behaviour in accept: 0 treats the value as a Throwable, any other value treats
     * it as a CustomerInfo; StrongLoginPresenter.loadUserInfo uses 1.
     */
    public final int kind;

    public final StrongLoginPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                presenter.handleError(error);
                return;
            default:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                CustomerInfo customerInfo = (CustomerInfo) obj;
                Intrinsics.checkNotNullExpressionValue(customerInfo, "ci");
                LoginAction loginAction = presenter.loginAction;
                if (loginAction != null) {
                    // The "Validate User Info" step is completed only when every check passes; a
                    // rejected record leaves it open and the whole action is failed by
                    // handleError.
                    LoginAction startStep = LoginActions.startStep("Validate User Info", loginAction);
                    // Age is held as a string and parsed on each use. Example: age "13" with
                    // idCode 9 reaches the remark scan, while age "11", or any idCode other than
                    // 9, is rejected at once.
                    if (Integer.parseInt(customerInfo.getAge()) < 16) {
                        int idCode = customerInfo.getIdCode();
                        int age = Integer.parseInt(customerInfo.getAge());
                        Iterable remarks = customerInfo.getRemarks();
                        boolean exempt = false;
                        // users with id code 9 aged 12 or more are allowed when they carry remark 3009
                        boolean mayBeExempt = idCode == 9 && age >= 12;
                        if (mayBeExempt) {
                            // Stops at the first remark whose code is 3009; an empty remarks list
                            // leaves exempt false.
                            Iterator iterator = remarks.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (((Remark) next).remarkCode == 3009) {
                                    exempt = true;
                                    break;
                                }
                            }
                        }
                        if (!exempt) {
                            presenter.handleError(new UnderageUserException("Strong login is not permitted for users under 16"));
                            return;
                        }
                    }
                    // Any nomination value other than 0 is rejected, so "0" passes and "1" fails.
                    if (Integer.parseInt(customerInfo.getObnetecNomination()) != 0) {
                        presenter.handleError(new NoObnetecMembershipException("Strong login is not permitted for users that have no membership"));
                        return;
                    } else if (customerInfo.getUserLoginStatus() == null || customerInfo.getUserLoginStatus().intValue() < 0 || customerInfo.getUserLoginStatus().intValue() > 2) {
                        presenter.handleError(new InvalidUserLoginStatusException("Strong login is not permitted for usersLoginStatus < 0 or > 2 or null"));
                        return;
                    } else {
                        startStep.complete();
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                        String idNumber = customerInfo.getIdNumber();
                        Intrinsics.checkNotNullParameter(idNumber, "<set-?>");
                        AnalyticsLogger.memberId = idNumber;
                        SignedInCustomer.info = customerInfo;
                        LoginAction loginAction2 = presenter.loginAction;
                        if (loginAction2 != null) {
                            LoginAction startStep2 = LoginActions.startStep("Get Family Members", loginAction2);
                            CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                            // SingleDoFinally runs LoginActionRunnable kind 7 with the step after
                            // the fetch succeeds, fails or is disposed.
                            Single familyMembers = new SingleDoFinally<>(presenter.userRepository.fetchFamilyMembers(customerInfo.getIdCode(), customerInfo.getIdNumber(), true), new LoginActionRunnable(startStep2, 7));
                            TimelineHandler timelineHandler = new TimelineHandler(presenter, customerInfo, 0);
                            ErrorHandler errorHandler = new ErrorHandler(presenter, 3);
                            // The family list goes to TimelineHandler kind 0, which ignores its
                            // contents and fetches the encryption key; errors reach ErrorHandler
                            // kind 3, which forwards them unchanged.
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(timelineHandler, errorHandler);
                            familyMembers.subscribe(observer);
                            compositeDisposable.add(observer);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                    throw null;
                }
        }
    }

    public CustomerInfoHandler(StrongLoginPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
