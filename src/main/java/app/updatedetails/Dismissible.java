package app.updatedetails;

/**
 * Host of the update-details screen that can close it, reporting success to its caller.
 */
public interface Dismissible {
    void dismiss();
}
