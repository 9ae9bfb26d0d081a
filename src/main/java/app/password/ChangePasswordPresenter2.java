/*
 * Drives the change-password screen: it registers itself with the presenter when built, turns
 * field validity into enabling or disabling submit, and sends the password change to the API.
 * submitPasswordChange builds a body with the current and new password and runs the request on the
 * computation scheduler. The result is mapped through ResultMapper.PasswordUpdateSuccess and
 * delivered on the main thread to a Callback that hides the loader and shows either a recovery
 * dialog or an error dialog. The latest subscription is kept so destroy can dispose it.
 */
package app.password;

import android.view.View;

import com.renletix.obnetec.ObnetecApp;

import com.renletix.obnetec.R;
import java.util.HashMap;
import java.util.Objects;

import callbacks.ConfirmCallback;
import ui.input.KeyboardVisibilityListener;
import ui.input.OrientationAwareKeyboardTracker;
import doctors.ResultMapper;
import app.updatedetails.Callback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ChangePasswordPresenter2 implements ChangePasswordView {
    public OrientationAwareKeyboardTracker keyboardTracker;
    public ChangePasswordPresenter presenter;
    public ServiceProvider service;
    private Disposable subscription;

    public ChangePasswordPresenter2(ChangePasswordPresenter changePasswordPresenter, ServiceProvider serviceProvider) {
        this.presenter = changePasswordPresenter;
        this.service = serviceProvider;
        this.keyboardTracker = new OrientationAwareKeyboardTracker();
        // Hands this instance to the given presenter, so the two hold references to each other
        // from construction on.
        changePasswordPresenter.setPresenter(this);
    }

    @Override
    public final void showTooltip(View view, ConfirmCallback confirmCallback) {
        // Only checks that the tracker exists; the tooltip is attached through a global layout
        // listener on the view, and a null view is ignored.
        Objects.requireNonNull(this.keyboardTracker);
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(view, confirmCallback));
        }
    }

    @Override
    public final void setSubmitEnabled(boolean z) {
        // Changes only the accessibility description of the submit button; whether it is actually
        // enabled is set by updateValidity.
        this.presenter.setDescription(z ? ObnetecApp.instance.getApplicationContext().getString(R.string.change_password_update_btn_enabled_content_description) : ObnetecApp.instance.getApplicationContext().getString(R.string.change_password_update_btn_disabled_content_description));
    }

    @Override
    public final void updateValidity(boolean z, boolean z2) {
        // Submit is enabled only when both flags are true; for example (true, false) disables it.
        if (z && z2) {
            this.presenter.enableSubmit();
        } else {
            this.presenter.disableSubmit();
        }
    }

    @Override
    public final void submitPasswordChange(int i, String str, String str2, String str3) {
        // The body carries str2 under "password" and str3 under "new_password", while i and str go
        // to updatePasswords as separate arguments.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("password", str2);
        hashMap.put("new_password", str3);
        this.presenter.onUiCallback();
        ServiceProvider serviceProvider = this.service;
        Callback callback = new Callback() {
            @Override
            public final void onSuccess() {
                ChangePasswordPresenter2.this.presenter.hideLoader();
                ChangePasswordPresenter2.this.presenter.onRetry();
                ChangePasswordPresenter2.this.presenter.showRecoveryDialog();
            }

            @Override
            public final void onFailure(Throwable th) {
                ChangePasswordPresenter2.this.presenter.hideLoader();
                ChangePasswordPresenter2.this.presenter.clearFields();
                // A Throwable comes from DispatchingConsumer kind 0 and gives the alert dialog;
                // null comes from CallbackConsumer when the mapped result is false and gives the
                // no-connection dialog.
                if (th != null) {
                    ChangePasswordPresenter2.this.presenter.showAlertDialog();
                } else {
                    ChangePasswordPresenter2.this.presenter.showNoConnectionDialog();
                }
            }
        };
        // CallbackConsumer kind 0 takes the mapped Boolean and DispatchingConsumer kind 0 logs and
        // forwards errors, so both paths end in the callback above on the main thread.
        this.subscription = ((ModelHolder) serviceProvider).dataSource.dataSources.apiService.updatePasswords(i, str, hashMap)
                .map(ResultMapper.PasswordUpdateSuccess).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackConsumer(callback, 0), new DispatchingConsumer(callback, 0));
    }

    /**
     * Disposes the subscription of a running password change, if any.
     */
    @Override
    public final void destroy() {
        if (this.subscription != null) {
            this.subscription.dispose();
            this.subscription = null;
        }
    }

    @Override
    public final void start() {
    }
}
