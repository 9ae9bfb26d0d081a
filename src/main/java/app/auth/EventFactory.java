/*
 * Builds the log entries for technical events. buildEvent fills the shared fields: time, fresh
 * ids, device data and user ids taken from the session. createEvent adds the fixed technical-event
 * markers and wraps the entry in a LogItem. parseEvent reads a network log from JSON with Gson and
 * copies its request and response fields over the result of createEvent.
 */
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

    /**
     * Gson returns null for null or empty JSON, so networkEvent must hold an object, or
     * item.message throws. The parameter named level ends up in macAuthentication, not in the
     * entry's level field.
     */
    public LogItem parseEvent(String event, String level, String networkEvent) {

        Gson gson = new Gson();
        NetworkLogItem item = gson.fromJson(networkEvent, NetworkLogItem.class);

        // Values from the network log replace the defaults of the technical event
        LogItem local = createEvent(event, level, item.message);
        local.value.macRequestUrl=item.macRequestUrl;
        local.value.macRequestMethod=item.macRequestMethod;
        local.value.macRequestHeaders=item.macRequestHeaders;
        local.value.macRequestBody=item.macRequestBody;
        local.value.macRequestQuery=item.macRequestQuery;
        local.value.macResponseStatusCode=item.macResponseStatusCode;
        local.value.macResponseHeaders=item.macResponseHeaders;
        local.value.macResponseText=item.macResponseText;
        local.value.macResponseUrl=item.macResponseUrl;
        local.value.macResponseLocation=item.macResponseLocation;
        local.value.macResponseServerError=item.macResponseServerError;
        local.value.details=item.devDetails;
        // A missing error code keeps the entry's existing value instead of clearing it.
        if (item.macSharedMobileErrorCode != null) {
            local.value.macSharedMobileErrorCode =item.macSharedMobileErrorCode;
        }
        // The random correlation id from buildEvent is replaced here even when the network log has
        // none.
        local.value.correlationId = item.correlationId;

        return local;
    }

    /**
     * The event name goes into the level field and level goes only to buildEvent, so a call of
     * createEvent("Crash", "None", m) gives an entry with level "Crash" and macAuthentication
     * "None".
     */
    public LogItem createEvent(String event, String level, String msg) {

        LogEntry local = buildEvent(level);

        local.level=event;
        local.description = msg;
        local.logType="TechnicalEvent";
        local.to=appInfo.getServerHost();
        local.macEventGenerator="UserAction";
        local.macModule="TechnicalEvent";
        local.macScreen="TechnicalEvent";
        local.macElement="TechnicalEvent";
        local.macElementType="TechnicalEvent";
        local.macEvent="TechnicalEvent";
        local.macElementParent="TechnicalEvent";
        local.macElementParentType="TechnicalEvent";

        return new LogItem(local);
    }

    public LogEntry buildEvent(String level) {

        LogEntry item = new LogEntry();

        final Calendar c = Calendar.getInstance();
        // Local time with milliseconds and no zone offset, formatted with the device's default
        // locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        final String timeStamp = sdf.format(c.getTime());
        // The correlation and transaction ids are separate random UUIDs, so every built entry gets
        // new ones.
        final String correlationId = UUID.randomUUID().toString();
        final String transactionID = UUID.randomUUID().toString();
        final String deviceID = ObnetecApp.fireBaseId;
        final String workflowID = ObnetecApp.workflowId;
        final String sessionID = idStore.getId();

        item.timestamp = timeStamp;
        item.platform = "Android";
        item.correlationId = correlationId;
        item.transactionId = transactionID;
        item.macAppSessionId = workflowID;
        item.macSessionId = sessionID;
        item.macAuthentication = level;

        // The device fields below come from the Build constants, not from the values of these read
        // calls.
        appInfo.readManufacturer();
        item.deviceBrand = Build.MANUFACTURER;
        item.macAppVersion = appInfo.getAppVersion();
        // The check is an exact, case-sensitive match on "None", the label resolveLevel gives. Any
        // other label reads the session, so a session must exist then.
        item.macUserIdCode = level.equals("None") ? "0":String.valueOf(session.getSession().idCode);

        appInfo.readOsVersion();
        item.operatingSystemVersion = Build.VERSION.RELEASE;

        appInfo.readModel();
        item.deviceModel = Build.MODEL;

        appInfo.readDevice();
        item.deviceType = Build.DEVICE;

        // Like the id code, this sends "0" without reading the session when the level is None.
        item.macUserId = level.equals("None") ? "0":session.getSession().idNumber;

        item.sourceType = "Mobile_App";

        // Resolution followed by the density in parentheses.
        item.resolution = String.format("%s (%s)", appInfo.getResolution(), appInfo.getDensity());

        item.macDeviceId = deviceID;

        return item;
    }
}
