package observers;

import androidx.lifecycle.Observer;


import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Shows each message of the router content through the hosting flow.
 */
public final class DialogObserver implements Observer<String> {
   public final DoctorRequestRouterContentFragment fragment;

   public DialogObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String value) {
      this.fragment.triajInterface.showMessage(value);
   }
}
