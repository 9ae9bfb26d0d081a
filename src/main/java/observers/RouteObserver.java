package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Shows the request label of the content (office, doctor or both) as the screen title.
 */
public final class RouteObserver implements Observer<String> {
   public final DoctorRequestRouterContentFragment fragment;

   public RouteObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String value) {
      this.fragment.requireActivity().setTitle(value);
   }
}
