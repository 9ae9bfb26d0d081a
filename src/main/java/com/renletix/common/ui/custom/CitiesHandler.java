/*
 * Fetches the city list from the service into App's fields. init builds the request URL into the
 * static _url and starts DownloadCitiesTask. After a one-second pause, that task downloads the
 * response into the static _path on a background thread. onPostExecute then checks _path on the UI
 * thread, splits off the key, parses the cities and saves them. _gotCities becomes true only after
 * a save and is never reset here.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.os.AsyncTask;

import com.renletix.app.App;
import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.common.util.Util;
import com.renletix.obnetec.R;

public class CitiesHandler {
	public static String _url = "";
	public static boolean _gotCities = false;
	public static String _path="";


	public static void init(Context context, String key)
	{
		StringBuilder urlb = new StringBuilder();
		
		Logger.log("CitiesHandler -->Key: " + key);

		String baseUrl = Session.getInstance().getBaseURL();
		String resource = context.getResources().getString(R.string.obnetec_service);
		String method = context.getResources().getString(R.string.get_cities_method);
		
		urlb.append(baseUrl);
		urlb.append(resource);
		
		// A post-login session adds its security token as a path segment, and a weak login adds
		// its own token; with neither, no token is added.
		if(Session.isPostLogin) {
			urlb.append("/");
			urlb.append(PreloginHelper.SECURITY_TOKEN);
		}
		else if(Session.isPostWeakLogin) {
			urlb.append("/");
			urlb.append(WeakLoginHelper.SECURITY_TOKEN);			
		}
		
		urlb.append(method);
		
		// A key containing an HTML tag is left out of the URL.
		if(! key.contains("<html>"))
			urlb.append(key);
		urlb.append("&processId=");
		
		_url = urlb.toString();
		
		new DownloadCitiesTask(context).execute();

	}
	
    private static class DownloadCitiesTask extends AsyncTask<Object, Integer, Object>{

        private Context mContext;

        public DownloadCitiesTask(Context context) {
            mContext = context;
        }

        @Override
        protected Object doInBackground(Object... vals) {
            try {
                Thread.sleep(1000);
                
                // The URL carries the security token, so it is not logged
                Logger.log("CitiesHandler DownloadCitiesTask --> downloading cities");
                
                String strCities = Util.downloadFromURL(_url, true, mContext);
                
                Logger.log("CitiesHandler DownloadCitiesTask -->strCities.length: " + strCities.length());
                Logger.log("CitiesHandler DownloadCitiesTask -->strCities: " + strCities);
				
				// If the download throws, _path keeps its earlier value, and onPostExecute
				// processes that value.
				_path = strCities;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("exception on download detected!");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
        	try {
        		Logger.log("CitiesHandler DownloadCitiesTask --> _path: " + _path);

        		// Empty, NaN, Updated=false and HTML responses leave the stored cities unchanged.
        		if(_path.length() > 0 && !_path.equalsIgnoreCase("NaN") && !_path.equalsIgnoreCase("Updated=false"))
        		{
        			if(_path.toLowerCase().contains("<html>") == false)           			{
        				String[] arr = _path.split(App.citiesDelim);
        				
        				if(arr.length > 0)
        				{
        					// A response without a delimiter is ignored like the ones above.
        					if(arr[0].length() == _path.length())
        						return;
        					// The first token becomes the key, and App.cities becomes the rest
        					// after the key and the one character following it. getCitiesList
        					// parses that rest as code/name pairs.
        					App.citiesKey = arr[0];
        					App.cities = _path.substring(App.citiesKey.length() + 1);
        					App.citiesVector = ListPickerItem.getCitiesList(App.cities);
        				}
        				
        				App.SaveCities();
        				
        				_gotCities = true;
        			}
        		}
        	}
        	catch (Exception e) {
        		e.printStackTrace();
			}

        }

    }


}
