package app.api;

import com.google.gson.JsonObject;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;
import com.renletix.obnetec.api.model.userservicerequest.ApplicationTypesResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The service requests service (medicine approval, obligation, refund and appointment file
 * requests): a member's requests, their documents, the application types and store orders.
 */
public interface ServiceRequestApi {
    /** Creates a draft request of a type; the body holds "type", "description", "date", "name", "text". */
    @Headers("Content-Type: application/json")
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/service_requests")
    Single<ResponseServiceRequest> createRequest(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Body Map<String, Object> body);

    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/service_requests/{request_id}")
    Single<ResponseServiceRequest> getRequest(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("request_id") String requestId);

    @Headers("Content-Type: application/json")
    @PUT("esbapi/mac/v1/members/{member_id_code}/{member_id}/service_requests/{request_id}")
    Completable updateRequest(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("request_id") String requestId, @Body ServiceRequestRequestBody body);

    @DELETE("esbapi/mac/v1/members/{member_id_code}/{member_id}/service_requests/{request_id}")
    Completable cancelRequest(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("request_id") String requestId);

    /** Attaches a file to a request; the body holds "file_name" and "base64"; the answer holds "document_id". */
    @Headers("Content-Type: application/json")
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/service_requests/{request_id}/documents")
    Single<JsonObject> uploadDocument(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("request_id") String requestId, @Body Map<String, Object> body);

    @DELETE("esbapi/mac/v1/service_requests/documents/{document_id}")
    Completable deleteDocument(@Path("document_id") String documentId);

    @GET("esbapi/mac/v1/service_requests/application_types")
    Single<ApplicationTypesResponse> getApplicationTypes();

    /** Orders from a store; the body holds "store_type", "store_name" and "order_name". */
    @Headers("Content-Type: application/json")
    @POST("esbapi/mac/v1/service_requests/orders")
    Completable submitOrder(@Body Map<String, Object> body);
}
