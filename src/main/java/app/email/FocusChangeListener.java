/*
 * A single focus listener class serving two uses, chosen by kind. With kind 0, target is an
 * EmailEditText and extra is its KeyListener. Focus restores typing and removes the ellipsis;
 * losing focus removes the key listener and ellipsizes at the end. After either change the field's
 * own focusListener is notified. Any other kind treats target as a p_2 and extra as a
 * ChannelRegistry.ChannelEntry. It passes the entry's name to g on focus and to f when focus is
 * lost.
 */
package app.email;

import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.View;

import com.renletix.obnetec.ui.custom.email_edittext.EmailEditText;

import flutter.channels.ChannelRegistry;

import io.flutter.plugin.editing.f_2;
import io.flutter.plugin.platform.p_2;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;

    public final Object target;
    public final Object extra;

    public FocusChangeListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind){
            case 0:{
                EmailEditText textEmailEdit = (EmailEditText) target;
                KeyListener keyListener = (KeyListener) extra;

                if (hasFocus) {
                    textEmailEdit.editText.setEllipsize(null);
                    textEmailEdit.editText.setKeyListener(keyListener);
                } else {
                    textEmailEdit.editText.setKeyListener(null);
                    textEmailEdit.editText.setEllipsize(TextUtils.TruncateAt.END);
                }

                textEmailEdit.focusListener.onFocusChange(view, hasFocus);
                }break;
            default:{
                p_2 controller = (p_2) target;
                final ChannelRegistry.ChannelEntry entry = (ChannelRegistry.ChannelEntry) extra;

                if(hasFocus){
                    controller.g.a(entry.name);
                }else{
                    f_2 plugin = controller.f;
                    // When f is null, losing focus does nothing for this kind.
                    if(plugin != null){
                        plugin.d(entry.name);
                    }
                }
                }break;
        }

    }

}
