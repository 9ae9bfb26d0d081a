package app.testresults;

import app.common2.TempFileCache;

import testresultsremote.TestResultsRemoteDataSource;

public final class TestResultsRepositoryFactory implements qf0.a_2 {

    public final qf0.a_2<TestResultsRemoteDataSource> testResultsRemoteDataSourceProvider;
    public final qf0.a_2<TempFileCache> fileUtilsProvider;

    public TestResultsRepositoryFactory(qf0.a_2<TestResultsRemoteDataSource> testResultsRemoteDataSourceProvider, qf0.a_2<TempFileCache> fileUtilsProvider) {
        this.testResultsRemoteDataSourceProvider = testResultsRemoteDataSourceProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public final Object get() {
        // Every get() returns a new repository. The remote data source comes first and the file
        // cache second, matching the constructor.
        return new TestResultsRepository(this.testResultsRemoteDataSourceProvider.get(), this.fileUtilsProvider.get());
    }
}
