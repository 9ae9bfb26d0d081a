package app.membership;

import approvals.ApprovalApi;

import eg0.Intrinsics;

import app.rx2.a_2;
import app.rx2.q_2;

/**
 * Authorization calls pass code "14" and claim calls pass "10"; keep each pair aligned if either
 * changes.
 */
public final class MembershipServiceImpl implements MembershipService {

    public final ApprovalApi service;

    public MembershipServiceImpl(ApprovalApi approvalApi) {
        Intrinsics.g(approvalApi, "service");
        this.service = approvalApi;
    }

    @Override
    public final a_2 getAuthorizations(int i, String memberId) {
        Intrinsics.g(memberId, "memberId");
        return this.service.updateApproval(i, memberId, "14");
    }

    @Override
    public final a_2 getClaims(int i, String memberId) {
        Intrinsics.g(memberId, "memberId");
        return this.service.updateApproval(i, memberId, "10");
    }

    @Override
    public final q_2 getPendingClaims(int i, String memberId) {
        Intrinsics.g(memberId, "memberId");
        return this.service.fetchApprovals(i, memberId, "10");
    }

    @Override
    public final q_2 getPendingAuthorizations(int i, String memberId) {
        Intrinsics.g(memberId, "memberId");
        return this.service.fetchApprovals(i, memberId, "14");
    }

    @Override
    public final a_2 getClaimsSummary(int i, String memberId) {
        Intrinsics.g(memberId, "memberId");
        // Uses the same "10" code as the other claim methods.
        return this.service.deleteApproval(i, memberId, "10");
    }

}
