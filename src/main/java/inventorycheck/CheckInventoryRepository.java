package inventorycheck;

import datasource.CheckInventoryRemoteDataSource;

/**
 * Repository of the inventory check screen; the screen reads its remote source directly to load
 * the member's prescriptions.
 */
public final class CheckInventoryRepository {
    public final CheckInventoryRemoteDataSource dataSource;

    public CheckInventoryRepository(CheckInventoryRemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
