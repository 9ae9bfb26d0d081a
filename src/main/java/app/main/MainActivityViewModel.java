package app.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.applinks.GetAppLinkUseCase;
import app.banners.BannerType;
import app.bubbles3.BubblesDataHolder;
import app.bubbles4.BubblesListBuilder;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.errordialog.ErrorDialogAction;
import app.menu4.MenuBuilder;
import app.menu4.MenuParent;
import app.messages.ImportantMessagesHelper;
import app.messages.MessageOrchestrator;
import app.ui.base.StatusViewModel;

import bubbleedit.BubblesManager;

import bubbles3.BubbleType;

import com.renletix.obnetec.api.bubblespersonal.model.BottomBubbleRO;
import com.renletix.obnetec.api.bubblespersonal.model.BubbleRO;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import items.BottomBubbleItem;
import items.BubbleItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import livedata.SingleLiveEvent2;

/**
 * The home screen's state: the shortcut bubbles (the first two are the fixed bubbles), the
 * editable grid, the bottom sheet's bubbles, the drawer's menu, banners and loading. A bubble tap
 * becomes the home menu id the navigator opens; the edit bubble opens the edit screen.
 */
public final class MainActivityViewModel extends StatusViewModel {

    /**
     * The home's delay for its deferred steps, the same as the screen's animation delay.
     */
    public static final Long DEFAULT_DELAY = 300L;

    public final BubblesDataHolder bubblesHolder;
    public final MenuBuilder menuBuilder;
    public final BubblesManager bubblesManager;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final SingleLiveEvent2<String> linkEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Integer> navigationEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<ArrayList<BubbleItem>> shortcutBubbles = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeButtonVisible = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<BottomBubbleItem>> bottomBubbles = new MutableLiveData<>();
    public final SingleLiveEvent2<Unit> editBubblesEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> fileVaultEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> revalidateEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> hideKeyboardEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<List<MenuParent>> drawerItems = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<BubbleItem>> gridBubbles = new MutableLiveData<>();
    public final SingleLiveEvent2<Unit> hideGridEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Float> bottomSheetOffset = new MutableLiveData<>();
    public final SingleLiveEvent2<Unit> showListEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> measureGridEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> expandEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<BannerType> bannerEvent = new MutableLiveData<>();
    public final SingleLiveEvent2<Unit> unreadRequestsEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final SingleLiveEvent2<Unit> bubbleListEvent = new SingleLiveEvent2<>();

    /**
     * The grid's bubbles, kept to show the grid again from the bubbles button.
     */
    public ArrayList<BubbleItem> cachedBubbles = new ArrayList<>();
    public int bubbleRowCount;
    public boolean started;
    /** Finds an app link's address (FunctionDispatcher 11). */
    public GetAppLinkUseCase appLinkUseCase;
    /** The home banners' queue; its head is the banner that bannerEvent shows (null for none). */
    public MessageOrchestrator messageOrchestrator;

    /**
     * Builds the two requests of the grid's bubbles once the grid is measured.
     */
    public final BubblesListBuilder bubblesListBuilder;

    /**
     * The grid's bubbles from the builder's requests (index 0 the member's stored order, index 1 the
     * default bubbles): the member's order when one is stored, skipping ids no longer offered, else
     * the defaults.
     */
    public final Function<List, ArrayList<BubbleItem>> bubblesResultMapper = this::mapBubbles;

    public final ArrayList<BubbleItem> mapBubbles(List sources) {
        List<String> order = (List<String>) sources.get(0);
        List<BubbleRO> defaults = (List<BubbleRO>) sources.get(1);
        ArrayList<BubbleRO> shown = new ArrayList<>();
        if (order.isEmpty()) {
            shown.addAll(defaults);
        } else {
            for (String id : order) {
                for (BubbleRO bubble : defaults) {
                    if (bubble.getBubbleId().equals(id)) {
                        shown.add(bubble);
                        break;
                    }
                }
            }
        }
        ArrayList<BubbleItem> items = new ArrayList<>();
        for (BubbleRO bubble : shown) {
            // The edit bubble stays last (BubblesToggleObserver keeps the last entry): it neither moves nor takes a
            // drop. The two fixed bubbles move but stay in the grid, as the pick keeps them.
            String id = bubble.getBubbleId();
            boolean edit = BubbleType.EDIT_BUBBLES_SCREEN.code.equals(id);
            boolean fixed = id.equals(bubblesManager.getLeadingBubble().getBubbleId()) || id.equals(bubblesManager.getTrailingBubble().getBubbleId());
            items.add(new BubbleItem(id, bubble.getBubbleImage(), bubble.getBubbleName(), "", !edit, !edit && !fixed, !edit));
        }
        return items;
    }

    public MainActivityViewModel(ErrorManager errorManager, ErrorMapper errorMapper, BubblesDataHolder bubblesHolder, MenuBuilder menuBuilder, BubblesManager bubblesManager, BubblesListBuilder bubblesListBuilder) {
        super(errorManager, errorMapper);
        this.bubblesHolder = bubblesHolder;
        this.menuBuilder = menuBuilder;
        this.bubblesManager = bubblesManager;
        this.bubblesListBuilder = bubblesListBuilder;
    }

    @Override
    public boolean isStatusEnabled() {
        return true;
    }

