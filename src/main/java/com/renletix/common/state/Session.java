/*
 * Runs the client side of a server-driven UI session. It starts a background worker and fetches
 * the start page to learn the server host. It then posts device and user details to initialise,
 * and afterwards sends batched UI events as XML and rebuilds the form and component state tree
 * from each XML reply. Calls from other threads become QueueElement entries that the single worker
 * thread takes one at a time, so the init handshake and event posts run on that thread. Every
 * request builds its Cookie header from the shared static COOKIES buffer plus the session cookie
 * captured from an earlier response. Side helpers upload, remove and download images, report
 * scroll and selection positions, check the app version and run the idle timeout timers.
 */
package com.renletix.common.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.DisplayMetrics;

import com.hp.rum.mobile.hooks.NetworkHooks;
import com.renletix.app.App;
import com.renletix.app.PreloginHelper;
import com.renletix.app.VersionVerify;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.ConnectionLog;
import com.renletix.common.log.InfoTool;
import com.renletix.common.log.Logger;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ModalFormBinder;
import com.renletix.common.ui.OptionsMenuItem;
import com.renletix.common.ui.TabPageBinder;
import com.renletix.common.ui.custom.AttachmentImage;
import com.renletix.common.ui.custom.TabsPagerAdapter;
import com.renletix.common.ui.custom.TabsRepeaterListViewBinder;
import com.renletix.common.util.DeviceCaps;
import com.renletix.common.util.Environment;
import com.renletix.common.util.KeyValue;
import com.renletix.common.util.Sorter;
import com.renletix.common.util.Timer;
import com.renletix.common.util.TimerObserver;
import com.renletix.common.util.Util;
import com.renletix.common.util.Version;
import com.renletix.common.xml.objectmodel.Node;
import com.renletix.common.xml.objectmodel.TreeBuilder;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;
import com.renletix.tools.HttpConnector;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;
import java.util.WeakHashMap;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * One shared instance per process, reached through getInstance. It is both the Runnable of its own
 * worker thread and the TimerObserver of its idle timers, whose ticks arrive in onTick.
 */
public class Session implements TimerObserver, Runnable
{
    /**
     * Worker states are changed only by routeEvent around init and event processing, and each real
     * change is reported to observers. raiseEvents sends pending events directly only while the
     * state is STATE_IDLE.
     */
    public static final int STATE_PREINIT = -1;
    public static final int STATE_INIT    = 0;
    public static final int STATE_IDLE    = 1;
    public static final int STATE_BUSY    = 2;

    // region AppStages - for Splash display
    public static int appInitStage        = 0;
    /**
     * appInitStage above counts request steps rather than being set to these constants here. get
     * adds one; post adds one before sending, one after the response and one more after a 200;
     * each step refreshes the splash text.
     */
    public static final int FIRST_CONNECT_STAGE = 1;
    public static final int REDIRECT_STAGE = 2;
    public static final int SERVER_RESPOND_STAGE = 3;
    public static final int FORM_BUILDING_STAGE = 4;
    public static final int NumberOfSessionSteps = 5;
    public static final int FORM_RENDERING = 5;
    public static boolean reachedBuildingStageOnce = false;
    /**
     * When true, startIdleLoggedInDetector does nothing. handleResponse clears it at the start of
     * every reply, so it holds only until the next server response.
     */
    public static boolean ignoreTimeout = false;
    public static boolean shouldChangeTab = false;
    //endregion

    //region Cookie & GetUrl & POSTurl
    public static StringBuilder COOKIES = null;
    /**
     * When set, get sends to this URL verbatim, dropping the host, path and query it built.
     * POST_INIT_URL and POST_CONTENT_URL likewise replace the post URL, but only while isPostLogin
     * is true. COOKIES above is prefixed to every request's Cookie header, and get may insert a
     * session id found in the page body into it.
     */
    public static StringBuilder GET_URL = null;
    public static StringBuilder POST_INIT_URL = null;
    public static StringBuilder POST_CONTENT_URL = null;
    public static String appurl = "";
    public static String post_login_app_name = "";
    public static String weak_login_app_name = "";
    /**
     * Cleared before an event post and set again once its response arrives; read through
     * isPostFinished.
     */
    private static boolean postFinished = false;
    public static boolean isShowProgress = true;
    /**
     * Singleton slot. destroyInstance runs cleanup and empties it, so the next getInstance builds
     * a fresh Session with a new, unstarted worker.
     */
    private static Session _this = null;
    /**
     * The login flags pick the security token path segment, the post URL override, the timeout
     * resource and which cookies downloads send. Where both are checked, isPostLogin is tested
     * first and wins.
     */
    public static boolean isPostLogin = false;
    public static boolean isPostWeakLogin = false;
    /**
     * Milliseconds; used as the request timeout of get, post and broadcastToUrl.
     */
    public static final int DEFAULT_CONNTIMEOUT = 70000;
    public static int _connTimeout = DEFAULT_CONNTIMEOUT;
    /**
     * While false, the next event response first releases a pending modal form; processEvents sets
     * it true after every post.
     */
    public static boolean canReleaseComponent = false;
    /**
     * Number of get calls since the last cleanup. Once it passes 5, get returns a dummy response
     * without a request, so a session makes at most six GETs.
     */
    private static int CountRequests = 0;
    static int fileId = 0;
    /**
     * Sent with event code 10 at the start of each synchronous init and then incremented, so
     * observers see 1 on the first init.
     */
    static int count = 1;

    //endregion  
    
    //region Members  
    private int lastPostResponseCode = -1;
    /**
     * Set by the first createEvent of a batch and cleared by raiseEvents, so the extra form event
     * is created once per batch.
     */
    private boolean WasSpecialAdded = false;
    /**
     * Set to "0" when the idle logged-in timer fires.
     */
    public String EXIT_REASON = "1";    

    /**
     * Guarded by its own monitor. notifyObserver calls every observer while holding it, so
     * observers are called one at a time.
     */
    private final Vector _observers			= new Vector();
    private Timer _idleClearTextDetector	= null;
    /**
     * One-shot timers. The logged-in one raises the timeout event; the clear-text one is started
     * only before any login.
     */
    private Timer _idleLoggedInDetector = null;
    /**
     * Closed and cleared by close after every request.
     */
    private OutputStream _outputStream      = null;
    /**
     * Holds only the name=value part of a Set-Cookie header, e.g. "S=abc; path=/" is kept as
     * "S=abc". It is added after COOKIES in requests unless it starts with DSLastAccess=.
     */
    private String _sessionCookie           = null;
    /**
     * Cleared by cleanup; init stops looping once it is false.
     */
    boolean isAlive = true;
    /**
     * Starts true so the first post always takes the Set-Cookie value, even when get already
     * stored one; post then clears it.
     */
    boolean postredirect =true;
    
    /**
     * Pending work for the worker, guarded by its own monitor, which run waits on and
     * scheduleEventExecution notifies.
     */
    private final Vector _queue				= new Vector();
    /**
     * The thread that runs the init handshake and event posts. It is created with a requested
     * stack size of 10,000,000 bytes, a hint the platform may ignore, and is started by start.
     */
    private Thread _worker					= new Thread(new ThreadGroup("Session"), this, "Session", 10000000);
    private int _state						= Session.STATE_PREINIT;
    
    /**
     * Pending UI events. createEvent adds to it under its monitor, and createRequestEventXML
     * empties it when a batch is serialised.
     */
    private final Vector _events			= new Vector();
    private String _url						= "";
    private String _host					= "";
    private String _app						= "";
    private String _ext						= "";
    private DeviceCaps _device				= null;
    /**
     * Incremented once per handleResponse call.
     */
    private int	_responseId					= 0;
    /**
     * Component states by id string. Being a WeakHashMap, an entry can vanish once its key string
     * is no longer strongly reachable elsewhere.
     */
    private WeakHashMap _components        = new WeakHashMap();
    private boolean _isRTLSession			= false;
    /**
     * LR value of the last R root, sent back as the LR attribute of the next event batch.
     */
    private String _lastRenderId            = "";
    private String _focusedControlId        = null;
    private FormState _formState			= null;
    private FormStateCollection _forms		= null;
    /**
     * Collects the IM nodes found after a CMDS block in a reply.
     */
    private Vector _invocationMethods       = new Vector();
    /**
     * Set by raiseEvents and cleared when processEvents finishes on the worker.
     */
    private boolean _isSuspended			= false;
    private boolean _isOnBeforeRaiseEvents  		= false;
    private boolean _isEventRaising					= false;
    private boolean _raiseEventsIsScheduled			= false;
    /**
     * Captured from an SSL GET and consumed once by the next init POST, which sends the subject
     * and issuer and then clears it.
     */
    private HashMap<String,String> _sslHeaders	    = null;
    private Vector<OptionsMenuItem> _options 		= new Vector<OptionsMenuItem>();
    private boolean _testingVersion 				= false; // for testing version only - dont send real request.just handle the VersionValidateObject
    /**
     * When false, verifyVersion succeeds without a request.
     */
    private boolean checkVersion 					= true;

	/**
	 * Parsed version reply. While it is non-null, verifyVersion returns true at once; each failure
	 * path resets it to null so the next call tries again.
	 */
	public static VersionVerify _versionVerify 		= null;
	
	public static String _versionVerificationFailureReason	= "0";
	
	// 0 - no failure
	// 3 - version check timed out
	// 4-<response code> / 4-<step> - version check request or parsing failed

	private static final int verifyRetryCount	= 3;
	/**
	 * Raw text of the last event reply, kept only when the show_xml_menu resource is "true".
	 */
	private static String lastResponse 		= "";
	private int startOrientation			= 0;//0-unset, 1-portrait, 2-landscape
	//endregion

	//region Instance methods

	private Session()
	{
		this.isAlive = true;
	}

	/**
	 * Lazily creates the single instance. Its worker thread object is made with it, but only start
	 * begins running it.
	 */
	public static Session getInstance()
	{
		if(_this == null)
			_this = new Session();
		return _this;
	}

	//Return SessionCookie
	public String getSessionCookie()
	{
		return _sessionCookie;
	}

    public static void destroyInstance()
	{
		// Only the session's timers, GET counter and stream are reset here. The worker thread ends
		// through stop, which queues a terminate element.
		if(_this != null)
		{
			_this.cleanup();
			_this = null;
		}
	}

	//Return the host url up to the /Route segment
	public String getBaseURL()
	{
		// Cuts _host before the first "/Route", e.g. "h/app/Route/main/" gives "h/app". _host is
		// set by init from the page's base href.
		int idxUrlEnd = _host.indexOf("/Route");
		return _host.substring(0,idxUrlEnd);
	}

	public void addObserver(SessionObserver o)
	{
		synchronized(_observers)
		{
			// A duplicate is ignored and no event is sent. Otherwise every observer, the new one
			// included, gets code 200 with the new observer count.
			if (!_observers.contains(o))
			{
				_observers.addElement(o);
				notifyObserver(new SessionEvent(this, 200, new Integer(_observers.size())));
			}
		}
	}

	public void removeObserver(SessionObserver o)
	{
		synchronized(_observers)
		{
			// Code 200 goes out only if the observer was present, and the removed one no longer
			// receives it.
			if (_observers.removeElement(o))
			{
				notifyObserver(new SessionEvent(this, 200, new Integer(_observers.size())));

			}
		}
	}

	public String getURL(String resource)
	{
		// init sets _ext to ".wgx", so after init the replacement leaves the resource unchanged
		// before _host is prefixed.
		String s = Util.replace(resource, ".wgx", _ext);
		return _host + s;
	}

	public FormState getFormState()
	{
		return _formState;
	}

	//Return QueueSize
	public int getQueueSize()
	{
		// Read under the queue monitor so the value does not race with the worker's removal of
		// elements.
		synchronized(_queue)
		{
			return _queue.size();
		}
	}

	public int getState()
	{
		return _state;
	}

	public String getFocusedControlId()
	{
		return _focusedControlId;
	}

	/**
	 * Builds a query string with keys in ascending String order, so the same parameters always
	 * produce the same text, e.g. {b=2, a=1} gives "a=1&b=2". Keys and values pass through
	 * Util.urlEncoder, and an empty table gives "".
	 */
	private String paramsToString(Hashtable params)
	{
		StringBuilder sb = new StringBuilder();

		//Get the keys order by alphabetical order
		Vector keys = new Vector();
		Enumeration en = params.keys();
		while (en.hasMoreElements())
			keys.addElement(new ComparableString((String)en.nextElement()));

		// Sorter works on the project's own Comparable type, hence the ComparableString wrapper
		// around each key.
		Sorter.sort(keys);

		// Build request parametrs string
		for (int i = 0; i < keys.size(); i++)
		{
			String key = ((ComparableString)keys.elementAt(i)).getData();
			String value = (String)params.get(key);

			if (value != null)
			{
				sb.append(Util.urlEncoder(key));
				sb.append("=");
				sb.append(Util.urlEncoder(value));
				sb.append("&");
			}
		}
		// Drops only the final separator; with no pairs the builder is empty and nothing is
		// removed.
		if ((sb.length() > 0) && (sb.charAt(sb.length()-1) == '&'))
			sb.deleteCharAt(sb.length()-1);

		return sb.toString();
	}

