package push;

import member.push.model.ApiClient;
import member.push.model.ApiClientGroup;
import member.push.model.ComposedModifier;
import member.push.model.DocumentUploadViewModel;
import member.push.model.SubscriptionToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import member.push.api.MemberPushApi;
import registration.status.RegistrationStatusMapper;

import kotlin.collections.CollectionsKt;

/**
 * Factory for creating push request
 */
public final class PushRequestFactory {

    /**
     * Push notification service.
     */
    public final MemberPushApi pushNotificationService;
    public final RegistrationStatusMapper memberStatusMapper;

    static {
        new Companion(null);
    }

    /**
     * Create new push request factory
     *
     * @param pushNotificationService push notification service
     * @param memberStatusMapper mapper for member's status
     */
    public PushRequestFactory(
            final MemberPushApi pushNotificationService,
            final RegistrationStatusMapper memberStatusMapper) {
        // Both dependencies are required. A null argument throws here, naming the parameter,
        // before any field is set.
        Intrinsics.checkNotNullParameter(pushNotificationService, "pushNotificationService");
        Intrinsics.checkNotNullParameter(memberStatusMapper, "memberStatusMapper");

        this.pushNotificationService = pushNotificationService;
        this.memberStatusMapper = memberStatusMapper;
    }

    /**
     * Build new subscription message
     *
     * @param pushToken push token
     * @param messageText message text
     * @param receiverIdCode receiver's id code
     * @return subscription message
     */
    public final SubscriptionToken buildMessage(final String pushToken, final String messageText, final String receiverIdCode) {
        // The message nests one token inside one client keyed by receiverIdCode, inside one group,
        // inside the modifier that carries messageText. Each list holds exactly one element, so
        // one call addresses one receiver.
        final DocumentUploadViewModel documentUpload = new DocumentUploadViewModel(pushToken, null, 2, null);
        // listOf returns a read-only list, so no further receivers can be added to it.
        final List<ApiClient> clients = CollectionsKt.listOf(new ApiClient(receiverIdCode, documentUpload));
        final List<ApiClientGroup> modifiers = CollectionsKt.listOf(new ApiClientGroup(null, clients, 1, null));
        final ComposedModifier modifier = new ComposedModifier(null, messageText, modifiers, 1, null);

        return new SubscriptionToken(modifier);
    }

    /**
     * Companion object for PushRequestFactory
     */
    public static final class Companion {
        /**
         * Holds no state, and the marker argument is ignored.
         */
        public Companion(final DefaultConstructorMarker marker) {}
    }
}
