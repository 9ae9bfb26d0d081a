/*
 * Drives the one-time-password entry screen. It reads the token, phone number and member data from
 * its arguments, seeds a shared view model once, binds the six-digit input and observers, and
 * either sends the entered code for validation or asks for a new SMS. Views are found in
 * onViewCreated and must exist before onActivityCreated binds them. The view model holds all
 * state, and the observer classes in this package turn its LiveData into text, dialogs, loader
 * calls and the activity result. While resumed, an SMS Retriever broadcast receiver types an
 * incoming code into the digits, and onPause removes it again.
 */
package app.otp.pincode;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common.FragmentKt;
import app.doctorrequest.handlers.ViewClickListener;
import app.family.CallbackConsumer;
import com.renletix.obnetec.R;
import ui.components.ActionListener;
import timber.log.Timber;
import app.otp.pincode.viewmodel.GenerateSmsCallback;
import app.otp.pincode.viewmodel.PinCodeViewModel;
import app.otp.pincode.viewmodel.TimerCompleteAction;
import app.otp.pincode.viewmodel.ValidateOtpCallback;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import app.smsreader.SmsCodeReceiver;
import app.telemetry.ActionRunnable;
import okhttp.tracing.ClickTrace;
import app.ui.label.LabelState;
import app.ui.label.LabelTextObserver;
import app.ui.observers.ObserverDispatcher;
import auth.otp.OtpController;
import auth.otp.OtpDependencies;
import auth.otp.ValidateOtpConsumer;
import com.renletix.obnetec.ui.custom.pincodeinput.PinCodeInput;
import di.injection.ContentView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.doctorprovider.ProviderClickListener;
import viewmodel3.ViewModelFactory;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PinCodeFragment extends Fragment implements ContentView, PinCodeInput.PinCodeListener {
    public static final int ZERO_CODE = 0;

    /**
     * Must be set before onActivityCreated, where it is passed to ViewModelProviders.
     */
    public ViewModelFactory viewModelFactory;

    public PinCodeViewModel pinCodeViewModel;

    /**
     * Created in onViewCreated. onStop clears its queue so the delayed accessibility announcement
     * does not run after the fragment stops.
     */
    public Handler handler;

    public TextView descriptionView;

    public TextView resendView;

    public PinCodeInput pinCodeInput;

    public TextView errorView;

    public TextView timerView;

    public View backButton;
    public final SmsCodeReceiver smsRetriever = new SmsCodeReceiver();

    /**
     * Validates the entered code locally and sends it for validation only if it has at least six
     * characters after trimming. For example, "12345" has length 5, so an error string is posted,
     * the label icon takes the error colour, and no request is made. "123456" clears the error,
     * sets the normal colour and starts the call.
     */
    private void submitCode() {
        PinCodeViewModel viewModel = this.pinCodeViewModel;
        String code = viewModel.pinState.buildSummary().trim();
        int valid;
        if (code.length() < 6) {
            Integer errorRes = R.string.pin_code_text;
            viewModel.errorMessage.setValue(errorRes);
            viewModel.pinState.setIcon(R.color.prescriptions_ui_colored_text);
            valid = 0;
        } else {
            viewModel.errorMessage.setValue(null);
            viewModel.pinState.setIcon(R.color.yale_blue);
            valid = 1;
        }
        if (valid != 0) {
            // Loading is set true first, which makes the loading observer show the host's loader.
            viewModel.loading.setValue(Boolean.TRUE);
            OtpController otpController = viewModel.otpController;
            String jwt = viewModel.jwt;
            int memberCode = viewModel.memberIdCode;
            String memberId = viewModel.memberId;
            ValidateOtpCallback callback = new ValidateOtpCallback(viewModel);
            // The stored token becomes an authorization header, and the code travels as the otp
            // query parameter.
            String bearerHeader = otpController.bearerHeader(jwt);
            OtpDependencies services = otpController.services;
            // The network call runs on the io scheduler, its result is delivered on the main
            // thread, and it is then mapped through the service dispatcher.
            Single single = services.apiClient.getOtpService("https://otp.example/infosec/otp/validate?otp=" + code, bearerHeader)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(services.dispatcher);
            ValidateOtpConsumer successConsumer = new ValidateOtpConsumer(otpController, callback, memberCode, memberId);
            CallbackConsumer errorConsumer = new CallbackConsumer(otpController, callback, 6);
            // Success goes to ValidateOtpConsumer along with the member code and id, and errors go
            // to CallbackConsumer. Both share the same ValidateOtpCallback built on the view
            // model.
            single.subscribe(new ConsumerSingleObserver<>(successConsumer, errorConsumer));
        }
    }

    /**
     * Requests a new SMS unless resending is locked. When locked, it only emits
     * resendBlockedEvent, which the text observer turns into an accessibility announcement.
     * Otherwise it requests the SMS with the stored token, switches the resend state on and starts
     * a 15-second timer.
     */
    private void resendCode() {
        PinCodeViewModel viewModel = this.pinCodeViewModel;
        // getValue is unboxed directly, so resendLocked must hold a value before any resend click.
        if (viewModel.resendLocked.getValue().booleanValue()) {
            viewModel.resendBlockedEvent.setValue(null);
        } else {
            viewModel.otpController.generateSms(viewModel.jwt, null, new GenerateSmsCallback(viewModel));
            viewModel.setResendState(true);
            // 15-second cooldown before another code can be requested
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler computation = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(computation, "scheduler is null");
            // The timer emits once, 15 seconds later, on the computation scheduler. This copy is
            // observed on the main thread, where an ActionRunnable built on the view model runs
            // when it fires.
            Observable timer = new ObservableTimer(15L, unit, computation);
            Observable ioTimer = timer.subscribeOn(Schedulers.io());
            Observable mainThreadTimer = new ObservableObserveOn(ioTimer, AndroidSchedulers.mainThread(), false, Flowable.bufferSize());
            ActionRunnable onTimerEnd = new ActionRunnable(viewModel, 7);
            mainThreadTimer.subscribe(Functions.actionConsumer(onTimerEnd));
            TimerCompleteAction completeAction = TimerCompleteAction.INSTANCE;
            // The same timer is also subscribed separately, with TimerCompleteAction run on
            // completion and errors passed to the default error consumer.
            timer.subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER, completeAction);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        String string = arguments.getString("ARG_JWT");
        String string2 = arguments.getString("ARG_PHONE");
        String string3 = arguments.getString("ARG_MEMBER_ID");
        int memberIdCode = arguments.getInt("ARG_MEMBER_ID_CODE");
        // ViewModelProviders returns the same instance for this fragment across recreation, so
        // state set here survives configuration changes.
        PinCodeViewModel pinCodeViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(PinCodeViewModel.class);
        this.pinCodeViewModel = pinCodeViewModel;
        // A null jwt marks a view model that has not been seeded yet. Once it is set, later calls
        // keep the existing label state, masked phone and resend state instead of resetting them
        // from the arguments.
        if (pinCodeViewModel.jwt == null) {
            pinCodeViewModel.pinState = new LabelState();
            pinCodeViewModel.jwt = string;
            pinCodeViewModel.memberIdCode = memberIdCode;
            pinCodeViewModel.memberId = string3;
            // hides the first five digits of the number after the prefix
            String maskedPhone;
            // A number such as "050-1234567" splits into "050" and "1234567", and substring(5)
            // keeps "67", so the result is built from "050", "-XXXXX" and "67". With no dash, or
            // with fewer than five characters after it, the masked phone is the empty string. When
            // there are several dashes, only the first two parts are used.
            if (string2.contains("-")) {
                String[] split = string2.split("-");
                String str = split[0];
                String str2 = split[1];
                if (str2.length() >= 5) {
                    maskedPhone = FragmentKt.builderOf(str, "-XXXXX").append(str2.substring(5)).toString();
                } else {
                    maskedPhone = "";
                }
            } else {
                maskedPhone = "";
            }
            pinCodeViewModel.maskedPhone.setValue(maskedPhone);
            pinCodeViewModel.setResendState(false);
        }
        PinCodeInput pinCodeInput = this.pinCodeInput;
        LabelState labelState = this.pinCodeViewModel.pinState;
        // The input's label state is the view model's pinState, bound to the view lifecycle. Each
        // LiveData field drives one digit view: title, subtitle and description with mode 0, and
        // buttonText, note and footer with mode 1.
        pinCodeInput.lifecycleOwner = getViewLifecycleOwner();
        pinCodeInput.labelState = labelState;
        LiveData liveData = labelState.title;
        TextView textView = pinCodeInput.digit1;
        Objects.requireNonNull(textView);
        liveData.observe(pinCodeInput.lifecycleOwner, new LabelTextObserver(textView, 0));
        LiveData subtitle = pinCodeInput.labelState.subtitle;
        LifecycleOwner owner2 = pinCodeInput.lifecycleOwner;
        TextView digit2 = pinCodeInput.digit2;
        Objects.requireNonNull(digit2);
        subtitle.observe(owner2, new LabelTextObserver(digit2, 0));
        LiveData description = pinCodeInput.labelState.description;
        LifecycleOwner owner3 = pinCodeInput.lifecycleOwner;
        TextView digit3 = pinCodeInput.digit3;
        Objects.requireNonNull(digit3);
        description.observe(owner3, new LabelTextObserver(digit3, 0));
        LiveData buttonText = pinCodeInput.labelState.buttonText;
        LifecycleOwner owner4 = pinCodeInput.lifecycleOwner;
        TextView digit4 = pinCodeInput.digit4;
        Objects.requireNonNull(digit4);
        buttonText.observe(owner4, new LabelTextObserver(digit4, 1));
        LiveData note = pinCodeInput.labelState.note;
        LifecycleOwner owner5 = pinCodeInput.lifecycleOwner;
        TextView digit5 = pinCodeInput.digit5;
        Objects.requireNonNull(digit5);
        note.observe(owner5, new LabelTextObserver(digit5, 1));
        LiveData footer = pinCodeInput.labelState.footer;
        LifecycleOwner owner6 = pinCodeInput.lifecycleOwner;
        TextView digit6 = pinCodeInput.digit6;
        Objects.requireNonNull(digit6);
        footer.observe(owner6, new LabelTextObserver(digit6, 1));
        // The two icon fields go to dispatchers that hold the whole input rather than a single
        // digit view.
        pinCodeInput.labelState.startIcon.observe(pinCodeInput.lifecycleOwner, new ObserverDispatcher(pinCodeInput, 12));
        pinCodeInput.labelState.iconRes.observe(pinCodeInput.lifecycleOwner, new app.ui.appointments2.ObserverDispatcher(pinCodeInput, 9));
        this.pinCodeInput.setPinCodeListener(this);
        // These observers use the view lifecycle and are removed with the view. The pinCodeInput
        // observers are tied to the view lifecycle too.
        this.pinCodeViewModel.maskedPhone.observe(getViewLifecycleOwner(), new PinCodeStateObserver(this, 0));
        this.pinCodeViewModel.errorMessage.observe(getViewLifecycleOwner(), new PinCodeTextObserver(this, 0));
        this.pinCodeViewModel.dialogTag.observe(getViewLifecycleOwner(), new PinCodeDialogObserver(this, 0));
        this.pinCodeViewModel.resendLocked.observe(getViewLifecycleOwner(), new PinCodeStateObserver(this, 1));
        this.pinCodeViewModel.loginStatus.observe(getViewLifecycleOwner(), new PinCodeTextObserver(this, 1));
        // The second dialog-observer type stores the message-counter token instead of showing a
        // dialog.
        this.pinCodeViewModel.messageCounterJwt.observe(getViewLifecycleOwner(), new PinCodeDialogObserver(this, 1));
        this.pinCodeViewModel.loading.observe(getViewLifecycleOwner(), new PinCodeStateObserver(this, 2));
        this.pinCodeViewModel.resendBlockedEvent.observe(getViewLifecycleOwner(), new PinCodeTextObserver(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pin_code, container, false);
    }

    /**
     * Starts the SMS Retriever for the activity and registers the receiver for its SMS_RETRIEVED
     * broadcast. The permission argument accepts only senders holding that API's SEND permission.
     * A code read from a message goes to DialogDismissListener, which sets it into the pin input.
     */
    public final void registerSmsReceiver(Context context) {
        FragmentActivity requireActivity = requireActivity();
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(requireActivity);
        smsRetrieverClient.startSmsRetriever();
        smsRetriever.listener = new DialogDismissListener(this);
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        context.registerReceiver(smsRetriever, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    public ActionListener loaderController;

    /**
     * The host activity must implement ActionListener. It is kept as the loader controller that
     * shows and hides the loader, and any other host fails at once with a ClassCastException
     * naming its class.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.loaderController = (ActionListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context.getClass().getSimpleName() + " must implement LoaderController");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detaching.
        this.loaderController = null;
    }

    @Override
    public final void onPause() {
        // The listener is cleared before unregistering. Unregistering a receiver that is not
        // registered, as when registration failed in onResume, throws IllegalArgumentException,
        // which is logged as a warning.
        super.onPause();
        try {
            this.smsRetriever.listener = null;
            requireActivity().unregisterReceiver(this.smsRetriever);
        } catch (Exception e) {
            Timber.tag("PinCodeFragment").log(Log.WARN, e, "Couldn't register OTP SMS reader broadcast receiver");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BiLogger.logScreen(FeatureModule.LOGIN, ScreenCode.INSERT_OTP_PASSWORD);
        // After 500 ms, the description text is announced for accessibility. onStop removes the
        // post if it has not run yet.
        this.handler.postDelayed(new PinCodeRunnable(this, 0), 500L);
        try {
            // A registration failure is only logged, and the code can still be typed by hand.
            registerSmsReceiver(requireContext());
        } catch (Exception e) {
            Timber.tag("PinCodeFragment").log(Log.WARN, e, "Couldn't register OTP SMS reader broadcast receiver");
            Timber.tag("PinCodeFragment").log(30, "Couldn't register OTP SMS reader broadcast receiver");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Handler handler = this.handler;
        // handler is null if onViewCreated never ran.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.descriptionView = (TextView) view.findViewById(R.id.description_view);
        this.resendView = (TextView) view.findViewById(R.id.resend_view);
        this.pinCodeInput = (PinCodeInput) view.findViewById(R.id.pin_code_input);
        this.errorView = (TextView) view.findViewById(R.id.error_view);
        this.timerView = (TextView) view.findViewById(R.id.timer_view);
        this.backButton = view.findViewById(R.id.pin_submit_button);
        this.handler = new Handler();
        this.backButton.setOnClickListener(new ProviderClickListener(this, 15));
        this.resendView.setOnClickListener(new ViewClickListener(this, 9));
    }

    /**
     * Runs submitCode between ClickTrace enter and exit. Exit runs both on success and on any
     * throwable, which is then rethrown unchanged.
     */
    public static void onSubmitClicked(PinCodeFragment fragment, View view) {
        ClickTrace.onClickEnter(view);
        try {
            fragment.submitCode();
            ClickTrace.onClickExit();
            return;
        } catch (Throwable e) {
            ClickTrace.onClickExit();
            throw e;
        }
    }

    /**
     * The same tracing wrapper, around resendCode.
     */
    public static void onResendClicked(PinCodeFragment fragment, View view) {
        ClickTrace.onClickEnter(view);
        try {
            fragment.resendCode();
            ClickTrace.onClickExit();
            return;
        } catch (Throwable e) {
            ClickTrace.onClickExit();
            throw e;
        }
    }
}
