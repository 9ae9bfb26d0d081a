package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.parcel.ViewUtils;
import timber.log.Timber;

/**
 * Use this class to handle permissions
 *
 * As always, use the requestPermissions function and pass a permission result
 * callback in order to get the permission results !
 */
public final class PermissionsManager {

  /**
   * onRequestPermissionsResult ignores results with any other request code.
   */
  private static final int REQUEST_PERMISSIONS_RESULT = 3144;

  public PermissionsResultCallback permissionsResultCallback;
  public Activity activity;
  public Fragment fragment;
  public Context context;

  public PermissionsManager(Fragment fragment) {
    this.fragment = fragment;
    // getContext() is null before the fragment is attached, so construct the manager after
    // attachment.
    this.context = fragment.getContext();
  }

  public PermissionsManager(Activity activity) {
    this.activity = activity;
    this.context = activity;
  }

  /**
   * Asks for one given permission
   * The result of the permission is a boolean
   */
  public final void askForPermission(
      PermissionResultCallback resultCallback,
      String permission) {
    Timber.tag("PermissionsManager").log(20, ViewUtils.concat("PermissionsManager.askForPermission(), ", permission));
    String[] permissions;
    permissions = new String[1];
    permissions[0] = permission;
    requestPermissions(new KeyEventHandler(resultCallback), permissions);
  }

  /**
   * Request for permissions
   */
  public final void requestPermissions(
      PermissionsResultCallback resultCallback,
      String... permissions) {
    // Only one callback is kept. A new request made before the previous result arrives replaces
    // it, and the earlier caller is never notified.
    permissionsResultCallback = resultCallback;
    // Make sure that the device is running Android 6.0 (API 23) or higher
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      boolean isGranted = true;
      // Check if all permissions are granted
      for (String permission : permissions) {
        // Every listed permission is checked. If any one is missing, the whole list is requested
        // again, already granted ones included.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          isGranted = false;
        }
      }
      // With neither fragment nor activity set, as after onDestroy, nothing is requested and the
      // callback is never called.
      if (!isGranted) {
        // If not all the permissions granted, request them
        if (fragment != null) {
          fragment.requestPermissions(permissions, REQUEST_PERMISSIONS_RESULT);
        } else if (activity != null) {
          androidx.core.app.ActivityCompat
              .requestPermissions(activity, permissions, REQUEST_PERMISSIONS_RESULT);
        }
      } else {
        // If permissions granted, notify it
        resultCallback.onResult(true, new ArrayList<String>());
      }
    } else {
      // Below API 23, permissions are granted at install, so success is reported at once with an
      // empty list.
      resultCallback.onResult(true, new ArrayList<String>());
    }
  }

  /**
   * Release resources
   */
  public final void onDestroy() {
    try {
      // Drops the host references only. permissionsResultCallback is kept, so a late result still
      // reaches it.
      context = null;
      fragment = null;
      activity = null;
    } catch (NullPointerException e) {
      Timber.tag("PermissionsManager")
          .log(40, "PermissionManager.onDestory() null pointer exception", e);
    }
  }

  /**
   * The request result event, make sure you call it in the onRequestPermissionsResult(...)
   * It will forward the result to the related permission result callback
   */
  public final void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults) {
    // A matching result with no stored callback is dropped.
    if (requestCode == REQUEST_PERMISSIONS_RESULT && (permissionsResultCallback == null)) {
      return;
    }
    if (requestCode == REQUEST_PERMISSIONS_RESULT) {
      List<String> rejectedPermissions = new ArrayList<>();
      for (int i = 0; i < grantResults.length; i++) {
        // Only PERMISSION_DENIED entries count as rejected, so an empty grantResults array reports
        // all granted.
        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
          rejectedPermissions.add(permissions[i]);
        }
      }
      boolean isAllPermissionsGranted = rejectedPermissions.isEmpty();
      permissionsResultCallback.onResult(isAllPermissionsGranted, rejectedPermissions);
    }
  }

  /**
   * This interface represents a callback of the requestPermissions(...) method
   * When requesting for permissions, this callback will notify back with the permission result
   */
  public interface PermissionsResultCallback {
    /**
     * The result.
     *
     * @param permissionsGranted  if all permissions were granted
     * @param rejectedPermissions the rejected permissions list. Will be empty if the permissionsGranted is true
     */
    void onResult(boolean permissionsGranted, List<String> rejectedPermissions);
  }

  /**
   * This interface represents a callback of the askForPermission(...) method
   * When requesting for a permission, this callback will notify back with the permission result
   */
  public interface PermissionResultCallback {

    /**
     * On result called to notify back if this permission was granted or not
     *
     * @param permissionGranted true - if granted, false otherwise
     */
    void onResult2(boolean permissionGranted);
  }
}
