/*
 * Builds the loading message from the text after the last dot of a name: "a.b.Main" gives "Main".
 * A name with no dot is used whole.
 */
package lornetro;

import app.parcel.ViewUtils;

public final class LoadingMessageFormatter implements MessageFormatter {

    @Override
    public final String formatLoadingMessage(String str) {
        String simpleName;
        int lastIndexOf = str.lastIndexOf(".");
        if (lastIndexOf < 0) {
            simpleName = str;
        } else {
            simpleName = str.substring(lastIndexOf + 1);
        }
        return ViewUtils.concat("Loading ", simpleName);
    }
}
