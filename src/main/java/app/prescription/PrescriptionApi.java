package app.prescription;

/** A Retrofit service that PrescriptionServiceFactory creates; no calls of it are known. */
public interface PrescriptionApi {
}
