/*
 * Ends the activity hosting the router content on every emission, whatever the Void value.
 */
package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Closes the activity that hosts the router content.
 */
public final class FinishObserver implements Observer<Void> {
   public final DoctorRequestRouterContentFragment fragment;

   public FinishObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Void value) {
      // requireActivity throws IllegalStateException when the fragment is not attached, so an
      // event after detachment fails instead of being dropped.
      this.fragment.requireActivity().finish();
   }
}
