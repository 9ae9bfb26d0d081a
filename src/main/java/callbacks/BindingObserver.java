package callbacks;

import androidx.lifecycle.Observer;

import loader.LoaderManager;

/**
 * Hands an observed value to a screen's loader; kind picks what it drives.
 * Kind 25: the visit summary's loading flag (the shared model's isExpanded), shown by the
 * activity's loader.
 */
public final class BindingObserver implements Observer<Object> {
    public final LoaderManager binding;
    public final int kind;

    public BindingObserver(LoaderManager binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 25:
            default:
                this.binding.setLoading((Boolean) value);
                return;
        }
    }
}
