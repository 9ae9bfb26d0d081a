package app.callbacks2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error handlers of the Flutter channel's member and family-member data calls: each logs the
 * failure of its call.
 */
public final class GetServiceRequest implements Consumer<Throwable> {
    public static final GetServiceRequest memberErrorHandler = new GetServiceRequest(0);
    public static final GetServiceRequest familyMembersErrorHandler = new GetServiceRequest(1);

    public final int mode;

    public GetServiceRequest(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Throwable error) {
        if (this.mode == 0) {
            Timber.tag("FlutterBaseActivityViewModel").e(error, "Failed to get member data");
        } else {
            Timber.tag("FlutterBaseActivityViewModel").e(error, "Failed to get family members data");
        }
    }
}
