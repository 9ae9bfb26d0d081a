package app.updatedetails;

/**
 * Told whether a customer-details request went through.
 */
public interface Callback {

    void onSuccess();

    void onFailure(Throwable throwable);
}
