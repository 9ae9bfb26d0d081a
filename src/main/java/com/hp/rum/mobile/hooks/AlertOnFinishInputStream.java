package com.hp.rum.mobile.hooks;

import com.hp.rum.mobile.rmactions.IRMNetworkMsg;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.hp.rum.mobile.utils.RLog;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Wraps a response stream, counts the bytes read through it and reports to the monitor service
 * under messageId. Progress updates are sent while reading, and one final completion message is
 * sent at end of stream or on close, whichever comes first.
 */
public class AlertOnFinishInputStream extends FilterInputStream {

    int messageId;
    /**
     * Total bytes read so far. It is an int, so totals above Integer.MAX_VALUE wrap.
     */
    int responseSizeCounter;
    /**
     * Value of responseSizeCounter at the last progress update. Used to space out updates.
     */
    int responseSizeSent;
    /**
     * Set once the completion message is sent. Blocks any later completion or progress update.
     */
    boolean alreadyDone;

    /**
     * Constructs a <code>FilterInputStream</code>
     * by saving a reference to the input stream <code>in</code>
     * for later use.
     *
     * @param in the underlying input stream, or <code>null</code> if
     *           this instance is to be created without an underlying stream.
     */
    public AlertOnFinishInputStream(InputStream in, int messageId) {
        super(in);
        RLog.logTag('i', TAG, "Alerting input stream created for ID %s", messageId);
        try {
            alreadyDone = false;
            this.messageId = messageId;
            this.responseSizeCounter = 0;

        } catch (Exception e) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            RLog.logTag('e', TAG, "Exception on decorating response's Input Stream: %s  stackTrace: %s", e.getMessage(), baos.toString());
        }
        RLog.logTag('i', TAG, "Alerting input stream created for ID %s", messageId);
    }

    @Override
    /**
     * Reads the next byte of data from this input stream. The value
     * byte is returned as an <code>int</code> in the range
     * <code>0</code> to <code>255</code>. If no byte is available
     * because the end of the stream has been reached, the value
     * <code>-1</code> is returned. This method blocks until input data
     * is available, the end of the stream is detected, or an exception
     * is thrown.
     *
     * @return the next byte of data, or <code>-1</code> if the end of the
     * stream is reached.
     * @throws IOException if an I/O error occurs.
     */
    public int read() throws IOException {
        // The underlying read happens outside the try, so its IOException still reaches the
        // caller. Any failure while reporting is only logged, and the byte is returned unchanged.
        int ret = in.read();
        try {

            RLog.logTag('i', TAG, "on decorating response's Input Stream(read)");
            if (ret == -1) {
                sendResponseCompleted();
            } else {
                responseSizeCounter++;
                updateService();
            }
        } catch (Exception e) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            RLog.logTag('e', TAG, "Exception on decorating response's Input Stream(read): %s stackTrace: %s", e.getMessage(), baos.toString());
        }
        return ret;
    }

    /**
     * Reads up to <code>len</code> bytes of data from this input stream
     * into an array of bytes.  If <code>len</code> is not zero, the method
     * blocks until some input is available; otherwise, no
     * bytes are read and <code>0</code> is returned.
     *
     * @param b   the buffer into which the data is read.
     * @param off the start offset of the data.
     * @param len the maximum number of bytes to read.
     * @return the total number of bytes read into the buffer, or
     * <code>-1</code> if there is no more data because the end of
     * the stream has been reached.
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A read with len 0 returns 0, which adds nothing and cannot cross the update threshold.
        // Only -1 counts as end of stream.
        int ret = in.read(b, off, len);
        try {
            RLog.logTag('i', TAG, "on decorating response's Input Stream(read(byte[] b, int off, int len))");
            if (ret == -1) {
                sendResponseCompleted();
            } else {
                responseSizeCounter += ret;
                updateService();
            }

        } catch (Exception e) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            RLog.logTag('e', TAG, "Exception on decorating response's Input Stream(read(byte[] b, int off, int len)): %s stackTrace: %s", e.getMessage(), baos.toString());
        }
        return ret;
    }

    /**
     * Reads some number of bytes from the input stream and stores them into
     * the buffer array <code>b</code>. The number of bytes actually read is
     * returned as an integer.  This method blocks until input data is
     * available, end of file is detected, or an exception is thrown.
     *
     * <p> The <code>read(b)</code> method for class <code>InputStream</code>
     * has the same effect as:
     * <pre>{@code
     * read(b, 0, b.length)
     * }</pre>
     *
     * @param b the buffer into which the data is read.
     * @return the total number of bytes read into the buffer, or
     * <code>-1</code> is there is no more data because the end of
     * the stream has been reached.
     * @throws IOException if an I/O error occurs.
     * @see java.io.FilterInputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] b) throws IOException {
        int ret = in.read(b);
        try {
            RLog.logTag('i', TAG, "on decorating response's Input Stream(read(byte[] b))");
            if (ret == -1) {
                sendResponseCompleted();
            } else {
                responseSizeCounter += ret;
                updateService();
            }

        } catch (Exception e) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            RLog.logTag('e', TAG, "Exception on decorating response's Input Stream(read(byte[] b)): %s stackTrace: %s", e.getMessage(), baos.toString());
        }
        return ret;
    }

    /**
     * Closes this input stream and releases any system resources
     * associated with the stream.
     *
     * <p> The <code>close</code> method of <code>FilterInputStream</code>
     * calls the <code>close</code> method of its underlying input stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        // Completion is reported before the underlying stream is closed. If end of stream was
        // already reported, alreadyDone makes this a no-op. in.close() stays outside the try so
        // its IOException propagates.
        try {
            RLog.logTag('i', TAG, "on decorating response's Input Stream(close)");
            sendResponseCompleted();

        } catch (Exception e) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            RLog.logTag('e', TAG, "Exception on decorating response's Input Stream(close): %s stackTrace: %s", e.getMessage(), baos.toString());
        }
        in.close();
    }

    /**
     * Runs at most once per instance. The flag is set before the message is built, so a failure
     * while sending is not retried. This is the only message marked ready for sending, and it
     * carries the final byte total.
     */
    void sendResponseCompleted() {
        if (!alreadyDone)
        {
            long now = System.currentTimeMillis();
            alreadyDone = true;
            RLog.logTag('i', TAG, "Sending response completed");
            IRMNetworkMsg message = com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI.newNetworkMessage();
            message.setMsgId(messageId);
            message.setResponseEnd(now);
            message.setResponseSize(responseSizeCounter);
            message.setReadyForSending(true);
            RLog.logTag('i', TAG, "Updating OS finalized reading time: %s", message.asString());
            RUMMonitorServiceAPI.updateNetworkMsg(messageId, message);
        }
    }

    /**
     * Sends progress only when strictly more than SERVICE_UPDATE_MESSAGE_LENGTH bytes have arrived
     * since the last update. For example, with a setting of 1000, reads of 600 and 600 send one
     * update at 1200, and the next goes out only above 2200.
     */
    private void updateService() {
        if (!alreadyDone &&
                (responseSizeCounter - responseSizeSent) > RMSettings.SERVICE_UPDATE_MESSAGE_LENGTH)
        {
            // The baseline advances before sending, so a failed update is skipped rather than
            // repeated on every later read.
            responseSizeSent = responseSizeCounter;
            long now = System.currentTimeMillis();
            IRMNetworkMsg message = com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI.newNetworkMessage();
            message.setMsgId(messageId);
            message.setResponseEnd(now);
            message.setResponseSize(responseSizeCounter);
            RLog.logTag('i', TAG, "Updating OS reading time on service: %s", message.asString());
            RUMMonitorServiceAPI.updateNetworkMsg(messageId, message);
        }
    }

    private static final String TAG = "HTTP-Events-Aspect.InputStream";
}
