/*
 * Enumerates the two connectivity states used here: online and offline.
 */
package app.connectivity;

public enum ConnectivityState {
    ONLINE,
    OFFLINE;
}
