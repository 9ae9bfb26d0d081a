package errorhandling;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error handlers of the Flutter channel's logging and shallow-member calls: each logs the failure
 * of its call; the Flutter side gets no reply for a failed call.
 */
public final class ErrorMapper implements Consumer<Throwable> {
    public static final ErrorMapper landeVexErrorHandler = new ErrorMapper(0);
    public static final ErrorMapper techLogErrorHandler = new ErrorMapper(1);
    public static final ErrorMapper shallowMemberErrorHandler = new ErrorMapper(2);

    public final int mode;

    public ErrorMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Throwable error) {
        switch (this.mode) {
            case 0:
                Timber.tag("FlutterBaseActivityViewModel").e(error, "Failed to send BI log");
                return;
            case 1:
                Timber.tag("FlutterBaseActivityViewModel").e(error, "Failed to send tech log");
                return;
            default:
                Timber.tag("FlutterBaseActivityViewModel").e(error, "Failed to get shallow member data");
        }
    }
}
