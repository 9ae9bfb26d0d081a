/*
 * Serves "flutter/localization" method calls by looking up strings through the delegate. Only
 * "Localization.getStringResource" is handled. Its JSON arguments give a required key and an
 * optional locale, and the delegate's lookup result becomes the reply.
 */
package flutter.channels;

import app.locale.LocaleLookup;

import app.codec.MethodCodec;

import app.engine.EntrypointConfig;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalizationChannel {

  public LocalizationDelegate delegate;

  public interface LocalizationDelegate {}

  public LocalizationChannel(EntrypointConfig config) {
    channel = new MethodChannel(config, "flutter/localization", MethodCodec.INSTANCE);
    channel.setMethodCallHandler(handler);
  }

  public final MethodChannel channel;

  public final MethodChannel.MethodCallHandler handler =
      new MethodChannel.MethodCallHandler() {

        @Override
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
          // With no delegate, the call returns without sending any reply.
          if (delegate == null) {
            return;
          }

          switch (call.method) {
            case "Localization.getStringResource":
              JSONObject parameters = (JSONObject) call.arguments;
              String key;
              try {
                // getString throws JSONException when the key is absent, and that exception is
                // answered with an error reply instead of a result.
                key = parameters.getString("key");
                String locale = null;
                // Without a locale entry, null is passed to the lookup.
                if (parameters.has("locale")) {
                  locale = parameters.getString("locale");
                }

                result.success(((LocaleLookup) delegate).getString(key, locale));
              } catch (JSONException exception) {
                result.error("error", exception.getMessage(), null);
              }
              break;
            default:
              result.notImplemented();
              break;
          }
        }
      };
}
