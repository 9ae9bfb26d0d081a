/*
 * Starts background downloads for a list of image names separated by '@'. Each name becomes
 * "Images.<name>.wgx", and a separate AsyncTask waits 200 ms and then passes it to
 * ControlBinder.downloadBackgroundImage.
 */
package com.renletix.common.ui.custom;

import android.os.AsyncTask;

import com.renletix.common.log.Logger;
import com.renletix.common.ui.ControlBinder;

public class AsyncImagesHandler {
    public static final String separator = "@";

    public static void init(String imagesList) {
        String link;
        Logger.log("AsyncImagesHandler -->imagesList: " + imagesList);
        // An empty input still yields one token, so one request is started for "Images..wgx".
        String[] tokens = imagesList.split(separator);

        for (String image: tokens) {
            StringBuilder urlPath = new StringBuilder();
            urlPath.append("Images.").append(image).append(".wgx");
            link = urlPath.toString();
            new DownloadAsyncImage(link).execute();
        }
    }

    /**
     * A failure is only printed, and onPostExecute does nothing, so callers get no result or
     * notice back.
     */
    private static class DownloadAsyncImage extends AsyncTask {

        public String _imageName;

        private DownloadAsyncImage() {
            _imageName = "";
        }

        private DownloadAsyncImage(String image) {
            _imageName = image;
        }

        @Override
        protected Object doInBackground(Object... obj) {
            try {
                // Each task sleeps on its own background thread before it downloads.
                Thread.sleep(200);
                Logger.log("DownloadAsyncImage===== Download image  --> URL: " + _imageName);

                ControlBinder.downloadBackgroundImage(_imageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object res) {
        }
    }
}