	//Returns true if the server answered with 200
	public boolean broadcastToUrl(String url, int retryCount){
		// Sends a GET with up to retryCount retries inside HttpConnector and reports only whether
		// the last code was 200; any exception yields false.
		boolean result = false ;
		try {
			Logger.log("broadcastToUrl==>URL: "+url);
			String cookies = null;
			// Cookie header rule shared by every request in this class: COOKIES followed by the
			// session cookie and "; ", unless the session cookie is null or starts with
			// DSLastAccess=. For example "A=1; " and "S=2" give "A=1; S=2; ". Without COOKIES the
			// session cookie alone is sent, or no cookie at all.
			if(COOKIES != null)
			{
				if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
				{
					cookies = COOKIES.toString() + _sessionCookie + "; ";
				}
				else
				{
					cookies = COOKIES.toString();
				}
				Logger.log("broadcastToUrl==>(COOKIES1)->"+COOKIES.toString());
			}
			else
			{
				if(_sessionCookie != null)
				{
					cookies = _sessionCookie;
					Logger.log("broadcastToUrl==>(COOKIES2)->"+_sessionCookie);
				}
			}
			HttpConnector.Response httpConnectorResponse=HttpConnector.newRequest(url, ActivityBase.getInstance())
					.setTimeout(_connTimeout)
					.setFollowRedirects(false)
					.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
					.setContentType("application/x-www-form-urlencoded; charset=utf-8")
					.setCookies(cookies)
					.setMaxRetry(retryCount)
					.addHeader("Http-version", "HTTP/1.1")
					.addHeader("Keep-Alive", "5000")
					.addHeader("connection","Keep-Alive")
					.get();

			// The body is read before the code is taken, and its text is not used.
			httpConnectorResponse.getResponseString();
			int rc=httpConnectorResponse.getResponseCode();
			Logger.log("broadcastToUrl==>Response Code: "+rc);
			if (rc == HttpURLConnection.HTTP_OK)
				result = true;

		} catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Streams the image as a Base64 MyImage form field after the text fields, and returns true
	 * only for a 200 reply whose body is exactly Ack. Every other outcome, an exception included,
	 * returns false once the finally block has closed the streams and disconnected.
	 */
	public boolean uploadImage(boolean shouldFixImage, int moduleType, InputStream photoInputStream,String imageTitle, String imageGuid, String uploadAspMethod, int timeout, HttpConnector.RequestProgressListener progressListener, long totalFileSize)
	{
		OutputStream os = null;
		InputStream is = null;
		HttpURLConnection httpConn = null;
		try {
			StringBuilder urlSb = AttachmentImage.getStringBuilderUrlForImageService(ActivityBase.getInstance(), uploadAspMethod);
			Logger.log("uploadImage==>URL: " + urlSb.toString());
			StringBuffer myParams = new StringBuffer();
			myParams.append("ImageTitle=");
			// An empty title is sent as NaN; any other title is URL-encoded in UTF-8.
			myParams.append((imageTitle.length() == 0) ? "NaN":URLEncoder.encode(imageTitle, "UTF-8"));
			myParams.append("&FileName=");
			myParams.append(imageGuid);
			myParams.append("&FileExtention=");
			myParams.append("jpg");
			myParams.append("&Module=");
			myParams.append(moduleType);

			myParams.append("&MyImage=");
			String cookies = null;
			if(COOKIES != null)
			{
				if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
				{
					cookies = COOKIES.toString() + _sessionCookie + "; ";
				}
				else
				{
					cookies = COOKIES.toString();
				}
				Logger.log("uploadImage==>(COOKIES1)->"+COOKIES.toString());
			}
			else
			{
				if(_sessionCookie != null)
				{
					cookies = _sessionCookie;
					Logger.log("uploadImage==>(COOKIES2)->"+_sessionCookie);
				}
			}
			// Create a new URLConnection object for URL access
			URL url = new URL(urlSb.toString());
			// Open a HTTP connection to the URL
			httpConn = (HttpURLConnection) url.openConnection();
			httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			httpConn.setRequestProperty("Cookie", cookies);
			httpConn.setRequestMethod("POST");
			httpConn.setConnectTimeout(timeout);
			httpConn.setDoOutput(true);
			os = NetworkHooks.onHttpURLConnection_getOutputStream(httpConn);
			os.write(myParams.toString().getBytes(), 0, myParams.length());
			// totalLength adds the length of the form prefix to the file size. The progress count
			// below adds only the raw image bytes read, before Base64 encoding.
			long totalLength = totalFileSize + myParams.length();
			byte[] byteData = new byte[10240];
			// NO_CLOSE lets close() below flush the last Base64 block without closing the
			// connection stream, which is flushed next. NO_WRAP keeps the field free of line
			// breaks.
			Base64OutputStream base64OutputStream = new Base64OutputStream(os, Base64.NO_WRAP | Base64.NO_CLOSE);
			int totalwrite = 0;
			for (int len = 0; (len = photoInputStream.read(byteData, 0, byteData.length)) != -1;)
			{
				base64OutputStream.write(byteData, 0, len);
				totalwrite = totalwrite + len;
				// Called once per chunk of up to 10240 bytes. A null listener would throw here and
				// end the upload with false.
				progressListener.uploadProgress(totalwrite, totalLength, null);
			}
			base64OutputStream.close();
			os.flush();
			// Asking for the code completes the request before the reply body is read.
			int rc = NetworkHooks.onHttpURLConnection_getResponseCode(httpConn);
			Logger.log("uploadImage==>Response Code: " + rc);

			if (rc != HttpURLConnection.HTTP_OK)
			{            		
				return false;
			}

			boolean result = false;
			is = new BufferedInputStream(NetworkHooks.onHttpURLConnection_getInputStream(httpConn), 512);
			try
			{
				ByteArrayOutputStream buff = new ByteArrayOutputStream();
				byte[] chunk = new byte[256];
				int len = 0;
				for (;	(len = is.read(chunk)) != -1;)
					buff.write(chunk, 0, len);

				String responseString = new String(buff.toByteArray(), "UTF-8");
				Logger.log("uploadImage==>Response String: " + responseString);//should return Ack
				result = responseString.equals("Ack");
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return false;
			}

			return result;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				if (is!= null)
					is.close();
				if (os != null)
					os.close();
				if(httpConn != null)
					httpConn.disconnect();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return false;
	}
	
	/**
	 * Reports the first visible row of each list in TabsPagerAdapter.lastListViews as a
	 * semicolon-separated list, e.g. rows 0, 12 and 5 give "0;12;5", appended after the
	 * setScrollUrl template. The reply is only logged, and exceptions are printed and swallowed.
	 */
	public void setScrollPosition(String setScrollUrl, int timeout){
		try {
			int len = TabsPagerAdapter.lastListViews.length;
		    String scrolPos = "";
		    for (int i = 0; i < len; i++) {
		    	scrolPos = scrolPos + TabsPagerAdapter.lastListViews[i].getFirstVisiblePosition()+";";
			}
		    scrolPos = scrolPos.substring(0, scrolPos.length() - 1); //remove the trailing separator

			StringBuilder urlSb = new StringBuilder();
			String baseUrl = Session.getInstance().getBaseURL();
			String aspService = ActivityBase.getInstance().getResources().getString(R.string.obnetec_service);
			urlSb.append(baseUrl);
			urlSb.append(aspService);
			// Adds the token path segment of the current login level, in the same order
			// GetSecurityToken uses; with no login nothing is added.
			if(Session.isPostLogin){
				urlSb.append("/");
				urlSb.append(PreloginHelper.SECURITY_TOKEN);
			}else{
				if(Session.isPostWeakLogin){
					urlSb.append("/");
					urlSb.append(WeakLoginHelper.SECURITY_TOKEN);
				}				
			}
			// Every "1" character in the template becomes the current scroll tab number, e.g.
			// "/Scroll?t=1&p=" with tab 3 gives "/Scroll?t=3&p=".
			urlSb.append(setScrollUrl.replace("1", String.valueOf(TabsRepeaterListViewBinder.currentScrollTab)));
			urlSb.append(scrolPos); //Append scroll positions
			Logger.log("setScrollPosition==>URL: " + urlSb.toString());
			String cookies = null;
			if(COOKIES != null)
			{
				if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
				{
					cookies = COOKIES.toString() + _sessionCookie + "; ";
				}
				else
				{
					cookies = COOKIES.toString();
				}
				Logger.log("setScrollPosition==>(COOKIES1)->"+COOKIES.toString());
			}
			else
			{
				if(_sessionCookie != null)
				{
					cookies = _sessionCookie;
					Logger.log("setScrollPosition==>(COOKIES2)->"+_sessionCookie);
				}
			}			
			HttpConnector.Response httpConnectorResponse=HttpConnector.newRequest(urlSb.toString(), ActivityBase.getInstance())
					.setTimeout(timeout)
					.setFollowRedirects(false)
					.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
					.setContentType("application/x-www-form-urlencoded; charset=utf-8")
					.setCookies(cookies)
					.setMaxRetry(1)
					.addHeader("Http-version", "HTTP/1.1")
					.addHeader("Keep-Alive", "5000")
					.addHeader("connection","Keep-Alive")
					.get();

			String responseStr=httpConnectorResponse.getResponseString();
			int rc=httpConnectorResponse.getResponseCode();
			Logger.log("setScrollPosition==>Response Code: " + rc);
			if (rc == HttpURLConnection.HTTP_OK) {
				Logger.log("setScrollPosition==>Response String: " + responseStr);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Same request shape as setScrollPosition, but the URL ends with the selected index. Its log
	 * lines reuse the setScrollPosition label.
	 */
	public void setSelectedMember(String setSelectedUrl, int timeout, int selectedIndex){

		try {
			StringBuilder urlSb = new StringBuilder();
			String baseUrl = Session.getInstance().getBaseURL();
			String aspService = ActivityBase.getInstance().getResources().getString(R.string.obnetec_service);
			urlSb.append(baseUrl);
			urlSb.append(aspService);
			if(Session.isPostLogin){
				urlSb.append("/");
				urlSb.append(PreloginHelper.SECURITY_TOKEN);
			}else{
				if(Session.isPostWeakLogin){
					urlSb.append("/");
					urlSb.append(WeakLoginHelper.SECURITY_TOKEN);
				}				
			}
			urlSb.append(setSelectedUrl);
			urlSb.append(selectedIndex); //Append selected position
			Logger.log("setScrollPosition==>URL: " + urlSb.toString());
			String cookies = null;
			if(COOKIES != null)
			{
				if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
				{
					cookies = COOKIES.toString() + _sessionCookie + "; ";
				}
				else
				{
					cookies = COOKIES.toString();
				}
				Logger.log("setScrollPosition==>(COOKIES1)->"+COOKIES.toString());
			}
			else
			{
				if(_sessionCookie != null)
				{
					cookies = _sessionCookie;
					Logger.log("setScrollPosition==>(COOKIES2)->"+_sessionCookie);
				}
			}			
			HttpConnector.Response httpConnectorResponse=HttpConnector.newRequest(urlSb.toString(), ActivityBase.getInstance())
					.setTimeout(timeout)
					.setFollowRedirects(false)
					.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
					.setContentType("application/x-www-form-urlencoded; charset=utf-8")
					.setCookies(cookies)
					.setMaxRetry(1)
					.addHeader("Http-version", "HTTP/1.1")
					.addHeader("Keep-Alive", "5000")
					.addHeader("connection","Keep-Alive")
					.get();

			String responseStr=httpConnectorResponse.getResponseString();
			int rc=httpConnectorResponse.getResponseCode();
			Logger.log("setScrollPosition==>Response Code: " + rc);
			if (rc == HttpURLConnection.HTTP_OK) {
				Logger.log("setScrollPosition==>Response String: " + responseStr);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends the image GUID to the image service URL, and returns true only for a 200 reply whose
	 * body is exactly Ack.
	 */
	public boolean removeImage(String imageGuid, String removeAspMethod,int timeout)
	{
		try {
			StringBuilder urlSb = AttachmentImage.getStringBuilderUrlForImageService(ActivityBase.getInstance(), removeAspMethod);
			urlSb.append(imageGuid);
			Logger.log("removeImage==>URL: " + urlSb.toString());
			String cookies = null;
			if(COOKIES != null)
			{
				if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
				{
					cookies = COOKIES.toString() + _sessionCookie + "; ";
				}
				else
				{
					cookies = COOKIES.toString();
				}
				Logger.log("removeImage==>(COOKIES1)->"+COOKIES.toString());
			}
			else
			{
				if(_sessionCookie != null)
				{
					cookies = _sessionCookie;
					Logger.log("removeImage==>(COOKIES2)->"+_sessionCookie);
				}
			}
			HttpConnector.Response httpConnectorResponse=HttpConnector.newRequest(urlSb.toString(), ActivityBase.getInstance())
					.setTimeout(timeout)
					.setFollowRedirects(false)
					.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
					.setContentType("application/x-www-form-urlencoded; charset=utf-8")
					.setCookies(cookies)
					.setMaxRetry(1)
					.addHeader("Http-version", "HTTP/1.1")
					.addHeader("Keep-Alive", "5000")
					.addHeader("connection","Keep-Alive")
					.get();

			String responseStr=httpConnectorResponse.getResponseString();
			int rc=httpConnectorResponse.getResponseCode();
			Logger.log("removeImage==>Response Code: " + rc);
			if (rc == HttpURLConnection.HTTP_OK) {
				Logger.log("removeImage==>Response String: " + responseStr);
				return responseStr.equals("Ack");	
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Sends the registration token to SetDeviceRegistrationToken under the base URL and login
	 * token segment. The token is added to the query unencoded, and the reply and any exception
	 * message are only logged.
	 */
	public void sendGcmRegistrationToken(String token, int timeout) {


		try {
			StringBuilder urlSb = new StringBuilder();
			Logger.log("sendGcmRegistrationToken _host "+_host);
			String baseUrl = Session.getInstance().getBaseURL();
			String aspService = ActivityBase.getInstance().getResources().getString(R.string.obnetec_service);
			urlSb.append(baseUrl);
			urlSb.append(aspService);
			if(Session.isPostLogin){
				urlSb.append("/");
				urlSb.append(PreloginHelper.SECURITY_TOKEN);
			}else{
				if(Session.isPostWeakLogin){
					urlSb.append("/");
					urlSb.append(WeakLoginHelper.SECURITY_TOKEN);
				}
			}

			urlSb.append("/SetDeviceRegistrationToken?token="+token);

			String cookies = null;
			if(COOKIES != null)
			{
				if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
				{
					cookies = COOKIES.toString() + _sessionCookie + "; ";
				}
				else
				{
					cookies = COOKIES.toString();
				}
			}
			else
			{
				if(_sessionCookie != null)
				{
					cookies = _sessionCookie;
				}
			}
			HttpConnector.Response httpConnectorResponse=HttpConnector.newRequest(urlSb.toString(), ActivityBase.getInstance())
					.setTimeout(timeout)
					.setFollowRedirects(false)
					.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
					.setContentType("application/x-www-form-urlencoded; charset=utf-8")
					.setCookies(cookies)
					.setMaxRetry(1)
					.addHeader("Http-version", "HTTP/1.1")
					.addHeader("Keep-Alive", "5000")
					.addHeader("connection","Keep-Alive")
					.get();

			String responseStr=httpConnectorResponse.getResponseString();
			int rc=httpConnectorResponse.getResponseCode();
			Logger.log("set registration token==>Response Code: " + rc);
			Logger.log("set registration token==>Response String: " + responseStr);



		} catch (Exception ex) {
			Logger.log(ex.getMessage());
		}
	}

	/**
	 * Follows the same precedence as the URL builders above: the strong login token, then the weak
	 * login token, else an empty string.
	 */
	public static String GetSecurityToken(){		
		if(Session.isPostLogin){
			return PreloginHelper.SECURITY_TOKEN;
		}
		else{
			if(Session.isPostWeakLogin){
				return WeakLoginHelper.SECURITY_TOKEN;
			}
		}
		return "";
	}

	/**
	 * Posts UTF-8 form data and returns the HttpConnector response even on failure. A 302 returns
	 * early; any other non-200 becomes an IOException that is caught and logged, and the response,
	 * or a dummy one, is returned. lastPostResponseCode stays -1 when no code arrived.
	 */
	private HttpConnector.Response post(String host, String path, String data) {
		lastPostResponseCode = -1;
		HttpConnector.Response response = HttpConnector.Response.dummyResponse(false);
		try
		{
			long startTime = System.currentTimeMillis();
			appInitStage++;
			ActivityBase.getInstance().setSplashText();
			RenleTixService.mPostEvent = true;
			Logger.log("post" + " >>>");
			StringBuilder normURL = new StringBuilder();

			String url = host;
			if (!Util.isNullOrEmpty(path))
				url += path;

			byte[] bin = null;
			if (data != null)
				bin = data.getBytes("UTF-8");

			Logger.log("Session.Post(url)->"+url);
			Logger.log("Session.Post(path)->"+path);
			Logger.log("Session.Post(data length)->"+(data != null ? String.valueOf(data.length()) : "null"));

			// While logged in, a URL override wins over the caller's URL. POST_INIT_URL is checked
			// first and is nulled at the end of init.
			if((isPostLogin) && ((POST_INIT_URL != null)))
			{
				normURL.append(POST_INIT_URL);
			}else if(isPostLogin && POST_CONTENT_URL != null){
				normURL.append(POST_CONTENT_URL);
			}
			else
			{
				normURL.append(url);
			}

			Logger.log("Session.Post(normURL)->"+normURL.toString());
			String cookies = null;
			if(COOKIES != null)
			{
				if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
				{
					cookies = COOKIES.toString() + _sessionCookie + "; ";
				}
				else
				{
					cookies = COOKIES.toString();
				}	
				Logger.log("post(COOKIES1)->"+COOKIES.toString());
			}
			else
			{
				if(_sessionCookie != null)
				{
					cookies = _sessionCookie;
					Logger.log("post(COOKIES2)->"+_sessionCookie);
				}
			}

			response = HttpConnector.newRequest(normURL.toString(), ActivityBase.getInstance())
					.setTimeout(_connTimeout)
					.setFollowRedirects(false)
					.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
					.setContentType("application/x-www-form-urlencoded; charset=utf-8")
					.setCookies(cookies)
					.addHeader("Http-version", "HTTP/1.1")
					.addHeader("Keep-Alive", "5000")
					.addHeader("connection","Keep-Alive")
					.setAttachProcessIdToBody(true)
					.post(bin);
			int rc = response.getResponseCode();

			lastPostResponseCode = rc;
			appInitStage++;
			ActivityBase.getInstance().setSplashText();

			Logger.log("Session post response code->"+rc);

			// The session cookie is replaced on the first post, or taken when none is known yet.
			// Cutting at the first ';' keeps only the name=value part.
			if((this._sessionCookie == null) || (postredirect)){ 
				postredirect =false;
				String cookie = response.getHeader("set-cookie");
				Logger.log("post session cookie: "+cookie);
				if (cookie != null)
					_sessionCookie = cookie.substring(0, cookie.indexOf(';'));
			}

			Logger.log("_sessionCookie->"+_sessionCookie);
			Logger.log("rc->"+rc);
			if(_sessionCookie == null)
			{
				String cookie = response.getHeader("set-cookie");
				if (cookie != null)
					_sessionCookie = cookie.substring(0, cookie.indexOf(';'));
			}

			// A 302 is returned without the success steps. processEvents inspects its location
			// header through lastPostResponseCode.
			if(rc == HttpURLConnection.HTTP_MOVED_TEMP)
			{
				Logger.log("RAZ->rc = 302....user was thrown out...");
				String location = response.getHeader("location");
				Logger.log("RAZ->location:" + location);
				return response;
			}

			if (rc != HttpURLConnection.HTTP_OK && rc != HttpURLConnection.HTTP_MOVED_TEMP)
			{
				Logger.log("rc: "+rc);
				Logger.log("response: "+response.getResponseString());
				throw new IOException(response.getErrorMessage());
			}

			//push the init progress forward
			appInitStage++;
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(10);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			t.start();
			ActivityBase.getInstance().setSplashText();
		}
		catch (Exception e)
		{
			log("post", "### " + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			// close runs after every post and forces finalization and garbage collection. The
			// reply text, plus any error message, is then written to the response log.
			close();
			
			if(response != null){

				StringBuilder responseStr = new StringBuilder();
				responseStr.append(response.getResponseString());
				if(response.getErrorMessage() != null){
					responseStr.append(response.getErrorMessage());
				}				
				Logger.logResponse(true,responseStr);
			}
		}
		return response;
	}
	
	/**
	 * Issues a GET with no retries and without following redirects. It captures SSL details and
	 * the first session cookie, and may copy a session id found in the page into COOKIES. After an
	 * exception it returns whatever response it had, which can be null.
	 */
	private HttpConnector.Response get(String host, String path, Hashtable params)
	{
		String data;

		HttpConnector.Response response = null;

		try {

			// Limits a session to six GETs, and only cleanup resets the counter. The dummy
			// response lets callers go on without a null check.
			if (CountRequests > 5) {
				return HttpConnector.Response.dummyResponse();
			}
			CountRequests++;
			appInitStage++;
			ActivityBase.getInstance().setSplashText();
			StringBuilder normURL = new StringBuilder(host);

			if (!Util.isNullOrEmpty(path))
				normURL.append(path);

			if (params != null)
				data = paramsToString(params);
			else
				data = "";

			// Parameters are added to the query only when non-empty, e.g. path "x" and {a=1} give
			// host followed by "x?a=1".
			if (!Util.isNullOrEmpty(data))
				normURL.append("?").append(data);

			// Replaces the whole URL, including any query built above.
			if (GET_URL != null)
				normURL = GET_URL;

			Logger.log("Session.Get()>>>");
			Logger.log("Session.Get(url)->" + normURL.toString());

			String cookies = null;
			if (COOKIES != null)
			{
				Logger.log("get _sessionCookie->" + _sessionCookie);
				cookies = COOKIES.toString();
				if ((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
					cookies = cookies + _sessionCookie + "; ";
				Logger.log("get(COOKIES1)->" + COOKIES.toString());
			}
			else
			{
				if (_sessionCookie != null)
				{
					cookies = _sessionCookie;
					Logger.log("get(COOKIES2)->" + _sessionCookie);
				}
			}

			response = HttpConnector.newRequest(normURL.toString(), ActivityBase.getInstance())
					.setTimeout(_connTimeout)
					.setMaxRetry(0)
					.setFollowRedirects(false)
					.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
					.setCookies(cookies)
					.addHeader("Http-version", "HTTP/1.1")
					.addHeader("Keep-Alive", "5000")
					.addHeader("connection","Keep-Alive")
					.get();
			
			if(response.isSSL()){
				_sslHeaders = response.getSslHeaders();
			}

			if (_sessionCookie == null)
			{
				String cookie = response.getHeader("set-cookie");
				if (cookie != null)
					_sessionCookie = cookie.substring(0, cookie.indexOf(';'));
			}

			//The session id may also arrive inside the HTML body
			String responseStr = response.getResponseString();
			int from = responseStr.indexOf("ASP.NET_SessionId=");
			if (from > -1)
			{
				// Copied only when COOKIES lacks that cookie. The value runs up to the next
				// quote-semicolon pair, so a body holding ASP.NET_SessionId=abc"; inserts
				// "ASP.NET_SessionId=abc; " at the front of COOKIES.
				if (COOKIES == null || COOKIES.indexOf("ASP.NET_SessionId=") < 0)
				{
					String tmp = responseStr.substring(from);
					tmp = tmp.substring(0, tmp.indexOf("\";"));
					Logger.log("From HTML - ASP.NET_SessionId=" + tmp);
					if (COOKIES == null)
						COOKIES = new StringBuilder();
					COOKIES.insert(0,tmp+"; ");
				}
			}
		}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				close();
				if (response != null) {
					StringBuilder responseStr = new StringBuilder();
					responseStr.append(response.getResponseString());
					if (response.getErrorMessage() != null) {
						responseStr.append(response.getErrorMessage());
					}
					Logger.logResponse(false, responseStr);
				}
			}
			return response;
	}

	public Vector<OptionsMenuItem> getOptions()
	{
		return _options;
	}

	/**
	 * The default allows three retries, so up to four requests.
	 */
	public boolean verifyVersion(){
		return verifyVersion(verifyRetryCount);
	}

	/**
	 * Returns true when checking is off, when a reply is already cached, or when the server status
	 * is VALID. A timeout stops at once with reason "3". A non-200 code or an exception retries by
	 * recursion until retryCount reaches 0, then records "4-" plus the code or the step. Each
	 * call, retries included, first resets the reason to "0".
	 */
	public boolean verifyVersion(int retryCount){
		boolean result =true;
		_versionVerificationFailureReason = "0";
		if((!checkVersion) || (_versionVerify != null)){
			return result;
		}else{
			Logger.log("verifyVersion==> retryCount="+retryCount);
			result = false;
			int step = 0;//0-before version verification URL, 1-after constructing the url, 2-After response is 200
			try{
				String responseString;
				if(_testingVersion){
					Serializer serializer2 = new Persister();
					_versionVerify =serializer2.read(VersionVerify.class, VersionVerify.DemoStringVALID);	
					Logger.log("verifyVersion===>error_code:"+_versionVerify.error_code);
					Logger.log("verifyVersion===>message:"+_versionVerify.message);
					Logger.log("verifyVersion===>status:"+_versionVerify.status);
					Logger.log("verifyVersion===>updateUrl:"+_versionVerify.updateUrl);
					if(_versionVerify.status.equals("VALID")){
						result = true;
					}
				}else{
					String url;
					url = getVersionUrl();
					String cookies = null;
					if(COOKIES != null)
					{
						if((_sessionCookie != null) && (!_sessionCookie.startsWith("DSLastAccess=")))
						{
							cookies = COOKIES.toString() + _sessionCookie + "; ";
						}
						else
						{
							cookies = COOKIES.toString();
						}
					}
					else
					{
						if(_sessionCookie != null)
						{
							cookies = _sessionCookie;
						}
					}
					step = 1;
					Logger.log("verifyVersion==> url:"+url);
					// 10-second timeout, with no retries inside HttpConnector and with redirects
					// followed, unlike the session requests; retries come from the recursion
					// below.
					HttpConnector.Response response=HttpConnector.newRequest(url, ActivityBase.getInstance())
							.setTimeout(10000)
							.setMaxRetry(0)
							.setFollowRedirects(true)
							.setCookies(cookies)
							.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
							.addHeader("Http-version", "HTTP/1.1")
							.addHeader("Keep-Alive", "5000")
							.addHeader("connection","Keep-Alive")
							.get();

					// A timeout is reported at once and is not retried.
					if(!response.isSuccess() && (response.getmException() != null) && (response.getmException() instanceof SocketTimeoutException)){
						_versionVerificationFailureReason = "3";
						_versionVerify = null;
						return result;
					}

					int rc = response.getResponseCode();
					Logger.log("verifyVersion==> response Code:"+rc);
					if (rc != HttpURLConnection.HTTP_OK)
					{
						if(retryCount >0){
							return verifyVersion(retryCount-1);
						}else{
							_versionVerificationFailureReason = "4-"+rc;
							_versionVerify = null;
							result = false;
							return result;
						}
					}else{
						step = 2;
						Serializer serializer2 = new Persister();
						responseString=response.getResponseString();
						Logger.log("verifyVersion==> response:"+responseString);
						// The parsed reply is cached even when its status is not VALID, so later
						// calls return true without a request.
						_versionVerify =serializer2.read(VersionVerify.class, responseString );	
						Logger.log("verifyVersion===>error_code:"+_versionVerify.error_code);
						Logger.log("verifyVersion===>message:"+_versionVerify.message);
						Logger.log("verifyVersion===>status:"+_versionVerify.status);
						Logger.log("verifyVersion===>updateUrl:"+_versionVerify.updateUrl);
						if(_versionVerify.status.equals("VALID")){
							result = true;
						}
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
				if(retryCount >0){
					return verifyVersion(retryCount-1);
				}else{
					_versionVerificationFailureReason = "4-"+step;
					_versionVerify = null;
					result = false;
				}
			}
		}
		return result;
	}
	
	/**
	 * Appends fixed AppName and Platform values and the string form of the app version to the
	 * configured check URL.
	 */
	public static String getVersionUrl()
	{
		String url = ActivityBase.getInstance().getString(R.string.version_check_url);
		url += "?AppName=ObnetecOnline";
		url += "&Platform=Android";
		Version fullVersion = Util.getVersion(ActivityBase.getInstance());
		return url += "&Version="+fullVersion;
	}

	/**
	 * Off the worker it only queues an urgent TYPE_INIT element; the worker's routeEvent then
	 * calls it again. On the worker it runs the whole handshake synchronously: version check, GET
	 * of the start URL, host parsing, device POST and handling of the reply.
	 */
	public void init()
	{
		if(!Thread.currentThread().equals(_worker))
		{
			scheduleEventExecution(new QueueElement(this, QueueElement.TYPE_INIT), true);
		}
		else
		{
			// Do synchronous request
			try
			{
				notifyObserver(new SessionEvent(this, 10, new Integer(count)));
				count++;
				// Loops again only when handleResponse returns -1 and the session is still alive.
				// The failure checks below send code 12 and return.
				while (true)
				{
					// A failed check is reported with code 290 and the VersionVerify object, which
					// is null after a request failure, but the handshake goes on.
					if (!verifyVersion())
					{
						ActivityBase.versionCheckFailed = true;
						notifyObserver(new SessionEvent(this, 290, _versionVerify));
					}
					HttpConnector.Response response = get(_url, null, null);
					Logger.log("RAZ::::: Session.init ==> GET url:"+_url);
					Logger.log("RAZ::::: Session.init ==> GET response code:"+response.getResponseCode());
					Logger.log("RAZ::::: Session.init ==> GET response string:"+response.getResponseString());
					// The first GET of a session leaves CountRequests at 1, so this check applies
					// from the second pass on. A failed first reply goes on to the host parsing
					// below.
					if ((!response.isSuccess()) && (CountRequests > 1) && (response.getResponseCode() != HttpURLConnection.HTTP_OK)) {
						notifyObserver(new SessionEvent(this, 12, response.getErrorMessage()));
						return;
					}

					// Extract from the first GET response host, application
					// and extension needed for all communication with the IDEO
					// Gateway.
					try
					{
						//get the host
						String responseStr= response.getResponseString();
						// Expects the tag in the form <base href="..."/>. The +11 lands on the
						// opening quote and the end index stops before the closing quote, so <base
						// href="h/Route/main/"/> gives h/Route/main/. Anything that cannot be
						// parsed ends init with code 12.
						int idxUrlBegin = responseStr.indexOf("<base href=")+11;
						_host = responseStr.substring(idxUrlBegin);
						int idxUrlEnd = _host.indexOf("/>")-1;
						_host = _host.substring(1, idxUrlEnd); //the host url after removing the <base href=" and " />
						_app = "main";
						_ext = ".wgx";
						Logger.log("INIT: _host"+_host);
						if (Util.isNullOrEmpty(_host))
						{
							notifyObserver(new SessionEvent(this, 12, "invalid server response"));
							return;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						notifyObserver(new SessionEvent(this, 12, "invalid server response"));
						return;
					}

					// Send POST to finish initialization
					Logger.log("in Session: width=" + _device.getWidth() + "; height=" + _device.getHeight() + "; notificationBarHeight=" + _device.getNotificationBarHeight());

					Hashtable params = new Hashtable();
					DisplayMetrics dm = new DisplayMetrics();
					ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
					// Diagonal in inches from pixels over dpi, with the status bar added to the
					// height, rounded to one decimal. For example 1080/480 and (1794+126)/480 give
					// sqrt(2.25² + 4²) ≈ 4.59, which rounds to 4.6 and is logged.
					double x = Math.pow(dm.widthPixels/dm.xdpi,2);
					double y = Math.pow((dm.heightPixels+Util.getStatusBarHeight(ActivityBase.getInstance()))/dm.ydpi,2);
					double screenInches = Math.sqrt(x+y);
					Logger.log("Screen Size in inches  before round: "+screenInches);
					screenInches = Math.round((screenInches * 10)) / 10.0;
					Logger.log("Screen Size in inches  after round: "+screenInches);
				    params.put("SAH", String.valueOf(_device.getHeight())); //SAH - Screen Available Height
				    params.put("SAW", String.valueOf(_device.getWidth()));  //SAW - Screen Available Width
				    params.put("SH", String.valueOf(_device.getHeight())); //SH - Screen Height
				    params.put("SW", String.valueOf(_device.getWidth()));  //SW - Screen Width 
				    params.put("SCD", "32"); //SCD - Screen Color Depth
				    
				    params.put("BH", String.valueOf(_device.getHeight())); //BH - Inner Browser Height
				    params.put("BW", String.valueOf(_device.getWidth()));  //BW - Inner Browser Width				    
				    
				    params.put("DPI", String.valueOf(App.DPI));  //DPI - Dots Per Inch
				    params.put("PLATFORM", _device.getPlatform());
				    params.put("PH", String.valueOf(_device.getNotificationBarHeight() ));

					// Falls back to a hash of the Wi-Fi MAC address; when that also fails, no
					// SERIAL key is sent.
					if (_device.getSerial() != null) 
					{
						params.put("SERIAL",_device.getSerial());
					} 
					else // we didnt get an IMEI... will use the wifi mac address instead...
					{
						String alternateUdid = getAlternateUDID();
						Logger.log("no IMEI found... Alternate UDID(WIFI mac address):" + alternateUdid);
						if(alternateUdid != null)
						{
							params.put("SERIAL", alternateUdid);
						}
					}

					params.put("VERSION", String.valueOf(_device.getVersion()));
					// ORIENTATION is "0" when height exceeds width and "1" otherwise, while
					// startOrientation below stores 1 and 2 for the same cases. A square screen
					// counts as the second case in both.
					params.put("ORIENTATION", (_device.getHeight() >_device.getWidth())?"0":"1");
					params.put("CUR_VER", Environment.getValue("MVersion", "1"));				    
					//1 - portrait, 2 - landscape
					startOrientation = (_device.getHeight() >_device.getWidth())?1:2;
					
					if(_sslHeaders != null){
						params.put("SSLSITE", _sslHeaders.get("subject"));
						params.put("SSLPROVIDER", _sslHeaders.get("issuer"));
						_sslHeaders = null;
					}
					
					if(App.serverPingPongData!=null){
						params.put("PINGPONGDATA", App.serverPingPongData);	
					}

					// Strong-login values take precedence over weak-login ones, and missing values
					// are sent as empty strings, so the USERCODE and USERID keys are always
					// present.
					if (!Util.isNullOrEmpty(App.userCitizenCode)) {
						params.put("USERCODE", App.userCitizenCode);
						//If the user passed Strong login it shouldnt pass the weak one..
					} else {
						if (!Util.isNullOrEmpty(App.weakUserCitizenCode)) {
							params.put("USERCODE", App.weakUserCitizenCode);
						} else {
							params.put("USERCODE", "");
						}
					}
					if (!Util.isNullOrEmpty(App.userId)) {
						params.put("USERID",App.userId);
						//If the user passed Strong login it shouldnt pass the weak one..
					} else {
						if (!Util.isNullOrEmpty(App.weakUserId)) {
							params.put("USERID", App.weakUserId);
						} else {
							params.put("USERID", "");
						}
					}
					if (!Util.isNullOrEmpty(App.userPassword)){
					    params.put("USERPSW",App.userPassword);
					} else {
						params.put("USERPSW","");
					}
					if(!Util.isNullOrEmpty(App.targetTab)){
						params.put("TARGETTAB",App.targetTab);
					}
					else{
						params.put("TARGETTAB","");
					}

					params.put("DEVICEUDID",InfoTool.getUDID(ActivityBase.getInstance()));
					
					params.put("CLIENTVERSION", ActivityBase.getInstance().getPackageManager().getPackageInfo(ActivityBase.getInstance().getPackageName(), 0).versionName);
					
					//update server with the registration Token on Init
					if( !Util.isNullOrEmpty(App.gcmRegistrationToken))	{
						params.put("DEVICETOKEN",App.gcmRegistrationToken);
					}
					else{
						params.put("DEVICETOKEN","");
					}

					// Update server if favorites were set
					if(App.userFavorites!=null) {
						// The favourites lists are sent only when present, unlike the user keys
						// above, which always go out with empty defaults.
						params.put("IMFAVORITES",App.userFavorites);
					}
					Logger.log("App.userFavorites2(IMSEARCHFAVORITES) = " + App.userFavorites2);
					if(App.userFavorites2!=null) {
						params.put("IMSEARCHFAVORITES",App.userFavorites2);
					}

					params.put("OSVER", Util.getAndroidVersionSdkInt());
					// Util.addAndroidDeviceData returns the table used from here on.
					params = Util.addAndroidDeviceData(params);


					// Updates the stored open count before APPOPENED reports it.
					ActivityBase.getAndSetOpenAppCounter();
					Logger.log("Session.init()==>App._openAppCounter="+App._openAppCounter);
					params.put("APPOPENED",String.valueOf(App._openAppCounter));
					//Dummy Process Id placeholder
					params.put("ProccesId", "AAPIDAA");
					params.put("LOGUNIQUEID", ConnectionLog.getLogUUID(ActivityBase.getInstance()));
					// With host h/Route/main/ this gives h/Route/main/Init.main.wgx?vwginstance=0.
					String postUrl = _host + "Init." + _app + _ext + "?vwginstance=0" ;
					response = post(postUrl, null, paramsToString(params));
					Logger.log(""+2);

					Logger.log("RAZ::::: Session.init ==> POST url:"+postUrl);
					Logger.log("RAZ::::: Session.init ==> POST response code:"+response.getResponseCode());
					Logger.log("RAZ::::: Session.init ==> POST response string:"+response.getResponseString());
					if ((!response.isSuccess()) && (response.getResponseCode() != HttpURLConnection.HTTP_OK)) {
						// A failed reply whose body is just "found", in any case, is posted once
						// more. A second failure, or any other failed reply, ends init with code
						// 12.
						if (response.getResponseString().equalsIgnoreCase("found")) {
							response = post(postUrl, null, paramsToString(params));
							Logger.log("RAZ::::: Session.init ==> POST2(retry) url:" + postUrl);
							Logger.log("RAZ::::: Session.init ==> POST2(retry) response code:" + response.getResponseCode());
							Logger.log("RAZ::::: Session.init ==> POST2(retry) response string:" + response.getResponseString());
							if((!response.isSuccess()) && (response.getResponseCode() != HttpURLConnection.HTTP_OK)) {
								notifyObserver(new SessionEvent(this, 12, response.getErrorMessage()));
								return;
							}
						}
						else
						{
							notifyObserver(new SessionEvent(this, 12, response.getErrorMessage()));
							return;
						}
					}

					//check for a redirect to the error page
					String responseStr = response.getResponseString();
					String responseLower = responseStr.toLowerCase();
					// An error-page redirect is reported with code 12, but the reply is still
					// parsed.
					if(responseLower.contains("error.htm")&& responseLower.contains("object moved")){
						notifyObserver(new SessionEvent(this, 12, "Internal Server Error --> Error.htm"));
					}

					Logger.log("RAZ::::: Session.init ==> try to build doc");
					Node doc = (new TreeBuilder()).createTree(new InputStreamReader(new ByteArrayInputStream(responseStr.getBytes("UTF-8")), "UTF-8"), false);
					Logger.log("RAZ::::: Session.init ==> finished building doc");
					// The returned interval decides the loop: -1 repeats the handshake, and any
					// other value completes init with code 11.
					int interval = handleResponse(doc, true);
					Logger.log("RAZ::::: Session.init ==> interval value = "+interval);
					if (-1 != interval){
						Logger.log("RAZ::::: Session.init ==> notify SessionEvent.TYPE_INIT_COMPLETED");
						notifyObserver(new SessionEvent(this, 11));
						break;

					}
						if (!isAlive)
							break;

				}//While end
			}
			catch (Exception e)
			{
				log("init", e.getMessage());
				e.printStackTrace();
				notifyObserver(new SessionEvent(this, 12, e.toString()));
			}
			// Reached only when the loop breaks or an exception is caught; the early returns above
			// leave POST_INIT_URL as it was.
			POST_INIT_URL = null;
		}
	}

	/**
	 * Builds an upper-case 32-character hex MD5 of fixed strings joined with the Wi-Fi MAC
	 * address, so the same MAC always gives the same id. Any failure returns null.
	 */
	private String getAlternateUDID()
	{
		String m_szUniqueID ;
		try{
			m_szUniqueID = "";
			String m_szBTMAC		 = "111";
			String m_szAndroidID     = "777";
			String m_szImei			= "88";
			String m_szDevIDShort	= "35";
			WifiManager wm = (WifiManager) ActivityBase.getInstance().getSystemService(Context.WIFI_SERVICE);
			String m_szWLANMAC =  wm.getConnectionInfo().getMacAddress();
			String m_szLongID = m_szImei + m_szDevIDShort
					+ m_szAndroidID + m_szWLANMAC + m_szBTMAC;
			// compute md5
			MessageDigest m = null;
			try{
				m =	MessageDigest.getInstance("MD5");
			}catch (Exception e) {
				e.printStackTrace();
			}
			m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
			// get md5 bytes
			byte p_md5Data[] = m.digest();
			// create a hex string
			for (int i=0;i<p_md5Data.length;i++){
				// Masking turns the signed byte into 0 to 255, and values up to 0xF get a leading
				// 0 so each byte gives two digits, e.g. 0x0A becomes "0a" before upper-casing.
				int b =  (0xFF & p_md5Data[i]);
				// if it is a single digit, make sure it have 0 in front (proper padding)
				if (b <= 0xF) m_szUniqueID+="0";
				// add number to string
				m_szUniqueID+=Integer.toHexString(b);
			}
			m_szUniqueID = m_szUniqueID.toUpperCase();
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
			m_szUniqueID=null;
		}
		return m_szUniqueID;
	}
	
	public int getStartOrientation()
	{
		return startOrientation;
	}

	/**
	 * Runs in the finally block of every get and post. Besides closing the stream, it asks the VM
	 * for finalization and garbage collection, which adds time to each request.
	 */
	private void close() {
		try {
			if (_outputStream != null)
				_outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		_outputStream = null;
		System.runFinalization();
		System.gc();
		Runtime.getRuntime().gc();
	}

	/**
	 * Set by processEvents: true when getChildrenByName finds no WC:TP nodes in an event reply,
	 * false when it finds any.
	 */
	private static boolean formBeingUpdated = false;
	public static boolean isFormBeingUpdated()
	{
		return formBeingUpdated;
	}
	
	public static boolean isPostFinished()
	{
		return postFinished;
	}

	public static void setPostFinished(boolean finish)
	{
		Session.postFinished = finish;

	}

	/**
	 * Controlled by the show_xml_menu string resource; "true" in any case enables it.
	 */
	public static boolean shouldSaveResponse()
	{
		return (ActivityBase.getInstance().getString(R.string.show_xml_menu).equalsIgnoreCase("true"));
	}

	/**
	 * On the worker it posts the batch as XML to Content plus the app name and extension, then
	 * handles the reply, notifying code 21 before and 22 after, or 23 on failure. From any other
	 * thread it notifies code 20 and queues the same events vector for the worker. Both paths
	 * first stop with code -100 when the app was paused longer than the application timeout.
	 */
	private void processEvents(String eventQueueId, Vector events)
	{		
		App.processEventTriggered = true;
		Logger.log("processEvents==> events.Size=" + events.size());
		int timeout = getApplicationTimeout();
		// pausedTime is also set to now whenever the idle timer restarts. With a 900000 ms
		// timeout, 16 minutes since that stamp gives code -100.
		if(ActivityBase.pausedTime > 0 && ((System.currentTimeMillis() - ActivityBase.pausedTime)> timeout)){
			notifyObserver(new SessionEvent(this, -100, "timeout"));
			return;
		}

		if (Thread.currentThread().equals(_worker))
		{
			try
			{
				Logger.log("freeMemory()->"+Runtime.getRuntime().freeMemory());
				ActivityBase.setLoading(true);
				notifyObserver(new SessionEvent(this, 21));
				Logger.log("send request----------------->");
				setPostFinished(false);
				App.startRequestTime = System.currentTimeMillis();

				// createRequestEventXML empties the vector passed in, so these events are not sent
				// again.
				HttpConnector.Response response = post(_host + "Content." + _app + _ext, null, createRequestEventXML(events,eventQueueId));

				String responseStr= response.getResponseString();
				String responseLower = responseStr.toLowerCase();

				// The modal form is released before any response check, so this also happens on
				// failures.
				if(!canReleaseComponent){
					ModalFormBinder.releaseModalForm();//release a pending modal form
				}
				canReleaseComponent = true;
				ActivityBase.waitForResponse = false;

				setPostFinished(true);
				if(!response.isSuccess())
				{
					notifyObserver(new SessionEvent(this, 23, responseStr));
					return;
				}

				//check for a redirect to the error page
				if(responseLower.contains("error.htm")&& responseLower.contains("object moved")){
					notifyObserver(new SessionEvent(this, 23, "Internal Server Error --> Error.htm"+responseStr));
				}				

				// A 302 whose location names welcome.cgi sends code 666 and skips the reply; other
				// 302 replies are parsed like normal ones.
				if(lastPostResponseCode == 302 && (response.getHeader("location") != null && response.getHeader("location").contains("welcome.cgi"))){					
					Logger.log("RAZ->processEvents()....user was thrown out");					
					Logger.log("RAZ->processEvents()....response="+responseStr);
					Logger.logToFile("userThrown.txt", responseStr);
					notifyObserver(new SessionEvent(this,666));
					return;
					
				}

				Logger.log("get response ----------------->");
				Node doc = (new TreeBuilder()).createTree(new InputStreamReader(new ByteArrayInputStream(responseStr.getBytes("UTF-8")),"UTF-8"), false);
				Vector tabContainers = doc.getChildrenByName("WC:TP");
				if(tabContainers.size() == 0){
					formBeingUpdated = true;
				}
				else{
					formBeingUpdated = false;
				}
				//Keep the response for the show XML menu
				if(shouldSaveResponse() ){
					setLastResponse(responseStr);
				}
				handleResponse(doc, false);
				
				App.endRequestTime = System.currentTimeMillis();
				notifyObserver(new SessionEvent(this, 22));
				
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
				notifyObserver(new SessionEvent(this, 23, e.toString()));
			}
			finally
			{
				ActivityBase.setLoading(false);
				_isSuspended = false;
			}
		}
		else
		{
			notifyObserver(new SessionEvent(this, 20));
			// When called from raiseEvents this queues the live _events vector, not a copy, so
			// events added before the worker runs go out in the same batch.
			scheduleEventExecution(new QueueElement(this, QueueElement.TYPE_PROCESS_EVENTS, new KeyValue(eventQueueId, events)), true);
		}
		Logger.log("freeMemory(2)->"+Runtime.getRuntime().freeMemory());
	}

	public static String getLastResponse()
	{
		return lastResponse;
	}

	public static void setLastResponse(String myResponse)
	{
		lastResponse = myResponse;
	}

	/**
	 * Builds a one-event batch under the given LR id: a right-button click at 0,0 whose SR is the
	 * given tab id.
	 */
	private String createOptionsMenuRequestXML(String resuestId , String tabId)
	{
		StringBuilder doc = new StringBuilder(256);
		doc.append("<?xml version='1.0' encoding='UTF-8'?>");
		doc.append(com.renletix.common.xml.Util.startTag("ES", false));
		doc.append(com.renletix.common.xml.Util.attribute("LR", resuestId));
		doc.append(">");
		doc.append(com.renletix.common.xml.Util.startTag("E", false));
		doc.append(com.renletix.common.xml.Util.attribute("SR", tabId));
		doc.append(com.renletix.common.xml.Util.attribute("TP", "Click"));
		doc.append(com.renletix.common.xml.Util.attribute("Y", "0"));
		doc.append(com.renletix.common.xml.Util.attribute("X", "0"));
		doc.append(com.renletix.common.xml.Util.attribute("BTN", "R"));
		doc.append("/");
		doc.append(">");
		doc.append(com.renletix.common.xml.Util.endTag("ES"));
		return doc.toString();
	}

	/**
	 * Serialises the events in vector order as self-closing E elements under one ES root, then
	 * empties the vector. An event that throws while being written is logged and the loop moves
	 * on.
	 */
	private String createRequestEventXML(Vector objEventQueue,String strEventQueueId)
	{
		StringBuilder doc = new StringBuilder();

		doc.append("<?xml version='1.0' encoding='UTF-8'?>");
		doc.append(com.renletix.common.xml.Util.startTag("ES", false));
		doc.append(com.renletix.common.xml.Util.attribute("LR", strEventQueueId));
		doc.append(">");
		int i = 0;

		Enumeration en = objEventQueue.elements();

		while (en.hasMoreElements())
		{
			Event objEvent = (Event)en.nextElement();
			i++;
			try
			{				
				doc.append(com.renletix.common.xml.Util.startTag("E", false));

				//A source id with "_" carries the owner id and the member name
				if((objEvent.getSource().indexOf("_") >= 0))
				{
					// Only the first two parts are used, e.g. "17_Text" gives SR=17 and MM=Text,
					// the owner_member form getComponentId builds for member ids.
					String[] arrSource = Util.split(objEvent.getSource(), "_");
					doc.append(com.renletix.common.xml.Util.attribute("SR", arrSource[0]));
					doc.append(com.renletix.common.xml.Util.attribute("MM", arrSource[1]));
				}
				else
				{
					doc.append(com.renletix.common.xml.Util.attribute("SR", objEvent.getSource()));
				}
				doc.append(com.renletix.common.xml.Util.attribute("TP", objEvent.getType()));
				Enumeration enp = objEvent.getProperties();

				while (enp.hasMoreElements())
				{
					String prop = (String)enp.nextElement();
					String tmp = objEvent.getProperty(prop);

					// '&' is escaped first, so the entities added next are not escaped again.
					// Example: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
					tmp =tmp.replace("&", "&amp;");
					tmp =tmp.replace("\"", "&quot;");
					tmp =tmp.replace("<", "&lt;");
					tmp =tmp.replace(">", "&gt;");									
					doc.append(com.renletix.common.xml.Util.attribute(prop, tmp));

				}
				doc.append("/");
				doc.append(">");				
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		// i counts every event taken from the vector, including any that threw while being
		// written.
		Logger.log("createRequestEventXML==>objEventQueue size="+objEventQueue.size() +" addded to xml - "+i) ;
		objEventQueue.removeAllElements();
		doc.append(com.renletix.common.xml.Util.endTag("ES"));
		return doc.toString();
	}



	/**
	 * Pairs a node with its depth from the root, which is 0, as listed by docToList.
	 */
	static class NodeContainer
	{
		private Node _node = null;
		private int _depth = 0;

		public NodeContainer(Node node, int depth)
		{
			_node = node;
			_depth = depth;
		}

		public Node getData()
		{
			return _node;
		}

		public int getDepth()
		{
			return _depth;
		}
	}

	/**
	 * Orders by String.compareTo, which is case-sensitive, so upper-case keys sort before
	 * lower-case ones, e.g. "Z" before "a".
	 */
	static class ComparableString implements com.renletix.common.util.Comparable
	{
		private String _data = "";

		public ComparableString(String data)
		{
			_data = data;
		}

		@Override
		public int compareTo(Object o)
		{
			return _data.compareTo(((ComparableString)o).getData());
		}

		public String getData()
		{
			return _data;
		}
	}

	/**
	 * Work items for the worker. The type picks the routeEvent branch, and TYPE_PROCESS_EVENTS
	 * carries a KeyValue of render id and events vector.
	 */
	static class QueueElement extends com.renletix.common.util.Event
	{
		public static final int TYPE_INIT = 1;
		public static final int TYPE_PROCESS_EVENTS = 2;
		public static final int TYPE_TERMINATE = 0;

		public QueueElement(Session sender, int type)
		{
			super(sender, type);
		}

		public QueueElement(Session sender, int type, Object data)
		{
			super(sender, type, data);
		}
	}

	/**
	 * Pre-order flattening: each node is added before its children, so handleResponse meets
	 * parents first and can rebuild the nesting from depths alone. Recursion goes as deep as the
	 * tree.
	 */
	private void docToList(Node node, int depth, Vector list)
	{
		list.addElement(new NodeContainer(node, depth));

		Vector children = node.getChildren();

		if(children == null || children.size() == 0)
		{
			return;
		}
		Enumeration en = children.elements();
		while(en.hasMoreElements())
		{
			Node c = (Node)en.nextElement();
			docToList(c, depth + 1, list);
		}

	}

	/**
	 * Passing 0 makes the timeout come from the resource of the current login level.
	 */
	public void setApplicationTimeout()
	{
		setApplicationTimeout(0);
	}

	public void setApplicationTimeout(int defaultTimeOut)
	{
		// The 3000-second fallback stays in force when the chosen resource is not a number.
		int timeout = 3000 * 1000; //3000 seconds
		if (defaultTimeOut > 0)
		{
			timeout = defaultTimeOut;
		}
		else
		{
			try
			{
				// The resource follows the login level: internal_timeout when strongly logged in,
				// mid_timeout when weakly logged in, external_timeout otherwise.
				if(isPostLogin == true){
					timeout =Integer.parseInt( ActivityBase.getInstance().getString(R.string.internal_timeout));
				}else{
					//check if user is weak
					if(isPostWeakLogin == true){
						timeout =Integer.parseInt( ActivityBase.getInstance().getString(R.string.mid_timeout));
					}else{
						timeout =Integer.parseInt( ActivityBase.getInstance().getString(R.string.external_timeout));
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if (Logger.isDebug)
		{
			double t;
			// Shown in minutes from one minute up, e.g. 900000 logs 15.0 Minutes and 30000 logs
			// 30.0 Seconds.
			if(timeout >= 60000){
				// more than 1 minute
				t = (((double)timeout) / 60.00 / 1000.00 );
			}else{
				//in seconds
				t = ((double)timeout / 1000.00 );
			}
			Logger.log("setApplicationTimeout=> timeout was set to "+ t + (timeout >= 60000 ? " Minutes" : " Seconds"));
		}
		try
		{
			// Stored so getApplicationTimeout reads it back, and the idle timer is restarted with
			// it.
			Environment.setValue("application_timeout", timeout);
			startIdleLoggedInDetector(timeout);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Falls back to the internal_timeout resource when no value was stored.
	 */
	public static int getApplicationTimeout()
	{
		return Environment.getValue("application_timeout", Integer.parseInt(ActivityBase.getInstance().getString(R.string.internal_timeout)));

	}

	/**
	 * Walks the reply's nodes in pre-order and mirrors them into the state tree: depth 0 is the
	 * root, depth 1 holds form (F) and command (CMDS) blocks, and deeper nodes are components or
	 * plain elements. elementPath holds every open element, while componentPath holds only those
	 * with ids. Returns the TM timer of an R root, two minutes by default, or -1 for any other
	 * root; an Er root throws with its MS text.
	 */
	public int handleResponse(Node doc, boolean update) throws Exception
	{
		Logger.log("handleResponse(begin)--------------->" +isPostLogin);
		long to = getApplicationTimeout();
		// The restart still honours an ignoreTimeout set earlier; the flag is cleared just after,
		// so later restarts run.
		startIdleLoggedInDetector(to);
		ignoreTimeout = false;
		Logger.log("handleResponse size()->"+_components.size());
		Logger.log("handleResponse size()->"+_components.size());
		int timer = 2 * 60 * 1000;
		int orderTracker = 0;
		_responseId++;
		boolean clientInvocationMode = false;
		Stack componentPath = new Stack();
		Stack componentDepth = new Stack();
		Stack elementPath = new Stack();
		Stack elementDepth = new Stack();
		Vector addedControls = new Vector();
		boolean isTermination = true;
		Vector nodes = new Vector();
		docToList(doc, 0, nodes);
		Enumeration en = nodes.elements();
		while(en.hasMoreElements())
		{
			NodeContainer node = (NodeContainer)en.nextElement();
			// The node's position in the walk, passed to undelete for components that already
			// exist.
			orderTracker++;
			if(node.getDepth() == 0)
			{
				//Root element
				if(isElement(node, "R"))
				{
					_lastRenderId = node.getData().getAttribute("LR");
					_focusedControlId = "0";
					String t = node.getData().getAttribute("TM");
					if(!Util.isNullOrEmpty(t))
						timer = Integer.parseInt(t);
					if(_formState == null)
					{
						// Text direction is taken only when no form state exists yet.
						_isRTLSession = node.getData().getAttribute("Dir") != null && node.getData().getAttribute("Dir").equalsIgnoreCase("RTL");
					}
					continue;
				}
				// Any root other than R ends the walk before the state is touched: Er throws with
				// its message, and every other root returns -1.
				if(isElement(node, "Er"))
					throw new Exception(node.getData().getAttribute("MS"));
				if(isElement(node, "RE"))
					timer = -1;
				else
					timer = -1;
				return timer;
			}

			//Look for Controls Focus
			if(isElement(node, 1, "CMDS", "")){
				// From here on, IM nodes at depth 2 are collected as invocation methods.
				clientInvocationMode = true;
				ActivityBase.focusedElementId = -1;

				try {
					if (node.getData().getChildren() == null)
						continue;
					Node commandData = (Node) node.getData().getChildren().elementAt(0);
					// Only the first child is checked, e.g. MM=Controls_Focus with ARG0=42 makes
					// 42 the element to focus; -1 means none.
					if (commandData.getAttribute("MM").equals("Controls_Focus")) {
						//get the Id of requested control to be focused...
						ActivityBase.focusedElementId = Integer.parseInt(commandData.getAttribute("ARG0"));
						Logger.log("Raz==>handleResponse==> server requested control to be focused::" + ActivityBase.focusedElementId);
					}
				} catch (Exception e) {
					Logger.log("Raz==>handleResponse==> Exception....");
					e.printStackTrace();
				}
			}
			else
			{
				//Search for Invoke Methods
				if((clientInvocationMode) && (isElement(node, 2, "IM", "")))
				{
					ElementState invokeMethod = new ElementState(this, null, 0);
					invokeMethod.update(node.getData(), 1);
					_invocationMethods.addElement(invokeMethod);
				}
				else
				{
					//Search for Form Tag
					if(isElement(node,1,"F", "WG"))
					{
						isTermination = false;
						// Seeing a form means the state is committed after the walk. A different
						// form id replaces the form state, while the same id updates it in place,
						// dropping controls as well when RD is "1" and only content otherwise. A
						// newly created form state is also marked ready.
						if(_formState != null)
						{
							//Get from the node which is the form id
							String strFormId = node.getData().getAttribute("Id");

							//If you are not in the form id
							if(!strFormId.equalsIgnoreCase(_formState.getId()))
							{
								//in such a case lets update
								_formState = new FormState(this, null, node.getDepth(), _device);
								_formState.initalize(node.getData());
							}
							else
							{
								//The same state so lets update elements
								//Refresh design is on
								if("1".equals(node.getData().getAttribute("RD")))
									_formState.deleteContentAndControl();
								else
									_formState.deleteContent();

								_formState.update(node.getData(), 0);
							}

						}
						else
						{
							//if Form State was Null
							//in such a case lets create a new one
							_formState = new FormState(this, null, node.getDepth(), _device);
							_formState.initalize(node.getData());
							_formState.setReady();

						}
						// The form sits at the base of both stacks at depth 1.
						componentPath.push(_formState);
						componentDepth.push(new Integer(1));
						elementPath.push(_formState);
						elementDepth.push(new Integer(1));
						// With a known location and a bound text box, this queues a ValueChange
						// event whose TX is latitude and longitude joined by ';', e.g.
						// "32.1;34.8".
						if ((RenleTixService._location != null) && (getInstance().getFormState().getTextBoxBindId() != -1))
						{
							ComponentState gpsTextBoxComponentState = getInstance().getStateById(getInstance().getFormState().getTextBoxBindId());
							Event ev = BindingManager.createEvent(gpsTextBoxComponentState,"ValueChange",true );
							ev.setProperty("TX", RenleTixService._location.getLatitude() + ";" + RenleTixService._location.getLongitude());
						}

					}
					else
					{
						if(node.getDepth() > 1)
						{
							//Check if you are out of the depth
							if(((Integer)elementDepth.peek()).intValue() >= node.getDepth())
							{
								// Pops back to the parent, e.g. top depth 4 and node depth 3 pop
								// two entries. The component stacks pop only while their size
								// equals the element stacks' size, which is when no plain element
								// is open above the top component.
								int intDepthDiff = ((Integer)elementDepth.peek()).intValue() - node.getDepth() + 1;
								for(;intDepthDiff > 0;intDepthDiff--)
								{
									//Back to the parent node
									if(componentDepth.size() == elementDepth.size())
									{
										componentPath.pop();
										componentDepth.pop();
									}
									elementDepth.pop();
									elementPath.pop();
								}

							}
							ComponentState parentComponentState = (ComponentState)componentPath.peek();
							ElementState parentElementState = (ElementState)elementPath.peek();

							// An empty id marks a plain element, which is handled at the bottom.
							String strComponentId = getComponentId(node.getData(), parentComponentState);
							if(!Util.isNullOrEmpty(strComponentId))
							{

								ComponentState currentComponentState = getStateById(strComponentId);
								if(currentComponentState != null)
								{
									currentComponentState.undelete(orderTracker);

									// A list view node unregisters every LV, C and R component,
									// together with their sub-components, before its own content
									// is updated.
									if(node.getData().getName().equalsIgnoreCase("LV"))
									{
										Vector tmp = new Vector();
										if(doc != null && doc.toString().indexOf("LV")>0){

											Enumeration en1 = getComponents();
											while(en1.hasMoreElements())
											{
												ComponentState state = (ComponentState)en1.nextElement();
												if("LV".equalsIgnoreCase(state.getName()))
												{
													tmp.addElement(state);
												}
												else if("C".equalsIgnoreCase(state.getName()))
												{
													tmp.addElement(state);
												}
												else if("R".equalsIgnoreCase(state.getName()))
												{
													tmp.addElement(state);
												}
											}
										}

										Enumeration en1 = tmp.elements();
										while(en1.hasMoreElements())
										{
											ComponentState state = (ComponentState)en1.nextElement();
											Enumeration en1_sub = state.getComponents().elements();
											while(en1_sub.hasMoreElements())
											{
												ComponentState cs = (ComponentState)en1_sub.nextElement();
												unregisterComponent(cs);
											}
											state.getComponents().removeAllElements();
											unregisterComponent(state);
										}
									}
									//Refresh only one part of the element that we are in
									if(!node.getData().getName().equalsIgnoreCase("PRM"))
										currentComponentState.deleteContent();

									// PRM nodes keep their content. Update mode 0 is used for WG
									// PRM and WG F nodes, and mode 2 for the rest.
									if((node.getData().getName().equalsIgnoreCase("PRM")&& isPrefix(node.getData(), "WG")) || isElement(node, "F", "WG"))
										currentComponentState.update(node.getData(), 0);
									else
									{
										//Regular update
										currentComponentState.update(node.getData(), 2);
									}


									componentPath.push(currentComponentState);
									componentDepth.push(new Integer(node.getDepth()));
									elementPath.push(currentComponentState);
									elementDepth.push(new Integer(node.getDepth()));
								}
								else
								{
									if(isElement(node,  "F", "WG"))
									{
										FormState formState = new FormState(this, parentElementState, node.getDepth(), _device);
										formState.initalize(node.getData());
										parentElementState.appendChild(formState);
										currentComponentState = formState;
									}
									else if(isPrefix(node.getData(), "WC"))
									{
										// Controls are scaled by the current form's width and
										// height ratios.
										ControlState controlState = new ControlState(this, parentElementState, node.getDepth(), _formState.getWidthScaleRatio(), _formState.geHeightScaleRatio());
										controlState.initalize(node.getData());
										// A label, picture box or button whose parent opens with
										// <F MXE= is not added. A skipped control pushes nothing,
										// so its child nodes attach to the nearest element still
										// open on the stack.
										if(controlState.toString().startsWith("<L ") && parentElementState.toString().startsWith("<F MXE="))
										{
											//captcha label inside the form is not added
										}
										else if(controlState.toString().startsWith("<PBX ") && parentElementState.toString().startsWith("<F MXE="))
										{
											//captcha picture box inside the form is not added
										}
										else if(controlState.toString().startsWith("<B ") && parentElementState.toString().startsWith("<F MXE="))
										{
											Logger.log("currentComponentState(2)->"+controlState);
										}
										else
										{
											addedControls.addElement(controlState);
											parentElementState.appendChild(controlState);
											currentComponentState = controlState;
										}
									}
									else if(isComponent(node.getData()))
									{										
										ComponentState componentState = new ComponentState(this, parentElementState, node.getDepth());
										componentState.initalize(node.getData()) ;
										parentElementState.appendChild(componentState);
										currentComponentState = componentState;
									}

									if(currentComponentState != null) 
									{
										componentPath.push(currentComponentState);
										componentDepth.push(new Integer(node.getDepth()));
										elementPath.push(currentComponentState);										

										elementDepth.push(new Integer(node.getDepth()));										
										// Every new state is pushed, but only those with an id are
										// registered for lookup.
										if(currentComponentState.getId() != null)
										{											
											registerComponent(currentComponentState);


										}
									}
								}

							}
							else
							{
								// Plain elements join only the element stack, so they never become
								// a component parent.
								ElementState elementState =  new ElementState(this, parentElementState, node.getDepth());
								elementState.initalize(node.getData()) ;
								parentElementState.appendChild(elementState);
								elementPath.push(elementState);
								elementDepth.push(new Integer(node.getDepth()));
							}
						}
					}
				}
			}
		}

		// The commit runs only when the reply carried a depth-1 WG form.
		if(!isTermination)
		{
			_formState.commit();
			getForms().commit();
		}
		return timer;
	}

	/**
	 * Stores the URL and device caps, starts the worker and queues init. A Thread can be started
	 * only once, so a second call throws, and the catch only logs it.
	 */
	public void start(String url, DeviceCaps device, long timeout)
	{
		try
		{
			_url = url;
			_device = device;
			_worker.start();
			init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * On the worker the element runs at once and its routeEvent result is returned. Elsewhere it
	 * is queued, at the front when urgent, observers get code 0 with the queue length, and true is
	 * returned. Every call in this class passes urgent true, so the newest waiting element runs
	 * first.
	 */
	private boolean scheduleEventExecution(QueueElement ev, boolean urgent)
	{
		boolean routeEvent;
		if(Thread.currentThread().equals(_worker))
		{
			routeEvent = routeEvent(ev);
		}
		else
		{
			synchronized(_queue)
			{
				if(urgent)
					_queue.insertElementAt(ev, 0);
				else
					_queue.addElement(ev);
				notifyObserver(new SessionEvent(this, 0, new Integer(_queue.size())));
				try
				{
					_queue.notify();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				routeEvent = true;
			}
		}
		return routeEvent;
	}

	/**
	 * Returns false only for TYPE_TERMINATE, after cleanup, which ends run's loop. Event
	 * processing is bracketed by BUSY and IDLE, so raiseEvents does not send directly while a
	 * batch is in flight.
	 */
	private boolean routeEvent(QueueElement ev)
	{
		boolean routeEvent = true;
		switch(ev.getType())
			{
				case QueueElement.TYPE_TERMINATE:
					routeEvent = false;
					cleanup();
					break;

				case QueueElement.TYPE_INIT:
					setState(STATE_INIT);

					init();
					setState(Session.STATE_IDLE);
					break;

				case QueueElement.TYPE_PROCESS_EVENTS:
					setState(Session.STATE_BUSY);

					processEvents((String)((KeyValue)ev.getData()).getKey(), (Vector)((KeyValue)ev.getData()).getValue());
					setState(Session.STATE_IDLE);

					break;

				default:
					break;
			}
		return routeEvent;
	}

	/**
	 * Observers get code 1 only on a real change.
	 */
	private void setState(int state)
	{
		if(state != _state)
		{
			_state = state;
			notifyObserver(new SessionEvent(this, 1));
		}
	}

	/**
	 * Queues a terminate at the front and, unless called on the worker itself, waits for the
	 * worker to finish.
	 */
	public void stop()
	{
		if(_worker != null && _worker.isAlive())
		{
			scheduleEventExecution(new QueueElement(this, QueueElement.TYPE_TERMINATE), true);
			if(!Thread.currentThread().equals(_worker))
			{
				try
				{
					_worker.join();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Resets the GET counter so a new init can fetch again, stops the idle timer and ends init's
	 * loop through isAlive.
	 */
	private void cleanup()
	{
		CountRequests = 0;
		isAlive = false;
		stopIdleLoggedInDetector();
		close();
	}

	/**
	 * Worker loop: it waits on the queue monitor while the queue is empty, takes the front element
	 * and routes it outside the lock, so new work can be queued while a request runs. Exceptions
	 * from routing are printed and the loop continues.
	 */
	@Override
	public void run()
	{
		boolean done = false;
		while (!done)
		{
			QueueElement ev;
			synchronized(_queue)
			{
				while (_queue.size() == 0)
				{
					try
					{
						_queue.wait();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				ev = (QueueElement)_queue.firstElement();
				_queue.removeElementAt(0);
				notifyObserver(new SessionEvent(this, 0, new Integer(_queue.size())));
			}
			try
			{
				if(!routeEvent(ev))
				{
					done = true;
				}
				else
				{
					done = false;
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Restarts the idle timer with the stored application timeout.
	 */
	public static void resetTimeout()
	{
		long to = getApplicationTimeout();
		Session sessionInstance = getInstance();
		if(sessionInstance != null)
			sessionInstance.startIdleLoggedInDetector(to);
		Logger.log("resetTimeout()->Timeout Reset to:"+to);
	}

	/**
	 * Replaces any running idle timer with a fresh one-shot and stamps ActivityBase.pausedTime
	 * with now. A timeout of 0 or less, or ignoreTimeout, leaves the current timer alone.
	 */
	public void startIdleLoggedInDetector(long timeout)
	{
		if(!ignoreTimeout)
		{
			Logger.log("startIdleLoggedInDetector()->"+timeout);
			if(timeout > 0)
			{
				Logger.log("startIdleLoggedInDetector(pausedTime)->"+ActivityBase.pausedTime);
				ActivityBase.pausedTime = System.currentTimeMillis();
				stopIdleLoggedInDetector();
				_idleLoggedInDetector = new Timer(this);
				_idleLoggedInDetector.startDisposable(timeout);
			}
		}
	}

	protected void stopIdleLoggedInDetector()
	{
		if(_idleLoggedInDetector != null)
		{
			_idleLoggedInDetector.stop();
			_idleLoggedInDetector = null;
		}
	}

	protected void stopTextClearDetector()
	{
		if(_idleClearTextDetector != null)
		{
			_idleClearTextDetector.stop();
			_idleClearTextDetector = null;
		}
	}

	/**
	 * Starts a 90-second one-shot only before any login and only when none is running;
	 * stopTextClearDetector clears the field so it can start again.
	 */
	public void startTextClearDetector()
	{
		if (!isPostWeakLogin && !isPostLogin && _idleClearTextDetector==null)
		{									
			_idleClearTextDetector = new Timer(this);
			_idleClearTextDetector.startDisposable(90 * 1000L);
		}
	}

	/**
	 * Only the idle logged-in timer leads to action here: exit reason "0" and code -100 with
	 * "timeout".
	 */
	@Override
	public void onTick(Timer t)
	{
		if(t.equals(_idleLoggedInDetector))
		{
			Logger.log("onTick => _idleLoggedInDetector=> startIdleLoggedInDetector()->timeout");
			EXIT_REASON = "0";			
			notifyObserver(new SessionEvent(this, -100, "timeout"));			
		}
	}

	/**
	 * Wraps the message as a code 100 event.
	 */
	protected void notifyObserver(String error)
	{
		notifyObserver(new SessionEvent(this, 100, error));
	}

	/**
	 * Handlers run on the caller's thread, often the worker, while the observer lock is held.
	 */
	public void notifyObserver(SessionEvent e)
	{
		synchronized(_observers)
		{
			Enumeration en = _observers.elements();
			while (en.hasMoreElements())
				((SessionObserver)en.nextElement()).handleEvent(e);
		}
	}

	public int getResponseId()
	{
		return _responseId;
	}

	/**
	 * The state is cast to ComponentState, so any other element state throws here.
	 */
	public void createClickEvent(ElementState componentState)
	{
		createEvent((ComponentState)componentState, "Click");
	}
	public void createDoubleClickEvent(ElementState componentState)
	{
		createEvent((ComponentState)componentState, "DoubleClick");
	}
	/**
	 * Timer and keep-connected events carry the current form's id, so a form state must exist.
	 */
	public void createTimerEvent()
	{
		synchronized(getEvents())
		{
			getEvents().addElement(new TimerEvent(getFormState().getId()));
		}
	}

	public void createKeepConnectedEvent()
	{
		synchronized(getEvents())
		{
			getEvents().addElement(new KeepConnectedEvent(getFormState().getId()));
		}
	}

	/**
	 * For example, gateway 5 and action Load give the resource Component.5.Load with the
	 * extension, resolved by getResourceUri against _host.
	 */
	public String getGatewayUri(String gatewayId, String action)
	{
		return getResourceUri("Component." + gatewayId + "." + action + _ext);
	}

	public String getResourceUri(String resource)
	{
		return getResourceUri(resource, true);
	}

	/**
	 * A resource is absolute when it starts with http, ftp or file in any case, and then comes
	 * back unchanged apart from the .wgx swap. Relative ones are URL-encoded and placed after
	 * _host, or, with applyBase false, after the part of _host up to and including the slash
	 * before Route/, e.g. h/Route/main/ gives the prefix h/.
	 */
	public String getResourceUri(String resource, boolean applyBase)
	{
		boolean relative = true;
		String url = resource.toLowerCase();
		relative &= !url.startsWith("http");
		relative &= !url.startsWith("ftp");
		relative &= !url.startsWith("file");

		String resource1 = Util.replace(resource, ".wgx", _ext);
		if(relative)
		{
			if(applyBase)
			{
				resource1 = _host + Util.urlEncoder(resource1);
			}
			else
			{
				int routeIndex = _host.indexOf("/Route/") + 1;
				resource1 = _host.substring(0, routeIndex) + Util.urlEncoder(resource1);
			}
		}
		return resource1;
	}

	/**
	 * Id wins. Otherwise mId is qualified by oId or, failing that, by the nearest non-member
	 * owner's id, e.g. mId Text under owner 17 gives "17_Text". With no owner found the bare mId
	 * is returned, and when neither attribute is set the empty or null Id comes back.
	 */
	public static String getComponentId(Node node, ComponentState owner)
	{
		String componentId = node.getAttribute("Id");
		if(Util.isNullOrEmpty(componentId))
		{
			componentId = node.getAttribute("mId");
			if(!Util.isNullOrEmpty(componentId))
			{
				String ownerId = node.getAttribute("oId");
				if(!Util.isNullOrEmpty(ownerId))
				{
					componentId = ownerId + "_" + componentId;
				}
				else
				{
					ComponentState nonMemberOwner = getNonMemberState(owner);
					if(nonMemberOwner != null)
					{
						componentId = nonMemberOwner.getId() + "_" + componentId;
					}
				}
			}
		}
		return componentId;
	}

	/**
	 * Map iteration order is not defined, so if several states share a tab index any one of them
	 * may be returned. States without a tag and tab-page binders are skipped, and a null owner
	 * matches any parent.
	 */
	public ComponentState getStateByTabIndex(ComponentState owner, int index){
		Enumeration en = getComponents();
		while(en.hasMoreElements())
		{
			ComponentState state = (ComponentState)en.nextElement();
			if ((owner == null || owner.equals(state.getParent())) && (state.getTabIndex()== index) && (!(state.getTag() instanceof  TabPageBinder)) && (state.getTag() != null) ){
				return state;
			}
		}
		return null;
	}


	public ComponentState getStateById(int componentId)
	{
		return getStateById(String.valueOf(componentId));
	}

	/**
	 * Unknown ids, and ids whose entries the weak map has dropped, give null.
	 */
	public ComponentState getStateById(String componentId)
	{
		return _components.containsKey(componentId) ? (ComponentState)_components.get(componentId) : null;
	}

	public Object getObjectById(String componentId)
	{
		Object o = null;
		ComponentState componentState = getStateById(componentId);
		if(componentState != null)
		{
			o = getObjectByState(componentState);
		}
		return o;
	}

	/**
	 * Any state that is not a ComponentState resolves to the current form's tag.
	 */
	public Object getObjectByState(ElementState state)
	{
		if (state instanceof ComponentState)
			return ((ComponentState)state).getTag();
		return _formState.getTag();
	}

	/**
	 * Climbs parents past member components and plain element states to the first non-member
	 * component; returns null past the top of the tree.
	 */
	public static ComponentState getNonMemberState(ElementState state)
	{
		ComponentState result;
		if (state == null)
		{
			result =  null;
		}
		else if (state instanceof ComponentState)
		{
			result = (ComponentState)state;
			if (result.isMember())
			{
				result = getNonMemberState((ComponentState)state.getParent());
			}
		}
		else
		{
			result = getNonMemberState(state.getParent());
		}
		return result;
	}

	/**
	 * A node counts as a component when it has an Id or an mId.
	 */
	static boolean isComponent(Node node)
	{
		return !Util.isNullOrEmpty(node.getAttribute("Id")) || !Util.isNullOrEmpty(node.getAttribute("mId"));
	}

	static boolean isElement(NodeContainer node, int depth, String tag) 
	{
		return node.getDepth() == depth && node.getData().getName().equalsIgnoreCase(tag);
	}

	static boolean isPrefix(Node node, String prefix)
	{
		return node.getPrefix().equalsIgnoreCase(prefix);
	}


	/**
	 * The isElement overloads compare names and prefixes ignoring case; the forms that take a
	 * depth also require that exact depth.
	 */
	static boolean isElement(NodeContainer node, int depth, String tag, String prefix)
	{
		return node.getDepth() == depth && node.getData().getName().equalsIgnoreCase(tag) && node.getData().getPrefix().equalsIgnoreCase(prefix);
	}

	static boolean isElement(NodeContainer node, String tag, String prefix)
	{
		return node.getData().getName().equalsIgnoreCase(tag) && node.getData().getPrefix().equalsIgnoreCase(prefix);
	}

	static boolean isElement(NodeContainer node, String tag)
	{
		return  node.getData().getName().equalsIgnoreCase(tag);
	}

	/**
	 * With isUnique, earlier events of the same type are dropped first: those from the same
	 * component, or from any source when isTypeUnique is set. The source is the component id only
	 * with isUnique and a ComponentState; otherwise it is "0". TRG carries the target's id, or its
	 * Code attribute when the id is empty.
	 */
	public Event createEvent(ElementState state, String type, ElementState target, boolean isUnique, boolean isTypeUnique)
	{
		synchronized(_events)
		{
			//once per batch, add a right-click marker event on the form
			if (!WasSpecialAdded)
			{
				WasSpecialAdded = true;
				Event event = BindingManager.createEvent(getInstance().getFormState(), "Click", true);
				event.setProperty("BTN", "R");
				event.setProperty("X", "AAPIDAA");
				event.setProperty("Y", "AAPIDAA");
			}


			ComponentState componentState = null;
			if(isUnique && state instanceof ComponentState)
			{
				componentState = (ComponentState)state;
				Vector eventsToBeRemoved = new Vector();
				Enumeration en = getEvents().elements();
				while(en.hasMoreElements())
				{
					Event existingEvent = (Event)en.nextElement();
					if((isTypeUnique || existingEvent.getSource().equals(componentState.getId())) && existingEvent.getType().equals(type))
					{
						eventsToBeRemoved.addElement(existingEvent);
					}
				}
				Enumeration en1 = eventsToBeRemoved.elements();
				while(en1.hasMoreElements())
				{
					getEvents().removeElement(en1.nextElement());
				}
			}

			String strSourceId;
			if(componentState != null)
			{
				strSourceId = componentState.getId();
			}
			else
			{
				strSourceId = "0";
			}
			Event objEvent = new Event(strSourceId, type);
			if(target instanceof ComponentState)
			{
				ComponentState targetComponentState = (ComponentState)target;
				String targetId = targetComponentState.getId();
				if(Util.isNullOrEmpty(targetId))
				{
					targetId = targetComponentState.getAttribute("Code");
				}
				if(!Util.isNullOrEmpty(targetId))
				{
					objEvent.setProperty("TRG", targetId);
				}
			}
			if(!_isOnBeforeRaiseEvents)
			{
				getEvents().addElement(objEvent);
			}
			//insert before the last event added
			else
			{
				// While _isOnBeforeRaiseEvents is set, the new event goes in before the last
				// queued one.
				getEvents().insertElementAt(objEvent, getEvents().size()-1);
			}
			return objEvent;
		}
	}

	//Build the url of a user data resource
	public String getBusinessURL(String resource)
	{
		//Get the Original IM Url
		int routeIndex = _host.indexOf("/Route/");
		// With host h/Route/main/ and resource a.png this gives h/Resources/UserData/a.png; _host
		// must contain /Route/.
		return new StringBuilder(_host.substring(0, routeIndex))
				//Append to it the path
				.append("/Resources/UserData/")
				//Add the resource name
				.append(resource).toString();
	}

	//Create an event for an arbitrary source id
	public Event createEvent(String id, String type)
	{
		// The source id is used as given, so a member id must already be in owner_member form to
		// be split into SR and MM.
		synchronized(getEvents())
		{
			Event objEvent = new Event(id, type);
			if (!_isOnBeforeRaiseEvents)
			{
				getEvents().addElement(objEvent);
			}
			else
			{
				getEvents().insertElementAt(objEvent, getEvents().size()-1);
			}
			return objEvent;
		}
	}

	public Event createEvent(ElementState state, String type, boolean isUnique)
	{
		return createEvent(state, type, null, isUnique, false);
	}

	public Event createEvent(ElementState state, String type)
	{
		return createEvent(state, type, null, false, false);
	}

	public Event createEvent(ElementState state, String type, ElementState targetState)
	{
		return createEvent(state, type, targetState, false, false);
	}

	/**
	 * Only marks the raise as scheduled; while that flag is set, raiseEvents() logs and sends
	 * nothing.
	 */
	public void raiseEvents(long delayInMiliseconds)
	{
		_raiseEventsIsScheduled = true;
	}
	//Send the queued events
	public void raiseEvents()
	{
		// Resets the once-per-batch flag, then sends the pending events directly only when the
		// session is idle. When it is not idle, the events stay in the vector for a later call.
		WasSpecialAdded = false;

		if(_raiseEventsIsScheduled )
		{
			Logger.log("raiseEvents()==>_raiseEventsIsScheduled="+_raiseEventsIsScheduled);
		}
		else if(_isEventRaising)
		{
			Logger.log("raiseEvents()==>_isEventRaising="+_isEventRaising);
		}
		else
		{
			_isEventRaising = true;
			_isOnBeforeRaiseEvents = true;
			_isEventRaising = false;
			_isOnBeforeRaiseEvents = false;
			_isSuspended = true;

			Logger.log("raiseEvents()==>getState()="+getState());

			if(getState() == Session.STATE_IDLE)
			{
				// Schedule EventExecution
				processEvents(_lastRenderId, getEvents());
			}
		}
	}

	/**
	 * A second state with the same id replaces the first.
	 */
	public void registerComponent(ComponentState componentState)
	{
		//Lets add to components
		_components.put(componentState.getId(), componentState);
	}

	/**
	 * Recurses into sub-components and, for controls, into their controls, then terminates the
	 * control. A state that is not registered is left untouched, and so are its children.
	 */
	public void unregisterComponent(ComponentState componentState)
	{
		Logger.log("unregisterComponent==>id-"+componentState.getId());
		//Check if exists in components list
		if(_components.containsKey(componentState.getId()))
		{
			Enumeration en1 = componentState.getComponents().elements();
			while(en1.hasMoreElements())
			{
				//Call unregisterComponent for each sub components
				unregisterComponent((ComponentState)en1.nextElement());
			}
			if(componentState instanceof ControlState)
			{
				ControlState controlState = (ControlState)componentState;
				en1 = controlState.getControls().elements();
				while(en1.hasMoreElements())
				{
					//Call unregisterComponent for each control of this component
					unregisterComponent((ComponentState)en1.nextElement());
				}
				//Call terminate (release all resources we own...)
				controlState.terminate();
			}
			//Remove from components list
			_components.remove(componentState.getId());
		}
	}

	/**
	 * Copies the values into a new Vector, so the map can change while the caller enumerates.
	 */
	public Enumeration getComponents()
	{
		return new Vector(_components.values()).elements();
	}
	public int getComponentsSize()
	{
		return _components != null? _components.size() : 0;
	}
	public boolean isRTLSession()
	{
		return _isRTLSession;
	}

	/**
	 * Created on first use.
	 */
	public FormStateCollection getForms()
	{
		if(_forms == null)
		{
			_forms = new FormStateCollection(this);
		}
		return _forms;
	}
	public Vector getEvents()
	{
		return _events;
	}

	public DeviceCaps getDevice()
	{
		return _device;
	}

	private void log(String function, String msg)
	{
		Logger.log("Session."+function+"\t"+msg);
	}

	//endregion

    
    //region Statics related downloadText
	    public static String downloadText(String url, String source)
	    {
	    	// Static GET with 6-second timeouts that returns the body decoded as UTF-8, or null if
	    	// the request fails before reading; a failure mid-read keeps what arrived. After login
	    	// with COOKIES set, only COOKIES is sent; otherwise the session cookie is sent if
	    	// there is one.
	    	Logger.log("Util.downloadText()->"+url);
	    	String resp = null;
	    	HttpURLConnection conn = null;
	    	InputStream is = null;
	    	ByteArrayOutputStream buff = null;
	    	try
	    	{
	    		conn = (HttpURLConnection)(new URL(url)).openConnection();
	    		conn.setConnectTimeout(1000 * 6);
	    		conn.setReadTimeout(1000 * 6);
	    		conn.setRequestMethod("GET");
	    		conn.setDoInput(true);
	    		if(Session.isPostLogin && (COOKIES != null))
	    		{
	    			conn.setRequestProperty("cookie", COOKIES.toString());
	    			Logger.log("Util.downloadText(cookie)->"+COOKIES.toString());
	    		}
	    		else if(Session.getInstance().getSessionCookie() != null)
				{
					Logger.log("Util.downloadText(cookie)->"+getInstance().getSessionCookie());
					conn.setRequestProperty("cookie",getInstance().getSessionCookie());
				}
	    		// Reading the code here sends the request before the body is read.
	    		Logger.log("Util.downloadText(ResponseCode)->"+NetworkHooks.onHttpURLConnection_getResponseCode(conn));
	    		is = NetworkHooks.onHttpURLConnection_getInputStream(conn);
	    		buff = new ByteArrayOutputStream();
	    		byte[] chunk = new byte[256];
	    		try
	    		{
					for(int len = 0; (len = is.read(chunk, 0, chunk.length)) != -1;)
					{
						buff.write(chunk, 0, len);
					}
	    		}
	    		catch(Exception ex)
	    		{
	    			//keep what was read so far
	    			ex.printStackTrace();
	    		}
	    		resp = new String(buff.toByteArray(), "UTF-8");
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}
	    	finally
	    	{
	    		if(buff != null)
	    		{
	    			try
	    			{
	    				buff.close();
	    			}
	    			catch (Exception e)
	    			{
	    				e.printStackTrace();
	    			}
	    		}
	    		if(is != null)
	    		{
	    			try
	    			{
	    				is.close();
	    			}
	    			catch (Exception e)
	    			{
	    				e.printStackTrace();
	    			}
	    		}
	    		if(conn != null)
	    		{
	    			try
	    			{
	    				conn.disconnect();
	    			}
	    			catch(Exception e)
	    			{
	    				e.printStackTrace();
	    			}
	    		}
	    	}
	    	return resp;
	    }

	/**
	 * Downloads and decodes an image. It returns null for an empty address, an address ending in
	 * "/", or any failure, whose message is appended to response. Relative addresses resolve
	 * through POST_CONTENT_URL after login and through getResourceUri otherwise.
	 */
	public static Bitmap downloadImageFromVWG(String address, int timeout, StringBuffer response)
	{
		Logger.log("downloadImage(address)->"+address);
		Bitmap bitmap = null;
		if (!com.renletix.lib.common.Util.isNullOrEmpty(address))
		{
			if(address.endsWith("/"))
				return null;
			ByteArrayOutputStream buff = null;
			BufferedInputStream is = null;
			HttpURLConnection conn = null;

			StringBuffer normURL = new StringBuffer();

			if(isPostLogin)
			{
				if(address.startsWith("http"))
				{
					normURL.append(address);
				}
				else
				{
					// Keeps POST_CONTENT_URL up to Content.main.wgx, e.g.
					// h/Route/x/Content.main.wgx gives h/Route/x/ before the address.
					int to = POST_CONTENT_URL.toString().indexOf("/Route");
					int to1 = POST_CONTENT_URL.toString().indexOf("Content.main.wgx");
					normURL.append(POST_CONTENT_URL.toString().substring(0,to));
					normURL.append(POST_CONTENT_URL.toString().substring(to,to1));
					normURL.append(address);
				}
			}
			else
			{
				normURL.append(!address.startsWith("http") ? getInstance().getResourceUri(address) : address);
			}

			// Image paths without an extension get .wgx, e.g. a URL ending in /Images.logo becomes
			// /Images.logo.wgx.
			if ((normURL.indexOf(".wgx") < 0) && normURL.toString().contains("/Images."))
				normURL.append(".wgx");

			Logger.log("downloadImage(normURL)->"+normURL.toString());

				try
				{
						// Create a new URLConnection object for URL access
						conn = (HttpURLConnection) new URL(normURL.toString()).openConnection();

						conn.setConnectTimeout(timeout);
						conn.setReadTimeout(timeout);
						conn.setRequestMethod("GET");
						conn.setRequestProperty("User-Agent", Environment.getValue("user-agent", ""));

						conn.setRequestProperty("Content-Type", "application/octet-stream");
						// Only post-login requests send cookies here.
						if (isPostLogin && COOKIES != null)
						{
							conn.setRequestProperty("cookie", COOKIES.toString());
						}

						is = new BufferedInputStream(NetworkHooks.onHttpURLConnection_getInputStream(conn), 512);
						buff = new ByteArrayOutputStream();
						byte[] chunk = new byte[1024];
						for (int len = 0; (len = is.read(chunk, 0, chunk.length)) != -1;)
						{
							buff.write(chunk, 0, len);
						}
						bitmap = decodeByteArray(buff);

				}
				catch (Exception e) {
					e.printStackTrace();
					response.append(e.getMessage());
				}
				finally
				{
					if (buff != null) {
						try {
							buff.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (conn != null) {
						try {
							conn.disconnect();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

		}//if address not empty
		return bitmap;
	}
	//Decode the downloaded bytes, downsampling large images
	private static Bitmap decodeByteArray(ByteArrayOutputStream bao)
	{
		Bitmap b = null;
		int IMAGE_MAX_SIZE = 800;
		try {
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			// The first pass reads only the size, so no pixels are allocated.
			o.inJustDecodeBounds = true;
			o.inPurgeable = true; // Tell to gc that whether it needs free
			// memory, the Bitmap can be cleared
			BitmapFactory.decodeByteArray(bao.toByteArray(), 0, bao.size(), o);

			// Find the correct scale value. It should be the power of 2.

			int scale = 1;
			// The scale is the power of two nearest to the ratio of the longest side to 800. For a
			// 3000 px side, log(800/3000)/log(0.5) ≈ 1.91 rounds to 2, giving scale 4 and a 750 px
			// decode. For a 1000 px side the value rounds to 0, so scale 1 keeps full size.
			if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
				scale = (int) Math.pow(
						2,
						(int) Math.round(Math.log(IMAGE_MAX_SIZE
								/ (double) Math.max(o.outHeight, o.outWidth))
								/ Math.log(0.5)));
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			o2.inTempStorage = new byte[16 * 1024];
			o2.inPurgeable = true; // Tell to gc that whether it needs free
			// memory, the Bitmap can be cleared
			b = BitmapFactory.decodeByteArray(bao.toByteArray(), 0,
					bao.size(), o2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

    //endregion 
}
