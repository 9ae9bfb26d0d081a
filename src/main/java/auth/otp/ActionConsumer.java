/*
 * Packs three unrelated RxJava callbacks into one Consumer, picked by variant. Variant 0 handles
 * the result of an OTP SMS request. Variant 1 may add an obligation document to an upload list
 * before publishing the list. Any other variant runs one step of a repeated accessibility focus
 * request on a fragment title. The three Object fields are cast inside each branch, so the
 * constructor arguments must have the types the chosen branch expects; a mismatch only throws
 * ClassCastException when accept runs. The consumer keeps no state between calls, and the third
 * branch keeps its state in the Ref holders it was given.
 */
package auth.otp;

import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import app.casework.BaseItem;
import app.casework.ProviderAppendixObligation;
import app.casework.ServiceItem;
import app.casework.ServiceRequestDetails;
import app.mitefen.ui.MiteFenFragment;
import app.melvirel.MelviRelModelImpl;
import app.melvirel.MelviRelPresenter;
import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;
import app.upload.UploadItem;

import java.util.ArrayList;
import java.util.Objects;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

/**
 * Each accept call handles one emission, using the branch selected by variant.
 */
public final class ActionConsumer implements Consumer {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments without checking them; their types are only checked by the casts in
     * accept.
     */
    public ActionConsumer(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object t) {
        switch (this.variant) {
            case 0: {
                OtpController otpController = (OtpController) this.first;
                OtpSmsCallback otpSmsCallback = (OtpSmsCallback) this.second;
                String str = (String) this.third;
                OtpBaseServiceResponse response = (OtpBaseServiceResponse) t;
                // A null controller fails here, before the response is looked at.
                Objects.requireNonNull(otpController);
                // Any code other than 200 goes to the controller's shared response handler with no
                // message. Only a 200 passes the JWT and the captured string to the callback.
                if (response.responseCode != 200) {
                    otpController.deliverResponse(null, response, otpSmsCallback, OtpServiceType.GENERATE_SMS_SERVICE);
                } else {
                    otpSmsCallback.onResult(response.jwt, str);
                }
                return;
            }
            case 1: {
                MelviRelModelImpl model = (MelviRelModelImpl) this.first;
                ServiceRequestDetails details = (ServiceRequestDetails) this.second;
                ArrayList list = (ArrayList) this.third;
                ProviderAppendixObligation obligation = (ProviderAppendixObligation) t;
                Objects.requireNonNull(model);
                // The provider item is added only when both the document name and the base64
                // content are non-empty. Otherwise the list is published unchanged.
                if (obligation != null & !obligation.lastDocReceived.isEmpty() && !obligation.fileBase64String.isEmpty()) {
                    ((MelviRelPresenter) model.listener).document = obligation;
                    String name = obligation.lastDocReceived;
                    // The item uses the document name as its label; the id and flag are fixed
                    // values.
                    ServiceItem providerItem = new ServiceItem("-001", name, true);
                    // list.get(0) throws IndexOutOfBoundsException on an empty list, so this path
                    // needs at least one item.
                    UploadItem firstItem = (UploadItem) list.get(0);
                    // The obligation is offered as an extra provider on the first service item
                    if (firstItem instanceof BaseItem) {
                        ((BaseItem) firstItem).items.add(providerItem);
                    }
                }
                // Publishing runs whether or not the obligation was added, so the model always
                // receives the list.
                model.publishItem(details, list);
                return;
            }
            default: {
                kotlin.jvm.internal.Ref.IntRef attempts = (kotlin.jvm.internal.Ref.IntRef) this.first;
                MiteFenFragment fragment = (MiteFenFragment) this.second;
                kotlin.jvm.internal.Ref.BooleanRef offSwitch = (kotlin.jvm.internal.Ref.BooleanRef) this.third;
                Long l = (Long) t;
                MiteFenFragment.Companion companion = MiteFenFragment.Companion;
                // These checks throw if the fragment or either shared holder is null, before any
                // view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attempts, "$attempts");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offSwitch, "$offSwitch");
                // Announce the title once, on the first attempt
                if (attempts.element == 0) {
                    View titleView = fragment.topicSelectionTitle;
                    // A missing title view throws an uninitialized-property exception. The throw
                    // null that follows is never reached, because that call always throws.
                    if (titleView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                        throw null;
                    }
                    if (titleView.isAccessibilityFocused()) {
                        TextView titleTextView = fragment.topicSelectionTitle;
                        if (titleTextView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                            throw null;
                        }
                        titleTextView.announceForAccessibility(titleTextView.getText());
                    }
                }
                // The counter is raised after the check, so only a holder that was 0 on entry
                // triggers the announcement. For example, the first tick sees 0, announces, and
                // leaves 1; later ticks see 1 or more.
                attempts.element++;
                View titleView = fragment.topicSelectionTitle;
                if (titleView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                    throw null;
                }
                // Sent on every attempt.
                titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                View focusView = fragment.topicSelectionTitle;
                if (focusView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                    throw null;
                }
                // Requests input focus after the focus event, so the check below sees the result
                // of both.
                focusView.requestFocus();
                View checkView = fragment.topicSelectionTitle;
                if (checkView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                    throw null;
                }
                // Writes into the shared BooleanRef whether the title now holds accessibility
                // focus, so code holding the same ref can tell whether the request took effect.
                offSwitch.element = checkView.isAccessibilityFocused();
                Timber.tag("RefundRequestTopicSelectionFragment").log(Log.VERBOSE, "Requesting Title focus for accessibility");
                return;
            }
        }
    }
}
