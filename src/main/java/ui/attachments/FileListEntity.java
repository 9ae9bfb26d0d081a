/*
 * Holds the data for one row of the file list: an id, its display text and a load state. Equality
 * and hashing use all three fields, which lets the adapter's diff detect a state change on a row
 * with the same id.
 */
package ui.attachments;

import app.common.StringBuilders;

import java.util.Objects;

public final class FileListEntity {

    public final String id;
    public final String text;
    /**
     * Mutable, unlike id and text, yet it is part of equals and hashCode, so changing it alters
     * the entity's equality.
     */
    public FileState state;

    public FileListEntity(String id, String text, FileState state) {
        this.id = id;
        this.text = text;
        this.state = state;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.of("FileListEntity(id=");
        sb.append(this.id);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Calls hashCode on id directly, so an entity with a null id cannot be hashed.
        int result = this.id.hashCode();
        result = StringBuilders.addHash(this.text, result * 31, 31);
        result += this.state.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileListEntity)) {
            return false;
        }
        FileListEntity that = (FileListEntity) other;
        if (!Objects.equals(this.id, that.id)) {
            return false;
        }
        if (!Objects.equals(this.text, that.text)) {
            return false;
        }
        // Enum constants are compared by reference, which is enough because each constant exists
        // only once.
        return this.state == that.state;
    }

    public enum FileState {
        LOADING, COMPLETED, FAILED
    }

}
