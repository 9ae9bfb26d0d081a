/*
 * Serves family-member and customer-info data as RxJava Singles, combining remote calls through
 * the customer profile source with two in-memory stores: the familyMembers list and
 * customerInfoCache, keyed by id number. The fetch methods call the remote service on the io
 * scheduler, map results on the computation scheduler, and attach success callbacks built with
 * this repository. The lookup methods read the stores, preferring cached customer info when its id
 * code matches and otherwise searching the family list. With both stores empty, lookups fail with
 * NullPointerException errors instead of calling the network.
 */
package app.family;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.CallbackDispatcher2;

import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.observable.ObservableFlattenIterable;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.Single;

import customerinfo.BasicCustomerInfoMapper;
import customerinfo.FamilyMemberMapper;
import app.profile.CustomerProfile;
import app.member4.FamilyMemberInfo;
import app.member4.MemberRemarks;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;
import app.customer.SignedInCustomer;

public final class FamilyMembersRepository {

    public final BasicCustomerInfoMapper customerInfoMapper;

    /**
     * Customer info per id number. The lookup methods read it, and fetchCustomerInfo drops an
     * entry before refetching it.
     */
    public final HashMap<String, CustomerInfo> customerInfoCache = new HashMap<>();

    public final FamilyMemberMapper familyMemberMapper;
    /**
     * Family list; null means not loaded. fetchFamilyMembers then fetches it, and the lookup
     * methods fall back to the cache or fail.
     */
    public List<FamilyMemberInfo> familyMembers;

    public final CustomerProfile remoteDataSource;

