/*
 * Dialog button listener that NavigationManager.openPartnerApp attaches to its confirmation
 * dialog. A click forwards the stored activity, package name and child-world flag to
 * openExternalApp, so the partner app opens only after the user confirms.
 */
package app.navigation3;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * ButtonListener that launches the external partner app via {@link NavigationManager#openExternalApp}.
 */
public final class ServiceLoginCallback implements DialogButton.ButtonListener {

    public final NavigationManager navigationManager;
    public final CallbackActivity activity;
    public final String serviceName;
    public final boolean isChildWorld;

    public ServiceLoginCallback(NavigationManager navigationManager,
                                CallbackActivity activity,
                                String serviceName,
                                boolean isChildWorld) {
        this.navigationManager = navigationManager;
        this.activity = activity;
        this.serviceName = serviceName;
        this.isChildWorld = isChildWorld;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        // The install check runs at click time, inside openExternalApp, not when the dialog was
        // built.
        navigationManager.openExternalApp(activity, serviceName, isChildWorld);
    }
}
