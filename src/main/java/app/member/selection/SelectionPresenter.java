/*
 * Operations on a list of upload items keyed by name: adding, removing, renaming, setting
 * selection and upload state, checking whether the screen may be left, and passing link, path and
 * title opens on to navigation.
 */
package app.member.selection;

import attachments.Attachment;

import app.ui.base.Presenter;

import app.upload.UploadItem;

import java.util.ArrayList;
import java.util.List;

public interface SelectionPresenter extends Presenter {
    void addItem(String name, boolean selected);

    void addItems(List<UploadItem> list);

    void addItemsFromIds(ArrayList<String> ids);

    boolean canLeave(boolean flag);

    void clearItemSelected(String name);

    ArrayList<UploadItem> getItems();

    int getLimit();

    boolean hasSelectedItem();

    void onListScrolled();

    void openItemLink(String url);

    void openPath(String path);

    void openTitle(String title);

    Attachment removeItem(String name);

    void setItemSelected(String name, boolean selected);

    void updateItemName(String name, String newName);
}
