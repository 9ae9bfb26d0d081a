package datosmodel;

/**
 * The Datos eligibility answer as the screen reads it: status "S" lets the token request start,
 * any other status shows message.
 */
public final class DatosStatus {
    public final String status;
    public final String message;

    public DatosStatus(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
