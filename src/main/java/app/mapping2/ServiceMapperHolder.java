package app.mapping2;

import elmetix.ElmeTixApi;
import eg0.j_2;
import mappers.LabMapper;

public final class ServiceMapperHolder {

    public final ElmeTixApi service;
    public final LabMapper mapper;

    /**
     * Both fields are final and set once, at construction.
     */
    public ServiceMapperHolder(ElmeTixApi service, LabMapper mapper) {
        j_2.g(service, "service");
        j_2.g(mapper, "mapper");

        this.service = service;
        this.mapper = mapper;
    }

}
