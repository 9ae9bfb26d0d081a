package app.work.core;

public final class ActionRunnable implements Runnable {

    // Selects which action run() performs
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    /**
     * This constructor always sets kind 0 and flag false, so run() takes the adapter branch.
     */
    public ActionRunnable(TreatmentCodeAdapter target, f5.k_2 payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.flag = false;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ((TreatmentCodeAdapter) this.target).c((f5.k_2) this.payload, this.flag);
                return;
        }
    }
}
