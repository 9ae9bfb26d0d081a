package app.common2;

import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter serves several callback interfaces. target must match the interface actually
 * invoked, or the cast throws ClassCastException.
 */
public final class KeyEventHandler implements PermissionsManager.PermissionsResultCallback, ne0.c_2.a_2, oe0.a_2.e_2 {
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
    public final void a(Object obj) {
        ne0.c_2.a_2 handler = (ne0.c_2.a_2) this.target;
        // A missing or unreadable reply counts as not handled.
        boolean z = false;
        if (obj != null) {
            try {
                z = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((be0.q_2.b_2.a_2) (be0.q_2.c_2.a_2) ((KeyEventHandler) handler).target).a(z);
    }
}
