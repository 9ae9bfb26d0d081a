/*
 * Immutable BackendResponse holding a nonzero status number and a wait in milliseconds, with value
 * equality, hashing, and a toString that prints the status by name.
 */
package app.backend;

import app.common.StringBuilders;

import util.IntEnums;

public final class BackendResponseValue
extends BackendResponse {
    public final long nextRequestWaitMillis;
    public final int status;

    public BackendResponseValue(int status, long nextRequestWaitMillis) {
        // Zero is treated as a missing status and construction throws NullPointerException, so
        // every instance carries a nonzero status.
        if (status != 0) {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
            return;
        }
        throw new NullPointerException("Null status");
    }

    @Override
    public boolean equals(Object object) {
        boolean bl = object == this;
        boolean bl2 = true;
        if (bl) {
            return true;
        }
        if (!(object instanceof BackendResponse)) {
            return false;
        }
        BackendResponse other = (BackendResponse)object;
        // Equal to any BackendResponse with the same status, compared through IntEnums.isEqual,
        // and the same wait.
        if (!IntEnums.isEqual(this.status, other.getStatus()) || this.nextRequestWaitMillis != other.getNextRequestWaitMillis()) {
            bl2 = false;
        }
        return bl2;
    }

    @Override
    public int hashCode() {
        long l = this.nextRequestWaitMillis;
        // Folds the long wait into an int by XOR of its high and low halves, as Long.hashCode
        // does; for example, -1 gives 0.
        return (IntEnums.hashOf(this.status) ^ 1000003) * 1000003 ^ (int)(l ^ l >>> 32);
    }

    @Override
    public String toString() {
        return StringBuilders.of("BackendResponse{status=").append(statusName(this.status)).append(", nextRequestWaitMillis=").append(this.nextRequestWaitMillis).append("}").toString();
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    // Name of a backend response status held as its number: 1 OK, 2 TRANSIENT_ERROR,
    // 3 FATAL_ERROR, 4 INVALID_PAYLOAD.
    private static String statusName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            // Statuses outside 1 to 4, such as negative numbers, print as the text null.
            default:
                return "null";
        }
    }
}
