/*
 * Creates a new MembershipServiceImpl on each get call, wrapping whatever ApprovalApi the injected
 * provider supplies.
 */
package app.membership;

import approvals.ApprovalApi;

import javax.inject.Provider;

public final class MembershipServiceProvider implements Provider {

    public final Provider<ApprovalApi> provider;

    public MembershipServiceProvider(Provider<ApprovalApi> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new MembershipServiceImpl(provider.get());
    }

}
