/*
 * Keeps an in-memory list of Attachment items looked up by name. Most changes are followed by a
 * view refresh and by updateButtons, which shows or hides the max-reached state. Items are cast to
 * Attachment wherever they are read, so a list entry of another UploadItem type throws
 * ClassCastException there. Name lookups act only on the first match and change nothing when none
 * matches.
 */
package app.member.selection;

import attachments.Attachment;

import app.upload.UploadItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionPresenterImpl implements SelectionPresenter {
    /**
     * Read only by canLeave, where it lets an empty list pass.
     */
    public boolean hasPendingChange = false;
    /**
     * Passed as the last constructor argument of each Attachment created here; it is not the
     * per-item selected flag.
     */
    public boolean isSelected = false;
    public ArrayList<UploadItem> items;
    public int limit;
    /**
     * Together with memberId, passed into each Attachment built by addItem and addItemsFromIds.
     */
    public String memberCode;
    public String memberId;
    /**
     * Size at which updateButtons switches the view to its max-reached state; with 5, adding the
     * fifth item shows it.
     */
    public int maxItems;
    public SelectionNavigator navigator;
    public SelectionView view;

    @Override
    public void destroy() {
    }

    @Override
    public void start() {
    }

    /**
     * Marks the renamed item as uploaded, so canLeave can return true for it.
     */
    @Override
    public void updateItemName(String name, String newName) {
        Iterator<UploadItem> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Only the first item with a matching name is renamed; later items with the same name
            // keep it.
            Attachment attachment = (Attachment) it.next();
            if (attachment.name.equals(name)) {
                attachment.uploaded = true;
                attachment.name = newName;
                this.view.refreshList();
                updateButtons();
                break;
            }
        }
    }

    @Override
    public boolean hasSelectedItem() {
        Iterator<UploadItem> it = this.items.iterator();
        while (it.hasNext()) {
            if (((Attachment) it.next()).selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addItem(String name, boolean selected) {
        Attachment attachment = new Attachment(name, true, this.memberId, this.memberCode, this.isSelected);
        // selected is assigned after construction, so the caller's value is the one the item
        // keeps.
        attachment.selected = selected;
        this.items.add(attachment);
        this.view.refreshList();
        updateButtons();
        // The navigator is told after the view has refreshed; addItemsFromIds passes null here
        // instead of an attachment.
        this.navigator.onItemAdded(attachment);
    }

    @Override
    public int getLimit() {
        return this.limit;
    }

    public SelectionPresenterImpl(SelectionView selectionView, SelectionNavigator selectionNavigator, int maxItems) {
        this.view = selectionView;
        this.navigator = selectionNavigator;
        this.maxItems = maxItems;
        this.items = new ArrayList<>();
        this.view.setPresenter(this);
    }

    @Override
    public void addItems(List<UploadItem> list) {
        this.items.addAll(list);
        this.view.refreshList();
        updateButtons();
    }

    @Override
    public Attachment removeItem(String name) {
        // The first pass finds the index of the first matching name, or -1; removal by index
        // follows.
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                i = -1;
                break;
            }
            Attachment attachment = (Attachment) this.items.get(i);
            if (attachment.name.equals(name)) {
                // uploaded is cleared before removal, so a caller that keeps the returned
                // attachment sees it as not uploaded.
                attachment.uploaded = false;
                break;
            }
            i++;
        }
        if (i != -1) {
            Attachment attachment2 = (Attachment) this.items.remove(i);
            this.view.refreshList();
            updateButtons();
            return attachment2;
        }
        return null;
    }

    @Override
    public void setItemSelected(String name, boolean selected) {
        Iterator<UploadItem> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Attachment attachment = (Attachment) it.next();
            if (attachment.name.equals(name)) {
                attachment.selected = selected;
                // updateButtons is not called because the item count is unchanged.
                this.view.refreshList();
                break;
            }
        }
    }

    @Override
    public void onListScrolled() {
        // With maxItems 5, three items call onMaxReached and five items do not.
        if (this.items.size() < this.maxItems) {
            this.navigator.onMaxReached();
        }
    }

    public void updateButtons() {
        // addItems and addItemsFromIds do not cap the size, so >= keeps the max state shown for
        // lists larger than maxItems.
        if (this.items.size() >= this.maxItems) {
            this.view.showMaxReached();
        } else {
            this.view.hideMaxReached();
        }
    }

    /**
     * flag is not read. An empty list allows leaving only when hasPendingChange is true. Otherwise
     * the view shows no-items and this returns false. With items, any selected item blocks
     * leaving. Otherwise it returns true only if some item is uploaded.
     */
    @Override
    public boolean canLeave(boolean flag) {
        if (this.items.isEmpty()) {
            if (this.hasPendingChange) {
                return true;
            }
            this.view.showNoItems();
        } else {
            updateButtons();
            Iterator<UploadItem> it = this.items.iterator();
            boolean z2 = false;
            while (it.hasNext()) {
                Attachment attachment = (Attachment) it.next();
                // Items [uploaded, unselected] then [not uploaded, selected] return false at the
                // second item; two uploaded, unselected items return true.
                if (attachment.selected) {
                    return false;
                }
                if (attachment.uploaded) {
                    z2 = true;
                }
            }
            return z2;
        }
        return false;
    }

    @Override
    public void addItemsFromIds(ArrayList<String> ids) {
        Iterator<String> it = ids.iterator();
        while (it.hasNext()) {
            this.items.add(new Attachment(it.next(), true, this.memberId, this.memberCode, this.isSelected));
        }
        this.view.refreshList();
        updateButtons();
        // Called once for the whole batch, with null, even when ids is empty.
        this.navigator.onItemAdded(null);
    }

    @Override
    public void clearItemSelected(String name) {
        Iterator<UploadItem> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Attachment attachment = (Attachment) it.next();
            if (attachment.name.equals(name)) {
                // Clears the upload flag of the first match, so canLeave no longer counts that
                // item as uploaded; selected is left unchanged.
                attachment.uploaded = false;
                this.view.refreshList();
                break;
            }
        }
    }

    @Override
    public void openPath(String path) {
        // Only one leading slash is removed: "//a" becomes "/a", and "a/b" passes through
        // unchanged.
        if (path.startsWith("/")) {
            path = path.replaceFirst("/", "");
        }
        this.navigator.openPath(path);
    }

    @Override
    public ArrayList<UploadItem> getItems() {
        // The live list is returned, so changes made through it skip refreshList and
        // updateButtons.
        return this.items;
    }

    @Override
    public void openItemLink(String url) {
        this.navigator.openUrl(url);
    }

    @Override
    public void openTitle(String title) {
        this.navigator.openTitle(title);
    }
}
