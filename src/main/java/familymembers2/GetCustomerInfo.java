/*
 * Fetches one customer's record through the repository, passing false as the third argument.
 * GetAuthenticatedUserCustomerInfo.refreshCustomerInfo passes true instead and adds a success
 * callback. A null id number is rejected before the repository is called.
 */
package familymembers2;

import app.family.FamilyMembersRepository;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import io.reactivex.Single;

public final class GetCustomerInfo {
    public final FamilyMembersRepository userRepository;

    public GetCustomerInfo(FamilyMembersRepository userRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    public final Single<CustomerInfo> getCustomerInfo(int idCode, String idNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        return this.userRepository.fetchCustomerInfo(idCode, idNumber, false);
    }

    /** The use case called as a function, as its Kotlin callers do. */
    public final Single<CustomerInfo> invoke(int idCode, String idNumber) {
        // Gives the same result as getCustomerInfo, including its null check.
        return getCustomerInfo(idCode, idNumber);
    }
}
