package app.common2;

/**
 * Each constant holds the string resource id of its rejection message as a literal id.
 */
public enum PermissionRejection {
  CAMERA_PERMISSION_REJECTED(2132019478),
  CALENDAR_PERMISSION_REJECTED(2132019477),
  GALLERY_PERMISSION_REJECTED(2132019481),
  FILES_EXPLORER_REJECTED(2132019480);

  PermissionRejection(int messageResId) {
    this.resId = messageResId;
  }

  public int resId;
}
