/*
 * A background Android Service that uploads batches of ConnectionLog records to a log web service.
 * Callers use the static sendLogs, which puts the logs into an Intent extra and starts the
 * service. onStartCommand reads them back, logs each request's duration and calls postLog. postLog
 * hands the logs to ConnectionLog before an asynchronous form POST to an endpoint chosen from
 * Session state, and the progress listener reports success back to ConnectionLog. The
 * log_send_to_server string resource switches sending on or off and is checked both before the
 * service starts and again inside it.
 */
package com.renletix.common.log;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.renletix.common.state.Session;
import com.renletix.obnetec.R;
import com.renletix.tools.HttpConnector;

import java.net.URLEncoder;

public class LogService extends Service {

    /**
     * Path appended last to the chosen server base; for the internal and mid servers the matching
     * token string sits between base and path.
     */
    public static final String SERVICE_URL = "WSLog/WSLog.asmx/SetLog";
    public static final String EXT_SERVER = "https://ext.service.example/";
    public static final String INT_SERVER = "https://int.service.example/";
    public static final String TEST_SERVICE = "http://192.168.1.10/Proxy/main.ashx?WSLog/WSLog.asmx/SetLog";
    public static final String MID_SERVER = "https://mid.service.example/";
    public static final String INT_SERVER_SECURITY_TOKEN = ",DanaInfo=.aioBpljgs1qJn0Mw0,SSL+";
    public static final String MID_SERVER_SECURITY_TOKEN = ",DanaInfo=.avjulxEshklkmuF8Os5R15,Port=8080,SSO=U+";
    /**
     * Extra key shared by sendLogs, which writes the array, and onStartCommand, which reads it
     * back.
     */
    private static final String EXTRA_REQUEST_BODY = "Extra_RequestBody";
    /**
     * Passed to HttpConnector.setTimeout for every upload.
     */
    private static final int HTTP_TIMEOUT = 30 * 1000; // 30 seconds

    public static void sendLogs(Context context, ConnectionLog... logs) {
        try
        {
            // Nothing starts when sending is off or no logs are given, which also keeps an empty
            // batch away from logsToJsonBytes. Errors while starting are printed and never reach
            // the caller.
            if (shouldSendLogs(context) && logs.length > 0) {
                Intent intent = new Intent(context, LogService.class);
                intent.putExtra(EXTRA_REQUEST_BODY, logs);
                context.startService(intent);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may pass a null intent when it restarts the service, and a start without
        // extras has no payload to read.
        if (shouldSendLogs() && intent != null && intent.getExtras() != null) {
            // The array comes back typed as Object[], so each element is cast to ConnectionLog
            // below.
            Object[] objects = (Object[]) intent.getSerializableExtra(EXTRA_REQUEST_BODY);
            ConnectionLog[] logs = new ConnectionLog[objects.length];

            for (int i = 0; i < objects.length; i++) {
                logs[i] = (ConnectionLog) objects[i];
                // Duration is the response timestamp minus the request timestamp, so 1500 and 1750
                // print 250 ms. Logger prints only in debug mode.
                Logger.log("TraceTag - " + "HTTP request took " + (logs[i].getResponseTimestamp() - logs[i].getRequestTimestamp()) + " ms. url: " + logs[i].getRequestPath());
            }

            postLog(logs);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * This instance form is for use inside the running service; the static overload serves callers
     * that only have a Context. Both accept "true" in any case, such as "TRUE".
     */
    public boolean shouldSendLogs() {
        return getString(R.string.log_send_to_server).equalsIgnoreCase("true");
    }


    public static boolean shouldSendLogs(Context context) {
        return context.getString(R.string.log_send_to_server).equalsIgnoreCase("true");
    }

    private void postLog(ConnectionLog... logs) {
        // Runs before the upload. The listener built below calls logsSuccessfullyUploaded with the
        // same array only when the response reports success, so on failure that second call is
        // never made.
        ConnectionLog.persistLogsDuringUpload(this, logs);
        
        String url;
        // appurl is lowercased first, so "HTTPS" anywhere in it also selects the secured servers.
        // isPostLogin wins over isPostWeakLogin when both are set, and with neither the external
        // server is used.
        if(Session.appurl.toLowerCase().contains("https")){
        	if(Session.isPostLogin)
        		url = INT_SERVER+ INT_SERVER_SECURITY_TOKEN + SERVICE_URL;
        	else if(Session.isPostWeakLogin)
        		url = MID_SERVER+ MID_SERVER_SECURITY_TOKEN + SERVICE_URL;
        	else{
        		url = EXT_SERVER + SERVICE_URL;
        	}
        }else{
        	// Without https in appurl, the fixed test endpoint is used whatever the login state.
        	url = TEST_SERVICE;
        }
        
        // postAsync returns before the outcome is known; the result arrives only through the
        // listener.
        HttpConnector.newRequest(url,this)
        	     .setRequestProgressListener(newRequestProgressListener(logs))
        	     .setKeepLogs(false)
        	     .setFollowRedirects(false)
        	     .setTimeout(HTTP_TIMEOUT)
        	     .setPrintResponse(true)
        	     .setContentType("application/x-www-form-urlencoded")
        	     .addHeader("Http-version", "HTTP/1.1")
        	     .postAsync(logsToJsonBytes(logs));
    }

    /**
     * The logs are sent as: JasonContent={"Items":[log1,log2,...]}
     * with the JSON URL-encoded.
     * @param logs Array of logs to send to the server
     * @return A byte array after converting the logs to Json format
     */
    private byte[] logsToJsonBytes(ConnectionLog... logs) {
        // The body is form-encoded with the JSON as the value of JasonContent. Two logs a and b
        // give JasonContent={"Items":[a,b]}.
        // The JSON is URL-encoded, so an ampersand or plus in a log stays in the value.
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append("\"Items\":[");
        for (ConnectionLog log : logs) {
            json.append(log.toJson());
            json.append(',');
        }
        // Removes the comma after the last item. With no logs it would remove the opening bracket
        // instead, so callers must pass at least one log.
        json.deleteCharAt(json.length() - 1);
        json.append("]}");

        return ("JasonContent=" + URLEncoder.encode(json.toString())).getBytes();
    }

    private HttpConnector.RequestProgressListener newRequestProgressListener(final ConnectionLog... logs) {
        return new HttpConnector.RequestProgressListener() {
            @Override
            public void requestFinished(HttpConnector.Response response) {

                // Only a successful response marks the logs uploaded; the outcome is printed
                // either way.
                if (response.isSuccess()) {
                    ConnectionLog.logsSuccessfullyUploaded(getApplicationContext(), logs);
                }

                Logger.log("LogService==>response.isSuccess:"+response.isSuccess());
            }
        };
    }

    @Override
    public void onCreate() {
        // Binding here and unbinding in onDestroy ties the monitor binding to the lifetime of the
        // service.
        RUMMonitorServiceAPI.bindService(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        RUMMonitorServiceAPI.unbindService(this);
        super.onDestroy();
    }
}
