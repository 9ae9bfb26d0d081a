/*
 * Pushes a fresh router content screen through the fragment's navigation controller for each
 * content value emitted.
 */
package observers;

import androidx.lifecycle.Observer;

import androidx.navigation.fragment.NavHostFragment;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Opens another content item of the same module in a new router content screen.
 */
public final class OpenContentObserver implements Observer<String> {
   public final DoctorRequestRouterContentFragment fragment;

   public OpenContentObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String value) {
      // The new destination's arguments pair the emitted value with Companion.getCurrentModule(),
      // so the module stays the one already in use; the controller is found from this fragment's
      // NavHost.
      NavHostFragment.findNavController(this.fragment).navigate(R.id.doctor_request_router_content_fragment,
            DoctorRequestRouterContentFragment.Companion.createArguments(value, DoctorRequestRouterContentFragment.Companion.getCurrentModule()));
   }
}
