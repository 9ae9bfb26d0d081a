/*
 * Holds values only: the constructor copies each of its nineteen arguments into a final field of
 * the same name, so a changed detail needs a new instance.
 */
package customerdetailsmodel;

/**
 * What the personal details screen shows for one customer: the avatar and header texts, the
 * address and contact lines, and which of them are visible. CustomerDetailsTask builds it and
 * CustomerDetailsViewModel publishes it.
 */
public final class CustomerDetailsModel {
    public final int avatarImageDrawableId;
    public final String header;
    public final String title;
    public final String englishName;
    /**
     * Taken as given; nothing here checks its range.
     */
    public final int age;
    public final String livingAddress;
    public final String mailAddress;
    public final String mailPOBox;
    public final String email;
    public final String homePhone;
    public final String otherPhone;
    /**
     * Each flag is set apart from its text field, with no check between them, so the builder must
     * keep a flag and its value in step.
     */
    public final boolean englishNameVisible;
    public final boolean livingAddressVisible;
    public final boolean emailVisible;
    public final boolean homePhoneVisible;
    public final boolean otherPhoneVisible;
    public final boolean mailAddressVisible;
    public final boolean mailPOBoxVisible;
    /**
     * Not derived from the per-line flags above; it is passed in on its own.
     */
    public final boolean contactDetailsVisible;

    /**
     * Parameters follow the field order; the nine String and eight boolean parameters are
     * positional, so swapping two of the same type still compiles but shows the wrong line.
     */
    public CustomerDetailsModel(int avatarImageDrawableId, String header, String title, String englishName, int age,
                                String livingAddress, String mailAddress, String mailPOBox, String email, String homePhone,
                                String otherPhone, boolean englishNameVisible, boolean livingAddressVisible, boolean emailVisible,
                                boolean homePhoneVisible, boolean otherPhoneVisible, boolean mailAddressVisible,
                                boolean mailPOBoxVisible, boolean contactDetailsVisible) {
        this.avatarImageDrawableId = avatarImageDrawableId;
        this.header = header;
        this.title = title;
        this.englishName = englishName;
        this.age = age;
        this.livingAddress = livingAddress;
        this.mailAddress = mailAddress;
        this.mailPOBox = mailPOBox;
        this.email = email;
        this.homePhone = homePhone;
        this.otherPhone = otherPhone;
        this.englishNameVisible = englishNameVisible;
        this.livingAddressVisible = livingAddressVisible;
        this.emailVisible = emailVisible;
        this.homePhoneVisible = homePhoneVisible;
        this.otherPhoneVisible = otherPhoneVisible;
        this.mailAddressVisible = mailAddressVisible;
        this.mailPOBoxVisible = mailPOBoxVisible;
        this.contactDetailsVisible = contactDetailsVisible;
    }
}
