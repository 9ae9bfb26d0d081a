package app.menu4;

/**
 * The source MenuManager is built with. MenuSourceFactory makes a new one for every manager; the
 * menu itself is inflated from resources, so it carries no state.
 */
public final class MenuSource {
}
