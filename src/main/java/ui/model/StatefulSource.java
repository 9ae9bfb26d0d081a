package ui.model;

import state.State;

/**
 * Exposes a name identifying the source together with its current state.
 */
public interface StatefulSource {
    String getSourceName();

    State getState();
}
