/*
 * Builds and shows a confirmation dialog whenever a pharmacy chain is emitted. It gathers the
 * member's id code and id number, taken from the view model's member fields when isEnabled is set
 * and from the customer info otherwise, plus the log name. It hands these, along with the
 * controller, to the approval, cancel and show listeners. Title and message depend on whether the
 * chain is ObnetecPharm.
 */
package pharm.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import app.family2.FamilyViewModel;

import app.pharmacy.PharmController;
import app.pharmacy.PharmDismissClickListener;
import app.pharmacy.PharmShowListener;
import app.pharmacy.PharmTypeClickListener;

import pharmacy.model.PharmacyChain;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import kotlin.jvm.internal.Intrinsics;

/*
 * Shows the popup for the selected pharmacy chain.
 */
public final class PharmPopupObserver implements Observer {

    public final PharmActivity activity;

    public PharmPopupObserver(PharmActivity pharmActivity) {
        activity = pharmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PharmacyChain pharmacyChain = (PharmacyChain) obj;
        PharmActivity pharmActivity = activity;
        Intrinsics.checkNotNullExpressionValue(pharmacyChain, "it");
        // The controller must already be set; otherwise the call throws before any value is
        // gathered or any dialog is shown.
        PharmController pharmController = pharmActivity.pharmManager;
        if (pharmController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pharmManager");
            throw null;
        }
        // The flag is read once here and passed to all three listeners, while the id branches
        // below read it again from the view model.
        boolean isEnabled = pharmActivity.getViewModel().isEnabled;
        FamilyViewModel viewModel = pharmActivity.getViewModel();
        int idCode;
        // Example: with isEnabled true, memberIdCode and memberId are used and customerInfo is
        // never read, so it may be unset; with false, both values come from customerInfo, which
        // must then be set.
        if (viewModel.isEnabled) {
            idCode = viewModel.memberIdCode;
        } else {
            BasicCustomerInfo info = viewModel.customerInfo;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                throw null;
            }
            idCode = info.getIdCode();
        }
        FamilyViewModel viewModel2 = pharmActivity.getViewModel();
        String idNumber;
        if (viewModel2.isEnabled) {
            idNumber = viewModel2.memberId;
            if (idNumber == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
        } else {
            BasicCustomerInfo info = viewModel2.customerInfo;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                throw null;
            }
            idNumber = info.getIdNumber();
        }
        // The log name is required on both paths; when it is unset the call throws before the
        // dialog is built.
        String pharmLogEnumName = pharmActivity.getViewModel().pharmLogEnumName;
        if (pharmLogEnumName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pharmLogEnumName");
            throw null;
        }
        PharmErrorHandler pharmErrorHandler = new PharmErrorHandler(pharmActivity);
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        // Each emission installs a new handler bound to this activity, replacing whatever error
        // callback the controller held before.
        pharmController.errorCallback = pharmErrorHandler;
        DialogButton.Builder builder = new DialogButton.Builder(R.string.approval);
        // The approval listener is the only one given the chain and the activity together, so the
        // chosen chain reaches the controller only through this button.
        builder.listener = new PharmTypeClickListener(pharmController, pharmLogEnumName, isEnabled, idCode, idNumber, pharmacyChain, pharmActivity);
        DialogButton build = builder.create();
        DialogButton.Builder builder2 = new DialogButton.Builder(R.string.cancel);
        builder2.listener = new PharmDismissClickListener(pharmController, pharmLogEnumName, isEnabled, idCode, idNumber, pharmActivity);
        DialogButton build2 = builder2.create();
        // Every chain other than ObnetecPharm gets the same second title and message strings.
        String title = pharmacyChain == PharmacyChain.ObnetecPharm ? pharmActivity.getString(R.string.pharm_popup_text_2) : pharmActivity.getString(R.string.pharm_popup_text_4);
        String messageText = pharmacyChain == PharmacyChain.ObnetecPharm ? pharmActivity.getString(R.string.pharm_popup_text) : pharmActivity.getString(R.string.pharm_popup_text_3);
        CustomDialog.Builder builder3 = new CustomDialog.Builder(pharmActivity);
        builder3.iconResId = R.drawable.ic_pharm_popup;
        builder3.title = title;
        builder3.message = messageText;
        builder3.negativeButton = build;
        builder3.positiveButton = build2;
        Dialog customDialog = new CustomDialog(builder3);
        // The show listener is attached before show, so it runs for this display of the dialog.
        customDialog.setOnShowListener(new PharmShowListener(pharmController, pharmLogEnumName, isEnabled, idCode, idNumber));
        customDialog.show();
    }
}
