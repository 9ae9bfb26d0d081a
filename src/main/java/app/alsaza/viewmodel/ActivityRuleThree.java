/*
 * Validates input that passes only when it equals the current label of the owner's
 * mailingCityField; a null or empty label rejects every input, null included.
 */
package app.alsaza.viewmodel;

import android.text.TextUtils;

import app.validation3.InputValidator;

public final class ActivityRuleThree implements InputValidator {
    public final PersonalDetailsViewModel owner;

    public ActivityRuleThree(PersonalDetailsViewModel personalDetailsViewModel) {
        this.owner = personalDetailsViewModel;
    }

    @Override
    public final boolean validate(String str) {
        String cityOptionsData = this.owner.mailingCityField.label.getValue();
        if (!TextUtils.isEmpty(cityOptionsData)) {
            return cityOptionsData.equals(str);
        }
        return false;
    }
}
