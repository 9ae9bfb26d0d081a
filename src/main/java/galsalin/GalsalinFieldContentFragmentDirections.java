/*
 * Builds the navigation action from the second field-content screen to the field-content screen.
 * The factory method takes the selection entity, setIsEdit optionally flags edit mode, and
 * getArguments packs both into the Bundle for the destination.
 */
package galsalin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.renletix.obnetec.R;

import selection.GalsalinChoiceSelectionEntity;

/**
 * The field-content step's move to the next step's screen: the next step's entity and the edit
 * flag go along as the new fragment's arguments.
 */
public final class GalsalinFieldContentFragmentDirections {
    private GalsalinFieldContentFragmentDirections() {
    }

    public static ActionGalsalinFieldContentFragment2ToGalsalinFieldContentFragment actionGalsalinFieldContentFragment2ToGalsalinFieldContentFragment(GalsalinChoiceSelectionEntity entity) {
        return new ActionGalsalinFieldContentFragment2ToGalsalinFieldContentFragment(entity);
    }

    public static final class ActionGalsalinFieldContentFragment2ToGalsalinFieldContentFragment implements NavDirections {
        private final GalsalinChoiceSelectionEntity entity;
        /**
         * False unless setIsEdit is called. It is always put into the arguments, so the
         * destination gets false rather than a missing key.
         */
        private boolean isEdit;

        ActionGalsalinFieldContentFragment2ToGalsalinFieldContentFragment(GalsalinChoiceSelectionEntity entity) {
            this.entity = entity;
        }

        /**
         * Returns this so the flag can be set in the same expression that creates the action.
         */
        public ActionGalsalinFieldContentFragment2ToGalsalinFieldContentFragment setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_galsalinFieldContentFragment2_to_galsalinFieldContentFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            // These keys are the names under which the destination reads the values back. The
            // entity goes in as a Parcelable.
            arguments.putParcelable("ARGUMENT_CHOICE_SELECTION_ENTITY", entity);
            arguments.putBoolean("isEdit", isEdit);
            return arguments;
        }
    }
}
