/*
 * Shows the chosen family relation in the relation type field of ValtaTroStage2Fragment. Each
 * emission is a pair of the relation and an optional free-text description, and the relation's
 * string resource becomes the field's text. Only for FamilyRelation.OTHER is the extra
 * relationship field made visible and, when the text is not null, filled with it.
 */
package app.accessory.stage2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import java.util.Objects;
import resources.FamilyRelation;

public final class RelationTypeObserver2 implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        kotlin.Pair eventPair = (kotlin.Pair) t;
        ValtaTroStage2Fragment valtaTroStage2Fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventPair, "it");
        ValtaTroStage2Fragment.Companion companion = ValtaTroStage2Fragment.Companion;
        Objects.requireNonNull(valtaTroStage2Fragment);
        FamilyRelation familyRelation = (FamilyRelation) eventPair.getFirst();
        // The second element may be null; it is read only for OTHER.
        String str = (String) eventPair.getSecond();
        // A null first element fails here with NullPointerException when its resource id is read.
        String string = valtaTroStage2Fragment.getString(familyRelation.stringResId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(contactRelationType.textResId)");
        SingleLineTextAndError singleLineTextAndError = valtaTroStage2Fragment.singleLineTextAndErrorRelationType;
        if (singleLineTextAndError == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorRelationType");
            throw null;
        }
        singleLineTextAndError.setText(string);
        // For any other relation, the relationship field's visibility and text are not changed
        // here, so it keeps whatever state it had before.
        if (familyRelation == FamilyRelation.OTHER) {
            View view = valtaTroStage2Fragment.singleLineTextAndErrorRelationShip;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                if (str != null) {
                    SingleLineTextAndError singleLineTextAndError2 = valtaTroStage2Fragment.singleLineTextAndErrorRelationShip;
                    if (singleLineTextAndError2 != null) {
                        singleLineTextAndError2.setText(str);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorRelationShip");
                        throw null;
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorRelationShip");
                throw null;
            }
        }
    }

    public RelationTypeObserver2(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
