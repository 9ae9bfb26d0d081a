package app.push;

import androidx.lifecycle.t_2;

import com.renletix.obnetec.ui.push.view.PushNotificationRegistrationView;
import livedata.SingleLiveEvent2;
import member.status.MemberStatus;
import rf0.o_2;
import app.rx2.q_2;

/**
 * Observable state for push registration. subscribe takes the wanted enabled state and returns a
 * ue0.a_2 for the caller.
 */
public interface PushContract {
    t_2<Boolean> getErrorLiveData();

    q_2<Boolean> getEnabledState();

    SingleLiveEvent2<o_2> getEvents();

    SingleLiveEvent2<o_2> getMessages();

    q_2<MemberStatus> getMemberStatus();

    t_2<Boolean> getNavigation();

    q_2<Boolean> getPermissionState();

    q_2<Boolean> getPushEnabled();

    t_2<Boolean> getLoadingLiveData();

    t_2<Boolean> getShowDialog();

    t_2<Boolean> getSuccess();

    boolean isRegistered();

    void onRetry();

    void reset();

    void setToken(String token);

    void showRationale(PushNotificationRegistrationView.PushEvent pushEvent);

    ue0.a_2 subscribe(boolean enable);

    boolean canUseNotifications();
}
