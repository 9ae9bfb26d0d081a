/*
 * Provider that builds a new LogItemHolder on each get(), asking the delegate provider for an
 * EnglishReportService every time.
 */
package app.logging2;

import app.api3.EnglishReportService;

import javax.inject.Provider;

public final class LogItemHolderFactory implements Provider {

    public final Provider<EnglishReportService> delegate;

    public LogItemHolderFactory(Provider<EnglishReportService> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return new LogItemHolder(this.delegate.get());
    }
}
