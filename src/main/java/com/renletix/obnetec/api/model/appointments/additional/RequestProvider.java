/*
 * Identifies one provider inside a ServiceProviderRequestBody. Its field names are snake_case and
 * carry no @SerializedName.
 */
package com.renletix.obnetec.api.model.appointments.additional;

public class RequestProvider {
    public String object_id;
    public String employee_id;
    public String object_type;

    /**
     * Arguments come in the order type, object id, employee id, which differs from the field
     * order.
     */
    public RequestProvider(String object_type, String object_id, String employee_id) {
        this.object_id = object_id;
        this.employee_id = employee_id;
        this.object_type = object_type;
    }
}
