// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the camera preview target: the surface (or texture), its size and the view showing it.
package com.vc.hwlib.video;

import android.view.View;

import com.vc.data.struct.Triple;

public class CameraPreviewHolder<T> {
    private volatile Triple<T, VideoSize, ? extends View> mTexture;

    public void setTexture(Triple<T, VideoSize, ? extends View> texture) {
        mTexture = texture;
    }

    public T getPreviewTexture() {
        Triple<T, VideoSize, ? extends View> texture = mTexture;
        return texture == null ? null : texture.first;
    }

    /** Takes a new size; true when a surface is there to show it. */
    public boolean updateSize(VideoSize size) {
        Triple<T, VideoSize, ? extends View> texture = mTexture;
        if (texture == null) {
            return false;
        }
        mTexture = Triple.create(texture.first, size, texture.third);
        return size.isValidSize();
    }

    /** The surface can show a camera image of this size as it is. */
    public boolean isUsable(VideoSize cameraImageSize) {
        Triple<T, VideoSize, ? extends View> texture = mTexture;
        return texture != null && texture.first != null && cameraImageSize.equals(texture.second);
    }

    /** Lays the view out again for the camera's aspect ratio. */
    public void updateAspectRatio() {
        Triple<T, VideoSize, ? extends View> texture = mTexture;
        if (texture != null && texture.third != null) {
            texture.third.post(new Runnable() {
                @Override
                public void run() {
                    texture.third.requestLayout();
                }
            });
        }
    }
}
