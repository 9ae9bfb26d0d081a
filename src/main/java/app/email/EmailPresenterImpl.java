/*
 * Validates email input and drives the error display of its view, registering itself with the view
 * in the constructor. showResult casts the view to EmailEditText. When validation passed, or the
 * address matches the platform pattern, it clears the error. Otherwise it shows errorRes as the
 * error, recolors the text and announces the error for accessibility.
 */
package app.email;

import android.text.TextUtils;
import android.util.Patterns;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.email_edittext.EmailEditText;

import androidx.core.content.ContextCompat;
public final class EmailPresenterImpl implements EmailPresenter {
    public EmailView view;

    public int errorRes;

    public EmailPresenterImpl(EmailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public final void showResult(Boolean validationResult, String emailAddress) {
        if (validationResult) {
            ((EmailEditText) view).clearError();
        } else {
            if (isValidEmail(emailAddress)) {
                ((EmailEditText) view).clearError();
            } else {
                EmailEditText text = (EmailEditText) view;
                text.inputLayout.setErrorEnabled(true);
                // errorRes has to name a real string resource before this path runs, since it is
                // only assigned from outside.
                text.inputLayout.setError(text.context.getString(errorRes));
                text.editText.setTextColor(ContextCompat.getColor(text.context, R.color.lava));
                text.editText.announceForAccessibility(text.context.getString(R.string.error_announcement) + text.context.getString(errorRes));
            }
        }
    }

    @Override
    public final boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public final void start() {

    }

    @Override
    public final void destroy() {

    }
}