    /**
     * The screen's start: the error dialogs, the bubbles the start-up fetched and the drawer.
     */
    public final void onExtrasReceived(Bundle extras) {
        if (!started) {
            started = true;
            start();
            // A sign-in or sign-out changes the session's state: the drawer is built again.
            disposables.add(menuBuilder.userSession.observeSession().map(session -> session.state).distinctUntilChanged().skip(1)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(state -> revalidateEvent.setValue(Unit.INSTANCE)));
            // The queue keeps its head after emitting it, so the banner queued before the screen came is asked for again.
            disposables.add(messageOrchestrator.messageFlow.subscribe(message -> bannerEvent.setValue(message instanceof BannerType ? (BannerType) message : null)));
            messageOrchestrator.dispatchNextMessage();
        }
        closeButtonVisible.setValue(false);
        showBubbles(bubblesHolder.bubblesData);
        revalidate(false);
    }

    /**
     * Builds the drawer's menu again; force also shows the loading indicator meanwhile.
     */
    public final void revalidate(boolean force) {
        if (force) {
            loadingLiveData.setValue(true);
        }
        disposables.add(menuBuilder.buildMenu().observeOn(AndroidSchedulers.mainThread()).subscribe(menu -> {
            drawerItems.setValue(menu);
            loadingLiveData.setValue(false);
        }, error -> {
            loadingLiveData.setValue(false);
            handleError(error, ErrorDialogAction.DISMISS_ONLY);
        }));
    }

    /**
     * The member's bubbles in the stored order (the upper bubbles and the edit bubble until she
     * moves, picks or resets them), as the grid's load builds them; then the bottom sheet's.
     */
    public final void showBubbles(BubblesData data) {
        ArrayList<BubbleItem> upper = new ArrayList<>();
        ArrayList<BottomBubbleItem> bottom = new ArrayList<>();
        if (data != null) {
            bubblesManager.bubblesData = data;
            List<String> order = bubblesManager.repository.getBubbleOrder();
            ArrayList<BubbleRO> available = new ArrayList<>();
            if (data.getUpperBubbles() != null) {
                available.addAll(data.getUpperBubbles());
            }
            ArrayList<BubbleRO> shown = new ArrayList<>(available);
            if (data.getAdditionalBubbles() != null) {
                available.addAll(data.getAdditionalBubbles());
            }
            bubblesManager.availableBubbles = available;
            if (order.isEmpty()) {
                bubblesManager.applyBubbles(bubblesManager.buildBubbles(shown, available));
            }
            // The stored order (the edit bubble last) as the grid's load builds it.
            ArrayList<Object> sources = new ArrayList<>();
            sources.add(bubblesListBuilder.createUserBubblesRequest());
            sources.add(bubblesListBuilder.createDefaultBubblesRequest());
            upper = mapBubbles(sources);
            if (data.getBottomBubbles() != null) {
                for (BottomBubbleRO bubble : data.getBottomBubbles()) {
                    bottom.add(new BottomBubbleItem(bubble.getBubbleId(), bubble.getBubbleImage(), bubble.getBubbleName(), ""));
                }
            }
        }
        cachedBubbles = upper;
        shortcutBubbles.setValue(upper);
        bottomBubbles.setValue(bottom);
    }

    /**
     * The member turned personal bubbles on or off; refresh shows the home's bubbles again.
     */
    public final void setBubblesToggled(boolean personalized, boolean refresh) {
        bubblesManager.repository.setToggleState(personalized);
        if (refresh) {
            showBubbles(bubblesHolder.bubblesData);
        }
    }

    /**
     * The edit screen saved the member's bubbles: show them, in the grid too when it is open.
     */
    public final void applyBubblesSettings(Object settings) {
        showBubbles(bubblesHolder.bubblesData);
        if (Boolean.TRUE.equals(closeButtonVisible.getValue())) {
            gridBubbles.setValue(cachedBubbles);
        }
    }

    /**
     * The bottom list is on screen: loading is over.
     */
    public final void onBubblesShown() {
        loadingLiveData.setValue(false);
    }

    public final void setBubbleRowCount(int rowCount) {
        this.bubbleRowCount = rowCount;
    }

    public final void handleBubbleClick(BubbleItem item) {
        openBubble(item.bubbleId);
    }

    public final void handleBubbleClick(BottomBubbleItem item) {
        openBubble(item.bubbleId);
    }

    private void openBubble(String bubbleId) {
        hideKeyboardEvent.setValue(Unit.INSTANCE);
        if (BubbleType.EDIT_BUBBLES_SCREEN.code.equals(bubbleId)) {
            editBubblesEvent.setValue(Unit.INSTANCE);
        } else {
            navigationEvent.setValue(BubbleType.LOOKUP.getTitleRes(bubbleId));
        }
    }

    /**
     * A closed banner leaves the screen and the next one in the queue comes. A closed important
     * message counts as shown in the stores that the queue's frequency check reads: this session,
     * the ids shown ever ("im_k") and the day, under its id.
     */
    public final void onBannerClosed(BannerType bannerType) {
        ImportantMessagesHelper helper = messageOrchestrator.messagesHelper;
        if (bannerType == BannerType.IMPORTANT_MESSAGE && helper.getCurrentMessage() != null) {
            helper.shownInSessionIds.add(helper.currentMessageId);
            helper.shownOnceIds.add(helper.currentMessageId);
            AppUtils.putStoredString("im_k", TextUtils.join(",", helper.shownOnceIds));
            AppUtils.putStoredString(helper.currentMessageId, FormatUtils.formatDateHebrew(new Date(), "yyyyMMdd"));
        }
        messageOrchestrator.dispatchNextMessage();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
