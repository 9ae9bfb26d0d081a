/*
 * Turns one raw address record into an Address. Text fields are copied as they are, while the city
 * code, PO box and zip code are converted to strings with String.valueOf.
 */
package app.customer.mapping;

import com.renletix.obnetec.api.model.user.CustomerInfoRaw;
import contact.details.Address;

public final class AddressMapper {
    static {
        new ConstructorMarker();
    }

    /**
     * The argument order must match the Address constructor's ten parameters, because
     * CustomerInfoMapper later reads the result back field by field (type, cityCode, cityName and
     * so on).
     */
    public final Address mapAddress(CustomerInfoRaw.AddressRaw addressRaw) {
        return new Address(
                addressRaw.getAddressType(),
                String.valueOf(addressRaw.getCityCodeObnetec()),
                addressRaw.getCityName(),
                addressRaw.getStreetCode(),
                addressRaw.getStreetName(),
                addressRaw.getHouseNumber(),
                addressRaw.getEntrance(),
                addressRaw.getApartmentNumber(),
                String.valueOf(addressRaw.getPoBox()),
                String.valueOf(addressRaw.getZipCode())
        );
    }

    public static final class ConstructorMarker {
    }
}
