/*
 * Holds the ScanningLibrary that CropController creates once and reuses.
 */
package app.clicklisteners;

import android.app.Application;

import app.scanning.ScanningLibrary;

public final class ProcessingHolder {
  public ScanningLibrary session;

  public ProcessingHolder(Application application) {}
}
