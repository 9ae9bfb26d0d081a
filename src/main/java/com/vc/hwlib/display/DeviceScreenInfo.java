/*
 * Gathers display facts for the app: pixel size, real panel size, density, screen layout class,
 * rotation and the camera rotation that suits the current rotation. Most methods start from
 * getDefaultDisplay or getDisplayMetrics, which query the window service of App.getAppContext()
 * afresh on every call, so results follow the current rotation. The only cached state is the
 * real-size strategy, picked once at class load by API level and reached through getRialSize,
 * which isSmallScreen and getFullInfo rely on. The orientation helpers map a Configuration
 * orientation plus a Surface rotation constant to an ActivityInfo orientation value or to degrees.
 */
package com.vc.hwlib.display;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.vc.app.App;
import com.vc.hwlib.DeviceInfo;
import com.vc.utils.convertvalues.MeasurementsHelper;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceScreenInfo {
	//TODO make a test and check more complicate application layout for tablets (ui designer etc)
	private static final float SMALL_SCREEN_HEIGHT_FACTOR = 4f;

	/**
	 * Assigned only in the static block below and never changed afterwards; every getRialSize call
	 * delegates to it.
	 */
	private static RealScreenSize GET_REAL_SIZE_IMPL;

	static {
		// Picks the newest strategy the running API level allows: 17 and up use
		// Display.getRealSize, 11 to 16 try the raw getters by reflection, and older levels fall
		// back to the metrics size.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			GET_REAL_SIZE_IMPL = new RealScreenSize17();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			GET_REAL_SIZE_IMPL = new RealScreenSize11();
		} else {
			GET_REAL_SIZE_IMPL = new RealScreenSizeImpl();
		}
	}

	private final static String TAG = DeviceScreenInfo.class.getSimpleName();

	/**
	 * Bucket names with their dpi values; in this class they are read only to build the table in
	 * getAllScreenSizesInPixels. The array is public and not final, so other code could replace or
	 * edit it.
	 */
	@SuppressLint("InlinedApi")
	public static ScreenDensity SCREEN_DENSITIES[] = new ScreenDensity[] {
		new ScreenDensity("ldpi", 120),
		new ScreenDensity("mdpi", 160),
		new ScreenDensity("tvdpi", 213),
		new ScreenDensity("hdpi", 240),
		new ScreenDensity("xhdpi", 320),
		new ScreenDensity("xxhdpi", 480),
		new ScreenDensity("xxxhdpi", 640)};

	// width x height in dp
	private static ScreenSize screenSizeArr[] = new ScreenSize[] {
		new ScreenSize("small",  426,320),
		new ScreenSize("normal", 470,320),
		new ScreenSize("large",  640,480),
		new ScreenSize("xlarge", 960,720),
		};

	/**
	 * Compares the shorter side of the real panel size with sw dp passed through
	 * MeasurementsHelper.dpToPx, so the answer does not change with rotation; for example a real
	 * size of 1080x2160 is small for any sw whose pixel value exceeds 1080.
	 */
	public static boolean isSmallScreen(int sw) {
		Point real = getRialSize();

		return Math.min(real.x, real.y) < MeasurementsHelper.dpToPx(sw);
	}

	/**
	 * Combines the app-visible size from the display metrics with the real size from the chosen
	 * strategy and the text of getScreenInfo, which reads the metrics a second time.
	 */
	public static DisplayInfo getFullInfo() {
		DisplayMetrics dm = getDisplayMetrics();
		Point p = getRialSize();
		return new DisplayInfo(dm.widthPixels, dm.heightPixels, p.x, p.y, dm.densityDpi, getScreenInfo());
	}

	/**
	 * Immutable snapshot built by getFullInfo; the constructor derives the two size strings and
	 * whether they match.
	 */
	public final static class DisplayInfo {
		public final int widthPixels;
		public final int heightPixels;
		// real px. (orientation included)
		public final int realWidthPixels;
		public final int realHeightPixels;
		//other
		public final int densityDpi; //160dpi(1x)  240(1.5x) ...
		public final String displayFullInfo;

		public final String displayRealSize; //WxH
		public final String displaySize; //WxH
		/**
		 * Compared as strings, so it is true only when both width and height agree; an app size of
		 * 1080x1920 against a real 1080x2160 gives false.
		 */
		public final boolean screeSizeEquals;

		public DisplayInfo(int widthPixels_,int heightPixels_, int realWidthPixels_, int realHeightPixels_, int densityDpi_, String displayFullInfo_) {
			widthPixels = widthPixels_;
			heightPixels = heightPixels_;
			realWidthPixels = realWidthPixels_;
			realHeightPixels = realHeightPixels_;
			densityDpi = densityDpi_;
			displayFullInfo = displayFullInfo_;

			StringBuffer sb = new StringBuffer();
			sb.append(widthPixels);
			sb.append('x');
			sb.append(heightPixels);
			displaySize = sb.toString();

			sb.setLength(0);
			sb.append(realWidthPixels);
			sb.append('x');
			sb.append(realHeightPixels);
			displayRealSize = sb.toString();

			screeSizeEquals = displaySize.equals(displayRealSize);
		}
	}

	/**
	 * Each strategy builds a new Point, so callers may modify the returned value.
	 */
	public static Point getRialSize(){
		return GET_REAL_SIZE_IMPL.getRealSize();
	}

	/**
	 * Builds a text table: for each size class a header line in dp, then one indented line per
	 * density bucket with both sides converted by dpToPx(dp, dpi). With the arrays as declared
	 * that is 4 headers and 28 pixel lines.
	 */
	public static String getAllScreenSizesInPixels() {
		StringBuilder res = new StringBuilder();
		for (int i = 0; i < screenSizeArr.length; i++) {
			res.append(screenSizeArr[i].name);
			res.append(" ");
			res.append(screenSizeArr[i].widthInDp);
			res.append("dp");
			res.append(" X ");
			res.append(screenSizeArr[i].heightInDp);
			res.append("dp");
			res.append("\n");
			for (int j = 0; j < SCREEN_DENSITIES.length; j++) {
				res.append("\t");
				res.append(SCREEN_DENSITIES[j].name);
				res.append(" ");
				res.append(MeasurementsHelper.dpToPx(screenSizeArr[i].widthInDp, SCREEN_DENSITIES[j].density));
				res.append("px");
				res.append(" X ");
				res.append(MeasurementsHelper.dpToPx(screenSizeArr[i].heightInDp, SCREEN_DENSITIES[j].density));
				res.append("px");
				res.append("\n");
			}
		}
		return res.toString();
	}

	/**
	 * Debug text joining the layout size class and the raw DisplayMetrics fields; masking with
	 * SCREENLAYOUT_SIZE_MASK drops the other flags packed into screenLayout so only the size class
	 * number is printed.
	 */
	public static String getScreenInfo() {
		DisplayMetrics displayMetrics = getDisplayMetrics();

		Configuration c = App.getAppContext().getResources().getConfiguration();

		return "screen layout = "+(c.screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK) +//1-small 2-normal 3-large 4-xlarge
			" xdpi = "+displayMetrics.xdpi +
			" ydpi = "+displayMetrics.ydpi +
			" densityDpi = "+displayMetrics.densityDpi +
			" scaledDensity = "+displayMetrics.scaledDensity +
			" density = "+displayMetrics.density +
			" heightPixels="+displayMetrics.heightPixels +
			" widthPixels="+displayMetrics.widthPixels +
			" configuration = "+c.toString();
	}

	/**
	 * Fills a new DisplayMetrics from the default display on each call, so width and height follow
	 * the current rotation.
	 */
	public static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics;
	}

	/**
	 * Screen height is small if it is less than {@link DeviceScreenInfo#SMALL_SCREEN_HEIGHT_FACTOR} times 100dp.
	 * */
	public static boolean isSmallScreenHeight() {
		boolean result = false;

		DisplayMetrics displayMetrics = getDisplayMetrics();
		int hDpi = displayMetrics.heightPixels;
		int wDpi = displayMetrics.widthPixels;

		// A zero or negative side skips the test and the screen counts as not small.
		if (hDpi > 0 && wDpi > 0) { //протектим мало ли
			// Height measured in units of 100dp: if dpToPx(100) were 300px, a 1080px height gives
			// 3.6, below 4 and so small. The cast keeps the fraction, and since heightPixels
			// follows rotation, one device can be small in landscape and not in portrait.
			float relativeHeigh = ((float) hDpi) / MeasurementsHelper.dpToPx(100);
			if (App.getConfig().isDebug) {
				Log.i(TAG, "relativeHeight = "+relativeHeigh + " " + getScreenInfo());
			}
			result = relativeHeigh < SMALL_SCREEN_HEIGHT_FACTOR;
		}

		return result;
	}

	/**
	 * Display rotation in degrees; toInt gives the degree value and valueOf(int) maps degrees
	 * back.
	 */
	public enum ScreenRotation {
		DEG0(0),
		DEG90(90),
		DEG180(180),
		DEG270(270);

		private int value;

		ScreenRotation(int v) {
			value = v;
		}

		public int toInt() {
			return value;
		}

		/**
		 * Overloads the generated valueOf(String); a degree value matching none of the constants,
		 * such as 45 or -90, falls back to DEG0 rather than failing.
		 */
		public static ScreenRotation valueOf(int deg) {
			for (ScreenRotation r : ScreenRotation.values()) {
				if (r.toInt() == deg) {
					return r;
				}
			}

			//TODO maybe throw invalid value?
			return DEG0;
		}

		/**
		 * Maps the Surface rotation constant of the default display to degrees; any other value
		 * leaves the DEG0 default.
		 */
		public static ScreenRotation getCurrentScreenRotation() {
			ScreenRotation result = DEG0;

			int rotation = DeviceScreenInfo.getDefaultDisplay().getRotation();
			switch (rotation) {
			case Surface.ROTATION_0:
				result = DEG0;
				break;
			case Surface.ROTATION_90:
				result = DEG90;
				break;
			case Surface.ROTATION_180:
				result = DEG180;
				break;
			case Surface.ROTATION_270:
				result = DEG270;
				break;
			}

			return result;
		}

		/**
		 * Works out how far to rotate the current camera's image for the present screen rotation,
		 * from the sensor orientation and facing that Camera.getCameraInfo reports for the id
		 * given by the video manager.
		 */
		public static ScreenRotation getNiceCameraForScreenRotation() { //TODO сделать надо таки тесты на актуальность этой функции
			int rotation = ((WindowManager)App.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

			int cameraDef = 0;
			int cameraFacing = CameraInfo.CAMERA_FACING_BACK;
			// If the camera id or its info cannot be read, the stack trace is printed and the
			// defaults stand: orientation 0 and back facing, so the result is just the reverse of
			// the screen rotation, e.g. screen 90 gives 270.
			try {
				int cameraId = App.getManagers().getHardware().getVideo().getCurrentCameraId();

				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(cameraId, info);
				cameraDef = info.orientation;
				cameraFacing = info.facing;

				if (App.getConfig().testConference) {
					int devOrientation = App.getAppContext().getResources().getConfiguration().orientation;
					Log.e(TAG, "device = " + DeviceInfo.getDeviceModel().toUpperCase(Locale.getDefault()) + " " +
						"" + getScreenOrientationStr(devOrientation, rotation) +
						" camera facing = " + (cameraFacing == CameraInfo.CAMERA_FACING_FRONT ? "FRONT" : "BACK") +
						" camera rotation from default screen orientation = " + cameraDef);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			int screenRotateRes = 0;
			switch (rotation) {
			case Surface.ROTATION_0:
				screenRotateRes = 0;
				break;
			case Surface.ROTATION_90:
				screenRotateRes = 90;
				break;
			case Surface.ROTATION_180:
				screenRotateRes = 180;
				break;
			case Surface.ROTATION_270:
				screenRotateRes = 270;
				break;
			}

			int rotate = 0;
			// camera rotation relative to the current screen rotation
			if (cameraFacing == CameraInfo.CAMERA_FACING_FRONT) {
				// Front camera: add the sensor and screen angles and take the reverse; sensor 270
				// with screen 0 gives (360 - 270) % 360 = 90, sensor 270 with screen 90 gives (360
				// - 0) % 360 = 0, the outer % 360 turning 360 into 0.
				rotate = (360 - (cameraDef + screenRotateRes) % 360) % 360;
			} else {  // back-facing
				// Back camera: difference of sensor and screen angles, kept non-negative by adding
				// 360; sensor 90 with screen 270 gives (90 - 270 + 360) % 360 = 180.
				rotate = (cameraDef - screenRotateRes + 360) % 360;
			}

			// front camera: swap 90 and 270
			int rot2 = rotate;
			// So the front example of sensor 270 at screen 0 ends as 270; results of 0 and 180
			// pass through unchanged.
			if (cameraFacing == CameraInfo.CAMERA_FACING_FRONT) {
				if (rot2 == 90) {
					rot2 = 270;
				} else if (rot2 == 270) {
					rot2 = 90;
				}
			}

			if (App.getConfig().testConference) {
				Log.e(TAG, "result rotate = " + rot2);
			}
			// A sensor angle that is not a multiple of 90 yields a value outside the four
			// constants, and valueOf then returns DEG0.
			return ScreenRotation.valueOf(rot2); //TODO вынести в конфиг
		}

		/**
		 * Called in this class only for the testConference log: turns the configuration
		 * orientation and the Surface rotation into an ActivityInfo constant, then prints its
		 * name, what the configuration reports and the rotation in degrees. An orientation that is
		 * neither landscape nor portrait leaves SCREEN_ORIENTATION_UNSPECIFIED.
		 */
		public static String getScreenOrientationStr(int devOrientation , int screenRotation ){
			int result = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

			// In landscape, rotations 0 and 90 count as normal landscape and 180 and 270 as
			// reverse; in portrait, 0 and 270 count as normal and 90 and 180 as reverse.
			if (devOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				switch (screenRotation) {
				case Surface.ROTATION_0:
				case Surface.ROTATION_90:
					result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_180:
				case Surface.ROTATION_270:
					result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

					break;
				}
			} else if (devOrientation == Configuration.ORIENTATION_PORTRAIT) {
				switch (screenRotation) {
				case Surface.ROTATION_90:
				case Surface.ROTATION_180:
					result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				case Surface.ROTATION_0:
				case Surface.ROTATION_270:
					result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
				}
			}

			StringBuilder result2 = new StringBuilder("real screen orientation = ");
			switch (result) {

			case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
				result2.append("SCREEN_ORIENTATION_BEHIND");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
				result2.append("SCREEN_ORIENTATION_FULL_SENSOR");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
				result2.append("SCREEN_ORIENTATION_LANDSCAPE");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
				result2.append("SCREEN_ORIENTATION_NOSENSOR");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
				result2.append("SCREEN_ORIENTATION_PORTRAIT");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				result2.append("SCREEN_ORIENTATION_REVERSE_LANDSCAPE");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
				result2.append("SCREEN_ORIENTATION_REVERSE_PORTRAIT");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
				result2.append("SCREEN_ORIENTATION_SENSOR");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
				result2.append("SCREEN_ORIENTATION_SENSOR_LANDSCAPE");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
				result2.append("SCREEN_ORIENTATION_SENSOR_PORTRAIT");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
				result2.append("SCREEN_ORIENTATION_UNSPECIFIED");
				break;

			case ActivityInfo.SCREEN_ORIENTATION_USER:
				result2.append("SCREEN_ORIENTATION_USER");
				break;

			default:
				result2.append("XZ");
			}

			// Any value other than ORIENTATION_PORTRAIT, including undefined, prints LANDSCAPE.
			result2.append(" system say oriantation is ").append(devOrientation == Configuration.ORIENTATION_PORTRAIT ? "PORTRAIT" : "LANDSCAPE");

			result2.append(" screen rotation = ");
			switch (screenRotation) {
			case Surface.ROTATION_0:
				result2.append(0);
				break;
			case Surface.ROTATION_90:
				result2.append(90);
				break;
			case Surface.ROTATION_180:
				result2.append(180);
				break;
			case Surface.ROTATION_270:
				result2.append(270);
				break;
			default:
				result2.append("XZ");
				break;
			}

			return result2.toString();
		}
	}

	/**
	 * Looks up the window service from the application context on each call rather than caching
	 * the Display, so the next call sees a changed rotation.
	 */
	public static Display getDefaultDisplay() {
		return ((WindowManager)App.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}

	/**
	 * Named size class with its dp width and height, used only for the text of
	 * getAllScreenSizesInPixels.
	 */
	private static class ScreenSize {
		public final String name;
		public final int widthInDp;
		public final int heightInDp;

		public ScreenSize(String name_,int widthInDp_, int heightInDp_) {
			name = name_;
			widthInDp = widthInDp_;
			heightInDp = heightInDp_;
		}
	}

	/**
	 * density holds dpi, which getAllScreenSizesInPixels passes as the second argument of dpToPx.
	 */
	public static class ScreenDensity {
		public final String name;
		public final int density; // dpi

		public ScreenDensity(String name_,int dpi) {
			name = name_;
			density = dpi;
		}
	}

	//TODO будет работать еще тема если переоткрыть активити, перенести на другой экран итп? и исправить оринтацию
	public static final int ANGEL_0 = 0;
	public static final int ANGEL_90 = 90;
	public static final int ANGEL_180 = 180;
	public static final int ANGEL_270 = 270;

	/**
	 * Reads Resources and the default display from the application context and delegates.
	 */
	public static int getDisplayOrientation() {
		Context context = App.getAppContext();
		Resources r = context.getResources();
		return getDisplayOrientation(r, ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
	}

	/**
	 * Same mapping as getScreenOrientationStr but returns the ActivityInfo constant, e.g. portrait
	 * at ROTATION_90 gives SCREEN_ORIENTATION_REVERSE_PORTRAIT. Null arguments, or an orientation
	 * that is neither landscape nor portrait, give SCREEN_ORIENTATION_NOSENSOR.
	 */
	public static int getDisplayOrientation(Resources r, Display d) {
		if (r != null && d != null) {
			int result = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
			int orient = r.getConfiguration().orientation;
			int rotation = d.getRotation();
			if (orient == Configuration.ORIENTATION_LANDSCAPE) {
				switch (rotation) {
				case Surface.ROTATION_0:
				case Surface.ROTATION_90:
					result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_180:
				case Surface.ROTATION_270:
					result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				}
			} else if (orient == Configuration.ORIENTATION_PORTRAIT) {
				switch (rotation) {
				case Surface.ROTATION_0:
				case Surface.ROTATION_270:
					result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_90:
				case Surface.ROTATION_180:
					result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				}
			}
			return result;
		}
		return ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
	}

	/**
	 * Strategy for reading the full panel size in pixels; one implementation is chosen per API
	 * level in the static block.
	 */
	interface RealScreenSize {
		public Point getRealSize();
	}

	/**
	 * Used below API 11: returns the same numbers as the display metrics, so getFullInfo normally
	 * reports screeSizeEquals as true on those levels.
	 */
	private static class RealScreenSizeImpl implements RealScreenSize {
		@Override
		public Point getRealSize(){
			DisplayMetrics displayMetrics = getDisplayMetrics();
			return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
		}
	}

	/**
	 * Used on API 11 to 16: looks up Display.getRawWidth and getRawHeight by name at run time and
	 * calls them on the default display.
	 */
	private static class RealScreenSize11 implements RealScreenSize {
		@Override
		public Point getRealSize(){
			Display display = getDefaultDisplay();
			int realWidth = 0;
			int realHeight = 0;
			try {
				// If either raw getter is missing or fails, the size from the display metrics
				// is used instead.
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				realWidth = (Integer) mGetRawW.invoke(display);
				realHeight = (Integer) mGetRawH.invoke(display);
			} catch (Exception ignored) {
				DisplayMetrics displayMetrics = getDisplayMetrics();
				realWidth = displayMetrics.widthPixels;
				realHeight = displayMetrics.heightPixels;
			}
			return new Point(realWidth, realHeight);
		}
	}

	/**
	 * Used on API 17 and up. Display.getRealSize fills p first; on 18 and up it is read again from
	 * the default display, and on 17 the raw getters are tried by reflection. If every reflective
	 * attempt fails, p keeps the size from the first getRealSize call.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static class RealScreenSize17 implements RealScreenSize {
		@Override
		public Point getRealSize(){
			Display display = getDefaultDisplay();
			WindowManager windowManager =
				(WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
			Point p = new Point();
			windowManager.getDefaultDisplay().getRealSize(p);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				display.getRealSize(p);
			} else {
				// Dig deeper.
				try {
					Method mGetRawH = Display.class.getMethod("getRawHeight");
					Method mGetRawW = Display.class.getMethod("getRawWidth");
					p.set((Integer) mGetRawW.invoke(display), (Integer) mGetRawH.invoke(display));
				} catch (Exception e) {
					// This may not be 100% accurate, but it's all we've got.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
						p.set(display.getWidth(), display.getHeight());
					} else {
						try {
							Method mGetRawH = Display.class.getMethod("getRawHeight");
							Method mGetRawW = Display.class.getMethod("getRawWidth");
							p.set((Integer) mGetRawW.invoke(display), (Integer) mGetRawH.invoke(display));
						} catch (Exception ignored) {
						}
					}
				}
			}
			return p;
		}
	}
}
