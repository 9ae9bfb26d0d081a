/*
 * Runs a weaker login in the Visit realm against the second portal host on a background thread,
 * with the same static-field pattern as PreloginHelper. `run()` seeds COOKIES, POSTs the form
 * straight to LoginURL without a first GET, and on a redirect to a launch.cgi?url= location
 * follows it with a GET. It then notifies the change-server service and writes the Route URLs, the
 * cookies and `isPostWeakLogin` into Session. Failures are reported with code -199. Here
 * `getCookies` keeps every Set-Cookie value whole.
 */
package com.renletix.app;

import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.util.Environment;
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

public class WeakLoginHelper extends Thread {
	private StringBuilder outputBuffer = new StringBuilder();
	/**
	 * Placed before main.wgx, Init.main.wgx and Content.main.wgx. It is also read by
	 * `PreloginHelper.getStringBuilderUrlForChangeServer` when `isPostWeakLogin` is set.
	 */
	public static String SECURITY_TOKEN = ",DanaInfo=.avjulxEshklkmuF8Os5R15,Port=8080,SSO=U+";
	public static StringBuilder COOKIES = new StringBuilder();
	public static String LOCATION = null;
	public static String SERVER_PATH = Session.weak_login_app_name;
	/**
	 * Sent as an explicit Host header on both the GET and the POST.
	 */
	public static String HostURL = "visit.portal-two.example";
	public static String RefererURL = "https://visit.portal-two.example/dana-na/auth/url_36/welcome.cgi";
	public static String LoginURL = "https://visit.portal-two.example/dana-na/auth/url_36/login.cgi";
	private String _userName = "";

	/**
	 * Every '/' is removed from the password before encoding, so "ab/c/1" is sent as
	 * password=abc1. A null pass throws at `replaceAll`.
	 */
	public WeakLoginHelper(String user, String pass, String idCode) {
		_userName = user;
		String passMod = pass.replaceAll("/", "");
		// prepare post content
		outputBuffer.append("tz_offset=");
		outputBuffer.append("&IDCode=").append(formEncode(idCode));
		outputBuffer.append("&username=").append(formEncode(user));
		outputBuffer.append("&password=").append(formEncode(passMod));
		outputBuffer.append("&username1=&realm=Visit");
	}

