package app.logging2;

import app.api3.EnglishReportService;

import di.InstanceProvider;

/**
 * Calls delegate.get() once on every get() and wraps the result in a new holder.
 */
public final class LogItemHolderFactory implements InstanceProvider {

    public final InstanceProvider<EnglishReportService> delegate;

    public LogItemHolderFactory(InstanceProvider<EnglishReportService> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return new LogItemHolder(this.delegate.get());
    }
}
