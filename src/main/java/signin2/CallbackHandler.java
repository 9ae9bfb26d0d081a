/*
 * A Handler subclass that adds no behaviour; each constructor passes its optional Looper and
 * Callback straight to Handler.
 */
package signin2;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
   public CallbackHandler() {
   }

   public CallbackHandler(Looper looper) {
      super(looper);
   }

   public CallbackHandler(Looper looper, Callback callback) {
      super(looper, callback);
   }
}
