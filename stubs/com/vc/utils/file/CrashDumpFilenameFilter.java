// Stand-in for the video-call engine SDK (com.vc, not served by any registry): selects the native crash dumps.
package com.vc.utils.file;

import java.io.File;
import java.io.FilenameFilter;

public class CrashDumpFilenameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String fileName) {
        return fileName.endsWith(AppFilesHelper.CRASH_DMP_FORMAT);
    }
}
