/*
 * Holds a uri for its screen as observable state together with uri and close events, and routes
 * every reported error to the base model with the exit-activity action.
 */
package uri;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import errormapping.ErrorMapper;

import app.errordialog.ErrorDialogAction;

public final class UriStateViewModel extends BaseViewModel {
   /**
    * Plain LiveData, so it replays its latest uri to each new active observer.
    */
   public final MutableLiveData<Uri> uriLiveData;
   public final SingleLiveEvent2<Uri> uriEvent;
   public final SingleLiveEvent2<Unit> closeEvent;
   public Uri uri;

   public UriStateViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
      super(errorManager, errorMapper);
      Intrinsics.checkNotNullParameter(errorManager, "errorManager");
      Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
      this.uriLiveData = new MutableLiveData<>();
      this.uriEvent = new SingleLiveEvent2<>();
      this.closeEvent = new SingleLiveEvent2<>();
   }

   // Every error closes the screen, whatever the flag says.
   public final void onError(Throwable throwable, boolean ultimate) {
      super.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
   }
}
