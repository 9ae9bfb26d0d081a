/*
 * Builds the link list for a menu screen once, on the first start call. It first publishes a
 * toolbar header with a title and back button. It then publishes two fixed links followed by one
 * link per item in DynamicItemsStore, and fires loadedEvent after menuItems is set. Dynamic links
 * take their title and URL from the store's matching item, using empty strings when these are
 * missing. Other entries fall back to a string resource for their title.
 */
package app.menu5;

import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;
import app.toolbar3.LinkItem;
import app.toolbar3.ToolbarButtonType;
import app.toolbar3.ToolbarEntity;
import app.ui.base.StatusViewModel;
import com.renletix.obnetec.R;
import drawer.deeplink.DynamicItem;
import drawer.deeplink.DynamicItemsStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import errordialog.ErrorManager;
import livedata.SingleLiveEvent2;
import kotlin.Pair;
import kotlin.Unit;
import errormapping.ErrorMapper;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class MenuViewModel extends StatusViewModel {
    public final DynamicItemsStore dataProvider;
    public final ResourceHelper resourceProvider;
    /**
     * Holds the list built in start: the two fixed links first, then one entry per store item in
     * store order.
     */
    public final MutableLiveData<List<LinkItem>> menuItems = new MutableLiveData<>();

    public final SingleLiveEvent2<Void> navigateBackEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Void> openReferralsEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<kotlin.Unit> errorEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Void> loadedEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> messageEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Integer> codeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> finishEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<ToolbarEntity> headerState = new MutableLiveData<>();

    /**
     * Guards start, so repeat calls leave the header and menuItems unchanged and emit no second
     * loadedEvent.
     */
    public boolean started;

    static {
        new Companion(null);
    }

    public MenuViewModel(ErrorManager errorManager, ErrorMapper errorMapper,
                         DynamicItemsStore dynamicDataProvider, ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        this.dataProvider = dynamicDataProvider;
        this.resourceProvider = resourceProvider;
        new ToolbarEntity("", ToolbarButtonType.BACK, null);
    }

    @Override
    public void start() {
        // super.start runs on every call, before the guard is checked.
        super.start();
        if (!started) {
            started = true;
            ToolbarEntity toolbarEntity = new ToolbarEntity(
                    resourceProvider.getString(R.string.gaya_menu_screen_title),
                    ToolbarButtonType.BACK, R.color.orange_FF7A00);
            headerState.setValue(toolbarEntity);

            List<LinkItem> menuItems = new ArrayList<>();
            String mainLinkTitle =
                    resourceProvider.getString(R.string.gaya_bubbles_submenus_main);
            // Both fixed links have an empty URL, id -1 and the dynamic flag off.
            menuItems.add(new LinkItem(mainLinkTitle, "", -1, false));
            String referralsLinkTitle =
                    resourceProvider.getString(R.string.gaya_bubbles_submenus_referral);
            menuItems.add(new LinkItem(referralsLinkTitle, "", -1, false));

            List<Pair<Integer, Integer>> extraBubbleSubMenu = new ArrayList<>();
            // Each store item contributes one pair: its bubbleSubMenuId and the fallback title
            // resource. The store list is copied with toMutableList before it is iterated.
            if (!dataProvider.items.isEmpty()) {
                for (DynamicItem dynamicItem : CollectionsKt.toMutableList(dataProvider.items)) {
                    extraBubbleSubMenu.add(new Pair<>(dynamicItem.bubbleSubMenuId,
                            R.string.gaya_bubbles_submenus_others));
                }
            }

            for (Pair<Integer, Integer> pair : extraBubbleSubMenu) {
                int bubbleSubMenuId = pair.getFirst().intValue();
                boolean isDynamic = false;
                for (DynamicItem item : dataProvider.items) {
                    // An id counts as dynamic if any store item matches it by bubbleSubMenuId,
                    // drawerNavId or originIdForPelriTix, and the first match stops the search.
                    if (item.bubbleSubMenuId == bubbleSubMenuId ||
                            item.drawerNavId == bubbleSubMenuId ||
                            item.originIdForPelriTix == bubbleSubMenuId) {
                        isDynamic = true;
                        break;
                    }
                }
                String title;
                if (isDynamic) {
                    // This lookup is by bubbleSubMenuId only, so an id matched only through
                    // another field yields null here and an empty title.
                    DynamicItem dynamicItem =
                            dataProvider.findItemByBubbleSubMenuId(bubbleSubMenuId);
                    title = dynamicItem != null && dynamicItem.text != null ? dynamicItem.text : "";
                } else {
                    title = resourceProvider.getString(pair.getSecond().intValue());
                }
                // The URL is looked up independently of isDynamic, so any entry whose id has a
                // store item with that bubbleSubMenuId gets that item's URL.
                DynamicItem dynamicItem = dataProvider.findItemByBubbleSubMenuId(bubbleSubMenuId);
                String webViewUrl = dynamicItem != null && dynamicItem.url != null ?
                        dynamicItem.url : "";
                menuItems.add(new LinkItem(title, webViewUrl, bubbleSubMenuId, isDynamic));
            }

            // menuItems is set before loadedEvent fires, so observers of the event find the list
            // already published.
            this.menuItems.setValue(menuItems);
            loadedEvent.setValue(null);
        }
    }

    @Override
    public boolean isStatusEnabled() {
        // Reports status as disabled to StatusViewModel for this screen.
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
