/*
 * Pharmacy chains with string values; ObnetecPharm's value differs from its name.
 */
package pharmacy.model;

public enum PharmacyChain {
    SolviRio("SolviRio"),
    ObnetecPharm("Magento");

    public final String value;

    PharmacyChain(String value) {
        this.value = value;
    }
}
