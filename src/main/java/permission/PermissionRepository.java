package permission;

/**
 * The permissions service (created by Retrofit in PermissionRepositoryProvider). The service
 * request screen only hands it to ServiceRequestApiImpl; no call of it is made there.
 */
public interface PermissionRepository {
}
