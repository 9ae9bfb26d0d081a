/*
 * Opens ChangeBrireRaActivity for the view model's member id and member code on each Unit event,
 * through the activity's startActivityWithCallback with 1337 and a CallbackRouter built on the
 * activity.
 */
package app.brirera;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;
import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import java.util.Objects;

import kotlin.Unit;

import app.callback2.CallbackRouter;

public final class ChangeDoctorObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        Unit unit = (Unit) o;
        BrireRaActivity activity = this.activity;
        int i = BrireRaActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        // Member id and code are read when the event fires, so later view model changes show up in
        // later intents.
        activity.startActivityWithCallback(ChangeBrireRaActivity.Companion.newIntent(activity, activity.getViewModel().getMemberId(), activity.getViewModel().getMemberIdCode()), 1337, new CallbackRouter(activity, 22));
    }

    public ChangeDoctorObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
