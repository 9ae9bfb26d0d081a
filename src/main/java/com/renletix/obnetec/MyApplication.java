/*
 * Application subclass that hooks RUM monitoring into construction, creation and uncaught
 * exceptions. It also supplies the base App with a GUI helper, a customizable-behavior object and
 * the activity class used for calls. The constructor and onCreate both call
 * RUMApplicationHook.doNotInitTwice first, and skip the rest of their work when it throws.
 * onCreate puts this object in front of the previous default uncaught-exception handler and
 * publishes the instance through the static _current.
 */
package com.renletix.obnetec;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.renletix.common.log.Logger;
import com.renletix.trueconf.gui.logic.GuiHelper;
import com.renletix.trueconf.model.AppCustomLogic;
import com.vc.app.App;
import com.vc.gui.activities.Call;
import com.vc.interfaces.AppCustomizableBehavior;
import com.vc.interfaces.AppGuiCompatibilityHelper;
import com.vc.model.ActivitySwitcher;

import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey="") 
public class MyApplication extends App implements Thread.UncaughtExceptionHandler{
	
	private final GuiHelper mGuiHelper = new GuiHelper();
	private AppCustomLogic mAppCustomLogic;
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	
	public MyApplication() {
		AppCustomLogic logic = new AppCustomLogic();
		
		try {
			// for RUM
			RUMApplicationHook.doNotInitTwice();
		} catch(RuntimeException rt) {
			// Returning here leaves mAppCustomLogic null, so getCustomizableBehaviorHelper then
			// returns null.
			return;
		}
		
		RUMApplicationHook.onApplication_onInit(this);
		mAppCustomLogic = logic;
	}


	public static Application _current = null;

	@Override
	public void onCreate() {
		try {
			// for RUM
			RUMApplicationHook.doNotInitTwice();
		} catch(RuntimeException rt) {
			return;
		}
		RUMApplicationHook.onApplication_onCreate(this);
		super.onCreate();
		// The previous handler has to be read before this object replaces it, because
		// uncaughtException forwards to the saved value.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);

		_current = this;

	}
    
    /**
     * Installed as the default handler in `onCreate`. It forwards to the handler it
     * replaced, or ends the process when there was none.
     */
    @Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// for RUM
		RUMApplicationHook.onThreadUnhandledException(thread, ex);

		Logger.log("Alex--> Exception was thrown: " + ex);
		ex.printStackTrace();
		// send to Crashlytics servers: 
		Crashlytics.logException(ex);

		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

	@Override
	protected AppGuiCompatibilityHelper getAppGuiCompatibilityHelper() {
		return mGuiHelper;
	}
	
	@Override
	protected AppCustomizableBehavior getCustomizableBehaviorHelper() {
		return mAppCustomLogic;
	}

	@Override
	protected Class<?> getActivityByType(ActivitySwitcher.ActivityType type) {
		Logger.log("Bug28080 (MyApplication): GetActivity by type " + type);
		// Only CALL maps to an activity class; every other type gives null.
		switch (type) {
		case CALL:
			return Call.class;
		default: {
			return null;
			}
		}
	}

}
