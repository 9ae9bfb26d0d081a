/*
 * Holds the remote data source for test results and the TempFileCache that TestResultTransformer
 * reaches through the fileUtils field to build previews. Both fields are final and set once in the
 * constructor.
 */
package app.testresults;

import androidx.annotation.NonNull;

import app.common2.TempFileCache;

import kotlin.jvm.internal.DefaultConstructorMarker;

import testresultsremote.TestResultsRemoteDataSource;

public final class TestResultsRepository {
    @NonNull
    public final TestResultsRemoteDataSource testResultsRemoteDataSource;
    @NonNull
    public final TempFileCache fileUtils;

    public static final int DEFAULT_MODE = 0;

    public TestResultsRepository(@NonNull TestResultsRemoteDataSource testResultsRemoteDataSource,
                                 @NonNull TempFileCache fileUtils) {
        this.testResultsRemoteDataSource = testResultsRemoteDataSource;
        this.fileUtils = fileUtils;
    }

    /**
     * Its constructor ignores the marker argument; the static block creates one instance with null
     * and keeps no reference to it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    static {
        new TestResultsRepository.Companion(null);
    }
}
