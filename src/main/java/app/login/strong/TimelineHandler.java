/*
 * Success consumer for the last two fetches of the strong login, with the step chosen by kind.
 * Kind 0 runs after the family members arrive, ignores that value and fetches the timeline
 * encryption key for the customer, passing the result to a new TimelineHandler of kind 1. Any
 * other kind takes the EncryptionKey2, starts Couchbase with the auth token manager, opens the
 * timeline database with the key and finishes through handleLoginSuccess.
 */
package app.login.strong;

import app.callbacks.LoginActionRunnable;
import app.couchbase3.EncryptionKey2;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoFinally;

public final class TimelineHandler implements Consumer {
    public final int kind;

    public final StrongLoginPresenter presenter;
    /**
     * The record validated by CustomerInfoHandler, carried from kind 0 to kind 1 so both use the
     * same idCode and idNumber.
     */
    public final CustomerInfo customerInfo;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(customerInfo, "$customerInfo");
                LoginAction loginAction = presenter.loginAction;
                if (loginAction != null) {
                    LoginAction startStep = LoginActions.startStep("Get Timeline Encryption Key", loginAction);
                    CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                    Single encryptionKey = presenter.couchbaseRemoteDataSource.fetchEncryptionKey(customerInfo.getIdCode(), customerInfo.getIdNumber());
                    Single trackedKey = new SingleDoFinally<>(encryptionKey, new LoginActionRunnable(startStep, 8));
                    TimelineHandler timelineHandler = new TimelineHandler(presenter, customerInfo, 1);
                    // ErrorHandler kind 4 forwards a failed key fetch to handleError unchanged.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(timelineHandler, new ErrorHandler(presenter, 4));
                    trackedKey.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                throw null;
            default:
                EncryptionKey2 encryptionKey2 = (EncryptionKey2) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(customerInfo, "$customerInfo");
                // Couchbase is started before the database is initialised, and handleLoginSuccess
                // runs only if both succeed; any exception thrown in this block, including from
                // handleLoginSuccess, goes to handleError.
                try {
                    presenter.couchbaseManager.startAddresses(presenter.authTokenManager);
                    presenter.timelineRepository.data.initDatabase(customerInfo.getIdCode(), customerInfo.getIdNumber(), presenter.authTokenManager, encryptionKey2.key);
                    presenter.handleLoginSuccess(customerInfo);
                    return;
                } catch (Exception e) {
                    presenter.handleError(e);
                    return;
                }
        }
    }

    public TimelineHandler(StrongLoginPresenter presenter, CustomerInfo customerInfo, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.customerInfo = customerInfo;
    }
}
