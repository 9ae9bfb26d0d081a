/*
 * Inflates the call center layout and, once the view exists, turns each tap on the call button
 * into a callEvent value that an ObserverDispatcher of kind 6 receives.
 */
package callcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;

import app.ui.appointments2.ObserverDispatcher;
import livedata.SingleLiveEvent2;

/**
 * The call center screen: its call button dials the call center (ObserverDispatcher kind 6).
 */
public final class CallCenterFragment extends Fragment {
    public static final int MODE = 0;

    public final SingleLiveEvent2<Void> callEvent = new SingleLiveEvent2<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call_center, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setValue has to run on the main thread, and a click listener always runs there.
        view.findViewById(R.id.call_center_call_button).setOnClickListener(v -> callEvent.setValue(null));
        // The observer is tied to the view's lifecycle, so it is dropped when the view is
        // destroyed and added again each time the view is recreated.
        callEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 6));
    }
}
