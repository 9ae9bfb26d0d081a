/*
 * Interaction stream with no replay: events sent while nobody is subscribed are lost.
 */
package app.juniper;

import io.reactivex.subjects.PublishSubject;

public final class UserInteractionDispatcher {
    public final PublishSubject<kotlin.Unit> interactionSubject = PublishSubject.create();
}
