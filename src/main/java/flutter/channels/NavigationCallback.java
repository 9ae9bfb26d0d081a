/*
 * Answers every navigation method call with a null success result, whatever its method or
 * arguments.
 */
package flutter.channels;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class NavigationCallback implements MethodChannel.MethodCallHandler {
  public NavigationCallback() {}

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    result.success(null);
  }
}
