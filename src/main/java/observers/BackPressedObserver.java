/*
 * Forwards each back event from the router content to the hosting flow's triajInterface; the Void
 * payload carries nothing, so only an event's arrival matters.
 */
package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Hands the screen's back click to the hosting flow.
 */
public final class BackPressedObserver implements Observer<Void> {
   public final DoctorRequestRouterContentFragment fragment;

   public BackPressedObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Void value) {
      this.fragment.triajInterface.onBack();
   }
}
