package app.rx;

import app.rx2.Observable;

import disposables.Disposable;

import ValueConsumer.Consumer;

public abstract class AbstractObservable<T> extends Observable<T> {
	/**
	 * The consumer is handed the Disposable for the new connection.
	 */
	public abstract void connect(Consumer<? super Disposable> connection);
}
