package app.refundrequest;

public final class LogTopicNotFound implements ye0.a_2 {
    public final int crmCode;

    public LogTopicNotFound(int crmCode) {
        this.crmCode = crmCode;
    }

    @Override
    public final void run() {
        // The log tag is RefundRequestRepositoryImpl, not this class's name.
        uj0.a_2.b("RefundRequestRepositoryImpl").d(2, "Could not find topic with CRM code " + this.crmCode);
    }
}