    public FamilyMembersRepository(CustomerProfile remoteDataSource, FamilyMemberMapper familyMemberInfoToBasicCustomerInfoMapper, BasicCustomerInfoMapper customerInfoToBasicCustomerInfoMapper) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(familyMemberInfoToBasicCustomerInfoMapper, "familyMemberInfoToBasicCustomerInfoMapper");
        Intrinsics.checkNotNullParameter(customerInfoToBasicCustomerInfoMapper, "customerInfoToBasicCustomerInfoMapper");
        this.remoteDataSource = remoteDataSource;
        this.familyMemberMapper = familyMemberInfoToBasicCustomerInfoMapper;
        this.customerInfoMapper = customerInfoToBasicCustomerInfoMapper;
    }

    /**
     * When the family list is loaded, it is mapped member by member and idNumber plays no part.
     * Otherwise the cached info for idNumber becomes a one-item list, and with neither available
     * the Single fails.
     */
    public final Single getFamilyMember(String idNumber) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        List<FamilyMemberInfo> familyMembers = this.familyMembers;
        if (familyMembers != null) {
            Observable o = Observable.just(familyMembers);
            Function flatten = Functions.identity();
            return new ObservableFlattenIterable<>(o, flatten).map(this.familyMemberMapper).toList();
        }
        CustomerInfo customerInfo = this.customerInfoCache.get(idNumber);
        return customerInfo != null ? Observable.just(customerInfo).map(this.customerInfoMapper).toList() : Single.error(new NullPointerException("There are no available family members at all for the given customer"));
    }

    /** The family members of the given member. */
    public final Single<List<BasicCustomerInfo>> getFamilyMembers(int idCode, String idNumber) {
        return getBasicCustomerInfoList(idCode, idNumber);
    }

    /**
     * Flattens and recollects the lists, so it emits the same content as getFamilyMember for the
     * id number, including its error.
     */
    public final Single<List<BasicCustomerInfo>> getBasicCustomerInfoList(int idCode, String idNumber) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Observable x = getFamilyMember(idNumber).toObservable();
        Function flatten = Functions.identity();
        Objects.requireNonNull(x);
        Observable mappedList = new ObservableFlattenIterable<>(x, flatten).toList().toObservable().map(Functions.identity());
        Function listFunction = Functions.identity();
        return new ObservableFlattenIterable<>(mappedList, listFunction).toList();
    }

    public final Single<BasicCustomerInfo> getBasicCustomerInfo(int idCode, String idNumber) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        CustomerInfo customerInfo = this.customerInfoCache.get(idNumber);
        // A cached entry is only used when its id code also matches. The same id number with
        // another code falls through to the family list.
        if (customerInfo != null && customerInfo.getIdCode() == idCode) {
            return Single.just(customerInfo).map(this.customerInfoMapper);
        }
        List<FamilyMemberInfo> list = this.familyMembers;
        if (list == null) {
            return Single.error(new NullPointerException("Couldn't find basic customer info for: ID-Number = '" + idNumber + "', ID-Code = '" + idCode + "'"));
        }
        Observable o = Observable.just(list);
        Function flatten = Functions.identity();
        // Keeps members whose id and code both match, then maps them to basic info.
        Observable matchingMembers = new ObservableFlattenIterable<>(o, flatten).filter(new CallbackDispatcher(idNumber, idCode)).map(this.familyMemberMapper);
        // Requires exactly one match. None or several become an error, which the resume function
        // built from the id number and code then handles.
        ObservableSingleSingle singleMember = new ObservableSingleSingle<>(matchingMembers, null);
        CustomerInfoErrorMapper fallback = new CustomerInfoErrorMapper(idNumber, idCode);
        return new SingleResumeNext<>(singleMember, fallback);
    }

    /**
     * The signed-in member's family list; true reloads it from the server.
     */
    public final Single<List<FamilyMemberInfo>> getFamilyMembers(boolean forceRefreshFromNetwork) {
        // Uses the signed-in customer's id code and number held in SignedInCustomer.info.
        CustomerInfo user = SignedInCustomer.info;
        return fetchFamilyMembers(user.getIdCode(), user.getIdNumber(), forceRefreshFromNetwork);
    }

    public final Single<List<FamilyMemberInfo>> fetchFamilyMembers(int idCode, String idNumber, boolean forceRefreshFromNetwork) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        List<FamilyMemberInfo> list = this.familyMembers;
        // The list is set to null before the request, so until a new list is stored, other lookups
        // see no list.
        if (forceRefreshFromNetwork || list == null) {
            this.familyMembers = null;
            CustomerProfile customerProfile = this.remoteDataSource;
            Objects.requireNonNull(customerProfile);
            // The request runs on the io scheduler and the mapping on the computation scheduler;
            // the success callback receives this repository.
            return customerProfile.userService.getFamilyOffsprings(idCode, idNumber).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(customerProfile.familyMembersMapper).doOnSuccess(new CallbackDispatcher2(this, 7));
        }
        return Single.just(list);
    }

    public final Single<CustomerInfo> fetchCustomerInfo(int idCode, String idNumber, boolean forceRefreshFromNetwork) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        CustomerInfo customerInfo = this.customerInfoCache.get(idNumber);
        if (!forceRefreshFromNetwork && customerInfo != null) {
            return Single.just(customerInfo);
        }
        // Removing the entry first means a failed refresh leaves no old value behind for later
        // lookups.
        this.customerInfoCache.remove(idNumber);
        CustomerProfile customerProfile = this.remoteDataSource;
        Objects.requireNonNull(customerProfile);
        // The field names are joined with ", " and the spaces are then removed, giving
        // info,financial,contact,address,insurance,identity,remarks. A limit of -1 means no
        // truncation.
        Single mappedInfo = customerProfile.userService.getCustomerInfo(idCode, idNumber,
                kotlin.text.StringsKt.replace(CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOf(new String[]{"info", "financial", "contact", "address", "insurance",
                "identity", "remarks"}), ", ", "", "", -1, "...", null), " ", "", false), "\u05db", null, null).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation()).map(customerProfile.customerInfoMapper);
        // The success callback is built from this repository and the id number.
        CallbackConsumer cacheCallback = new CallbackConsumer(this, idNumber, 0);
        return new SingleDoOnSuccess<>(mappedInfo, cacheCallback);
    }

    /**
     * Nothing is cached here: each call goes to the remote member-remarks service and maps the
     * reply.
     */
    public final Single<MemberRemarks> fetchCustomerDetails(int idCode, String idNumber, String memberCode, String memberAccount) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        CustomerProfile customerProfile = this.remoteDataSource;
        Objects.requireNonNull(customerProfile);
        return customerProfile.userService.getMemberRemarks(idCode, idNumber, memberCode, memberAccount).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(customerProfile.memberRemarksMapper);
    }
}
