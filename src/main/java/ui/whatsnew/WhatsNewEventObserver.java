/*
 * One LiveData observer class serves two WhatsNewActivity event streams, chosen by kind. Kind 0
 * takes an ErrorType and shows an error dialog through the activity's navigator. Any other kind
 * opens the emitted string as a deep link and then finishes the activity with result false.
 */
package ui.whatsnew;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;

import app.common2.Analytics;

import app.errordialog.ErrorType;

public final class WhatsNewEventObserver implements Observer {
    /**
     * Picks the branch in onChanged and is fixed at construction.
     */
    public final int kind;
    public final WhatsNewActivity activity;

    public WhatsNewEventObserver(WhatsNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    WhatsNewActivity activity = this.activity;
                    ErrorType errorType = (ErrorType) o;
                    activity.navigator.showErrorDialog(errorType, activity, activity.adapterFactory);
                    return;
                }
            default:
                {
                    WhatsNewActivity activity = this.activity;
                    Analytics.openDeepLink((String) o, activity);
                    activity.finishWithResult(false);
                    return;
                }
        }
    }
}
