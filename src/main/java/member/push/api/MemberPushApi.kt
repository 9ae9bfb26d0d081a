/*
 * Retrofit interface with two calls: one posts the device's push subscription for a member, and
 * one reads a push notification for a member and device. Each call returns an RxJava type, so
 * nothing is sent until it is subscribed.
 */
package member.push.api

import app.telemetry.LogTag
import member.push.model.PushNotificationResponse
import member.push.model.SubscriptionToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Completable
import io.reactivex.Single

interface MemberPushApi {
    /**
     * Besides these fixed MAC headers, the caller supplies the entity ID header through
     * technicalId.
     */
    @LogTag("51156")
    @Headers(
        "MAC-Action: update",
        "MAC-EntityType: member_device_details",
        "MAC-EventType: device_details_sent",
        "MAC-TargetTopic: patient_parameters-raw",
        "MAC-ConsumerSysName: Mobile"
    )
    /**
     * Sends SubscriptionToken as the JSON body. The Completable only signals success or error and
     * discards any response body.
     */
    @POST("esbapi/mac/v1/extended_parameters/member_push_definitions")
    fun updatePushDefinitions(@Header("MAC-EntityID") technicalId: String,
                              @Body updateMemberStatusBody: SubscriptionToken
    ): Completable

    /**
     * technical_id is URL-encoded by Retrofit, but device_push_id is marked encoded, so deviceId
     * goes into the path exactly as given and must already be path-safe.
     */
    @LogTag("51155")
    @GET("webapi/mac/v1/members/{technical_id}/notification/push/{device_push_id}")
    fun getPushNotification(
        @Path(value = "technical_id") technicalId: String,
        @Path(encoded = true, value = "device_push_id") deviceId: String
    ): Single<PushNotificationResponse>
}
