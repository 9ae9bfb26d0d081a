/*
 * Resolves the app's private, cache and external storage directories and builds crash-report
 * material from them. Crash reporting runs through three methods: constractAppInfoFile assembles a
 * text block of device, build, stack trace and version data, addAppInfoFile writes such text into
 * the cache directory, and collectFilles gathers logs, matching files-dir files and dump files
 * into that same cache directory before zipping what the logs filter accepts. The cache directory
 * is therefore the shared staging area, so a report written there before collectFilles runs ends
 * up in the zip if the filter accepts its name. Most methods reach the context through
 * App.getAppContext, so the application must be initialised first.
 */
package com.vc.utils.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.hwlib.DeviceInfo;
import com.vc.utils.ConfigurationHelper;
import com.vc.utils.info.DalvikProperties;
import com.vc.utils.log.AdbHelper;
import com.vc.videochat.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressWarnings("deprecation")
public class AppFilesHelper {
	private static final String DATABASES = "databases";
	public final static String CRASH_DMP_FORMAT = ".dmp";
	public static final String SERVERLIST_JNI_DB="serverlist.sqlite";
	public static final String SERVERLIST_JNI_DB_SHM="serverlist.sqlite-shm";
	public static final String SERVERLIST_JNI_DB_WAL="serverlist.sqlite-wal";
	public static final String SETTINGS_JNI_DB="settings.sqlite";
	public static final String SETTINGS_JNI_DB_SHM="settings.sqlite-shm";
	public static final String SETTINGS_JNI_DB_WAL="settings.sqlite-wal";
	public static final String CRASH_ZIP_FILE_NAME="crash.zip";
	public static final String CRASH_REPORT_FILE_NAME="crash_report.txt";
	public static final String ANDROID_CLIENT_LOG="android.log";
	public static final String ANDROID_CLIENT_LOG_OLD="android.log.1";
	public static final String IP_ROUTE_LOG="ip_route.log";
	public static final String NETSTAT_LOG="netstat.log";
	public static final String ANR_LOG="anr.log";
	public static final String GA_CLIENT_ID="gaClientId";
	
	public static final char A_NEW_LINE = '\n';
	public static final String GET_PROP = "getprop";
	public static final char SPACE = ' ';
	public static final String TAG = "CrashReport";
	public static final String DEVICE_NAME_HEADER = "DEVICE:";
	public static final String OS_VERSION_HEADER = "ANDROID VERSION:";
	public static final String NAME_HEADER = "NAME:";
	public static final String	STACK_TRACE_HEADER = "STACK TRACE:";
	public static final String VERSION = "Version: ";
	public static final String LIB_VERSION = "Lib version: ";
	public static final String CALL_ID = "callid:";
	public static final String CPU_TYPE = "CPU_ABI: ";
	public static final String BUILD_TAG = "BUILD_FOR: ";
	
	/**
	 * Returns the parent of the files directory, i.e. the app's data directory; for a files dir of
	 * /data/data/pkg/files the result is /data/data/pkg. When getFilesDir returns null it falls
	 * back to the conventional path built from the package name, and throws IllegalStateException
	 * if that path does not exist.
	 */
	public static String getAppDir(){
		Context rognebogen = App.getAppContext();
		File filesDir = rognebogen.getFilesDir();
		
		if(filesDir == null){
			filesDir = new File(getExpectedFilesDir(rognebogen));
			if(! filesDir.exists()){
				throw new IllegalStateException("No files dir! No access to " + filesDir);
			}
		}
		
		return filesDir.getParent();
	}
	
	@SuppressLint("SdCardPath")
	private static String getExpectedFilesDir(Context rognebogen){
		return "/data/data/" + rognebogen.getPackageName() + "/files/";
	}
	
	/**
	 * Same directory as getAppDir but as a File, and without the fallback used there when
	 * getFilesDir returns null.
	 */
	public static File getAppDirFile(){
		return App.getAppContext().getFilesDir().getParentFile();	
	}
	
	/**
	 * The File is only constructed; the databases directory is neither created nor checked.
	 */
	public static File getAppDbDir(){
		return new File(getAppDirFile(), DATABASES);	
	}
	
	public static File getCachePath(){
		return App.getAppContext().getCacheDir();
	}
	
	/**
	 * Deletes fileName from the external app folder if present and returns the absolute path it
	 * targeted, whether or not a file existed or was actually removed. Returns null when storage
	 * is not mounted or the name is null or empty.
	 */
	public static String deleteExternalAppFile(String fileName){
		String ret = null;
		File extPath = getExternalAppPath();
		if(extPath != null && fileName != null && fileName.length() > 0){
			File toDel = new File(extPath, fileName);
			if(toDel.exists()){
				toDel.delete();
			}
			ret = toDel.getAbsolutePath();
		}
		return ret;
	}
	
