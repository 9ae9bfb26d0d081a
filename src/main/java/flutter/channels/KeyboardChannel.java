/*
 * Answers "flutter/keyboard" JSON method calls with a map of key states. While no delegate is set,
 * every call gets the cached map, which starts empty. Once a delegate is set, "getKeyboardState"
 * reads the map from the delegate's first state entry, caches a read-only view of it and replies
 * with that view. Any other method gets notImplemented.
 */
package flutter.channels;

import app.parcel.StateEntry;
import app.parcel.StateHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.messaging.JsonMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import app.messaging.Messenger;

public final class KeyboardChannel {

  public interface KeyboardDelegate {}

  public KeyboardDelegate delegate;

  /**
   * The handler field is already assigned here, because Java runs field initializers before the
   * constructor body.
   */
  public KeyboardChannel(Messenger messenger) {
    MethodChannel channel =
        new MethodChannel(messenger, "flutter/keyboard", JsonMethodCodec.INSTANCE);
    channel.setMethodCallHandler(handler);
  }

  public final MethodChannel.MethodCallHandler handler = new MethodChannel.MethodCallHandler() {
    public Map<Long, Long> state = new HashMap<>();

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
      if (delegate == null) {
        // No delegate yet: answer with the cached map of pressed keys.
        result.success(state);
      } else {
        switch (methodCall.method) {
          case "getKeyboardState":
            try {
              state = Collections.unmodifiableMap(((StateEntry) ((StateHolder) delegate).entries[0]).keyState);
            } catch (IllegalStateException e) {
              result.error("error", e.getMessage(), null);
            }
            result.success(state);
            break;
          default:
            result.notImplemented();
            break;
        }
      }
    }
  };
}
