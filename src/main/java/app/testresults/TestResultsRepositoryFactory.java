/*
 * Supplies TestResultsRepository instances for injection. Each get call builds a new one from the
 * remote data source and TempFileCache that its two providers return at that time.
 */
package app.testresults;

import app.common2.TempFileCache;

import testresultsremote.TestResultsRemoteDataSource;
import javax.inject.Provider;

public final class TestResultsRepositoryFactory implements Provider {

    public final Provider<TestResultsRemoteDataSource> testResultsRemoteDataSourceProvider;
    public final Provider<TempFileCache> fileUtilsProvider;

    public TestResultsRepositoryFactory(Provider<TestResultsRemoteDataSource> testResultsRemoteDataSourceProvider, Provider<TempFileCache> fileUtilsProvider) {
        this.testResultsRemoteDataSourceProvider = testResultsRemoteDataSourceProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    /**
     * Returns Object because the Provider type is raw, so callers cast the result.
     */
    @Override
    public final Object get() {
        return new TestResultsRepository(this.testResultsRemoteDataSourceProvider.get(), this.fileUtilsProvider.get());
    }
}
