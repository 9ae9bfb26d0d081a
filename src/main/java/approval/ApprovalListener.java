/*
 * Extends ActionListener with two extra no-argument callbacks, for dismiss and for refresh.
 */
package approval;

import ui.components.ActionListener;

public interface ApprovalListener extends ActionListener {
    void onDismiss();

    void onRefresh();
}
