/*
 * Receives the outcome of the patient info update that the presenter sends. Either way, the host
 * activity's loader is hidden first. An error goes to the presenter's error handling with a
 * dismiss-only action. Success shows a completion dialog that cannot be cancelled, then sends a
 * second request through the member API for the same member. Failures of that second request are
 * handled the same way, and refreshCallback does nothing on success.
 */
package app.updatedetails;

import app.errordialog.ErrorDialogAction;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BodyForUpdateCustomerInfo;
import app.telemetry.ActionRunnable;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class UpdateDetailsCallback implements ErrorCallback {

    public final UpdateDetailsPresenter presenter;
    public final int memberIdCode;
    public final String memberId;

    public UpdateDetailsCallback(UpdateDetailsPresenter presenter, int memberIdCode, String memberId) {
        this.presenter = presenter;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
    }

    @Override
    public void onError(Throwable throwable) {
        ((UpdateDetailsFragment) presenter.view).notifyHostActivity();
        // Dismiss-only here differs from the presenter's showError, which passes EXIT_ACTIVITY.
        presenter.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
    }

    @Override
    public void onComplete() {
        ((UpdateDetailsFragment) presenter.view).notifyHostActivity();
        UpdateDetailsFragment fragment = (UpdateDetailsFragment) presenter.view;
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.update_details_complete_button);
        buttonBuilder.listener = new PasswordFocusListener(fragment);
        DialogButton button = buttonBuilder.create();
        CustomDialog.Builder builder = new CustomDialog.Builder(fragment.getActivity());
        builder.iconResId = R.drawable.ic_update_details_complete;
        builder.setTitle(R.string.update_details_complete_title);
        builder.setMessage(R.string.update_details_complete_message);
        builder.negativeButton = button;
        builder.cancelable = false;
        builder.create().show();

        BodyForUpdateCustomerInfo info = new BodyForUpdateCustomerInfo(0, true);
        // Errors from the follow-up call reach onFailure through UpdateResultConsumer. Its mode 1
        // takes the failure branch, so the error is logged and then handled like a failed update.
        Callback refreshCallback = new Callback() {
            @Override
            public void onFailure(Throwable throwable) {
                presenter.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
            }

            @Override
            public void onSuccess() {
            }
        };
        ((UpdateDetailsRepositoryImpl) presenter.repository).remoteDataSource.dataSources.apiService
                .updateInfo(memberIdCode, memberId, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionRunnable(refreshCallback, 3), new UpdateResultConsumer(refreshCallback, 1));
    }
}
