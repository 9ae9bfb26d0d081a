package datasource;

import app.api.medications.MedicationsApi;

/**
 * Remote source of the inventory check screen: the prescriptions service.
 */
public final class CheckInventoryRemoteDataSource {
    public final MedicationsApi api;

    public CheckInventoryRemoteDataSource(MedicationsApi api) {
        this.api = api;
    }
}
