package push;

import javax.inject.Provider;

import member.push.api.MemberPushApi;
import registration.status.RegistrationStatusMapper;

/**
 * Provider for push request factory
 */
public final class PushRequestFactoryProvider implements Provider<PushRequestFactory> {

    /**
     * Provider for the push notification service.
     */
    public final Provider<MemberPushApi> pushNotificationServiceProvider;

    /**
     * Provider for mapper for member's status
     */
    public final Provider<RegistrationStatusMapper> memberStatusMapperProvider;

    /**
     * Create new push request factory provider
     *
     * @param pushNotificationServiceProvider provider for the push notification service
     * @param memberStatusMapperProvider provider for mapper for member's status
     */
    public PushRequestFactoryProvider(
            final Provider<MemberPushApi> pushNotificationServiceProvider,
            final Provider<RegistrationStatusMapper> memberStatusMapperProvider) {
        // Providers are stored, not resolved. No instance is requested until get() runs.
        this.pushNotificationServiceProvider = pushNotificationServiceProvider;
        this.memberStatusMapperProvider = memberStatusMapperProvider;
    }

    @Override
    public final PushRequestFactory get() {
        // Each call builds a new factory and asks both providers again, so nothing is cached here.
        // A null from either provider fails in the factory's null checks.
        return new PushRequestFactory(pushNotificationServiceProvider.get(), memberStatusMapperProvider.get());
    }
}