	/**
	 * Returns a folder named after App.getName() at the root of external storage, creating it when
	 * missing, or null when storage is not mounted. The result of mkdir is not checked, so the
	 * returned File is not guaranteed to exist.
	 */
	public static File getExternalAppPath(){
		File ret = null;
		if(isExternalStorageMounted()){
				ret = new File(Environment.getExternalStorageDirectory(), App.getName());
			if(!ret.exists() || !ret.isDirectory()){
				ret.mkdir();
			}
		}
		return ret;
	}
	
	/**
	 * Only MEDIA_MOUNTED counts; storage mounted read-only reports false.
	 */
	public static boolean isExternalStorageMounted(){
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}
	
	/**
	 * Copies each named file from the cache dir into the external app folder; a failure on one
	 * name is printed and the loop continues with the next.
	 */
	public static void copyToExternalStorageFromCache(String[] filesNames){
		for (String string : filesNames) {
			try {
				File srFile = new File(AppFilesHelper.getCachePath(), string);
				File dstFile = new File(AppFilesHelper.getExternalAppPath(), string);
				CopyFileUtils.copyFile(srFile, dstFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds one candidate data-directory path per installed package by appending each package
	 * name to the parent of this app's data directory. Example: with files dir
	 * /data/data/pkg/files the prefix is /data/data, so package com.x yields /data/data/com.x.
	 * Returns null if the package manager gives a null list.
	 */
	public static String[] getAllAppDirs(){
		final String VP_DIR_SUB_STR = App.getAppContext().getFilesDir().getParentFile().getParent();
		StringBuilder strBuilder = new StringBuilder();
		List<ApplicationInfo> installedApps = App.getAppContext().getPackageManager()
													.getInstalledApplications(PackageManager.GET_META_DATA);
		String[] appDirs = null;
		if(installedApps != null){
			appDirs = new String[installedApps.size()];
			for(int i=0; i<installedApps.size(); i++){
				// The builder is reused across iterations, so it is cleared before each path.
				strBuilder.setLength(0);
				strBuilder.append(VP_DIR_SUB_STR)
						  .append(File.separator)
						  .append(installedApps.get(i).packageName);
				appDirs[i] = strBuilder.toString();
			}
		}
		return appDirs;
	}
	
	/**
	 * Prefers the external storage root when mounted, otherwise the app's files dir; the file
	 * itself is not created.
	 */
	public static File getCustomTempFile(Context ctx, String fileName){
		return isExternalStorageMounted() ? 
				new File(Environment.getExternalStorageDirectory(), fileName) : 
				new File(ctx.getFilesDir(), fileName);
	}
	
	
	/**
	 * Creates an empty, uniquely named JPEG file in the first public external directory that
	 * accepts it, trying Pictures, DCIM, Downloads and then Documents, each IOException moving on
	 * to the next. The name is JPEG_, the yyyyMMdd_HHmmss timestamp, an underscore, a random part
	 * from createTempFile and .jpg. Returns null when storage is unmounted or all four attempts
	 * fail.
	 */
	@SuppressLint("NewApi")
	public static File getUniqueTempImageFile(){
		
		File imPath = null;
		
		if(isExternalStorageMounted()){
			
			final String TEMP_IMAGE_FILE_PREFIX_ = "JPEG_";
			final String TEMP_IMAGE_FILE_SUFFIX = ".jpg";
			final String TEMP_IMAGE_FILE_TIMESTAMP_PATTERN = "yyyyMMdd_HHmmss";
			
			String timeStamp = new SimpleDateFormat(TEMP_IMAGE_FILE_TIMESTAMP_PATTERN).format(new Date());
			String imageFileName = TEMP_IMAGE_FILE_PREFIX_ + timeStamp + "_";
			File storageDir = null;
			try {
				storageDir = Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_PICTURES);
				imPath = File.createTempFile(imageFileName, TEMP_IMAGE_FILE_SUFFIX, storageDir);
			} catch (IOException e) {
				try{
					storageDir=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
					imPath = File.createTempFile(imageFileName, TEMP_IMAGE_FILE_SUFFIX, storageDir);
				}catch (IOException e1) {
					try{
						storageDir=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
						imPath = File.createTempFile(imageFileName, TEMP_IMAGE_FILE_SUFFIX, storageDir);
					}catch(IOException e2){
						try{
							storageDir=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
							imPath = File.createTempFile(imageFileName, TEMP_IMAGE_FILE_SUFFIX, storageDir);	
						} catch(IOException e3){
							Log.e("AppFileHelper", "Need add anouther anouther enviroment varialbe for store image");
						}
					}
				}
			}
		}
		
		return imPath;
	}
	
	/**
	 * Asks the media scanner by broadcast to index the file and returns the file Uri it sent; the
	 * broadcast is asynchronous, so the file may not be indexed yet when this returns.
	 */
	public static Uri addFileToMediaGallery(Context context, String imNewPath){
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(imNewPath);  
		Uri contentUri = Uri.fromFile(f);  
		mediaScanIntent.setData(contentUri);  
		context.sendBroadcast(mediaScanIntent); 
		return contentUri;
	}
	
	
	/**
	 * Assembles the plain-text crash report: device model, SDK level, device name, CPU ABI and
	 * build-tag resource, then the stored stack trace, the app and native versions and login saved
	 * in crash preferences, followed by configuration and hardware details. Every section ends
	 * with a newline, and the text can be passed to addAppInfoFile.
	 */
	public static String constractAppInfoFile(){
		StringBuilder infoBuilder = new StringBuilder();
		CrashInfoPreferencesManager pManager = new CrashInfoPreferencesManager();
		infoBuilder.append(DEVICE_NAME_HEADER).append(SPACE).append(android.os.Build.MODEL).append(A_NEW_LINE);
		infoBuilder.append(OS_VERSION_HEADER).append(SPACE).append(Build.VERSION.SDK_INT).append(A_NEW_LINE);
		infoBuilder.append(NAME_HEADER).append(Build.DEVICE).append(A_NEW_LINE);
		infoBuilder.append(CPU_TYPE).append(Build.CPU_ABI).append(A_NEW_LINE);
		infoBuilder.append(BUILD_TAG).append(App.getAppContext().getResources().getString(R.string.super_build_tag)).append(A_NEW_LINE);
		infoBuilder.append(STACK_TRACE_HEADER).append(A_NEW_LINE).append(App.getCrashInfo()).append(A_NEW_LINE);
		infoBuilder.append(VERSION).append(pManager.getCrashReportVersionName()).append(A_NEW_LINE);
		infoBuilder.append(LIB_VERSION).append(pManager.getCrashReportNativeVersionName()).append(A_NEW_LINE);
		infoBuilder.append(CALL_ID).append(pManager.getFullLogin()).append(A_NEW_LINE);
		infoBuilder.append(ConfigurationHelper.getConfigurationInfo(App.getAppContext())).append(A_NEW_LINE);
		infoBuilder.append(A_NEW_LINE);
		infoBuilder.append(DeviceInfo.getFullInfo());
		infoBuilder.append(A_NEW_LINE);
		
		return infoBuilder.toString();
	}
	
	/**
	 * Stages report material in the cache directory and zips it there as outFileName.
	 * baseFileNameFilter must not be null, while dumpNameFilter is optional and skips the dump
	 * copy when null.
	 */
	public static void collectFilles(String outFileName, 
			final LogsFilenameFilter baseFileNameFilter, final CrashDumpFilenameFilter dumpNameFilter){
		File outDirTmp = App.getAppContext().getCacheDir();
		AdbHelper.saveIPRouteLog();
		AdbHelper.saveNetStatLog();
		AdbHelper.saveGetProp();
		try{
			// The ANR trace, when present as a regular file, is copied into the cache dir as
			// anr.log before the listing below, so the filter can include it.
			File anrFile = new File(DalvikProperties.getAnrFileName());
			if(anrFile.exists() && anrFile.isFile()){
				CopyFileUtils.copyFile(anrFile, new File(AppFilesHelper.getCachePath(), AppFilesHelper.ANR_LOG));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		CopyFileUtils.collectInfoFiles(baseFileNameFilter.getNotGeneratedSystemFileNamesSet(), App.getAppContext().getFilesDir(), outDirTmp);
		if(dumpNameFilter != null){
			try {
				CopyFileUtils.copyDirectory(App.getAppContext().getFilesDir(), outDirTmp, dumpNameFilter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(outDirTmp != null && outDirTmp.exists() && outDirTmp.isDirectory()){
			
			// Only cache files accepted by the logs filter are zipped, so copied dumps reach the
			// archive only if baseFileNameFilter accepts their names, as CrashFileNameFilter does
			// for .dmp files. No archive is written when nothing matches.
			File[] filesToZip = outDirTmp.listFiles(baseFileNameFilter);
			if(filesToZip != null && filesToZip.length > 0){
				File out = new File(outDirTmp, outFileName);
				try {
					CopyFileUtils.zipFiles(filesToZip, out);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Writes info to outFileName in the cache directory, deleting any existing file first so old
	 * content is replaced. If that delete fails the file still exists and nothing is written;
	 * IOExceptions are only printed and the writer is closed in finally.
	 */
	public static void addAppInfoFile(String info, String outFileName){
		File outDirTmp = App.getAppContext().getCacheDir();
		File report = null;
		FileWriter wr = null;
		try{
			report = new File(outDirTmp, outFileName);
			if(report.exists()){
				report.delete();
			}
			if(!report.exists()){
				report.createNewFile();
				wr = new FileWriter(report);
				wr.write(info);
				wr.flush();
			}
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(wr != null){
				try {
					wr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
