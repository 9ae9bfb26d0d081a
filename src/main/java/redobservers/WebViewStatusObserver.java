package redobservers;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.zaldaro.webview.view.ZaldaRoWebViewActivity;

/**
 * Shows each status error of the red web view screen through the activity's error dialog presenter.
 */
public final class WebViewStatusObserver implements Observer<ErrorType> {

    public final ZaldaRoWebViewActivity activity;

    public WebViewStatusObserver(ZaldaRoWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        activity.getAppServices().showErrorDialog(errorType, activity, activity.getActivityViewModel());
    }
}
