package familymembers2;

import app.family.CallbackConsumer;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Objects;

public final class GetAuthenticatedUserCustomerInfo {
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final JuniperSessionStore sessionHolder;
    public final FamilyMembersRepository userRepository;

    public GetAuthenticatedUserCustomerInfo(FamilyMembersRepository userRepository, JuniperSessionStore juniperSessionHolder, GetAuthenticatedUser getAuthenticatedUser) {
        eg0.j_2.g(userRepository, "userRepository");
        eg0.j_2.g(juniperSessionHolder, "juniperSessionHolder");
        eg0.j_2.g(getAuthenticatedUser, "getAuthenticatedUser");
        this.userRepository = userRepository;
        this.sessionHolder = juniperSessionHolder;
        this.getAuthenticatedUser = getAuthenticatedUser;
    }

    /**
     * If no user is stored or either id is missing, nothing is fetched. The returned Throwable
     * names both values, e.g. "authenticatedUserIdCode = null , authenticatedUserId =123".
     */
    public final ue0.q_2<CustomerInfo> getAuthenticatedUserInfo() {
        // The authenticated user is kept in a static field
        Objects.requireNonNull(this.getAuthenticatedUser);
        CustomerInfo authenticatedUser = androidx.activity.q_2.E;
        String authenticatedUserIdNullable = authenticatedUser != null ? authenticatedUser.getIdNumber() : null;
        Objects.requireNonNull(this.getAuthenticatedUser);
        CustomerInfo authenticatedUserForIdCode = androidx.activity.q_2.E;
        // Kept as Integer rather than int, so a missing user reaches the null check below instead
        // of failing on unboxing.
        Integer authenticatedUserIDCodeNullable = authenticatedUserForIdCode != null ? authenticatedUserForIdCode.getIdCode() : null;
        if (authenticatedUserIDCodeNullable == null || authenticatedUserIdNullable == null) {
            ue0.q_2<CustomerInfo> error = ue0.q_2.j(new Throwable("authenticatedUserIdCode = " + authenticatedUserIDCodeNullable + " , authenticatedUserId =" + authenticatedUserIdNullable));
            return error;
        }
        return refreshCustomerInfo(authenticatedUserIDCodeNullable.intValue(), authenticatedUserIdNullable);
    }

    /**
     * The session check lives here rather than in getAuthenticatedUserInfo, so a missing stored
     * user is reported before session state is looked at. Only ACTIVE or FAKE sessions fetch, and
     * they pass true to the repository.
     */
    public final ue0.q_2<CustomerInfo> refreshCustomerInfo(int idCode, String memberId) {
        eg0.j_2.g(memberId, "memberId");
        JuniperSession.State state = this.sessionHolder.getSession().state;
        if (state == JuniperSession.State.ACTIVE || state == JuniperSession.State.FAKE) {
            ue0.q_2 map = this.userRepository.fetchCustomerInfo(idCode, memberId, true).i(new CallbackConsumer(this, memberId, 1));
            return map;
        }
        // Inactive sessions yield IllegalStateException here, while the family lookups use
        // NullPointerException. Callers matching on type must handle both.
        ue0.q_2<CustomerInfo> error = ue0.q_2.j(new IllegalStateException("Can't refresh authenticated user when session isn't active"));
        return error;
    }
}
