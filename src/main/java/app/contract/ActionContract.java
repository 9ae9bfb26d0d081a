/*
 * Declares show, hide and error-dialog callbacks on top of ActionListener.
 */
package app.contract;

import ui.components.ActionListener;

public interface ActionContract extends ActionListener {
    public void show();
    public void hide();
    public void showDialogError();
}
