package chatraw;

import java.util.List;

/** The portal's question flow as the server sends it (read by Gson, field names as keys). */
public final class ChatContentRaw {
    public String id;
    public String name;
    public String startNodeId;
    public Boolean active;
    public Boolean finished;
    public Integer stepCount;
    public String message;
    public List<NodeRaw> nodes;
}
