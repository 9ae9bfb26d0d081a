/*
 * Declares the surface of push-notification settings: LiveData holders for loading, errors,
 * dialogs, navigation and success, RxJava Singles for status and permission queries, and commands
 * to retry, reset, store a token and change the subscription.
 */
package app.push;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.ui.push.view.PushNotificationRegistrationView;
import livedata.SingleLiveEvent2;
import member.status.MemberStatus;
import kotlin.Unit;
import io.reactivex.Single;
import io.reactivex.Completable;

public interface PushContract {
    MutableLiveData<Boolean> getErrorLiveData();

    Single<Boolean> getEnabledState();

    SingleLiveEvent2<Unit> getEvents();

    SingleLiveEvent2<Unit> getMessages();

    Single<MemberStatus> getMemberStatus();

    MutableLiveData<Boolean> getNavigation();

    Single<Boolean> getPermissionState();

    Single<Boolean> getPushEnabled();

    MutableLiveData<Boolean> getLoadingLiveData();

    MutableLiveData<Boolean> getShowDialog();

    MutableLiveData<Boolean> getSuccess();

    boolean isRegistered();

    void onRetry();

    void reset();

    void setToken(String token);

    void showRationale(PushNotificationRegistrationView.PushEvent pushEvent);

    /**
     * The returned Completable either completes with no value or fails with an error.
     */
    Completable subscribe(boolean enable);

    boolean canUseNotifications();
}
