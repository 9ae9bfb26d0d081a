/*
 * Picks an in-app bubble for a list of allowed profession areas from server message data kept in a
 * shared holder. findBubble reads the holder's current data on each call and scans the messages in
 * order. It returns a Bubble built from the first message whose id equals the fixed key and whose
 * service area codes include the code alias of any allowed area; otherwise it returns null.
 * Missing button texts become empty strings, and the link is optional.
 */
package appointment;

import android.net.Uri;

import app.bubbles3.BubblesDataHolder;

import bubbledialog.Bubble;

import app.common2.AppUtils;
import app.common2.ResourceHelper;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.bubblespersonal.model.Messages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import serviceprovider.ProfessionArea;

public final class BubblesFinder {
    public final BubblesDataHolder bubblesDataProvider;
    public final ResourceHelper resourceProvider;

    static {
        new Companion(null);
    }

    public BubblesFinder(BubblesDataHolder bubblesDataProvider, ResourceHelper resourceProvider) {
        Intrinsics.checkNotNullParameter(bubblesDataProvider, "bubblesDataProvider");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.bubblesDataProvider = bubblesDataProvider;
        this.resourceProvider = resourceProvider;
    }

    public final Bubble findBubble(List<ProfessionArea> allowedServiceTypes) {
        Bubble bubble = null;
        // A null or empty list returns null without reading the holder.
        if (allowedServiceTypes != null && !allowedServiceTypes.isEmpty()) {
            List<Messages> messages = null;
            // The data is read on every call, so a later call sees data the holder received after
            // this finder was built; null data or a null or empty message list yields null.
            BubblesData bubblesData = bubblesDataProvider.bubblesData;
            if (bubblesData != null) {
                messages = bubblesData.getMessages();
            }
            if (messages != null && !messages.isEmpty()) {
                Iterator messageIterator = messages.iterator();
                while (messageIterator.hasNext()) {
                    Messages message = (Messages) messageIterator.next();
                    String key = message.getMessageId();
                    // Messages with a null or empty id, or with any id other than this exact key,
                    // are skipped.
                    if (!AppUtils.isNullOrEmpty(key)) {
                        if (Intrinsics.areEqual(key, "MacTivei")) {
                            List<String> serverServiceAreaCodes = message.getServiceAreas();
                            boolean hasCommonAreaWithServer = false;
                            // A keyed message with null or empty service areas can never match and
                            // is passed over.
                            if (!allowedServiceTypes.isEmpty() && serverServiceAreaCodes != null && !serverServiceAreaCodes.isEmpty()) {

                                Iterator allowedIterator = allowedServiceTypes.iterator();
                                while (allowedIterator.hasNext()) {
                                    ProfessionArea it = (ProfessionArea) allowedIterator.next();
                                    // Each allowed area's code alias is compared against the
                                    // server codes, and the first hit ends the search; for
                                    // example, aliases [A, B] against server codes [B, C] match on
                                    // B.
                                    if (serverServiceAreaCodes.contains(it.getCodeAlias())) {
                                        hasCommonAreaWithServer = true;
                                        break;

                                    }
                                }
                            }
                            if (hasCommonAreaWithServer) {

                                String text = message.getButtonText();
                                String cancelText = message.getCancelButtonText();
                                boolean isNullOrEmpty = AppUtils.isNullOrEmpty(text);

                                // Replacing null or empty text with an empty string means the
                                // checkNotNull below cannot fail, so each Button always gets a
                                // non-null label.
                                if (isNullOrEmpty) {
                                    text = "";
                                }
                                Intrinsics.checkNotNull(text);
                                Bubble.Button button = new Bubble.Button(text, "");
                                if (AppUtils.isNullOrEmpty(cancelText)) {
                                    cancelText = "";
                                }

                                Intrinsics.checkNotNull(cancelText);
                                Bubble.Button cancelButton = new Bubble.Button(cancelText, "");
                                Bubble.Link link = null;
                                // The link is left null when the link URL is missing; its text
                                // is passed through as is.
                                String linkURL = message.getLinkURL();
                                // A non-null but empty URL still parses to a Uri, so it still
                                // produces a link.
                                Uri parse = linkURL != null ? Uri.parse(linkURL) : null;
                                if (parse != null) {
                                    link = new Bubble.Link(message.getLinkText(),parse);
                                }

                                String mainTitle = message.getMainTitle();
                                String mainText = message.getMainText();
                                int icon = R.drawable.ic_macdetechnologim;
                                // Title and body are passed on as received and may be null, and
                                // the icon is the same for every bubble.
                                Bubble bubble2 = new Bubble(mainTitle, mainText, icon, link, button, cancelButton, false);
                                // Returns on the first matching message, so any later matching
                                // message is ignored.
                                return bubble2;
                            }
                        }
                    }
                }


            }

        }
        return bubble;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
