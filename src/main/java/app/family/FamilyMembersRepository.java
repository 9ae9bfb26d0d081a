package app.family;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import eg0.j_2;

import app.callbacks2.CallbackDispatcher2;

import gf0.i0_2;
import gf0.t_2;

import hf0.i_2;
import hf0.s_2;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import sf0.a0_2;

import app.rx2.k_2;
import app.rx2.q_2;

import customerinfo.BasicCustomerInfoMapper;
import customerinfo.FamilyMemberMapper;
import app.profile.CustomerProfile;
import app.member4.FamilyMemberInfo;
import app.member4.MemberRemarks;

import customerlists.CustomerListFunctions;
import familylists.FamilyListFunctions;
import memberlists.MemberListFunctions;

public final class FamilyMembersRepository {

    public final BasicCustomerInfoMapper customerInfoMapper;

    /**
     * Keyed by id number alone, so the id code is checked only where a caller compares it.
     */
    public final HashMap<String, CustomerInfo> customerInfoCache = new HashMap<>();

    public final FamilyMemberMapper familyMemberMapper;
    public List<FamilyMemberInfo> familyMembers;

    public final CustomerProfile remoteDataSource;

    public FamilyMembersRepository(CustomerProfile remoteDataSource, FamilyMemberMapper familyMemberInfoToBasicCustomerInfoMapper, BasicCustomerInfoMapper customerInfoToBasicCustomerInfoMapper) {
        j_2.g(remoteDataSource, "remoteDataSource");
        j_2.g(familyMemberInfoToBasicCustomerInfoMapper, "familyMemberInfoToBasicCustomerInfoMapper");
        j_2.g(customerInfoToBasicCustomerInfoMapper, "customerInfoToBasicCustomerInfoMapper");
        this.remoteDataSource = remoteDataSource;
        this.familyMemberMapper = familyMemberInfoToBasicCustomerInfoMapper;
        this.customerInfoMapper = customerInfoToBasicCustomerInfoMapper;
    }

    /**
     * When the member list is loaded, all members are flattened and mapped whatever idNumber is
     * given. Otherwise it falls back to the cache entry for idNumber, then to an error.
     */
    public final q_2 getFamilyMember(String idNumber) {
        j_2.g(idNumber, "idNumber");
        List<FamilyMemberInfo> list = this.familyMembers;
        if (list != null) {
            k_2 o = k_2.o(list);
            MemberListFunctions flatten = MemberListFunctions.FLATTEN;
            return new t_2<>(o, flatten).p(this.familyMemberMapper).z();
        }
        CustomerInfo customerInfo = this.customerInfoCache.get(idNumber);
        return customerInfo != null ? k_2.o(customerInfo).p(this.customerInfoMapper).z() : q_2.j(new NullPointerException("There are no available family members at all for the given customer"));
    }

    public final q_2<List<BasicCustomerInfo>> getBasicCustomerInfoList(int idCode, String idNumber) {
        j_2.g(idNumber, "idNumber");
        k_2 x = getFamilyMember(idNumber).x();
        CustomerListFunctions flatten = CustomerListFunctions.FLATTEN;
        Objects.requireNonNull(x);
        k_2 mappedList = new t_2<>(x, flatten).z().x().p(new af0.a_2.k_2<>());
        af0.a_2.i_2 listFunction = af0.a_2.a;
        return new t_2<>(mappedList, listFunction).z();
    }

    public final q_2<BasicCustomerInfo> getBasicCustomerInfo(int idCode, String idNumber) {
        j_2.g(idNumber, "idNumber");
        CustomerInfo customerInfo = this.customerInfoCache.get(idNumber);
        // A cache hit counts only if the id code also matches; otherwise the loaded family list is
        // searched.
        if (customerInfo != null && customerInfo.getIdCode() == idCode) {
            return q_2.o(customerInfo).p(this.customerInfoMapper);
        }
        List<FamilyMemberInfo> list = this.familyMembers;
        // With no cache match and no loaded list, the result is an error instead of an empty
        // value.
        if (list == null) {
            return q_2.j(new NullPointerException("Couldn't find basic customer info for: ID-Number = '" + idNumber + "', ID-Code = '" + idCode + "'"));
        }
        k_2 o = k_2.o(list);
        FamilyListFunctions flatten = FamilyListFunctions.FLATTEN;
        // Filters with the predicate form of CallbackDispatcher: target is the id number, index is
        // the id code.
        k_2 matchingMembers = new t_2<>(o, flatten).k(new CallbackDispatcher(idNumber, idCode)).p(this.familyMemberMapper);
        i0_2 singleMember = new i0_2<>(matchingMembers, null);
        BasicCustomerInfoFallback fallback = new BasicCustomerInfoFallback(idNumber, idCode);
        return new s_2<>(singleMember, fallback);
    }

    public final q_2<List<FamilyMemberInfo>> fetchFamilyMembers(int idCode, String idNumber, boolean forceRefreshFromNetwork) {
        j_2.g(idNumber, "idNumber");
        List<FamilyMemberInfo> list = this.familyMembers;
        if (forceRefreshFromNetwork || list == null) {
            // Clearing first makes the list-is-null paths in the getters apply until the field is
            // set again.
            this.familyMembers = null;
            CustomerProfile customerProfile = this.remoteDataSource;
            Objects.requireNonNull(customerProfile);
            return customerProfile.userService.getFamilyMembers(idCode, idNumber).w(of0.a_2.c).q(of0.a_2.b).p(customerProfile.familyMembersMapper).i(new CallbackDispatcher2(this, 7));
        }
        // Served from memory without a network call.
        return q_2.o(list);
    }

    public final q_2<CustomerInfo> fetchCustomerInfo(int idCode, String idNumber, boolean forceRefreshFromNetwork) {
        j_2.g(idNumber, "idNumber");
        CustomerInfo customerInfo = this.customerInfoCache.get(idNumber);
        // A cache hit returns immediately even if idCode differs from the cached entry.
        if (!forceRefreshFromNetwork && customerInfo != null) {
            return q_2.o(customerInfo);
        }
        // Dropped before refetching, so a failed request leaves no stale entry behind.
        this.customerInfoCache.remove(idNumber);
        CustomerProfile customerProfile = this.remoteDataSource;
        Objects.requireNonNull(customerProfile);
        q_2 mappedInfo = customerProfile.userService.getCustomerInfo(idCode, idNumber,
                ri0.t_2.l(a0_2.J(sf0.s_2.f(new String[]{"info", "financial", "contact", "address", "insurance",
                "identity", "remarks"}), null, null, null, null, 63), " ", ""), "\u05db", null, null).w(of0.a_2.c)
                .q(of0.a_2.b).p(customerProfile.customerInfoMapper);
        CustomerInfoCallbacks cacheCallback = new CustomerInfoCallbacks(this, idNumber, 0);
        return new i_2<>(mappedInfo, cacheCallback);
    }

    public final q_2<MemberRemarks> fetchCustomerDetails(int idCode, String idNumber, String memberCode, String memberAccount) {
        j_2.g(idNumber, "idNumber");
        CustomerProfile customerProfile = this.remoteDataSource;
        Objects.requireNonNull(customerProfile);
        // Never cached; every call goes to the remote source.
        return customerProfile.userService.getMemberRemarks(idCode, idNumber, memberCode, memberAccount).w(of0.a_2.c).q(of0.a_2.b).p(customerProfile.memberRemarksMapper);
    }
}
