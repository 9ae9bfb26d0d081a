package app.common2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Intents that leave the app: links, e-mail, file picking, other installed apps and their store
 * pages. A link or app that nothing on the device can open is skipped rather than crashing.
 */
public final class Analytics {

    private Analytics() {
    }

    /** An intent that opens text (a web address or a deep link) with whatever app handles it. */
    public static Intent buildIntent(String text) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(text));
    }

    public static Intent createIntent(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    /** Picks one file of the given MIME types for the document screens. */
    public static Intent createFilePickerIntent(String[] mimeTypes) {
        return createIntent(mimeTypes);
    }

    public static Intent createEmailIntent(String email) {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
    }

    public static boolean canHandle(Intent intent, Context context) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void openLink(String url, Context context) {
        Intent intent = buildIntent(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device opens this link
        }
    }

    public static void openUrl(String url, Context context) {
        openLink(url, context);
    }

    public static void openDeepLink(String deepLink, Context context) {
        openLink(deepLink, context);
    }

    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        return isPackageInstalled(packageName, packageManager);
    }

    /** True when the store can show this app's own page, where an update is installed. */
    public static boolean isEnabled(Context context) {
        return canHandle(storeIntent(context.getPackageName()), context);
    }

    /** Starts the installed app, or opens its store page when it is not installed. */
    public static void launchApp(String packageName, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            openStore(packageName, context);
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    public static void openApp(String packageName, Context context) {
        launchApp(packageName, context);
    }

    public static void launchPackage(String packageName, Context context) {
        launchApp(packageName, context);
    }

    /** The app's page in the store app, or on the store's web site when no store app is there. */
    public static void openStore(String packageName, Context context) {
        Intent intent = storeIntent(packageName);
        if (!canHandle(intent, context)) {
            intent = buildIntent("https://play.google.com/store/apps/details?id=" + packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // neither a store app nor a browser is installed
        }
    }

    public static void openPlayStore(String packageName, Context context) {
        openStore(packageName, context);
    }

    public static void openAppPage(String packageName, Context context) {
        openStore(packageName, context);
    }

    public static void openStorePage(String packageName, Context context) {
        openStore(packageName, context);
    }

    public static Intent storeIntent(String packageName) {
        return buildIntent("market://details?id=" + packageName);
    }
}
