/*
 * Base for measurement messages that travel as Android Message objects. It holds a message id,
 * page title, readiness flag and update time, writes them to a Bundle in toMessage and reads them
 * back in fromMessage under the same keys. updateMsg merges a newer partial copy into this one,
 * keeping old values wherever the new copy holds the empty default. getHeaders and getValues give
 * parallel ';;'-separated name and value lists that subclasses extend.
 */
package com.hp.rum.mobile.rmactions;

import android.os.Bundle;
import android.os.Message;

import com.hp.rum.mobile.rmservice.RMSettings;

public abstract class RMMessage implements IRMMessage{

    /**
     * Built from the runtime class, so each subclass logs under its own class name.
     */
    String mLogTag = RMSettings.LOG_TAG_PREFIX + this.getClass().getSimpleName();

    /**
     * Field names separated by ';;'; subclasses append further names in their constructors.
     */
    protected String mHeaders = "pg_title;;";
    long mMsgId = 0;

    String mPageTitle = "";
    boolean mReadyForSending = false;
    int mMsgServiceType = 0;
    long mLastUpdateTime = 0;
    long mMsgSequence = -1;

    /**
     * Static, so one counter is shared by every message in the process.
     */
    public static long MESSAGE_SEQUENCE_COUNTER = 0;

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        mLastUpdateTime = lastUpdateTime;
    }

    public boolean isReadyForSending() {
        return mReadyForSending;
    }

    public void setReadyForSending(boolean readyForSending) {
        mReadyForSending = readyForSending;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

    public String getHeaders() {
        return mHeaders;
    }

    public String getValues() {
        String fieldsString = "";
        fieldsString += quoatedField(mPageTitle) + ";;";
        return fieldsString;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public void setPageTitle(String pageTitle) {
        mPageTitle = pageTitle;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public long getmMsgSequence() {
        return mMsgSequence;
    }

    /**
     * The service type becomes the Message's what code, so the receiver can tell which kind of
     * message arrived. The sequence number is not packed here; RMNetworkMsg adds it.
     */
    public Message toMessage() {
        Bundle btu = new Bundle();
        btu.putLong("mMsgId", mMsgId);
        btu.putBoolean("mReadyForSending", mReadyForSending);
        btu.putString("mPageTitle", mPageTitle);
        btu.putLong("mLastUpdateTime", mLastUpdateTime);

        Message msg = Message.obtain(null, mMsgServiceType, 0, 0);
        msg.setData(btu);

        return msg;
    }

    /**
     * Keys must match those written by toMessage. A missing key reads back as 0, false or null.
     */
    public void fromMessage(Message msg) {
        Bundle btu = msg.getData();

        mMsgId = btu.getLong("mMsgId");
        mReadyForSending = btu.getBoolean("mReadyForSending");
        mPageTitle = btu.getString("mPageTitle");
        mLastUpdateTime = btu.getLong("mLastUpdateTime");
    }

    @Override
    public void updateMsg(IRMMessage msg) {
        // Stamping the time on every merge is what timedout measures quiet periods against.
        mLastUpdateTime = System.currentTimeMillis();

        // A new title replaces the old one only when it is non-empty. Readiness can be set by an
        // update but never cleared, because a false value counts as empty.
        mPageTitle = updateField(mPageTitle, msg.getPageTitle(), "");
        mReadyForSending = updateField(mReadyForSending, msg.isReadyForSending(), false);
    }

    public boolean timedout(long rtime) {
        // no timeout for this type of message.
        return false;
    }

    /**
     * Puts a backslash before each backslash, pipe or semicolon, so 'a;b' becomes 'a\;b' and the
     * ';;' separators stay unambiguous.
     */
    protected String quoatedField(String value) {
        return value.replaceAll("([\\\\|;])", "\\\\$1");
    }

    /**
     * Calls equals on the new value, so that value must not be null. For example, updateField("x",
     * "", "") returns "x".
     */
    protected <T> T updateField(T oldValue, T newVlue, T emptyValue) {
        return (!newVlue.equals(emptyValue)) ? newVlue : oldValue;
    }

    public String asString() {
        StringBuilder strBuilder = new StringBuilder();

        // The bracket opened here is closed by RMNetworkMsg.asString.
        strBuilder.append("[ID=").append(this.getMsgId() + "\n");
        if (mLastUpdateTime != 0) {
            strBuilder.append("LastUpdateTime: ").append(mLastUpdateTime + "\n");
        }

        return strBuilder.toString();
    }

    @Override
    public boolean isAllDataInMsg() {
        // the network message overrides this to add additional checking,
        // while this base class implementation always returns TRUE.
        return true;
    }

    @Override
    public long getMessageSequence() {
        return mMsgSequence;
    }

    @Override
    public void setMessageSequence(long mMsgSequence) {
        this.mMsgSequence = mMsgSequence;
    }

    @Override
    public void messageReadyForSending() {
        // by default not needed.
    }

    @Override
    public long getMsgStartTime() {
        // not relevant for non-request messages
        return 0;
    }
}
