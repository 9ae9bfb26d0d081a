package app.crypto;

import android.app.Application;

/** Keeps the application that ApplicationScopedFactory was given. */
public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
