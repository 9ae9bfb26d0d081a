/*
 * Holds the timing, size, header and identity data of one network request, and carries it across
 * an Android Message Bundle in both directions. Partial reports for the same request are merged by
 * updateMsg, each field under its own rule. timedout decides when a request has gone quiet long
 * enough to be sent, and isAllDataInMsg checks the mandatory fields before sending. Subclasses add
 * their own fields through the toMessage(Bundle), fromMessage(Bundle) and asString(StringBuilder)
 * hooks, which the main methods call after writing, reading or printing the common fields.
 */
package com.hp.rum.mobile.rmactions;

import android.os.Bundle;
import android.os.Message;

import com.hp.rum.mobile.ParameterExtraction.URLParamFormatter;
import com.hp.rum.mobile.utils.RLog;
import com.hp.rum.mobile.utils.SystemHelpers;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public abstract class RMNetworkMsg extends RMMessage implements IRMNetworkMsg {

    /**
     * Stored as mMsgServiceType and so used as the Message what code for network messages.
     */
    public static final int SERVICE_NETWORK_MSG = 1;

    long mRequestSize = 0;
    String mClientMethod = "";
    long mClientPort = 0;
    String mHeaderHpTvColor = "";
    String mHeaderHpCamColor = "";
    String mDocumentLocationHref = "";
    long mResponseSize = 0;
    String mUserName = "";
    int mResponseCode = 0;
    String mReferrer = "";
    long mRequestTime = 0;
    long mResponseStart = 0;
    long mResponseEnd = 0;
    String mPostData = "";
    String mRequestHeaders = "";
    String mResponseHeaders = "";
    long mLastOSReadingTime = 0;
    long mResponseId = 0;

    public RMNetworkMsg(){
        mMsgServiceType = SERVICE_NETWORK_MSG;
        // The split literal joins to 'res_code;;referrer', so every name stays ';;'-separated
        // after the base 'pg_title;;'.
        mHeaders += "cm_reported_device_seq;;cm_req_len;;cm_cmethod;;cm_cport;;cm_h_HpTvColor;;cm_h_HpCamColor;;wn_ref;;pg_len;;cm_un;;res_code;" +
                ";referrer;;mobile_req_time;;mobile_res_st;;mobile_res_end;;post_params"
        ;
    }

    public long getResponseId() {
        return mResponseId;
    }

    public void setResponseId(long responseId) {
        mResponseId = responseId;
    }

    public long getRequestSize() {
        return mRequestSize;
    }

    public void setRequestSize(long requestSize) {
        mRequestSize = requestSize;
    }

    public String getClientMethod() {
        return mClientMethod;
    }

    public void setClientMethod(String clientMethod) {
        mClientMethod = clientMethod;
    }

    public long getClientPort() {
        return mClientPort;
    }

    public void setClientPort(long clientPort) {
        mClientPort = clientPort;
    }

    public String getHeaderHpTvColor() {
        return mHeaderHpTvColor;
    }

    public void setHeaderHpTvColor(String headerHpTvColor) {
        mHeaderHpTvColor = headerHpTvColor;
    }

    public String getHeaderHpCamColor() {
        return mHeaderHpCamColor;
    }

    public void setHeaderHpCamColor(String headerHpCamColor) {
        mHeaderHpCamColor = headerHpCamColor;
    }

    public String getDocumentLocationHref() {
        return mDocumentLocationHref;
    }

    public void setDocumentLocationHref(String documentLocationHref) {
        this.mDocumentLocationHref = documentLocationHref;
    }

    public long getResponseSize() {
        return mResponseSize;
    }

    public void setResponseSize(long responseSize) {
        mResponseSize = responseSize;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(int responseCode) {
        mResponseCode = responseCode;
    }

    public String getReferrer() {
        return mReferrer;
    }

    public void setReferrer(String referrer) {
        mReferrer = referrer;
    }

    public long getRequestTime() {
        return mRequestTime;
    }

    public void setRequestTime(long requestTime) {
        mRequestTime = requestTime;
    }

    public long getResponseStart() {
        return mResponseStart;
    }

    /**
     * Also seeds the end when none is set yet, giving zero duration instead of a missing end. For
     * example, start 1000 with end 0 sets the end to 1000, and a later setResponseEnd(1500)
     * replaces it.
     */
    public void setResponseStart(long responseStart) {
        mResponseStart = responseStart;
        if (getResponseEnd() == 0)
            setResponseEnd(responseStart);
    }

    public long getResponseEnd() {
        return mResponseEnd;
    }

    public void setResponseEnd(long responseEnd) {
        mResponseEnd = responseEnd;
    }

    public void setPostData(String data) {
        mPostData = data;
    }

    public String getRequestHeaders() {
        return mRequestHeaders;
    }

    public void setRequestHeaders(String requestHeaders) {
        mRequestHeaders = requestHeaders;
    }

    public String getResponseHeaders() {
        return mResponseHeaders;
    }

    public void setResponseHeaders(String responseHeaders) {
        mResponseHeaders = responseHeaders;
    }

    public String getPostData() {
        return mPostData;
    }

    public void setLastOSReading(Long browsertick) {
        mLastOSReadingTime = browsertick;
    }

    public long getLastOSReading() {
        return mLastOSReadingTime;
    }

    public void updateMsg(IRMMessage msg) {
        super.updateMsg(msg);

        // Assumes the other message is also a network message.
        IRMNetworkMsg nmsg = (IRMNetworkMsg) msg;
        // The (long) cast makes the empty value a Long, so Long.equals compares like with like; an
        // Integer 0 never equals a Long, and zero would then overwrite real values.
        mRequestSize = updateField(mRequestSize, nmsg.getRequestSize(), (long) 0);
        mClientMethod = updateField(mClientMethod, nmsg.getClientMethod(), "");
        mClientPort = updateField(mClientPort, nmsg.getClientPort(), (long) 0);
        mHeaderHpTvColor = updateField(mHeaderHpTvColor, nmsg.getHeaderHpTvColor(), "");
        mHeaderHpCamColor = updateField(mHeaderHpCamColor, nmsg.getHeaderHpCamColor(), "");
        mDocumentLocationHref = updateField(mDocumentLocationHref, nmsg.getDocumentLocationHref(), "");
        // Response size only grows: a smaller reported size is ignored.
        if (nmsg.getResponseSize() > mResponseSize)
            mResponseSize = updateField(mResponseSize, nmsg.getResponseSize(), (long) 0);
        mUserName = updateField(mUserName, nmsg.getUserName(), "");
        mResponseCode = updateField(mResponseCode, nmsg.getResponseCode(), (int) 0);
        mReferrer = updateField(mReferrer, nmsg.getReferrer(), "");
        // Request time and response start keep the first non-zero value seen; later reports cannot
        // move them.
        if (mRequestTime == 0)
            mRequestTime = updateField(mRequestTime, nmsg.getRequestTime(), (long) 0);
        if (mResponseStart == 0)
            mResponseStart = updateField(mResponseStart, nmsg.getResponseStart(), (long) 0);
        // Response end takes the latest non-zero value, so the end can move forward as more data
        // arrives.
        mResponseEnd = updateField(mResponseEnd, nmsg.getResponseEnd(), (long) 0);
        // concatenate on post data and headers if they already exist
        if (nmsg.getPostData() != null)
            mPostData += nmsg.getPostData();
        if (nmsg.getRequestHeaders() != null)
            mRequestHeaders += nmsg.getRequestHeaders();
        if (nmsg.getResponseHeaders() != null)
            mResponseHeaders += nmsg.getResponseHeaders();
        // OS reading time and response id take any non-zero incoming value.
        mLastOSReadingTime = updateField(mLastOSReadingTime, nmsg.getLastOSReading(), (long) 0);
        mResponseId = updateField(mResponseId, nmsg.getResponseId(), (long) 0);

        RLog.logTag('d', mLogTag, "updating message %s, lastUpdate = %s", mMsgId, mLastUpdateTime);
    }

    /**
     * rtime is the reporting interval in milliseconds. A true result only says the message went
     * quiet; whether it may be sent is shown separately by mReadyForSending.
     */
    public boolean timedout(long rtime) {
        if (super.timedout(rtime))
            return true;

        boolean result = false;
        long now = (new Date()).getTime();

        RLog.logTag('d', mLogTag, "checking message %s: request = %s, response end = %s, lastUpdate = %s, now = %s",
                mMsgId, mRequestTime, mResponseEnd, mLastUpdateTime, now);
        // if there hasn't been an update in a reporting interval, but we have a returned
        // response end, then we know we're ready to
        // report
        if ((now - mLastUpdateTime) > rtime) {
            result = true;
            // Worked example: now 10000, last update 4000, rtime 5000. The gap of 6000 exceeds
            // 5000, so the result is true. With response end 0 and OS reading 3000, the gap of
            // 7000 also exceeds 5000, so the message is marked ready and its end is raised to
            // 3000.
            if ((mLastOSReadingTime != 0 && (now - mLastOSReadingTime) > rtime) || mResponseEnd > 0) {
                RLog.logTag('d', mLogTag, "message %s is ready for sending", mMsgId);

                // If the duration was figured out based
                // on last OS reading (without real response end)
                // use it to make sure that the duration take in mind any network problems that occurred.
                if (mResponseEnd < mLastOSReadingTime)
                    mResponseEnd = mLastOSReadingTime;
                mReadyForSending = true;
            }
        }

        return result;
    }

    /**
     * Adds no network values; the result is the base page-title value alone.
     */
    @Override
    public String getValues() {
        String fieldsString = super.getValues();
        return fieldsString;
    }

    protected String prepareLocation(String orignalTabUrl, String postData,
                                     String requestHeaders) {

        /*
         * If we located post form parameters to the request header, we
		 * concatenate the post data as query form parameters.
		 */

        String newTabUrl = orignalTabUrl;

        // Only bodies whose request headers name the form content type are merged.
        if (requestHeaders != null && requestHeaders.contains("application/x-www-form-urlencoded")) {
            if (postData != null && postData.length() > 0) {
                // Multi-line post data is left out of the URL.
                if (postData.indexOf('\n') == -1) {
                    if (newTabUrl.contains("?"))
                        newTabUrl += "&" + postData;
                    else
                        newTabUrl += "?" + postData;
                }
            }
        }
        return URLParamFormatter.getInstance().format(newTabUrl);

    }

    /**
     * Builds on the base Bundle, adds the network fields and the sequence number, then runs the
     * subclass hook before the Bundle is set back. Keys here must match those read in fromMessage.
     */
    public Message toMessage() {
        Message msg = super.toMessage();

        Bundle btu = msg.getData();
        btu.putLong("mRequestSize", mRequestSize);
        btu.putString("mClientMethod", mClientMethod);
        btu.putLong("mClientPort", mClientPort);
        btu.putString("mHeaderHpTvColor", mHeaderHpTvColor);
        btu.putString("mHeaderHpCamColor", mHeaderHpCamColor);
        btu.putString("mDocumentLocationHref", mDocumentLocationHref);
        btu.putLong("mResponseSize", mResponseSize);
        btu.putString("mUserName", mUserName);
        btu.putInt("mResponseCode", mResponseCode);
        btu.putString("mReferrer", mReferrer);
        btu.putLong("mRequestTime", mRequestTime);
        btu.putLong("mResponseStart", mResponseStart);
        btu.putLong("mResponseEnd", mResponseEnd);
        btu.putString("mPostData", mPostData);
        btu.putString("mRequestHeaders", mRequestHeaders);
        btu.putString("mResponseHeaders", mResponseHeaders);
        btu.putLong("mResponseId", mResponseId);
        btu.putLong("mMsgSequence", mMsgSequence);

        // Subclass fields are added to the same Bundle, after the common ones.
        toMessage(btu);

        msg.setData(btu);

        return msg;
    }

    public void toMessage(Bundle btu) {
        // sub classes may implement
    }

    /**
     * Reads the common fields first and then lets the subclass read its own, so the log line at
     * the end shows the fully restored message.
     */
    public void fromMessage(Message msg) {
        super.fromMessage(msg);

        Bundle btu = msg.getData();
        mRequestSize = btu.getLong("mRequestSize");
        mClientMethod = btu.getString("mClientMethod");
        mClientPort = btu.getLong("mClientPort");
        mHeaderHpTvColor = btu.getString("mHeaderHpTvColor");
        mHeaderHpCamColor = btu.getString("mHeaderHpCamColor");
        mDocumentLocationHref = btu.getString("mDocumentLocationHref");
        mResponseSize = btu.getLong("mResponseSize");
        mUserName = btu.getString("mUserName");
        mResponseCode = btu.getInt("mResponseCode");
        mReferrer = btu.getString("mReferrer");
        mRequestTime = btu.getLong("mRequestTime");
        mResponseStart = btu.getLong("mResponseStart");
        mResponseEnd = btu.getLong("mResponseEnd");
        mPostData = btu.getString("mPostData");
        mRequestHeaders = btu.getString("mRequestHeaders");
        mResponseHeaders = btu.getString("mResponseHeaders");
        mResponseId = btu.getLong("mResponseId");
        mMsgSequence = btu.getLong("mMsgSequence");

        fromMessage(btu);

        RLog.logTag('d', mLogTag, "fromMsg: %s", asString());
    }

    public void fromMessage(Bundle btu) {
        // sub classes may implement
    }

    /**
     * Prints only fields that are non-zero or pass isValidString, then the subclass fields and the
     * readiness flag, and closes the bracket opened by the base.
     */
    public String asString() {
        StringBuilder strBuilder = new StringBuilder();

        strBuilder.append(super.asString());

        if (mRequestSize != 0) {
            strBuilder.append("RequestSize: ").append(mRequestSize + "\n");
        }
        if (SystemHelpers.isValidString(mClientMethod)) {
            strBuilder.append("ClientMethod: ").append(mClientMethod + "\n");
        }
        if (mClientPort != 0) {
            strBuilder.append("ClientPort: ").append(mClientPort + "\n");
        }
        if (SystemHelpers.isValidString(mHeaderHpTvColor)) {
            strBuilder.append("HeaderHpTvColor: ").append(mHeaderHpTvColor + "\n");
        }
        if (SystemHelpers.isValidString(mHeaderHpCamColor)) {
            strBuilder.append("HeaderHpCamColor: ").append(mHeaderHpCamColor + "\n");
        }
        if (SystemHelpers.isValidString(mDocumentLocationHref)) {
            strBuilder.append("DocumentLocationHref: ").append(mDocumentLocationHref + "\n");
        }
        if (mResponseSize != 0) {
            strBuilder.append("ResponseSize: ").append(mResponseSize + "\n");
        }
        if (SystemHelpers.isValidString(mUserName)) {
            strBuilder.append("UserName: ").append(mUserName + "\n");
        }
        if (mResponseCode != 0) {
            strBuilder.append("ResponseCode: ").append(mResponseCode + "\n");
        }
        if (SystemHelpers.isValidString(mReferrer)) {
            strBuilder.append("Referrer: ").append(mReferrer + "\n");
        }
        if (mRequestTime != 0) {
            strBuilder.append("RequestTime: ").append(mRequestTime + "\n");
        }
        if (mResponseStart != 0) {
            strBuilder.append("ResponseStart: ").append(mResponseStart + "\n");
        }
        if (mResponseEnd != 0) {
            strBuilder.append("ResponseEnd: ").append(mResponseEnd + "\n");
        }
        if (SystemHelpers.isValidString(mPostData)) {
            strBuilder.append(" PostData: ").append(mPostData + "\n");
        }
        if (mResponseId != 0) {
            strBuilder.append("ResponseId: ").append(mResponseId + "\n");
        }
        if (SystemHelpers.isValidString(mRequestHeaders)) {
            strBuilder.append("RequestHeaders:{\n").append(mRequestHeaders + "\n}\n");
        }
        if (SystemHelpers.isValidString(mResponseHeaders)) {
            strBuilder.append("ResponseHeaders:{\n").append(mResponseHeaders + "\n}\n");
        }

        asString(strBuilder);

        strBuilder.append("mReadyForSending: " + mReadyForSending);
        strBuilder.append("]\n");

        return strBuilder.toString();
    }

    public void asString(StringBuilder strBuilder) {
        // sub classes may implement
    }

    /**
     * The response id serves as the secondary identifier.
     */
    public long getSecondaryId() {
        return mResponseId;
    }


    /**
     * Returns false when the URL, method, request time, response start or response end is missing.
     * The URL is also parsed, so an empty or malformed href returns false at once. Otherwise the
     * method fills in the request size, even when other checks failed.
     */
    public boolean isAllDataInMsg() {
        boolean result = true;
        if (!SystemHelpers.isValidString(mDocumentLocationHref)
                || !SystemHelpers.isValidString(mClientMethod)
                || mRequestTime == 0 || mResponseStart == 0
                || mResponseEnd == 0) {
            result = false;
        }

        // A parse failure returns early, so the request size is not estimated for such messages.
        try {
            new URL(mDocumentLocationHref);
        } catch (MalformedURLException e) {
            RLog.logTag('w', mLogTag, "Invalid URL: " + mDocumentLocationHref + " : message ignored");
            return false;
        }
        if (!result) {
            RLog.logTag('w', mLogTag, "Validation of mandatory message fields failed!!!"
                    + " {DocumentLocationHref=%s, ClientMethod=%s, RequestTime=%s, ResponseStart=%s, " +
                    "ResponseEnd=%s}",
                    mDocumentLocationHref, mClientMethod, mRequestTime, mResponseStart, mResponseEnd);
        }

        // Estimates a missing request size from text lengths. For example, a 20-character URL, 100
        // characters of headers and no post data give 120.
        if (mRequestSize == 0) {
            mRequestSize += mDocumentLocationHref.length();
            if (mRequestHeaders != null) {
                mRequestSize += mRequestHeaders.length();
            }
            if (mPostData != null) {
                mRequestSize += mPostData.length();
            }
        }

        return result;
    }

    /**
     * Joins entries as key=value with '&', URL-encoding only the values in UTF-8, and drops the
     * trailing '&'. For example, {user: "a b"} gives 'user=a+b'. Order follows the map's iteration
     * order, and an entry whose encoding fails is skipped.
     */
    protected String formatExtractedParams(Map<String, String> map) {

        StringBuilder extractedParams = new StringBuilder();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                String sensitiveDataValue = URLEncoder.encode(
                        map.get(key), "UTF-8");
                extractedParams.append(String.format("%s=%s&", key,
                        sensitiveDataValue));

            } catch (UnsupportedEncodingException e) {
                RLog.logTagWithException('e', mLogTag, e, "unsupported encoding");
            }
        }

        if (extractedParams.length() > 0) {
            extractedParams.deleteCharAt(extractedParams.length() - 1);
        }

        return extractedParams.toString();
    }

    /**
     * For network messages the start time is the request time.
     */
    @Override
    public long getMsgStartTime() {
        return mRequestTime;
    }
}
