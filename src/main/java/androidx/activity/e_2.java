package androidx.activity;

import addfiles.AddFilesFragment;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.login.strong.JuniperAuthPresenter;
import obrilix.ZenteRiaFragment;
import kotlin.Unit;
import androidx.compose.runtime.collection.MutableVector;
import app.common.AlertDialogHelper;
import androidx.compose.ui.text.input.TextInputService;
import app.renrelix.WhoJoinFragment;
import app.login.DialogClickAction;
import app.login.DialogConfirmAction;
import app.login.LoginContainerFragment;
import app.login.WeakLoginCallback;
import app.medication.BaseMedicationFragment;
import messaging.AppServiceConnection;
import messaging.topics.TopicOperationQueue;
import requests.RequestFilesFragment;
import ripple.RippleView;
import app.common2.DensityUtils;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renletix.obnetec.ui.custom.filelist.FileListView;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.SelectDoctorFragment;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;

import kotlin.jvm.internal.Intrinsics;
import internal.ObjectRef;

import room.AutoCloser;
import room.InvalidationTracker;
import room.LoggingDatabase;
import room.LoggingStatement;
import room.MultiInstanceInvalidationClient;

import java.util.Arrays;
import java.util.zip.ZipInputStream;

import sqlite.SqliteDatabase;

/**
 * Each instance holds one target and a selector fixed at construction. The selector must match the
 * target's type. A mismatch throws ClassCastException at the cast, and so does a selector with no
 * case of its own, such as 1, unless the target fits the default branch.
 */
public final class e_2 implements Runnable {
    public final int x;
    public final Object y;

    public e_2(Object target, int selector) {
        this.x = selector;
        this.y = target;
    }

