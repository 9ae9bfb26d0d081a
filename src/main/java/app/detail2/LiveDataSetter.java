/*
 * RxJava consumer that writes each emitted value into one MutableLiveData, casting it to List when
 * kind is 0 and to Boolean for any other kind.
 */
package app.detail2;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class LiveDataSetter implements Consumer {

    public final int kind;
    public final MutableLiveData liveData;

    public LiveDataSetter(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.liveData.setValue((List) value);
                return;
            // A value of the wrong type for the chosen kind throws ClassCastException here.
            default:
                this.liveData.setValue((Boolean) value);
                return;
        }
    }
}
