/*
 * Shows an augmented reality screen: a camera preview chosen by Android version, with an overlay
 * layout of place bubbles on top. Until a GPS fix arrives the overlay shows placeholder bubbles. A
 * background thread polls RenleTixService once a second and posts to the handler, which runs
 * onGPSPosition on the UI thread to replace the placeholders with bubbles from ARClient. The UI
 * and polling threads share _gotGPSPosition and _destroyed, either of which ends the polling loop.
 * Lifecycle methods report to RUMApplicationHook, start and stop location updates, and release the
 * camera and overlay.
 */
package com.renletix.activities.ar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.renletix.common.log.Logger;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;

import java.util.Enumeration;
import java.util.Vector;

public class ARActivity extends Activity {

	/**
	 * Application context set in onCreate and exposed statically to other code.
	 */
	public static volatile Context ctx;
	/**
	 * Tracks whether a dialog from displayProgressDialog is showing. It is static, so all
	 * instances share it.
	 */
	public static boolean _showProgressDialog = false;

	ARLayout ar;
	ARCameraView_API_Level_3 cvAPIMinLevel_3;
	ARCameraView_API_Level_5 cvAPIMinLevel_5;
	ARCameraView_API_Level_8 cvAPIMinLevel_8;

	private ARClient workingClient;
	private ProgressDialog _progress = null;

	/**
	 * Set by onGPSPosition; it ends the polling loop.
	 */
	public boolean _gotGPSPosition = false;
	/**
	 * Holds what assignDistancesWorkingVector returned for the latest fix.
	 */
	public boolean _gotNoData = false;
	/**
	 * Set by onKeyDown on the back key, so onPause keeps GPS running.
	 */
	private boolean _backPressed = false;
	/**
	 * Volatile because onDestroy writes it on the UI thread while the polling thread reads it.
	 */
	private volatile boolean _destroyed = false;

	/**
	 * Created on the main thread during construction, so handleMessage runs there. The polling
	 * thread sends here so view changes happen on the UI thread. RenleTixService._location must
	 * be non-null once the service flag is set.
	 */
	private Handler _handler = new Handler() {
		public void handleMessage(Message msg) {

			onGPSPosition(RenleTixService._location.getLongitude(),
					RenleTixService._location.getLatitude());
		}
	};

	public ARActivity() {
	}

	@Override
	public void onStart() {

		super.onStart();

	}

	/**
	 * Window setup comes before setContentView, which Android requires for requestWindowFeature.
	 * Any exception during setup is printed and the activity finishes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);

			ctx = getApplicationContext();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			ar = new ARLayout(getApplicationContext(), this);

			workingClient = new ARClient();
			workingClient.fillUpWorkingVector(this);
			workingClient.setPix();

			// At most one camera view is created. SDK above 7 gets the level 8 view, 5 to 7 the
			// level 5 view, and 3 and 4 the level 3 view; lower versions get none. For example,
			// SDK 6 creates cvAPIMinLevel_5.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
				cvAPIMinLevel_8 = new ARCameraView_API_Level_8(
						getApplicationContext());
			} else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.DONUT
					&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
				cvAPIMinLevel_5 = new ARCameraView_API_Level_5(
						getApplicationContext());
			} else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.BASE_1_1
					&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
				cvAPIMinLevel_3 = new ARCameraView_API_Level_3(
						getApplicationContext());
			}
			WindowManager w = getWindowManager();
			Display d = w.getDefaultDisplay();

			int width = d.getWidth();
			int height = d.getHeight();
			ar.screenHeight = height;
			ar.screenWidth = width;

			FrameLayout rl = new FrameLayout(getApplicationContext());

			// Uses the same version branches as above, so the view added is the one just created.
			// onDestroy repeats them to close it.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
				if (cvAPIMinLevel_8 != null) {
					rl.addView(cvAPIMinLevel_8, width, height);
				}
			} else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.DONUT
					&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
				if (cvAPIMinLevel_5 != null) {
					rl.addView(cvAPIMinLevel_5, width, height);
				}
			} else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.BASE_1_1
					&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
				if (cvAPIMinLevel_3 != null) {
					rl.addView(cvAPIMinLevel_3, width, height);
				}
			}

			// Added after the camera view, so the FrameLayout draws the overlay above the preview.
			rl.addView(ar, width, height);
			setContentView(rl);

			// Static no data section
			addLoadingLayouts();

			// Need to wait until we receive a GPS lock

			Thread t = new Thread(new Runnable() {

				// Posts message 0 whenever the service reports a fix. Several messages may queue
				// before the UI thread handles the first, and each one reruns onGPSPosition.
				private void checkForPosition() {
					if (RenleTixService._gotGPSPosition)
						_handler.sendEmptyMessage(0);

				}

				@Override
				public void run() {

					// Loops until onGPSPosition has run on the UI thread or the activity is
					// destroyed.
					while (!_gotGPSPosition && !_destroyed) {

						checkForPosition();

						try {

							// Sleep for 1 second for each checkup
							Thread.sleep(1000);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			});

			t.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			finish();
		}

	}

	@Override
	protected void onResume() {

		// Location updates are requested again on every resume, matching the stop in onPause.
		RUMApplicationHook.onActivityResumed(this);
		super.onResume();
		try {
			RenleTixService.startLocationSequence(getApplicationContext());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		RUMApplicationHook.onActivityStopped(this);
		super.onStop();
		hideProgress();
	}

	@Override
	protected void onPause() {

		RUMApplicationHook.onActivityPaused(this);
		super.onPause();
		hideProgress();

		// GPS stops on pause unless the back key was pressed first.
		try {
			// Stop Location
			if (!_backPressed)
				RenleTixService.stopGps();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			_backPressed = true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Rebuilds the overlay for one position. ARClient assigns distances, then all current views,
	 * placeholders included, are cleared, and each returned bubble that has a location is added. A
	 * null or empty bubble list leaves the overlay empty.
	 */
	public void onGPSPosition(double longitude, double latitude) {

		_gotGPSPosition = true;

		Location curLocation = new Location("currentLocation");
		curLocation.setLongitude(longitude);
		curLocation.setLatitude(latitude);

		// Assign all distances
		_gotNoData = workingClient.assignDistancesWorkingVector(curLocation);

		Vector<ARBubble> vc = workingClient.getBubble(curLocation);

		ar.clearARViews();
		if (vc != null && vc.size() > 0) {
			Enumeration<ARBubble> e = vc.elements();
			while (e.hasMoreElements()) {
				ARBubble bub = e.nextElement();
				if (bub.location != null) {
					ar.addARView(bub);
				}
			}
		}
	}

