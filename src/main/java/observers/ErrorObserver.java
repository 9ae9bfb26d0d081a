package observers;

import androidx.lifecycle.Observer;


import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Shows each error text of the router content through the hosting flow's warning.
 */
public final class ErrorObserver implements Observer<String> {
   public final DoctorRequestRouterContentFragment fragment;

   public ErrorObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String value) {
      this.fragment.triajInterface.showWarning(value);
   }
}
