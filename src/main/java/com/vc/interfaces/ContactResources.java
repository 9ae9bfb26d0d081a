/*
 * Maps status codes and image ids to int resource ids for status icons, status descriptions,
 * avatar stubs and group-chat indicators.
 */
package com.vc.interfaces;

public interface ContactResources {
    int getOwnStatusResId(int imageId);

    int getStatusResId(int status);

    int getStatusResId(int status, boolean isEnabled);

    int getStatusDescriptionResId(int status);

    int getOwnAvatarStubResId(int status);

    int getNotInAbResId();

    int getGroupChatStatusResId(boolean isLived);
}
