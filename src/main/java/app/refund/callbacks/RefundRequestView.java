/*
 * Marker view type for the refund screen; it adds nothing to PresenterView.
 */
package app.refund.callbacks;

import app.ui.base.PresenterView;

public interface RefundRequestView extends PresenterView {
}
