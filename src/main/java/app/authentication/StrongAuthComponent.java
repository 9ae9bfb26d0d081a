/*
 * Holds the factory for the strong-authentication component, plus the API service and cookie
 * interceptor that StrongLoginTask creates from it. Both of those fields stay null until a login
 * task runs, and that task reads them back through this same instance.
 */
package app.authentication;

import auth.StrongAuthApi;

import component.Component;

import cookies.CookieInterceptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StrongAuthComponent {

    public static final int DEFAULT_VALUE = 0;
    public CookieInterceptor cookiesInterceptor;
    public final Component.Factory componentFactory;
    public StrongAuthApi service;

    static {
        new Companion(null);
    }

    public StrongAuthComponent(Component.Factory strongAuthenticationComponentFactory) {
        // A null factory is rejected here, at construction, rather than when a login task first
        // calls create.
        Intrinsics.checkNotNullParameter(strongAuthenticationComponentFactory, "strongAuthenticationComponentFactory");
        this.componentFactory = strongAuthenticationComponentFactory;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
