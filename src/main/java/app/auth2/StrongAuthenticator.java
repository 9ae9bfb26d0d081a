package app.auth2;

import app.callback2.MultiTypeCallback;
import app.callbacks2.CallbackDispatcher;
import app.connectivity.ConnectivityState;

import auth.StrongAuthApi;

import component.Component;

import di.injection.AppComponent;
import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public final class StrongAuthenticator {

  public final BehaviorSubject<ConnectivityState> stateHolder = BehaviorSubject.create();
  public final CompositeDisposable disposables;
  public final StrongAuthApi component;
  public static final int INITIAL_VALUE = 0;

  static {
    // Runs once when the class loads; the instance is not kept.
    new Companion();
  }

  public StrongAuthenticator(Component.Factory strongAuthenticationComponentFactory) {
    // The cast assumes the factory yields AppComponent.AuthenticationComponentImpl; any
    // other type throws ClassCastException here.
    this.component = ((AppComponent.AuthenticationComponentImpl)strongAuthenticationComponentFactory.create()).authApi();
    this.disposables = new CompositeDisposable();
  }

  /**
   * Completes once a request reaches the server (the app's lifecycle observer waits on it at start).
   */
  public final void awaitConnection(CompletableEmitter emitter) {
    new MultiTypeCallback(this, 0).subscribe(emitter);
  }

  /**
   * Publishes the network state to the screens that watch it, only when it changes.
   */
  public final void updateState(ConnectivityState state) {
    new CallbackDispatcher(this, 10).accept(state);
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
