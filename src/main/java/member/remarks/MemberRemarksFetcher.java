/*
 * Loads a member's remarks and reduces them to one GetMemberRemarksData for a callback.
 * fetchRemarks requests customer details only for id type 9, on the io scheduler with results
 * delivered on the Android main thread, and registers the subscription with the caller's
 * CompositeDisposable. deliverRemarks turns a MemberRemarks, or its absence, into the result: the
 * end date of the first remark whose code is in remarkCodes, the return code, and whether such a
 * remark was found.
 */
package member.remarks;

import app.callbacks.SwitchCallback;

import app.common.StringBuilders;

import app.family.FamilyMembersRepository;

import app.member4.MemberRemarks;
import app.member4.Remark;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import servertime.ServerTimeHolder;

public final class MemberRemarksFetcher {
    /**
     * The nine remark codes that count as a match in deliverRemarks.
     */
    public static final List<Integer> remarkCodes;
    public final ServerTimeHolder serverTimeHolder;
    public final FamilyMembersRepository userRepository;

    /**
     * Immutable result value; equals and hashCode use all three fields.
     */
    public static final class GetMemberRemarksData {
        public final Date endInsuranceDate;
        public final int returnCode;
        public final boolean inRemarkCodeList;

        public GetMemberRemarksData(Date endInsuranceDate, int returnCode, boolean inRemarkCodeList) {
            this.endInsuranceDate = endInsuranceDate;
            this.returnCode = returnCode;
            this.inRemarkCodeList = inRemarkCodeList;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetMemberRemarksData)) {
                return false;
            }
            GetMemberRemarksData getMemberRemarksData = (GetMemberRemarksData) obj;
            return Intrinsics.areEqual(this.endInsuranceDate, getMemberRemarksData.endInsuranceDate) && this.returnCode == getMemberRemarksData.returnCode && this.inRemarkCodeList == getMemberRemarksData.inRemarkCodeList;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            Date date = this.endInsuranceDate;
            // Example: a null date, return code 5 and a found remark give (0 * 31 + 5) * 31 + 1 =
            // 156.
            int hash = (((date == null ? 0 : date.hashCode()) * 31) + this.returnCode) * 31;
            boolean inList = this.inRemarkCodeList;
            int flag = inList ? 1 : 0;
            if (flag != 0) {
                flag = 1;
            }
            return hash + flag;
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder builder = StringBuilders.of("GetMemberRemarksData(endInsuranceDate=");
            builder.append(this.endInsuranceDate);
            builder.append(", returnCode=");
            builder.append(this.returnCode);
            builder.append(", isRemarkCodeInRemarkCodeList=");
            return builder.append(this.inRemarkCodeList).append(')').toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public interface RemarksCallback {
        void onResult(GetMemberRemarksData getMemberRemarksData);
    }

    static {
        new Companion(null);
        remarkCodes = CollectionsKt.listOf(new Integer[]{3008, 3009, 3010, 3011, 3012, 3013, 3018, 3019, 3020});
    }

    public MemberRemarksFetcher(ServerTimeHolder serverTimeHolder, FamilyMembersRepository familyMembersRepository) {
        Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        this.serverTimeHolder = serverTimeHolder;
        this.userRepository = familyMembersRepository;
    }

    /**
     * The first matching remark in list order wins and later remarks are not examined. With no
     * match the date is null and the flag false; a null MemberRemarks gives return code -1.
     */
    public final void deliverRemarks(MemberRemarks memberRemarks, RemarksCallback remarksCallback) {
        GetMemberRemarksData getMemberRemarksData;
        if (memberRemarks != null) {
            Iterator<Remark> it = memberRemarks.remarks.iterator();
            while (true) {
                if (it.hasNext()) {
                    Remark next = it.next();
                    // The code is boxed so contains compares it by value against the Integer list.
                    if (remarkCodes.contains(Integer.valueOf(next.remarkCode))) {
                        getMemberRemarksData = new GetMemberRemarksData(next.remarkEndDate, memberRemarks.returnCode, true);
                        break;
                    }
                } else {
                    getMemberRemarksData = new GetMemberRemarksData(null, memberRemarks.returnCode, false);
                    break;
                }
            }
        } else {
            getMemberRemarksData = new GetMemberRemarksData(null, -1, false);
        }
        remarksCallback.onResult(getMemberRemarksData);
    }

    public final void fetchRemarks(CompositeDisposable compositeDisposable, int idType, String memberId, RemarksCallback remarksCallback) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        // Remarks are only requested for id type 9; other types get an empty result
        if (idType != 9) {
            deliverRemarks(null, remarksCallback);
            return;
        }
        // onErrorReturnItem turns a failed request into a successful MemberRemarks with return
        // code -9999 and an empty remark list, so the success consumer still runs and no remark
        // code can match.
        Single single = this.userRepository.fetchCustomerDetails(idType, memberId, "", "").onErrorReturnItem(new MemberRemarks(idType, memberId, -9999, new ArrayList<>(0))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Functions.ERROR_CONSUMER only receives errors that get past onErrorReturnItem.
        ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(new SwitchCallback(this, remarksCallback, 10), Functions.ERROR_CONSUMER);
        single.subscribe(actionObserver);
        // Adding the observer lets the caller cancel the pending request by disposing or clearing
        // the CompositeDisposable.
        compositeDisposable.add(actionObserver);
    }
}
