package app.preview;

import app.testresults.TestResultsRepository;

public final class PreviewHelper {

  public TestResultsRepository api;
  public xe0.a_2 cache;

  /**
   * each helper creates its own cache, so caches are not shared between helpers
   */
  public PreviewHelper(TestResultsRepository api) {
    this.cache = new xe0.a_2();
    this.api = api;
  }

}
