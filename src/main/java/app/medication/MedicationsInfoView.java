/*
 * Calls the presenter makes on a medication-info fragment: progress and loading display, errors,
 * the preview and guideline screens, and binding content.
 */
package app.medication;

import com.renletix.obnetec.api.model.common.PreviewFile;

import app.medication.content.ContentModel;

import app.ui.base.PresenterView;

import di.injection.ContentView;

public interface MedicationsInfoView extends PresenterView<MedicationsInfoPresenter>, ContentView {
    void openPreviewFile(PreviewFile previewFile);

    void showLoading();

    void showProgress();

    void openUsageGuidelines();

    void showDialogError();

    void hideLoading();

    void showContent(ContentModel content);
}
