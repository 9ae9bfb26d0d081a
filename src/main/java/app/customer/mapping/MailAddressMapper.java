/*
 * Wraps an AddressMapper; CustomerInfoMapper reads its addressMapper field to map the chosen mail
 * address.
 */
package app.customer.mapping;

public final class MailAddressMapper {
    public final AddressMapper addressMapper;

    static {
        new ConstructorMarker();
    }

    public MailAddressMapper(AddressMapper addressMapper) {
        this.addressMapper = addressMapper;
    }

    public static final class ConstructorMarker {
    }
}
