/*
 * Distinguishes the two certificate kinds carried in vaccination navigation data.
 */
package vaccination;

public enum CertificateType {
    VACCINATION_CERTIFICATE,
    RECOVERY_CERTIFICATE
}
