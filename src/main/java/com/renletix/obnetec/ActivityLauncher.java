/*
 * Launcher activity that turns its incoming intent into app state: a link under the app's http
 * prefix sets a target tab or, through a Base64 XML transfer payload, login data; a push link
 * delivers a message id; and an encrypted userInfo extra starts a login. parseIntentData runs in
 * onCreate and again in onResume, and the consumedIntent flag, saved across recreation and cleared
 * by onNewIntent, stops one intent from being handled twice. While resumed the activity listens on
 * EventBus; an EventInitStateUpdated with result 11 starts push registration and finishes any
 * login, tab switch or push message deferred until then.
 */
package com.renletix.obnetec;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.renletix.app.App;
import com.renletix.app.PreloginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.Event;
import com.renletix.common.state.Session;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Util;
import com.renletix.common.xml.objectmodel.DeepLinkData;
import com.renletix.gcm.RegistrationIntentService;
import com.renletix.tools.DesEncrypter;
import com.renletix.trueconf.TrueconfService;
import com.vc.data.enums.ConnectionEvents;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventConferenceStateChanged;
import com.vc.intent.EventLogout;
import com.vc.intent.EventServerConnectionStateChanged;

import de.greenrobot.event.EventBus;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ActivityLauncher extends ActivityBase {
	
	
	/**
	 * Request code passed to the Play services error dialog in checkPlayServices.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	
	private static String EXTRA_TARGET_TAB = "target_tab";
	private static String EXTRA_CITIZEN = "citizen";
	private static String EXTRA_USER_ID = "user_id";
	private static String EXTRA_USER_PASS = "user_password";
	private static String EXTRA_SOURCE = "source";
	
	/**
	 * Bundle key under which consumedIntent survives activity recreation.
	 */
	private final String SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT";

	private static int VIDEO_CALL_TIMEOUT = 60000;
	
	
	
	private BroadcastReceiver mRegistrationBroadcastReceiver;
	/**
	 * mHasTargetTab is set when onCreate took a tab from a link, and the resume path raises no tab
	 * event while it is set; onResume clears it each time. consumedIntent marks the current intent
	 * as handled.
	 */
	private boolean mHasTargetTab = false, mIsCallStarted = false, consumedIntent = false;
	/**
	 * Push link kept when the form has no push textbox yet; the result-11 handler delivers it
	 * later.
	 */
	private String mDeepLink = "";
	/**
	 * Transfer login held until initialization reports result 11; that handler performs the login
	 * and clears it.
	 */
	private DeepLinkData mDeepLinkLogin;
	
	/**
	 * Handler for which message 118 relaunches this activity and 119 is only logged; it registers
	 * itself on EventBus in its constructor and only logs the conference events it receives.
	 */
	public static class MainHandler extends Handler {
		private static final String TAG = MainHandler.class.getSimpleName();
		public MainHandler(){
			 EventBus.getDefault().register(this);
		}
		
		public void onEventMainThread(EventConferenceFinish event) {
	    	Logger.log(TAG + "Receive EventConferenceFinish" );
	    }
	    
	    public void onEventMainThread(EventConferenceStateChanged event) {
	    	Logger.log(TAG + "Receive EventConferenceStateChanged" );
	    }
		
		@Override
		public void handleMessage(Message aMsg) {

			switch (aMsg.what) {
			case 118:
				Logger.log(TAG + " Service ShutDown ");
			
				// Started from the application context, which is not an activity, so
				// FLAG_ACTIVITY_NEW_TASK is required for startActivity.
				Intent intent = new Intent(MyApplication.getAppContext(), ActivityLauncher.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MyApplication.getAppContext().startActivity(intent);
				break;
				
			case 119:
				Logger.log(TAG + "Service Does Not Shut down" );
				break;
			}
			super.handleMessage(aMsg);
		}
	}
	
	private MainHandler mMainHandler;
	private Messenger mClientMessenger;
	private boolean isBound = false;

	private Messenger serviceMessenger;
	private ServiceConnection mServiceConnection;
	private MediaPlayer mPlayer;

	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    // Replaces the stored intent so the next onResume reads the new link, and clears
	    // consumedIntent so that link gets handled.
	    setIntent(intent);
	    consumedIntent = false;
	}

	@Override
	protected void onStop() {
		RUMApplicationHook.onActivityStopped(this);
		super.onStop();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, consumedIntent);
	}

	@Override
	protected void onResume() {
		// Notify HP RUM that the Activity is resumed
		RUMApplicationHook.onActivityResumed(this);
		
		super.onResume();

		// EventBus events arrive only between onResume and onPause, which unregisters.
		listenCallbacks();
		
		Intent intent = getIntent();
		Uri data = intent.getData();

		
		Logger.log("ActivityLauncher======> onResume() intent.getAction() == ACTION_VIEW?"+Intent.ACTION_VIEW.equals(intent.getAction()) );
		Logger.log("ActivityLauncher======> onResume() intent.getData() = "+data );
		
		
		boolean isStartedFromHisoryLauncher = false;
		if (intent != null){
			// A launch from the recents list replays the task's old intent; skipping it keeps an
			// old link from being handled again.
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0)
				isStartedFromHisoryLauncher = true;
		}
		Logger.log("ActivityLauncher======> "+isStartedFromHisoryLauncher);
		
		if (isStartedFromHisoryLauncher != true) {
			if (consumedIntent != true) {
				parseIntentData(true);
				Logger.log("ActivityLauncher======> consumedIntent "+consumedIntent );
			}
		}
		
		// Cleared on every resume, so a tab taken in onCreate holds back only the resume that
		// follows it.
		mHasTargetTab = false;

	}

	/**
	 * Raises a synthetic right-button DoubleClick on the form state with X set to the tab-change
	 * event; Y is set only for childcenter or childdoc, compared case-insensitively, and any other
	 * target is sent without Y.
	 */
	private void createTargetTabEvent(String target) {
		
		Event ev = BindingManager.createEvent(
				Session.getInstance().getFormState(), "DoubleClick", true);
		ev.setProperty("BTN", "R");
		ev.setProperty("X", Event.EVENT_ON_TARGET_TAB_CHANGE);
		
		if (target.toLowerCase().equals("childcenter"))
		{
			ev.setProperty("Y", Event.TARGET_TAB_CHILD_CENTER);
		}
		else if (target.toLowerCase().equals("childdoc"))
		{
			ev.setProperty("Y", Event.TARGET_TAB_CHILD_DOC);
		}

		// Cleared before raising, while notifyMessageId sets it before raising.
		Session.isShowProgress = false;
		
		BindingManager.raiseEvents();
	}
	
	/**
	 * onResume is false when called from onCreate: then a plain tab link is only stored in
	 * App.targetTab and mHasTargetTab, and transfer and push links are ignored. The resume call
	 * raises tab events, starts or defers logins and delivers push ids. Returns at once when the
	 * intent has no data string or was already consumed.
	 */
	private void parseIntentData(boolean onResume) {
		mDeepLinkLogin = null;
	
		if (this.getIntent().getDataString() != null && consumedIntent != true) {

			String deepLink = this.getIntent().getDataString();

			// A link outside the app's http prefix is handled only if it starts with push and only
			// on resume; every other such link is dropped.
			if (deepLink == "" || !deepLink.toLowerCase().startsWith("http://com.renletix.obnetec/")) {

				if (deepLink.toLowerCase().startsWith("push") && onResume) {//It is a push from GCM
					consumedIntent = true;
					
					try {
						Logger.log(( (Session.getInstance().getFormState()) == null)?"deepLink NULL":"ok");
						mDeepLink = "";
						// An id of -1 sends the link to mDeepLink for the result-11 handler
						// instead; an exception here, such as a missing form state, also keeps the
						// link there.
						if (Session.getInstance().getFormState().getTextBoxBindIdPush() != -1) {
							notifyMessageId(deepLink);
						} else
							mDeepLink = deepLink;
						
					} catch (Exception e) {
						mDeepLink = deepLink;
						e.printStackTrace();
					}
				}

				return;
			}
			else {
				
				// After the prefix is cut off, a link ending in childdoc leaves childdoc, which
				// becomes the target tab unless it starts with transfer?data=.
				deepLink = deepLink.substring("http://com.renletix.obnetec/".length());
				if (!deepLink.toLowerCase().startsWith("transfer?data=")) {

					if (onResume == true) {
						if (mHasTargetTab != true) {
							
							Logger.log("parseIntentData: app resumed: no login (SMS) - set tab to mainForm");
							App.targetTab = deepLink;
							createTargetTabEvent(App.targetTab.toUpperCase());
							consumedIntent = true;
						}
					} else {
						Logger.log("parseIntentData: app start: no login (SMS) - set tab to mainForm");
						App.targetTab = deepLink;
						mHasTargetTab = true;
						consumedIntent = true;
					}

				}
				else {
					DeepLinkData dl = null;

					// The rest is Base64 of an XML DeepLinkData; a parse failure yields null, and
					// then nothing changes.
					deepLink = deepLink.substring("transfer?data=".length());
					try {

						dl = parseDeepLinkXML(deepLink);

						if (dl != null && onResume == true)
						{
							consumedIntent = true;

							if (dl.getId() == null || dl.getId().equals("")
									|| dl.getPass() == null
									|| dl.getPass().equals("")) {
								// missing login data: nothing to do
							} else {
								
								// Not logged in yet: the credentials are stored and a tab change
								// is requested; the login starts here only when the session state
								// is 1, and otherwise mDeepLinkLogin carries it to the result-11
								// handler.
								if (Session.isPostLogin != true)
								{
									consumedIntent = true;
									mDeepLinkLogin = dl;
									App.targetTab = dl.getTargetTab();
									App.userCitizenCode = dl.getCode();
									App.userId = dl.getId();
									App.userPassword = dl.getPass();
									Session.shouldChangeTab = true;
									if (Session.getInstance().getState() == 1)
									{
										new PreloginHelper("0-"+App.userId, App.userPassword.toUpperCase(),App.userCitizenCode).doService();
									}
								}
								else
								{
									// Logged in as a different user: the app is relaunched with
									// the link's id, password and code joined by # and encrypted
									// into the userInfo extra, which onCreate decrypts and splits
									// to log in.
									if (!App.userId.equals(dl.getId()) && !App.userId.equals("")) {
										Logger.log("parseIntentData: restart app and login - "+dl.getTargetTab());
										Intent intent = getPackageManager().getLaunchIntentForPackage(ActivityBase.getInstance().getBaseContext().getPackageName());
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										intent.putExtra(EXTRA_TARGET_TAB, dl.getTargetTab());
										intent.putExtra(EXTRA_SOURCE, dl.getSourceApp());

										StringBuilder userInfo = new StringBuilder();

										userInfo.append(dl.getId()).append("#").append(dl.getPass()).append("#").append(dl.getCode());
										intent.putExtra("userInfo",DesEncrypter.getInstance().encrypt(userInfo.toString()));

										this.startActivity(intent);
									} else {
										Logger.log("parseIntentData: logged in fire event - "+dl.getTargetTab());
										App.userCitizenCode = dl.getCode();
										App.targetTab = dl.getTargetTab();
										createTargetTabEvent(App.targetTab.toUpperCase());
									}
								}
							}
						}
					} catch (Exception e) {
						Logger.log("parseIntentData: "+e.getMessage());
					}
				}

			}
		}
	}

	// put the message id into the push textbox and click it
	private void notifyMessageId(String deepLink)
	{
		ComponentState tb = Session.getInstance().getStateById(Session.getInstance().getFormState().getTextBoxBindIdPush());
		Event ev = BindingManager.createEvent(tb,"ValueChange", true);
		
		// The id is the text after the five characters of push_, so push_42 puts 42 into the
		// textbox; the ValueChange is created before the Click, and raiseEvents is called once
		// after both.
		String id = deepLink.substring("push_".length());

		ev.setProperty("TX", id);
		
		BindingManager.createEvent(tb,"Click", true);
		
		Session.isShowProgress = true;
		
		BindingManager.raiseEvents();		
	}

	private DeepLinkData parseDeepLinkXML(String deepLink) {

		DeepLinkData ret = null;
		// Decodes the Base64 text as UTF-8 and reads it into DeepLinkData; any failure is logged
		// and the method returns null.
		Serializer serializer = new Persister();
		byte[] decodedBytes = Base64.decode(deepLink);

		String decodedXml;

		try {
			decodedXml = new String(decodedBytes, "UTF-8");
			ret = serializer.read(DeepLinkData.class, decodedXml);
		} catch (UnsupportedEncodingException e) {
			Logger.log("parseDeepLinkXML: "+e.getMessage());
		} catch (Exception e) {
			Logger.log("parseDeepLinkXML: "+e.getMessage());
		}

		return ret;
	}

	@Override
	protected void onPause() {
		// Notify HP RUM that the Activity is paused
		RUMApplicationHook.onActivityPaused(this);
		
		// The receiver exists only once initGcm has run, hence the null check.
		if (mRegistrationBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
		}

		super.onPause();
		
		// Called after super.onPause; pairs with listenCallbacks in onResume.
		notListenCallbacks();
	}

 	@Override
	public void onCreate(Bundle icicle) {

		try {
				Bundle extras = this.getIntent().getExtras();
	
				setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				
				// Restored before parsing, so a recreated activity does not handle the same intent
				// again.
				if (icicle != null) {
					consumedIntent = icicle.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT);
				}
				
				parseIntentData(false);
	
				Intent intent = getIntent();
				Uri data = intent.getData();
	
				
				Logger.log("ActivityLauncher======> intent.getAction() == ACTION_VIEW?"+Intent.ACTION_VIEW.equals(intent.getAction()) );
				Logger.log("ActivityLauncher======> intent.getData() = "+data );
				

				// Only when Logger.isDebug is set may a VIEW link override the server URL and app
				// names through its appurl query parameters.
				if (data  != null && Intent.ACTION_VIEW.equals(intent.getAction()))
				{
					if (Logger.isDebug == true)
					{
						//app url
						if (!Util.isNullOrEmpty(data.getQueryParameter("appurl")))
						{
							String url = data.getQueryParameter("appurl");
							Session.appurl = url;
							
							Session.post_login_app_name = data.getQueryParameter("post_login_app_name");
							Session.weak_login_app_name = data.getQueryParameter("weak_login_app_name");
						}
					}
				}
				
				
				// With no override, the URL and app names come from string resources.
				if (Session.appurl == "")
				{
					Session.appurl = this.getResources().getString(R.string.app_url);
					Session.post_login_app_name = this.getResources().getString(R.string.post_login_app_name);
					Session.weak_login_app_name = this.getResources().getString(R.string.weak_login_app_name);
				}
				
				if (extras != null)
				{
					Logger.log("ActivityLauncher==>onCreate():::  extras != null");
					Logger.log("ActivityLauncher==>onCreate():::  extras ="+extras.keySet().size());
					for(String key : extras.keySet()) {
						Logger.log("ActivityLauncher==>onCreate():::"+"extras["+key + "] = " + extras.get(key));
					  }
					// super.onCreate runs inside each branch, after the intent has been parsed; in
					// the branch without extras a failure in it is printed and onCreate goes on.
					super.onCreate(icicle);
					
					// ****Crashlitics***
					{
						Fabric.with(this, new Crashlytics());
					}

					String userInfo = extras.getString("userInfo");
					Logger.log("ActivityLauncher==>onCreate():::  userInfo="+userInfo);
					if (userInfo != null && userInfo.length() > 0) {
						
						// build and execute login process
						App.isLaunched = true;
						// userInfo holds the encrypted id#password#code text built by the relaunch
						// path in parseIntentData; the split yields those three fields in order,
						// and fewer than three throw into the outer catch.
						String[] userFields = DesEncrypter.getInstance()
								.decrypt(userInfo).split("#");
						App.userId = userFields[0];
						App.userPassword = userFields[1];
						App.userCitizenCode = userFields[2];
						App.serverPingPongData = null;
						new PreloginHelper(App.userId, App.userPassword.toUpperCase(),
								App.userCitizenCode).doService();
					}
	
				} else {
					Logger.log("ActivityLauncher==>onCreate():::  extras == null");
					try {
						super.onCreate(icicle);						
					} catch (Exception e) {
						e.printStackTrace();
					}
					// ****Crashlitics***
					{
						Fabric.with(this, new Crashlytics());
					}
				}
	
				Answers.getInstance().logContentView(
						new ContentViewEvent().putContentName("Application Starts")
								.putContentType("Usage").putContentId("start-1"));
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// ------- TV-CONF --------
	private void doUnBind() {

		// Unbinds only when bound and clears the flag either way, so a second call does nothing.
		if (isBound)
			unbindService(mServiceConnection);
		Logger.log("doUnBind() isBound=" + (isBound ? "TRUE" : "FALSE"));
		isBound = false; 

	}
	

	private void doBind() {
		Logger.log("ActivityLauncher - TrueConf doBind() - BEGIN");
		// isBound turns true only in onServiceConnected; bindService needs mServiceConnection from
		// initServiceConnection, and any exception from it is logged.
		if (!isBound) {
			Logger.log("ActivityLauncher - TrueConf doBind() - FALSE");
			try {
				bindService(new Intent(this, TrueconfService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
				Logger.log("doBind() mServiceConnection="
						+ (mServiceConnection == null ? "null" : "OK"));
			} catch (Exception e) {
				Logger.log("ActivityLauncher - TrueConf doBind() error.");
			}
		}
	}
	
	private void initServiceConnection() {
		mServiceConnection = new ServiceConnection() {

			public void onServiceDisconnected(ComponentName name) {
				isBound = false;
				Logger.log("Service Disconnected");
			}

			// Wraps the binder so messages can go to the service through serviceMessenger.
			public void onServiceConnected(ComponentName name, IBinder service) {
				isBound = true;
				serviceMessenger = new Messenger(service);

				Logger.log("Service Connected");
			}
		};
	}
	
	private void connectionStateChanged(ConnectionEvents state){
		// Only logs the state; NEW_PROPERTIES falls through and is logged as CONNECTING_STARTED.
		switch (state) {
		case NEW_PROPERTIES: 
		case CONNECTING_STARTED:
			Logger.log("connectionStateChanged : CONNECTING_STARTED");
			
			break;

		case SERVER_UPDATE: 
			Logger.log("connectionStateChanged : SERVER_UPDATE");
			
			break;
		case SERVER_UNAVAILABLE:
			Logger.log("connectionStateChanged : SERVER_UNAVAILABLE");
			
			break;
		case LOGIN_OK:
			Logger.log("connectionStateChanged : LOGIN_OK");
			
			break;
		default:
			break;
		}
		
	}
	
	public void onEventMainThread(EventServerConnectionStateChanged event) {
		Logger.log("Bug28080 (onEventMainThread): EventServerConnectionStateChanged" );
		connectionStateChanged(event.getConnectEvent());
    }
	
	
    public void onEventMainThread(EventConferenceFinish event) {
    	Logger.log("connectionStateChanged : Receive EventConferenceFinish" );
    }
    
    public void onEventMainThread(EventConferenceStateChanged event) {
    	Logger.log("connectionStateChanged : Receive EventConferenceStateChanged" );
    }
    
    public void onEventMainThread(EventLogout event) {
    	Logger.log("connectionStateChanged : Receive EventLogout" );
    	
    }
    
	public void onEventMainThread(EventInitStateUpdated event) {
    
    	Logger.log("connectionStateChanged : EventInitStateUpdated" );
    	// Only result 11 triggers this work; other results are just logged.
    	if (event.getResult() == 11) {
    		Logger.log("initGcm()");
    		// Push registration starts first, before any pending login, tab or push is handled.
    		initGcm();
    		
    		// a deep link login is waiting: perform it now
    		if (mDeepLinkLogin != null)
    		{

    			Logger.log("parseIntentData: perform login and set mainForm to "+mDeepLinkLogin.getTargetTab()+" ,,, during login="+App.duringLogin);
    			
    			// Copies the held login into App, clears the stored ping data and flags the tab
    			// change for after login.
    			App.targetTab = mDeepLinkLogin.getTargetTab();
				App.userCitizenCode = mDeepLinkLogin.getCode();
    			App.userId = mDeepLinkLogin.getId();
    			App.userPassword = mDeepLinkLogin.getPass();
    			App.serverPingPongData = null;
    			
    			Session.shouldChangeTab = true;

    			if (!(Logger.isDebug == true && Session.appurl.contains("10.70.8.83")))
    			{
					if (Session.isPostLogin == false)
					{
						Logger.log("0-"+App.userId+App.userPassword.toUpperCase()+App.userCitizenCode);
						new PreloginHelper("0-"+App.userId, App.userPassword.toUpperCase(),App.userCitizenCode).doService();
					}
    			}

    			// Cleared whether or not a login was started, so a held login is tried once.
    			mDeepLinkLogin = null;
    		}
            
    		// show the designated tab
    		if (Session.isPostLogin && App.targetTab != "")
            {	
    			// The tab is taken and App.targetTab emptied so it fires once; the event is built
    			// as in createTargetTabEvent, but only when shouldChangeTab is set, which is then
    			// cleared.
    			String target = App.targetTab;
            	App.targetTab = "";
            	
            	if (Session.shouldChangeTab == true)
            	{
            		Session.shouldChangeTab = false;
            		
            		Event ev = BindingManager.createEvent(
	        				Session.getInstance().getFormState(), "DoubleClick", true);
	        		ev.setProperty("BTN", "R");
	        		ev.setProperty("X", Event.EVENT_ON_TARGET_TAB_CHANGE);
	        		
	        		if (target.toLowerCase().equals("childcenter"))
	        		{
	        			ev.setProperty("Y", Event.TARGET_TAB_CHILD_CENTER);
	        		}
	        		else if (target.toLowerCase().equals("childdoc"))
	        		{
	        			ev.setProperty("Y", Event.TARGET_TAB_CHILD_DOC);
	        		}
	    	
	        		Session.isShowProgress = false;
	        		
	        		BindingManager.raiseEvents();
            	}
            }
    		
			// deliver a pending push message id
			if (!TextUtils.isEmpty(mDeepLink))
        	{
        		try {
	         		// Sent only when the form has a push textbox; otherwise mDeepLink stays for
	         		// the next result-11 event.
	         		if (Session.getInstance().getFormState().getTextBoxBindIdPush() != -1) {
	        			notifyMessageId(mDeepLink);
	        			mDeepLink="";
	        		}
        		} catch (Exception e)  {
	        		e.printStackTrace();
	        	}
        	}
    	}
    }
    
    private void listenCallbacks() {
		// onResume runs many times, and EventBus throws when the same subscriber registers twice,
		// hence the check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
    
	private void notListenCallbacks() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Returns true only when Play services are available; a resolvable problem shows the system
	 * dialog, and anything else finishes the activity.
	 */
	private boolean checkPlayServices() {
	    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
	    int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
	    if (resultCode != ConnectionResult.SUCCESS) {
	        if (apiAvailability.isUserResolvableError(resultCode)) {
	            apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
	                        .show();
	        } else {
	            Logger.log("This device is not supported.");
	            finish();
	        }
	        return false;
	    }
	    return true;
	}
	
	// ------- PUSH CODE --------
    private void initGcm() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PreferenceManager.getDefaultSharedPreferences(context);
            }
        };
        // Listens for the local registrationComplete broadcast; onPause unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,new IntentFilter("registrationComplete"));
        // The registration service starts only when the Play services check passes.
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            startService(new Intent(this, RegistrationIntentService.class));
        }
     }

}
