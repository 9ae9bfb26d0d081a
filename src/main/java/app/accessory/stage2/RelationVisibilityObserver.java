/*
 * On each Boolean, closes the relation bottom sheet after a short delay, clears the relation type
 * error, and shows or hides the relationship field.
 */
package app.accessory.stage2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import singleselect.SingleSelectionBottomSheet;

public final class RelationVisibilityObserver implements Observer {

    public final ValtaTroStage2Fragment owner;

    public RelationVisibilityObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final Boolean it = (Boolean) o;
        final ValtaTroStage2Fragment owner = this.owner;
        final boolean visible = it;
        // The sheet is read now, so the delayed runnable dismisses this sheet even if
        // relationBottomSheet is replaced during the delay.
        final SingleSelectionBottomSheet sheet = owner.relationBottomSheet;
        // The dismissal runs 250 ms later on the main thread, after the rest of this method has
        // already updated the fields.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissSheetRunnable(sheet, 0), 250L);
        final SingleLineTextAndError relationType = owner.singleLineTextAndErrorRelationType;
        relationType.hideError();
        // true makes the relationship field VISIBLE; false makes it GONE, so it also takes no
        // layout space.
        if (visible) {
            final View view = owner.singleLineTextAndErrorRelationShip;
            view.setVisibility(View.VISIBLE);
        } else {
            final View view = owner.singleLineTextAndErrorRelationShip;
            view.setVisibility(View.GONE);
        }
    }

}
