package app.password;

/**
 * The change-password service handed to ChangePasswordPresenter2; ModelHolder is the one that
 * carries the remote data source.
 */
public interface ServiceProvider {
}
