/*
 * Logs an analytics event through BiLogger when the dialog it is attached to appears. The event
 * code depends only on index: 0 logs one fixed code, and every other value logs another. The
 * leave-page dialog in ErrorDialogObserver uses the index-0 instance.
 */
package app.lanrirex;

import android.content.DialogInterface;

import app.landevex.BiLogger;

public final class AnalyticsShowListener
  implements DialogInterface.OnShowListener
{
  public static final AnalyticsShowListener APPOINTMENT_INSTANCE = new AnalyticsShowListener(0);
  public static final AnalyticsShowListener SECOND_INSTANCE = new AnalyticsShowListener(1);
  public final int index;
  
  public AnalyticsShowListener(int paramInt) {
    index = paramInt;
  }
  
  @Override
  public final void onShow(DialogInterface paramDialogInterface)
  {
    switch (index)
    {
    case 0:
    {
      AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
      BiLogger.logEvent("4229:4230:4261:2041");
      return;
    }
    default: 
      BiLogger.logEvent("2268:1556:7970:2886");
      return;
    }
  }
}
