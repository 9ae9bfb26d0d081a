/*
 * Reacts to the router content's loading flag by hiding the host's loading layer when loading
 * ends; it never shows that layer.
 */
package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Hides the host's loading layer once the router content stops loading.
 */
public final class LoadingObserver implements Observer<Boolean> {
   public final DoctorRequestRouterContentFragment fragment;

   public LoadingObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean value) {
      // Null counts as not loading, because Boolean.TRUE.equals(null) is false; a host that is not
      // a RensaRelActivity is left alone.
      if (!Boolean.TRUE.equals(value) && this.fragment.requireActivity() instanceof RensaRelActivity) {
         ((RensaRelActivity) this.fragment.requireActivity()).hideLoading();
      }
   }
}
