package app.resetpassword;

/**
 * The source the reset-password presenter sends its request through.
 */
public interface GetServiceRequest {
}
