package events;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A stream of events that keeps the last one: a subscriber gets the latest event first, then
 * every event published after it subscribed.
 */
public final class EventStream<T> extends Observable<T> {
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public final void publish(T event) {
        subject.onNext(event);
    }

    /** The last event published, or null before the first. */
    public final T getValue() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
