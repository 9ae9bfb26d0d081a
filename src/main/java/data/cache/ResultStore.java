package data.cache;

import app.galmelio.ChatContentList;
import app.galmelio.ContentItem;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The router's content: the items of the loaded question flow, by their key (the item id). The
 * router screens and NavigationTargetResolver read it; setContent replaces what is held.
 */
@Singleton
public final class ResultStore {
    private final Map<String, ContentItem> items = new LinkedHashMap<>();
    public final RouterContentApi api;

    @Inject
    public ResultStore(RouterContentApi api) {
        this.api = api;
    }

    /**
     * Replaces the held items with those of the given flow. An item whose id is already held
     * (a later node with the same id) replaces the earlier one.
     */
    public synchronized void setContent(ChatContentList content) {
        items.clear();
        if (content != null && content.contentItems != null) {
            for (ContentItem item : content.contentItems) {
                items.put(item.id, item);
            }
        }
    }

    public synchronized boolean hasContent(String key) {
        return key != null && items.containsKey(key);
    }

    /**
     * Throws a TechnicalException when no item has this key; the screens report it as an error.
     */
    public synchronized ContentItem getItemByKey(String key) {
        ContentItem item = key == null ? null : items.get(key);
        if (item == null) {
            throw new TechnicalException("No content item with key " + key);
        }
        return item;
    }
}
