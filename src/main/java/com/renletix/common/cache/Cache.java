package com.renletix.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.obnetec.ActivityBase;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File-backed store under DIR plus helpers for the activity's private SharedPreferences. Most
 * operations do nothing and return false, null or "" once isEnable has been cleared.
 */
public class Cache {
    /**
     * Cleared after a failure in open, clearCache, addBitmap or addFile. Nothing here sets it back
     * to true, so a single failed write turns off disk caching until the class is reloaded.
     */
    static boolean isEnable = true;
    public static final File DIR = new File(String.format("%s%s%s%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, ".renletix", File.separator, "obnetec"));

    public Cache() {
        super();
    }

    public static boolean writeToFile(String fullPath, boolean append, String data) {

        boolean result = false;
        File file = new File(fullPath);

        boolean exists = file.exists();

        // Without append, an existing file is deleted so the stream starts empty.
        if (exists && !append) {
            file.delete();
        }

        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(fullPath, append);

            // Each appended write goes on its own CRLF-separated line. A new file gets no leading
            // separator.
            if (exists && append) {
                data = "\r\n" + data;
            }

            // getBytes uses the platform default charset.
            fout.write(data.getBytes());
            fout.flush();
            fout.close();
            result = true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            close(fout);
        }
        return result;
    }

    public static void open() {
        try {
            if (!DIR.exists()) {
                // The mkdirs result is ignored; only a thrown exception disables the cache.
                DIR.mkdirs();
            }
        } catch (Exception e) {
            isEnable = false;
            e.printStackTrace();
        }
    }

    public static void close() {
    }

    public static int getItemCount() {
        int result = -1;
        try {
            // listFiles returns null when DIR is missing or is not a directory. The
            // NullPointerException is caught, so -1 means the directory could not be listed.
            result = DIR.listFiles().length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void clearTempFiles() {
        if (isEnable) {
            try {
                File[] files = DIR.listFiles();
                for (int i = 0; i < files.length; i++) {
                    String file = files[i].getName().toLowerCase();
                    // The "tmp" prefix is matched case-insensitively, so "TMP_x" is removed too.
                    if (file.startsWith("tmp")) {
                        files[i].delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void clear() {
        if (isEnable) {
            try {
                File[] files = DIR.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Only top-level entries are deleted. A non-empty subdirectory fails delete
                    // and stays.
                    files[i].delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap getBitmap(String key) {
        Bitmap result = null;
        // Returns null if the cache is disabled, the key is null or empty, the file is absent, or
        // decoding fails.
        if (isEnable && key != null && !key.equals("")) {
            try {
                StringBuilder sb = new StringBuilder(DIR.toString());
                sb.append(File.separator);
                // The key is appended as a raw path segment, so separators in it reach into
                // subdirectories.
                sb.append(key);
                File file = new File(sb.toString());
                if (file.exists()) {
                    result = BitmapFactory.decodeFile(sb.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;

    }

    /**
     * @param fullFilePath - full path to file we want to retrive content from
     * @return - String containing the content of a given file requested by filepath
     */
    public static String readStringFromFilePath(StringBuilder fullFilePath) {
        String filepath = fullFilePath.toString();
        String data = "";
        FileInputStream fileinputstream = null;
        try {
            if (isFileExsist(filepath)) {
                fileinputstream = new FileInputStream(filepath);
                // The buffer is sized from available(), and a single read fills it.
                int size = fileinputstream.available();
                byte[] buffer = new byte[size];
                fileinputstream.read(buffer);
                fileinputstream.close();
                data = new String(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(fileinputstream);
        }
        return data;
    }


    /**
     * Delete File by a sepcific file path.
     *
     * @param filepath - path to file for deletion
     * @return - TRUE if operation completed successfully.
     */
    public static boolean deleteFile(String filepath) {
        // A file that does not exist counts as successfully deleted.
        boolean result = true;
        try {
            File f = new File(filepath);
            if (f.exists()) {
                result = f.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * Delete file or directory
     *
     * @param path         - path to delete
     * @param clearPersist - set TRUE to delete all persist items/files
     * @return - TRUE if operation successfully
     */
    public static boolean deleteDirectory(File path, boolean clearPersist) {
        boolean persistFlag = false;
        if (path.exists()) {
            File[] files = path.listFiles();
            // listFiles returns null for a plain file, so a file path returns true and the file is
            // left in place.
            if (files == null) return true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // The recursive result is ignored. A subdirectory that kept PERSIST_ files
                    // survives, so path.delete() on the parent returns false.
                    deleteDirectory(files[i], clearPersist);
                } else {
                    // Without clearPersist, any file whose name contains "PERSIST_" is kept.
                    if (clearPersist || (!clearPersist && !files[i].getName().contains("PERSIST_"))) {
                        files[i].delete();
                    } else {
                        persistFlag = true;
                    }
                }
            }
        }
        // If anything was kept, the directory is not deleted and true is returned.
        return (persistFlag) ? true : path.delete();
    }

    /**
     * Clear application cache (not persistant)
     *
     * @return
     */
    public static boolean clearCache() {
        return clearCache(false);
    }

    /**
     * Clear application cache (files and sp)
     *
     * @param deletePersist - set TRUE for delete also persist items.
     * @return - TRUE if operation successfully completed.
     */
    public static boolean clearCache(boolean deletePersist) {
        boolean result = true;
        long startTime = System.currentTimeMillis();
        if (isEnable) {
            try {
                StringBuilder sb = new StringBuilder(DIR.toString());
                sb.append(File.separator);
                File fileToDelete = new File(sb.toString());

                if (fileToDelete.exists()) {
                    // DIR itself is deleted, unless persist files remain in it, and is then
                    // recreated below. The deleteDirectory result does not affect the returned
                    // value.
                    deleteDirectory(fileToDelete, deletePersist);
                }
                File fileToRecreate = new File(sb.toString());
                if (!fileToRecreate.exists()) {
                    fileToRecreate.mkdirs();
                }
            } catch (Exception e) {
                result = false;
                isEnable = false;
                e.printStackTrace();
            }

            // The counter is reset even after an exception above, as long as the cache was enabled
            // on entry.
            Logger.log("clearCache==> Cache cleared in (milli):" + (System.currentTimeMillis() - startTime));
            //clear the counter for open app.
            ActivityBase.getInstance().getPreferences(Context.MODE_PRIVATE).edit().putInt("AppOpenedCounter", 0).commit();
            App._openAppCounter = 0;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Check if a given file exists.
     *
     * @param filepath - full path and fileName to file which needs to be checked for existance.
     * @return - TRUE if file exists.
     */
    public static boolean isFileExsist(String filepath) {
        File file = new File(filepath);
        return file.exists();
    }


    /**
     * Write key-value to private preferences storage
     *
     * @param key   - key of which will represent the value
     * @param value - the String value for the written key
     */
    public static void writeStringToPrivatePreferences(String key, String value) {
        ActivityBase.getInstance().getPreferences(Context.MODE_PRIVATE).edit().putString(key, value).commit();
        Logger.log("writeStringToPrivatePreferences==>(" + key + ") = " + value);
    }

    /**
     * Remove a specific key with it's value from preferences storage
     *
     * @param key
     * @return TRUE if SP garenteed removed (and existed before SP.commit result)
     */
    public static boolean RemoveFromPrivatePreferences(String key) {
        boolean res = true;
        SharedPreferences sp = ActivityBase.getInstance().getPreferences(Context.MODE_PRIVATE);
        if (sp.contains(key)) {
            // commit writes synchronously and returns whether the write succeeded.
            res = sp.edit().remove(key).commit();
            Logger.log("RemoveFromPrivatePreferences==>(" + key + ") => was found and removed successfully? ==> " + res);
        } else {
            Logger.log("RemoveFromPrivatePreferences==>(" + key + ") => was not found! ");
        }
        // Returns true when the key was absent.
        return res;
    }

    /**
     * Read value from private preferences storage by it's key.
     * If key not exist, return emptry string.
     *
     * @param key - the String value of the wanted key
     * @return - THE VALUE OF SPECIFIC KEY
     */
    public static String getStringFromPrivatePreferences(String key) {
        return getStringFromPrivatePreferences(key, "");
    }


    /**
     * Read value from private preferences storage by it's key.
     * Gets a default value to return in case the given key hasn't been found.
     *
     * @param key          - the String value of the wanted key
     * @param defaultValue - incase the given key not found, default value
     * @return - THE VALUE OF SPECIFIC KEY
     */
    public static String getStringFromPrivatePreferences(String key, String defaultValue) {
        String result = defaultValue;
        SharedPreferences sp = ActivityBase.getInstance().getPreferences(Context.MODE_PRIVATE);
        if (sp.contains(key)) {
            // Throws ClassCastException if the stored value under this key is not a String.
            result = sp.getString(key, defaultValue);
            Logger.log("getStringFromPrivatePreferences==>(" + key + ") = " + result);
        } else {
            Logger.log("getStringFromPrivatePreferences==>(" + key + ") => was not found! ");
        }
        return result;
    }

    public static boolean addBitmap(Bitmap img, String key) {
        boolean result = false;
        if (isEnable) {

            FileOutputStream fout = null;
            try {
                StringBuilder sb = new StringBuilder(DIR.toString());
                sb.append(File.separator);
                sb.append(key);
                fout = new FileOutputStream(sb.toString(), false);
                // PNG is lossless, so the quality value 75 is ignored. The compress result is not
                // checked, so true can come back even if nothing was encoded.
                img.compress(Bitmap.CompressFormat.PNG, 75, fout);
                fout.flush();
                fout.close();
                result = true;
            } catch (Exception e) {
                // Any failure, including a null bitmap, disables the whole disk cache.
                isEnable = false;
                e.printStackTrace();
            } finally {
                close(fout);
            }
        }
        return result;
    }

    /**
     * Overwrites any existing file for the key.
     */
    public static boolean addFile(byte[] data, String key) {
        boolean result = false;

        if (isEnable) {
            FileOutputStream fout = null;
            try {
                StringBuilder sb = new StringBuilder(DIR.toString());
                sb.append(File.separator);
                sb.append(key);
                fout = new FileOutputStream(sb.toString(), false);
                fout.write(data);
                fout.flush();
                fout.close();
                result = true;
            } catch (Exception e) {
                isEnable = false;
                e.printStackTrace();
            } finally {
                close(fout);
            }
        }
        return result;
    }

    /**
     * Retreive raw data from disk by key, retreives data as is.
     *
     * @param key {String} the key of the desired file.
     * @return {byte[]} the raw data indicated by given key.
     */
    public static byte[] getFile(String key) {
        byte[] result = null;
        FileInputStream fin = null;

        if (isEnable && key != null && !key.equals("")) {
            try {
                StringBuilder sb = new StringBuilder(DIR.toString());
                sb.append(File.separator);
                sb.append(key);
                File file = new File(sb.toString());
                if (file.exists()) {
                    fin = new FileInputStream(sb
                            .toString());
                    ByteArrayOutputStream buff = new ByteArrayOutputStream();
                    byte[] tmp = new byte[512];
                    int i = -1;
                    // Reads the file in 512-byte chunks until end of stream.
                    while ((i = fin.read(tmp, 0, tmp.length)) != -1) {
                        buff.write(tmp, 0, i);
                    }
                    result = buff.toByteArray();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                close(fin);
            }
        }

        return result;
    }

    // Closes a stream that a method opened; a failure to close is only printed, as the methods do.
    private static void close(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
