package app.juniper;

public final class UserInteractionDispatcher {
    /**
     * SessionManager.subscribe reads interactions from this subject.
     */
    public final pf0.c_2<rf0.o_2> interactionSubject = new pf0.c_2<>();
}
