/*
 * Presenter for a file preview that passes error handling to its base class. It keeps a navigator,
 * a PreviewHelper wrapping the repository, and preview fields for the file name, a downloading
 * flag and a listener.
 */
package app.preview;

import app.ui.base.BasePresenter;

import contracts.ViewModelContract;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import ui.components.Navigator;

import app.testresults.TestResultsRepository;

// view model
public final class PreviewViewModel extends BasePresenter implements ViewModelContract {

  public Navigator navigator;
  public PreviewHelper helper;
  public String fileName;
  public boolean isDownloading;
  /**
   * The constructor does not set this, so it stays null until assigned.
   */
  public PreviewListener listener;

  public PreviewViewModel(TestResultsRepository api, ErrorManager errorManager, ErrorMapper errorMapper, Navigator navigator) {
    super(errorManager, errorMapper);
    this.navigator = navigator;
    helper = new PreviewHelper(api);
  }

}
