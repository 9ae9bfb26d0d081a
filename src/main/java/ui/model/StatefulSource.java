/*
 * Supplies a source name and a toggle state, as StatefulInvoker implements.
 */
package ui.model;

import androidx.compose.ui.state.ToggleableState;

public interface StatefulSource {
    String getSourceName();

    ToggleableState getState();
}
