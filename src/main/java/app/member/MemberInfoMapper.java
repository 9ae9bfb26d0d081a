/*
 * Converts a full CustomerInfo record and a color int into a MemberInfo, as an RxJava BiFunction.
 * Several numeric strings are parsed with Integer.parseInt: the ID number, age, city codes, phone
 * numbers and the unifier's phone. If any of them is not a plain integer, parseInt throws
 * NumberFormatException and the whole conversion fails. Each address and phone block is built only
 * when its key string is non-empty and is null otherwise. Insurance groups and remarks are mapped
 * one-to-one in their original order.
 */
package app.member;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.flutter.channels.core.handlers.user.model.MemberInfo;

import app.common2.FormatUtils;

import app.member4.Remark;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoMapper implements BiFunction {

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        // The companion is created once when the class loads and holds no state.
        new Companion(null);
    }

    /**
     * i is the member's color int; it is used only for the hex string in the last field.
     */
    public final MemberInfo toMemberInfo(CustomerInfo customerInfo, int i) {
        Intrinsics.checkNotNullParameter(customerInfo, "info");
        // An empty, non-digit or out-of-range ID such as "12a" or "9999999999" throws. A leading
        // zero is dropped, so "012" becomes 12.
        int parseInt = Integer.parseInt(customerInfo.getIdNumber());
        int idCode = customerInfo.getIdCode();
        String firstNameHebrew = customerInfo.getFirstNameHebrew();
        String lastNameHebrew = customerInfo.getLastNameHebrew();
        String technicalId = customerInfo.getTechnicalId();
        String firstNameEnglish = customerInfo.getFirstNameEnglish();
        String lastNameEnglish = customerInfo.getLastNameEnglish();
        int parseInt2 = Integer.parseInt(customerInfo.getAge());
        // Gives 1 only when getSex() equals the fixed one-character code, and 0 for any other
        // value. Intrinsics.areEqual accepts null, so a null sex also gives 0.
        int sexFlag = Intrinsics.areEqual(customerInfo.getSex(), "\u05e0") ? 1 : 0;
        String formatIsoDate = FormatUtils.formatIsoDate(customerInfo.getBirthDate());
        Intrinsics.checkNotNullExpressionValue(formatIsoDate, "formatDateToStringApiDateFormat(info.birthDate)");
        String email = customerInfo.getEmail();
        String obnetecNomination = customerInfo.getObnetecNomination();
        int membershipStatus = customerInfo.getMembershipStatus();
        int membershipStatusCause = customerInfo.getMembershipStatusCause();
        Integer userLoginStatus = customerInfo.getUserLoginStatus();
        MemberInfo.Address address = null;
        // The city name decides whether the address exists, and calling length() on a null name
        // throws. Once the name is present, the city code must parse even if the street parts are
        // empty.
        if (customerInfo.getLivingCityName().length() > 0) {
            String livingCityName = customerInfo.getLivingCityName();
            int parseInt3 = Integer.parseInt(customerInfo.getLivingCityCode());
            String livingStreetName = customerInfo.getLivingStreetName();
            // The street code stays a string, unlike the city code.
            String livingStreetCode = customerInfo.getLivingStreetCode();
            String livingHouseNum = customerInfo.getLivingHouseNum();
            String livingEnterance = customerInfo.getLivingEnterance();
            String livingAppNum = customerInfo.getLivingAppNum();
            MemberInfo.Address address2 = new MemberInfo.Address(livingCityName, parseInt3, livingStreetName, livingStreetCode, livingHouseNum, livingEnterance, livingAppNum);
            address = address2;
        }
        MemberInfo.Address mailAddress = null;
        // Follows the same rule as the residence address, keyed on the mail city name.
        if (customerInfo.getMailCityName().length() > 0) {
            String mailCityName = customerInfo.getMailCityName();
            int parseInt4 = Integer.parseInt(customerInfo.getMailCityCode());
            String mailStreetName = customerInfo.getMailStreetName();
            // Fills the fourth Address slot with getMailStreet(), where the residence address puts
            // its street code.
            String mailStreet = customerInfo.getMailStreet();
            String mailHouseNum = customerInfo.getMailHouseNum();
            String mailEnterance = customerInfo.getMailEnterance();
            String mailAppNum = customerInfo.getMailAppNum();
            MemberInfo.Address address3 = new MemberInfo.Address(mailCityName, parseInt4, mailStreetName, mailStreet, mailHouseNum, mailEnterance, mailAppNum);
            mailAddress = address3;
        }
        MemberInfo.Phone phone = null;
        // Presence depends on the number, not the area code. The number is parsed to an int, so
        // "0123" becomes 123.
        if (customerInfo.getHomePhone().length() > 0) {
            String homePhoneAreaCode = customerInfo.getHomePhoneAreaCode();
            int parseInt5 = Integer.parseInt(customerInfo.getHomePhone());
            MemberInfo.Phone phone2 = new MemberInfo.Phone(homePhoneAreaCode, parseInt5);
            phone = phone2;
        }
        MemberInfo.Phone otherPhone = null;
        if (customerInfo.getOtherPhone().length() > 0) {
            String otherPhoneAreaCode = customerInfo.getOtherPhoneAreaCode();
            int parseInt6 = Integer.parseInt(customerInfo.getOtherPhone());
            MemberInfo.Phone phone3 = new MemberInfo.Phone(otherPhoneAreaCode, parseInt6);
            otherPhone = phone3;
        }
        // The unifier and payer are read without a null check. The unifier's phone number is
        // always parsed, so an empty string there throws. The payer's phone number is passed
        // through as it is.
        CustomerInfo.Unifier unifier = customerInfo.getUnifier();
        int idNumber = unifier.getIdNumber();
        int idCode2 = unifier.getIdCode();
        String firstName = unifier.getFirstName();
        String lastName = unifier.getLastName();
        String phonePrefix = unifier.getPhonePrefix();
        int parseInt7 = Integer.parseInt(unifier.getPhoneNumber());
        MemberInfo.Unifier unifier2 = new MemberInfo.Unifier(idNumber, idCode2, firstName, lastName, phonePrefix, parseInt7, unifier.getEmail());
        CustomerInfo.Payer payer = customerInfo.getPayer();
        int idNumber2 = payer.getIdNumber();
        int idCode3 = payer.getIdCode();
        String firstName2 = payer.getFirstName();
        String lastName2 = payer.getLastName();
        MemberInfo.Payer payer2 = new MemberInfo.Payer(idNumber2, idCode3, firstName2, lastName2, payer.getPhoneNumber());
        String creditType = customerInfo.getCreditType();
        Iterable insuranceGroups = customerInfo.getInsuranceGroups();
        // Presized to the collection's size, or to 10 when the Iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(insuranceGroups, 10));
        for (CustomerInfo.InsuranceGroup insuranceGroup : (Iterable<CustomerInfo.InsuranceGroup>) insuranceGroups) {
            String insTypeCode = insuranceGroup.getInsTypeCode();
            int insStatus = insuranceGroup.getInsStatus();
            Integer reason = insuranceGroup.getReason();
            MemberInfo.Insurance insurance = new MemberInfo.Insurance(insTypeCode, insStatus, reason);
            arrayList.add(insurance);
        }
        Iterable remarks = customerInfo.getRemarks();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(remarks, 10));
        for (Remark remark : (Iterable<Remark>) remarks) {
            int remarkNumber = remark.remarkNumber;
            int remarkCode = remark.remarkCode;
            String remarkBody = remark.remarkBody;
            String formatIsoDate2 = FormatUtils.formatIsoDate(remark.remarkStartDate);
            Intrinsics.checkNotNullExpressionValue(formatIsoDate2, "formatDateToStringApiDat\u2026t(remark.remarkStartDate)");
            // The start date is always formatted. A null end date stays null instead of being
            // formatted.
            Date date = remark.remarkEndDate;
            MemberInfo.Remark remark2 = new MemberInfo.Remark(remarkNumber, remarkCode, remarkBody, formatIsoDate2, date != null ? FormatUtils.formatIsoDate(date) : null);
            arrayList2.add(remark2);
        }
        // The Kotlin check throws if FormatUtils returns null for the color.
        String hexColor = FormatUtils.toHexColor(i);
        Intrinsics.checkNotNullExpressionValue(hexColor, "colorIntToHexString(memberColor)");
        return new MemberInfo(parseInt, idCode, firstNameHebrew, lastNameHebrew, technicalId, firstNameEnglish, lastNameEnglish, parseInt2, sexFlag, formatIsoDate, email, obnetecNomination, membershipStatus, membershipStatusCause, userLoginStatus, address, mailAddress, phone, otherPhone, unifier2, payer2, creditType, arrayList, arrayList2, hexColor);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Unboxes the color from any Number, so a Long color is cut down to int by intValue.
        return toMemberInfo((CustomerInfo) obj, ((Number) obj2).intValue());
    }
}
