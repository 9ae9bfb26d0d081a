/*
 * Builds the four service endpoint URLs for one device once and hands them out through a lazily
 * created process-wide singleton. Each URL is RMSettings.CM_URL formatted with an endpoint name
 * and the device id, and the getters only return those stored strings.
 */
package com.hp.rum.mobile.utils;

import com.hp.rum.mobile.rmservice.RMSettings;

public class ProbeUrlResolver {
    private static volatile ProbeUrlResolver instance = null;

    private String connectUrl;
    private String dataUrl;
    private String crashreportUrl;
    private String analysisUrl;

    private ProbeUrlResolver(String deviceId) {
        super();
        this.connectUrl = String.format(RMSettings.CM_URL, "connect", deviceId);
        RLog.log('d', "Connect Url: " + connectUrl);
        this.dataUrl = String.format(RMSettings.CM_URL, "data", deviceId);
        RLog.log('d', "Data Url: " + dataUrl);
        this.crashreportUrl = String.format(RMSettings.CM_URL, "crashreport", deviceId);
        RLog.log('d', "Crash Report Url: " + crashreportUrl);
        this.analysisUrl = String.format(RMSettings.CM_URL, "actionsanalysis", deviceId);
        RLog.log('d', "Analysis Url: " + analysisUrl);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. Later calls return
     * that same instance and ignore their deviceId, so getInstance("A") followed by
     * getInstance("B") both yield URLs built with "A".
     */
    public static ProbeUrlResolver getInstance(String deviceId) {
        if (instance == null) {
            synchronized (ProbeUrlResolver.class) {
                if (instance == null) {
                    instance = new ProbeUrlResolver(deviceId);
                }
            }
        }
        return instance;
    }

    public String getConnectUrl() {
        return connectUrl;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getCrashreportUrl() {
        return crashreportUrl;
    }

    public String getAnalysisUrl() {
        return analysisUrl;
    }

}
