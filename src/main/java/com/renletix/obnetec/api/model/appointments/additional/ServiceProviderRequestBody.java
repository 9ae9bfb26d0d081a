/*
 * Request body pairing a list of RequestProvider entries with a retrieval type. The list reference
 * is stored as given, so later changes to it show up in the body.
 */
package com.renletix.obnetec.api.model.appointments.additional;

import java.util.List;

public class ServiceProviderRequestBody {
    public List<RequestProvider> service_providers;
    public String retrieval_type;

    public ServiceProviderRequestBody(List<RequestProvider> service_providers, String retrieval_type) {
        this.service_providers = service_providers;
        this.retrieval_type = retrieval_type;
    }
}
