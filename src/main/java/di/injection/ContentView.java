package di.injection;

/**
 * Marks a screen fragment that takes its collaborators from the app's injector rather than
 * building them itself.
 */
public interface ContentView {
}
