/*
 * Forwards each Boolean from TermsOfUseFragment's termsAccepted LiveData to the host listener
 * stored in onAttach. True accepts, false rejects, and a null value fails on unboxing.
 */
package com.renletix.obnetec.ui.termsofuse.view;

import androidx.lifecycle.Observer;

public final class TermsOfUseChangeObserver implements Observer<Boolean> {
    public final TermsOfUseFragment fragment;

    public TermsOfUseChangeObserver(TermsOfUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean accepted) {
        if (accepted) {
            fragment.listener.onTermsAccepted();
        } else {
            fragment.listener.onTermsRejected();
        }
    }
}
