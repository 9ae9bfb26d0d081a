/*
 * Converts one raw customer record into a CustomerInfo as an RxJava Function, so it can be applied
 * with map on a stream of raw records. apply first validates the names and member id, then derives
 * the login status, picks the living and mail addresses through the injected address mappers, and
 * looks up two phone kinds through PhoneMapper. It then filters insurance groups, builds the
 * unifier and payer sub-objects, and flattens everything into the CustomerInfo constructor. Any
 * failed check or unparsable number throws out of apply, which in an Rx stream ends it with that
 * error.
 */
package app.customer.mapping;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfoRaw;
import contact.details.Address;
import contact.details.Phone;
import app.common2.FormatUtils;
import app.member4.Remark;
import member.mapping.RemarksMapper;
import kotlin.text.StringsKt;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CustomerInfoMapper implements Function {
    /**
     * Both address wrappers only carry an AddressMapper; apply reaches through them to
     * addressMapper directly.
     */
    public final LivingAddressMapper livingAddressMapper;
    public final MailAddressMapper mailAddressMapper;
    public final PhoneMapper phoneMapper;
    public final CustomerInfoMapperHelper customerInfoMapperHelper;
    /**
     * Receives the raw remarks list as is and produces the Remark list stored in CustomerInfo.
     */
    public final RemarksMapper remarksMapper;

    static {
        new ConstructorMarker();
    }

    public CustomerInfoMapper(LivingAddressMapper livingAddressMapper, MailAddressMapper mailAddressMapper, PhoneMapper phoneMapper,
                              CustomerInfoMapperHelper customerInfoMapperHelper, RemarksMapper remarksMapper) {
        this.livingAddressMapper = livingAddressMapper;
        this.mailAddressMapper = mailAddressMapper;
        this.phoneMapper = phoneMapper;
        this.customerInfoMapperHelper = customerInfoMapperHelper;
        this.remarksMapper = remarksMapper;
    }

    @Override
    public final Object apply(Object o) {
        // Anything other than a CustomerInfoRaw fails here with ClassCastException before any
        // check runs.
        CustomerInfoRaw raw = (CustomerInfoRaw) o;

        // The Hebrew first name, Hebrew last name and member id code must each be non-blank;
        // otherwise IllegalStateException with the message "Check failed." is thrown.
        if (!(!StringsKt.isBlank(raw.getFirstNameHebrew()))) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (!(!StringsKt.isBlank(raw.getLastNameHebrew()))) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (!(!StringsKt.isBlank(raw.getMemberIdCode()))) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The parsed value is discarded; this call only makes a non-numeric member id code fail
        // with NumberFormatException before any mapping work. The code is parsed again for the
        // result.
        Integer.parseInt(raw.getMemberIdCode());
        // Negative member ids are rejected, while zero passes.
        if (!(raw.getMemberId() >= 0)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // A null raw status leaves loginStatus null; a blank or non-numeric one becomes -999. For
        // example "3" gives 3, while " " and "x" both give -999.
        String userLoginStatus = raw.getUserLoginStatus();
        Integer loginStatus = null;
        if (userLoginStatus != null) {
            String userLoginStatus1 = raw.getUserLoginStatus();
            int parsedStatus = -999;
            if (!StringsKt.isBlank(userLoginStatus1)) {
                try {
                    parsedStatus = Integer.parseInt(userLoginStatus1);
                } catch (NumberFormatException e) {
                    // a status that is not a number keeps the -999 fallback
                }
            }
            loginStatus = parsedStatus;
        }

        // first address whose status and type both match, else an empty address
        CustomerInfoRaw.AddressRaw livingAddressRaw = null;
        // The living address needs status and type both equal to the same one-character code, and
        // break keeps only the first such record. getAddresses must not return null here, since
        // the for-each would throw.
        for (CustomerInfoRaw.AddressRaw addressRaw : raw.getAddresses()) {
            if (Objects.equals(addressRaw.getAddressStatus(), "\u05de") && Objects.equals(addressRaw.getAddressType(), "\u05de")) {
                livingAddressRaw = addressRaw;
                break;
            }
        }
        // The fallback Address has all ten fields set to "", so CustomerInfo receives empty
        // strings rather than nulls when no record matches.
        Address livingAddress = livingAddressRaw != null
                ? this.livingAddressMapper.addressMapper.mapAddress(livingAddressRaw)
                : new Address("", "", "", "", "", "", "", "", "", "");

        CustomerInfoRaw.AddressRaw mailAddressRaw = null;
        for (CustomerInfoRaw.AddressRaw addressRaw : raw.getAddresses()) {
            // The same status code is required, but with a different type code than the living
            // address, so one record never fills both slots.
            if (Objects.equals(addressRaw.getAddressStatus(), "\u05de") && Objects.equals(addressRaw.getAddressType(), "\u05d3")) {
                mailAddressRaw = addressRaw;
                break;
            }
        }
        Address mailAddress = mailAddressRaw != null
                ? this.mailAddressMapper.addressMapper.mapAddress(mailAddressRaw)
                : new Address("", "", "", "", "", "", "", "", "", "");

        // The prefix and number are looked up independently, so for one phone kind they can come
        // from different phone entries, for instance when the first entry has a prefix but a zero
        // number.
        String homePhoneAreaCode = this.phoneMapper.findPhonePrefix(raw, "\u05d1");
        String homePhone = this.phoneMapper.findPhoneNumber(raw, "\u05d1");
        String otherPhoneAreaCode = this.phoneMapper.findPhonePrefix(raw, "\u05e0");
        String otherPhone = this.phoneMapper.findPhoneNumber(raw, "\u05e0");
        Phone phone = new Phone(homePhoneAreaCode, homePhone, otherPhoneAreaCode, otherPhone);

        int chargeAllowed = raw.isChargeAllowed();
        // A charge flag of 0 and a flag of 1 each map to their own one-character code; any other
        // value, such as 2, gives "".
        String chargeAllowedCode = chargeAllowed != 0 ? chargeAllowed != 1 ? "" : "\u05db" : "\u05dc";

        int membershipStatus = raw.getMembershipStatus();
        // A membership status of 1 maps to code 0 and every other value to 8, so status 3 gives
        // "8". The raw status is also passed through unchanged near the end of the constructor
        // call.
        int membershipStatusCode = membershipStatus == 1 ? 0 : 8;
        // The birth date goes to FormatUtils.parseIsoDate with no blank check, unlike the
        // insurance end date below.
        Date birthDate = FormatUtils.parseIsoDate(raw.getBirthDate());
        Iterable insurancesGroups = raw.getInsurancesGroups();
        ArrayList<CustomerInfo.InsuranceGroup> insuranceGroupList = new ArrayList<>();
        // A null insurance groups list leaves insuranceGroupList empty rather than null.
        if (insurancesGroups != null) {
            Iterator iterator = insurancesGroups.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                CustomerInfoRaw.InsuranceGroupRaw insuranceGroupRaw = (CustomerInfoRaw.InsuranceGroupRaw) item;
                // Groups missing either a type code or a status are dropped silently; the rest
                // keep their original order.
                if (insuranceGroupRaw.getInsTypeCode() != null && insuranceGroupRaw.getInsStatus() != null) {
                    String insExpectedEndDate = insuranceGroupRaw.getInsExpectedEndDate();
                    // A null or blank expected end date becomes a null Date instead of being
                    // handed to the parser.
                    boolean useNullValue = insExpectedEndDate == null || StringsKt.isBlank(insExpectedEndDate);
                    Date expectedEndDate = !useNullValue ? FormatUtils.parseIsoDate(insuranceGroupRaw.getInsExpectedEndDate()) : null;

                    insuranceGroupList.add(
                            new CustomerInfo.InsuranceGroup(
                                    insuranceGroupRaw.getInsTypeCode(),
                                    insuranceGroupRaw.getInsStatus(),
                                    expectedEndDate,
                                    insuranceGroupRaw.getInsReason()
                            )
                    );
                }
            }
        }

        String technicalId = raw.getTechnicalId();
        String identityValue = null;
        Collection identity = raw.getIdentity();
        // Only the first identity entry is used; a null or empty identity list leaves
        // identityValue null.
        if (identity != null && !identity.isEmpty()) {
            identityValue = raw.getIdentity().get(0).getIdentityValue();
        }

        List<Remark> remarks = this.remarksMapper.mapRemarks(raw.getRemarks());
        String creditType = raw.getCreditType();
        int unifierId = raw.getUnifierId();
        // The unifier and payer id codes go through Integer.parseInt, so a null or non-numeric
        // code throws NumberFormatException out of apply.
        int unifierIdCode = Integer.parseInt(raw.getUnifierIdCode());
        String unifierFirstName = raw.getUnifierFirstName();
        String unifierLastName = raw.getUnifierLastName();
        String unifierPhonePrefix = raw.getUnifierPhonePrefix();
        String unifierPhone = String.valueOf(raw.getUnifierPhone());
        CustomerInfo.Unifier unifier = new CustomerInfo.Unifier(unifierId, unifierIdCode, unifierFirstName, unifierLastName,
                unifierPhonePrefix, unifierPhone, raw.getUnifierEmail());
        int paysId = raw.getPaysId();
        int paysIdCode = Integer.parseInt(raw.getPaysIdCode());
        String paysFirstName = raw.getPaysFirstName();
        String paysLastName = raw.getPaysLastName();
        String paysPhoneNumber = raw.getPaysPhoneNumber();
        CustomerInfo.Payer payer = new CustomerInfo.Payer(paysId, paysIdCode, paysFirstName, paysLastName, paysPhoneNumber);

        // The positional order must match the CustomerInfo constructor: member id and names, the
        // living address fields in Address order, the mail address fields, the four phone values,
        // then the rest. Age is passed as whole years only.
        return new CustomerInfo(
                String.valueOf(raw.getMemberId()),
                Integer.parseInt(raw.getMemberIdCode()),
                raw.getLastNameHebrew(),
                raw.getFirstNameHebrew(),
                raw.getLastNameEnglish(),
                raw.getFirstNameEnglish(),
                livingAddress.type,
                livingAddress.cityCode,
                livingAddress.cityName,
                livingAddress.streetCode,
                livingAddress.streetName,
                livingAddress.houseNumber,
                livingAddress.entrance,
                livingAddress.apartmentNumber,
                livingAddress.poBox,
                livingAddress.zipCode,
                mailAddress.type,
                mailAddress.cityCode,
                mailAddress.cityName,
                mailAddress.streetCode,
                mailAddress.streetName,
                mailAddress.houseNumber,
                mailAddress.entrance,
                mailAddress.apartmentNumber,
                mailAddress.poBox,
                mailAddress.zipCode,
                phone.homePhoneAreaCode,
                phone.homePhone,
                phone.otherPhoneAreaCode,
                phone.otherPhone,
                raw.getEmail(),
                chargeAllowedCode,
                String.valueOf(raw.getAge().getYears()),
                birthDate,
                raw.getSex(),
                String.valueOf(membershipStatusCode),
                loginStatus,
                insuranceGroupList,
                technicalId,
                identityValue,
                remarks,
                creditType,
                unifier,
                payer,
                raw.getMembershipStatus(),
                raw.getMembershipStatusCause()
        );
    }

    public static final class ConstructorMarker {
    }
}