	/**
	 * Returns null for null input, and `StringBuilder.append` then writes the text "null" into the
	 * body.
	 */
	private static String formEncode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	
    public static void setSSLConnection() {
        try {
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            HttpsURLConnection.setDefaultHostnameVerifier( new HostnameVerifier() {

                public boolean verify(String urlHostName, SSLSession session) {
                    Logger.log("Warning: URL Host: " + urlHostName + " vs. " + session.getPeerHost());
                    return defaultVerifier.verify(urlHostName, session);
                }
            });

            SSLContext context = SSLContext.getInstance("TLS");
            // null trust managers: the platform's default certificate checks apply
            context.init(new KeyManager[0], null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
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

	public void doService() {
		start();
	}

	/**
	 * Replaces COOKIES, seed included, with every Set-Cookie value appended whole, attributes and
	 * all. For example, "DSID=abc; path=/; secure" becomes "DSID=abc; path=/; secure; ".
	 */
	private void getCookies(HttpConnector.Response response) {
		COOKIES = new StringBuilder();
		 try{			 
			 for (String key : response.getHeaders().keySet()) {
	               if(key != null && key.equalsIgnoreCase("Set-Cookie")) {
	                 String tmp = response.getHeader(key);				 
	                 COOKIES.append(tmp).append("; ");	     
	               }
	            }
			 	Logger.log("getCookies COOKIES->" + COOKIES.toString());
		 }
		 catch(Exception e){
			 e.printStackTrace();
		 }
	 }
	
		/**
		 * Returns true for any response code and false only on an exception. On a non-200 response
		 * it overwrites LOCATION with that response's location header.
		 */
		private boolean get(String uri, boolean getCookies, String strCookies) {
			boolean status = false;
		try {
		   Logger.log("get->" + uri);
		   Logger.log("cookie->" + strCookies);
		   Logger.log("cookie->" + COOKIES.toString());
		   HttpConnector.Response response = HttpConnector.newRequest(uri, ActivityBase.getInstance())
				.setFollowRedirects(false)				 	         
				.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
				.setContentType("application/x-www-form-urlencoded; charset=utf-8")
				.addHeader("Http-version", "HTTP/1.1")
				.addHeader("Keep-Alive", "30000")
				.addHeader("connection", "Keep-Alive")
				.addHeader("Referer",RefererURL)
				.addHeader("Host", HostURL)
				.setTimeout(Session._connTimeout)
		   		.setCookies(strCookies)
		   		.get();

		    int responseCode = response.getResponseCode();
		    Logger.log("get(rc)->" + responseCode);
		    if (getCookies){
		    	getCookies(response);
		    }
		    if (responseCode == HttpURLConnection.HTTP_OK) {
		    	status = true;
		    }
		    else {
	    		LOCATION = response.getHeader("location");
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
	 * Returns true only for 200 or 302; any other code or an exception gives false.
	 */
	private boolean post(String uri, String data, boolean getCookies) {
		boolean status = false;
		try {
			Logger.log("post->" + uri);
			Logger.log("cookie1->" + COOKIES.toString());

			HttpConnector.Response response = HttpConnector.newRequest(uri, ActivityBase.getInstance())
				.setFollowRedirects(false)
				.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
				.setContentType("application/x-www-form-urlencoded")
				.addHeader("Http-version", "HTTP/1.1")
				.addHeader("Keep-Alive", "15")
				.addHeader("connection", "Keep-Alive")
				.addHeader("Referer", RefererURL)
				.addHeader("Host", HostURL)				 	         
				.setCookies(COOKIES.toString())
				.setTimeout(Session._connTimeout)				
				.post(data.getBytes());
			
		    int responseCode = response.getResponseCode();
		    LOCATION = response.getHeader("location");
		    if (getCookies){
		    	getCookies(response);
		    }

		    if (responseCode == HttpURLConnection.HTTP_OK) {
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

	private void close() {
		Runtime.getRuntime().gc();
		System.gc();
	}

	public void run() {
		// Built before any request and assigned unchanged to `Session.GET_URL` on success.
		StringBuilder urlChangeServer = new StringBuilder("https://visit.portal-two.example/").append(SERVER_PATH).append("/").append(SECURITY_TOKEN).append("main.wgx");
		
		setSSLConnection();
		// Sent as the Cookie value on the POST below, which then replaces it through `getCookies`.
		COOKIES = new StringBuilder("DSSIGNIN=url_36; path=/dana-na/; secure, DSIVS=; path=/; expires=Thu, 01 Jan 1970 22:00:00 GMT; secure, DSSignInURL=/visitm; path=/; secure");
		Logger.log("WeakLoginHelper.COOKIES(1)->" + COOKIES.toString());
		if (!post(LoginURL,outputBuffer.toString(),true)) { 
		 	Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -199,"ErrorMessage2"));
            close();
		 }
		 else if (LOCATION != null && LOCATION.indexOf("p=failed") <= 0 && LOCATION.contains("launch.cgi?url=")){
			 get(LOCATION,false,COOKIES.toString());
			 PreloginHelper.notifyChangeServer();
			 Logger.log("WeakLoginHelper.LOCATION()->" + LOCATION);
			 Session.GET_URL = urlChangeServer;
			 Session.POST_INIT_URL = new StringBuilder("https://visit.portal-two.example/").append(SERVER_PATH);
			 Session.POST_INIT_URL.append("/").append("Route/2.06/moz/en-US/Default/1/").append(SECURITY_TOKEN).append("Init.main.wgx");
			 Session.POST_CONTENT_URL = new StringBuilder("https://visit.portal-two.example/").append(SERVER_PATH);
			 Session.POST_CONTENT_URL.append("/").append("Route/2.06/moz/en-US/Default/1/").append(SECURITY_TOKEN).append("Content.main.wgx");
			 Session.COOKIES = new StringBuilder(COOKIES.toString());
			 Logger.log("WeakLoginHelper.COOKIES->" + Session.COOKIES.toString());
			 Session.isPostWeakLogin = true;	
			 Session.getInstance().setApplicationTimeout();
			 Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), 13,ActivityBase.getInstance().getString(R.string.weak)));
			 close();	
		 }
		 else {
			 	Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -199,"ErrorMessage3"));
			 	close();
		 }

	}
	
	/**
	 * Returns the text between "name=" and the next ';', or null. For example, ("a=1; b=2", "b")
	 * gives null because no ';' follows "2", while ("a=1; b=2;", "b") gives "2".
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
	

}
