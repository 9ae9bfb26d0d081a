package app.galmelio;

/** What a portal content node is, read from its type: a question, a popup or a notice. */
public enum ContentType {
    QUESTION,
    POPUP,
    NOTICE,
    UNKNOWN
}
