/*
 * Two unrelated RxJava callbacks behind one Consumer, picked by variant. Variant 0 takes the
 * initial JWT response and, on code 200, posts the id and password with type weak to the OTP auth
 * endpoint. It wires GenerateSmsConsumer variant 1 for success and DetailsResponseConsumer variant
 * 0 for errors. Any other variant receives NavigationRequirements and either opens the destination
 * directly, starts login first, starts a family picker through the login path, or shows a dialog.
 * The fields are cast inside each branch, so the constructor arguments must match what the chosen
 * branch expects.
 */
package auth.otp;

import android.content.Intent;
import android.os.Bundle;

import app.juniper.ConnectionStrength;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import com.google.gson.JsonObject;
import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;
import com.renletix.obnetec.ui.login.LoginActivity;
import navigation.NavigationRequirements;

import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class LoginFlowConsumer implements Consumer {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LoginFlowConsumer(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                OtpController otpController = (OtpController) this.first;
                OtpSmsCallback otpSmsCallback = (OtpSmsCallback) this.second;
                String id = (String) this.third;
                String password = (String) this.fourth;
                OtpBaseServiceResponse response = (OtpBaseServiceResponse) o;
                Objects.requireNonNull(otpController);
                // A non-200 code is reported under INITIAL_JWT_SERVICE with no message, and no
                // auth post is made.
                if (response.responseCode != 200) {
                    otpController.deliverResponse(null, response, otpSmsCallback, OtpServiceType.INITIAL_JWT_SERVICE);
                } else {
                    // The request body is a JSON object with three string properties: id, password
                    // and a fixed type.
                    JsonObject object = new JsonObject();
                    object.addProperty("id", id);
                    object.addProperty("password", password);
                    object.addProperty("type", "weak");
                    // The header comes from the JWT returned by the previous call.
                    String header = otpController.jwtHeader(response);
                    OtpDependencies services = otpController.services;
                    // The post runs on the io scheduler, and its result is mapped by
                    // services.handler on the main thread before reaching the consumers.
                    Single auth = services.apiClient.postOtp("https://otp-portal.example/infosec/auth", header, object).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).map(services.handler);
                    GenerateSmsConsumer generateSmsConsumer = new GenerateSmsConsumer(otpController, otpSmsCallback, 1);
                    auth.subscribe(new ConsumerSingleObserver<>(generateSmsConsumer, new DetailsResponseConsumer(otpController, otpSmsCallback, 0)));
                }
                return;
            }
            default: {
                NavigationManager navigationManager = (NavigationManager) this.first;
                CallbackActivity activity = (CallbackActivity) this.second;
                Destination destination = (Destination) this.third;
                Intent intent = (Intent) this.fourth;
                NavigationRequirements navigationRequirements = (NavigationRequirements) o;
                Objects.requireNonNull(navigationManager);
                // LOGIN destinations always go straight through. Other destinations enter the
                // inner chain only when login is required or isStrongLogin holds for the current
                // session type.
                if (destination != Destination.LOGIN && (navigationManager.requiresLogin(navigationRequirements.minRequiredAuthLevel)
                        || navigationManager.isStrongLogin(navigationRequirements, navigationManager.deepLinkRouter.getSession().type))) {
                    // Login required is checked first. The login screen gets one extra that
                    // disables weak login only when STRONG is required, and another extra that
                    // marks the VISIT_WITH_NO_CARD destination.
                    if (navigationManager.requiresLogin(navigationRequirements.minRequiredAuthLevel)) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("EXTRA_SHOULD_DISABLE_WEAK_LOGIN", navigationRequirements.minRequiredAuthLevel == ConnectionStrength.STRONG);
                        bundle.putBoolean("EXTRA_IS_DESTINATION_VISIT_NO_CARD", destination == Destination.VISIT_WITH_NO_CARD);
                        Intent loginIntent = new Intent(activity, LoginActivity.class);
                        loginIntent.putExtras(bundle);
                        // The original intent and its extras go along, so the destination can be
                        // opened after login returns.
                        navigationManager.startLoginForResult(activity, loginIntent, navigationManager.loginRequestCode(navigationRequirements), destination, intent, intent.getExtras(), navigationRequirements);
                    } else if (navigationManager.hasMultipleFamilyMembers(navigationRequirements)) {
                        // Tested before isStrongLogin, so when both hold the dialog is shown
                        // instead of the family picker.
                        navigationManager.showNoChildrenDialog(activity);
                    } else if (navigationManager.isStrongLogin(navigationRequirements, navigationManager.deepLinkRouter.getSession().type)) {
                        // The family picker intent is started through the login-for-result path,
                        // with the same request code and the original intent and extras.
                        navigationManager.startLoginForResult(activity, navigationManager.openFamilyPicker(activity, intent, destination), navigationManager.loginRequestCode(navigationRequirements), destination, intent, intent.getExtras(), navigationRequirements);
                    } else {
                        navigationManager.startDestinationActivity(activity, intent, navigationManager.withMemberExtras(intent.getExtras()), destination.name());
                    }
                } else {
                    // Opens the destination directly, with member extras added to the original
                    // intent's extras.
                    navigationManager.startDestinationActivity(activity, intent, navigationManager.withMemberExtras(intent.getExtras()), destination.name());
                }
                return;
            }
        }
    }
}
