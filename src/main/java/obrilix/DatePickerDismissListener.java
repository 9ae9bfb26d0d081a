/*
 * Re-enables the birth-date EditText whenever the date picker closes, undoing the disable done by
 * DatePickerTouchListener, whether or not a date was set.
 */
package obrilix;

import android.content.DialogInterface;

public final class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    public final ZenteRiaFragment fragment;


    public DatePickerDismissListener(ZenteRiaFragment zenteRiaFragment) {
        this.fragment = zenteRiaFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {

        final ZenteRiaFragment registrationFragment = this.fragment;
        registrationFragment.birthDateEdit.setEnabled(true);
    }
}
