package familymembers2;

import app.family.FamilyMembersRepository;

import com.renletix.obnetec.api.model.user.CustomerInfo;

public final class GetCustomerInfo {
    public final FamilyMembersRepository userRepository;

    public GetCustomerInfo(FamilyMembersRepository userRepository) {
        eg0.j_2.g(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    /**
     * Passes false as the repository's third argument, while GetAuthenticatedUserCustomerInfo
     * passes true for the same call.
     */
    public final ue0.q_2<CustomerInfo> getCustomerInfo(int idCode, String idNumber) {
        eg0.j_2.g(idNumber, "idNumber");
        return this.userRepository.fetchCustomerInfo(idCode, idNumber, false);
    }
}
