/*
 * Receives callbacks from the fragment's web client and turns them into fragment actions. Errors
 * blank the web view and are reported to the view model with an exit or logout action, while
 * dialer, mail and navigation links start external intents. The loader state is forwarded to the
 * activity view model's progress LiveData.
 */
package app.pelritix.observers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import app.bubbles.swipe.PackageContext;
import app.errordialog.ErrorDialogAction;
import app.juniper.AuthErrorCode;

import com.renletix.obnetec.R;
import com.renletix.obnetec.network.JuniperException;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;
import com.renletix.obnetec.ui.pelritix.views.WebViewClientListener;

import java.net.UnknownHostException;
import java.util.List;

public final class PelriTixWebListener implements WebViewClientListener {
    public final PelriTixFragment fragment;

    public PelriTixWebListener(PelriTixFragment pelriTixFragment) {
        this.fragment = pelriTixFragment;
    }

    @Override // com.renletix.obnetec.ui.pelritix.views.WebViewClientListener
    public final void onConnectivityError() {
        // Blanking the view first replaces the failed page before the view model handles an
        // UnknownHostException with EXIT_ACTIVITY.
        this.fragment.webView.loadUrl("about:blank");
        this.fragment.viewModel.handleError(new UnknownHostException(), ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override // com.renletix.obnetec.ui.pelritix.views.WebViewClientListener
    public final void onError(String str) {
        // The error string is not used: every generic error is reported as a TechnicalException
        // that exits the activity.
        this.fragment.viewModel.handleError(new TechnicalException(), ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override // com.renletix.obnetec.ui.pelritix.views.WebViewClientListener
    public final void onJuniperStolenSessionError() {
        this.fragment.webView.loadUrl("about:blank");
        // This error is reported as a JuniperException with an UNKNOWN code and the
        // BUBBLES_AND_LOGOUT action, instead of just exiting.
        this.fragment.viewModel.handleError(new JuniperException(AuthErrorCode.UNKNOWN), ErrorDialogAction.BUBBLES_AND_LOGOUT);
    }

    @Override // com.renletix.obnetec.ui.pelritix.views.WebViewClientListener
    public final void openDialer(String str) {
        // The URI is passed through as given. If no activity can handle it, nothing is opened.
        try {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            // No dialer is available; the link is ignored.
        }
    }

    @Override // com.renletix.obnetec.ui.pelritix.views.WebViewClientListener
    public final void openMail(String str) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The URI string is parsed and used unchanged as the intent data.
        intent.setData(Uri.parse(str));
        this.fragment.startActivity(intent);
    }

    @Override // com.renletix.obnetec.ui.pelritix.views.WebViewClientListener
    public final void openWaze(String str) {
        boolean wazeInstalled;
        // Without a context, nothing happens.
        if (this.fragment.getContext() != null) {
            PackageContext packageContext = new PackageContext(this.fragment.getContext());
            // Scans the installed packages for the fixed navigation package. A match counts only
            // when its application is enabled, so a disabled install falls through to the store
            // branch.
            List<PackageInfo> installedPackages = packageContext.packageManager.getInstalledPackages(1);
            int index = 0;
            while (true) {
                if (index >= installedPackages.size()) {
                    wazeInstalled = false;
                    break;
                } else if (installedPackages.get(index).packageName.equals("com.waze") && installedPackages.get(index).applicationInfo.enabled) {
                    wazeInstalled = true;
                    break;
                } else {
                    index++;
                }
            }
            if (wazeInstalled) {
                // When the package is installed and enabled, the given URI is opened with
                // ACTION_VIEW.
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                return;
            }
            // Otherwise a store details page for that package is aimed at the store app. If
            // nothing resolves the intent, a long error toast is shown instead.
            PackageManager packageManager = packageContext.context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", "com.waze")));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(packageManager) == null) {
                Toast.makeText(packageContext.context, R.string.error_occured, Toast.LENGTH_LONG).show();
            } else {
                packageContext.context.startActivity(intent);
            }
        }
    }

    @Override // com.renletix.obnetec.ui.pelritix.views.WebViewClientListener
    public final void showLoader(Boolean bool) {
        // LiveData.setValue must be called on the main thread, so this callback is expected to run
        // there.
        this.fragment.activityViewModel.progressLiveData.setValue(bool);
    }
}
