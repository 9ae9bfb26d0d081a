package com.renletix.obnetec.ui.rensarel.selectdoctor.views;

/**
 * Joins SelectDoctorErrorDialogFragment to the select-doctor screen that shows it: the dialog's
 * buttons and back key act on the screen's view models through it.
 */
public final class OptionSelectListenerAdapter implements SelectDoctorErrorDialogFragment.DialogActionListener {
    public final SelectDoctorFragment fragment;
    public final SelectDoctorErrorDialogFragment dialogFragment;

    public OptionSelectListenerAdapter(SelectDoctorFragment fragment, SelectDoctorErrorDialogFragment dialogFragment) {
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
    }
}
