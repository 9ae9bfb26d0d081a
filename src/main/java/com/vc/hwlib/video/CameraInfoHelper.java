/*
 * Static helpers around the legacy android.hardware.Camera API. They report the camera count,
 * per-camera info and facing, and the supported antibanding modes taken from the camera manager's
 * current parameters. They also render a parameter set as readable text for logging.
 */
package com.vc.hwlib.video;

import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;

import com.vc.app.App;

import java.util.List;

public class CameraInfoHelper {

    public static int getNumberOfCameras(){
        return Camera.getNumberOfCameras();
    }
    
    /**
     * info is typed as Object and cast, so any argument that is not a Camera.CameraInfo throws
     * ClassCastException.
     */
    public static void getCameraInfo(int number, Object info){
        Camera.getCameraInfo(number,(Camera.CameraInfo) info);
    }
    public static int getCameraFacing(int number){
    	int result;
    	Camera.CameraInfo info = new Camera.CameraInfo();
		try {
			Camera.getCameraInfo(number, info);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the lookup threw, this is the untouched default field value 0, which equals
		// CAMERA_FACING_BACK.
		result = info.facing;
		return result;
    }
    public static List<String> getCameraAntibandingParams(){
    	List<String> result = null;
    	Parameters params = App.getManagers().getHardware().getVideo().getCameraManager().getCameraParams();
    	// Returns null rather than an empty list when the camera manager has no parameters.
    	if(params == null) return result;
        
    	// getSupportedAntibanding may itself return null when the camera offers no antibanding
    	// control.
    	result = App.getManagers().getHardware().getVideo().getCameraManager().getCameraParams().getSupportedAntibanding();
    	return result;
    }

    /**
     * Produces one line each for supported preview sizes, formats and fps ranges, then a single
     * line of current settings. A null argument yields only the text "no valid parameters".
     */
    public static String dumpParameters(final Parameters p) {
        final StringBuilder sb = new StringBuilder();
        if (p != null) {
            final List<Size> supportedPreviewSizes = p.getSupportedPreviewSizes();
            final List<Integer> supportedPreviewFormats = p.getSupportedPreviewFormats();
            final List<int[]> supportedPreviewFpsRange = p.getSupportedPreviewFpsRange();

            sb.append("preview sizes : ");
            // For example, two sizes are rendered as "preview sizes : 640x480 320x240 " followed
            // by a newline.
            for (final Size size : supportedPreviewSizes) {
                sb.append(size.width);
                sb.append('x');
                sb.append(size.height);
                sb.append(' ');
            }
            sb.append('\n');

            sb.append("preview formats : ");
            for (final int format : supportedPreviewFormats) {
                sb.append(format);
                sb.append(' ');
            }
            sb.append('\n');

            sb.append("fps range : ");
            // Each range is printed as min then max, in thousandths of a frame per second, for
            // example " [15000 30000 ]".
            for (final int[] range : supportedPreviewFpsRange) {
                sb.append(" [");
                for (final int elem : range) {
                    sb.append(elem);
                    sb.append(' ');
                }
                sb.append(']');
            }
            sb.append('\n');

            sb.append("preview size : ");
            final Size previewSize = p.getPreviewSize();
            if (previewSize == null) {
                // A null size is appended through append(Object), which writes the text "null".
                sb.append(previewSize);
            } else {
                sb.append(previewSize.width).append('x').append(previewSize.height);
            }

            sb.append(" rotation : ");
            // Read by raw key; if the key is absent, get returns null and "null" is written.
            sb.append(p.get("rotation"));

            sb.append(" horizontal view angle : ");
            sb.append(p.getHorizontalViewAngle());

            sb.append(" vertical view angle : ");
            sb.append(p.getVerticalViewAngle());

            sb.append(" scene mode : ");
            sb.append(p.getSceneMode());

            sb.append(" supported scene modes : ");
            // Lists are appended through their toString, for example "[auto, night]"; a null list
            // appears as "null".
            sb.append(p.getSupportedSceneModes());

            sb.append(" exposure compensation : ");
            sb.append(p.getExposureCompensation());

            sb.append(" exposure compensation step : ");
            sb.append(p.getExposureCompensationStep());

            sb.append(" max exposure compensation : ");
            sb.append(p.getMaxExposureCompensation());

            sb.append(" min exposure compensation : ");
            sb.append(p.getMinExposureCompensation());

            sb.append(" supported flash modes : ");
            sb.append(p.getSupportedFlashModes());

        } else {
            sb.append("no valid parameters");
        }
        return sb.toString();
    }
}
