/*
 * Builds and caches the shared parts of the monitoring service: one status collector, one crash
 * report sender and one message handler per process, while message executors and application
 * handlers are made new on each call. The service reaches its message queues only through the
 * cached handler, so getMessageQueues first makes sure that handler exists and is bound to the
 * given service. The static fields are read and written without synchronization.
 */
package com.hp.rum.mobile.rmservice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.hp.rum.mobile.crashanalysis.CrashReportSender;
import com.hp.rum.mobile.crashanalysis.RMCrashReportSender;
import com.hp.rum.mobile.hooks.HybridHandler;
import com.hp.rum.mobile.messagesender.MessageHandler;
import com.hp.rum.mobile.messagesender.executor.MessageExecutor;
import com.hp.rum.mobile.messagesender.executor.MessageExecutorToFile;
import com.hp.rum.mobile.messagesender.executor.RumMessageExecuterToServer;
import com.hp.rum.mobile.msglifecycle.RMMsgLifeCycle;
import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.statuscollector.StatusCollector;
import com.hp.rum.mobile.statuscollector.StatusCollectorRum;

import java.util.List;

public class InfraFactory {

	/**
	 * Shared by getStatusCollector and, through getMessageExecutor, by every server executor, so
	 * they all report to the same collector.
	 */
	private static StatusCollectorRum statusCollector;
	private static MessageHandler messageHandler;
	private static RMCrashReportSender crashReportSender;

	/**
	 * The context is used only on the first call; later calls return the cached collector whatever
	 * context is passed.
	 */
	public static StatusCollector getStatusCollector(Context applicationContext) {
		if (statusCollector == null) {
			statusCollector = new StatusCollectorRum(applicationContext);
		}
		return statusCollector;
	}

	/**
	 * Returns a MessageExecutor chosen by RMSettings.IS_DATA: a file executor
	 * for "DATA", otherwise a server executor.
	 */
	public static MessageExecutor getMessageExecutor(Context applicationContext) {
		// Each call makes a new executor; only the server branch is given the cached status
		// collector, e.g. the default "SERVER" builds RumMessageExecuterToServer wired to that
		// shared collector.
		return (RMSettings.IS_DATA.equals("DATA")) ? new MessageExecutorToFile(applicationContext)
				: new RumMessageExecuterToServer(getStatusCollector(applicationContext));
	}

	/**
	 * Like getStatusCollector, the Application is used only when the sender is first built.
	 */
	public static CrashReportSender getCrashReportSender(Application app) {
		if (crashReportSender == null) {
			crashReportSender = new RMCrashReportSender(app);
		}
		return crashReportSender;
	}
	
	public static ApplicationHandler getApplicationHandler(Application app) {
		// Only onApplication_onCreate does any work, building the cached crash report sender
		// early; the session and activity callbacks are empty.
		return new ApplicationHandler() {
			@Override public void startSession() {}
			@Override public void endSession() {}
			@Override public void onActivityResumed(Activity activity) {}
			@Override public void onActivityPaused(Activity activity) {}
			@Override public void onActivityStopped(Activity activity) {}
			@Override public void onApplication_onCreate(Application app) {
				// Uses the Application passed to the callback, which shadows the factory method's
				// own parameter.
				getCrashReportSender(app);
			}
		
		};
	}

	public static HybridAppHandler getHybridHandler() {
		return HybridHandler.instance();
	}
	
	/**
	 * The handler is built once for the process; each call points it at the service passed, so a
	 * service made again after a destroy gets the messages.
	 */
	public static Handler getMessageHandler(RumServiceUtils service) {
		if (messageHandler == null) {
			messageHandler = new MessageHandler(service);
		}
		messageHandler.setService(service);
		return messageHandler;
	}

	public static List<RMMsgLifeCycle> getMessageQueues(RumServiceUtils service) {
		// Called for its side effect: it creates the handler if needed and binds it to this
		// service before its queues are read.
		getMessageHandler(service);
		return messageHandler.getQueues();
	}

	public static void setMessageHandler(Handler handler) {
		// The cast throws ClassCastException for any other Handler type; the next
		// getMessageHandler call rebinds whatever is stored here, or builds a new handler if null
		// was stored.
		messageHandler = (MessageHandler) handler;
	}
	
	public static RMCrashMsg newCrashMsg() {
		
		RMCrashMsg msg = new RMCrashMsg();
		try {
			// Field filling is delegated to the cached sender; if generation fails the method
			// returns null rather than a partly filled message, so callers must check for null.
			getCrashReportSender(null).populateCrashFields(msg);
		} catch (CrashReportSender.CrashMessageGenerationException e) {
			msg = null;
		}
		return msg;
	}

	
}
