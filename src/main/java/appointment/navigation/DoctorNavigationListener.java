/*
 * Callback for a doctor pick: either a chosen unique id, or a cancel.
 */
package appointment.navigation;

public interface DoctorNavigationListener {

    void onItemSelected(int uniqueDoctorId);

    void onCancel();

}
