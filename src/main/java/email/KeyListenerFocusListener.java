package email;

import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.View;

import com.renletix.obnetec.ui.custom.email_edittext.EmailEditText;

/**
 * Makes the email field editable only while it has focus: focused, it gets back the key listener
 * it had; unfocused, it loses it and long text is ellipsized at the end.
 */
public final class KeyListenerFocusListener implements View.OnFocusChangeListener {
    public final EmailEditText view;
    public final KeyListener keyListener;
    public final int kind;

    public KeyListenerFocusListener(EmailEditText view, KeyListener keyListener, int kind) {
        this.view = view;
        this.keyListener = keyListener;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.editText.setKeyListener(keyListener);
            view.editText.setEllipsize(null);
            view.editText.setSelection(view.editText.length());
        } else {
            view.editText.setKeyListener(null);
            view.editText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
