/*
 * Opens each emitted string as a URL through AppUtils.openUrl, with the hosting activity as
 * context; requireActivity throws if the fragment is detached.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;

public final class ToastMessageObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        AppUtils.openUrl(this.fragment.requireActivity(), (String) t);
    }

    public ToastMessageObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
