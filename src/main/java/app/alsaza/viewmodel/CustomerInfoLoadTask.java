/*
 * Runs on the io scheduler for AlsaZaViewModel as an Action. It blocks on two repository calls and
 * writes their results into the view model's customerInfo and familyMemberColor fields.
 */
package app.alsaza.viewmodel;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Map;

import io.reactivex.functions.Action;

public final class CustomerInfoLoadTask implements Action {
    public final AlsaZaViewModel viewModel;
    public final int requestCode;
    public final String phone;

    @Override
    public final void run() {
        AlsaZaViewModel viewModel = this.viewModel;
        int requestCode = this.requestCode;
        String phone = this.phone;
        // If this call fails, blockingGet rethrows. The color below is then never read, and the
        // whole Completable fails.
        viewModel.customerInfo = viewModel.customerRepository.getCustomerInfo(requestCode, phone).blockingGet();
        viewModel.familyMemberColor = viewModel.statusRepository.getFamilyMembersColors().blockingGet().get(phone);
    }

    public CustomerInfoLoadTask(AlsaZaViewModel alsaZaViewModel, int requestCode, String phone) {
        this.viewModel = alsaZaViewModel;
        this.requestCode = requestCode;
        this.phone = phone;
    }
}
