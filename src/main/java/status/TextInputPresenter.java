package status;

/**
 * The presenter TextInputFactory makes for a text input view.
 */
public interface TextInputPresenter {
}
