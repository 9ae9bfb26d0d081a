/*
 * Keeps the application context, which it uses to return the default SharedPreferences and to
 * build a preferences file path from the package name.
 */
package app.common2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Helper to reach preferences
 */
public final class PreferencesHelper {

  public Context context;

  public PreferencesHelper(Application application) {
    this.context = application.getApplicationContext();
  }

  public final String getPrefsFilePath(String prefsName) {
    String separator = File.separator;
    // For prefsName user and package p this gives /data/data/p/shared_prefs/user.xml. The
    // /data/data root is fixed text, not read from the context.
    return separator + "data" + separator + "data" + separator + context.getPackageName()
        + separator + "shared_prefs" + separator + prefsName + ".xml";
  }


  public final SharedPreferences getDefaultPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
