package app.medication.content;

/**
 * What a medication info screen shows; each screen casts it to its own model.
 */
public interface ContentModel {
}
