/*
 * Builds, stores and serializes records of single network requests made by the app. One hidden
 * template instance, created on first use and held statically, keeps the run UUID, the device data
 * and a running process id that is saved to SharedPreferences. getNewLog advances that id and
 * hands out a reset copy. Callers fill the copy's request and response fields, turn it to JSON
 * with toJson, and park it in SharedPreferences under its process id until it is uploaded and
 * removed. A data-connection listener registered on the main thread refreshes the template's
 * download speed, which later copies inherit.
 */
package com.renletix.common.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.renletix.common.util.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionLog implements Serializable , Cloneable{

	public static final String INTERNAL_ENVIORMENT = "intranet.logserver.example";
	public static final String MIDDLE_ENVIORMENT = "gateway.example";

	private static final String PREF_LOGS_NAME = "com.ideo.logs.ConnectionLogsPreferences";
	private static final String PREF_LAST_PROCESS_ID = "com.ideo.logs.LastProcessId";

	/**
	 * Integer codes for the AppName field; ParamsHolder starts it at 0.
	 */
	public interface AppNames
	{
		public static final int ObnetecOnline 	= 0;
		public static final int DoctorPortal 	= 1;
		public static final int Pregnant 		= 2;

	}

	/**
	 * Values for Environment; GetPostURL picks the server from them and sends any other value to
	 * the external server.
	 */
	public interface LayerEnvironment
	{
		public static final int GLOBAL 			= 0;
		public static final int MED 			= 1;
		public static final int INTERNAL 		= 2;
	}

	public interface Platforms
	{
		public static final int Android 	= 0;
		public static final int Iphone 		= 1;
		public static final int Blackberry	= 2;
		public static final int WinMobile 	= 3;
		public static final int VWG 		= 4;
		public static final int Proxy 		= 5;
		public static final int Web 		= 6;

	}

	/**
	 * Codes that CommunicationError writes into ErrorCode; 0 means no error.
	 */
	public interface errorCodes_NetFailure{
		public static final int error_noError				    = 0;
		public static final int error_NoConnAtAll				= 1000;
		public static final int error_NoConnInMiddleOfWaitingForRes = 1001;
		public static final int error_IPChangedWhileConnWaitingForRes = 1002;
		public static final int errorJuniper_UserThrownFromAnotherPlace  = 1003;
		public static final int errorJuniper_Timeout			= 1004;
	}

	/**
	 * warning_LowConn (2000) is the value setDownloadSpeed appends to Comment when the speed is
	 * "Low".
	 */
	public interface warningCodes_NetIssues{
		public static final int warning_LowConn	= 2000;
		public static final int warning_IPChanged	= 2001;
		public static final int warning_ReachabilityNetStatusChanged = 2002;
		public static final int warning_ExternalServerNotReachable = 2003;
		public static final int warning_InternalServerNotReachable = 2004;
		public static final int warning_MiddleServerNotReachable = 2005;
	}

	/**
	 * NONE is what ResetLog sets, and CommunicationError reads a request type of NONE as no
	 * connection at all.
	 */
	public interface ConnectionType{
		public static final int NONE = 0 ;
		public static final int CABLE = 1 ;
		public static final int WIFI = 2 ;
		public static final int TWO_G = 3 ;
		public static final int THREE_G = 4 ;
		public static final int FOUR_G = 5 ;
	}

	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	private static final Gson mGson;
	/**
	 * Template created lazily by getLogUUID or getNewLog; every log handed out is a prepared copy
	 * of it.
	 */
	private static ConnectionLog mCloneableFather;

	static
	{
		// The same pattern as toJson's formatter, so timestamps written by toJson parse back in
		// getUnsentLogs.
		mGson =  new GsonBuilder().setDateFormat(DATE_FORMAT).create();
	}

	/**
	 * Not part of Java serialization; only the private constructor sets it, copies share the same
	 * reference, and logs built from ParamsHolder have none.
	 */
	private transient Context mContext;
	/**
	 * All logged values live here, so a copy can get its own holder while sharing the rest of the
	 * object.
	 */
	private ParamsHolder mParams;



	//========C'tor========
	public ConnectionLog(ParamsHolder params)
	{
		mParams = params;
	}

	@SuppressWarnings("deprecation")
	private ConnectionLog(final Context ctx)
	{
		mParams 				= new ParamsHolder();
		// The application context is kept rather than the caller's, so the template does not hold
		// on to an activity.
		mContext 				= ctx.getApplicationContext();
		//generate UUID for this run life
		mParams.UniqueID = UUID.randomUUID();


		//get immutable predetermined params fetched from context
		mParams.LayerVersion = Util.getVersionCode(mContext)+"";
		mParams.Comment 	 = "";
		mParams.DownloadSpeed= "";



		mParams.DeviceID 	 = InfoTool.getUDID(mContext);
		mParams.DeviceModel  = Util.getAndroidModel();

		// Needs mContext set above; resumes numbering from the last id saved by saveProcessId, or
		// 0 on first run.
		loadProcessId();
		mParams.AndroidVersion = Util.getAndroidRelease();

		// The listener is created and registered inside a runnable posted to the main looper, so
		// it is bound to the main thread and its callbacks run there; they change this template,
		// not copies already handed out.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {

				class MyPhoneStateListener extends PhoneStateListener {

					/**
					 * Remembers a drop so the speed is measured again only on the first reconnect
					 * that follows it.
					 */
					private boolean mNetworkDisconnected = false;

					public void onDataConnectionStateChanged(int state) {
						switch(state){
						case TelephonyManager.DATA_DISCONNECTED:
							mNetworkDisconnected = true;
							setDownloadSpeedAutomatically();
							break;
						case TelephonyManager.DATA_CONNECTING:
							// A CONNECTING state with no earlier disconnect measures nothing.
							if(mNetworkDisconnected)
							{
								setDownloadSpeedAutomatically();
								mNetworkDisconnected = false;
							}
							break;
						}     
					}
				}

				MyPhoneStateListener ServiceStateListener;
				ServiceStateListener = new MyPhoneStateListener();
				TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
				tm.listen(ServiceStateListener,PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);

			}
		});

	}

	//========Static Methods========

	/***retrieve all logs that were not deleted from the shared preference**/
	public static ConnectionLog[] getUnsentLogs(final Context ctx)
	{
		final SharedPreferences prefs = ctx.getSharedPreferences(PREF_LOGS_NAME, Context.MODE_PRIVATE);
		// Keys are numeric process ids of stored logs plus PREF_LAST_PROCESS_ID.
		final Set<String> logKeys = RUMApplicationHook.sharedPreference_getAll(prefs).keySet();
		final ConnectionLog[] result;

		if(logKeys.size() > 0)
		{
			// The saved last-id entry is not a log, so it is left out of the count; e.g. keys "7",
			// "8", "9" and PREF_LAST_PROCESS_ID give an array of 3.
			result = new ConnectionLog[logKeys.size() - (logKeys.contains(PREF_LAST_PROCESS_ID) ? 1 : 0)];
		}
		else
		{
			return new ConnectionLog[0];
		}

		int i=0;

		for(String key : logKeys)
		{
			if(isNumber(key))
			{
				// The JSON names the id "ProccessID", which matches no ParamsHolder field, so the
				// id is taken from the key on the next line.
				ParamsHolder params = mGson.fromJson(prefs.getString(key, "{}"), ParamsHolder.class);
				params.ProcessId = Long.parseLong(key);
				result[i++] = new ConnectionLog(params);
				// Stops as soon as the array is full, so extra numeric keys beyond the computed
				// size are not read.
				if(i>=result.length)
				{
					Logger.log("Too many Logs, possibly missing LastProcessId");
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * Each log is stored under its process id, so saving a log with the same id again replaces the
	 * earlier entry; commit writes before returning.
	 */
	public static void persistLogsDuringUpload(final Context ctx, final ConnectionLog ... logs)
	{

		final SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_LOGS_NAME, Context.MODE_PRIVATE).edit();
		for(ConnectionLog log : logs)
		{
			editor.putString(log.getProcessId() + "", log.toJson());
		}   	

		editor.commit();
	}

	/**
	 * Removes the entries written by persistLogsDuringUpload, matched by process id.
	 */
	public static void logsSuccessfullyUploaded(final Context ctx, final ConnectionLog ... logs)
	{
		final SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_LOGS_NAME, Context.MODE_PRIVATE).edit();
		for(ConnectionLog log : logs)
		{
			editor.remove(log.getProcessId() + "");
		}

		editor.commit();
	}

	/**
	 * Clears the whole store, including the saved last process id, so a template created
	 * afterwards starts numbering at 0.
	 */
	public static void clearUnsentLogs(final Context ctx)
	{
		final SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_LOGS_NAME, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * The UUID is created once with the template, so every log copied from it in this process
	 * reports the same value.
	 */
	public static String getLogUUID(final Context ctx)
	{
		if(mCloneableFather == null)
		{
			mCloneableFather = new ConnectionLog(ctx);
		}

		return mCloneableFather.getUniqueID().toString();
	}

	/**
	 * Each call advances and saves the template's process id before copying, so consecutive logs
	 * get ids n+1, n+2, and so on.
	 */
	public static ConnectionLog getNewLog(final Context ctx)
	{
		if(mCloneableFather == null)
		{
			mCloneableFather = new ConnectionLog(ctx);
		}

		return mCloneableFather.cloneAndPrepare();
	}

	/**
	 * Decides whether a SharedPreferences key is a log entry: "42" parses as a long and counts,
	 * PREF_LAST_PROCESS_ID does not.
	 */
	private static boolean isNumber(final String str)
	{
		boolean result = false;

		try 
		{
			Long.parseLong(str);
			result = true;
		} 
		catch(NumberFormatException e) {}

		return result;
	}


	//========get-methods here========

	//===sessionData===
	public UUID getUniqueID()
	{
		return mParams.UniqueID;
	}

	public long getProcessId()
	{
		return mParams.ProcessId;
	}

	public void setProcessId(long mProcessId)
	{
		this.mParams.ProcessId = mProcessId;
	}

	/**
	 * Clears the per-request fields only; ProcessId, SessionId, Environment, ErrorCode,
	 * DownloadSpeed and the start/end process timestamps keep the template's values.
	 */
	public void ResetLog()
	{
		mParams.ReqIP 				= "";
		mParams.ResIP 				= "";
		mParams.ReqConnectionType 	= ConnectionType.NONE;
		mParams.ResConnectionType 	= ConnectionType.NONE;
		mParams.RequestPath     	= "";
		mParams.LocationLat			= "";
		mParams.LocationLong		= "";
		mParams.Cookies 			= "";
		mParams.ReqTimeStamp 		= new Date(0l);
		mParams.ResTimeStamp 		= new Date(0l);
		mParams.Exception 			= "";
		mParams.Comment 			= "";

	}

	public String getSessionId()
	{
		return mParams.SessionId;
	}

	public void setSessionId(String mSessionId)
	{
		this.mParams.SessionId = mSessionId;
	}

	public int getEnviroment()
	{
		return mParams.Environment;
	}

	public void setEnviroment(int mEnviroment)
	{
		this.mParams.Environment = mEnviroment;
	}


	//===transactionData===
	public void incrementProcessId()
	{
		// Wraps at Integer.MAX_VALUE though the field is a long: an id of Integer.MAX_VALUE - 1
		// becomes Integer.MAX_VALUE, then 0.
		mParams.ProcessId++;
		if(mParams.ProcessId == Integer.MAX_VALUE)
		{
			mParams.ProcessId = 0;
		}

		//save processID after each increment
		saveProcessId();
	}

	public int getErrorCode()
	{
		return mParams.ErrorCode;
	}	  

	public void setErrorCode(int mErrorCode)
	{
		this.mParams.ErrorCode = mErrorCode;
	}	

	public Context getContext()
	{
		return mContext;
	}

	public String getReqIP()
	{
		return mParams.ReqIP;
	}



	public void setReqIP(String mReqIP)
	{
		this.mParams.ReqIP = mReqIP;
	}



	public String getResIP()
	{
		return  mParams.ResIP;
	}



	public void setResIP(String mResIP)
	{
		this.mParams.ResIP = mResIP;
	}



	public int getConnectionTypeReq()
	{
		return mParams.ReqConnectionType;
	}



	public void setConnectionTypeReq(int mConnectionTypeReq)
	{
		this.mParams.ReqConnectionType = mConnectionTypeReq;
	}



	public int getConnectionTypeRes()
	{
		return mParams.ResConnectionType;
	}



	public void setConnectionTypeRes(int mConnectionTypeRes)
	{
		this.mParams.ResConnectionType = mConnectionTypeRes;
	}



	public String getDownloadSpeed()
	{
		return mParams.DownloadSpeed;
	}

	/**
	 * The speed must be non-null, since equals is called on it; each "Low" appends another
	 * ",2000", so Comment grows on repeated calls until ResetLog clears it.
	 */
	public void setDownloadSpeed(String mDownloadSpeed)
	{
		this.mParams.DownloadSpeed = mDownloadSpeed;
		if(mDownloadSpeed.equals("Low"))
		{
			mParams.Comment += ",2000";
		}
	}

	public void setDownloadSpeedAutomatically()
	{
		setDownloadSpeed(InfoTool.getDownLoadSpeed());
	}


	public String getRequestPath()
	{
		return mParams.RequestPath;
	}



	public void setRequestPath(String mRequestPath)
	{
		this.mParams.RequestPath = mRequestPath;
	}

	public int getDevicePlatform()
	{
		return mParams.Platform;
	}

	public void setDevicePlatform(int mDevicePlatform)
	{
		this.mParams.Platform = mDevicePlatform;
	}



	/**
	 * A null location leaves the previous coordinates in place.
	 */
	public void setLocation(Location mLocation)
	{
		if(mLocation != null)
		{
			mParams.LocationLat = mLocation.getLatitude()+"";
			mParams.LocationLong = mLocation.getLongitude()+"";
		}
	}


	public String getCookies()
	{
		return mParams.Cookies;
	}

	public void setCookies(String mCookies)
	{
		this.mParams.Cookies = mCookies;
	}

	public long getRequestTimestamp()
	{
		return mParams.ReqTimeStamp.getTime();
	}



	public void setRequestTimestamp(long mTimeStampReq)
	{
		this.mParams.ReqTimeStamp = new Date(mTimeStampReq);
	}



	public long getResponseTimestamp()
	{
		return mParams.ResTimeStamp.getTime();
	}



	public void setResponseTimestamp(long mTimeStampRes)
	{
		this.mParams.ResTimeStamp = new Date(mTimeStampRes);
	}



	public void setResponseCode(int rc)
	{
	}



	public void setTimeStampEndRender(Date mTimeStampEndRender)
	{
		mParams.EndProccessTimeStamp = mTimeStampEndRender;
	}	  



	/**
	 * Chooses the failure code from what was recorded: request type NONE gives 1000; otherwise
	 * request IP "A" with response IP "B" gives 1002, and equal IPs give 1001. ReqIP must be
	 * non-null.
	 */
	public  void CommunicationError()
	{
		if(mParams.ReqConnectionType == ConnectionType.NONE)
		{
			mParams.ErrorCode = errorCodes_NetFailure.error_NoConnAtAll;
		}
		else
		{
			if(!mParams.ReqIP.equals(mParams.ResIP))
			{
				mParams.ErrorCode = errorCodes_NetFailure.error_IPChangedWhileConnWaitingForRes;
			}
			else
			{
				mParams.ErrorCode = errorCodes_NetFailure.error_NoConnInMiddleOfWaitingForRes;
			}
		}
	}	



	/**
	 * Builds the JSON by hand with org.json, using the server's key names (some spelled
	 * "ProccessID" and "Enviroment"), not the field names Gson would use.
	 */
	public String toJson()
	{
		JSONObject jsonLog = new JSONObject();
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
		// A missing end time becomes the moment of serialization.
		String timeStampEndRender =  formatter.format(mParams.EndProccessTimeStamp != null ? mParams.EndProccessTimeStamp : new Date(System.currentTimeMillis()));
		try 
		{
			jsonLog.put("UniqueID", mParams.UniqueID + "");
			jsonLog.put("ProccessID", mParams.ProcessId);
			jsonLog.put("Platform", mParams.Platform);
			jsonLog.put("OSVersion", mParams.AndroidVersion);
			jsonLog.put("AppName", mParams.AppName);
			jsonLog.put("Enviroment", mParams.Environment);
			jsonLog.put("DeviceID", mParams.DeviceID);
			jsonLog.put("SessionId",mParams.SessionId);
			jsonLog.put("LayerVersion", mParams.LayerVersion);
			jsonLog.put("ProjectName", mParams.ProjectName);
			jsonLog.put("ReqTimeStamp", formatter.format(mParams.ReqTimeStamp));
			jsonLog.put("ResTimeStamp", formatter.format(mParams.ResTimeStamp));
			// A missing start time falls back to the request timestamp.
			jsonLog.put("StartProccessTimeStamp", formatter.format(mParams.StartProccessTimeStamp != null ? mParams.StartProccessTimeStamp : mParams.ReqTimeStamp));
			jsonLog.put("EndProccessTimeStamp", timeStampEndRender);
			jsonLog.put("RequestPath", mParams.RequestPath);
			jsonLog.put("Cookies", mParams.Cookies);
			// ModuleName, Operation and Identity are always written empty, whatever the holder
			// contains.
			jsonLog.put("ModuleName", "");
			jsonLog.put("Exception", mParams.Exception);
			jsonLog.put("Comment",mParams.Comment);
			jsonLog.put("Operation","");
			jsonLog.put("Identity","");
			jsonLog.put("ErrorCode",mParams.ErrorCode);
			jsonLog.put("DeviceModel", mParams.DeviceModel);
			jsonLog.put("ReqIP", mParams.ReqIP);
			jsonLog.put("ResIP", mParams.ResIP);
			jsonLog.put("ReqConnectionType", mParams.ReqConnectionType);
			jsonLog.put("ResConnectionType", mParams.ResConnectionType);
			jsonLog.put("DownloadSpeed", mParams.DownloadSpeed);
			jsonLog.put("LocationLong", mParams.LocationLong);
			jsonLog.put("LocationLat", mParams.LocationLat);

		} catch (JSONException e) 
		{
			//Exception while creating this log must not crash the entire process
			e.printStackTrace();

			//try to add the exception to the JSON if possible otherwise discard
			try
			{
				// The stack trace replaces whatever Exception text the log carried; keys put
				// before the failure stay in the output.
				jsonLog.remove("Exception");
				final StringWriter sw = new StringWriter();
				final PrintWriter pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				jsonLog.put("Exception", sw.toString());
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}

		return jsonLog.toString();
	}

	public Date getStartProccessTimeStamp()
	{
		return mParams.StartProccessTimeStamp;
	}



	public void setStartProccessTimeStamp(Date startProccessTimeStamp)
	{
		this.mParams.StartProccessTimeStamp = startProccessTimeStamp;
	}



	public Date getEndProccessTimeStamp()
	{
		return mParams.EndProccessTimeStamp;
	}



	public void setEndProccessTimeStamp(Date endProccessTimeStamp)
	{
		this.mParams.EndProccessTimeStamp = endProccessTimeStamp;
	}



	public String getDeviceID()
	{
		return mParams.DeviceID;
	}



	public void setDeviceID(String mDeviceID)
	{
		this.mParams.DeviceID = mDeviceID;
	}

	/**
	 * Appends with a "; " separator, e.g. "x" then "y" gives "x; y; ".
	 */
	public void addException(String exception)
	{
		if(mParams.Exception == null)
		{
			mParams.Exception = "";
		}
		mParams.Exception += exception + "; ";
	}

	/**
	 * Requires mContext, so it works only on the template or its copies; commit writes
	 * synchronously.
	 */
	public void saveProcessId()
	{
		mContext.getSharedPreferences(PREF_LOGS_NAME, Context.MODE_PRIVATE).edit().putLong(PREF_LAST_PROCESS_ID, mParams.ProcessId).commit();
	}

	private void loadProcessId()
	{
		mParams.ProcessId = mContext.getSharedPreferences(PREF_LOGS_NAME, Context.MODE_PRIVATE).getLong(PREF_LAST_PROCESS_ID, 0);
	}

	//==========communication with the server===========
	@Deprecated
	public String GetPostURL()
	{
		// Example: Environment MED gives MID_SERVER, then the middle token, then SERVICE_URL;
		// GLOBAL and unknown values give EXT_SERVER plus SERVICE_URL.
		String URLtoReturn = "";

		//choose which enviroment to post the log to
		switch(mParams.Environment)
		{
		case LayerEnvironment.GLOBAL : URLtoReturn += ConnectionLogManager.EXT_SERVER;
		break;
		case LayerEnvironment.MED : URLtoReturn += ConnectionLogManager.MID_SERVER + ConnectionLogManager.MID_SERVER_SECURETY_TOCKEN;
		break;
		case LayerEnvironment.INTERNAL: URLtoReturn += ConnectionLogManager.INT_SERVER + ConnectionLogManager.INT_SERVER_SECURETY_TOCKEN;
		break;
		default: URLtoReturn += ConnectionLogManager.EXT_SERVER;
		break;
		}

		URLtoReturn += ConnectionLogManager.SERVICE_URL;

		return URLtoReturn;
	}

	@Override
	protected ConnectionLog clone()
	{

		ConnectionLog clone = null;

		try 
		{
			// Shallow copy: the result shares mParams and mContext until cloneAndPrepare replaces
			// its holder.
			clone = (ConnectionLog) super.clone();
		} 
		catch(CloneNotSupportedException e) 
		{
			e.printStackTrace();
		}

		return clone;
	}

	/**
	 * The id is raised and saved on the template first, so the copy carries the new id and the
	 * template keeps it for the next call.
	 */
	private ConnectionLog cloneAndPrepare()
	{
		incrementProcessId();
		ConnectionLog result = clone();
		// A separate holder lets the copy be reset and filled without changing the template.
		result.mParams = mParams.clone();
		result.ResetLog();
		return result;
	}

	private static class StringConverter
	implements  JsonDeserializer<String>, JsonSerializer<String>
	{

		@Override
		public JsonElement serialize(String src, Type typeOfSrc,
				JsonSerializationContext context)
		{
			return src == null ? new JsonPrimitive("") : new JsonPrimitive(src);
		}

		@Override
		public String deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) throws JsonParseException {

			return json.getAsJsonPrimitive().getAsString();
		}

	}

	/**
	 * Field names are the JSON names Gson reads in getUnsentLogs.
	 */
	private class ParamsHolder implements Serializable, Cloneable
	{

		/** parameters that are retained for the process lifetime**/
		private UUID UniqueID;//GUID
		private long ProcessId;//Unit64
		private int Platform;//INT
		private String AndroidVersion;//String
		private int AppName;//INT
		private int Environment;//INT
		private String DeviceID; //string         
		private String DeviceModel; //string                 
		private String SessionId;//string
		private String LayerVersion;//string
		private String ProjectName;//string

		/** parameters that are retained for the transaction lifetime**/
		private Date ReqTimeStamp;//DateTime 
		private Date ResTimeStamp;//DateTime 
		private Date StartProccessTimeStamp;//DateTime
		private Date EndProccessTimeStamp;//DateTime
		private String RequestPath;//string
		private String Cookies;//string
		private String LocationLat;//string            
		private String LocationLong;//string 

		private String ReqIP; //string                       
		private String ResIP;//string

		private int ReqConnectionType;//int    
		private int ResConnectionType;//int  

		private String DownloadSpeed;//string 

		/**Parameter for internal use (not sent to server)**/
		private int LogLevel;//int

		private String ModuleName;//string     
		private String Exception;//string
		private String Comment;//string
		private String Operation;//string
		private String Identity;//string 

		private int ErrorCode;//int

		public ParamsHolder()
		{
			Platform = Platforms.Android;
			AndroidVersion = "";
			AppName = 0;
			DeviceID = "";
			SessionId = "";
			LayerVersion = "";
			ProjectName = "Member App - Android";
			RequestPath = "";
			Cookies = "";
			ModuleName = "";
			Exception = "";
			Comment = "";
			Operation ="";
			Identity = "";
			ErrorCode = 0;
			DeviceModel = "";
			ReqIP = "";
			ResIP = "";
			DownloadSpeed = "";
			LocationLong = "";
			LocationLat = "";
		}

		@Override
		protected ParamsHolder clone()
		{

			ParamsHolder clone = null;

			try 
			{
				// Shallow: Date and UUID references are shared with the source; ResetLog replaces
				// the request and response dates in new copies but not the start and end process
				// dates.
				clone = (ParamsHolder) super.clone();

			} 
			catch(CloneNotSupportedException e) 
			{
				e.printStackTrace();//won't happen
			}

			return clone;
		}
	}
}
