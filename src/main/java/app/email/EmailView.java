/*
 * View contract bound to an EmailPresenter, adding no methods.
 */
package app.email;

import app.ui.base.PresenterView;

public interface EmailView extends PresenterView<EmailPresenter> {
}
