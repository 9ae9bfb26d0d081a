/*
 * Error callback for the login chain's network requests. It turns a failed request into a call to
 * the helper's onLoginError, which fails and closes the login trace, logs out and then notifies on
 * the main thread. The kind value chooses between passing on the received error and replacing it.
 */
package app.callbacks;

import com.renletix.obnetec.exceptions.login.InvalidCouchbaseTokensException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer {

    public final int kind;

    public final OtpLoginHelper helper;

    public LoginErrorConsumer(OtpLoginHelper otpLoginHelper, int kind) {
        this.kind = kind;
        this.helper = otpLoginHelper;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 casts the incoming throwable but does not pass it on; it reports a new
            // InvalidCouchbaseTokensException instead.
            case 0: {
                OtpLoginHelper otpLoginHelper = this.helper;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                otpLoginHelper.onLoginError(new InvalidCouchbaseTokensException());
                return;
            }
            // Kinds 1, 2 and 3 serve the user info, family members and encryption key requests and
            // forward the original throwable. A null one fails the not-null check before
            // onLoginError is reached.
            case 1: {
                OtpLoginHelper otpLoginHelper = this.helper;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "t");
                otpLoginHelper.onLoginError(error);
                return;
            }
            case 2: {
                OtpLoginHelper otpLoginHelper = this.helper;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "t");
                otpLoginHelper.onLoginError(error);
                return;
            }
            default: {
                OtpLoginHelper otpLoginHelper = this.helper;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(otpLoginHelper, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "t");
                otpLoginHelper.onLoginError(error);
                return;
            }
        }
    }
}
