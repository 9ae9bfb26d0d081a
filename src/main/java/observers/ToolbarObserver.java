/*
 * Maps the router content's toolbar flag onto the host's support action bar: true shows it, false
 * or null hides it.
 */
package observers;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Shows or hides the host's toolbar.
 */
public final class ToolbarObserver implements Observer<Boolean> {
   public final DoctorRequestRouterContentFragment fragment;

   public ToolbarObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean value) {
      // A host that is not an AppCompatActivity, or has no support action bar, yields null here,
      // and the flag is then ignored.
      ActionBar actionBar = this.fragment.requireActivity() instanceof AppCompatActivity
            ? ((AppCompatActivity) this.fragment.requireActivity()).getSupportActionBar() : null;
      if (actionBar != null) {
         // Boolean.TRUE.equals treats null as false, so a null emission hides the bar.
         if (Boolean.TRUE.equals(value)) {
            actionBar.show();
         } else {
            actionBar.hide();
         }
      }
   }
}
