/*
 * Provider that builds a new MessageOrchestrator on each get, taking the two banner managers and
 * the messages helper from their providers at that moment. Each orchestrator creates its own queue
 * and subject, so banners added to one never reach another's subscribers. State is shared only
 * through the objects the providers return.
 */
package app.messages;

import app.banners.FeaturedBubbleReplacedBannerManager;
import app.banners.FeaturedUnreadMessagesBannerManager;
import javax.inject.Provider;

public final class MessageOrchestratorFactory implements Provider {
    public final Provider<FeaturedBubbleReplacedBannerManager> featuredBubbleReplacedBannerManagerProvider;
    public final Provider<FeaturedUnreadMessagesBannerManager> featuredUnreadMessagesBannerManagerProvider;
    public final Provider<ImportantMessagesHelper> messagesHelperProvider;

    public MessageOrchestratorFactory(final Provider<FeaturedBubbleReplacedBannerManager> featuredBubbleReplacedBannerManagerProvider, final Provider<FeaturedUnreadMessagesBannerManager> featuredUnreadMessagesBannerManagerProvider, final Provider<ImportantMessagesHelper> messagesHelperProvider) {
        this.featuredBubbleReplacedBannerManagerProvider = featuredBubbleReplacedBannerManagerProvider;
        this.featuredUnreadMessagesBannerManagerProvider = featuredUnreadMessagesBannerManagerProvider;
        this.messagesHelperProvider = messagesHelperProvider;
    }

    @Override 
    public final Object get() {
        return new MessageOrchestrator(this.featuredBubbleReplacedBannerManagerProvider.get(), this.featuredUnreadMessagesBannerManagerProvider.get(), this.messagesHelperProvider.get());
    }
}
