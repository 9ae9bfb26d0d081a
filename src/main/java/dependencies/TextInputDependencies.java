package dependencies;

/**
 * What TextInputFactory hands to the presenters it makes. The text input presenter needs nothing
 * from it.
 */
public final class TextInputDependencies {
}
