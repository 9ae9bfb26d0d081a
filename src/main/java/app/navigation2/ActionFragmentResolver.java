package app.navigation2;

/**
 * The resolver of in-flow (fragment) actions that NavigationTargetResolver is built with. The
 * resolver holds it only; no job calls into it, so it has no members of its own.
 */
public final class ActionFragmentResolver {
}
