package contracts;

/**
 * Marks a screen's view model or presenter; it adds no members of its own.
 */
public interface ViewModelContract {
}
