package com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view;

/**
 * Carries the fragment so the adapter can read its garnoTorViewModel member ids when logging
 * clicks.
 */
public final class FragmentSelectionListener implements DrugsNotRenewedAdapter.SelectionListener {

    public final DrugsNotRenewedFragment fragment;

    public FragmentSelectionListener(DrugsNotRenewedFragment fragment) {
        this.fragment = fragment;
    }
}
