package app.updatedetails;

/**
 * The update-details screen's repository, as the presenter holds it.
 */
public interface UpdateDetailsRepository {
}
