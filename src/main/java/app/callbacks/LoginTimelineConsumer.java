/*
 * Success callback for the last two requests of the login chain. Kind 0 receives the family
 * members result, opens a timeline key trace step and requests the customer's encryption key,
 * subscribing a kind 1 instance of this class for the answer. Kind 1 uses that key to start the
 * database manager, open the timeline database and finish the login through the helper. Both kinds
 * need the helper's loginAction to be set, and they register each subscription in the helper's
 * disposables.
 */
package app.callbacks;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.List;

import app.couchbase3.EncryptionKey2;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;

public final class LoginTimelineConsumer implements Consumer {

    public final int kind;

    public final OtpLoginHelper helper;

    public final CustomerInfo customerInfo;

    public LoginTimelineConsumer(OtpLoginHelper otpLoginHelper, CustomerInfo customerInfo, int kind) {
        this.kind = kind;
        this.helper = otpLoginHelper;
        this.customerInfo = customerInfo;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                OtpLoginHelper otpLoginHelper = this.helper;
                CustomerInfo customerInfo = this.customerInfo;
                // The family members list only acts as the trigger here; its contents are not
                // read.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                Intrinsics.checkNotNullParameter(customerInfo, "$customerInfo");
                LoginAction loginAction = otpLoginHelper.loginAction;
                if (loginAction != null) {
                    LoginAction createStep = LoginActions.createStep("Get Timeline Encryption Key", loginAction);
                    Single encryptionKey = otpLoginHelper.couchbaseRemoteDataSource.fetchEncryptionKey(customerInfo.getIdCode(), customerInfo.getIdNumber());
                    // SingleDoFinally finishes the key step after the request succeeds, fails or
                    // is disposed, so the trace step is closed on every outcome.
                    Single withFinally = new SingleDoFinally<>(encryptionKey, new LoginActionRunnable(createStep, 3));
                    LoginTimelineConsumer loginTimelineConsumer = new LoginTimelineConsumer(otpLoginHelper, customerInfo, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(loginTimelineConsumer, new LoginErrorConsumer(otpLoginHelper, 3));
                    withFinally.subscribe(observer);
                    // Adding the observer to the helper's composite means that disposing the
                    // composite cancels the pending key request.
                    otpLoginHelper.disposables.add(observer);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                throw null;
            }
            default: {
                OtpLoginHelper otpLoginHelper = this.helper;
                CustomerInfo customerInfo = this.customerInfo;
                EncryptionKey2 encryptionKey = (EncryptionKey2) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                Intrinsics.checkNotNullParameter(customerInfo, "$customerInfo");
                // Database start-up, database initialisation and completion run in this order. Any
                // Exception from them goes to onLoginError, and the login is not completed.
                try {
                    otpLoginHelper.couchbaseManager.startAddresses(otpLoginHelper.authTokenManager);
                    otpLoginHelper.timelineRepository.data.initDatabase(customerInfo.getIdCode(), customerInfo.getIdNumber(), otpLoginHelper.authTokenManager, encryptionKey.key);
                    otpLoginHelper.completeLogin(customerInfo);
                    return;
                } catch (Exception e) {
                    otpLoginHelper.onLoginError(e);
                    return;
                }
            }
        }
    }
}
