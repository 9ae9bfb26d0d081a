package streams;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/** One-off events: a subscriber gets only the events sent after it subscribed. */
public final class EventStream<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void emit(T event) {
        subject.onNext(event);
    }

    public Disposable subscribe(Consumer<? super T> consumer) {
        return subject.subscribe(consumer);
    }
}