    // Writes the queued items back to preferences as one separator-joined string.
    private void a() {
        TopicOperationQueue queue = (TopicOperationQueue) this.y;
        // The lock is held from reading the items through the commit, so no change made under the
        // same lock can fall between the snapshot and the write.
        synchronized (queue.internalQueue) {
            SharedPreferences.Editor editor = queue.sharedPreferences.edit();
            String key = queue.queueName;
            StringBuilder builder = new StringBuilder();
            // Every item is followed by the separator, including the last. Items "a" and "b" with
            // separator "," are stored as "a,b,". An empty queue stores an empty string.
            for (String item : queue.internalQueue) {
                builder.append(item);
                builder.append(queue.itemSeparator);
            }
            // commit() writes synchronously on the calling thread.
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The selector picks which deferred action runs on the target. Selectors 3, 7 and 12
        // belonged to library lambdas that only the libraries themselves create.
        switch (this.x) {
            case 0:
                ((ComponentActivity) this.y).invalidateMenu();
                return;
            case 2:
                ((Toolbar) this.y).invalidateMenu();
                return;
            case 4:
                RippleView.applyPendingState((RippleView) this.y);
                return;
            case 5:
                TextInputService service = (TextInputService) this.y;
                // The pending runnable field is cleared first, even when the queue is then
                // dropped.
                service.pendingRunnable = null;
                // Without focus, the queued commands are discarded and never applied.
                if (!service.view.isFocused()) {
                    service.commandQueue.clear();
                    return;
                }
                // Both results start null, which means no change. Commands only ever set them, and
                // a later command overrides an earlier one.
                ObjectRef<Boolean> startInput = new ObjectRef<>();
                ObjectRef<Boolean> showKeyboard = new ObjectRef<>();
                MutableVector<TextInputService.Command> commands = service.commandQueue;
                int size = commands.size;
                if (size > 0) {
                    Object[] content = commands.content;
                    int index = 0;
                    // Replays the queued commands to work out the final input and keyboard state.
                    do {
                        TextInputService.Command command = (TextInputService.Command) content[index];
                        int ordinal = command.ordinal();
                        // Ordinal 0 sets both results to true, and ordinal 1 sets both to false.
                        // Ordinals 2 and 3 set only the keyboard result, to whether the command is
                        // ShowKeyboard, and are ignored once input has been stopped. Other
                        // ordinals change nothing.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                showKeyboard.element = startInput.element = Boolean.FALSE;
                            } else if (ordinal == 2 || ordinal == 3) {
                                if (!Intrinsics.areEqual(startInput.element, Boolean.FALSE)) {
                                    showKeyboard.element = command == TextInputService.Command.ShowKeyboard;
                                }
                            }
                        } else {
                            showKeyboard.element = startInput.element = Boolean.TRUE;
                        }
                        index++;
                    } while (index < size);
                }
                // Example: ordinal 0 followed by an ordinal 2 or 3 command that is not
                // ShowKeyboard gives start true and keyboard false. Input restarts first, then the
                // keyboard hides.
                if (Intrinsics.areEqual(startInput.element, Boolean.TRUE)) {
                    service.restartInput();
                }
                Boolean show = showKeyboard.element;
                if (show != null) {
                    if (show.booleanValue()) {
                        service.inputMethodManager.showSoftInput();
                    } else {
                        service.inputMethodManager.hideSoftInput();
                    }
                }
                // When input was stopped, the restart comes after the keyboard is hidden, not
                // before.
                if (Intrinsics.areEqual(startInput.element, Boolean.FALSE)) {
                    service.restartInput();
                    return;
                }
                return;
            case 6:
                View view = (View) this.y;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 8:
                AutoCloser autoCloser = (AutoCloser) this.y;
                // The check and the close both run under the lock, so no change to the reference
                // count made under the same lock can fall between them.
                synchronized (autoCloser.lock) {
                    // The database closes only when at least the timeout has passed since the last
                    // decrement and no reference is held. Example: with a timeout of 10000 ms, a
                    // last decrement at 5000 and now at 14000, only 9000 ms have passed, so
                    // nothing closes.
                    if (SystemClock.uptimeMillis() - autoCloser.lastDecrementRefCountTimeStamp >= autoCloser.autoCloseTimeoutInMs) {
                        if (autoCloser.refCount == 0) {
                            Unit unit = null;
                            // The callback runs before the database closes. A missing callback
                            // throws and leaves the database open.
                            Runnable runnable = autoCloser.onAutoCloseCallback;
                            if (runnable != null) {
                                runnable.run();
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                throw new IllegalStateException("onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568".toString());
                            }
                            SqliteDatabase database = autoCloser.delegateDatabase;
                            if (database != null && database.isOpen()) {
                                database.close();
                            }
                            autoCloser.delegateDatabase = null;
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 9:
                MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) this.y;
                InvalidationTracker tracker = client.invalidationTracker;
                InvalidationTracker.Observer observer = client.observer;
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                InvalidationTracker.ObserverWrapper wrapper;
                synchronized (tracker.observerMap) {
                    // The removal happens under the map lock. An observer that was already removed
                    // leaves every count untouched.
                    wrapper = tracker.observerMap.remove(observer);
                }
                if (wrapper != null) {
                    InvalidationTracker.ObservedTableTracker tableTracker = tracker.observedTableTracker;
                    int[] tableIds = wrapper.tableIds;
                    int[] ids = Arrays.copyOf(tableIds, tableIds.length);
                    boolean needsSync;
                    synchronized (tableTracker) {
                        needsSync = false;
                        // A table whose last observer goes away needs its triggers resynced.
                        for (int id : ids) {
                            // The comparison uses the count from before the decrement, so only a
                            // drop from 1 to 0 flags a resync. An id listed twice is decremented
                            // twice.
                            if (tableTracker.tableObservers[id]-- == 1L) {
                                tableTracker.needsSync = true;
                                needsSync = true;
                            }
                        }
                    }
                    if (needsSync) {
                        // The trigger sync runs only after the table tracker lock is released.
                        tracker.syncTriggers();
                    }
                }
                return;
            case 10:
                LoggingDatabase loggingDatabase = (LoggingDatabase) this.y;
                loggingDatabase.queryCallback.onQuery();
                return;
            case 11:
                LoggingStatement loggingStatement = (LoggingStatement) this.y;
                loggingStatement.queryCallback.onQuery();
                return;
            case 13:
                LottieCompositionFactory.i((ZipInputStream) this.y);
                return;
            case 14:
                LottieTask.a((LottieTask) this.y);
                return;
            case 15:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.y;
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.g();
                    return;
                }
                return;
            case 16:
                a();
                return;
            case 17:
                AppServiceConnection.ListenerHolder listenerHolder = (AppServiceConnection.ListenerHolder) this.y;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + listenerHolder.intent.getAction() + " Releasing WakeLock.");
                listenerHolder.finish();
                return;
            case 18:
                JuniperAuthPresenter juniperAuthPresenter = (JuniperAuthPresenter) this.y;
                JuniperAuthPresenter.Listener listener = juniperAuthPresenter.listener;
                if (listener != null) {
                    // The listener is cast to WeakLoginCallback; any other listener type throws
                    // ClassCastException.
                    WeakLoginCallback weakLoginCallback = (WeakLoginCallback) listener;
                    ((LoginContainerFragment) weakLoginCallback.presenter.view).saveStringPreference("MEMBER_MESSAGE_COUNTER_JWT_KEY", "");
                    weakLoginCallback.presenter.setMessageCount(0);
                    return;
                }
                return;
            case 19:
                AddFilesFragment addFilesFragment = (AddFilesFragment) this.y;
                NestedScrollView nestedScrollView = addFilesFragment.scrollView;
                if (nestedScrollView != null) {
                    nestedScrollView.fullScroll(130);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
            case 20:
                ((ZenteRiaFragment) this.y).scrollView.setImportantForAccessibility(1);
                return;
            case 21:
                View layout = (LinearLayout) this.y;
                layout.setImportantForAccessibility(1);
                return;
            case 22:
                RecyclerView fileListView = (FileListView) this.y;
                fileListView.invalidateItemDecorations();
                return;
            case 23:
                RequestFromDoctorFragment requestFromDoctorFragment = (RequestFromDoctorFragment) this.y;
                NestedScrollView nestedScrollView2 = requestFromDoctorFragment.scrollView;
                float targetY = requestFromDoctorFragment.targetView.getY();
                // The target's y and the 30 dp margin are added before truncating to int. For
                // example, y 400.7 plus a converted margin of 60.0 scrolls to 460.
                nestedScrollView2.smoothScrollTo(0, (int) (DensityUtils.dpToPx(30.0f) + targetY));
                return;
            case 24:
                SelectDoctorFragment.refreshSelection((SelectDoctorFragment) this.y);
                return;
            case 25:
                ((RensaRelActivity) this.y).viewModel.onViewReady();
                return;
            case 26:
                LoginContainerFragment loginContainerFragment = (LoginContainerFragment) this.y;
                // The dialog is built only when requireActivity() is non-null, since that value is also passed
                // to the dialog builder.
                if (loginContainerFragment.requireActivity() != null) {
                    DialogButton.Builder builder = new DialogButton.Builder(2132018382);
                    builder.listener = new DialogConfirmAction(loginContainerFragment, 1);
                    DialogButton dialogButton = new DialogButton(builder);
                    DialogButton.Builder builder2 = new DialogButton.Builder(2132017991);
                    builder2.listener = new DialogClickAction(loginContainerFragment, 2);
                    DialogButton dialogButton2 = new DialogButton(builder2);
                    CustomDialog.Builder builder3 = new CustomDialog.Builder(loginContainerFragment.requireActivity());
                    builder3.iconResId = 2131231076;
                    builder3.setTitle(2132018095);
                    builder3.setMessage(2132019792);
                    builder3.positiveButton = dialogButton;
                    builder3.negativeButton = dialogButton2;
                    AlertDialogHelper.show(builder3);
                    return;
                }
                return;
            case 27:
                ((BaseMedicationFragment) this.y).listener.hideLoading();
                return;
            case 28:
                ((WhoJoinFragment) this.y).binding.scrollView.fullScroll(130);
                return;
            default:
                // Every selector without its own case lands here, so the target must then be a
                // RequestFilesFragment.
                RequestFilesFragment requestFilesFragment = (RequestFilesFragment) this.y;
                ViewGroup phoneContainer = requestFilesFragment.phoneContainer;
                // An unset phone container throws before any scrolling.
                if (phoneContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneContainer");
                    throw null;
                }
                requestFilesFragment.scrollToView(phoneContainer);
                return;
        }
    }
}
