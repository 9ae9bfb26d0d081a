/*
 * Mutable record of a document's id, status text and whether it requires cleansing; toString
 * prints all three in a Doc{...} form.
 */
package model.doc;

public class Doc {
    public String docId;
    public String status;
    public boolean requiresCleansing;

    public Doc(String docId, String status, boolean requiresCleansing) {
        this.docId = docId;
        this.status = status;
        this.requiresCleansing = requiresCleansing;
    }

    @Override
    public final String toString() {
        return "Doc{" +
                "docId='" + docId + '\'' +
                ", status='" + status + '\'' +
                ", requiresCleansing=" + requiresCleansing +
                '}';
    }
}
