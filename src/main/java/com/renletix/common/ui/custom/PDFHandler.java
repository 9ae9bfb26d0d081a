/*
 * Fetches one PDF document by key, stores it in a temporary cache and opens it in the app's PDF
 * viewer. init builds the address with getStringBuilderUrlForPdfDocument and passes it to
 * getAndDisplayPdf, which starts DownloadPDFTask. The task downloads and decodes in the background
 * and records the cached file in the static _path. On the UI thread it then opens the file and, if
 * asked, raises a screen-refresh event. _url and _path are static, so they hold the values of the
 * most recent call.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.os.AsyncTask;

import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Event;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class PDFHandler {

    public static String _url = "";
    public static boolean _gotPdf = false;
    public static String _path = "";

    public static void init(Context context, boolean shouldRefreshScreen, String key) {

        StringBuilder sb = getStringBuilderUrlForPdfDocument(context, key);
        String strUrl = sb.toString();

        getAndDisplayPdf(context, shouldRefreshScreen, strUrl);

    }

    /**
     * Takes a prebuilt address, bypassing the key-based builder; must be called on the UI thread
     * to start the task.
     */
    public static void getAndDisplayPdf(Context context, boolean shouldRefreshScreen, String strUrl) {

        _url = strUrl;
        new DownloadPDFTask(context, shouldRefreshScreen).execute(strUrl);
    }

    /**
     * Address layout: base URL, service path, a slash and security token when post-login or
     * weak-login is set, the PDF method, then the key. Any exception yields an empty builder, and
     * the task then runs with an empty address.
     */
    public static StringBuilder getStringBuilderUrlForPdfDocument(Context context, String key) {

        StringBuilder sb;
        try {
            sb = new StringBuilder();
            Logger.log("PDFHandler --> Key: " + key);

            String baseUrl = Session.getInstance().getBaseURL();
            String aspService = context.getResources().getString(R.string.obnetec_service);
            String aspMethod = context.getResources().getString(R.string.app_pdf_method);
            //concatenating address strings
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

            sb.append(key);
        } catch (Exception e) {
            sb = new StringBuilder("");
        }
        return sb;
    }

    private static class DownloadPDFTask extends AsyncTask {

        private Context mContext;
        private boolean shouldRefreshScreen = false;

        public DownloadPDFTask(Context context, boolean refreshScreen) {

            this.mContext = context;
            this.shouldRefreshScreen = refreshScreen;
        }

        @Override
        protected Object doInBackground(Object... arg0) {

            try {

                String url = (String) arg0[0];
                String strPdf = Util.downloadFromURL(url, true, mContext, 0);
                Logger.log("Dana: PDFHandler DownloadPDFTask -->  strPdf.length: " + strPdf.length());
                // A body of "nan", or one starting with "nan#", in any letter case, is treated as
                // a server error; anything else is decoded as Base64 and cached.
                if (!strPdf.toLowerCase().equals("nan") && strPdf.toLowerCase().indexOf("nan#") != 0) {
                    byte[] pdfData = Base64.decode(strPdf);
                    Logger.log("Dana: PDFHandler DownloadPDFTask -->  pdfData.length: " + pdfData.length);
                    _path = Util.addPdfToTmpCache(pdfData, url, true);
                } else {
                    _path = "";
                    String errorMsg = "";
                    // Text after the four-character prefix becomes the message, so "NaN#File
                    // missing" gives "File missing". A bare "NaN" or "NaN#" falls back to the
                    // attachment_failed string.
                    if (strPdf.length() > 4) {
                        errorMsg = strPdf.substring(4);
                    } else {
                        errorMsg = mContext.getString(R.string.attachment_failed);
                    }
                    Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -124, errorMsg));
                }

            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("Dana:  exception on download detected!");
                // Clearing _path keeps onPostExecute from opening a document left from an earlier
                // run.
                _path = "";
                Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -124, mContext.getString(R.string.attachment_failed)));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                Logger.log("Dana: PDFHandler DownloadPDFTask -->  Thread Completed!");
                ActivityBase.getInstance().hideProgress();

                // An empty path marks any failure; the error was already reported from the
                // background thread.
                if (_path.length() > 0 && !_path.equalsIgnoreCase("NaN")) {

                    Logger.log("Dana: PDFHandler DownloadPDFTask -->  _path: " + _path);
                    ActivityBase.getInstance().startPdfActivity(_path, shouldRefreshScreen);

                    if (shouldRefreshScreen) {

                        // When a refresh was requested, a DoubleClick event is created on the
                        // current form state with BTN "R", X set to the screen-refresh constant
                        // and Y "0". It is then dispatched with progress shown.
                        Event ev = BindingManager.createEvent(Session.getInstance().getFormState(), "DoubleClick", true);
                        ev.setProperty("BTN", "R");
                        ev.setProperty("X", Event.EVENT_ON_SCREEN_REFRESH);
                        ev.setProperty("Y", "0");
                        Session.isShowProgress = true;
                        BindingManager.raiseEvents();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
