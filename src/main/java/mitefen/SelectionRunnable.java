package mitefen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The consultant list's delayed selection: hands the stored position to the adapter's listener.
 */
public final class SelectionRunnable implements Function0<Unit> {
    public final ConsultantArrayAdapter adapter;

    public SelectionRunnable(ConsultantArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Unit invoke() {
        this.adapter.notifySelection();
        return Unit.INSTANCE;
    }
}
