package app.common2;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;

/**
 * Utility for the resources that wraps deprecated methods
 */
public final class ResourceHelper {

  public final Resources resources;

  public ResourceHelper(Application application) {
    this.resources = application.getResources();
  }

  /**
   * @param colorResId the color resource id
   * @return the color
   */
  public final int getColor(int colorResId) {
    // API 23 added the theme-aware overload. A null theme matches the older one-argument
    // behaviour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return resources.getColor(colorResId, null);
    } else {
      return resources.getColor(colorResId);
    }
  }

  public final String getString(int stringResId) {
    return resources.getString(stringResId);
  }

  public final String getStringFormatted(int stringResId, Object... formatArgs) {
    // formatArgs fill the string's format specifiers, as String.format does.
    return resources.getString(stringResId, formatArgs);
  }
}
