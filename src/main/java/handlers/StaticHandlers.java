package handlers;

import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Shared handlers that need no screen: a dialog button that only closes its dialog, and the
 * subscribe and error handlers of event streams.
 */
public final class StaticHandlers {
    public static final DialogButton.ButtonListener DEFAULT_CLICK = CustomDialog::dismiss;
    public static final Consumer<Disposable> SUBSCRIBE_HANDLER = Functions.emptyConsumer();
    public static final Consumer<Throwable> ERROR_HANDLER = throwable -> Log.e("StaticHandlers", "event stream failed", throwable);

    private StaticHandlers() {
    }
}
