package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.custom.password.Password;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;

import app.office.popup.OfficePopupPresenter;
import app.ui.appointments2.ServiceProviderDetailsFragment;
import okhttp.tracing.ClickTrace;

/**
 * Merged click listener: the kind picks the screen the click belongs to, and target is that
 * screen (or view, or presenter).
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            switch (kind) {
                case 6:
                    // The popup's secondary button closes it.
                    ((OfficePopupPresenter) target).getPopupDialog().dismiss();
                    return;
                case 11:
                    // Continue returns to the caller with the default result (0), the one the
                    // caller also reads when no result is given.
                    ((ServiceProviderDetailsFragment) target).finishWithResult(0);
                    return;
                case 15:
                    // ZenteRiaSummaryFragment's confirm: the body is lost and the summary's view
                    // model offers no action for it, so the click is only traced.
                    return;
                case 16:
                    ((ZenteRiaActivity) target).onBackPressed();
                    return;
                case 20:
                    // The image on the call-center screen closes it, like a back press.
                    ((ChildCallCenterActivity) target).onBackPressed();
                    return;
                case 25: {
                    // The toggle shows a hidden password and hides a shown one.
                    Password password = (Password) target;
                    if (password.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        password.presenter.showPassword();
                    } else {
                        password.presenter.hidePassword();
                    }
                    return;
                }
                default:
                    return;
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
