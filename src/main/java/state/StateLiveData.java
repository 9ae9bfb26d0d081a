package state;

import androidx.lifecycle.MutableLiveData;

import kotlin.reflect.KProperty;

/**
 * Property delegate over a LiveData: the view model's flag properties read and write their value
 * here, so observers of this LiveData see each change.
 */
public final class StateLiveData<T> extends MutableLiveData<T> {

    public final T getValue(KProperty<?> property) {
        return getValue();
    }

    public final void setValue(KProperty<?> property, T value) {
        setValue(value);
    }
}
