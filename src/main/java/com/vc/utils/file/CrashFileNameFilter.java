/*
 * Accepts the log file names known to the parent filter plus any .dmp crash dump file.
 */
package com.vc.utils.file;

import java.io.File;

public class CrashFileNameFilter extends LogsFilenameFilter{
	@Override
	public boolean accept(File dir, String fileName) {
		return logFileNamesSet.contains(fileName) || fileName.endsWith(AppFilesHelper.CRASH_DMP_FORMAT);
	}
}
