/*
 * Rx consumer for PersonalDetailsViewModel, with switching_field choosing its job. With 0 it posts
 * a save result to saveResult. With any other value it passes the input as a Throwable to
 * handleError with DISMISS_ONLY.
 */
package app.alsaza.viewmodel;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.api.model.user.PatientInfoBO;

import member.data.FlagPair;

import io.reactivex.functions.Consumer;

public final class PatientInfoConsumer implements Consumer {
    public final int switching_field;
    public final PersonalDetailsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0: {
                PersonalDetailsViewModel personalDetailsViewModel = this.viewModel;
                PatientInfoBO patientInfo = (PatientInfoBO) obj;
                // The first flag is an age below 18 and the second a return code of 0. For
                // example, age "17" with code 0 gives both true. An age that is not a decimal
                // integer makes parseInt throw out of accept.
                personalDetailsViewModel.saveResult.setValue(new FlagPair(Integer.parseInt(personalDetailsViewModel.customerInfo.getAge()) < 18, patientInfo.getReturnCode().intValue() == 0));
                return;
            }
            default:
                this.viewModel.handleError((Throwable) obj, ErrorDialogAction.DISMISS_ONLY);
                return;
        }
    }

    public PatientInfoConsumer(PersonalDetailsViewModel personalDetailsViewModel, int switchingField) {
        this.switching_field = switchingField;
        this.viewModel = personalDetailsViewModel;
    }
}
