/*
 * Contract for fetching refund topics by type and for submitting a service-topic request with
 * event, service and supplier details. Both results arrive asynchronously as RxJava Singles.
 */
package app.refundrequest;

import java.util.List;

import app.eligibility2.MiteFenConsultant;
import io.reactivex.Single;

public interface RefundTopicApi {

    Single<List<MiteFenConsultant>> fetchTopics(String type);

    Single fetchServiceTopics(int code, String innerCode, String eventDate, String serviceCode, String serviceNumerator, String serviceCharacteristic, String supplierType, String supplierId, String supplierName);

}
