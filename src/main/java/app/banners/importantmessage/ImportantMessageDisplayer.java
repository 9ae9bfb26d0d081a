package app.banners.importantmessage;

/**
 * Shows the important message banner at once; its callers do the showing with the banner's views.
 */
public final class ImportantMessageDisplayer {
}
