package model.doc;

/**
 * Adds a comment and a base64 string to Doc; the inherited toString leaves both out.
 */
public final class DocWithComment extends Doc {
    public String comment;
    public String base64;

    public DocWithComment(String docId, String status, boolean requiresCleansing, String comment, String base64) {
        super(docId, status, requiresCleansing);
        this.comment = comment;
        this.base64 = base64;
    }
}
