/*
 * Holds the Application's PackageManager, fetched once in the constructor.
 */
package app.common2;

import android.app.Application;
import android.content.pm.PackageManager;

public final class PackageInfoProvider {
  public final PackageManager packageManager;

  public PackageInfoProvider(Application application) {
    this.packageManager = application.getPackageManager();
  }
}
