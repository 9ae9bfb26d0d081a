/*
 * Validates input for PersonalDetailsViewModel, with switching_field choosing the rule. With 0,
 * the input must equal the non-empty label of residenceCityField. With any other value, any
 * non-empty input passes while the owner's retryCount is 0; otherwise the input must equal the
 * non-empty label of mailingStreetField.
 */
package app.alsaza.viewmodel;

import android.text.TextUtils;

import app.validation3.InputValidator;

import java.util.Objects;

public final class ActivityRuleOne implements InputValidator {
    public final int switching_field;
    public final PersonalDetailsViewModel owner;

    @Override
    public final boolean validate(String str) {
        int switchingField = this.switching_field;
        boolean valid = false;
        switch (switchingField) {
            case 0: {
                String cityOptionsValue = this.owner.residenceCityField.label.getValue();
                return !TextUtils.isEmpty(cityOptionsValue) ? cityOptionsValue.equals(str) : valid;
            }
            default: {
                PersonalDetailsViewModel owner = this.owner;
                Objects.requireNonNull(owner);
                // Example: retryCount 0 with input "abc" gives true. With retryCount 2 and label
                // "Main", input "Main" gives true and "abc" gives false. A null or empty label
                // then gives false.
                if (!TextUtils.isEmpty(str) && owner.retryCount == 0) {
                    valid = true;
                } else {
                    String streetOptionsValue = owner.mailingStreetField.label.getValue();
                    if (!TextUtils.isEmpty(streetOptionsValue)) {
                        valid = streetOptionsValue.equals(str);
                    }
                }
                return valid;
            }
        }
    }

    public ActivityRuleOne(PersonalDetailsViewModel personalDetailsViewModel, int switchingField) {
        this.switching_field = switchingField;
        this.owner = personalDetailsViewModel;
    }
}
