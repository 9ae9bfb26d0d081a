package app.push;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import eg0.j_2;

import member.status.MemberStatus;

import repository.CustomerRepository;

import push.PushRequestFactory;

import message.SubscriptionToken;

import java.util.Objects;

/**
 * Kinds 0 and 1 turn a status into an update step. Kind 2 subscribes and kind 3 deletes. Any other
 * kind fetches the registration.
 */
public final class CustomerInfoMapper implements ye0.h_2 {
    // Selects which mapping this instance runs.
    public final int kind;
    public final PushSettingsPresenter viewModel;

    public CustomerInfoMapper(PushSettingsPresenter pushNotificationRegistrationViewModel, int i) {
        this.kind = i;
        this.viewModel = pushNotificationRegistrationViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        PushSettingsPresenter pushNotificationRegistrationViewModel;
        if (i == 0) {
            pushNotificationRegistrationViewModel = this.viewModel;
            MemberStatus memberStatus = (MemberStatus) obj;
            j_2.g(pushNotificationRegistrationViewModel, "this$0");
            j_2.g(memberStatus, "memberStatus");
            // An already REGISTERED member skips the update and gets df0.e_2.x. Any other status
            // triggers updateCustomerPushSettings.
            if (memberStatus.status == MemberStatus.Status2.REGISTERED) {
                return df0.e_2.x;
            }
            return pushNotificationRegistrationViewModel.updateCustomerPushSettings();
        } else if (i == 1) {
            pushNotificationRegistrationViewModel = this.viewModel;
            MemberStatus memberStatus2 = (MemberStatus) obj;
            j_2.g(pushNotificationRegistrationViewModel, "this$0");
            j_2.g(memberStatus2, "memberStatus");
            if (memberStatus2.status == MemberStatus.Status2.REGISTERED) {
                return df0.e_2.x;
            }
            return pushNotificationRegistrationViewModel.updateCustomerPushSettings();
        } else if (i == 2) {
            pushNotificationRegistrationViewModel = this.viewModel;
            CustomerInfo customerInfo = (CustomerInfo) obj;
            j_2.g(pushNotificationRegistrationViewModel, "this$0");
            j_2.g(customerInfo, "customerInfo");
            CustomerRepository repository = pushNotificationRegistrationViewModel.pushNotificationRepository;
            String technicalId = customerInfo.getTechnicalId();
            // A registration is keyed by the customer's technical id together with this device's
            // unique id.
            String deviceId = pushNotificationRegistrationViewModel.firebaseTokenIdProvider.getUniqueId();
            Objects.requireNonNull(repository);
            j_2.g(technicalId, "technicalId");
            j_2.g(deviceId, "deviceId");
            PushRequestFactory requestFactory = repository.pushRequestFactory;
            Objects.requireNonNull(requestFactory);
            // Sends the "subscribed" state. Kind 3 sends the same request with "deleted".
            SubscriptionToken buildMessage = requestFactory.buildMessage("subscribed", technicalId, deviceId);
            return requestFactory.pushNotificationService.updateRegistration(technicalId, buildMessage);
        } else if (i != 3) {
            pushNotificationRegistrationViewModel = this.viewModel;
            CustomerInfo customerInfo2 = (CustomerInfo) obj;
            j_2.g(pushNotificationRegistrationViewModel, "this$0");
            j_2.g(customerInfo2, "authenticatedUserInfo");
            CustomerRepository repository2 = pushNotificationRegistrationViewModel.pushNotificationRepository;
            String technicalId2 = customerInfo2.getTechnicalId();
            String deviceId2 = pushNotificationRegistrationViewModel.firebaseTokenIdProvider.getUniqueId();
            Objects.requireNonNull(repository2);
            j_2.g(technicalId2, "technicalId");
            j_2.g(deviceId2, "deviceId");
            PushRequestFactory requestFactory2 = repository2.pushRequestFactory;
            Objects.requireNonNull(requestFactory2);
            // Fetches this device's registration and maps the response through memberStatusMapper
            // into a member status.
            return requestFactory2.pushNotificationService.getRegistration(technicalId2, deviceId2).p(requestFactory2.memberStatusMapper);
        } else {
            pushNotificationRegistrationViewModel = this.viewModel;
            CustomerInfo customerInfo3 = (CustomerInfo) obj;
            j_2.g(pushNotificationRegistrationViewModel, "this$0");
            j_2.g(customerInfo3, "authenticatedUserInfo");
            CustomerRepository repository3 = pushNotificationRegistrationViewModel.pushNotificationRepository;
            String technicalId3 = customerInfo3.getTechnicalId();
            String deviceId3 = pushNotificationRegistrationViewModel.firebaseTokenIdProvider.getUniqueId();
            Objects.requireNonNull(repository3);
            j_2.g(technicalId3, "technicalId");
            j_2.g(deviceId3, "deviceId");
            PushRequestFactory requestFactory3 = repository3.pushRequestFactory;
            Objects.requireNonNull(requestFactory3);
            SubscriptionToken buildMessage2 = requestFactory3.buildMessage("deleted", technicalId3, deviceId3);
            return requestFactory3.pushNotificationService.updateRegistration(technicalId3, buildMessage2);
        }
    }
}
