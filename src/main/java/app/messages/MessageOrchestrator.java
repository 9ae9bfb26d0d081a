/*
 * Decides which banner to show next and emits it on messageFlow. addMessage queues an eligible
 * banner in a priority queue ordered by each BannerType's priority. It dispatches again only when
 * the head changes. dispatchNextMessage emits the head if it is still eligible, drops ineligible
 * heads, and emits Unit when none remain. isEligibleToShow holds the per-banner rules, reading
 * shared state in ImportantMessagesHelper and the banner managers.
 */
package app.messages;

import android.util.Log;
import app.customer.SignedInCustomer;

import app.banners.BannerType;
import app.banners.FeaturedBubbleReplacedBannerManager;
import app.banners.FeaturedUnreadMessagesBannerManager;
import app.callbacks2.VersionComparator;
import kotlin.collections.CollectionsKt;
import app.common.StringBuilders;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.data.configuration.model.Configuration;

import java.util.Comparator;
import java.util.Date;
import java.util.Objects;
import java.util.PriorityQueue;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.NoWhenBranchMatchedException;

public final class MessageOrchestrator
{
    public static final int DEFAULT_INDEX;
    public final FeaturedBubbleReplacedBannerManager featuredBubbleReplacedBannerManager;
    public final FeaturedUnreadMessagesBannerManager featuredUnreadMessagesBannerManager;
    public final Observable<Object> messageFlow;
    public final PublishSubject<Object> messageRelay;
    public final ImportantMessagesHelper messagesHelper;
    public final PriorityQueue<BannerType> pendingMessages;
    public final MessagePriorityComparator<BannerType> priorityComparator;
    
    static {
        DEFAULT_INDEX = 0;
        new Companion(null);
    }
    
