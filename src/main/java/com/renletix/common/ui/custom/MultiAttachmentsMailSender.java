/*
 * Downloads a list of documents, each sent by the server as Base64 text, into local files and then
 * opens an email chooser with all of them attached. init copies its arguments into static fields
 * and starts DownloadAndSendMail. onPreExecute shows a cancellable horizontal progress dialog.
 * doInBackground builds each document's address with createUrl, fetches it with the session
 * cookies and writes it through writeResponseToFile. onPostExecute closes the dialog and calls
 * email only when every step succeeded. Because the settings and the current address live in
 * static fields, a second init while a task runs replaces the values that task reads.
 */
package com.renletix.common.ui.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;

import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Environment;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;
import com.renletix.tools.HttpConnector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

public class MultiAttachmentsMailSender {

    /**
     * Set by init and read by the background task and its callbacks. _keys and _filePaths are
     * parallel: entry i of _keys names the document saved to path i of _filePaths.
     */
    public static Context _context;
    public static Vector<String> _keys;
    public static Vector<String> _filePaths;
    /**
     * When true, a file already at a target path is deleted and downloaded again; when false, it
     * is kept and its download is skipped.
     */
    public static boolean _forceDownload;
    public static String _emailCC;
    public static String _emailTo;
    public static String _emailSubject;
    public static String _emailText;
    /**
     * Created anew by showProgressDialog for each task, and used by the progress, cancel and
     * dismiss paths.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Message sent with each -124 session event raised when a download or a write fails.
     */
    public static String _errMsg;

    /**
     * When true, the background thread sleeps one second after each file it writes.
     */
    public static boolean delay = true;
    /**
     * Address of the document being fetched; createUrl overwrites it for each index just before
     * doInBackground reads it.
     */
    public static String _url = "";
    public static boolean finished = false;
    public static String _path = "";
    public static String _subject;

    /**
     * Must run on the UI thread, as AsyncTask requires for execute. The arguments are kept in
     * static fields rather than passed to the task, which reads them when it runs.
     */
    public void init(Context context, Vector<String> keys, Vector<String> filePaths, boolean forceDownload, String emailTo, String emailCC, String emailSubject, String emailText, String errMsg) {
        _context = context;
        _keys = keys;
        _filePaths = filePaths;
        _forceDownload = forceDownload;
        _emailCC = emailCC;
        _emailText = emailText;
        _emailTo = emailTo;
        _emailSubject = emailSubject;
        _errMsg = errMsg;

        new DownloadAndSendMail().execute();
    }

