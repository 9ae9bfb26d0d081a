/*
 * Implements MembershipService by passing every call to ApprovalApi with a fixed type code: "14"
 * for the authorization calls and "10" for the claim calls. Each method rejects a null member id
 * before delegating; the integer argument passes through unchanged.
 */
package app.membership;

import approvals.ApprovalApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class MembershipServiceImpl implements MembershipService {

    public final ApprovalApi service;

    public MembershipServiceImpl(ApprovalApi approvalApi) {
        Intrinsics.checkNotNullParameter(approvalApi, "service");
        this.service = approvalApi;
    }

    @Override
    public final Completable getAuthorizations(int i, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        // Goes through updateApproval, the same endpoint getClaims uses, but with code "14"
        // instead of "10".
        return this.service.updateApproval(i, memberId, "14");
    }

    @Override
    public final Completable getClaims(int i, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.service.updateApproval(i, memberId, "10");
    }

    @Override
    public final Single getPendingClaims(int i, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.service.fetchApprovals(i, memberId, "10");
    }

    @Override
    public final Single getPendingAuthorizations(int i, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        return this.service.fetchApprovals(i, memberId, "14");
    }

    @Override
    public final Completable getClaimsSummary(int i, String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        // Unlike the other methods, this one delegates to deleteApproval.
        return this.service.deleteApproval(i, memberId, "10");
    }

}
