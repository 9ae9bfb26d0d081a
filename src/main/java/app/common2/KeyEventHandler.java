/*
 * Wraps one target object and serves two roles. As a permissions callback it hands only the
 * granted flag to a PermissionResultCallback. As a Flutter message reply it reads the handled flag
 * and passes it to a key event response handler.
 */
package app.common2;

import android.util.Log;

import java.util.List;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyEventHandler implements PermissionsManager.PermissionsResultCallback, BasicMessageChannel.Reply<Object> {
    public final Object target;

    public KeyEventHandler(Object target) {
        this.target = target;
  }

  @Override
  public final void onResult(boolean granted, List rejectedPermissions) {
    ((PermissionsManager.PermissionResultCallback) target).onResult2(granted);
  }

    // Reads the "handled" flag of a key event reply and forwards it.
    @Override
    public final void reply(Object obj) {
        // The target here must be a KeyEventHandler whose own target is a
        // KeyEventChannel.EventResponseHandler; any other target throws ClassCastException.
        BasicMessageChannel.Reply handler = (BasicMessageChannel.Reply) this.target;
        // A null reply, or a handled field that is missing or not boolean, reports false.
        boolean z = false;
        if (obj != null) {
            try {
                z = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventChannel.EventResponseHandler) ((KeyEventHandler) handler).target).onFrameworkResponse(z);
    }
}
