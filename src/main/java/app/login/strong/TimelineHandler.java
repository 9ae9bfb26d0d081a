package app.login.strong;

import app.callbacks.LoginActionRunnable;
import app.couchbase3.EncryptionKey2;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import cf0.i_2;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import eg0.j_2;

import app.rx2.q_2;

/**
 * Kind 0 receives the family members result without reading it and starts the encryption key
 * fetch. Every other kind receives the key, calls startAddresses and loadTimeline, then reports
 * success.
 */
public final class TimelineHandler implements ye0.e_2 {
    public final int kind;

    public final StrongLoginPresenter presenter;
    public final CustomerInfo customerInfo;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                j_2.g(presenter, "this$0");
                j_2.g(customerInfo, "$customerInfo");
                LoginAction loginAction = presenter.loginAction;
                if (loginAction != null) {
                    LoginAction startStep = LoginActions.startStep("Get Timeline Encryption Key", loginAction);
                    xe0.a_2 compositeDisposable = presenter.compositeDisposable;
                    q_2 encryptionKey = presenter.couchbaseRemoteDataSource.fetchEncryptionKey(customerInfo.getIdCode(), customerInfo.getIdNumber());
                    q_2 trackedKey = new hf0.e_2<>(encryptionKey, new LoginActionRunnable(startStep, 8));
                    TimelineHandler timelineHandler = new TimelineHandler(presenter, customerInfo, 1);
                    ErrorHandler errorHandler = new ErrorHandler(presenter, 4);
                    i_2 observer = new i_2<>(timelineHandler, errorHandler);
                    trackedKey.e(observer);
                    compositeDisposable.b(observer);
                    return;
                }
                j_2.o("loginAction");
                throw null;
            default:
                EncryptionKey2 encryptionKey2 = (EncryptionKey2) obj;
                j_2.g(presenter, "this$0");
                j_2.g(customerInfo, "$customerInfo");
                // Any exception from startAddresses or loadTimeline goes to handleError.
                // handleLoginSuccess runs only after both return normally.
                try {
                    presenter.couchbaseManager.startAddresses(presenter.authTokenManager);
                    // The key comes from the fetch started in kind 0, for the same idCode and
                    // idNumber.
                    presenter.timelineRepository.data.loadTimeline(customerInfo.getIdCode(), customerInfo.getIdNumber(), presenter.authTokenManager, encryptionKey2.key);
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
