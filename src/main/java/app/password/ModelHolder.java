/*
 * Holds the remote data source that ChangePasswordPresenter2 reaches through to call
 * updatePasswords.
 */
package app.password;

import app.updatedetails.UpdateDetailsRemoteDataSource;

public final class ModelHolder implements ServiceProvider {
    public UpdateDetailsRemoteDataSource dataSource;

    public ModelHolder(UpdateDetailsRemoteDataSource updateDetailsRemoteDataSource) {
        this.dataSource = updateDetailsRemoteDataSource;
    }
}
