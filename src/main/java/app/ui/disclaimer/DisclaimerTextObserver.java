/*
 * One LiveData observer class routes values into a CheckableDisclaimerView by the type fixed at
 * construction. Type 0 sets the title text and type 1 the subtitle text. Type 2 passes an Integer
 * to the error content-description helper, and any other type sets the title's content
 * description.
 */
package app.ui.disclaimer;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;

public final class DisclaimerTextObserver implements Observer {
    public final int type;
    public final CheckableDisclaimerView disclaimer;

    @Override
    public final void onChanged(Object obj) {
        int currentType = this.type;
        CheckableDisclaimerView checkableDisclaimerView = this.disclaimer;
        switch (currentType) {
            case 0:
                String text = (String) obj;
                checkableDisclaimerView.binding.titleView.setText(text);
                return;
            case 1:
                String errorMessage = (String) obj;
                checkableDisclaimerView.binding.subtitleView.setText(errorMessage);
                return;
            case 2:
                // Needs an Integer; a String value throws ClassCastException here.
                CheckableDisclaimerView.setErrorContentDescriptionFromResource(checkableDisclaimerView, (Integer) obj);
                return;
            // Covers type 3 and any other value, so a mistyped type silently lands here.
            default:
                String description = (String) obj;
                checkableDisclaimerView.binding.titleView.setContentDescription(description);
                return;
        }
    }

    public DisclaimerTextObserver(CheckableDisclaimerView checkableDisclaimerView, int type) {
        this.type = type;
        this.disclaimer = checkableDisclaimerView;
    }
}
