/*
 * Records a fatal exception before the process dies: the constructor prepares the preference
 * editor, key and text buffer up front, and uncaughtException prints the stack trace into that
 * buffer, saves it under the key and then kills the process.
 */
package com.vc.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.utils.PackageHelper;
import com.vc.videochat.R;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler{
	
	private final SharedPreferences.Editor settingsEditor;
	private final String stringPrefLastUncaughtException;
	
	private final StringWriter sw;
	private final PrintWriter writer;	
	
	public AppUncaughtExceptionHandler(Context context) {
		final SharedPreferences customPreferences = 
				PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());		
		settingsEditor = customPreferences.edit();		
		stringPrefLastUncaughtException = context.getString(R.string.pref_last_uncaught_exception);
		
		sw = new StringWriter();
		writer = new PrintWriter(sw);
		
		// The running version name is stored when the handler is built, so it is already saved
		// before any crash happens.
		new CrashInfoPreferencesManager().putCrashReportVersionName(PackageHelper.getVersionName(context));
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		RUMApplicationHook.onThreadUnhandledException(thread, ex);		
		try {
			ex.printStackTrace(writer);
	        settingsEditor.putString(stringPrefLastUncaughtException, sw.toString());
			// commit writes synchronously, so the trace is persisted before the process is killed
			// in finally.
			settingsEditor.commit();			
			if (App.getConfig().isPrintUncaughtFailures){
				ex.printStackTrace();
			}				
		} catch (Exception e) {
		} finally {
			// Runs even when saving throws, so the process is ended on every path.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}		
	}
	 	    
}
