package serviceapi;

/** A Retrofit service that ServiceApiProvider creates; no calls of it are known. */
public interface ServiceApi {
}
