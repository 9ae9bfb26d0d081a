/*
 * Keeps one ItemSource in a public, non-final field, so code holding it can read or reassign the
 * source.
 */
package app.provider;

public final class ItemSourceHolder {
    public ItemSource source;

    public ItemSourceHolder(ItemSource source) {
        this.source = source;
    }
}
