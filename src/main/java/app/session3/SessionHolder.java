/*
 * Mutable holder for the current user. The field starts as null.
 */
package app.session3;

import app.common2.ResourceHelper;

public final class SessionHolder {
    public ResourceHelper user;
}
