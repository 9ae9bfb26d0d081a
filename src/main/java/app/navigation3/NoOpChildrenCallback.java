/*
 * Listener for the no-children dialog that adds no behaviour of its own.
 */
package app.navigation3;

import ui.errordialog.ErrorDialogFragment;

public final class NoOpChildrenCallback implements ErrorDialogFragment.ErrorDialogListener {
}
