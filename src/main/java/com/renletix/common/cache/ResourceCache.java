/*
 * Caches decoded bitmaps in memory by string key and, when the "persistent_cache" environment flag
 * is set, also in Cache's directory on disk. A lookup tries memory first, then disk; the overload
 * that takes a control state also tries the bundled assets under "images/". Any bitmap found on
 * disk or in the assets is stored back in memory. Keys containing "nocache" in any case never
 * touch the disk. clear empties only the memory map and leaves the files on disk.
 */
package com.renletix.common.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renletix.common.state.ControlState;
import com.renletix.common.util.Environment;
import com.renletix.lib.common.Util;
import com.renletix.obnetec.ActivityBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class ResourceCache {

    /**
     * Maps each key to its Bitmap; it is also the lock object for the synchronized blocks below.
     */
    private static final Hashtable _cache = new Hashtable();

    public static void open() {
        // Creates the disk cache directory, which Cache's own bitmap reads and writes use.
        Cache.open();
    }

    public static void clear() {
        synchronized (_cache) {
            _cache.clear();
        }
    }

    /**
     * Throws IOException when the asset is missing; the stream is closed in finally even when
     * decoding fails.
     */
    private static Bitmap decodeAsset(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = ActivityBase.getInstance().getAssets().open(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    public static Bitmap get(String key) {
        synchronized (_cache) {
            Bitmap img = null;
            Object value = _cache.get(key);
            if (value != null && value instanceof Bitmap) {
                img = (Bitmap) value;
            } else {
                // The disk is read only when the flag is on and the lowercased key lacks
                // "nocache"; for example, "Icon_NoCache.png" lowercases to contain "nocache", so
                // it can only come from memory.
                if (Environment.getValue("persistent_cache", false) && key.toLowerCase().indexOf("nocache") < 0) {
                    img = Cache.getBitmap(key);
                    if (img != null) {
                        _cache.put(key, img);
                    }
                }
            }

            return img;
        }
    }

    public static void put(String key, Bitmap img) {
        synchronized (_cache) {
            // Hashtable.put returns the value it replaced, so the disk is written only for a key
            // that is new to memory; replacing a bitmap under an existing key leaves the old file
            // on disk.
            Object prev = _cache.put(key, img);
            if (Environment.getValue("persistent_cache", false) && prev == null && key.toLowerCase().indexOf("nocache") < 0) {
                Cache.addBitmap(img, key);
            }
        }
    }


    /**
     * Get a bitmap for a control, falling back to the disk cache and the bundled assets.
     *
     * @param key
     * @param state
     * @return
     */
    public static Bitmap get(String key, ControlState state) {
        Bitmap img = null;
        if (!Util.isNullOrEmpty(key)) {
            Object value = _cache.get(key);
            // A recycled bitmap counts as a miss, so it is loaded again from disk or the assets.
            if (value != null && value instanceof Bitmap && !((Bitmap) value).isRecycled()) {
                img = (Bitmap) value;
            } else {
                // Keys starting with "http" skip both disk and assets, so this returns null for
                // them unless they are already in memory.
                if (Environment.getValue("persistent_cache", false) && key.toLowerCase().indexOf("nocache") < 0 && !key.startsWith("http")) {
                    img = Cache.getBitmap(key);
                    if (img != null) {
                        _cache.put(key, img);
                    } else {
                        //try to read from assets


                        if (Environment.getValue("preloaded-from-assets", false)) {
                            try {
                                // Splits the key on "."; for example, "skin.btn.png" gives three
                                // parts and the path "images/btn.png", while "btn.png" has only
                                // two and is appended whole.
                                String[] keys = Util.split(key, ".");
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPurgeable = true;
                                options.inScaled = true;
                                options.outWidth = state.getWidth();
                                options.outHeight = state.getHeight();
                                if (!key.endsWith(".wgx")) {
                                    //its a png/jpg
                                    if (keys.length > 2) {
                                        //full path provided
                                        StringBuffer path = new StringBuffer("images/");
                                        path.append(keys[keys.length - 2]);
                                        path.append(".");
                                        path.append(keys[keys.length - 1]);
                                        img = decodeAsset(path.toString(), options);
                                        _cache.put(key, img);
                                    } else {
                                        StringBuffer path = new StringBuffer("images/");
                                        path.append(key);
                                        img = decodeAsset(path.toString(), options);
                                        _cache.put(key, img);
                                    }
                                } else {
                                    //its a wgx with png/jpg file
                                    if (keys.length > 3) {
                                        StringBuffer path = new StringBuffer("images/");
                                        path.append(keys[keys.length - 3]);
                                        path.append(".");
                                        path.append(keys[keys.length - 2]);
                                        img = decodeAsset(path.toString(), options);
                                        _cache.put(key, img);
                                    }
                                }


                            } catch (Exception e) {
                                // A missing or undecodable asset is only printed, and the method
                                // returns whatever img holds.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return img;
    }


}
