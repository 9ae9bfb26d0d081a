/*
 * Groups two empty marker interfaces that the presenter implements as callback roles.
 */
package app.medications;

public interface MedicationsTasksModel {

    public interface LoadListener {
    }

    public interface PreviewHandler {
    }
}
