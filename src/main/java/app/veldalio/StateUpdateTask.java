/*
 * Lets one RxJava Action class carry either of two updates by holding two untyped components and
 * casting them when run. The pair must match the kind: ZenveVoLocalDataSource with ZenveVo for 0,
 * and MelviRelModelImpl with Interaction otherwise. A mismatched pair is not caught at
 * construction and fails with ClassCastException when run is called.
 */
package app.veldalio;

import android.util.Log;
import app.casework.Interaction;
import app.casework.ServiceRequestDetails;
import app.common.StringBuilders;
import timber.log.Timber;
import app.restrictions.ZenveVo;
import app.melvirel.MelviRelModelImpl;
import io.reactivex.functions.Action;

/**
 * Runs one of two deferred state updates, chosen by kind:
 * 0 stores module restrictions in the local data source,
 * any other value marks a service case update as read in the model.
 */
public final class StateUpdateTask implements Action {
    public final int kind;
    public final Object component1;
    public final Object component2;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ZenveVoLocalDataSource dataSource = (ZenveVoLocalDataSource) this.component1;
                    ZenveVo zenveVo = (ZenveVo) this.component2;
                    // Replaces the held value, so later calls to observeResults return it. A
                    // Single obtained earlier still emits the old value, because Single.just
                    // captured it.
                    dataSource.zenveVo = zenveVo;
                    Timber.tag("ZenveVoLocalDataSource").log(Log.INFO, "Module Restrictions set: " + zenveVo);
                    return;
                }
            default:
                {
                    MelviRelModelImpl model = (MelviRelModelImpl) this.component1;
                    Interaction serviceCase = (Interaction) this.component2;
                    // Only the flag is changed. The Interaction is read just for its id in the log
                    // message.
                    model.isRead = true;
                    Timber.tag("MelviRelModelImpl")
                            .log(Log.DEBUG,
                            StringBuilders.of("Remote with service case id: ").append(serviceCase.getInteractionId()).append(" was updated as read")
                            .toString());
                    return;
                }
        }
    }

    /**
     * Takes the two components first and the kind last.
     */
    public StateUpdateTask(Object component1, Object component2, int kind) {
        this.kind = kind;
        this.component1 = component1;
        this.component2 = component2;
    }
}
