/*
 * A TextWatcher attached to a SingleLineTextAndError that passes text events to the view's
 * watcherCallback. The callback is read again on every event, so one set or replaced later still
 * takes effect. When the callback is null, the event is dropped.
 */
package ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

public final class SingleLineTextWatcher implements TextWatcher {
    public final SingleLineTextAndError textAndError;

    public SingleLineTextWatcher(SingleLineTextAndError singleLineTextAndError) {
        this.textAndError = singleLineTextAndError;
    }

    // The first change after creation is not forwarded to the callback.
    public boolean skipNextChange = true;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // While the flag is set, nothing is passed on. Only afterTextChanged clears it, so the
        // whole first change is swallowed: before, during and after.
        if (this.skipNextChange) {
            return;
        }
        SingleLineTextAndError.TextWatcherCallback textWatcherCallback = this.textAndError.watcherCallback;
        if (textWatcherCallback != null) {
            textWatcherCallback.onTextChanged(charSequence);
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (this.skipNextChange) {
            return;
        }
        SingleLineTextAndError.TextWatcherCallback textWatcherCallback = this.textAndError.watcherCallback;
        if (textWatcherCallback != null) {
            textWatcherCallback.beforeTextChanged();
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (this.skipNextChange) {
            // Clearing the flag at the end of the first change makes the next change the first one
            // passed on. The flag is never set again.
            this.skipNextChange = false;
            return;
        }
        SingleLineTextAndError.TextWatcherCallback textWatcherCallback = this.textAndError.watcherCallback;
        if (textWatcherCallback != null) {
            textWatcherCallback.afterTextChanged(editable);
        }
    }
}
