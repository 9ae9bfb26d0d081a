package flutter.channels;

import app.messaging.MethodCall;
import app.messaging.MethodChannel;

public final class NavigationCallback implements MethodChannel.MethodCallHandler {
  public NavigationCallback() {}

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // Method and arguments are never read.
    result.success((Object) null);
  }
}
