/*
 * On every emitted List<EvroNoUiData>, replaces the adapter of the fragment's RecyclerView with a
 * new EvroNoAdapter over that list, with the fragment as its listener.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import appointment.navigation.EvroNoUiData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DoctorListObserver implements Observer {
    public final EvroNoFragment fragment;

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object list) {
        List<EvroNoUiData> doctors = (List<EvroNoUiData>) list;
        EvroNoAdapter adapter = new EvroNoAdapter(doctors, fragment);
        RecyclerView recyclerView = fragment.recyclerView;
        // A recyclerView field that is still null throws an uninitialized-property exception, so
        // the views must be bound before the first emission.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setAdapter(adapter);
    }

    public DoctorListObserver(EvroNoFragment fragment) {
        this.fragment = fragment;
    }
}
