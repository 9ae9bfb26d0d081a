package cpi;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The CPI customer data. A CPI response is read through responseMapper (FunctionDispatcher kind 1):
 * a successful response gives its body, any other fails with its HTTP error.
 */
public final class CpiCustomerRepository {
    public final ResponseMapper responseMapper = new ResponseMapper();

    public static final class ResponseMapper {
        public final Object apply(Response response) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            throw new HttpException(response);
        }
    }
}
