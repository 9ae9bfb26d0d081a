/*
 * Holds, immutably, a file sent as a Base64 string together with its extension and the
 * lastDocReceived value, and compares instances by value.
 */
package app.casework;

import java.util.Objects;

public final class ProviderAppendixObligation {
    public final String lastDocReceived;
    public final String fileBase64String;
    public final String fileExtension;

    public ProviderAppendixObligation(String lastDocReceived, String fileBase64String, String fileExtension) {
      this.lastDocReceived = lastDocReceived;
      this.fileBase64String = fileBase64String;
      this.fileExtension = fileExtension;
      }

    /**
     * Needs all three fields non-null, because calling hashCode() on a null field throws
     * NullPointerException. For example, "a", "b", "c" give (97 * 31 + 98) * 31 + 99 = 96354;
     * larger hashes wrap around the int range.
     */
    @Override
    public int hashCode() {
        return (this.lastDocReceived.hashCode() * 31 + this.fileBase64String.hashCode()) * 31
          + this.fileExtension.hashCode();
    }

    /**
     * Includes the whole Base64 text, so the output string grows with the size of the encoded
     * file.
     */
    @Override
    public String toString() {
        return "ProviderAppendixObligation(lastDocReceived=" + this.lastDocReceived
          + ", fileBase64String=" + this.fileBase64String + ", fileExtension=" + this.fileExtension
          + ')';
    }

    /**
     * Uses Objects.equals on each field, so fields that are null on both sides count as equal
     * here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProviderAppendixObligation)) return false;
        ProviderAppendixObligation other = (ProviderAppendixObligation) o;
        if (!Objects.equals(this.lastDocReceived, other.lastDocReceived)) return false;
        if (!Objects.equals(this.fileBase64String, other.fileBase64String)) return false;
        return Objects.equals(this.fileExtension, other.fileExtension);
    }
}
