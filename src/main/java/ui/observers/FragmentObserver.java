package ui.observers;

import androidx.lifecycle.Observer;

import ui.personaldetails.PersonalDetailsFragment;

/**
 * Merged LiveData observer: the kind picks the fragment the event belongs to.
 */
public final class FragmentObserver implements Observer {
    public final Object target;
    public final int kind;

    public FragmentObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 22) {
            // The dismiss event closes the personal details screen, as back does.
            ((PersonalDetailsFragment) target).requireActivity().onBackPressed();
        }
    }
}
