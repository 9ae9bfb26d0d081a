package app.refundrequest;

import java.util.List;

import app.eligibility2.MiteFenConsultant;
import app.rx2.q_2;

public interface RefundTopicApi {

    /**
     * The type string is forwarded unchanged to the data source's fetchFamilyMembers call.
     */
    q_2<List<MiteFenConsultant>> fetchTopics(String type);

    /**
     * Argument order must match submitRequest, since several same-typed strings sit side by side.
     */
    q_2 fetchServiceTopics(int code, String innerCode, String eventDate, String serviceCode, String serviceNumerator, String serviceCharacteristic, String supplierType, String supplierId, String supplierName);

}
