package bubbleedit;

import bubbles.Bubble;

import bubbles3.BubbleType;

import com.renletix.obnetec.api.bubblespersonal.model.BubbleRO;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.Pair;
import kotlin.Triple;

/**
 * What the bubble edit screen opens with and saves into: the member's stored bubbles, the
 * start-up's bubbles data, and the mapper that turns the upper, additional and stored bubbles into
 * the edit screen's recommended and additional lists. A recommended bubble is on when the member
 * has no own order yet or keeps it; an additional one only when the member added it. The stored
 * order holds bubble ids with the edit bubble last; the first two upper bubbles are the home's
 * fixed bubbles.
 */
public final class BubblesManager {
    public final BubblesStore repository;
    public BubblesData bubblesData;
    public List<BubbleRO> availableBubbles = new ArrayList<>();

    public final Function<Triple<List<BubbleRO>, List<BubbleRO>, List<String>>, Pair<ArrayList<Bubble>, ArrayList<Bubble>>> mapper = sources -> {
        List<String> stored = sources.getThird();
        ArrayList<Bubble> recommended = new ArrayList<>();
        for (BubbleRO bubble : sources.getFirst()) {
            recommended.add(new Bubble(bubble.getBubbleId(), bubble.getBubbleImage(), bubble.getBubbleName(), stored.isEmpty() || stored.contains(bubble.getBubbleId())));
        }
        ArrayList<Bubble> additional = new ArrayList<>();
        if (sources.getSecond() != null) {
            for (BubbleRO bubble : sources.getSecond()) {
                additional.add(new Bubble(bubble.getBubbleId(), bubble.getBubbleImage(), bubble.getBubbleName(), stored.contains(bubble.getBubbleId())));
            }
        }
        return new Pair<>(recommended, additional);
    };

    public BubblesManager(BubblesStore repository) {
        this.repository = repository;
    }

    public final BubbleRO getLeadingBubble() {
        return bubblesData.getUpperBubbles().get(0);
    }

    public final BubbleRO getTrailingBubble() {
        return bubblesData.getUpperBubbles().get(1);
    }

    /**
     * The default order: the upper bubbles that are available, then the edit bubble.
     */
    public final ArrayList<String> buildBubbles(List<BubbleRO> upperBubbles, List<BubbleRO> available) {
        ArrayList<String> order = new ArrayList<>();
        for (BubbleRO bubble : upperBubbles) {
            for (BubbleRO candidate : available) {
                if (candidate.getBubbleId().equals(bubble.getBubbleId())) {
                    order.add(bubble.getBubbleId());
                    break;
                }
            }
        }
        order.add(BubbleType.EDIT_BUBBLES_SCREEN.code);
        return order;
    }

    public final void applyBubbles(List<String> order) {
        repository.setBubbleOrder(order);
    }
}
