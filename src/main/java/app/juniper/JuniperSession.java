/*
 * Immutable snapshot of a Juniper SSO session: its state, error code, cookies, connection
 * strength, id code and number, danaInfo and OTP flag. equals, hashCode and toString use those
 * eight values. restricted is derived from the connection strength in the constructor. A bitmask
 * constructor chooses which arguments to replace with defaults. The no-argument constructor uses
 * it to build an inactive session with no error, new cookies, no strength, a zero id code, empty
 * strings and isOtp false.
 */
package app.juniper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JuniperSession {

    public final SessionState state;

    public final AuthErrorCode error;

    public final JuniperCookies cookies;

    public final ConnectionStrength type;

    public final int idCode;

    public final String idNumber;

    public final String danaInfo;

    public final boolean isOtp;

    /** A session below a strong login; derived from type, so equals and hashCode leave it out. */
    public final boolean restricted;

    @Override
    public final String toString() {
        return "JuniperSession(state=" + state + ", error=" + error + ", cookies=" + cookies + ", type=" + type + ", idCode=" + idCode + ", idNumber=" + idNumber + ", danaInfo=" + danaInfo + ", isOtp=" + isOtp + ')';
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over the same eight fields equals compares, so equal sessions hash
        // alike; isOtp adds 1 or 0.
        return (((((((((state.hashCode() * 31 + error.hashCode()) * 31 + cookies.hashCode()) * 31 + type.hashCode()) * 31 + Integer.hashCode(idCode)) * 31 + idNumber.hashCode()) * 31 + danaInfo.hashCode()) * 31 + (isOtp ? 1 : 0))));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JuniperSession)) return false;
        JuniperSession juniperSession = (JuniperSession) o;
        if (state != juniperSession.state) return false;
        if (error != juniperSession.error) return false;
        if (!Intrinsics.areEqual(cookies, juniperSession.cookies)) return false;
        if (type != juniperSession.type) return false;
        if (idCode != juniperSession.idCode) return false;
        if (!Intrinsics.areEqual(idNumber, juniperSession.idNumber)) return false;
        if (!Intrinsics.areEqual(danaInfo, juniperSession.danaInfo)) return false;
        return isOtp == juniperSession.isOtp;
    }

    /**
     * Rejects null for every reference argument. restricted is true for any strength other than
     * STRONG, so a session with the default NONE is restricted.
     */
    public JuniperSession(SessionState state, AuthErrorCode error, JuniperCookies cookies, ConnectionStrength type, int idCode, String idNumber, String danaInfo, boolean isOtp) {
        super();
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(danaInfo, "danaInfo");
        this.state = state;
        this.error = error;
        this.cookies = cookies;
        this.type = type;
        this.idCode = idCode;
        this.idNumber = idNumber;
        this.danaInfo = danaInfo;
        this.isOtp = isOtp;
        this.restricted = type != ConnectionStrength.STRONG;
    }

    /**
     * Each set bit in n2 replaces one argument with its default, from 0x1 for state up to 0x80 for
     * isOtp. For example, n2 = 0x9 defaults only state and type and keeps the other six arguments
     * as passed. The marker parameter only keeps this signature distinct.
     */
    public JuniperSession(SessionState sessionState, AuthErrorCode authErrorCode, JuniperCookies juniperCookies, ConnectionStrength connectionStrength, int n, String str, String str2, boolean z, int n2, DefaultConstructorMarker marker) {
        this((n2 & 0x1) != 0 ? SessionState.INACTIVE : sessionState,
            (n2 & 0x2) != 0 ? AuthErrorCode.NONE : authErrorCode,
            (n2 & 0x4) != 0 ? new JuniperCookies() : juniperCookies,
            (n2 & 0x8) != 0 ? ConnectionStrength.NONE : connectionStrength,
            (n2 & 0x10) != 0 ? 0 : n,
            (n2 & 0x20) != 0 ? "" : str,
            (n2 & 0x40) != 0 ? "" : str2,
            (n2 & 0x80) != 0 ? false : z);
    }

    public JuniperSession() {
        // 255 sets all eight bits, so every argument is defaulted and the nulls passed here are
        // never used.
        this(null, null, null, null, 0, null, null, false, 255, null);
    }

    public enum SessionState {
        INACTIVE,
        LOGIN_IN_PROGRESS,
        ACTIVE,
        FAKE
    }
}
