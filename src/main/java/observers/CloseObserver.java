/*
 * Forwards each emission to the hosting flow's onRefresh through triajInterface; the Void value is
 * ignored, so any emission, null included, makes one refresh call.
 */
package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Hands the screen's refresh click to the hosting flow.
 */
public final class CloseObserver implements Observer<Void> {
   public final DoctorRequestRouterContentFragment fragment;

   public CloseObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Void value) {
      this.fragment.triajInterface.onRefresh();
   }
}
