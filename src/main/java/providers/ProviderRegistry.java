package providers;

/** The registry that ProviderFactory makes anew on each get(). */
public final class ProviderRegistry {
}
