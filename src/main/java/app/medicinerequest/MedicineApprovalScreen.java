/*
 * Marker view type for the medicine approval screen, adding nothing to PresenterView.
 */
package app.medicinerequest;

import app.ui.base.PresenterView;

public interface MedicineApprovalScreen extends PresenterView {
}
