package timeout;

/**
 * A timeout policy that runs the given action on each timer tick (ActionConsumer kind 5 receives the
 * ticks and ignores their values).
 */
public final class TimeoutPolicyImpl implements TimeoutPolicy {
    public final Runnable action;

    public TimeoutPolicyImpl(Runnable action) {
        this.action = action;
    }

    @Override
    public void onTimeout() {
        action.run();
    }
}
