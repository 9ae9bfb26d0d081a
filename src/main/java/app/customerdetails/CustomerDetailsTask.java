/*
 * Builds the customer-details card by blocking on two data sources in turn. First it refreshes the
 * customer record through the view model's customer repository and stores it on the view model.
 * Then it resolves the living and mailing city names through the city repository. Last it formats
 * addresses, the PO box, email, phones and the English name into one CustomerDetailsModel. The
 * view model's showAvatar and useHebrewName flags pick which of four model shapes is returned, and
 * formatHebrewName later reads the stored customerInfo, so the store must happen first.
 */
package app.customerdetails;

import address.City;

import android.text.TextUtils;

import com.renletix.obnetec.R;

import customerdetailsmodel.CustomerDetailsModel;

import java.util.concurrent.Callable;

/**
 * Holds only the three inputs for one load; the result goes to the caller and, as a side effect,
 * into viewModel.customerInfo.
 */
public final class CustomerDetailsTask implements Callable<CustomerDetailsModel> {

    public CustomerDetailsTask(CustomerDetailsViewModel customerDetailsViewModel, int memberIndex, String customerId) {
        this.viewModel = customerDetailsViewModel;
        this.memberIndex = memberIndex;
        this.customerId = customerId;
    }

    @Override
    public final CustomerDetailsModel call() {
        CustomerDetailsViewModel customerDetailsViewModel = viewModel;
        int memberId = memberIndex;
        String customerId = this.customerId;
        // Stores the refreshed record on the shared view model before anything else, because every
        // later step and formatHebrewName read it from there; a repository error surfaces from
        // blockingGet and ends call().
        customerDetailsViewModel.customerInfo = customerDetailsViewModel.customerRepository.refreshCustomerInfo(memberId, customerId).blockingGet();
        // Long.parseLong throws NumberFormatException for an empty or non-numeric living city
        // code, so a living city is required here, unlike the mail city checked further down.
        City livingCity = customerDetailsViewModel.cityRepository.getCity(Long.parseLong(customerDetailsViewModel.customerInfo.getLivingCityCode())).blockingFirst();
        String livingStreetName = customerDetailsViewModel.customerInfo.getLivingStreetName();
        String livingHouseNum = customerDetailsViewModel.customerInfo.getLivingHouseNum();
        // Entrance segment: entrance "2" gives " <entrance title> 2'," with the quote and comma as
        // written, and an empty entrance adds nothing.
        String livingEnterance = customerDetailsViewModel.customerInfo.getLivingEnterance().isEmpty() ? "" : " " + customerDetailsViewModel.resources.getString(R.string.society_details_enterix_title) + " " + customerDetailsViewModel.customerInfo.getLivingEnterance() + "',";
        // An empty apartment falls back to a single space so the city name stays apart from the
        // house number; street "Main", house "5", no entrance, apartment "3" gives "Main 5 <flat
        // title> 3, <city>".
        String livingAppNum = customerDetailsViewModel.customerInfo.getLivingAppNum().isEmpty() ? " " : " " + customerDetailsViewModel.resources.getString(R.string.society_details_flat_title) + " " + customerDetailsViewModel.customerInfo.getLivingAppNum() + ", ";
        String cityNameRaw = livingCity.getName();
        String livingAddress = livingStreetName + " " + livingHouseNum + livingEnterance + livingAppNum + cityNameRaw;
        String mailCityCode = customerDetailsViewModel.customerInfo.getMailCityCode();
        String mailAddress;
        // The mail address is built only when a mail city code exists; otherwise it stays null,
        // which later hides the mail row.
        if (!TextUtils.isEmpty(customerDetailsViewModel.customerInfo.getMailCityCode())) {
            String mailCityName = customerDetailsViewModel.cityRepository.getCity(Long.parseLong(mailCityCode)).blockingFirst().getName();
            String mailPOBox = customerDetailsViewModel.customerInfo.getMailPOBox();
            // "0" counts the same as empty, so a PO box of "0" means no PO box and the full street
            // address is built.
            if (mailPOBox.isEmpty() || mailPOBox.equals("0")) {
                String mailStreetName = customerDetailsViewModel.customerInfo.getMailStreetName();
                String mailHouseNum = customerDetailsViewModel.customerInfo.getMailHouseNum();
                String mailEnterance = !customerDetailsViewModel.customerInfo.getMailEnterance().isEmpty() ? " " + customerDetailsViewModel.resources.getString(R.string.society_details_enterix_title) + " " + customerDetailsViewModel.customerInfo.getMailEnterance() + "'," : "";
                String mailAppNum = customerDetailsViewModel.customerInfo.getMailAppNum().isEmpty() ? " " : " " + customerDetailsViewModel.resources.getString(R.string.society_details_flat_title) + " " + customerDetailsViewModel.customerInfo.getMailAppNum() + ", ";
                mailAddress = mailStreetName + " " + mailHouseNum + mailEnterance + mailAppNum + mailCityName;
            } else {
                // A PO box replaces the street address, so only the city is shown
                mailAddress = mailCityName;
            }
        } else {
            mailAddress = null;
        }
        // The PO box line is worked out apart from the mail city: "123" becomes "<PO box title>
        // 123" even without a mail city code, and empty or "0" gives null.
        String poBox = customerDetailsViewModel.customerInfo.getMailPOBox();
        if (!poBox.isEmpty() && !poBox.equals("0")) {
            poBox = customerDetailsViewModel.resources.getString(R.string.insurance_details_pobox_title) + " " + poBox;
        } else {
            poBox = null;
        }
        // An empty email becomes null so the model's email flag comes out false.
        String email = customerDetailsViewModel.customerInfo.getEmail().isEmpty() ? null : customerDetailsViewModel.customerInfo.getEmail();
        String homePhone = customerDetailsViewModel.formatPhone(customerDetailsViewModel.customerInfo.getHomePhoneAreaCode(), customerDetailsViewModel.customerInfo.getHomePhone());
        String otherPhone = customerDetailsViewModel.formatPhone(customerDetailsViewModel.customerInfo.getOtherPhoneAreaCode(), customerDetailsViewModel.customerInfo.getOtherPhone());
        String firstNameEnglish = customerDetailsViewModel.customerInfo.getFirstNameEnglish();
        String lastNameEnglish = customerDetailsViewModel.customerInfo.getLastNameEnglish();
        // Both English name parts must be present; if either is empty the name is null and the
        // English-name row is hidden.
        String englishName = (!firstNameEnglish.isEmpty() && !lastNameEnglish.isEmpty()) ? firstNameEnglish + " " + lastNameEnglish : null;
        // The avatar is resolved only when an English name exists, and Integer.parseInt throws for
        // a non-numeric age; otherwise the avatar is 0.
        int avatar = englishName != null ? customerDetailsViewModel.avatarResolver.getDefaultImageRes(Integer.parseInt(customerDetailsViewModel.customerInfo.getAge()), customerDetailsViewModel.customerInfo.getSex()) : 0;
        // Four layouts. Avatar with Hebrew name: medium icon, Hebrew name header, English name and
        // avatar, with no contact fields. Avatar without Hebrew name: medium icon plus full
        // contact details. No avatar with Hebrew name: large icon, generic title and description,
        // nothing else. Neither: large icon, generic no-name title, plus full details.
        return customerDetailsViewModel.showAvatar ? customerDetailsViewModel.useHebrewName ? new CustomerDetailsModel(R.drawable.ic_identity_medium, customerDetailsViewModel.formatHebrewName(), null, englishName, avatar, null, null, null, null, null, null, englishName != null, false, false, false, false, false, false, false) : customerDetailsViewModel.createDetailsModel(R.drawable.ic_identity_medium, customerDetailsViewModel.formatHebrewName(), null, englishName, avatar, livingAddress, mailAddress, poBox, email, homePhone, otherPhone) : customerDetailsViewModel.useHebrewName ? new CustomerDetailsModel(R.drawable.ic_identity_large, customerDetailsViewModel.resources.getString(R.string.simple_identity_title), customerDetailsViewModel.resources.getString(R.string.simple_identity_description), null, 0, null, null, null, null, null, null, false, false, false, false, false, false, false, false) : customerDetailsViewModel.createDetailsModel(R.drawable.ic_identity_large, customerDetailsViewModel.resources.getString(R.string.simple_identity_title_no_name), customerDetailsViewModel.resources.getString(R.string.simple_identity_description), englishName, avatar, livingAddress, mailAddress, poBox, email, homePhone, otherPhone);
    }

    public final CustomerDetailsViewModel viewModel;
    public final int memberIndex;
    public final String customerId;
}
