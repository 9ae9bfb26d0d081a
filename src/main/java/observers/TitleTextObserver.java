package observers;

import androidx.lifecycle.Observer;

import app.common2.Analytics;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Opens a clicked web link of the router content outside the app.
 */
public final class TitleTextObserver implements Observer<String> {
   public final DoctorRequestRouterContentFragment fragment;

   public TitleTextObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String value) {
      Analytics.openLink(value, this.fragment.requireContext());
   }
}
