/*
 * Holds a document's name, system name and extension. Equality, hashing and text form are all
 * built from these three strings, any of which may be null.
 */
package vaccination2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Details of the vaccination document
 */
public final class DocumentDetails {

    /**
     * Document's name
     */
    public final String name;

    /**
     * Document's system name
     */
    public final String systemName;

    /**
     * Document's extension
     */
    public final String extension;

    /**
     * Create new document details
     *
     * @param name       document's name
     * @param systemName document's system name
     * @param extension  document's extension
     */
    public DocumentDetails(final String name, final String systemName, final String extension) {
        // No argument is checked, so each null is stored as given.
        this.name = name;
        this.systemName = systemName;
        this.extension = extension;
    }

    @Override
    public final String toString() {
        // A null field is written as the text null, as StringBuilder does for null strings.
        final StringBuilder sb = new StringBuilder();
        sb.append("DocumentDetails(name=");
        sb.append(this.name);
        sb.append(", systemName=");
        sb.append(this.systemName);
        sb.append(", extension=");
        sb.append(this.extension);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in the same order hashCode folds them, and areEqual treats two nulls
        // as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentDetails)) {
            return false;
        }
        DocumentDetails that = (DocumentDetails) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemName, that.systemName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, that.extension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0, so three null fields hash to 0, which fits equals treating nulls
        // as equal.
        int result = this.name != null ? this.name.hashCode() : 0;
        result = result * 31 + (this.systemName != null ? this.systemName.hashCode() : 0);
        result = result * 31 + (this.extension != null ? this.extension.hashCode() : 0);
        return result;
    }
}
