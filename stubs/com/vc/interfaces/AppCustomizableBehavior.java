// Stand-in for the video-call engine SDK (com.vc, not served by any registry): what an app may customise in the engine's behaviour.
package com.vc.interfaces;

import android.app.Activity;
import android.net.Uri;

public interface AppCustomizableBehavior {
    boolean handleUrl(Activity context, Uri uri);

    Uri getChatNotificationSound();

    boolean isShowBuzzPopup();
}
