/*
 * Maps request action strings to enum constants. fromActionName scans the constants in declaration
 * order and falls back to INVALID for unknown names.
 */
package request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum RequestAction {

    NEW_REQUEST("ACTION_CREATE_NEW_REQUEST"),
    EDIT_REQUEST("ACTION_EDIT_REQUEST"),
    CASE_REPLY_REQUEST("ACTION_CREATE_CASE_REPLY_REQUEST"),
    INVALID("INVALID_TYPE");

    public final String actionName;

    RequestAction(String actionName) {
        this.actionName = actionName;
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final RequestAction fromActionName(String actionName) {
        // A null name is rejected by this check before any scan.
        Intrinsics.checkNotNullParameter(actionName, "actionName");

        // Matching is exact and case-sensitive, so "INVALID_TYPE" and any unknown string both give
        // INVALID.
        for (RequestAction action : values()) {
            if (Intrinsics.areEqual(action.actionName, actionName)) {
                return action;
            }
        }

        return INVALID;
    }
}
