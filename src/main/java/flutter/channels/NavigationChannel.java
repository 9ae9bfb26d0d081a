/*
 * Creates the "flutter/navigation" method channel for the given config and registers a
 * NavigationCallback as its handler, so calls on it are answered with null.
 */
package flutter.channels;

import app.codec.MethodCodec;

import app.engine.EntrypointConfig;

import app.messaging.MethodChannel;

public final class NavigationChannel {
  public final NavigationCallback callback;

  public final MethodChannel channel;

  public NavigationChannel(EntrypointConfig config) {
    this.callback = new NavigationCallback();
    this.channel = new MethodChannel(config, "flutter/navigation", MethodCodec.INSTANCE);
    this.channel.setMethodCallHandler(this.callback);
  }
}
