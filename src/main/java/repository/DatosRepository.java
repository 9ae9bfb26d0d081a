package repository;

import datosmodel.DatosStatus;
import io.reactivex.Single;
import remote.DatosRemoteDataSource;

/**
 * The Datos screen's data: the eligibility status comes from the remote source, whose token call
 * DatosResponseConsumer makes next.
 */
public final class DatosRepository {
    public final DatosRemoteDataSource remoteDataSource;

    public DatosRepository(DatosRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public final Single<DatosStatus> fetchDatos(int idCode, String idNumber) {
        return remoteDataSource.fetchStatus(idCode, idNumber);
    }
}
