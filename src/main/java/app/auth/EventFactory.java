package app.auth;

import android.os.Build;

import com.google.gson.Gson;
import com.renletix.obnetec.ObnetecApp;

import deviceinfo.DeviceInfo;

import app.log.LogItem;
import app.log.NetworkLogItem;
import app.log.LogEntry;

import app.juniper.JuniperSessionStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import app.session.IdHolder;

public final class EventFactory {

    public DeviceInfo appInfo;
    public JuniperSessionStore session;
    public IdHolder idStore;

    public EventFactory(DeviceInfo appInfo,
                 JuniperSessionStore session,
                 IdHolder idStore) {
        this.appInfo = appInfo;
        this.session = session;
        this.idStore = idStore;
    }

    public LogItem parseEvent(String event, String level, String networkEvent) {

        Gson gson = new Gson();
        // networkEvent must hold a JSON object: Gson returns null for null or empty input, and the
        // reads below need an item.
        NetworkLogItem item = gson.fromJson(networkEvent, NetworkLogItem.class);

        // Values from the network log replace the defaults of the technical event
        LogItem local = createEvent(event, level, item.message);
        local.entry.requestUrl=item.requestUrl;
        local.entry.requestMethod=item.requestMethod;
        local.entry.requestHeaders=item.requestHeaders;
        local.entry.requestBody=item.requestBody;
        local.entry.requestTime=item.requestTime;
        local.entry.responseCode=item.responseCode;
        local.entry.responseHeaders=item.responseHeaders;
        local.entry.responseBody=item.responseBody;
        local.entry.responseTime=item.responseTime;
        local.entry.duration=item.duration;
        local.entry.errorMessage=item.errorMessage;
        local.entry.serviceName=item.serviceName;
        // A missing serviceVersion keeps the entry's existing value instead of clearing it.
        if (item.serviceVersion != null) {
            local.entry.serviceVersion =item.serviceVersion;
        }
        // The network log's correlation ID replaces the random one from buildEvent, which links
        // this entry to that request.
        local.entry.setCommID(item.correlationId);

        return local;
    }

    public LogItem createEvent(String event, String level, String msg) {

        LogEntry local = buildEvent(level);

        local.eventName=event;
        local.setMessage(msg);
        local.eventType="TechnicalEvent";
        local.serverHost=appInfo.getServerHost();
        local.actionType="UserAction";
        local.category="TechnicalEvent";
        local.subCategory="TechnicalEvent";
        local.component="TechnicalEvent";
        local.subComponent="TechnicalEvent";
        local.eventClass="TechnicalEvent";
        local.eventGroup="TechnicalEvent";
        local.eventSubGroup="TechnicalEvent";

        return new LogItem(local);
    }

    public LogEntry buildEvent(String level) {

        LogEntry item = new LogEntry();

        final Calendar c = Calendar.getInstance();
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The time
        // is local, with millisecond precision and no zone offset.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        final String timeStamp = sdf.format(c.getTime());
        final String correlationId = UUID.randomUUID().toString();
        // This is a second, independent UUID, so the transaction ID never equals the correlation
        // ID.
        final String transactionID = UUID.randomUUID().toString();
        final String deviceID = ObnetecApp.fireBaseId;
        final String workflowID = ObnetecApp.workflowId;
        final String sessionID = idStore.getId();

        item.setTimeStamp(timeStamp);
        item.setRunEnv("Android");
        item.setCommID(correlationId);
        item.setTransactionId(transactionID);
        item.setWorkflowId(workflowID);
        item.setLsid(sessionID);
        item.setAuthenticationLevel(level);

        appInfo.readManufacturer();
        item.setDeviceBrand(Build.MANUFACTURER);
        item.setMobileAppVersion(appInfo.getAppVersion());
        // level must not be null. "None" matches AuthLevel's unauthenticated text, and then the
        // session is not read.
        item.setMobSession(level.equals("None") ? "0":String.valueOf(session.getSession().mobSession));

        appInfo.readOsVersion();
        item.setDeviceOsVersion(Build.VERSION.RELEASE);

        appInfo.readModel();
        item.setDeviceModel(Build.MODEL);

        appInfo.readDevice();
        item.setDeviceProduct(Build.DEVICE);

        // Like the mob session, this sends "0" without reading the session when the level is None.
        item.setBaKey(level.equals("None") ? "0":session.getSession().baKey);

        item.setSuiteId("Mobile_App");

        item.setDeviceScreenBitDepth(String.format("%s (%s)", appInfo.getResolution(), appInfo.getDensity()));

        item.setVvtMobileDeviceFireBaseID(deviceID);

        return item;
    }
}
