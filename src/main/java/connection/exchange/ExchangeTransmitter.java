/*
 * Tracks one HTTP call's hold on a pooled connection, its current exchange codec and its cancel
 * and completion flags, changing that state inside blocks synchronized on connectionPool.
 * acquireConnection registers the call on a connection through a weak CallReference. exchangeDone
 * records request and response completion for the active codec and, once both are done, counts a
 * success and tries to release the connection; noMoreExchanges marks the call finished and also
 * tries to release. maybeReleaseConnection detaches the call through removeCallAndGetSocket,
 * closes an evicted socket after leaving the lock and, at call end, turns a fired call timeout
 * into an InterruptedIOException. cancel, which the timeout watchdog also runs, snapshots state
 * under the lock and then cancels a stream or closes a socket outside it.
 */
package connection.exchange;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Internal;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;
import okio.AsyncTimeout;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class ExchangeTransmitter {
    /**
     * Its monitor is the lock for the call state below, and removeCallAndGetSocket edits its
     * connection list directly.
     */
    public final RealConnectionPool connectionPool;
    public final OkHttpClient client;
    public final Call call;
    public final EventListener eventListener;

    /**
     * cancel, exchangeDone and the release methods read and change these fields inside
     * synchronized (connectionPool) blocks.
     */
    public ExchangeFinder exchange;
    public RealConnection connection;
    public Request listener;
    public boolean canceled;
    /**
     * When true, maybeReleaseConnection skips the timeout check at call end.
     */
    public boolean timeoutSuppressed;

    @Nullable
    public Object callStackTrace;
    @Nullable
    public Exchange codec;
    public boolean requestDone;
    public boolean responseDone;
    /**
     * Once noMoreExchanges sets this, detachCodec throws, and a release with no active codec ends
     * the call and frees its connection.
     */
    public boolean noNewExchanges;

    /**
     * Runs cancel when the call timeout elapses. The constructor sets its length from
     * callTimeoutMillis, and Okio treats zero as no timeout. maybeReleaseConnection calls exit()
     * to learn whether it fired.
     */
    public final AsyncTimeout timeout = new AsyncTimeout() {
        @Override public final void timedOut() {
            ExchangeTransmitter.this.cancel();
        }
    };

    public ExchangeTransmitter(OkHttpClient client, Call call) {
        this.client = client;

        // Throws NullPointerException if Internal.instance is unset, before the pool delegate is
        // read.
        Internal.instance.getClass();
        this.connectionPool = client.connectionPool.delegate;

        this.call = call;
        this.eventListener = client.eventListenerFactory().create(call);
        this.timeout.timeout(client.callTimeoutMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Precondition: the call holds no connection yet, otherwise IllegalStateException. The call
     * joins the connection's calls list as a weak CallReference, which removeCallAndGetSocket
     * later finds by identity and removes.
     */
    public final void acquireConnection(RealConnection connection) {
        if (this.connection != null) {
            throw new IllegalStateException();
        }
        this.connection = connection;
        connection.calls.add(new CallReference(this, callStackTrace));
    }

    /**
     * Weak, so the connection's calls list does not by itself keep the transmitter reachable; the
     * stack trace is held strongly beside it.
     */
    public static final class CallReference extends WeakReference<ExchangeTransmitter> {
        public final Object callStackTrace;

        public CallReference(ExchangeTransmitter referent, Object callStackTrace) {
            super(referent);
            this.callStackTrace = callStackTrace;
        }
    }

    /**
     * Reads its targets under the lock but acts outside it, so no socket or stream work runs while
     * the pool monitor is held. An active codec's stream is cancelled first; failing that, a
     * connection the ExchangeFinder is still setting up is closed, else the acquired connection's
     * raw socket. With none of these, only the canceled flag changes.
     */
    public final void cancel() {
        Exchange codecToCancel;
        RealConnection connectionToCancel;
        synchronized (connectionPool) {
            canceled = true;
            codecToCancel = codec;
            ExchangeFinder exchangeToCancel = exchange;
            if (exchangeToCancel != null && exchangeToCancel.connectingConnection != null) {
                connectionToCancel = exchangeToCancel.connectingConnection;
            } else {
                connectionToCancel = connection;
            }
        }
        if (codecToCancel != null) {
            codecToCancel.stream.cancel();
        } else if (connectionToCancel != null) {
            Util.closeQuietly(connectionToCancel.rawSocket);
        }
    }

    /**
     * Drops the active codec; throws IllegalStateException once noMoreExchanges has run.
     */
    public final void detachCodec() {
        synchronized (connectionPool) {
            if (noNewExchanges) {
                throw new IllegalStateException();
            }
            codec = null;
        }
    }

    /**
     * Events from a codec other than the current one are ignored, and e comes back unchanged. The
     * release runs only when this call flips a flag from false to true and both flags end up true.
     * Example: request done first leaves responseDone false, so the else branch resets
     * exchangeDone. A later response-done call flips responseDone, the connection's successCount
     * rises by one, codec is cleared and the release runs. A repeated request-done call flips
     * nothing and releases nothing.
     */
    @Nullable
    public final IOException exchangeDone(Exchange codec, boolean requestDone, boolean responseDone, @Nullable IOException e) {
        boolean exchangeDone = false;

        synchronized (connectionPool) {
            if (codec != this.codec) {
                return e;
            }
            if (requestDone) {
                boolean requestNewlyDone = !this.requestDone;
                this.requestDone = true;
                exchangeDone = requestNewlyDone;
            }
            if (responseDone) {
                if (!this.responseDone) {
                    exchangeDone = true;
                }
                this.responseDone = true;
            }
            if (this.requestDone && this.responseDone && exchangeDone) {
                RealConnection codecConnection = this.codec.connection();
                codecConnection.successCount++;
                this.codec = null;
            } else {
                exchangeDone = false;
            }
        }
        if (exchangeDone) {
            return maybeReleaseConnection(e, false);
        }

        return e;
    }

    public final boolean isCanceled() {
        synchronized (connectionPool) {
            return canceled;
        }
    }

    /**
     * Precondition: force needs no active codec, else IllegalStateException. The call leaves its
     * connection only when it holds one, no codec is active, and force or noNewExchanges is set.
     * The socket to close is closed after the lock is left, and closeQuietly accepts null. Returns
     * e, or a timeout exception in its place.
     */
    @Nullable
    public final IOException maybeReleaseConnection(@Nullable IOException e, boolean force) {
        Socket toClose;
        RealConnection releasedConnection;
        boolean callEnd;

        synchronized (connectionPool) {
            if (force && codec != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }
            releasedConnection = connection;
            toClose = releasedConnection != null && codec == null && (force || noNewExchanges)
                    ? removeCallAndGetSocket()
                    : null;
            // releasedConnection stays non-null only if removeCallAndGetSocket just cleared
            // connection.
            if (connection != null) {
                releasedConnection = null;
            }
            // The call ends only once no more exchanges are allowed and none is active; otherwise
            // the timeout is not checked.
            callEnd = noNewExchanges && codec == null;
        }
        Util.closeQuietly(toClose);

        if (releasedConnection != null) {
            Objects.requireNonNull(eventListener);
        }
        if (callEnd) {
            // Taken before the timeout check, so a call that only timed out still has callFailed
            // false.
            boolean callFailed = e != null;
            // Timeout detection.
            if (!timeoutSuppressed && this.timeout.exit()) {
                // exit() returning true means the timeout fired. Any incoming e becomes the cause,
                // and the timeout exception is returned even when e was null.
                InterruptedIOException ioe = new InterruptedIOException("timeout");
                if (e != null) {
                    ioe.initCause(e);
                }
                e = ioe;
            }
            // Call completion detection.
            if (callFailed) {
                Objects.requireNonNull(eventListener);
            } else {
                Objects.requireNonNull(eventListener);
            }
        }
        return e;
    }

    /**
     * Marks the call as taking no further exchanges, then releases without force. If a codec is
     * still active, the connection is kept and e returns unchanged; a later exchangeDone completes
     * the release.
     */
    @Nullable
    public final IOException noMoreExchanges(@Nullable IOException e) {
        synchronized (this.connectionPool) {
            this.noNewExchanges = true;
        }
        return maybeReleaseConnection(e, false);
    }

    /**
     * Detaches this call from its connection. Returns the socket to close when the
     * connection has become idle and was evicted from the pool, otherwise null.
     */
    @Nullable
    public final Socket removeCallAndGetSocket() {
        // Precondition: connection is non-null and the caller holds the connectionPool monitor,
        // which notifyAll requires. The loop finds this transmitter's reference by identity and
        // uses -1 for not found.
        RealConnection conn = connection;
        int i = 0;
        int size = conn.calls.size();
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            Reference<?> reference = (Reference<?>) conn.calls.get(i);
            if (reference.get() == this) {
                break;
            }
            i++;
        }
        if (i == -1) {
            // The call was not in this connection's calls list, so the list and this object's
            // state disagree.
            throw new IllegalStateException();
        }
        conn.calls.remove(i);
        this.connection = null;
        if (conn.calls.isEmpty()) {
            // The last call just left, so the connection counts as idle from this moment.
            conn.idleAtNanos = System.nanoTime();
            RealConnectionPool pool = connectionPool;
            Objects.requireNonNull(pool);
            boolean evicted = false;
            // Evicts the idle connection when it accepts no new exchanges or the pool keeps no
            // idle connections, and returns its socket for the caller to close; otherwise threads
            // waiting on the pool monitor are woken.
            if (conn.noNewExchanges || pool.maxIdleConnections == 0) {
                pool.connections.remove(conn);
                evicted = true;
            } else {
                pool.notifyAll();
            }
            if (evicted) {
                return conn.socket;
            }
        }
        return null;
    }
}
