package ui.components;

/**
 * The host activity's loader: fragments cast their host to it in onAttach and show or hide the
 * screen's loading overlay through it.
 */
public interface ActionListener {
    void showLoader();

    void hideLoader();
}
