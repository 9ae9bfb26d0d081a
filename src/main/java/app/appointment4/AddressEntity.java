/*
 * Holds a mutable postal address as four public string fields, set by the constructor and writable
 * afterwards.
 */
package app.appointment4;

public final class AddressEntity {
    public String street;
    public String city;
    public String region;
    public String postalCode;


    public AddressEntity(String street, String city, String region, String postalCode) {
        this.street = street;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
    }
}
