package payment;

import paymentmodel.PaymentResponse;

/**
 * Turns a payment's answer into what the payment flow goes on with (FunctionDispatcher's default kind).
 */
public interface PaymentResultFunction {
    Object apply(PaymentResponse response);
}
