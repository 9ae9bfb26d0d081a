/*
 * Holds an immutable pair of print document URI and title with value semantics: equals and
 * hashCode both depend on exactly these two strings.
 */
package app.casework;

import java.util.Objects;

public final class PreAuthorization {


    public final String printDocumentUri;

    public final String printDocumentTitle;


    public PreAuthorization(String printDocumentUri, String printDocumentTitle) {
        this.printDocumentUri = printDocumentUri;
        this.printDocumentTitle = printDocumentTitle;
    }


    @Override
    public String toString() {
        return "PreAuthorization(printDocumentUri=" + this.printDocumentUri + ", printDocumentTitle=" + this.printDocumentTitle + ')';
    }

    /**
     * Both fields are compared with Objects.equals, so two instances whose URIs are both null and
     * whose titles match are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PreAuthorization)) {
            return false;
        } else {
            PreAuthorization other = (PreAuthorization) o;
            if (!Objects.equals(this.printDocumentUri, other.printDocumentUri)) {
                return false;
            } else if (!Objects.equals(this.printDocumentTitle, other.printDocumentTitle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Adds 31 times the URI hash to the title hash, using 0 for a null field. For example, a URI
     * of "a" (hash 97) with a null title gives 97 * 31 = 3007.
     */
    @Override
    public int hashCode() {
        String uri = this.printDocumentUri;
        int result = (uri != null ? uri.hashCode() : 0) * 31;
        String title = this.printDocumentTitle;
        return result + (title != null ? title.hashCode() : 0);
    }
}
