/*
 * Runs a strong login against the first portal host on a background thread and, on success, writes
 * the session URLs, cookies and login flag into the shared Session. The constructor builds the
 * form body. `run()` then installs process-wide HTTPS defaults, sends a GET to URL1 with preset
 * sign-in cookies, and POSTs the form to URL3. Both requests rebuild the static COOKIES from the
 * DSID and DSFirstAccess cookies in the response, and the POST stores its redirect target in the
 * static LOCATION, which `run()` inspects to decide the outcome. Each outcome reaches Session
 * observers as a SessionEvent: code 13 on success and -200 on every failure.
 */
package com.renletix.app;

import android.content.Context;

import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.util.Environment;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;
import com.renletix.tools.HttpConnector;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class PreloginHelper extends Thread {

	/**
	 * The form body is built once in the constructor, with each value URL-encoded as UTF-8.
	 */
	private StringBuilder outputBuffer = new StringBuilder();
	/**
	 * Inserted into URLs verbatim: after the service path in `getStringBuilderUrlForChangeServer`,
	 * and in `run()` before main.wgx and at the end of both Route URLs.
	 */
	public static String SECURITY_TOKEN = ",DanaInfo=.aioBpljgs1qJn0Mw0,SSL+";
	/**
	 * Static, so it is shared by every instance; `getCookies` replaces it on each call, and
	 * `run()` copies it into `Session.COOKIES` on success.
	 */
	public static StringBuilder COOKIES = new StringBuilder();
	/**
	 * Holds the location header of the most recent POST, or null when the header is absent, which
	 * `run()` treats as a failed login.
	 */
	public static String LOCATION = null;
	/**
	 * Read once when the class is initialised, so later changes to `Session.post_login_app_name`
	 * are not seen here.
	 */
	public static String SERVER_PATH = Session.post_login_app_name;
	public static String URL1 = "https://in.portal-one.example/";
	public static String URL2 = "https://in.portal-one.example/dana-na/auth/url_27/welcome.cgi";
	public static String URL3 = "https://in.portal-one.example/dana-na/auth/url_27/login.cgi";
	private String _userName = "";	

	/**
	 * Example: idCode "12", user "a b" and pass "p&1" give the body
	 * tz_offset=&IDCode=12&username=a+b&password=p%261&username1=&x=0&y=0&realm=Online-Mobile.
	 */
	public PreloginHelper(String user, String pass, String idCode) {
		_userName = user;

		// prepare post content
		outputBuffer.append("tz_offset=");
		outputBuffer.append("&IDCode=").append(encodeField(idCode));
		outputBuffer.append("&username=").append(encodeField(user));
		outputBuffer.append("&password=").append(encodeField(pass));
		outputBuffer.append("&username1=&x=0&y=0&realm=Online-Mobile");
	}

	/**
	 * `String.valueOf` turns null into the text "null", so a null field is sent as that word
	 * instead of throwing. The catch returns the raw text unencoded, but UTF-8 is always supported
	 * by the platform.
	 */
	private static String encodeField(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
	
    /**
     * Changes the static HttpsURLConnection defaults, so it affects every later HTTPS connection
     * in the process, not only this helper's. The wrapped verifier only logs both host names and
     * returns the previous default verifier's answer. If the SSLContext step throws, the new
     * verifier has already been installed and the socket factory stays as before.
     */
    public static void setSSLConnection() {
        try {
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            HttpsURLConnection.setDefaultHostnameVerifier( new HostnameVerifier() {

                public boolean verify(String urlHostName, SSLSession session) {
                    Logger.log( "Warning: URL Host: " + urlHostName + " vs. " + session.getPeerHost() );
                    return defaultVerifier.verify(urlHostName, session);
                }
            });

            // An empty KeyManager array means no client certificate is offered during the
            // handshake.
            SSLContext context = SSLContext.getInstance( "TLS" );
            // null trust managers: the platform's default certificate checks apply
            context.init( new KeyManager[0],
                                      null,
                                      new SecureRandom() );
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    context.getSocketFactory() );
        }
        catch ( Exception e ) {
            // Muffled exception
           e.printStackTrace(); 
        }

    }
    
    public static class NaiveTrustManager implements X509TrustManager {

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }


        public void checkClientTrusted( X509Certificate[] certs, String
                                        authType ) throws CertificateException{
        }
	

        public void checkServerTrusted( X509Certificate[] certs, String
                                        authType )  throws CertificateException{
        }
    }
    
	/**
	 * Returns the text between "name=" and the next ';'. For example, ("DSID=abc; path=/", "DSID")
	 * gives "abc". Returns null if either argument is null, the name is absent, or no ';' follows
	 * the value, as in "DSID=abc" at the end of the string. The first match anywhere counts, so
	 * "XDSID=1;" also matches "DSID".
	 */
	public static String getParamValue(String strCookie, String cookieName) {
		String cooValue = null;
		if (strCookie != null && cookieName != null) {
			StringBuilder cooName = new StringBuilder(cookieName).append("=");
			int cc = strCookie.indexOf(cooName.toString());
			if (cc != -1) {
				int ccnext = strCookie.indexOf(';',cc + cooName.length());
				if (ccnext != -1){				
					cooValue = strCookie.substring(cc + cooName.length(),ccnext);		
				}
			}
		}
		return cooValue;
	
	}	

	/**
	 * Runs `run()` on a new thread; a Thread can be started only once, so a second call throws
	 * IllegalThreadStateException.
	 */
	public void doService() {
		start();
	}

	 /**
	  * Resets COOKIES to a fixed base on every call, which drops whatever earlier requests
	  * collected. Only the DSID and DSFirstAccess values from the header are kept. If a value has
	  * no trailing ';', `getParamValue` returns null and "DSID=null" is appended.
	  */
	 private void getCookies(HttpConnector.Response response) {
		 COOKIES = new StringBuilder("DSASSERTREF=x; path=/; expires=Thu, 01 Jan 1970 22:00:00 GMT; secure; ");
		 try{			 
			 for (String key : response.getHeaders().keySet()) {
	               if(key != null && key.equalsIgnoreCase("Set-Cookie")) {
	                 String tmp = response.getHeader(key);
	                 if (tmp.indexOf("DSID") > -1){
	                	 String appSession = getParamValue(tmp,"DSID"); 
	                	 COOKIES.append("DSID=").append(appSession).append("; path=/; secure; ");
	                 }	     
	                 if (tmp.indexOf("DSFirstAccess") > -1){
	                	 String appSession = getParamValue(tmp,"DSFirstAccess"); 
	                	 COOKIES.append("DSFirstAccess=").append(appSession).append("; path=/; secure; ");
	                 }	     
	               }
	            }
		 }
		 catch(Exception e){
			 e.printStackTrace();
		 }
	 }

	/**
	 * Returns true for 200 or 302, and false for any other code or any exception; with redirects
	 * disabled, a 302 is seen here rather than followed. Cookies come from the caller, not from
	 * COOKIES.
	 */
	private boolean get(String uri, boolean getCookies, String strCookies) {
		boolean status = false;
		try {
		   HttpConnector.Response response = HttpConnector.newRequest(uri, ActivityBase.getInstance())
		   		.setTimeout(Session._connTimeout)	
				.setFollowRedirects(false)
				.setCookies(strCookies)
				.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
				.setContentType("application/x-www-form-urlencoded; charset=utf-8")
				.addHeader("Http-version", "HTTP/1.1")
				.addHeader("Keep-Alive", "30000")
				.addHeader("connection", "Keep-Alive")
				.addHeader("Referer",URL2)
				.addHeader("Origin", URL1)				 	         
				.get();

		    int responseCode = response.getResponseCode();
		    // Cookies are harvested before the status check, so they are kept from a 302 as well
		    // as a 200.
		    if (getCookies){
		    	getCookies(response);
		    }
		    if (responseCode == HttpURLConnection.HTTP_OK) {
		    	String respStr = response.getResponseString();
		    	// Example: a body containing ..."ASP.NET_SessionId=xyz";... appends
		    	// "ASP.NET_SessionId=xyz". If no `";` follows, the substring call throws and the
		    	// method returns false.
		    	int cc = respStr.indexOf("ASP.NET_SessionId=");
		    	 if (cc > -1){
		    		 String appSession = respStr.substring(cc);
		    		 appSession = appSession.substring(0, appSession.indexOf("\";"));
		    		 COOKIES.append(appSession).append("; path=/; HttpOnly; secure; "); 		    	 
		    	 }	
		    	 status = true;
		    } 
		    else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
		        status = true;
		    }
	   } 
	   catch (Exception e) {
	   	   e.printStackTrace();
	   	   status = false;
	   }
		return status;
	}

	/**
	 * Unlike `get`, a 200 leaves status false, so only a 302 makes this return true. The body is
	 * already URL-encoded ASCII, so `getBytes()` with the default charset yields the same bytes.
	 */
	private boolean post(String uri, String data, boolean getCookies) {
		boolean status = false;
		try {

			HttpConnector.Response response = HttpConnector.newRequest(uri, ActivityBase.getInstance())
				.setFollowRedirects(false)
				.setTimeout(Session._connTimeout)				
				.setCookies(COOKIES.toString())
				.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
				.setContentType("application/x-www-form-urlencoded")
				.addHeader("Http-version", "HTTP/1.1")
				.addHeader("Keep-Alive", "15")
				.addHeader("connection", "Keep-Alive")
				.addHeader("Referer", URL2)
				.addHeader("Origin", URL1)				 	         
				.post(data.getBytes());
			
		    int responseCode = response.getResponseCode();
		    // Overwritten on every POST, even with null, and read before the cookies are
		    // processed.
		    LOCATION = response.getHeader("location");
		    if (getCookies){
		    	getCookies(response);
		    }

		    if (responseCode == HttpURLConnection.HTTP_OK) {
		    	String respStr = response.getResponseString();
		    	int cc = respStr.indexOf("ASP.NET_SessionId=");
		    	 if (cc > -1){
		    		 String appSession = respStr.substring(cc);
		    		 appSession = appSession.substring(0, appSession.indexOf("\";"));
		    		 COOKIES.append(appSession).append("; path=/; HttpOnly; secure; "); 		    	 
		    	 }	 	
		    } 
		    else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
		        status = true;
		    }
	   } 
	   catch (Exception e) {
		   e.printStackTrace();
		   status = false;
	   }
		return status;
	}

	/**
	 * Only requests garbage collection; it releases no connection or field itself.
	 */
	private void close() {
		Runtime.getRuntime().gc();
		System.gc();
	}
	
	/**
	 * Concatenates the base URL, the service string, "/" plus the token for whichever login flag
	 * is set (post-login checked first), and the method string. Any exception yields an empty
	 * builder, never null.
	 */
	public static StringBuilder getStringBuilderUrlForChangeServer(Context mContext){
		StringBuilder urlSb = null;
		
		try{
			urlSb = new StringBuilder();
			String serverUrl = Session.getInstance().getBaseURL();
			String ch_serv_asmx = mContext.getResources().getString(R.string.obnetec_service);
			String ch_serv_method = mContext.getResources().getString(R.string.notify_change_server_method);
			
			urlSb.append(serverUrl).append(ch_serv_asmx);				
			if (Session.isPostLogin){
				urlSb.append("/").append(SECURITY_TOKEN);
			}
			else if (Session.isPostWeakLogin){
				urlSb.append("/").append(WeakLoginHelper.SECURITY_TOKEN);
			}
			urlSb.append(ch_serv_method);
			
		}catch(Exception ex){
			urlSb = new StringBuilder("");
		}
		
		return urlSb;
		
	}
	
	/**
	 * Called by both login helpers on success. Here it runs before `isPostLogin` is set below, so
	 * the token chosen reflects the flags as they stood before this login.
	 */
	public static void notifyChangeServer(){
		Context mContext = ActivityBase.getInstance();
		StringBuilder urlSb = getStringBuilderUrlForChangeServer(mContext);		
		Logger.log("notifyChangeServer()==>url:"+urlSb.toString());
		Util.downloadFromURL(urlSb.toString(), false, mContext, 0, 10000);
	}

	@Override
	public void run() {
	    setSSLConnection();
	    
		// The seed cookies mark the sign-in URL for the first request; `getCookies` then rebuilds
		// COOKIES from the response for the POST that follows.
		if (!get(URL1,true,"DSSIGNIN=url_27; path=/dana-na/; secure; DSIVS=;path=/; expires=Thu, 01 Jan 1970 22:00:00 GMT; secure; DSSignInURL=/; path=/; secure;")){
			Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -200,"ErrorMessage1"));
            close();
		}
	    else if (!post(URL3,outputBuffer.toString(),true)) {
	    	Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -200,"ErrorMessage2"));
	    	close();
		 }
		 else if (LOCATION != null && LOCATION.indexOf("p=failed") <= 0 && LOCATION.indexOf("p=account-disabled") <= 0) {
			 notifyChangeServer();
			 // GET_URL places the token after the path slash and before main.wgx, while the two
			 // Route URLs below carry it at their end.
			 Session.GET_URL = new StringBuilder("https://in.portal-one.example/").append(SERVER_PATH).append("/");
			 Session.GET_URL.append(SECURITY_TOKEN);
			 Session.GET_URL.append("main.wgx");
			 Session.POST_INIT_URL = new StringBuilder("https://in.portal-one.example:443/").append(SERVER_PATH).append("/").append("Route/2.06/moz/en-US/Default/1/Init.main.wgx");
			 Session.POST_CONTENT_URL = new StringBuilder("https://in.portal-one.example:443/").append(SERVER_PATH).append("/").append("Route/2.06/moz/en-US/Default/1/Content.main.wgx");
			 Session.POST_INIT_URL.append(SECURITY_TOKEN);
			 Session.POST_CONTENT_URL.append(SECURITY_TOKEN);
			 // A copy, so later resets of this class's COOKIES do not change `Session.COOKIES`.
			 Session.COOKIES = new StringBuilder(COOKIES.toString());		
			 Session.isPostLogin = true;
			 Session.getInstance().setApplicationTimeout();
			 Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), 13,ActivityBase.getInstance().getString(R.string.strong)));
			 close();	
		 }
		 else {
			 	Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -200,"ErrorMessage3"));
			 	close();
		 }

	}
}
