/*
 * Builds the bubble lists for a grid. applyBubblesData stores the server BubblesData, which
 * createDefaultBubblesRequest and createPromotedBubble read later. The default list puts the upper
 * bubbles first, then the promoted bubble, then the additional bubbles, and a fixed edit bubble
 * last. saveOrder and createUserBubblesRequest write and read the member's order of bubble ids
 * through the store. applyBubblesData also writes the promoted bubble's id to a static field in
 * VectorState, so that field follows the most recently applied data.
 */
package app.bubbles4;

import com.renletix.obnetec.api.bubblespersonal.model.BubbleRO;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.bubblespersonal.model.PromotedBubbleRO;

import bubbles3.BubbleType;

import vector.VectorState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bubbleedit.BubblesStore;

import editscreen.BubblesEditScreenMapper;

import bottombubbles.BottomBubblesMapper;

public final class BubblesListBuilder {
    static {
        new Companion(null);
    }

    public final BubblesStore bubblesRepository;
    public final BubblesEditScreenMapper bubblesEditScreenMapper;
    public final BottomBubblesMapper bottomBubblesMapper;

    public int selectedIndex;
    /**
     * Null until applyBubblesData runs; createPromotedBubble throws while it is null.
     */
    public BubblesData bubblesData;

    public BubblesListBuilder(BubblesStore bubblesRepository, BubblesEditScreenMapper bubblesEditScreenMapper, BottomBubblesMapper bottomBubblesMapper) {
        Intrinsics.checkNotNullParameter(bubblesRepository, "bubblesRepository");
        Intrinsics.checkNotNullParameter(bubblesEditScreenMapper, "bubblesEditScreenMapper");
        Intrinsics.checkNotNullParameter(bottomBubblesMapper, "bottomBubblesMapper");
        this.bubblesRepository = bubblesRepository;
        this.bubblesEditScreenMapper = bubblesEditScreenMapper;
        this.bottomBubblesMapper = bottomBubblesMapper;
        this.selectedIndex = -1;
    }

    /**
     * Keeps only the ids, in list order, including duplicates; an empty list stores an empty
     * order.
     */
    public final void saveOrder(ArrayList<BubbleRO> arrayList) {
        ArrayList<String> arrayList2 = new ArrayList<>();
        Iterator<BubbleRO> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            arrayList2.add(iterator.next().getBubbleId());
        }
        this.bubblesRepository.setBubbleOrder(arrayList2);
    }

    /**
     * Copies the input, so the caller's list is not changed. The promoted bubble is inserted at
     * the index and later items shift right, so the index must lie between 0 and the size
     * inclusive, or add throws IndexOutOfBoundsException. For example, [b0,b1,b2] with index 2
     * gives [b0,b1,P,b2,Edit].
     */
    public final ArrayList<BubbleRO> withEditAndPromotion(List<BubbleRO> bubblesList, int promotedBubbleIndex) {
        ArrayList<BubbleRO> bubbles = new ArrayList<>();
        bubbles.addAll(bubblesList);
        bubbles.add(promotedBubbleIndex, createPromotedBubble());
        bubbles.add(createEditBubble());
        return bubbles;
    }

    /**
     * The member's own grid: the bubble ids in the stored order, empty when none was saved.
     */
    public final List<String> createUserBubblesRequest() {
        return this.bubblesRepository.getBubbleOrder();
    }

    /**
     * The default grid: the upper bubbles, the promoted bubble, the additional bubbles and the edit
     * bubble last. Empty while applyBubblesData has not run.
     */
    public final ArrayList<BubbleRO> createDefaultBubblesRequest() {
        BubblesData data = this.bubblesData;
        // Returning early here also keeps createPromotedBubble from throwing.
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<BubbleRO> bubbles = new ArrayList<>();
        if (data.getUpperBubbles() != null) {
            bubbles.addAll(data.getUpperBubbles());
        }
        // Taken before the additional bubbles are appended, so the promoted bubble lands between
        // the two groups. For example, 4 upper and 2 additional bubbles put it at index 4 of 8
        // items.
        int promotedBubbleIndex = bubbles.size();
        if (data.getAdditionalBubbles() != null) {
            bubbles.addAll(data.getAdditionalBubbles());
        }
        return withEditAndPromotion(bubbles, promotedBubbleIndex);
    }

    public final BubbleRO createEditBubble() {
        BubbleType editBubblesType = BubbleType.EDIT_BUBBLES_SCREEN;
        // Every call returns a new instance built from constants.
        return new BubbleRO("EditBubbles", "\u05e2\u05e8\u05d9\u05db\u05ea \u05de\u05e1\u05da \u05d4\u05d1\u05d9\u05ea",
                "EditBubblesImage", "", "2268:1556:2699");
    }

    public final BubbleRO createPromotedBubble() {
        String bubbleLogId;
        BubbleRO bubbleRO;
        BubblesData bubblesData = this.bubblesData;
        if (bubblesData != null) {
            PromotedBubbleRO promotedBubble = bubblesData.getPromotedBubble();
            if (promotedBubble != null) {
                // The same id is passed twice, as both the bubble id and the promotion id.
                String bubbleId = promotedBubble.getBubbleId();
                String bubbleName = promotedBubble.getBubbleName();
                String bubbleImage = promotedBubble.getBubbleImage();
                String promotionBubbleId = promotedBubble.getBubbleId();
                String logId = promotedBubble.getBubbleLogId();
                // A null log id becomes "0".
                if (logId == null) {
                    bubbleLogId = "0";
                } else {
                    bubbleLogId = logId;
                }
                bubbleRO = new BubbleRO(bubbleId, bubbleName, bubbleImage, promotionBubbleId, bubbleLogId);
            } else {
                // When there is data but no promoted bubble, a constant bubble with the id
                // "DefaultPromotionBubble" is used.
                BubbleType defaultPromotionType = BubbleType.DEFAULT_PROMOTION_BUBBLE;
                bubbleRO = new BubbleRO("DefaultPromotionBubble",
                        "\u05d1\u05d5\u05e2\u05ea \u05e7\u05d9\u05d3\u05d5\u05dd \u05d1\u05e8\u05d9\u05e8\u05ea \u05de\u05d7\u05d3\u05dc",
                        "DefaultPromotionBubbleImage", "", "");
            }
            return bubbleRO;
        }
        // Reached only while bubblesData is null; the call always throws, so the next line never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("bubblesData");
        throw null;
    }

    public final void applyBubblesData(BubblesData bubblesData) {
        // Null data throws before any state changes.
        Intrinsics.checkNotNullParameter(bubblesData, "bubblesData");
        this.bubblesData = bubblesData;
        // bubblesData must be stored first, or createPromotedBubble would throw. The static id
        // becomes either the promoted bubble's id or "DefaultPromotionBubble". A null promoted id
        // throws here, after the data has already been stored.
        String promotionBubbleId = createPromotedBubble().getBubbleId();
        Intrinsics.checkNotNullParameter(promotionBubbleId, "promotionBubbleId");
        VectorState.promotionBubbleId = promotionBubbleId;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
