package app.base;

import androidx.lifecycle.ViewModel;

/** A view model with no state of its own, that ViewModelFactory hands out fresh on each call. */
public class ScopedViewModel extends ViewModel {
}
