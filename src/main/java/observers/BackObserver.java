package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Hands the screen's dismiss click to the hosting flow, which closes it.
 */
public final class BackObserver implements Observer<Void> {
   public final DoctorRequestRouterContentFragment fragment;

   public BackObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Void value) {
      this.fragment.triajInterface.onClose();
   }
}
