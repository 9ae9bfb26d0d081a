/*
 * Runs on an IO thread to decide whether the signed-in customer is the payer of the member given
 * by idCode and idNumber. Every lookup blocks with blockingGet, so this must never run on the main
 * thread. As a side effect it writes basicCustomerInfo and memberColorIndex into the owning view
 * model, and any exception it throws becomes the Rx error of the Single built in start.
 */
package app.refund2;

import app.customer.SignedInCustomer;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import familymembers2.GetAuthenticatedUser;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class PayerCheckTask implements Callable {

    public final FamilyMemberViewModel viewModel;

    public final int idCode;
    public final String idNumber;

    public PayerCheckTask(FamilyMemberViewModel viewModel, int idCode, String idNumber) {
        this.viewModel = viewModel;
        this.idCode = idCode;
        this.idNumber = idNumber;
    }

    @Override
    public final Object call() {
        FamilyMemberViewModel viewModel = this.viewModel;
        int idCode = this.idCode;
        String idNumber = this.idNumber;

        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(idNumber, "$idNumber");

        // Blocks until the repository answers; an error from the repository is thrown here and
        // stops the whole task.
        Object object = viewModel.userRepository.getBasicCustomerInfo(idCode, idNumber)
                .blockingGet();

        Intrinsics.checkNotNullExpressionValue(object, "userRepository.getBasicC…, idNumber).blockingGet()");

        viewModel.basicCustomerInfo = (BasicCustomerInfo) object;
        Map map = viewModel.familyMembersColorsProvider
                .getFamilyMembersColors().blockingGet();

        BasicCustomerInfo basicCustomerInfo = viewModel.basicCustomerInfo;
        if (basicCustomerInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
            throw null;
        }
        // Returns null when the colors map has no entry for the member's id number; the boxed
        // Integer field allows that.
        viewModel.memberColorIndex = (Integer) map.get(basicCustomerInfo.getIdNumber());

        // Only checks that the use case exists; the user itself is read from the static
        // SignedInCustomer.info.
        Objects.requireNonNull(viewModel.getAuthenticatedUser);
        CustomerInfo customerInfo =
                SignedInCustomer.info;
        // A missing signed-in user throws a NullPointerException with this message, which reaches
        // the error handler given in start.
        Objects.requireNonNull(customerInfo, "Cannot inspect payer due to authenticated user being null");

        boolean isPayer = false;
        // When the member is the signed-in user, no extra fetch is needed: the user pays for
        // themselves only if their own payer fields match their own id code and id number.
        if (idCode == customerInfo.getIdCode() && Intrinsics.areEqual(idNumber, customerInfo.getIdNumber())) {
            if (customerInfo.getPayer().getIdCode() == customerInfo.getIdCode()) {
                // String.valueOf lets a payer id number of any type be compared with the
                // customer's String id; for example, payer 123 with customer "123" gives a match.
                String string = String.valueOf(customerInfo.getPayer().getIdNumber());
                if (Intrinsics.areEqual(string, customerInfo.getIdNumber())) {
                    isPayer = true;
                }
            }
        } else {
            // For any other member, that member's record is fetched, and its payer is compared
            // with the signed-in customer.
            CustomerInfo customerInfo2 = viewModel.getCustomerInfo
                    .getCustomerInfo(idCode, idNumber).blockingGet();
            if (customerInfo2.getPayer().getIdCode() == customerInfo.getIdCode()) {
                String string = String.valueOf(customerInfo2.getPayer().getIdNumber());
                if (Intrinsics.areEqual(string, customerInfo.getIdNumber())) {
                    isPayer = true;
                }
            }
        }

        // Boxed to a Boolean and delivered to the success consumer on the main thread.
        return isPayer;
    }
}
