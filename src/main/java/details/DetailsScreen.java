/*
 * Shows one call-center entry in eleven text rows. onViewCreated first binds the rows, then
 * registers the observer on the entity live data, and only then sets the entity from the
 * fragment's arguments. Because the observer is already registered, it writes the rows once the
 * view's lifecycle is started. Without arguments nothing is set, and the rows stay as the layout
 * has them.
 */
package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.R;

import app.parcel3.ParcelableStrings;
import app.ui.observers.ObserverDispatcher;

/**
 * The child call center's details: the eleven texts that ChildCallCenterActivity passes under
 * CHILD_CALL_CENTER_ENTITY, one per row. ObserverDispatcher case 8 writes them into the rows.
 */
public class DetailsScreen extends Fragment {
    public static final int DEFAULT_INT = 0;

    /**
     * Holds the entity apart from the views. A re-created view registers a new observer, and
     * LiveData hands that observer the value it already holds.
     */
    public final MutableLiveData<ParcelableStrings> entity = new MutableLiveData<>();

    public TextView firstValueText;
    public TextView secondValueText;
    public TextView thirdValueText;
    public TextView fourthValueText;
    public TextView fifthValueText;
    public TextView sixthValueText;
    public TextView seventhValueText;
    public TextView eighthValueText;
    public TextView ninthValueText;
    public TextView tenthValueText;
    public TextView eleventhValueText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_call_center, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound before the observer is registered, because the observer writes into
        // these fields.
        firstValueText = view.findViewById(R.id.child_call_center_value_1);
        secondValueText = view.findViewById(R.id.child_call_center_value_2);
        thirdValueText = view.findViewById(R.id.child_call_center_value_3);
        fourthValueText = view.findViewById(R.id.child_call_center_value_4);
        fifthValueText = view.findViewById(R.id.child_call_center_value_5);
        sixthValueText = view.findViewById(R.id.child_call_center_value_6);
        seventhValueText = view.findViewById(R.id.child_call_center_value_7);
        eighthValueText = view.findViewById(R.id.child_call_center_value_8);
        ninthValueText = view.findViewById(R.id.child_call_center_value_9);
        tenthValueText = view.findViewById(R.id.child_call_center_value_10);
        eleventhValueText = view.findViewById(R.id.child_call_center_value_11);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so the rows of an old view are never written after it goes.
        entity.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 8));
        if (getArguments() != null) {
            // This runs on every view creation and sets the value again from the same arguments.
            entity.setValue(getArguments().getParcelable("CHILD_CALL_CENTER_ENTITY"));
        }
    }
}
