/*
 * Copies each Boolean loading event into progressVisible on the fragment's main view model.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver
  implements Observer {
  public final AppointmentFilesFragment fragment;

  public LoadingStateObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
    fragment = paramAppointmentFilesFragment;
  }

    @Override
    public final void onChanged(Object paramT) {
        Boolean isLoading = (Boolean) paramT;
        AppointmentFilesFragment localFragment = fragment;
        AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
        // setValue must run on the main thread, and a null payload is stored as null.
        localFragment.getMainViewModel().progressVisible.setValue(isLoading);
    }
}
