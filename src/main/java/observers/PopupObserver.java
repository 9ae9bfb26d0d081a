/*
 * Shows each emitted string as the body of a MessageDialog built on the fragment's context;
 * nothing keeps the dialog, so every emission opens another one.
 */
package observers;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Shows a popup message over the router content.
 */
public final class PopupObserver implements Observer<String> {
   public final DoctorRequestRouterContentFragment fragment;

   public PopupObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String value) {
      // requireContext throws if the fragment is detached when the value arrives.
      new MessageDialog.Builder(this.fragment.requireContext()).setBody(value).build().show();
   }
}