    public MessageOrchestrator(final FeaturedBubbleReplacedBannerManager featuredBubbleReplacedBannerManager, final FeaturedUnreadMessagesBannerManager featuredUnreadMessagesBannerManager, final ImportantMessagesHelper messagesHelper) {
        Intrinsics.checkNotNullParameter(featuredBubbleReplacedBannerManager, "featuredBubbleReplacedBannerManager");
        Intrinsics.checkNotNullParameter(featuredUnreadMessagesBannerManager, "featuredUnreadMessagesBannerManager");
        Intrinsics.checkNotNullParameter(messagesHelper, "messagesHelper");
        this.featuredBubbleReplacedBannerManager = featuredBubbleReplacedBannerManager;
        this.featuredUnreadMessagesBannerManager = featuredUnreadMessagesBannerManager;
        this.messagesHelper = messagesHelper;
        final MessagePriorityComparator<BannerType> priorityComparator = new MessagePriorityComparator<BannerType>();
        this.priorityComparator = priorityComparator;
        // Capacity 4 is only the starting size. Ordering comes from the comparator, so the lowest
        // priority value sits at the head.
        this.pendingMessages = new PriorityQueue<BannerType>(4, priorityComparator);
        // A PublishSubject keeps no past value, so a subscriber that joins later sees only
        // emissions made after it subscribed.
        final PublishSubject<Object> messageRelay = PublishSubject.create();
        this.messageRelay = messageRelay;
        // Readers get a banner to show or Unit (nothing to show), on the main thread.
        this.messageFlow = messageRelay.filter(message -> message instanceof BannerType || message == Unit.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Ineligible banners are ignored entirely, and a banner already queued is not added twice. The
     * head is compared by identity before and after, so dispatch runs only when the queue was
     * empty or the new banner outranks the head. Example: the head has priority 2. Adding priority
     * 1 replaces the head and dispatches; adding priority 3 queues silently and leaves the shown
     * banner alone.
     */
    public final void addMessage(final BannerType cropHost) {
        final StringBuilder builder = StringBuilders.of("Add message of type: ");
        builder.append(cropHost.name());
        Timber.tag("MessageOrchestrator").log(Log.DEBUG, builder.toString());
        if (this.isEligibleToShow(cropHost)) {
            final BannerType previousHead = this.pendingMessages.peek();
            if (!this.pendingMessages.contains(cropHost)) {
                this.pendingMessages.add(cropHost);
            }
            if (previousHead != this.pendingMessages.peek()) {
                this.dispatchNextMessage();
            }
        }
    }
    
    public final boolean isEligibleToShow(final BannerType cropHost) {
        // The branch is chosen by each constant's position in BannerType, so reordering BannerType's
        // constants changes which rule applies.
        final int ordinal = cropHost.ordinal();
        // Ordinal 0 skips every branch and reaches the false return at the end.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Only the helper's selected message is judged. With no selected id, or an id
                // missing from the map, this banner is refused.
                final Configuration.ImportantMessage currentMessage = this.messagesHelper.getCurrentMessage();
                if (currentMessage == null) {
                    return false;
                }
                // Only a comparator result of exactly 1 counts as eligible; any other result,
                // including 0, refuses the message.
                final boolean minVersionEligible = VersionComparator.compare(currentMessage.getMinVersionSupported()) == 1;
                final boolean shownOnce = this.messagesHelper.shownOnceIds.contains(currentMessage.getId());
                final boolean shownInSession = this.messagesHelper.shownInSessionIds.contains(currentMessage.getId());
                // The message counts as shown today when the string stored under its id equals the
                // current date formatted as yyyyMMdd.
                final boolean shownToday = Intrinsics.areEqual(AppUtils.getStoredString(currentMessage.getId()), FormatUtils.formatDateHebrew(new Date(), "yyyyMMdd"));
                final String displayFrequency = currentMessage.getDisplayFrequency();
                boolean frequencyAllows;
                // Each frequency consults only its own record: "once" uses shownOnceIds,
                // "once_a_day" uses the stored date, and "session" uses shownInSessionIds. Any
                // other string, compared case-sensitively, refuses the message.
                switch (displayFrequency) {
                    case "once": {
                        frequencyAllows = !shownOnce;
                        break;
                    }
                    case "once_a_day": {
                        frequencyAllows = !shownToday;
                        break;
                    }
                    case "session": {
                        frequencyAllows = !shownInSession;
                        break;
                    }
                    default: {
                        frequencyAllows = false;
                        break;
                    }
                }
                final StringBuilder builder = StringBuilders.of("========== Important Message conditions matcher verdict ============");
                builder.append("\n");
                builder.append("Minimum version eligible -> " + minVersionEligible);
                builder.append("\n");
                builder.append("Has been displayed once -> " + shownOnce);
                builder.append("\n");
                builder.append("Has been displayed today -> " + shownToday);
                builder.append("\n");
                builder.append("Has been displayed in current session -> " + shownInSession);
                builder.append("\n");
                builder.append("Display frequency -> " + currentMessage.getDisplayFrequency());
                builder.append("\n");
                builder.append("Verdict -> Will display important message? -> " + (minVersionEligible && frequencyAllows));
                builder.append("\n");
                builder.append("====================================================================");
                Timber.tag("ImportantMessagesHelper").log(Log.INFO, builder.toString());
                Timber.tag("ImportantMessagesHelper").log(20, String.format("Important message should be displayed (match all conditions) -> %s", new Object[] { String.valueOf(minVersionEligible && frequencyAllows) }));
                // Both the version test and the frequency test must pass; the log above only
                // reports them.
                return minVersionEligible && frequencyAllows;
            }
            else if (ordinal == 2) {
                // Ordinal 2 is always eligible, with no further checks.
                return true;
            }
            else {
                // Any ordinal past 3 throws here, so a BannerType constant added without its own
                // branch makes this method throw for it.
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                final FeaturedUnreadMessagesBannerManager manager = this.featuredUnreadMessagesBannerManager;
                boolean userEligible;
                // Before the initial banner is shown, every user qualifies. Afterwards the
                // signed-in customer's id number must not be in excludedMembers, and with no
                // signed-in customer the user does not qualify.
                if (manager.initialBannerShown) {
                    Objects.requireNonNull(manager.getAuthenticatedUser);
                    final CustomerInfo info = SignedInCustomer.info;
                    userEligible = !(info != null ? manager.excludedMembers.contains(info.getIdNumber()) : true);
                }
                else {
                    userEligible = true;
                }
                // These locals feed the log only; the return below re-reads the counter and the
                // static bubble flag itself.
                final int unreadCount = manager.unreadRequestsCounter.count;
                Objects.requireNonNull(manager.appSession);
                final String sessionId = ObnetecApp.sessionId;
                Objects.requireNonNull(manager.appSession);
                Objects.requireNonNull(FeaturedBubbleReplacedBannerManager.Companion);
                final boolean bubbleBannerShown = FeaturedBubbleReplacedBannerManager.isBubbleBannerShown;
                // Limit -1 lists every excluded member, comma-separated inside brackets, with no
                // truncation.
                final String excludedMembers = CollectionsKt.joinToString(manager.excludedMembers, ", ", "[", "]", -1, "...", null);
                final boolean verdict = !bubbleBannerShown && unreadCount > 0 && userEligible;
                final StringBuilder builder = new StringBuilder("\n\n").append("=================== Feature Banner Verdict ===================").append("\n")
                        .append("Current app session id: " + sessionId).append("\n").append("Excluded members: " + excludedMembers)
                        .append("\n").append("Eligibility to show to user -> " + userEligible).append("\n")
                        .append("Already show initial banner? -> " + manager.initialBannerShown).append("\n")
                        .append("Is replacement bubble banner currently shown? -> " + bubbleBannerShown).append("\n")
                        .append("How many unread requests? -> " + unreadCount).append("\n")
                        .append("Verdict: Will show unread request banner? -> " + verdict).append("\n")
                        .append("===============================================").append("\n\n");
                Timber.tag("FeaturedUnreadMessagesBannerManager").log(Log.DEBUG, builder.toString());
                Timber.tag("FeaturedUnreadMessagesBannerManager").log(20, String.format("Unread doctor requests banner verdict: Should be displayed? -> %s", new Object[] { verdict }));
                Objects.requireNonNull(manager.appSession);
                // Same rule as verdict: the banner shows only when no bubble banner is shown, at
                // least one unread request exists, and the user qualifies. Example: 3 unread, no
                // bubble and a qualifying user give true, while 0 unread gives false.
                return !(FeaturedBubbleReplacedBannerManager.isBubbleBannerShown || manager.unreadRequestsCounter.count <= 0 || !userEligible);
            }
        }
        // The call only asserts that the bubble manager is present; ordinal 0 is always refused.
        Objects.requireNonNull(this.featuredBubbleReplacedBannerManager);
        return false;
    }
    
    // Emits the head of the queue if it may be shown, drops it and retries otherwise; emits Unit when the queue is empty.
    public final void dispatchNextMessage() {
        // Peeks rather than polls, so an eligible head stays queued after being emitted.
        // Eligibility is checked again here because the shown-id sets, the counters or the flags
        // may have changed since addMessage.
        final BannerType next = this.pendingMessages.peek();
        if (next != null) {
            if (this.isEligibleToShow(next)) {
                this.messageRelay.onNext(next);
            }
            else if (this.pendingMessages.poll() != null) {
                this.dispatchNextMessage();
            }
            return;
        }
        this.messageRelay.onNext(Unit.INSTANCE);
    }
    
    /**
     * Compares the priority fields in ascending order, so the smaller value wins the queue head.
     * Equal priorities compare as 0, and the queue fixes no order between them.
     */
    public static final class MessagePriorityComparator<T> implements Comparator
    {
        @Override
        public final int compare(final Object first, final Object second) {
            return ComparisonsKt.compareValues(((BannerType)first).priority, ((BannerType)second).priority);
        }
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
}
