/*
 * Holds the remote data source and customer info source for the update screen. The presenter and
 * callback cast to this class to reach remoteDataSource and its member API directly.
 */
package app.updatedetails;

import familymembers2.GetAuthenticatedUserCustomerInfo;
import io.reactivex.disposables.CompositeDisposable;

public final class UpdateDetailsRepositoryImpl implements UpdateDetailsRepository {

    public UpdateDetailsRemoteDataSource remoteDataSource;

    public GetAuthenticatedUserCustomerInfo dataSource;

    public CompositeDisposable disposables;

    public UpdateDetailsRepositoryImpl(UpdateDetailsRemoteDataSource remoteDataSource,
                                       GetAuthenticatedUserCustomerInfo dataSource) {
        this.remoteDataSource = remoteDataSource;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
    }
}
