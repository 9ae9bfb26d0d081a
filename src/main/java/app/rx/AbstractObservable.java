/*
 * RxJava Observable base that requires subclasses to implement connect, which takes a consumer of
 * the connection's Disposable.
 */
package app.rx;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public abstract class AbstractObservable<T> extends Observable<T> {
	public abstract void connect(Consumer<? super Disposable> connection);
}