    /**
     * Swallows any exception from dismiss, for example when the dialog's window is already gone,
     * so both the cancel path and the completion path can call it.
     */
    public void dismissProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

        } catch (Exception exx) {
            exx.printStackTrace();
        }
    }

    /**
     * Progress values are percentages passed as strings and parsed back in onProgressUpdate.
     */
    class DownloadAndSendMail extends AsyncTask<String, String, Boolean> {

        String message;
        private Runnable changeMessage = new Runnable() {
            public void run() {
                mProgressDialog.setMessage(message);
            }
        };

        public void showProgressDialog() {
            mProgressDialog = new ProgressDialog(ActivityBase.getInstance());
            message = ActivityBase.getInstance().getString(R.string.loading_docs);
            mProgressDialog.setMessage(message);

            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(true);
            final DownloadAndSendMail mail = this;
            // Cancelling closes the dialog, raises a -123 session event with the
            // attachment_canceled text and cancels the task with interruption. A sleeping or
            // blocked download thread can then be woken, and onPostExecute, and therefore email,
            // is not called.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface di) {
                    MultiAttachmentsMailSender.this.dismissProgressDialog();
                    Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -123, _context.getString(R.string.attachment_canceled)));
                    mail.cancel(true);
                }
            });

            mProgressDialog.show();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        protected Boolean doInBackground(String... strings) {

            // With no keys the loop is skipped and the task reports success, so the chooser opens
            // with no attachments.
            if (_keys.size() > 0) {

                try {

                    // Each file gets an equal integer share of the 100-step bar; with three keys
                    // chunkSize is 33, so the bar reaches at most 99.
                    final int chunkSize = 100 / _keys.size();
                    publishProgress("0");
                    for (int i = 0; i < _keys.size(); i++) {

                        Logger.log("doInBackground - 1");
                        // Must come before the URL check below, which reads the static _url this
                        // sets.
                        createUrl(i);
                        try {

                            Logger.log("doInBackground - 2");
                            // throws if the built address is malformed
                            new URL(_url);
                            File file = new File(_filePaths.elementAt(i));
                            // A file left from an earlier run is reused unless a forced download
                            // was requested; a reused file publishes no progress for its share.
                            if (file.exists() && _forceDownload) file.delete();
                            if (!file.exists()) {

                                final int index = i;
                                // Cookies follow the same login-state order as createUrl's token
                                // choice: post-login first, then weak login, otherwise the session
                                // cookie.
                                String cookies = "";
                                if (Session.isPostLogin) {
                                    cookies = PreloginHelper.COOKIES.toString();
                                } else if (Session.isPostWeakLogin) {
                                    cookies = WeakLoginHelper.COOKIES.toString();
                                } else {
                                    cookies = Session.getInstance().getSessionCookie();
                                }

                                HttpConnector.Response response = HttpConnector.newRequest(_url, ActivityBase.getInstance()).setAttachProcessIdToQuery(true).setTimeout(Session._connTimeout).setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent())).setContentType("application/octet-stream").setCookies(cookies).setRequestProgressListener(new HttpConnector.RequestProgressListener() {

                                    public void downloadProgress(long current, long all, Object userData) {

                                        // Maps this file's byte progress into its share of the
                                        // bar: with chunkSize 33, index 1 and half the bytes
                                        // received, (int)(0.5 * 33) + 33 = 49.
                                        int progress = (int) ((((double) current) / all) * chunkSize) + (index * chunkSize);
                                        Logger.log("doInBackground - progress -->" + progress);
                                        publishProgress("" + progress);
                                    }
                                }).get();

                                if (response.isSuccess()) {

                                    // A failed write ends the whole task with false;
                                    // writeResponseToFile has already raised the error event.
                                    if (writeResponseToFile(_filePaths.elementAt(i), response)) {
                                        return false;
                                    }

                                    if (delay) {
                                        Thread.sleep(1000);
                                    }

                                    Logger.log("doInBackground - 4");
                                } else {
                                    // Any non-success response stops the loop, so later files are
                                    // not fetched and no email is offered.
                                    Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -124, _errMsg));
                                    return false;
                                }
                            }

                        } catch (Exception e) {
                            // Reached on a malformed address, a network or file error, or an
                            // IOException from closing the file inside writeResponseToFile. Each
                            // of these ends the task with false after raising the -124 event.
                            e.printStackTrace();
                            Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -124, _errMsg));
                            return false;
                        }
                    }

                } catch (Exception e) {
                    // Catches failures outside the per-file block, such as from createUrl, with
                    // the same false result and event.
                    e.printStackTrace();
                    Logger.log("Dana:  exception on download detected!");
                    Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -124, _errMsg));
                    return false;
                }
            }

            return true;
        }

        protected void onProgressUpdate(String... values) {
            // Runs on the UI thread; the value is always a whole-number string from
            // publishProgress.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        /**
         * Runs on the UI thread after doInBackground, unless the task was cancelled.
         */
        protected void onPostExecute(Boolean success) {

            try {

                MultiAttachmentsMailSender.this.dismissProgressDialog();

                ActivityBase.getInstance().hideProgress();

                if (success) {

                    // The paths come straight from _filePaths, so files kept from earlier runs are
                    // attached alongside newly fetched ones.
                    email(_context, _emailTo, _emailCC, _emailSubject, _emailText, _filePaths);
                }

            } catch (Exception e) {
                // An exception from the dismiss, hide or email steps is reported as a -123 event
                // with the open_mail_failed text.
                e.printStackTrace();
                Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -123, _context.getString(R.string.open_mail_failed)));
            }
        }

        /**
         * Restricts the chooser to apps that handle mailto links. It queries the activities that
         * accept a SENDTO mailto intent and clones source once per package. The first clone
         * becomes the chooser's main target and the rest are passed as initial intents. With no
         * matching app it falls back to a chooser over source itself.
         */
        public Intent createEmailOnlyChooserIntent(Intent source,
                                                   CharSequence chooserTitle) {
            Stack<Intent> intents = new Stack<Intent>();
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                    "info@domain.com", null));
            List<ResolveInfo> activities = ActivityBase.getInstance()
                    .getPackageManager().queryIntentActivities(i, 0);

            for (ResolveInfo ri : activities) {
                Intent target = new Intent(source);
                target.setPackage(ri.activityInfo.packageName);
                intents.add(target);
            }

            if (!intents.isEmpty()) {
                Intent chooserIntent = Intent.createChooser(
                        intents.remove(0), chooserTitle);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        intents.toArray(new Parcelable[intents.size()]));
                return chooserIntent;
            } else {
                return Intent.createChooser(source, chooserTitle);
            }
        }

        /**
         * Builds a SEND_MULTIPLE intent with one To address, an optional CC, the subject and the
         * body text, plus one file Uri per path. It then shows the intent through the mail-only
         * chooser.
         */
        public void email(Context context, String emailTo, String emailCC, String subject, String emailText, Vector<String> filePaths) {

            //Create the intent needed to start email app from an Intent-Chooser screen
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailTo});
            if (!Util.isNullOrEmpty(emailCC)) {

                emailIntent.putExtra(android.content.Intent.EXTRA_CC, new String[]{emailCC});
            }
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

            ArrayList<CharSequence> text = new ArrayList<CharSequence>();
            text.add(emailText);
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);

            if (filePaths.size() > 0) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                for (int i = 0; i < filePaths.size(); i++) {
                    String file = filePaths.elementAt(i);
                    File fileIn = new File(file);
                    // Each path becomes a file: Uri, added in the same order as filePaths.
                    Uri u = Uri.fromFile(fileIn);
                    uris.add(u);
                }

                //adding attachments to the email
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            //show the Email-app chooser screen

            Intent chooser = createEmailOnlyChooserIntent(emailIntent, "Send via email");

            context.startActivity(chooser);
        }
    }

    /**
     * Builds the download address for key i: base URL, service path, a slash and security token
     * when a login state is set, the PDF method, then the key. The result is stored in the static
     * _url rather than returned. The layout matches PDFHandler.getStringBuilderUrlForPdfDocument.
     */
    private void createUrl(int i) {

        StringBuffer sb = new StringBuffer();
        String baseUrl = Session.getInstance().getBaseURL();
        String aspService = _context.getResources().getString(R.string.obnetec_service);
        String aspMethod = _context.getResources().getString(R.string.app_pdf_method);
        sb.append(baseUrl);
        sb.append(aspService);
        if (Session.isPostLogin) {
            sb.append("/");
            sb.append(PreloginHelper.SECURITY_TOKEN);
        } else if (Session.isPostWeakLogin) {
            sb.append("/");
            sb.append(WeakLoginHelper.SECURITY_TOKEN);
        }
        sb.append(aspMethod);
        sb.append(_keys.elementAt(i));

        _url = sb.toString();
    }


    // returns true when the response could not be written
    private boolean writeResponseToFile(String path, HttpConnector.Response response) throws IOException {

        FileOutputStream fos = null;

        boolean error = false;

        try {
            // The response body is decoded from Base64 in full before writing, so the whole
            // document is held in memory.
            byte[] pdfData = Base64.decode(response.getResponseString());

            fos = new FileOutputStream(path);
            fos.write(pdfData);

        } catch (Exception e) {
            e.printStackTrace();
            error = true;
            // Any decode, open or write failure raises the -124 event here, so the caller only
            // needs to stop.
            Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -124, _errMsg));

        } finally {
            // Runs even after a failure; an IOException from flush or close propagates to the
            // caller instead of setting error.
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }

        return error;
    }


}
