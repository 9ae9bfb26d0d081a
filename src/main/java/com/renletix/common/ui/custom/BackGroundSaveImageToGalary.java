/*
 * Downloads one image by key from the CaptureImage web method on a background thread and saves it
 * to a subfolder of the public Pictures directory. doInBackground expects params[0] as the key
 * String and params[1] as a Context. It fetches a Base64 text reply, decodes it to a bitmap,
 * re-encodes it as JPEG, writes it under a new numeric file name and hands the file to
 * SingleMediaScanner. The outcome goes into the success field, which onPostExecute reads on the UI
 * thread to hide the progress indicator and show a success or failure toast.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;
import com.renletix.tools.SingleMediaScanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class BackGroundSaveImageToGalary extends AsyncTask<Object, Object, Object> {

	String key;
	boolean success = false;
	String result;
	Context context;

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// The Context is needed for the resource lookups below. A missing element or wrong
			// type throws here and ends as a failure.
			context = (Context) params[1];
			key = (String) params[0];
			String baseUrl = Session.getInstance().getBaseURL();
			StringBuilder sb = new StringBuilder();
            String aspService = context.getResources()
                    .getString(R.string.obnetec_service);
            String aspMethod = context.getResources()
                    .getString(R.string.CaptureImage_webservice_url);

            sb = new StringBuilder();
            sb.append(baseUrl);
            sb.append(aspService);
            // Uses the same token rule as the image service URL: the post-login token first, the
            // weak-login token second, none otherwise. The key is appended last.
            if(Session.isPostLogin){
                sb.append("/");
                sb.append(PreloginHelper.SECURITY_TOKEN);
            }else if(Session.isPostWeakLogin){
                sb.append("/");
                sb.append(WeakLoginHelper.SECURITY_TOKEN);
            }
			sb.append(aspMethod);
			sb.append(key);
			
			result = Util
					.downloadFromURL(sb.toString(), true, context);
			Logger.log("result --> " + result);

            byte[] bmpData = Base64.decode(result);

            Logger.log(  "BackGroundSaveImageToGalary - 1");

			BitmapFactory.Options o = new BitmapFactory.Options();

            Logger.log(  "BackGroundSaveImageToGalary - 2");

			o.inPurgeable = true;

			// A reply of "NaN" in any case means no image, so nothing is written and the task
			// reports failure.
			if (!result.equalsIgnoreCase("NaN")) {

                Logger.log(  "BackGroundSaveImageToGalary - 3");

                Bitmap bitmap = BitmapFactory.decodeByteArray(bmpData, 0,
                        bmpData.length, o);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// Quality 40 on the 0 to 100 scale trades detail for a smaller saved file.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

                Logger.log(  "BackGroundSaveImageToGalary - 4");
                // The Pictures directory is created first because mkdir makes only one level, and
                // the subfolder below needs its parent to exist.
                File f1 = new File(""+Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                try {

                    if (!f1.exists()) {
                        boolean b = f1.mkdir();
                        Logger.log(  "BackGroundSaveImageToGalary - try to create dir :"+f1.getAbsolutePath()+"|||||| result="+b);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

				File f = new File(Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
						+ File.separator
						+ context.getResources()
								.getString(R.string.storage_name));
                try {

                    if (!f.exists()) {
                        boolean b = f.mkdir();

                        Logger.log(  "BackGroundSaveImageToGalary - try to create dir :"+f.getAbsolutePath()+"|||||| result="+b);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger.log(  "BackGroundSaveImageToGalary - 5");

				boolean isExists = true;
				String picName = String.valueOf(new Random(999999999)
						.nextInt());
				// Only the timestamp is used as the name. If T.jpg exists, the loop tries T+1,
				// then T+2, until it finds a free name.
				picName = System.currentTimeMillis() + "";
				
                Logger.log(  "BackGroundSaveImageToGalary - 6");
				while (isExists) {
					

                    Logger.log(  "BackGroundSaveImageToGalary - 7");
					File im = new File(Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator
							+ context.getResources().getString(
									R.string.storage_name)
							+ File.separator + picName + ".jpg");
					isExists = im.exists();
					
					if (!isExists) {
						im.createNewFile();
						FileOutputStream fo = new FileOutputStream(im);
						try {
							fo.write(bytes.toByteArray());
						} finally {
							// Closing in finally releases the file even when the write throws. The
							// exception then reaches the outer catch, and the task reports
							// failure.
							fo.close();
						}
						new SingleMediaScanner(context, im);
					} else {
						picName = String.valueOf(Long.parseLong(picName) + 1);
					}
					
				}

                Logger.log(  "BackGroundSaveImageToGalary - 8");
				success = true;
			} else {
                Logger.log(  "BackGroundSaveImageToGalary - 9");
				success = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return null;
	}

	/**
	 * Runs on the UI thread after doInBackground and reads the success flag it left behind.
	 */
	protected void onPostExecute(Object rst) {
		ActivityBase.getInstance().hideProgress();
		if (success)
			Toast.makeText(context, "הוריד בהצלחה", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(context, "ארעה תקלה, הקובץ לא נשמר",
					Toast.LENGTH_SHORT).show();
	}

}
