/*
 * One LiveData observer class serves three bindings of a CheckableDisclaimerView, chosen by the
 * type fixed at construction. Each value must have the class its branch casts to, or onChanged
 * throws ClassCastException.
 */
package app.ui.disclaimer;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;

public final class DisclaimerLinkObserver implements Observer {
    public final int type;
    public final CheckableDisclaimerView disclaimer;

    @Override
    public final void onChanged(Object obj) {
        int currentType = this.type;
        CheckableDisclaimerView checkableDisclaimerView = this.disclaimer;
        switch (currentType) {
            case 0:
                // A plain String here throws ClassCastException; type 0 needs a SpannableString.
                SpannableString spannableString = (SpannableString) obj;
                TextView textView = checkableDisclaimerView.binding.titleView;
                // The movement method is set before the text so clickable spans in the title
                // respond to taps. Without LinkMovementMethod they do not react.
                MovementMethod instance = LinkMovementMethod.getInstance();
                instance.initialize(textView, spannableString);
                textView.setMovementMethod(instance);
                textView.setText(spannableString);
                return;
            case 1:
                // Type 1 passes the string to the view's error content-description helper.
                CheckableDisclaimerView.setErrorContentDescriptionText(checkableDisclaimerView, (String) obj);
                return;
            // Covers type 2 and every other value, including negative ones.
            default:
                String description = (String) obj;
                checkableDisclaimerView.binding.checkBox.setContentDescription(description);
                return;
        }
    }

    public DisclaimerLinkObserver(CheckableDisclaimerView checkableDisclaimerView, int type) {
        this.type = type;
        this.disclaimer = checkableDisclaimerView;
    }
}
