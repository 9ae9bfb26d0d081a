// Stand-in for GCM (no registry here serves it): only the scope name that token requests use.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";
}
