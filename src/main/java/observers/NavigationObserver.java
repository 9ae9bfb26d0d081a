package observers;

import androidx.lifecycle.Observer;

import app.navigation3.CallbackActivity;

import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

/**
 * Routes each deep link that the text-input router's view model emits through the fragment's
 * deep link router, inside the hosting activity. The router content screen hands its deep links on
 * the same way.
 */
public final class NavigationObserver implements Observer<String> {
   public final RouterTextInputFragment fragment;
   public final DoctorRequestRouterContentFragment contentFragment;

   public NavigationObserver(RouterTextInputFragment fragment) {
      this.fragment = fragment;
      this.contentFragment = null;
   }

   public NavigationObserver(DoctorRequestRouterContentFragment contentFragment) {
      this.fragment = null;
      this.contentFragment = contentFragment;
   }

   @Override
   public final void onChanged(String url) {
      if (this.contentFragment != null) {
         this.contentFragment.navigator.routeUriString((CallbackActivity) this.contentFragment.requireActivity(), url, null, null, null);
         return;
      }
      this.fragment.getNavigator().routeUriString((CallbackActivity) this.fragment.requireActivity(), url, null, null, null);
   }
}
