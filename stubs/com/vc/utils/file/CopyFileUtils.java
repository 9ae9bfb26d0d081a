// Stand-in for the video-call engine SDK (com.vc, not served by any registry): file copying and zipping for report archives.
package com.vc.utils.file;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CopyFileUtils {
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        }
    }

    /** Copies the files of src that the filter accepts into dst. */
    public static void copyDirectory(File src, File dst, FilenameFilter filter) throws IOException {
        File[] files = src.listFiles(filter);
        if (files == null) {
            return;
        }
        dst.mkdirs();
        for (File file : files) {
            if (file.isFile()) {
                copyFile(file, new File(dst, file.getName()));
            }
        }
    }

    /** Copies the named files that exist in src into dst; a failed copy is skipped. */
    public static void collectInfoFiles(Set<String> names, File src, File dst) {
        for (String name : names) {
            File file = new File(src, name);
            if (file.isFile()) {
                try {
                    copyFile(file, new File(dst, name));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void zipFiles(File[] files, File out) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                    copy(in, zip);
                }
                zip.closeEntry();
            }
        }
    }
}
