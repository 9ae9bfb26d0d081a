/*
 * Holds one trace event's type, agent, app id, timestamp, thread and sequence number, and renders
 * them as an underscore-separated string through toString.
 */
package app.tracing2;

import agent.AgentInfo;

import app.common.StringBuilders;

import java.util.Objects;

import app.util.SequenceCounter;

public final class TraceMessage {
    public int type;
    public AgentInfo agent;
    public String appId;
    public long timestamp;
    public long threadId;
    public int sequence;

    public TraceMessage(long eventTimestamp, int type, AgentInfo agentInfo) {
        // Fills in the calling thread's id, the configured app id and the next SequenceCounter
        // value, so each message built this way takes a new sequence number.
        this(type, agentInfo, AppConfig.APP_ID, eventTimestamp, Thread.currentThread().getId(), SequenceCounter.next());
    }

    public TraceMessage(int type, AgentInfo agentInfo, String appId, long eventTimestamp, long threadId, int sequence) {
        this.type = type;
        this.agent = agentInfo;
        this.appId = appId;
        this.timestamp = eventTimestamp;
        this.threadId = threadId;
        this.sequence = sequence;
    }

    @Override
    public final String toString() {
        // Example: type 1, agent name "a", version "2", app id "x", timestamp 100, thread 7,
        // sequence 3 give "MT_3_1_a_2-0_x_100_7_3".
        StringBuilder builder = StringBuilders.of("MT_3_").append(type).append("_").append(agent.name).append("_").append(agent.version).append("-");
        Objects.requireNonNull(agent);
        return builder.append(0).append("_").append(appId).append("_").append(timestamp).append("_").append(threadId).append("_").append(sequence)
                .toString();
    }
}
