/*
 * Immutable set of four session cookie values plus a Cookie header string built from them;
 * equality and hashing use only the four values, and the header follows from them, so equal
 * instances carry equal headers.
 */
package app.juniper;

import kotlin.jvm.internal.Intrinsics;

public final class JuniperCookies {
    public final String dsid;
    public final String firstAccess;
    public final String assertRef;
    public final String dsSignIn;
    /**
     * Derived once in the constructor and left out of equals, hashCode and toString.
     */
    public final String cookieHeader;

    public JuniperCookies(String dsid, String firstAccess, String assertRef,
                          String dsSignIn) {
        this.dsid = dsid;
        this.firstAccess = firstAccess;
        this.assertRef = assertRef;
        this.dsSignIn = dsSignIn;
        // The header order is dsid, assertRef, firstAccess, dsSignIn, unlike the argument order:
        // dsid a, firstAccess b, assertRef c and dsSignIn d give "a; c; b; d;".
        String header = new StringBuilder()
                .append(dsid)
                .append("; ")
                .append(assertRef)
                .append("; ")
                .append(firstAccess)
                .append("; ")
                .append(this.dsSignIn)
                .append(";")
                .toString();
        this.cookieHeader = header;
    }

    /**
     * Gives four empty values and a header made only of the separators.
     */
    public JuniperCookies() {
        this("", "", "", "");
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each field directly, so every field must be non-null here, while
        // equals tolerates nulls through its null-safe comparison.
        int result = this.dsid.hashCode() * 31;
        result = (this.firstAccess.hashCode() + result) * 31;
        result = (this.assertRef.hashCode() + result) * 31;
        return this.dsSignIn.hashCode() + result;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("JuniperCookies(dsid=")).append(this.dsid).append(", firstAccess=").append(this.firstAccess).append(", assertRef=").append(this.assertRef).append(", dsSignIn=").append(this.dsSignIn).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JuniperCookies)) {
            return false;
        }
        JuniperCookies that = (JuniperCookies) other;
        if (!Intrinsics.areEqual(this.dsid, that.dsid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstAccess, that.firstAccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assertRef, that.assertRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dsSignIn, that.dsSignIn)) {
            return false;
        }
        return true;
    }

}
