package appointments.visit;

import app.navigation3.DestinationUtils;
import app.navigation3.FamilyPickerHelper;

/**
 * Hands the family picker's choice on to the DestinationCallback waiting for it.
 */
public final class ActionRouter implements FamilyPickerHelper.FamilyPickerCallback {
    public final DestinationUtils.DestinationCallback callback;
    public final int kind;

    public ActionRouter(DestinationUtils.DestinationCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onPicked(boolean userChoseSelf, int requestCode, String personalId) {
        callback.onSelected(userChoseSelf, requestCode, personalId);
    }
}
