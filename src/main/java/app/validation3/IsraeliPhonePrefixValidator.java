package app.validation3;

import java.util.ArrayList;
import java.util.Arrays;

public final class IsraeliPhonePrefixValidator implements InputValidator {

    /**
     * Accepted prefixes. A two-digit match is tried before a three-digit one.
     */
    public final ArrayList<String> prefixes = new ArrayList<String>(Arrays.asList(
            "04", "08", "054", "09", "02", "03", "067", "052",
            "050", "055", "066", "053", "056", "058", "059",
            "068", "064", "065", "051", "158", "153", "077",
            "072", "151", "073", "074", "076"));

    private static final int MAX_CELL_PHONE_LENGTH = 9;

    @Override
    public final boolean validate(String content) {

        //remove all "-"
        String cellNumber = content.replaceAll("-", "");

        // Fewer than 9 characters after removing hyphens fails. This also keeps substring(0,3) in
        // range.
        if(cellNumber.length() < MAX_CELL_PHONE_LENGTH ) {
            return false;
        }
        //Getting first 2 or 3 digits.
        String first2digits = cellNumber.substring(0,2);
        String first3digits = cellNumber.substring(0,3);

        //Removing 2 or 3 digits.
        String phoneNumber = "";
        // "02-6543210" becomes "026543210", and "02" leaves "6543210", which is valid.
        // "050-2345678" doesn't match "05", but "050" leaves "2345678".
        if (this.prefixes.contains(first2digits)) {
            phoneNumber = cellNumber.substring(2);
        } else if (this.prefixes.contains(first3digits)) {
            phoneNumber = cellNumber.substring(3);
        }

        //getting length of the new number (without prefix)
        int newNumberLength = phoneNumber.length();

        //compare new phone number to 7 and if the first digit isn't 1 or 0
        boolean valid = false;
        // An unknown prefix leaves phoneNumber empty, so it fails. The remaining characters aren't
        // checked to be digits.
        if (newNumberLength == 7 && !phoneNumber.startsWith("0") && !phoneNumber.startsWith("1")) {
            valid = true;
        }

        return valid;
    }

}
