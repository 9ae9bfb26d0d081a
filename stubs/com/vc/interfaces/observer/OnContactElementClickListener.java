// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a tap on a part of a contact row.
package com.vc.interfaces.observer;

import android.view.View;

import com.vc.gui.views.ContactMenu;
import com.vc.interfaces.ContactHolder;
import com.vc.listeners.ContactElementType;

public interface OnContactElementClickListener {
    void onClick(View view, ContactElementType type);

    View.OnClickListener getAvatarClickListener();

    View.OnClickListener getChatNotificationClickListener();

    View.OnClickListener getCallNotificationClickListener();

    View.OnClickListener getAddNotificationClickListener();

    View.OnClickListener getDeleteNotificationClickListener();

    View.OnClickListener getGroupChatClickListener();

    void onContactButtonClick(ContactHolder holder, ContactMenu.ContactButton button);
}
