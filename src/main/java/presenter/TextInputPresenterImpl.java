package presenter;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.status.StatusListener;
import status.TextInputPresenter;
import validation.TextValidator;

/**
 * Validates a text input and reports to its view: an empty text (unless allowed) or forbidden
 * characters are errors; the near-limit message shows while few characters are left.
 */
public final class TextInputPresenterImpl extends TextValidator implements TextInputPresenter {
    public final StatusListener view;
    public String nearLimitMessage;
    public int nearLimitRemaining = -1;

    public TextInputPresenterImpl(StatusListener view) {
        this.view = view;
    }

    @Override
    public final boolean hasForbiddenChars(String text) {
        return !this.forbiddenChars.isEmpty() && Pattern.compile(this.forbiddenChars).matcher(text).find();
    }

    /**
     * Clears the previous error, then reports the first rule the text breaks. forbiddenCharsText
     * is a format pattern that receives the forbidden characters found, joined.
     */
    @Override
    public final void validate(String text) {
        this.view.onStart();
        if (text.isEmpty()) {
            if (!this.allowEmpty) {
                this.view.onError(this.emptyError);
            }
        } else if (hasForbiddenChars(text)) {
            Set<String> found = new LinkedHashSet<>();
            Matcher matcher = Pattern.compile(this.forbiddenChars).matcher(text);
            while (matcher.find()) {
                found.add(matcher.group());
            }
            this.view.onError(String.format(this.forbiddenCharsText, String.join("", found)));
        }
    }

    @Override
    public final void warnNearLimit(String message, int remaining) {
        this.nearLimitMessage = message;
        this.nearLimitRemaining = remaining;
    }

    @Override
    public final void updateText(String text) {
        if (this.nearLimitMessage == null) {
            return;
        }
        if (this.maxLength - text.length() <= this.nearLimitRemaining) {
            this.view.onMessage(this.nearLimitMessage);
        } else if (this.view.isReady()) {
            this.view.onComplete();
        }
    }
}
