package app.codec;

import okhttp3.Interceptor;

/** The network interceptor that ClientFactory adds first, before the two logging interceptors. */
public interface CodecInterceptor extends Interceptor {
}
