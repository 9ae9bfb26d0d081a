package observers;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

/**
 * Shows each message of the text-input router's view model in a message dialog.
 */
public final class MessageObserver implements Observer<String> {
   public final RouterTextInputFragment fragment;

   public MessageObserver(RouterTextInputFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String value) {
      new MessageDialog.Builder(this.fragment.requireContext()).setBody(value).build().show();
   }
}
