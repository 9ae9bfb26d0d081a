package app.injection;

/**
 * The module of the network interceptors. Its provider bodies live in the generated factories
 * beside it (the interceptor lists and the MAC header interceptor), which only check that they
 * were handed a module.
 */
public final class InterceptorModule {
}
