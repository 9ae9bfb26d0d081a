/*
 * Connects a push notification settings presenter to the screen. bindViewModel subscribes one
 * observer to each of six LiveData streams; each observer shows a dialog, opens the system
 * notification settings or asks for the notification permission. Dialog appearances, button clicks
 * and the permission result all flow back as PushEvent objects passed to the presenter's
 * showRationale method. The viewModel field is the state every listener and observer shares: it
 * stays null until bindViewModel runs, and before that every reader throws
 * UninitializedPropertyAccessException.
 */
package com.renletix.obnetec.ui.push.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.MessageDialog;
import app.push.PushContract;
import app.push.PushSettingsComponent;

import com.renletix.obnetec.R;

import familymembers2.GetAuthenticatedUser;

public final class PushNotificationRegistrationView {

    public final Context context;
    public final LifecycleOwner lifeCycleOwner;
    /**
     * Written by bindViewModel and read directly by the observers and listeners in this package.
     * Each reader throws if it is still null.
     */
    public PushContract viewModel;
    public final AuthenticatedUserHolder userHolder;
    /**
     * Created in the constructor and launched by PermissionRequestObserver. The result returns
     * through the callback registered there.
     */
    public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;

    static {
        // Creates one Companion instance when the class loads and discards it. Companion has no
        // members.
        new Companion(null);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Events sent to the view model. The eight stateless ones are shared through INSTANCE; the
     * three that carry data are created fresh on each use.
     */
    public abstract static class PushEvent {
        public PushEvent() {
        }

        public PushEvent(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class CheckboxChangedEvent extends PushEvent {
            /**
             * Null when the dialog had no visible checkbox. Otherwise it is the inverse of
             * isChecked, as computed in reportCheckboxAndDismiss.
             */
            public final Boolean checked;

            public CheckboxChangedEvent(Boolean checked) {
                this.checked = checked;
            }
        }

        public static final class SettingsDeclinedEvent extends PushEvent {
            public static final SettingsDeclinedEvent INSTANCE = new SettingsDeclinedEvent();

            public SettingsDeclinedEvent() {
            }
        }

        public static final class SwitchDeviceDeclinedEvent extends PushEvent {
            public static final SwitchDeviceDeclinedEvent INSTANCE = new SwitchDeviceDeclinedEvent();

            public SwitchDeviceDeclinedEvent() {
            }
        }

        public static final class UnregisterDeclinedEvent extends PushEvent {
            public static final UnregisterDeclinedEvent INSTANCE = new UnregisterDeclinedEvent();

            public UnregisterDeclinedEvent() {
            }
        }

        public static final class PermissionResultEvent extends PushEvent {
            /**
             * The unboxed Boolean from the RequestPermission contract, delivered in the
             * constructor's callback.
             */
            public final boolean granted;

            public PermissionResultEvent(boolean granted) {
                this.granted = granted;
            }
        }

        public static final class RefreshEvent extends PushEvent {
            public static final RefreshEvent INSTANCE = new RefreshEvent();

            public RefreshEvent() {
            }
        }

        public static final class RegistrationEvent extends PushEvent {
            public static final RegistrationEvent INSTANCE = new RegistrationEvent();

            public RegistrationEvent() {
            }
        }

        public static final class SettingsEvent extends PushEvent {
            public static final SettingsEvent INSTANCE = new SettingsEvent();

            public SettingsEvent() {
            }
        }

        public static final class ShowDialogEvent extends PushEvent {
            /**
             * Which dialog has just appeared, chosen by DialogShowListener from its kind.
             */
            public final DialogType dialog;

            public ShowDialogEvent(DialogType dialogType) {
                this.dialog = dialogType;
            }
        }

        public static final class SwitchDeviceEvent extends PushEvent {
            public static final SwitchDeviceEvent INSTANCE = new SwitchDeviceEvent();

            public SwitchDeviceEvent() {
            }
        }

        public static final class UnregisterEvent extends PushEvent {
            public static final UnregisterEvent INSTANCE = new UnregisterEvent();

            public UnregisterEvent() {
            }
        }
    }

    /**
     * Listener kinds map to these values: SWAP_DEVICE is 0, SETTINGS 1, UNREGISTER 2, and
     * REGISTRATION 3 (the disclaimer dialog).
     */
    public enum DialogType {
        REGISTRATION,
        UNREGISTER,
        SWAP_DEVICE,
        SETTINGS
    }

    /**
     * Must be constructed while the ActivityResultCaller still accepts registerForActivityResult,
     * since androidx throws IllegalStateException once the caller has moved past that point in its
     * lifecycle.
     */
    public PushNotificationRegistrationView(Context context, LifecycleOwner lifeCycleOwner, androidx.activity.result.ActivityResultCaller activityResultCaller) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifeCycleOwner, "lifeCycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResultCaller, "activityResultCaller");
        this.context = context;
        this.lifeCycleOwner = lifeCycleOwner;
        // Each view builds its own GetAuthenticatedUser inside a new holder.
        this.userHolder = new AuthenticatedUserHolder(new GetAuthenticatedUser());
        androidx.activity.result.ActivityResultLauncher<String> registerForActivityResult = activityResultCaller.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new androidx.activity.result.ActivityResultCallback() {
            @Override // androidx.activity.result.ActivityResultCallback
            public final void onActivityResult(Object obj) {
                // Unboxes the contract's Boolean. If a result arrives before viewModel is bound,
                // the guard below throws instead of delivering it.
                boolean isGranted = (Boolean) obj;
                PushContract pushContract = PushNotificationRegistrationView.this.viewModel;
                if (pushContract == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // For example, denying the system prompt sends PermissionResultEvent(false).
                pushContract.showRationale(new PushEvent.PermissionResultEvent(isGranted));
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "activityResultCaller.reg…nResult(isGranted))\n    }");
        this.permissionLauncher = registerForActivityResult;
    }

    // Reports the checkbox state (inverted, or null when it is not shown) and closes the dialog.
    public static final void reportCheckboxAndDismiss(MessageDialog messageDialog, PushNotificationRegistrationView pushNotificationRegistrationView) {
        // Static, so DialogCheckboxClickListener can call it with the dialog and owner it holds.
        // Both must be non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageDialog, "$dialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushNotificationRegistrationView, "this$0");
        // findViewById returns null when the dialog's layout has no checkbox, and that case is
        // handled like a hidden box.
        CheckBox checkBox = (CheckBox) messageDialog.findViewById(R.id.checkbox);
        PushContract pushContract = pushNotificationRegistrationView.viewModel;
        Boolean bool = null;
        if (pushContract == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // For example, a shown, checked box sends false, while a GONE box
        // (disclaimer while not registered) sends null.
        if (checkBox != null && checkBox.getVisibility() == View.VISIBLE) {
            bool = Boolean.valueOf(!checkBox.isChecked());
        }
        pushContract.showRationale(new PushEvent.CheckboxChangedEvent(bool));
        // Dismissed only after the event is sent. A missing viewModel throws earlier, before
        // either step runs.
        messageDialog.dismiss();
    }

    /**
     * Call once per view, after construction. Each observer is tied to lifeCycleOwner, so LiveData
     * delivers only while the owner is at least STARTED and removes the observers on destroy. A
     * second call adds another set, so every emission would be handled twice.
     */
    public final void bindViewModel(PushSettingsComponent pushSettingsComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushSettingsComponent, "provider");
        // The presenter is stored before the null check. A null from providePresenter leaves
        // viewModel null and throws UninitializedPropertyAccessException.
        PushContract providePresenter = pushSettingsComponent.providePresenter();
        this.viewModel = providePresenter;
        if (providePresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Stream-to-observer mapping: error data opens the settings dialog, success the
        // switch-device dialog, navigation the disclaimer, showDialog the unregister dialog,
        // events the system settings screen, and messages the permission request.
        providePresenter.getErrorLiveData().observe(this.lifeCycleOwner, new SettingsDialogObserver(this));
        PushContract pushContract = this.viewModel;
        if (pushContract == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        pushContract.getSuccess().observe(this.lifeCycleOwner, new SwitchDeviceDialogObserver(this));
        PushContract pushContract2 = this.viewModel;
        if (pushContract2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        pushContract2.getNavigation().observe(this.lifeCycleOwner, new DisclaimerDialogObserver(this));
        PushContract pushContract3 = this.viewModel;
        if (pushContract3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        pushContract3.getShowDialog().observe(this.lifeCycleOwner, new UnregisterDialogObserver(this));
        PushContract pushContract4 = this.viewModel;
        if (pushContract4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        pushContract4.getEvents().observe(this.lifeCycleOwner, new NotificationSettingsObserver(this));
        PushContract pushContract5 = this.viewModel;
        if (pushContract5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        pushContract5.getMessages().observe(this.lifeCycleOwner, new PermissionRequestObserver(this));
        // Added last, directly to the owner's Lifecycle rather than to a LiveData, with this view
        // passed in.
        this.lifeCycleOwner.getLifecycle().addObserver(new RefreshOnResumeObserver(this));
    }
}
