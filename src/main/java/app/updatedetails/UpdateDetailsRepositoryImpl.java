package app.updatedetails;

import familymembers2.GetAuthenticatedUserCustomerInfo;
import xe0.a_2;

/**
 * The presenter and the callback cast to this class to reach remoteDataSource, so any other
 * UpdateDetailsRepository implementation would fail those casts.
 */
public final class UpdateDetailsRepositoryImpl implements UpdateDetailsRepository {

    public UpdateDetailsRemoteDataSource remoteDataSource;

    public GetAuthenticatedUserCustomerInfo dataSource;

    public a_2 disposables;

    public UpdateDetailsRepositoryImpl(UpdateDetailsRemoteDataSource remoteDataSource,
                                       GetAuthenticatedUserCustomerInfo dataSource) {
        this.remoteDataSource = remoteDataSource;
        this.dataSource = dataSource;
        disposables = new a_2();
    }
}
