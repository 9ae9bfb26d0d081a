/*
 * Backs a uri preview screen: it exposes observable content, loading and uri state plus events for
 * the view, and showContent publishes the text before the uri to load. It reports status as
 * disabled to its base model, and cancel and back press share a single event object.
 */
package uri;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import uricontent.UriState;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import errormapping.ErrorMapper;

import previewdialog.DialogData;

public final class UriViewModel extends StatusViewModel {
   public final MutableLiveData<UriState> contentLiveData;
   public final SingleLiveEvent2<Unit> closeEvent;
   public final SingleLiveEvent2<Uri> fragmentLoadLiveData;
   public final SingleLiveEvent2<Uri> shareEvent;
   public final SingleLiveEvent2<Unit> finishEvent;
   /**
    * Set through setLoading; LiveData.setValue must be called on the main thread, so setLoading
    * and showContent must be called from there.
    */
   public final MutableLiveData<Boolean> loadingLiveData;
   public final MutableLiveData<Uri> uriLiveData;
   public final MutableLiveData<Unit> resetLiveData;
   public final SingleLiveEvent2<DialogData> dialogLiveData;
   public final SingleLiveEvent2<Unit> cancelLiveData;
   public final SingleLiveEvent2<Uri> resultLiveData;
   // A back press cancels the preview: it is the same event as cancelLiveData.
   public final SingleLiveEvent2<Unit> backPressedLiveData;

   public UriViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
      super(errorManager, errorMapper);
      Intrinsics.checkNotNullParameter(errorManager, "errorManager");
      Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
      this.contentLiveData = new MutableLiveData<>();
      this.closeEvent = new SingleLiveEvent2<>();
      this.fragmentLoadLiveData = new SingleLiveEvent2<>();
      this.shareEvent = new SingleLiveEvent2<>();
      this.finishEvent = new SingleLiveEvent2<>();
      this.loadingLiveData = new MutableLiveData<>();
      this.uriLiveData = new MutableLiveData<>();
      this.resetLiveData = new MutableLiveData<>();
      this.dialogLiveData = new SingleLiveEvent2<>();
      this.cancelLiveData = new SingleLiveEvent2<>();
      this.resultLiveData = new SingleLiveEvent2<>();
      // Aliasing makes both names one event object, so a value set on either reaches the observers
      // of both.
      this.backPressedLiveData = this.cancelLiveData;
   }

   /**
    * The content is set before the uri is emitted, so an observer reacting to fragmentLoadLiveData already
    * finds the new text.
    */
   public final void showContent(Uri uri, String text) {
      UriState state = new UriState(text);
      // Plain LiveData keeps the latest content, so views that start observing later still get it.
      this.contentLiveData.setValue(state);
      this.fragmentLoadLiveData.setValue(uri);
   }

   @Override
   public final boolean isStatusEnabled() {
      return false;
   }

   public final void setLoading(boolean loading) {
      this.loadingLiveData.setValue(loading);
   }
}
