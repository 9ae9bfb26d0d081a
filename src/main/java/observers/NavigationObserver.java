package observers;

import androidx.lifecycle.Observer;

import app.navigation3.CallbackActivity;

import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

/**
 * Routes each deep link that the text-input router's view model emits through the fragment's
 * deep link router, inside the hosting activity.
 */
public final class NavigationObserver implements Observer<String> {
   public final RouterTextInputFragment fragment;

   public NavigationObserver(RouterTextInputFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String url) {
      this.fragment.getNavigator().routeUriString((CallbackActivity) this.fragment.requireActivity(), url, null, null, null);
   }
}
