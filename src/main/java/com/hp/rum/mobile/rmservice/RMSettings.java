/*
 * Process-wide configuration held in public static fields, most of them mutable, so their defaults
 * can be overwritten at run time. InfraFactory and RUMMonitorService compare IS_DATA with "DATA"
 * to choose file output over the server. Log tags are built from LOG_TAG_PREFIX and
 * APP_PACKAGE_NAME when those classes load, so changes to either field after that do not reach
 * tags that are already built.
 */
package com.hp.rum.mobile.rmservice;

public class RMSettings {

	/**
	 * Any value other than "DATA", the default included, selects the server executor.
	 */
	public static String IS_DATA = "SERVER";
	public static String CM_URL  = "https://rum-gateway.example:4000/hpmobilemon/data";
	public static String GUID = "YOUR_APP_GUID";
	public static String APP_PACKAGE_NAME = "com.example.mobileapp";
	public static boolean IS_H_DEBUG = false;
	public static boolean CAPTURE_MODE = false;
	public static boolean D3_CAPTURE_MODE = false;
	public static int ESTIMATED_SERIALIZED_MESSAGE_SIZE = 2048;
	
	/**
	 * Each DEFAULT_ field holds the same starting value as the working field beside it.
	 */
	public static int DEFAULT_MAX_TRAFFIC_RATE_MESSAGES = 1024;
	
	public static int MAX_TRAFFIC_RATE_MESSAGES = 1024;
	public static int DEFAULT_MIN_SENDING_INTERVAL = 30;
	public static int MIN_SENDING_INTERVAL = 30;
	public static int DEFAULT_MAX_SENDING_INTERVAL = 120;
	public static int MAX_SENDING_INTERVAL = 120;

	/**
	 * No default; null unless assigned.
	 */
	public static String SENSITIVE_DATA;
	public static String SDK_SENSITIVE_DATA;
	
	public static final String ANALYSIS_API_PREFIX = "actionsanalysis";
	
	public static int NETWORK_LOG_UDP_PORT = 41234 ;
	
	
	public static String CRASH_REPORT_URL;
	public static final String CONNECT_API_PREFIX = "connect";
	
	public static final String DATA_API_PREFIX = "data";
	public static final String CRASH_API_PREFIX = "crashreport";
	
	/**
	 * Matched by substring rather than by prefix in classInSkipList.
	 */
	public static final String[] ignoredFrameWorkPackages = {"com.google.analytics", "com.crashlytics.android", "com.bugsense" , "com.AdX", "com.tapreason", "com.google.ads", "org.apache.http.client"};
	
	public static final String DIAG_INTEGRATION_PARAM = "cm_h_HpCamColor";
	
	
	/**
	 * True when className contains any listed package anywhere in it, e.g. "x.com.google.ads.Y"
	 * matches; a null className throws NullPointerException.
	 */
	public static boolean classInSkipList(String className) {
		
		for (String packageName : ignoredFrameWorkPackages) {
			if (className.contains(packageName)) {
				return true;
			}
		}
		return false;
	}
	
	public static String APK_INFUSER_VERSION = "9.26.270";

	public static String MASK_URLS = null;
	
	public static final String ZMESSAGE_DELIMITER = ";;";
	public static String APP_URL = null;
	public static int HYBRID_ITEM_LIST_THRESHOLD = 7;
	
	public static boolean IS_REPORTING_ENABLED_BY_DEFAULT = true;
	
	public static int  ENABLE_CRASH_REPORT = 1;
	
	public static int CONFIGURATION_SERVER_PORT = 9999;
	public static boolean ENABLE_TRACING = false;
	public static boolean ENABLE_NETWORK_LOG = false;
	public static boolean OVERRIDE_ACRA = false;
	public static boolean ENABLE_CONFIGURATION_SERVER = false;
	public static int MAX_STACK_TRACE_SIZE_LIMIT = 10240;
	
	public static int CONFIGURATION_SERVER_PORT_SEARCH_MAX_RETRIES = 1000;
	public static int ENABLE_DYNAMIC_CONFIGURATION = 0;

	public static int ENABLE_DIAG_INTEGRATION = 1;
	
	/**
	 * Two minutes in milliseconds: 2*60*1000 = 120000.
	 */
	public static int USER_ACTION_TIMEOUT = 2*60*1000;
	
	/**
	 * 30*1000 = 30000 milliseconds.
	 */
	public static int OPERATION_TIMEOUT = 30*1000;
	
	public static int SUSPECT_PATTERN_UI_UPDATES_DIFF_FROM_UA_START_TIME = 20*1000;

	public static int USER_ACTION_MANAGER_AGENT_POLLING_INTERVAL = 30 * 1000;
	
	public static int PATTERN_STANDARD_DEVIATION_THRESHOLD = 100;
	public static int PATTERN_AVERAGE_DIFF_THRESHOLD = 1 * 1000;
	public static int STD_THRESHOLD = 1 * 1000;
	
	public static String LOG_TAG_PREFIX = "rmservice";
	
	public static int MAX_UA_MESSAGES = 500;
	public static int MAX_FLOW_MESSAGES = 500;
	public static int MAX_NET_MESSAGES = 500;
	public static int MAX_EVENT_MESSAGES = 500;
	public static int MAX_SDK_ERROR_MESSAGES = 500;

	public static String MSG_CONTENT_TYPE = "application/json";
	public static int NUM_RETRIES = 3;
	public static String MESSAGE_DELIMITER = ";;";
	public static int SERVICE_UPDATE_MESSAGE_LENGTH = 200;
	public static int MAX_POST_DATA_SIZE = 200;
	
	public static int MAX_MESSAGE_SIZE_LIMIT = 1024;
	
	public static int MAX_URL_LENGTH = 120;
	
	public static boolean ALLOW_DEEP_ACTION_ANALYSIS = true;
	/**
	 * Boxed, so null can mean unset, unlike the int settings.
	 */
	public static Integer DEEP_ANALYSIS_FACTOR_PERCENT = null;
	
	public static int MAX_REPORTED_CRASHES_LIMIT = 3;	
}
