package com.hp.rum.mobile.hooks;

import com.hp.rum.mobile.rmactions.IRMNetworkMsg;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.hp.rum.mobile.utils.RLog;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Wraps a request body stream and reports each written chunk to the monitor service as POST data
 * for messageId, then writes it through unchanged.
 */
public class ReportOutputStream extends FilterOutputStream {


    private int messageId;

    /**
     * Creates an output stream filter built on top of the specified
     * underlying output stream.
     *
     * @param out the underlying output stream to be assigned to
     *            the field <tt>this.out</tt> for later use, or
     *            <code>null</code> if this instance is to be
     *            created without an underlying stream.
     */
    public ReportOutputStream(int messageId, OutputStream out) {
        // super must come first, so the wrapped stream is set before messageId.
        super(out);
        this.messageId = messageId;
        RLog.logTag('e', TAG, "Report Output Stream created for ID %s", messageId);
    }

    /**
     * Writes the specified byte to this output stream. The general
     * contract for <code>write</code> is that one byte is written
     * to the output stream. The byte to be written is the eight
     * low-order bits of the argument <code>b</code>. The 24
     * high-order bits of <code>b</code> are ignored.
     * <p>
     * this method acts as
     * <code>write(int b)</code>
     * of its underlying output stream.
     * <p>
     * Implements the abstract <tt>write</tt> method of <tt>OutputStream</tt>.
     *
     * @param b the <code>byte</code>.
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void write(int b) throws IOException {
        RLog.logTag('i', TAG, "in write outputStream 1 %s", Arrays.asList(Thread.currentThread().getStackTrace()));
        // b + "" sends the decimal value of the int, e.g. 65 becomes "65", not the character it
        // encodes.
        updateService(b + "");
        out.write(b);
    }

    /**
     * Writes <code>b.length</code> bytes to this output stream.
     * <p>
     * this method acts as
     * <code>write(b)</code> of its underlying output stream.
     *
     * @param b the data to be written.
     * @throws IOException if an I/O error occurs.
     * @see #write(byte[], int, int)
     */
    @Override
    public void write(byte[] b) throws IOException {
        RLog.logTag('i', TAG, "in write outputStream 2 %s", Arrays.asList(Thread.currentThread().getStackTrace()));
        // new String uses the platform default charset, and bytes that are invalid in it are
        // replaced. The report is sent before the write, so it goes out even if the write then
        // throws.
        updateService(new String(b));
        out.write(b);
    }

    /**
     * Writes <code>len</code> bytes from the specified
     * byte array starting at offset <code>off</code> to
     * this output stream.
     * <p>
     * this method acts as
     * <code>write(b, off, len)</code> of its underlying output stream.
     *
     * @param b   the data.
     * @param off the start offset in the data.
     * @param len the number of bytes to write.
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        RLog.logTag('i', TAG, "in write outputStream 3 %s", Arrays.asList(Thread.currentThread().getStackTrace()));
        // Only the len bytes from off are reported. An out-of-range off or len throws here, before
        // anything is written.
        updateService(new String(b, off, len));
        out.write(b, off, len);
    }

    /**
     * Flushes this output stream and forces any buffered output bytes
     * to be written out to the stream.
     * <p>
     * this method acts as
     * <code>flush()</code> of its underlying output stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void flush() throws IOException {
        // Flush and close only log and delegate, and send no report.
        RLog.logTag('i', TAG, "in flush outputStream");
        out.flush();
    }

    /**
     * Closes this output stream and releases any system resources
     * associated with the stream.
     * <p>
     * this method acts as
     * <code>close()</code> of its underlying output stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        RLog.logTag('i', TAG, "in close outputStream");
        out.close();
    }


    private void updateService(String postData) {
        IRMNetworkMsg message = com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI.newNetworkMessage();
        message.setMsgId(messageId);
        message.setPostData(postData);
        message.setClientMethod("POST");
        RLog.logTag('i', TAG, "Updating post data reading time on service: %s", message.asString());
        RUMMonitorServiceAPI.updateNetworkMsg(messageId, message);
    }

    private static final String TAG = "HTTP-Events-Aspect.Output-Stream";
}
