package app.auth2;

import app.connectivity.ConnectivityState;

import auth.StrongAuthApi;

import component.Component;

import di.injection.AppComponent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public final class StrongAuthenticator {

  public final BehaviorSubject<ConnectivityState> stateHolder = BehaviorSubject.create();
  public final CompositeDisposable helper;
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
    this.helper = new CompositeDisposable();
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
