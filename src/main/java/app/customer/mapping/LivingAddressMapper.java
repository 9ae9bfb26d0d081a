/*
 * Wraps an AddressMapper; CustomerInfoMapper reads its addressMapper field to map the chosen
 * living address.
 */
package app.customer.mapping;

public final class LivingAddressMapper {
    public final AddressMapper addressMapper;

    static {
        new ConstructorMarker();
    }

    public LivingAddressMapper(AddressMapper addressMapper) {
        this.addressMapper = addressMapper;
    }

    public static final class ConstructorMarker {
    }
}
