package app.logging2;

import app.api3.EnglishReportService;

import dagger.internal.InstanceFactory;

/**
 * Calls delegate.get() once on every get() and wraps the result in a new holder.
 */
public final class LogItemHolderFactory implements InstanceFactory {

    public final InstanceFactory<EnglishReportService> delegate;

    public LogItemHolderFactory(InstanceFactory<EnglishReportService> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return new LogItemHolder(this.delegate.get());
    }
}
