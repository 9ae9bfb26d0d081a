package streams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that changes over time: it holds the latest value, and each new subscriber gets that
 * value first, then every later one.
 */
public final class StateStream<T> extends Observable<T> {
    private final BehaviorSubject<T> subject;

    public StateStream() {
        this.subject = BehaviorSubject.create();
    }

    private StateStream(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    /** A stream that starts out holding the given value. */
    public static <T> StateStream<T> withValue(T value) {
        return new StateStream<>(BehaviorSubject.createDefault(value));
    }

    public void emit(T value) {
        subject.onNext(value);
    }

    /** The latest value, or null before the first one. */
    public T getValue() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
