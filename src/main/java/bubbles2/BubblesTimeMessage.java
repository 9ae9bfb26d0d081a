/*
 * Looks up the message whose id is "tyto_activity_time" in the bubbles data held by the injected
 * BubblesDataHolder. invoke scans the messages in order and returns the first match. It returns
 * null when the data, its message list or a matching message is absent.
 */
package bubbles2;

import app.bubbles3.BubblesDataHolder;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.bubblespersonal.model.Messages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class BubblesTimeMessage {
    public final BubblesDataHolder provider;

    static {
        new Companion(null);
    }

    public BubblesTimeMessage(BubblesDataHolder bubblesDataProvider) {
        this.provider = bubblesDataProvider;
    }

    /**
     * Intrinsics.areEqual compares null-safely, so a message with a null id is skipped rather than
     * throwing. A null bubblesData skips the loop and also returns null.
     */
    public final Messages invoke() {
        BubblesData bubblesData = this.provider.bubblesData;
        Object message = null;
        if (bubblesData != null) {
            Iterable messages = bubblesData.getMessages();
            if (messages != null) {
                Iterator it = messages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((Messages) next).getMessageId(), "tyto_activity_time")) {
                        message = next;
                        break;
                    }
                }
            } else {
                return null;
            }
        }
        return (Messages) message;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
