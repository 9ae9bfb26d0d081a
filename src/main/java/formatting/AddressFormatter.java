package formatting;

import android.text.TextUtils;

import app.customer.SignedInCustomer;

import app.common2.ResourceHelper;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

/**
 * One-line address of the signed-in customer (SignedInCustomer.info), in the form the customer details screen
 * writes it: street, house number, entrance, flat, city.
 */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    /** The customer has a separate mail address (address type "ד"). */
    public static boolean isMailAddressEnabled() {
        CustomerInfo customerInfo = SignedInCustomer.info;
        return customerInfo != null && "\u05d3".equals(customerInfo.getAddressType2());
    }

    /**
     * A non-empty mailCityName selects the mail address; otherwise preferMail selects it when the
     * customer has one, and the living address is used in every other case. Returns "" when there
     * is no customer or the chosen address is empty.
     */
    public static String format(ResourceHelper resources, boolean preferMail, String livingCityName, String mailCityName) {
        CustomerInfo customerInfo = SignedInCustomer.info;
        if (customerInfo == null) {
            return "";
        }
        boolean useMail = !TextUtils.isEmpty(mailCityName) || (preferMail && isMailAddressEnabled());
        String street;
        String houseNum;
        String entrance;
        String flat;
        String city;
        if (useMail) {
            city = TextUtils.isEmpty(mailCityName) ? customerInfo.getMailCityName() : mailCityName;
            String poBox = customerInfo.getMailPOBox();
            if (!TextUtils.isEmpty(poBox) && !"0".equals(poBox)) {
                return join(resources.getString(R.string.insurance_details_pobox_title) + " " + poBox, city);
            }
            street = customerInfo.getMailStreetName();
            houseNum = customerInfo.getMailHouseNum();
            entrance = customerInfo.getMailEnterance();
            flat = customerInfo.getMailAppNum();
        } else {
            city = TextUtils.isEmpty(livingCityName) ? customerInfo.getLivingCityName() : livingCityName;
            street = customerInfo.getLivingStreetName();
            houseNum = customerInfo.getLivingHouseNum();
            entrance = customerInfo.getLivingEnterance();
            flat = customerInfo.getLivingAppNum();
        }
        StringBuilder line = new StringBuilder();
        append(line, street);
        append(line, houseNum);
        if (!TextUtils.isEmpty(entrance)) {
            append(line, resources.getString(R.string.society_details_enterix_title) + " " + entrance);
        }
        if (!TextUtils.isEmpty(flat)) {
            append(line, resources.getString(R.string.society_details_flat_title) + " " + flat);
        }
        return join(line.toString(), city);
    }

    private static void append(StringBuilder line, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (line.length() > 0) {
            line.append(' ');
        }
        line.append(part.trim());
    }

    private static String join(String address, String city) {
        if (TextUtils.isEmpty(address)) {
            return city == null ? "" : city;
        }
        return TextUtils.isEmpty(city) ? address : address + ", " + city;
    }
}
