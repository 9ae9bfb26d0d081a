/*
 * Static helpers that turn Camera.Parameters into plain values and hand the choice of preview size
 * and format to the native JNI manager reached through App. getVideoSizeList converts supported
 * sizes to VideoSize objects. getMostAppropriateSize and getMostAppropriateFormat pass int arrays
 * to native code and map the returned index back to a value. convertFormatToString labels
 * ImageFormat constants for display.
 */
package com.vc.hwlib.video;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.vc.app.App;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation") public class CameraParametersHelper {
    private static final String TAG = CameraParametersHelper.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Помогает конвертировать формат изображения в пониманый юзером текст
     */
    public static String convertFormatToString(int imageFormat)
    {
        String result = "";

        switch (imageFormat)
        {
            case ImageFormat.JPEG:
                result = "JPEG";
                break;
            case ImageFormat.NV16:
                result = "YCbCr (NV16)";
                break;
            case ImageFormat.NV21:
                result = "YCrCb (NV21)";
                break;
            case ImageFormat.RGB_565:
                result = "RGB 565";
                break;
            case ImageFormat.YUY2:
                result = "YUY2";
                break;
            case ImageFormat.YV12:
                result = "YV12";
                break;
            default:
                // Formats not listed above fall through to here and are shown by their numeric
                // value.
                result = "Default format - " + imageFormat;
                break;
        }

        return result;
    }

    /**
     * Возвращает список поддерживающихся разрешений на камере
     */
    public static List<VideoSize> getVideoSizeList(Camera.Parameters parameters)
    {
        List<VideoSize> resultList = null;
        List<Camera.Size> previewSizeList;
        if (parameters == null)
        {
            // A null parameter set yields an empty list, which getMostAppropriateSize turns into
            // INVALID_SIZE.
            resultList = new ArrayList<VideoSize>();
        } else
        {
            previewSizeList = parameters.getSupportedPreviewSizes();

            /**
             * Список разрешений камеры
             */
            resultList = new ArrayList<VideoSize>();
            // Keeps the camera's order, so index i here matches index i of the supported sizes.
            for (int i = 0; i < previewSizeList.size(); i++)
            {
                Camera.Size size = previewSizeList.get(i);

                VideoSize videoSize = new VideoSize(size.width, size.height);
                resultList.add(videoSize);
            }
        }

        return resultList;
    }

    /**
     * Возвращает самый подходящий размер из списка, выбранный нативной логикой
     */
    public static VideoSize getMostAppropriateSize(List<VideoSize> sizeList)
    {
        VideoSize result = null;

        /**
         * Выбираем предпочтительный размер изображения из поддерживаемых камерой
         */
        if (sizeList.isEmpty())
        {
            // An empty list returns INVALID_SIZE without calling native code.
            result = VideoSize.INVALID_SIZE;
        } else
        {
            // Widths and heights go to native code as two arrays with matching indices. The
            // returned index is used directly on sizeList, so it must be in range. Example:
            // 1280x720 and 640x480 become widths {1280, 640} and heights {720, 480}, and a
            // returned 1 yields 640x480.
            int[] widths = new int[sizeList.size()];
            int[] heigths = new int[sizeList.size()];

            for (int i = 0; i < sizeList.size(); i++)
            {
                VideoSize videoSize = sizeList.get(i);
                widths[i] = videoSize.width;
                heigths[i] = videoSize.height;
            }

            int selectedIndex = App.getManagers().getAppLogic()
                    .getJniManager().SelectCameraPreviewSizeIndex(widths, heigths);

            result = sizeList.get(selectedIndex);
        }

        return result;
    }

    /**
     * Получает самый подходящий формат изображения для показа,
     * выбранный нативной логикой из поддерживаемых камерой
     */
    public static int getMostAppropriateFormat(Camera.Parameters parameters)
    {
        if (parameters == null)
        {
            // Returns 0 both for a null parameter set and, below, for an empty supported list.
            return 0;
        } else
        {
            List<Integer> lst = parameters.getSupportedPreviewFormats();

            if (lst.isEmpty())
            {
                return 0;
            } else
            {
                int[] formats = new int[lst.size()];

                for (int i = 0; i < lst.size(); i++)
                {
                    formats[i] = lst.get(i);
                }

                // Native code picks an index into formats, and the format at that index is
                // returned.
                int selectedIndex = App.getManagers().getAppLogic()
                        .getJniManager().SelectCameraPreviewFormatIndex(formats);

                int format = formats[selectedIndex];

                if (lst.contains(format))
                {
                    return format;
                } else
                {
                    return 0;
                }
            }
        }
    }
}
