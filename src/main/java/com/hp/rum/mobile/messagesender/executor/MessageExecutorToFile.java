/*
 * Writes queued messages to a text file on external storage instead of sending them over the
 * network. The constructor sets the target directory only when the write permission is granted and
 * the storage is mounted; otherwise the directory stays null and every sendMessage call returns
 * false. sendMessage appends the whole queue as one batch, clears the queue on success and keeps
 * the shared retry count in MessageSenderContext, turning a write failure into a retry or a final
 * error. doConnect always reports success and the two custom data methods do nothing.
 */
package com.hp.rum.mobile.messagesender.executor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;

import com.hp.rum.mobile.messagesender.MessageSenderContext;
import com.hp.rum.mobile.messagesender.SendingErrorException;
import com.hp.rum.mobile.messagesender.SendingRetryException;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.utils.RLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Queue;

public class MessageExecutorToFile implements MessageExecutor {


	public static final String TAG = "data.file";
	/**
	 * The file is opened in append mode on every send and never truncated, so it grows across
	 * batches and across runs.
	 */
	private String fileName = "hp-app-network-data.txt";
	private File externalDirectory;

	public MessageExecutorToFile(Context appContext) {
		super();
		if (externalDirectory == null) {
			// The permission and the mounted storage must both hold for externalDirectory to be
			// set; if either fails the executor is still created but cannot write.
			int permissionStatus = appContext.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, appContext.getPackageName());
			if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
				String extState = Environment.getExternalStorageState();
				if (extState.equals(Environment.MEDIA_MOUNTED)) {
					// getExternalFilesDir(null) gives the app's own directory on external storage;
					// mkdirs creates it when it is absent.
					externalDirectory = appContext.getApplicationContext().getExternalFilesDir(null);
					if (!externalDirectory.exists()) {
						externalDirectory.mkdirs();
					}
					RLog.logTag('i', TAG, "External directory defined: %s", externalDirectory.getAbsolutePath());
				} else {
					RLog.logTag('e', TAG, "External directory not defined - external memory status is not available.");
				}
			} else {
				RLog.logTag('e', TAG, "Permission to write data to external memory file not granted");
			}
		}
	}

	@Override
	public boolean sendMessage(Queue<String> mReadyMessagesQueue, MessageSenderContext messageSenderContext) throws SendingErrorException, SendingRetryException {

		boolean rc = false;

		// Checked on every send because storage can be unmounted after construction; these early
		// returns give false without touching the retry count or the queue.
		String extState = Environment.getExternalStorageState();
		if (!extState.equals(Environment.MEDIA_MOUNTED)) {
			RLog.logTag('e', TAG,
					"Can't write to external memory - not available.");
			return rc;
		}

		if (externalDirectory == null) {
			RLog.logTag('e', TAG, "External directory not initialized.");
			return rc;
		}

		File outputFile = new File(externalDirectory, fileName);
		BufferedWriter out = null;
		try {
			FileWriter fstream = new FileWriter(outputFile, true);
			out = new BufferedWriter(fstream);

			StringBuilder stringBuilder = new StringBuilder();
			// Copies the whole queue into one batch, one message per line. The messages are removed
			// only once the write below succeeds, so a failed write leaves them for the retry.
			for (String msg : mReadyMessagesQueue) {
				stringBuilder.append(msg);
				stringBuilder.append("\n");
			}

			messageSenderContext.setmFirstMessageSent(true);
			messageSenderContext.setSendTimeBaseline(System.currentTimeMillis());

			String fullContent = stringBuilder.toString();
			// The Base64 form is only used for the logged byte count; the file receives the plain
			// text.
			byte[] encoded = Base64.encode(fullContent.getBytes(), Base64.DEFAULT);
			RLog.logTag('d', mLogTag, "Going to post a message. String length: %d. base64 bytes: %d", fullContent.length(), encoded.length);

			out.write(fullContent);
			out.close();
			mReadyMessagesQueue.clear();
			RLog.logTag('i', mLogTag + ".write", "Wrote: %s TO %s", fullContent, outputFile.getAbsolutePath());
			// A successful write restores the full retry budget.
			messageSenderContext.setmRetries(RMSettings.NUM_RETRIES);
			rc = true;

		} catch (IOException e) {
			messageSenderContext.setmFirstMessageSent(true);
			// Each failed write spends one retry and leaves the queue untouched: with 1 retry left
			// the count drops to 0 and SendingErrorException is thrown, while with 3 left it drops
			// to 2 and SendingRetryException is thrown.
			messageSenderContext.setmRetries(messageSenderContext.getmRetries() - 1);
			RLog.logTagWithException('e', mLogTag, e,
					"Failed to send message, retries = %s", messageSenderContext.getmRetries());
			if (messageSenderContext.getmRetries() <= 0) {
				throw new SendingErrorException(); // Too much retries...
			} else {
				throw new SendingRetryException();
			}
		} finally {
			// Closes the writer when the write threw before the explicit close; after a successful
			// close, closing a BufferedWriter again has no effect.
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}

		return rc;
	}

	@Override
	public boolean doConnect(MessageSenderContext messageSenderContext) {
		return true;
	}

	@Override
	public void sendCustomData() {
		// do nothing.
	}

	@Override
	public void flushCustomDataToQueues() {
		// do nothing.
	}
}
