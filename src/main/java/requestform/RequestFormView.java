package requestform;

/**
 * The form screen a request presenter is attached to. The presenter reaches the screen's own
 * methods through the concrete fragment.
 */
public interface RequestFormView {
}
