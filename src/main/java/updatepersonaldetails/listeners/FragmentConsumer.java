/*
 * Rx Consumer for loading cities in UpdatePersonalDetailsFragment: kind 0 logs a load failure, and
 * any other kind sets the mailing city on the view model.
 */
package updatepersonaldetails.listeners;

import address.City;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import android.util.Log;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class FragmentConsumer implements Consumer {
    public final UpdatePersonalDetailsFragment fragment;

    public FragmentConsumer(UpdatePersonalDetailsFragment updatePersonalDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = updatePersonalDetailsFragment;
    }

    /**
     * Declared after the constructor, but still assigned exactly once there, as every final field
     * must be.
     */
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind){
            case 0:
                UpdatePersonalDetailsFragment fragment = this.fragment;

                Throwable error = (Throwable) obj;
                int DEFAULT_RESULT3 = UpdatePersonalDetailsFragment.DEFAULT_RESULT;

                Objects.requireNonNull(fragment);
                // A failure is only logged under the tag FragmentConsumer; this branch shows the
                // user no error.
                Log.e("FragmentConsumer", "Failed to load city", error);
                return;
            default:
                UpdatePersonalDetailsFragment fragment2 = this.fragment;

                City city2 = (City) obj;
                fragment2.viewModel.setMailingCity(city2);

        }
    }
}
