/*
 * Navigation callbacks a selection presenter raises: item added, limit reached, and opening paths,
 * titles or URLs.
 */
package app.member.selection;

import attachments.Attachment;

import app.ui.base.Presenter;

public interface SelectionNavigator extends Presenter {
    void onItemAdded(Attachment attachment);

    void onMaxReached();

    void openPath(String path);

    void openTitle(String title);

    void openUrl(String url);
}
