package di.injection;

/**
 * The application that holds the app's object graph; screens that build their collaborators by
 * hand take it from here.
 */
public interface ComponentProvider {
    Object getComponent();
}
