/*
 * Reads one service request through the app's service requests API and converts the raw reply into
 * the ServiceRequest2 model with ServiceRequest2.fromResponse.
 */
package app.servicerequest2;

import app.api.ExternalDocumentApi;
import app.api.ServiceRequestApi;
import app.casework.ServiceRequest2;
import io.reactivex.Single;
import permission.PermissionRepository;

/**
 * One of the member's service requests, read through the service requests service.
 */
public final class ServiceRequestApiImpl {
    public final ServiceRequestApi api;
    public final PermissionRepository permissionRepository;
    public final ExternalDocumentApi externalDocumentApi;

    public ServiceRequestApiImpl(ServiceRequestApi api, PermissionRepository permissionRepository,
                                 ExternalDocumentApi externalDocumentApi) {
        this.api = api;
        this.permissionRepository = permissionRepository;
        this.externalDocumentApi = externalDocumentApi;
    }

    public final Single<ServiceRequest2> getServiceRequest(int memberIdCode, String memberId, String requestId) {
        // The conversion runs on whatever thread delivers the reply, because no scheduler is set
        // here; callers pick one when they subscribe.
        return api.getRequest(memberIdCode, memberId, requestId).map(ServiceRequest2::fromResponse);
    }
}
