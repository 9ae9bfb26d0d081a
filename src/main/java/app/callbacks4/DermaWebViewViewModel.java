/*
 * Holds the state of a web view screen: a loaded flag, a continue flag, one-shot events for the
 * fragment, a member id and an int member code. The code is stored through a Kotlin not-null
 * delegate, and properties[0] is the property handle its getter and setter pass to that delegate.
 * The static blocks run in order, so properties is filled before any instance exists. A
 * CompositeDisposable gathers RxJava subscriptions and is disposed when the view model is cleared.
 */
package app.callbacks4;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

public final class DermaWebViewViewModel extends BaseViewModel {
    // property references for the delegated properties of this class
    public static final kotlin.reflect.KProperty<Object>[] properties;

    static {
        new Companion(null);
    }

    @Override
    public final void onCleared() {
        Timber.tag("DermaWebViewFragmentViewModel")
                .log(Log.VERBOSE, "Clearing resources..");
        // Disposed before the base cleanup runs; once disposed, any disposable added to this
        // composite later is disposed at once.
        this.disposables.dispose();
        super.onCleared();
    }

    public final int getMemberIdCode() {
        // The delegate hands back an Object, so it is cast to Number and unboxed; reading before
        // setMemberIdCode has run throws IllegalStateException from the not-null delegate.
        return ((Number) this.memberIdCodeValue.getValue(this, properties[0])).intValue();
    }

    public final void setMemberIdCode(int memberIdCode) {
        this.memberIdCodeValue.setValue(this, properties[0], Integer.valueOf(memberIdCode));
    }

    public final String getMemberId() {
        String value = memberId;
        if (value == null) {
            // A null memberId means it was never assigned, and the call throws Kotlin's
            // UninitializedPropertyAccessException naming it.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("memberId");
            // Never reached, since the call above always throws; it lets Java see that the method
            // cannot fall through to return null.
            throw null;
        }
        return value;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public final MutableLiveData<Boolean> isLoaded = new MutableLiveData<>();

    public boolean isSent;

    public String memberId;

    public final kotlin.properties.ReadWriteProperty memberIdCodeValue;

    public final MutableLiveData<Boolean> canContinue;
    public final SingleLiveEvent2<Void> firstEvent;
    public final SingleLiveEvent2<Void> secondEvent;
    public final SingleLiveEvent2<Void> thirdEvent;
    public final SingleLiveEvent2<Void> fourthEvent;
    /** Set to swallow the next dialog dismissal once. */
    public boolean ignoreNextDismiss;
    public final SingleLiveEvent2<Void> dialogContent = new SingleLiveEvent2<>();

    /** The fragment observes the dismissal of the upload sheet under this name. */
    public final SingleLiveEvent2<Void> getFifthEvent() {
        return dialogContent;
    }

    public final CompositeDisposable disposables;

    public DermaWebViewViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.canContinue = new MutableLiveData<>();
        this.firstEvent = new SingleLiveEvent2<>();
        this.secondEvent = new SingleLiveEvent2<>();
        this.thirdEvent = new SingleLiveEvent2<>();
        this.fourthEvent = new SingleLiveEvent2<>();
        this.disposables = new CompositeDisposable();
        // A not-null delegate has no initial value, so the member code must be set before it is
        // read.
        this.memberIdCodeValue = kotlin.properties.Delegates.INSTANCE.notNull();
    }

    static {
        // Builds the handle for the property memberIdCode, whose getter returns an int ("I"); it
        // becomes the only element of properties, which the accessors read at index 0.
        kotlin.reflect.KProperty memberIdCodeProperty = app.parcel.ConvertUtils.createBinding(DermaWebViewViewModel.class, "memberIdCode", "getMemberIdCode()I", 0);

        properties = new kotlin.reflect.KProperty[]{memberIdCodeProperty};
    }
}
