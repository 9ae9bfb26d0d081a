/*
 * Supplies the RxJava mapping steps of push-notification registration, chosen by kind, each using
 * the presenter's repository and token provider. Kinds 0 and 1 turn a MemberStatus into a
 * Completable: an empty one when already REGISTERED, otherwise the presenter's update of push
 * settings. Kind 2 subscribes and kind 3 deletes the device by sending a SubscriptionToken built
 * from the customer's technical id and the token value. Any other kind reads the device's push
 * entry and maps it to a MemberStatus. The input is cast per kind, so a wrong input type throws
 * ClassCastException.
 */
package app.push;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import member.status.MemberStatus;

import pushrepository.CustomerRepository;

import push.PushRequestFactory;

import member.push.model.SubscriptionToken;

import java.util.Objects;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class CustomerInfoMapper implements Function {
    // Selects which mapping this instance runs.
    public final int kind;
    /**
     * Presenter that supplies the repository, the token provider and updateCustomerPushSettings.
     */
    public final PushSettingsPresenter viewModel;

    public CustomerInfoMapper(PushSettingsPresenter pushNotificationRegistrationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pushNotificationRegistrationViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        PushSettingsPresenter pushNotificationRegistrationViewModel;
        if (i == 0) {
            pushNotificationRegistrationViewModel = this.viewModel;
            MemberStatus memberStatus = (MemberStatus) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            Intrinsics.checkNotNullParameter(memberStatus, "memberStatus");
            // Example: REGISTERED yields CompletableEmpty, which completes at once with nothing to
            // do, while USER_NOT_REGISTERED leads to the settings update.
            if (memberStatus.status == MemberStatus.Status.REGISTERED) {
                return CompletableEmpty.INSTANCE;
            }
            return pushNotificationRegistrationViewModel.updateCustomerPushSettings();
        } else if (i == 1) {
            pushNotificationRegistrationViewModel = this.viewModel;
            MemberStatus memberStatus2 = (MemberStatus) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            Intrinsics.checkNotNullParameter(memberStatus2, "memberStatus");
            if (memberStatus2.status == MemberStatus.Status.REGISTERED) {
                return CompletableEmpty.INSTANCE;
            }
            return pushNotificationRegistrationViewModel.updateCustomerPushSettings();
        } else if (i == 2) {
            pushNotificationRegistrationViewModel = this.viewModel;
            CustomerInfo customerInfo = (CustomerInfo) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
            CustomerRepository repository = pushNotificationRegistrationViewModel.pushNotificationRepository;
            String technicalId = customerInfo.getTechnicalId();
            // The device id is the token provider's current value; if it is null, the check below
            // throws before any request is built.
            String deviceId = pushNotificationRegistrationViewModel.firebaseTokenIdProvider.getValue();
            // Throws NullPointerException if the presenter holds no repository, and the next check
            // does the same for its request factory.
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(technicalId, "technicalId");
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            PushRequestFactory requestFactory = repository.pushRequestFactory;
            Objects.requireNonNull(requestFactory);
            // Kind 2 sends the action subscribed and kind 3 sends deleted; both pass the same
            // technical id as the first argument and inside the token.
            SubscriptionToken buildMessage = requestFactory.buildMessage("subscribed", technicalId, deviceId);
            return requestFactory.pushNotificationService.updatePushDefinitions(technicalId, buildMessage);
        } else if (i != 3) {
            pushNotificationRegistrationViewModel = this.viewModel;
            CustomerInfo customerInfo2 = (CustomerInfo) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            Intrinsics.checkNotNullParameter(customerInfo2, "authenticatedUserInfo");
            CustomerRepository pushNotificationRepository = pushNotificationRegistrationViewModel.pushNotificationRepository;
            String technicalId2 = customerInfo2.getTechnicalId();
            String deviceId2 = pushNotificationRegistrationViewModel.firebaseTokenIdProvider.getValue();
            Objects.requireNonNull(pushNotificationRepository);
            Intrinsics.checkNotNullParameter(technicalId2, "technicalId");
            Intrinsics.checkNotNullParameter(deviceId2, "deviceId");
            PushRequestFactory pushRequestFactory = pushNotificationRepository.pushRequestFactory;
            Objects.requireNonNull(pushRequestFactory);
            // The reply is mapped to a MemberStatus through the factory's memberStatusMapper,
            // giving the kind of value that kinds 0 and 1 take as input.
            return pushRequestFactory.pushNotificationService.getPushNotification(technicalId2, deviceId2).map(pushRequestFactory.memberStatusMapper);
        } else {
            pushNotificationRegistrationViewModel = this.viewModel;
            CustomerInfo customerInfo3 = (CustomerInfo) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            Intrinsics.checkNotNullParameter(customerInfo3, "authenticatedUserInfo");
            CustomerRepository repository3 = pushNotificationRegistrationViewModel.pushNotificationRepository;
            String technicalId3 = customerInfo3.getTechnicalId();
            String deviceId3 = pushNotificationRegistrationViewModel.firebaseTokenIdProvider.getValue();
            Objects.requireNonNull(repository3);
            Intrinsics.checkNotNullParameter(technicalId3, "technicalId");
            Intrinsics.checkNotNullParameter(deviceId3, "deviceId");
            PushRequestFactory requestFactory3 = repository3.pushRequestFactory;
            Objects.requireNonNull(requestFactory3);
            SubscriptionToken buildMessage2 = requestFactory3.buildMessage("deleted", technicalId3, deviceId3);
            return requestFactory3.pushNotificationService.updatePushDefinitions(technicalId3, buildMessage2);
        }
    }
}
