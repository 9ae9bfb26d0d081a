/*
 * Each permission rejection kind carries the string resource id of its message in the mutable
 * resId field, set from the constructor argument.
 */
package app.common2;

import com.renletix.obnetec.R;

public enum PermissionRejection {
  CAMERA_PERMISSION_REJECTED(R.string.permission_rejection_camera_permission_rejected),
  CALENDAR_PERMISSION_REJECTED(R.string.permission_rejection_calendar_permission_rejected),
  GALLERY_PERMISSION_REJECTED(R.string.permission_rejection_gallery_permission_rejected),
  FILES_EXPLORER_REJECTED(R.string.permission_rejection_files_explorer_rejected);

  PermissionRejection(int messageResId) {
    this.resId = messageResId;
  }

  public int resId;
}
