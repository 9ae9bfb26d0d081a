package app.accessory.stage2;

import androidx.lifecycle.Observer;

public final class RelationTypeObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public RelationTypeObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        // The pair holds a position and a string resource id. Both the sheet selection and the
        // field text are set from it, so relationBottomSheet must already exist.
        final rf0.i_2 eventPair = (rf0.i_2) o;
        final ValtaTroStage2Fragment owner = this.owner;
        final int index = ((Number) eventPair.x).intValue();
        final String text = owner.getString(((Number) eventPair.y).intValue());
        owner.relationBottomSheet.setSelectedPosition(index);
        owner.singleLineTextAndErrorRelationType.setText(text);
    }
}
