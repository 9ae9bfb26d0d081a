/*
 * Deletes files and whole directory trees, empties directories and sets read and write
 * permissions. Each recursive method handles a directory's children before the directory itself.
 * cleanDirectory removes each entry through deleteRecursive but keeps the directory, and it
 * returns false for null or non-directory input.
 */
package com.couchbase.lite.utils;

import java.io.File;

public class FileUtils {

    /**
     * Cleans an existing directory.
     * @param dir directory to be cleaned
     * @return true if directory was cleaned
     */
    public static boolean cleanDirectory(File dir) {
        if ((dir == null) || !dir.isDirectory()) {
            return false;
        }
        // The loop stops at the first entry that cannot be removed, so entries after it are left
        // in place.
        for (File file : dir.listFiles()) {
            if (!deleteRecursive(file)) {
                return false;
            }
        }
        return true;
    }

    public static boolean deleteRecursive(String fileOrDirectoryPath) {
        return deleteRecursive(new File(fileOrDirectoryPath));
    }

    /**
     * A path where nothing exists still returns true, so a missing item counts as removed.
     */
    public static boolean removeItemIfExists(String path) {
        File file = new File(path);
        boolean deleted = true;
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            deleted = file.delete();
        }
        return deleted;
    }

    public static boolean setPermissionRecursive(File fileOrDir, boolean isReadable, boolean isWritable) {
        if (fileOrDir.isDirectory()) {
            for (File child : fileOrDir.listFiles()) {
                setPermissionRecursive(child, isReadable, isWritable);
            }
        }
        // Child results are ignored and only the top-level outcome is returned. Because &&
        // short-circuits, setWritable is not attempted when setReadable fails.
        return fileOrDir.setReadable(isReadable) && fileOrDir.setWritable(isWritable);
    }

    public static boolean deleteRecursive(File fileOrDirectoryPath) {
        if (fileOrDirectoryPath.isDirectory()) {
            for (File child : fileOrDirectoryPath.listFiles()) {
                deleteRecursive(child);
            }
        }
        // Children go first because a directory must be empty before File.delete can remove it. A
        // child that fails leaves the parent non-empty, so the parent's delete fails. A path that
        // no longer exists also counts as success.
        return fileOrDirectoryPath.delete() || !fileOrDirectoryPath.exists();
    }

}
