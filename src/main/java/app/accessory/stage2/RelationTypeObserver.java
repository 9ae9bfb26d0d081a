/*
 * Applies a chosen relation on ValtaTroStage2Fragment. The pair's first value is the selected
 * position, which is restored on the relation bottom sheet, and its second is a string resource id
 * whose text goes into the relation type field. It reads relationBottomSheet, which
 * RelationSheetObserver sets.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

public final class RelationTypeObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public RelationTypeObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final kotlin.Pair eventPair = (kotlin.Pair) o;
        final ValtaTroStage2Fragment owner = this.owner;
        final int index = ((Number) eventPair.getFirst()).intValue();
        final String text = owner.getString(((Number) eventPair.getSecond()).intValue());
        owner.relationBottomSheet.restoreSelection(index);
        owner.singleLineTextAndErrorRelationType.setText(text);
    }
}
