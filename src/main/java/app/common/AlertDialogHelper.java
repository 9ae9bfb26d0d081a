package app.common;

import android.os.Bundle;

import ui.dialog2.CustomDialog;

/**
 * Small helpers shared by screens: showing a built dialog, two-entry argument bundles, and string
 * and hash steps.
 */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    public static CustomDialog show(CustomDialog.Builder builder) {
        CustomDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static CustomDialog showDialog(CustomDialog.Builder builder) {
        return show(builder);
    }

    /** The first value is an int (an id code or index), the second a string. */
    public static Bundle bundleOf(String intKey, int intValue, String stringKey, String stringValue) {
        Bundle bundle = new Bundle();
        bundle.putInt(intKey, intValue);
        bundle.putString(stringKey, stringValue);
        return bundle;
    }

    public static Bundle createBundle(String intKey, int intValue, String stringKey, String stringValue) {
        return bundleOf(intKey, intValue, stringKey, stringValue);
    }

    public static Bundle createArgs(String intKey, int intValue, String stringKey, String stringValue) {
        return bundleOf(intKey, intValue, stringKey, stringValue);
    }

    public static Bundle buildArgs(String intKey, int intValue, String stringKey, String stringValue) {
        return bundleOf(intKey, intValue, stringKey, stringValue);
    }

    public static StringBuilder joined(Object first, String separator, String second) {
        return new StringBuilder().append(first).append(separator).append(second);
    }

    public static StringBuilder concatToBuilder(String prefix, Object value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** A null field hashes to 0. */
    public static int hashCombine(Object field, int seed, int factor) {
        return ((field == null ? 0 : field.hashCode()) + seed) * factor;
    }
}
