/*
 * Describes the application's screen as text, using display metrics taken once at construction.
 */
package deviceinfo;

import android.app.Application;
import android.util.DisplayMetrics;

public final class DisplayInfoImpl implements DisplayInfo {
    public DisplayMetrics displayMetrics;

    public DisplayInfoImpl(Application application) {
        this.displayMetrics = application.getResources().getDisplayMetrics();
    }

    @Override // deviceinfo.DisplayInfo
    public final String getDensity() {
        int i = this.displayMetrics.densityDpi;
        StringBuilder sb = new StringBuilder();
        sb.append(this.displayMetrics.densityDpi);
        sb.append("dpi (");
        // The exact values 213 and 420 are tested first, and other values fall into half-open
        // ranges. For example, 160 and 239 give mdpi, 480 gives "480dpi (xxhdpi)", and 640 or more
        // gives xxxhdpi.
        sb.append(i == 213 ? "tvdpi" : i == 420 ? "xhdpi<420<xxhdpi" : inRange(i, 0, 160) ? "ldpi" : inRange(i, 160, 240) ? "mdpi" : inRange(i, 240, 320) ? "hdpi" : inRange(i, 320, 480) ? "xhdpi" : inRange(i, 480, 640) ? "xxhdpi" : "xxxhdpi");
        sb.append(")");
        return sb.toString();
    }

    @Override // deviceinfo.DisplayInfo
    public final String getResolution() {
        // Height comes before width, so a portrait screen 1080 pixels wide and 1920 tall gives
        // "1920x1080".
        return this.displayMetrics.heightPixels + "x" + this.displayMetrics.widthPixels;
    }

    public final boolean inRange(int i, int i2, int i3) {
        return i2 <= i && i < i3;
    }
}
