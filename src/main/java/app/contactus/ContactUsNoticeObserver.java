/*
 * Each time the observed data changes, passes the fixed code "*1000" to AppUtils.dialPhone, with
 * the fragment's host activity as the context. Nothing from the event itself is used.
 */
package app.contactus;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.common2.AppUtils;

public final class ContactUsNoticeObserver implements Observer {
    public final ContactUsFragment fragment;

    public ContactUsNoticeObserver(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Void event = (Void) value;
        int defaultValue = ContactUsFragment.DEFAULT_VALUE;
        FragmentActivity activity = this.fragment.requireActivity();
        // Skips dialing when requireActivity() returns null, so an event arriving while detached does nothing.
        if (activity != null) {
            AppUtils.dialPhone(activity, "*1000");
        }
    }
}
