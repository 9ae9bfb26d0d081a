package subscriptions;

/**
 * Made once each time SessionManager starts an idle timer; it carries no state.
 */
public final class NoOpSubscription {
}
