package app.providers3;

import appointment.model2.CodeProvider;

import fcm.FcmTokenHolder;

/**
 * Every call returns the current Firebase messaging token (FcmTokenHolder.token).
 */
public final class StringSupplier implements CodeProvider {
    @Override
    public final String getValue() {
        return FcmTokenHolder.token;
    }
}
