package data.cache;

import chatraw.ChatContentRaw;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import io.reactivex.functions.Action;
import torteza.VisitTypeFilterMapper;

import java.util.ArrayList;

/**
 * Loads the router content of a route and keeps in the store only the visit type answers among
 * the given visit types. Runs blocking, on the caller's scheduler.
 */
public final class LoadListTask implements Action {
    public final ResultStore store;
    public final int routeCode;
    public final ArrayList<VisitType> visitTypes;

    public LoadListTask(ResultStore store, int routeCode, ArrayList<VisitType> visitTypes) {
        this.store = store;
        this.routeCode = routeCode;
        this.visitTypes = visitTypes;
    }

    @Override
    public final void run() {
        ChatContentRaw raw = this.store.api.getRouterContent(this.routeCode).blockingGet();
        this.store.setContent(new VisitTypeFilterMapper().apply(raw, this.visitTypes));
    }
}
