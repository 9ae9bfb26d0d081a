package app.veldalio;

import app.restrictions.ZenveVo;
import app.source.ResultSource;

import java.util.ArrayList;

/**
 * Local data source for module restrictions
 */
public final class ZenveVoLocalDataSource implements ResultSource {
    /**
     * Starts with two empty lists, so observers get a non-null value before anything is stored.
     */
    public ZenveVo zenveVo = new ZenveVo(new ArrayList<>(), new ArrayList<>());

    @Override
    public final ue0.a_2 fetchResult(ZenveVo data) {
        // Nothing is assigned here. The store happens only when the kind 0 task runs.
        StateUpdateTask task = new StateUpdateTask(this, data, 0);
        return new df0.g_2(task);
    }

    @Override
    public final ue0.q_2<ZenveVo> observeResults() {
        // The field is read at call time, so a later store needs a new call to be seen.
        return ue0.q_2.o(this.zenveVo);
    }
}
