/*
 * Declares List<Topic> as a Gson TypeToken subclass, keeping the Topic element type that erasure
 * would otherwise drop.
 */
package app.di;

import com.google.gson.reflect.TypeToken;
import com.renletix.obnetec.data.refundrequest.model.Topic;

import java.util.List;

public final class TopicListTypeToken extends TypeToken<List<Topic>> {
    public TopicListTypeToken() {
    }
}
