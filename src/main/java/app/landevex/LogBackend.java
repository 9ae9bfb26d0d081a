package app.landevex;

/**
 * Where BiLogger sends its business events; LandeVexTask builds each entry through it.
 */
public interface LogBackend {
}
