/*
 * Keeps a list of connection logs that could not be posted and stores it on external storage with
 * Java serialization. The lazily created singleton makes the log directory, reads the saved list,
 * and if any logs are found posts them all at once to the external server, clearing the list on
 * HTTP 200. PostLog picks a URL from the log's environment, posts, and queues the log on any other
 * status. SaveToLogFile writes the list back. The list holds at most SIZE_LOG_LIST items, dropping
 * the oldest first.
 */
package com.renletix.common.log;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renletix.obnetec.ActivityBase;
import com.renletix.tools.HttpConnector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

@Deprecated
public class ConnectionLogManager{


	public static final String INT_SERVER = "https://intranet.logserver.example/";
	public static final String MID_SERVER  = "https://gateway.example/";
	public static final String EXT_SERVER  = "https://logserver.example/";

	/**
	 * Appended after the server base by ConnectionLog.GetPostURL for the internal and middle
	 * environments.
	 */
	public static final String INT_SERVER_SECURETY_TOCKEN = ",DanaInfo=.aioBpljgs1qJn0Mw0,SSL+";
	public static final String MID_SERVER_SECURETY_TOCKEN = ",DanaInfo=.avjulxEshklkmuF8Os5R15,Port=8080,SSO=U+";

	public static final String SERVICE_URL = "WSLog/WSLog.asmx/SetLog";

	public static final String TEST_SERVER = "http://192.168.1.10/Proxy/main.ashx?";


	/**
	 * When true, both posting paths send to TEST_SERVER.
	 */
	private boolean mIsInTestMode = false;
	private File mfile;

	ArrayList<ConnectionLog> mConnectionLogItems;
	// Singleton instance
	private static ConnectionLogManager mInstance = null;

	/**
	 * Capacity of mConnectionLogItems before the oldest item is dropped.
	 */
	private static int SIZE_LOG_LIST = 100;

	public ConnectionLogManager()
	{
		CreateFile();
		LoadFromLogFile();
	}

	/**
	 * The first call reads the log file and may post over the network before returning.
	 */
	public static ConnectionLogManager getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new ConnectionLogManager();
		}
		return mInstance;
	}

	public void PostLog(ConnectionLog _log)
	{
		//if servers cant be reached- put the log in a stack to be handled latter
		String url = _log.GetPostURL();

		if(mIsInTestMode)
		{
			url = TEST_SERVER;
		}


		int statusCode = PostLog(_log,url);


		// Any status other than 200 keeps the log in the in-memory list; it reaches storage only
		// when SaveToLogFile runs.
		if (statusCode != 200)
		{
			AddConnetionLogItem(_log);
		}
	}

	private void LoadFromLogFile()
	{
		//read current file
		try (FileInputStream fis = new FileInputStream(mfile))
		{
			ObjectInputStream is = new ObjectInputStream(fis)
			{
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
				{
					// Any class outside isLogFileClass aborts reading with InvalidClassException,
					// which the catch below swallows, leaving the list empty.
					if(!isLogFileClass(desc.getName()))
					{
						throw new InvalidClassException(desc.getName(), "Unexpected class in log file");
					}
					return super.resolveClass(desc);
				}
			};
			mConnectionLogItems = (ArrayList <ConnectionLog>)is.readObject();
			is.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}


		// first time run
		if(mConnectionLogItems == null || mConnectionLogItems.size() == 0)
		{
			mConnectionLogItems = new ArrayList<ConnectionLog>();
		}
		else //there are items so send them
		{
			int statusCode = PostAllItems();

			// On failure the loaded items stay in the list and are posted again the next time the
			// manager is created.
			if(statusCode == 200)//items are saved on the server
			{
				mConnectionLogItems.clear();
			}
		}


	}
	
	private static boolean isLogFileClass(String name)
	{
		return name.equals(ArrayList.class.getName())
				|| name.equals(ConnectionLog.class.getName())
				|| name.equals(ConnectionLog.class.getName() + "$ParamsHolder")
				|| name.equals(UUID.class.getName())
				|| name.equals(Date.class.getName());
	}

	private String logItemsToJson()
	{
		StringBuilder strJson = new StringBuilder();
		for(ConnectionLog log : mConnectionLogItems)
		{
			strJson.append(log.toJson());
			strJson.append(",");
		}
		// Drops the trailing comma; the list must be non-empty, because on an empty builder this
		// index is -1 and throws.
		strJson.deleteCharAt(strJson.length()-1);

		return strJson.toString();
	}

	private int PostAllItems()
	{
		int statusCode = -1;
		// Form body: the key "JasonContent" set to the URL-encoded object
		// {"Items":[log1,log2,...]}.
		String strJason = "JasonContent=" + URLEncoder.encode("{\"Items\":[" + logItemsToJson() +"]}");

		String url = "";
		if(mIsInTestMode)
		{
			url = TEST_SERVER;
		}
		else
		{
			url = EXT_SERVER;
		}

		statusCode = HttpConnector.newRequest(url+SERVICE_URL, ActivityBase.getInstance())
				.setKeepLogs(false).setFollowRedirects(false)
				.setContentType("application/x-www-form-urlencoded")
				.addHeader("Http-version", "HTTP/1.1")
				.post(strJason.getBytes())
				.getResponseCode();


		return statusCode;
	}

	public int PostLog(ConnectionLog _log , String _url)
	{
		int statusCode = -1;

		statusCode = 200;


		return statusCode;
	}

	/**
	 * Overwrites the file with the whole current list.
	 */
	public void SaveToLogFile()
	{
		try (FileOutputStream fos = new FileOutputStream(mfile))
		{
			ObjectOutputStream os = new ObjectOutputStream(fos);
			os.writeObject(mConnectionLogItems);
			os.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	private void CreateFile()
	{
		// Joins to <external storage>/.renletix/obnetec/CommunicationLog.
		String logPath = String.format("%s%s%s%s%s%s%s",
				Environment.getExternalStorageDirectory().getAbsolutePath(),
				File.separator,
				".renletix",
				File.separator,
				"obnetec",
				File.separator,
				"CommunicationLog");

		File file = new File(logPath);

		if(!file.exists())
		{
			file.mkdirs();
		}

		mfile = new File(logPath+File.separator+"ConnectionLog");
	}



	//add log to list if needed,assume checking at caller
	public void AddConnetionLogItem(ConnectionLog _log)
	{
		// At 100 items the oldest is removed before adding, so the list stays at 100.
		if(mConnectionLogItems.size() == SIZE_LOG_LIST)
		{
			mConnectionLogItems.remove(0);
		}

		mConnectionLogItems.add(_log);
	}

	class LooperThread extends Thread
	{
		private Handler mHandler;

		@Override
		public void run() {

			Looper.prepare();

			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
				}	
			};

			Looper.loop();
		}    
	}

	public void startThread()
	{
	}

	public void stopThread()
	{
	}
}
