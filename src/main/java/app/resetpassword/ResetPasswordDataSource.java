/*
 * Holds the remote data source whose API service the reset presenter reaches through to send the
 * forgot-password request.
 */
package app.resetpassword;

import app.updatedetails.UpdateDetailsRemoteDataSource;

public final class ResetPasswordDataSource implements GetServiceRequest {

	public UpdateDetailsRemoteDataSource apiProvider;

	public ResetPasswordDataSource(UpdateDetailsRemoteDataSource updateDetailsRemoteDataSource) {
		this.apiProvider = updateDetailsRemoteDataSource;
	}
}
