/*
 * Reloads the signed-in user's customer details. getAuthenticatedUserInfo takes the id code and id
 * number from the static SignedInCustomer.info and hands them to refreshCustomerInfo. While the
 * session is ACTIVE or FAKE, refreshCustomerInfo fetches the record through the repository and
 * runs a CallbackConsumer on success. Missing ids or an inactive session come back as error
 * Singles instead of thrown exceptions.
 */
package familymembers2;

import app.family.CallbackConsumer;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Objects;
import io.reactivex.Single;
import app.customer.SignedInCustomer;

public final class GetAuthenticatedUserCustomerInfo {
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final JuniperSessionStore sessionHolder;
    public final FamilyMembersRepository userRepository;

    public GetAuthenticatedUserCustomerInfo(FamilyMembersRepository userRepository, JuniperSessionStore juniperSessionHolder, GetAuthenticatedUser getAuthenticatedUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        this.userRepository = userRepository;
        this.sessionHolder = juniperSessionHolder;
        this.getAuthenticatedUser = getAuthenticatedUser;
    }

    public final Single<CustomerInfo> getAuthenticatedUserInfo() {
        // The authenticated user is kept in a static field
        Objects.requireNonNull(this.getAuthenticatedUser);
        CustomerInfo authenticatedUser = SignedInCustomer.info;
        String authenticatedUserIdNullable = authenticatedUser != null ? authenticatedUser.getIdNumber() : null;
        Objects.requireNonNull(this.getAuthenticatedUser);
        CustomerInfo authenticatedUserForIdCode = SignedInCustomer.info;
        Integer authenticatedUserIDCodeNullable = authenticatedUserForIdCode != null ? authenticatedUserForIdCode.getIdCode() : null;
        // Both ids are required. For example, a signed-in user with an id number but no id code
        // yields an error whose message shows the null code.
        if (authenticatedUserIDCodeNullable == null || authenticatedUserIdNullable == null) {
            return Single.error(new Throwable("authenticatedUserIdCode = " + authenticatedUserIDCodeNullable + " , authenticatedUserId =" + authenticatedUserIdNullable));
        }
        return refreshCustomerInfo(authenticatedUserIDCodeNullable.intValue(), authenticatedUserIdNullable);
    }

    public final Single<CustomerInfo> refreshCustomerInfo(int idCode, String memberId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId, "memberId");
        // The state is read once, at call time, not on subscription.
        JuniperSession.SessionState state = this.sessionHolder.getSession().state;
        if (state == JuniperSession.SessionState.ACTIVE || state == JuniperSession.SessionState.FAKE) {
            // The third argument is true here, while GetCustomerInfo passes false. The success
            // callback is built with this instance and the memberId.
            return this.userRepository.fetchCustomerInfo(idCode, memberId, true).doOnSuccess(new CallbackConsumer(this, memberId, 1));
        }
        return Single.error(new IllegalStateException("Can't refresh authenticated user when session isn't active"));
    }
}
