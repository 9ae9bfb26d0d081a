package content;

/**
 * Offers the label both as a current value and as an observable stream.
 */
public interface ContentSource {
    String getLabel();

    g9.h_2<String> observeLabel();

    void refresh();
}
