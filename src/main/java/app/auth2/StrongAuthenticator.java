package app.auth2;

import app.connectivity.ConnectivityState;

import auth.StrongAuthApi;

import component.Component;

import di.injection.AppComponent;

public final class StrongAuthenticator {

  public final pf0.a_2<ConnectivityState> stateHolder = new pf0.a_2<>();
  public final xe0.a_2 helper;
  public final StrongAuthApi component;
  public static final int INITIAL_VALUE = 0;

  static {
    // Runs once when the class loads; the instance is not kept.
    new Companion();
  }

  public StrongAuthenticator(Component.Factory strongAuthenticationComponentFactory) {
    // The cast assumes the factory yields AppComponent.StrongAuthenticationComponentImpl; any
    // other type throws ClassCastException here.
    this.component = ((AppComponent.StrongAuthenticationComponentImpl)strongAuthenticationComponentFactory.create()).getStrongAuthApi();
    this.helper = new xe0.a_2();
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
