/*
 * The constructor connects at once. When the connection is ready the file's path is scanned, and
 * the finished scan closes the connection, so each instance handles one file and needs no further
 * calls.
 */
package com.renletix.tools;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Adds one saved file to the media store, so that the gallery shows it.
 */
public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient
{
	private final MediaScannerConnection mConnection;
	private final File mFile;

	public SingleMediaScanner(Context context, File file)
	{
		mFile = file;
		mConnection = new MediaScannerConnection(context.getApplicationContext(), this);
		mConnection.connect();
	}

	@Override
	public void onMediaScannerConnected()
	{
		mConnection.scanFile(mFile.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri)
	{
		mConnection.disconnect();
	}
}
