package member.push.model;

/** The body of a push definitions update. */
public final class SubscriptionToken {
    public final ComposedModifier memberPushDefinitions;

    public SubscriptionToken(ComposedModifier memberPushDefinitions) {
        this.memberPushDefinitions = memberPushDefinitions;
    }
}
