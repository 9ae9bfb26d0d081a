/*
 * Presenter for UpdateDetailsFragment. Its constructor registers it on the fragment through
 * setPresenter, and its methods cast the view back to UpdateDetailsFragment. It enables or
 * disables the submit button from the field checks and hides the button while the keyboard covers
 * the layout. It also builds and sends the update: a PatientInfoBody with two phone entries and an
 * email field goes through the repository's remote data source, and the outcome is handed to an
 * UpdateDetailsCallback.
 */
package app.updatedetails;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import app.callbacks4.MultiCaseConsumer;
import app.errordialog.ErrorDialogAction;
import app.ui.base.BasePresenter;
import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.PatientInfoBody;
import com.renletix.obnetec.api.model.user.PatientInfoDiscreteField;
import com.renletix.obnetec.api.model.user.PatientInfoPhone;
import com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity;
import app.password.DispatchingConsumer;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import callbacks.ConfirmCallback;
import ui.input.OrientationAwareKeyboardTracker;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class UpdateDetailsPresenter extends BasePresenter implements ActionView {

    /**
     * Must be an UpdateDetailsFragment; the casts in this class throw ClassCastException for any
     * other ActionPresenter.
     */
    public ActionPresenter view;
    public UpdateDetailsRepository repository;
    public OrientationAwareKeyboardTracker viewportHelper;

    public UpdateDetailsPresenter(ActionPresenter view,
                                  UpdateDetailsRepository repository,
                                  ErrorManager errorManager,
                                  ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.view = view;
        this.repository = repository;
        viewportHelper = new OrientationAwareKeyboardTracker();
        ((UpdateDetailsFragment) this.view).setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void showItem(View rootView, ConfirmCallback callback) {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is called.
        viewportHelper.observeKeyboard(((UpdateDetailsFragment) view).requireActivity(), callback);
    }

    @Override
    public void setLoading(boolean loading) {
        // The flag comes from updateVisibility and matches the button's enabled state. True picks
        // the update description and false picks the locked one; only the accessibility
        // description changes.
        String description = loading ? ObnetecApp.instance.getApplicationContext()
                .getString(R.string.description_button_update)
                : ObnetecApp.instance.getApplicationContext()
                .getString(R.string.description_button_update_lock);
        ((UpdateDetailsFragment) view).submitButton.setContentDescription
                (description);
    }


    @Override
    public void startActivityForResultFor(Activity activity, int size) {
        Window window;
        window = activity.getWindow();

        Rect rectangle = new Rect();
        // size is the root view height. For example, a height of 1800 and a visible frame bottom
        // of 1100 give a diff of 700, so the button is hidden.
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        // The keyboard is taken as shown when it hides more than 100 px of the layout
        int diff = size - rectangle.bottom;

        if (diff > 100)
            view.showListView();
        else
            view.showBackView();
    }

    @Override
    public void updateVisibility(boolean isMinor, boolean doPasswordsMatch, boolean otherPhone, boolean homePhone, boolean emailValid) {
        // Matching passwords are always required. Minors need nothing else; others also need one
        // valid phone plus a valid email or the opt-in. For example, an adult with matching
        // passwords, only the home phone valid and a valid email gets an enabled button.
        if (doPasswordsMatch && (isMinor || ((otherPhone || homePhone) && emailValid))) {
            UpdateDetailsFragment fragment = (UpdateDetailsFragment) view;
            fragment.submitButton.setEnabled(true);
            fragment.presenter.setLoading(true);
        } else {
            UpdateDetailsFragment fragment = (UpdateDetailsFragment) view;
            fragment.submitButton.setEnabled(false);
            fragment.presenter.setLoading(false);
        }
    }

    @Override
    public void showDetails(int memberIdCode, String memberId, String forgotPassConf, String phonePrefix, String phoneNumber, String homePrefix, String homePhoneNumber, String email) {
        ((UpdateDetailsActivity) ((UpdateDetailsFragment) view).getActivity()).showLoader();
        // The loader stays up until UpdateDetailsCallback hides it, on completion or on error.
        PatientInfoBody body = new PatientInfoBody();
        ArrayList<PatientInfoPhone> phones = new ArrayList<>();
        PatientInfoPhone homePhone = new PatientInfoPhone();
        PatientInfoPhone otherPhone = new PatientInfoPhone();
        // Each phone entry gets one of two action strings, depending on whether its number is
        // empty. An empty prefix or number is sent as "0" and 0.
        homePhone.setAction(TextUtils.isEmpty(homePhoneNumber) ? "מ" : "ע");
        homePhone.setPhoneType("ב");
        homePhone.setPhonePrefix(!TextUtils.isEmpty(homePrefix) ? homePrefix : "0");
        // parseInt needs digits only. The number is the part after the dash from submitUpdate, and
        // a non-numeric part would throw NumberFormatException here.
        homePhone.setPhoneNo(!TextUtils.isEmpty(homePhoneNumber) ? Integer.parseInt(homePhoneNumber) : 0);
        homePhone.setFaxSpecialPrefix("0");
        otherPhone.setAction(!TextUtils.isEmpty(phoneNumber) ? "ע" : "מ");
        otherPhone.setPhoneType("נ");
        otherPhone.setPhonePrefix(!TextUtils.isEmpty(phonePrefix) ? phonePrefix : "0");
        otherPhone.setPhoneNo(!TextUtils.isEmpty(phoneNumber) ? Integer.parseInt(phoneNumber) : 0);
        otherPhone.setFaxSpecialPrefix("0");
        // The home phone entry comes first in the list and the other phone second.
        phones.add(homePhone);
        phones.add(otherPhone);
        body.setPhones(phones);

        ArrayList<PatientInfoDiscreteField> discreteFields  = new ArrayList<>();
        PatientInfoDiscreteField discreteField = new PatientInfoDiscreteField();
        // The email is sent as one named field with the value as typed, even when empty.
        discreteField.setFieldName("email");
        discreteField.setFieldValue(email);
        discreteFields.add(discreteField);
        body.setDiscreteFields(discreteFields);

        // The callback also gets the member ids for the follow-up request it sends on success. The
        // remote data source already subscribes on io, and in RxJava the subscribeOn nearest the
        // source wins.
        UpdateDetailsCallback subscriber = new UpdateDetailsCallback(this, memberIdCode, memberId);

        ((UpdateDetailsRepositoryImpl) repository).remoteDataSource.updatePatientInfo(memberIdCode, memberId, body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiCaseConsumer(subscriber, 1), new DispatchingConsumer(subscriber, 1));
    }

    @Override
    public void showError(Throwable throwable) {
        // Uses EXIT_ACTIVITY, unlike the dismiss-only handling of update errors in
        // UpdateDetailsCallback.
        handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }
}