	/**
	 * Adds seven placeholder bubbles at inclination 0 and azimuths 0, 45, 90, 135, 180, 210 and
	 * 270, each labelled with the no-GPS text. The first onGPSPosition clears them.
	 */
	private void addLoadingLayouts() {
		ARBubble bub = new ARBubble(getApplicationContext());
		bub.azimuth = 0;
		bub.inclination = 0;

		bub.bubblePixType = 5000;
		bub.name = getString(R.string.no_gps_available);
		ar.addARView(bub);

		ARBubble bub1 = new ARBubble(getApplicationContext());
		bub1.azimuth = 45;
		bub1.inclination = 0;
		bub1.bubblePixType = 5000;
		bub1.name = getString(R.string.no_gps_available);
		ar.addARView(bub1);

		ARBubble bub2 = new ARBubble(getApplicationContext());
		bub2.azimuth = 90;
		bub2.inclination = 0;
		bub2.bubblePixType = 5000;
		bub2.name = getString(R.string.no_gps_available);
		ar.addARView(bub2);

		ARBubble bub3 = new ARBubble(getApplicationContext());
		bub3.azimuth = 135;
		bub3.inclination = 0;
		bub3.bubblePixType = 5000;
		bub3.name = getString(R.string.no_gps_available);
		ar.addARView(bub3);

		ARBubble bub4 = new ARBubble(getApplicationContext());
		bub4.azimuth = 180;
		bub4.inclination = 0;
		bub4.bubblePixType = 5000;
		bub4.name = getString(R.string.no_gps_available);
		ar.addARView(bub4);

		ARBubble bub5 = new ARBubble(getApplicationContext());
		bub5.azimuth = 210;
		bub5.inclination = 0;
		bub5.bubblePixType = 5000;
		bub5.name = getString(R.string.no_gps_available);
		ar.addARView(bub5);

		ARBubble bub6 = new ARBubble(getApplicationContext());
		bub6.azimuth = 270;
		bub6.inclination = 0;
		bub6.bubblePixType = 5000;
		bub6.name = getString(R.string.no_gps_available);
		ar.addARView(bub6);

		ar.postInvalidate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the polling thread at its next check. Removing message 0 drops position messages
		// already queued, so they do not rebuild the overlay after destroy.
		_destroyed = true;
		_handler.removeMessages(0);

		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			if (cvAPIMinLevel_8 != null) {
				cvAPIMinLevel_8.closeCamera();
			}
		} else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.DONUT
				&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
			if (cvAPIMinLevel_5 != null) {
				cvAPIMinLevel_5.closeCamera();
			}
		} else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.BASE_1_1
				&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
			if (cvAPIMinLevel_3 != null) {
				cvAPIMinLevel_3.closeCamera();
			}
		}

		if (ar != null) {
			ar.close();
		}
		finish();
	}

	/**
	 * Shows at most one dialog: while _progress is held, further calls do nothing until
	 * hideProgress releases it.
	 */
	public void displayProgressDialog(String message) {

		if (_progress == null) {
			_showProgressDialog = true;

			_progress = ProgressDialog.show(this, null, message, true);

			_progress.getWindow().setGravity(Gravity.CENTER);

			_progress.setCancelable(true);
			_progress.setOnCancelListener(new OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
				}

			});

			Logger.log("Showing Independent Progress Dialog!");

		}

	}

	/**
	 * Called from both onPause and onStop. The null check makes the second call do nothing.
	 */
	public void hideProgress() {

		if (_progress != null) {

			_showProgressDialog = false;

			Logger.log("Hiding Independent Progress Dialog!");
			_progress.dismiss();
			_progress = null;

		}

	}
}
