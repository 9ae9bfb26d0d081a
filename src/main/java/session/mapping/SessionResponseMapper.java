/*
 * RxJava BiFunction that combines a JuniperSession with a DataState<CustomerInfo>, so it can be
 * handed to operators such as zip. apply resolves the response's state, cookies, auth level and
 * user separately. Only the user depends on the customer data; the other three read the session
 * alone.
 */
package session.mapping;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.flutter.channels.core.handlers.session.model.SessionResponse;

import kotlin.NoWhenBranchMatchedException;

import app.juniper.JuniperSession;

import data.DataState;

import io.reactivex.functions.BiFunction;

/**
 * Creates a [SessionResponse] object based on the provided [JuniperSession] and [CustomerInfo]
 */
public final class SessionResponseMapper implements BiFunction<JuniperSession, DataState<CustomerInfo>, SessionResponse> {
    @Override
    public final SessionResponse apply(JuniperSession juniperSession, DataState<CustomerInfo> authenticatedUserInfo) {
        return new SessionResponse(
                resolveState(juniperSession.state),
                resolveCookies(juniperSession),
                resolveAuthLevel(juniperSession),
                resolveUser(juniperSession, authenticatedUserInfo)
        );
    }

    /**
     * Only ACTIVE maps to State.ACTIVE; every other state becomes INACTIVE, and a null state
     * throws NullPointerException at the switch.
     */
    private final int resolveState(JuniperSession.SessionState sessionState) {
        int state;
        switch(sessionState) {
            case ACTIVE:
                state = SessionResponse.State.ACTIVE.getValue();
                break;
            default:
                state = SessionResponse.State.INACTIVE.getValue();
        }

        return state;
    }

    private final SessionResponse.Cookies resolveCookies(JuniperSession juniperSession) {
        SessionResponse.Cookies cookies;
        // Cookies are sent for any state except INACTIVE, a different test from resolveState,
        // which checks for ACTIVE.
        if (juniperSession.state != JuniperSession.SessionState.INACTIVE) {
            cookies = new SessionResponse.Cookies(juniperSession.cookies.cookieHeader);
        } else {
            cookies = null;
        }

        return cookies;
    }

    private final int resolveAuthLevel(JuniperSession juniperSession) {
        int authLevel;
        // OTP takes precedence over the session type.
        if (juniperSession.isOtp) {
            authLevel = SessionResponse.AuthLevel.OTP.getValue();
        } else {
            // The switch uses ordinals, so the mapping follows the enum's declaration order: 0
            // NONE, 1 WEAK, 2 STRONG; any further constant throws NoWhenBranchMatchedException.
            switch(juniperSession.type.ordinal()) {
                case 0:
                    authLevel = SessionResponse.AuthLevel.NONE.getValue();
                    break;
                case 1:
                    authLevel = SessionResponse.AuthLevel.WEAK.getValue();
                    break;
                case 2:
                    authLevel = SessionResponse.AuthLevel.STRONG.getValue();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        return authLevel;
    }

    private final SessionResponse.User resolveUser(JuniperSession juniperSession, DataState<CustomerInfo> authenticatedUserInfo) {
        SessionResponse.User user;
        // A user is built only when customer data is present, and always with type MEMBER.
        // idNumber must parse as an int: "0123" becomes 123, while non-digits or values beyond
        // Integer.MAX_VALUE throw NumberFormatException.
        if (authenticatedUserInfo.data != null) {
            int idNumber = Integer.parseInt(juniperSession.idNumber);
            int idCode = juniperSession.idCode;
            String firstNameHebrew = authenticatedUserInfo.data.getFirstNameHebrew();
            String lastNameHebrew = authenticatedUserInfo.data.getLastNameHebrew();
            int userType = SessionResponse.User.Type.MEMBER.getValue();
            user = new SessionResponse.User(idNumber, idCode, firstNameHebrew, lastNameHebrew, userType);
        } else {
            user = null;
        }

        return user;
    }
}
