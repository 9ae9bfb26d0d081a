/*
 * Validates input that passes when non-empty while the owner's pendingCount is 0; otherwise only
 * input equal to the non-empty label of residenceStreetField passes.
 */
package app.alsaza.viewmodel;

import android.text.TextUtils;

import app.validation3.InputValidator;

import java.util.Objects;

public final class ActivityRuleTwo implements InputValidator {
    public final PersonalDetailsViewModel owner;

    public ActivityRuleTwo(PersonalDetailsViewModel personalDetailsViewModel) {
        this.owner = personalDetailsViewModel;
    }

    @Override
    public final boolean validate(String str) {
        PersonalDetailsViewModel owner = this.owner;
        Objects.requireNonNull(owner);
        boolean valid;
        // ListConsumer writes the loaded street count into pendingCount. A non-empty street list
        // makes it non-zero, after which only a match with the label passes here.
        if (!TextUtils.isEmpty(str) && owner.pendingCount == 0) {
            valid = true;
        } else {
            String stateStreetOptionsData = owner.residenceStreetField.label.getValue();
            if (!TextUtils.isEmpty(stateStreetOptionsData)) {
                valid = stateStreetOptionsData.equals(str);
            } else {
                valid = false;
            }
        }
        return valid;
    }
}
