/*
 * Holds in-memory state for important messages: the messages by id, the id now selected, and the
 * ids already shown once, today or in this session. getCurrentMessage looks up the selected id in
 * the map. MessageOrchestrator reads these sets to decide whether the current message may show.
 * Insertion-ordered collections keep ids in the order they were added.
 */
package app.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.renletix.obnetec.data.configuration.model.Configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ImportantMessagesHelper
{
    public String currentMessageId;
    public final LinkedHashMap<String, Configuration.ImportantMessage> messagesById;
    public final LinkedHashSet<String> shownInSessionIds;
    public final LinkedHashSet<String> shownOnceIds;
    public final LinkedHashSet<String> shownTodayIds;
    
    static {
        new Companion(null);
    }
    
    public ImportantMessagesHelper() {
        this.shownOnceIds = new LinkedHashSet<String>();
        this.shownTodayIds = new LinkedHashSet<String>();
        this.shownInSessionIds = new LinkedHashSet<String>();
        this.messagesById = new LinkedHashMap<String, Configuration.ImportantMessage>();
        // An empty id means no message is selected; getCurrentMessage then returns null without
        // reading the map.
        this.currentMessageId = "";
    }
    
    public final Configuration.ImportantMessage getCurrentMessage() {
        Configuration.ImportantMessage importantMessage;
        if (this.currentMessageId.length() > 0) {
            // Also null when the selected id has no entry in the map.
            importantMessage = this.messagesById.get(this.currentMessageId);
        }
        else {
            importantMessage = null;
        }
        return importantMessage;
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
}
