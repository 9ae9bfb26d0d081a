/*
 * Lists screen routes, each pairing a numeric code with a string label and the ViewModel class
 * that backs the screen.
 */
package app.route;

import androidx.lifecycle.ViewModel;

import app.appointments3.AppointmentSetupViewModel;

import obligation.ObligationInfo;

public enum ScreenRoute {
    ROUTER(1713, "1791", ObligationInfo.class),

    OFFICE_SERVICE(1716, "1716", AppointmentSetupViewModel.class);

    public final int code;
    public final String label;
    public final Class<? extends ViewModel> viewModelClass;

    ScreenRoute(int code, String label, Class<? extends ViewModel> viewModelClass) {
        this.code = code;
        this.label = label;
        this.viewModelClass = viewModelClass;
    }
}
