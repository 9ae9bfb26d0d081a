package messaging.topics;

import app.landevex.BiLogger;
import com.renletix.obnetec.flutter.channels.core.handlers.log.model.LandeVexRequest;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Deferred work for an Rx source; index picks the work. Index 2 sends a bi-log event that the
 * Flutter side asked for, with its variables, through BiLogger.
 */
public final class BiLogCallable implements Callable<Object> {
    public final Object target;
    public final Object argument;
    public final int index;

    public BiLogCallable(Object target, Object argument, int index) {
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    @Override
    public final Object call() {
        LandeVexRequest request = (LandeVexRequest) this.argument;
        Map<String, String> variables = request.getVariables();
        BiLogger.logVariables(request.getId(), variables == null ? Collections.emptyMap() : variables);
        return null;
    }
}
