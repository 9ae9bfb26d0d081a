/*
 * Hands out a default-configured Gson, new on each get(), through one shared stateless INSTANCE.
 */
package app.di;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class GsonFactory implements Provider {
  public static final GsonFactory INSTANCE = new GsonFactory();

  @Override public Object get() {
    return new Gson();
  }
}
