package customerinfo;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import eg0.j_2;

import app.text3.t_2;

import ye0.h_2;

public final class BasicCustomerInfoMapper implements h_2<CustomerInfo, BasicCustomerInfo> {

    @Override
    public BasicCustomerInfo apply(CustomerInfo customerInfo) {
        j_2.g(customerInfo, "customerInfo");
        // An id number that fails t_2.h throws IllegalStateException instead of being mapped.
        boolean isLegalOrCard = !t_2.h(customerInfo.getIdNumber());
        if (!isLegalOrCard) {
            throw ((IllegalStateException) new IllegalStateException("Check failed.".toString()));
        }
        // Age arrives as a string. A non-numeric age throws NumberFormatException.
        return new BasicCustomerInfo(customerInfo.getIdNumber(), customerInfo.getIdCode(), customerInfo.getFirstNameHebrew(), customerInfo.getLastNameHebrew(), Integer.parseInt(customerInfo.getAge()), customerInfo.getSex(), customerInfo.getCreditType());
    }
}
