package picker;

import app.navigation3.CallbackActivity;
import app.navigation3.DestinationUtils;
import app.navigation3.FamilyPickerHelper;
import app.navigation3.NavigationManager;

/**
 * What the login result handler needs after NavigationManager.requireLogin opened the login: the
 * manager, the activity that waits, and the callback that gets the chosen member.
 */
public final class PickerArguments implements FamilyPickerHelper.ResultListener {
    public final Object componentNavigationManager;
    public final Object activityObserver;
    public final Object pickedCallback;
    public final int kind;

    public PickerArguments(NavigationManager navigationManager, CallbackActivity activity,
                           DestinationUtils.DestinationCallback callback, int kind) {
        this.componentNavigationManager = navigationManager;
        this.activityObserver = activity;
        this.pickedCallback = callback;
        this.kind = kind;
    }
}
