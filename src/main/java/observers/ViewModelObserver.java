package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment;

import app.errordialog.ErrorType;

/**
 * Observer of the drugs-not-renewed screen. Kind 0 hands an error of the shared request model to
 * the error manager, which publishes it to the dialog that shows errors; kind 1 brings the row that
 * still needs a note into view.
 */
public final class ViewModelObserver implements Observer<Object> {
    public final DrugsNotRenewedFragment fragment;
    public final int kind;

    public ViewModelObserver(DrugsNotRenewedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            if (value != null) {
                fragment.viewModelFactory.getErrorSubject().onNext((ErrorType) value);
            }
            return;
        }
        int index = (Integer) value;
        // Binding the row again validates its note, which shows the error under it.
        fragment.adapter.notifyItemChanged(index);
        View row = fragment.recyclerView.getLayoutManager().findViewByPosition(index);
        if (row != null) {
            fragment.scrollView.smoothScrollTo(0, fragment.recyclerView.getTop() + row.getTop());
            row.requestFocus();
        }
    }
}
