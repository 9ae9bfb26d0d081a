/*
 * Update listener used after a forced-update click: when the update manager reports no update, it
 * logs a fixed version and build string and sends the user to the store page through the resolver.
 */
package app.errordialog;

import androidx.appcompat.app.AppCompatActivity;

import app.update.UpdateListener;

import java.util.Arrays;
import java.util.Locale;

import timber.log.Timber;
public final class InAppUpdateListener implements UpdateListener {
    public final ErrorDialogResolver resolver;
    public final AppCompatActivity activity;
    public final int updateType = 2;

    public InAppUpdateListener(ErrorDialogResolver errorDialogResolver, AppCompatActivity appCompatActivity) {
        this.resolver = errorDialogResolver;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onNoUpdateAvailable() {
        Locale locale = Locale.getDefault();
        Object[] objArr = {"3.47.0", Integer.valueOf(322)};
        // The version and build are constants in this method, not read from the installed package.
        String format = String.format(locale, "Version %s, Build: %s", Arrays.copyOf(objArr, objArr.length));
        Object[] objArr2 = {format};
        String format2 = String.format("No update available (user's version and build were: %s)- Sending user to PlayStore", Arrays.copyOf(objArr2, objArr2.length));
        Timber.tag("InAppUpdate").log(40, format2);
        this.resolver.openPlayStore(this.activity);
    }
}
