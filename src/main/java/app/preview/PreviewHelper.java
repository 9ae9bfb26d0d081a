/*
 * Pairs the test-results repository with a CompositeDisposable that its owner can use to collect
 * subscriptions.
 */
package app.preview;

import app.testresults.TestResultsRepository;
import io.reactivex.disposables.CompositeDisposable;

public final class PreviewHelper {

  public TestResultsRepository api;
  public CompositeDisposable cache;

  public PreviewHelper(TestResultsRepository api) {
    this.cache = new CompositeDisposable();
    this.api = api;
  }

}
