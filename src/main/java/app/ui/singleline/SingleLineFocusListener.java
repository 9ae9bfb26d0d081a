package app.ui.singleline;

import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.View;

import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

/**
 * Ellipsizes a SingleLineTextInput's text while it is not focused: the key listener (taken when
 * the listener was set) is removed then and given back on focus. The given listener, if any, is
 * told of every change afterwards.
 */
public final class SingleLineFocusListener implements View.OnFocusChangeListener {
    public final SingleLineTextInput view;
    public final KeyListener keyListener;
    public final View.OnFocusChangeListener listener;

    public SingleLineFocusListener(SingleLineTextInput view, KeyListener keyListener, View.OnFocusChangeListener listener) {
        this.view = view;
        this.keyListener = keyListener;
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.editText.setKeyListener(keyListener);
            view.editText.setEllipsize(null);
        } else {
            view.editText.setKeyListener(null);
            view.editText.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (listener != null) {
            listener.onFocusChange(v, hasFocus);
        }
    }
}
