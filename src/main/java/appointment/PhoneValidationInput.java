/*
 * Holds a phone number together with the rules it is checked against: allowed prefixes, a valid
 * length and a maximum length. Only the prefix list and the number are null-checked, and both
 * lengths accept any int.
 */
package appointment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhoneValidationInput {
    public final List<String> preFixValidList;
    public final int validLength;
    public final String phoneNumber;
    public final int maxLength;

    public PhoneValidationInput(List<String> preFixValidList, int validLength, String phoneNumber, int maxLength) {
        Intrinsics.checkNotNullParameter(preFixValidList, "preFixValidList");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.preFixValidList = preFixValidList;
        this.validLength = validLength;
        this.phoneNumber = phoneNumber;
        this.maxLength = maxLength;
    }


}
