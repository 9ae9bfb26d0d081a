package app.client.mobile.ui.labs.entries;

/** A stored lab-results entry; GsonLabEntryAdapter keeps each one with its concrete class. */
public interface LabEntry {
}
