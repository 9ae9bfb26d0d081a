package pushrepository;

import app.popup.PopupPreferences;

import kotlin.jvm.internal.Intrinsics;

import push.PushRequestFactory;

/**
 * What the push settings presenter talks to: the push-definitions requests (built and sent by
 * pushRequestFactory) and the stored popup indicator (preferences).
 */
public final class CustomerRepository {
    public final PushRequestFactory pushRequestFactory;
    public final PopupPreferences preferences;

    public CustomerRepository(PushRequestFactory pushRequestFactory, PopupPreferences preferences) {
        Intrinsics.checkNotNullParameter(pushRequestFactory, "pushRequestFactory");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.pushRequestFactory = pushRequestFactory;
        this.preferences = preferences;
    }
}
