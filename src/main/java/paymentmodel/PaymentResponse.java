package paymentmodel;

/**
 * A payment's answer, handed whole to the payment result function (FunctionDispatcher's default kind).
 */
public final class PaymentResponse {
}
