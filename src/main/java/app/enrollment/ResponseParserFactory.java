/*
 * Creates a new EnrollmentResponseMapper on each get, using a Gson taken from the injected
 * provider at that moment.
 */
package app.enrollment;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ResponseParserFactory implements Provider {
  public final Provider<Gson> gsonProvider;

  public ResponseParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final Object get() {
    return new EnrollmentResponseMapper(this.gsonProvider.get());
  }
}
