/*
 * Launches Android send intents for crash reports, logs, email invites and plain text.
 * sendCrashReport and sendLogs build the recipient from a fixed prefix plus App.getHost(), pick a
 * subject and chooser title, and pass file names to the private sendEmail. That method turns each
 * name into a content URI and hands the list to the public sendEmail, which builds the
 * ACTION_SEND_MULTIPLE intent, wraps it in a chooser and starts it. emailInvite and sendText build
 * their own ACTION_SEND intents and always show a chooser.
 */
package com.vc.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.utils.PackageHelper;
import com.vc.utils.txt.AppName;
import com.vc.utils.txt.HrefBuilder;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.List;

public class IntentStarter {

	private static final String EMAIL_PREFIX = "reports@";

	/**
	 * The subject ends with the version name kept by CrashInfoPreferencesManager, while sendLogs
	 * uses the installed package version instead.
	 */
	public static void sendCrashReport(Context ctx, List<String>fileNames, String msg){
		String emailTo = EMAIL_PREFIX + App.getHost();
		CrashInfoPreferencesManager cpm = new CrashInfoPreferencesManager();
		String emailSubj = AppName.format(R.string.crash_report_mail_subj)+cpm.getCrashReportVersionName();
		String chooserTitle = ctx.getString(R.string.msg_send_crash_report);
		sendEmail(ctx, fileNames, emailTo, emailSubj, chooserTitle, msg);
	}

	public static void sendLogs(Context ctx, List<String>fileNames, String msg){
		String emailTo = EMAIL_PREFIX + App.getHost();
		String emailSubj = AppName.format(R.string.logs_mail_subj) + PackageHelper.getVersionName(App.getAppContext());
		String chooserTitle = ctx.getString(R.string.msg_send_logs);
		sendEmail(ctx, fileNames, emailTo, emailSubj, chooserTitle, msg);
	}

	private static void sendEmail(Context ctx, List<String>fileNames, String emailTo, String emailSubj, String chooserTitle, String msg){
		// A null list gives an empty attachment list, and the public overload then sends the mail
		// with no EXTRA_STREAM.
		ArrayList<Uri> attachments = new ArrayList<Uri>(fileNames==null?0:fileNames.size());
		if (fileNames != null) {
			for (String fileName : fileNames) {
				// Each name is placed, along with the package name, into the uri_content_cache
				// format string, so every attachment must be reachable under that URI pattern.
				Uri uri = Uri.parse(ctx.getString(R.string.uri_content_cache, ctx.getPackageName(), fileName));
				attachments.add(uri);
			}
		}

		sendEmail(ctx, attachments, emailTo, emailSubj, chooserTitle, msg);
	}

	public static void sendEmail(Context ctx, ArrayList<Uri> attachments, String emailTo, String emailSubj, String chooserTitle, String msg){
		try {
			Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

			emailIntent.addCategory(Intent.CATEGORY_DEFAULT);
			emailIntent.setType("plain/text");
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubj);
			emailIntent.putExtra(Intent.EXTRA_TEXT, msg);

			// Attachments are added only when the list is non-null and non-empty.
			if (attachments != null && attachments.size()!=0) {
				Log.i("send email", "add attachment " + attachments.toString());
				emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
			}
			// The read grant lets the receiving mail app open the content URIs in EXTRA_STREAM.
			emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			// With a null title the send intent is started directly, with no chooser.
			if (null != chooserTitle) {
				emailIntent = Intent.createChooser(emailIntent, chooserTitle);
			}

			// setFlags replaces every flag on the intent being started, which is the chooser when
			// one was created, so the read grant is set again here; with no chooser it also drops
			// the earlier addFlags value, which is the same grant.
			emailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
					Intent.FLAG_GRANT_READ_URI_PERMISSION);

			if (!(ctx instanceof Activity)) {
				//starting from a non-activity context requires a new task
				emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			// Any exception while building or starting the intent is caught and ignored, so
			// callers get no sign of failure.
			ctx.startActivity(emailIntent);
		} catch (Exception e) {
		}
	}

	private static String getEmailInviteUrl(String callId)
	{
		return null;
	}

	/**
	 * Both message bodies come from templates with six arguments in the same order; only the HTML
	 * one gets the invite URL wrapped as a link by HrefBuilder.
	 */
	public static void emailInvite(Activity activity, String[] emails)
	{
		String callId = MyProfile.getMyIdNoDomen();
		String urlInvite = getEmailInviteUrl(callId);
		String htmlUrlInvite = HrefBuilder.getHtmlHref(urlInvite, urlInvite);
		String appName = activity.getString(R.string.app_name);
		String serviceAppName = activity.getString(R.string.app_name_online_service);

		// Argument order is service name, invite URL, app name, call id, service name again, app
		// name again.
		String tmplHtml = activity.getString(R.string.html_hello_n_nlet_s_download_and_try_group_video_conferencing_and_collaboration_using_free_app_val1_b_val2_b_val3_b_val4_b_val5_b_val6,
				serviceAppName, htmlUrlInvite, appName, callId, serviceAppName, appName);

		String tmplTxt = activity.getString(R.string.txt_hello_n_nlet_s_download_and_try_group_video_conferencing_and_collaboration_using_free_app_val1_b_val2_b_val3_b_val4_b_val5_b_val6,
				serviceAppName, urlInvite, appName, callId, serviceAppName, appName);

		String emailSubj = AppName.format(true, R.string.join_me_in_val1);

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/html");

		shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubj);
		shareIntent.putExtra(android.content.Intent.EXTRA_HTML_TEXT, tmplHtml);
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, tmplTxt);

		// Started from the given Activity, so no FLAG_ACTIVITY_NEW_TASK is added, unlike
		// sendEmail.
		Intent chooserIntent = Intent.createChooser(shareIntent, activity.getResources().getString(R.string.send_email));
		activity.startActivity(chooserIntent);
	}

	/**
	 * The chooser has no title, and unlike sendEmail no new-task flag is added and no exception is
	 * caught.
	 */
	public static void sendText(Context context, String txt) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, txt);
		sendIntent.setType("text/plain");
		Intent chooserIntent = Intent.createChooser(sendIntent, null);
		chooserIntent.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(chooserIntent);
	}
}
