/*
 * The four load states of the document list: loading, loaded, error and empty.
 */
package app.mydocuments;

public enum LoadState {
    LOADING,
    LOADED_SUCCESSFULLY,
    ERROR,
    EMPTY
}
