/*
 * Maps a deep link target to an R.id icon constant by its enum ordinal; GUIDE_THERAPIST and both
 * corona vaccine targets share one icon.
 */
package app.deeplink;

import com.renletix.obnetec.R;

public final class IconResourceMapper {
    public final int iconFor(DeepLinkTarget deepLinkTarget) {
        int ordinal = deepLinkTarget.ordinal();
        if (ordinal != 21) {
            if (ordinal != 22) {
                if (!(ordinal == 26 || ordinal == 27)) {
                    // Every unmapped target gets -1.
                    return ordinal != 33 ? -1 : R.id.icon_screen_tytolife;
                }
                return R.id.icon_screen_doctor_requests;
            }
            return R.id.icon_screen_medications;
        }
        return R.id.icon_screen_doctor_requests;
    }
}
