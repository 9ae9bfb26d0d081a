/*
 * Converts a full customer record into the basic record used elsewhere, copying id number, id
 * code, Hebrew names, sex and credit type, and parsing the age text into an int.
 */
package customerinfo;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import io.reactivex.functions.Function;

public final class BasicCustomerInfoMapper implements Function<CustomerInfo, BasicCustomerInfo> {

    @Override
    public BasicCustomerInfo apply(CustomerInfo customerInfo) {
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        // A blank or whitespace-only id number fails with IllegalStateException before any field
        // is copied.
        boolean isLegalOrCard = !StringsKt.isBlank(customerInfo.getIdNumber());
        if (!isLegalOrCard) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // Integer.parseInt throws NumberFormatException unless age is a plain integer, e.g. "42"
        // gives 42 but "42y" fails.
        return new BasicCustomerInfo(customerInfo.getIdNumber(), customerInfo.getIdCode(), customerInfo.getFirstNameHebrew(), customerInfo.getLastNameHebrew(), Integer.parseInt(customerInfo.getAge()), customerInfo.getSex(), customerInfo.getCreditType());
    }
}
