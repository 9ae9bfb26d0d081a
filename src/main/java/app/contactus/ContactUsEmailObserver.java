/*
 * On each event, starts the intent that the fragment's createEmailIntent builds from the visible
 * text of sendMailButton. sendMailButton must be set before any event arrives, or an
 * UninitializedPropertyAccessException is thrown instead.
 */
package app.contactus;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsEmailObserver implements Observer {
    public final ContactUsFragment fragment;

    public ContactUsEmailObserver(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Void event = (Void) value;
        ContactUsFragment contactUsfragment = this.fragment;
        TextView textView = contactUsfragment.sendMailButton;
        if (textView != null) {
            contactUsfragment.startActivity(contactUsfragment.createEmailIntent(textView.getText().toString()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sendMailButton");
            throw null;
        }
    }
}
