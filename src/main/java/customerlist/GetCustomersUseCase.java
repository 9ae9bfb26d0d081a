package customerlist;

/**
 * Gets several customers by their (id code, id number) pairs through the customer-list repository.
 */
public final class GetCustomersUseCase {
    public final CustomerListRepository repository;

    public GetCustomersUseCase(CustomerListRepository repository) {
        this.repository = repository;
    }
}
