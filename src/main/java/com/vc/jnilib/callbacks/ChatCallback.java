/*
 * Receives chat, recording-request and slide-show callbacks from the native layer and turns them
 * into EventBus events or direct native replies. One-to-one and group messages both go through
 * onNewMessageReceived. It drops messages from empty, blocked-unknown or banned senders, strips
 * HTML, and posts to the app handler, which then publishes EventChatMessageReceived. Group
 * messages are accepted only during a conference and carry the conference SID as their chat id.
 * Slide images are downloaded into a per-peer folder under external storage and then fed into the
 * chat as a message from the local user.
 */
package com.vc.jnilib.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.hp.rum.mobile.hooks.NetworkHooks;
import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.AllowedVideoRecordingType;
import com.vc.data.enums.ChatState;
import com.vc.hwlib.display.DisplayStateHelper;
import com.vc.intent.EventChatBuzzMessage;
import com.vc.intent.EventChatMessageReceived;
import com.vc.intent.EventChatMessageRequest;
import com.vc.intent.EventRecordRequestReceived;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.jnilib.convention.IChatCallback;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.JniMethodConvention;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Registered with the native side through IClassRegisterTag; the private helpers look up managers
 * through the static App accessors on every call instead of caching them.
 */
public class ChatCallback extends ContextWrapper implements IChatCallback, IClassRegisterTag {

	private static final boolean PRINT_LOG = false;
	private static final String TAG = ChatCallback.class.getSimpleName();
	private static final String EMPY_STR = "";
	private static final long[] VIBRATE_PATTERN = new long[] { 0, 500, 100, 150, 100, 150 };
	private static final DisplayStateHelper mDisplayStateHelper = new DisplayStateHelper();

    public ChatCallback(Context base) {
        super(base);
    }
    
    @Override
    public String getTag() {
        // Returns a fixed name that does not depend on this class's own package or name, so moving
        // or renaming the class leaves it unchanged.
        return "com.trueconf.videochat.VSJActivityChatHelper";
    }

	@Override
	public void OnChatGroupMessageReceived(String fromPeerId, String chatMessage, long tiemstamp) {
		// Group messages that arrive outside a conference are ignored without logging.
		boolean isConference = (getConferenceManager().isConference());
		if (isConference) {
			String conferenceSID = getJniManager().GetConferenceSID();
			String loggedInUserId = MyProfile.getMyId();
			// The conference SID becomes the chat id and the local user id becomes the recipient,
			// so both must be non-empty or the message is logged and dropped.
			if (TextUtils.isEmpty(conferenceSID)) {
				Log.e(TAG, "Failed recieve group chat. No conference SID available.");
				return;
			}

			if (TextUtils.isEmpty(loggedInUserId)) {
				Log.e(TAG, "Failed recieve group chat. No logged in user id available.");
				return;
			}

			// isMultiRecipient=true together with the SID marks the message as a group message for
			// subscribers.
			onNewMessageReceived(fromPeerId, chatMessage, loggedInUserId, true, conferenceSID, tiemstamp);
		}
	}

	/**
	 * Checks run in order and stop at the first match: empty sender, then unknown-sender blocking
	 * with a sender missing from the address book, then the native ban list, so the logging ban
	 * lookup only runs for senders that passed the first two.
	 */
	private boolean isNeedDropMessage(String fromPeerId) {
		return TextUtils.isEmpty(fromPeerId)
			|| (getPreferenceHolder().isBlockUnknownSourceMsg() && !MyProfile.getContacts().isPeerInAb(fromPeerId))
			|| getJniManager().IsInBanListWithLog(fromPeerId);
	}

	@Override
	public void OnChatMessageReceived(String fromPeerId, String chatMessage, String toPeerId, long tiemstamp) {
		// Private messages carry an empty chat id and isMultiRecipient=false, which is what
		// separates them from group messages in the posted event.
		onNewMessageReceived(fromPeerId, chatMessage, toPeerId, false, EMPY_STR, tiemstamp);
	}

	private void onNewMessageReceived(String fromPeerId, String chatMessage, String toPeerId, boolean isMultiRecipient, String chatId, long tiemstamp) {
			if (App.getConfig().isShowChatMessages) {
				// The debug preview keeps at most the first 50 characters, e.g. a 120-character
				// message logs characters 0 to 49; chatMessage must be non-null here or length()
				// throws.
				String preview = (chatMessage.length() < 50) ? (chatMessage) : (chatMessage.substring(0, 50));
				Log.e(TAG, "OnChatMessageReceived. fromPeerId=" + fromPeerId + " toPeerId=" + toPeerId + " msg length=" + chatMessage.length() + "msg html = " + preview);
			}

			if (isNeedDropMessage(fromPeerId)) {
				return;
			}

			// Html.fromHtml reduces markup to text, e.g. "<b>hi</b> " becomes "hi" after trim; a
			// message made only of markup or whitespace ends up empty and is not delivered.
			String message = Html.fromHtml(chatMessage).toString().trim();
			if (App.getConfig().isShowChatMessages) {
				Log.e(TAG, "OnChatMessageReceived. length=" + chatMessage.length());
			}
			
			// fromPeerId is already known non-empty from the drop check; the recipient and the
			// stripped text still need checking.
			if (!TextUtils.isEmpty(fromPeerId) && !TextUtils.isEmpty(toPeerId) && !TextUtils.isEmpty(message)) {
				// The event is published from the app handler's thread instead of the calling
				// thread.
				App.getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						saveMessage(fromPeerId, toPeerId, message, isMultiRecipient, chatId, tiemstamp);
					}
				});
			}
	}
	
	private void saveMessage(String fromPeerId, String toPeerId, String chatMessage, boolean isMultiRecipient, String chatId, long tiemstamp) {
		// Only publishes the event; note the constructor takes the message before the recipient,
		// unlike this method's parameter order.
		EventBus.getDefault().post(new EventChatMessageReceived(fromPeerId, chatMessage, toPeerId, tiemstamp, chatId, isMultiRecipient));
	}

	private void notifyBuzzMessage(String fromPeerId) {
		EventBus.getDefault().post(new EventChatBuzzMessage(fromPeerId));
	}

	private Vibrator getVibrator() {
		return (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}

	private IConferenceManager getConferenceManager() {
		return App.getManagers().getAppLogic().getConferenceManager();
	}

	private JniMethodConvention getJniManager() {
		return App.getManagers().getAppLogic().getJniManager();
	}

	private IPreferenceHolder getPreferenceHolder() {
		return App.getManagers().getData().getPreferenceHolder();
	}

	@Override
	public void OnRecordRequestReceived(String fromPeerId) {
	    if (App.getConfig().isLogJniCallbacks) {
	        Log.e(TAG, "OnRecordRequestReceived peerId=" + fromPeerId);
	    }

	    // NEVER and ALWAYS answer the native side at once without involving the UI; every other
	    // setting posts EventRecordRequestReceived so the choice is made elsewhere.
	    final AllowedVideoRecordingType type = getPreferenceHolder().getAllowVideoRecordingType();
	    switch (type) {
            case NEVER:
                getJniManager().RejectRecordRequest(fromPeerId);
                break;

            case ALWAYS:
                getJniManager().AcceptRecordRequest(fromPeerId);
                break;

            default:
            	EventBus.getDefault().post(new EventRecordRequestReceived(fromPeerId));
                break;
        }
	}

	@Override
	public void OnChatMessageRequest(String peerId) {
		// An empty peer id switches the conference UI to chat selection; the request event is
		// posted in both cases, with a null group chat id.
		if (TextUtils.isEmpty(peerId)) {
			getConferenceManager().switchChatShowing(ChatState.SELECT_CHAT);
		}

		EventBus.getDefault().post(new EventChatMessageRequest(peerId, null));
	}

	@Override
	public void OnChatGroupMessageRequest() {
		// Acts only inside a conference with both the SID and the local user id present; otherwise
		// nothing is switched and no event is posted.
		if (getConferenceManager().isConference()) {
			getConferenceManager().getGroupChatName();
			String conferenceSID = getJniManager().GetConferenceSID();
			String ownerId = MyProfile.getMyId();
			if (!TextUtils.isEmpty(conferenceSID) && !TextUtils.isEmpty(ownerId)) {
				getConferenceManager().switchChatShowing(ChatState.CHAT_MSGS);
				EventBus.getDefault().post(new EventChatMessageRequest(null, conferenceSID));
			}
		}
	}

	@Override
	public void OnSlideShowPlay(final String peerId, final String imageUrl, final String imgType, String description,
			final int width, final int height, final int slidesCount, final int currentSlideNum) {

		// Slides go into a fixed folder on external storage with one subfolder per peer, both
		// created on first use.
		File sdRoot = new File(Environment.getExternalStorageDirectory() + File.separator + "TrueConf");
		if (!sdRoot.exists()) {
			sdRoot.mkdir();
		}

		File personalDir = new File(sdRoot.getPath() + File.separator + peerId);
		// peerId comes from the remote side, so the canonical-path check rejects ids such as
		// "../x" that would resolve outside the slide folder.
		if (!isWithinDir(sdRoot, personalDir)) {
			Log.e(TAG, "OnSlideShowPlay. Invalid peerId for slide directory.");
			return;
		}
		if (!personalDir.exists()) {
			personalDir.mkdir();
		}

		try {
			URL url = new URL(imageUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoOutput(false);

			NetworkHooks.onHttpURLConnection_connect(urlConnection);
			urlConnection.connect();

			// The local name comes from the URL path plus query: with a "&file_name=" marker it is
			// everything from the marker on, otherwise the part after the last slash, e.g.
			// "/slides/a.png" gives "a.png".
			String fileName = url.getFile();
			if (fileName.contains("&file_name=")) {
				fileName = fileName.substring(fileName.indexOf("&file_name="));
			} else {
				fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
			}

			File file = new File(personalDir, fileName);
			// The resolved file is checked against the peer folder as well, so names with ".."
			// cannot write elsewhere; the connection is closed before returning.
			if (!isWithinDir(personalDir, file)) {
				Log.e(TAG, "OnSlideShowPlay. Invalid slide file name.");
				urlConnection.disconnect();
				return;
			}
			if (!file.exists()) {
				file.createNewFile();
			}

			// Nested finally blocks release the file, the input stream and the connection in turn,
			// each even if an earlier close throws.
			FileOutputStream fileOutput = new FileOutputStream(file);
			InputStream inputStream = null;
			try {
				inputStream = NetworkHooks.onHttpURLConnection_getInputStream(urlConnection);
				// getContentLength gives -1 when the server sends no length; the value is only
				// used in the progress log.
				int totalSize = urlConnection.getContentLength();
				int downloadedSize = 0;

				byte[] buffer = new byte[1024];
				int bufferLength = 0;

				// read returns -1 at end of stream, so the loop copies chunks of up to 1024 bytes
				// until then.
				while ((bufferLength = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, bufferLength);
					downloadedSize += bufferLength;

					Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize);
				}
			} finally {
				try {
					fileOutput.close();
				} finally {
					try {
						if (inputStream != null) {
							inputStream.close();
						}
					} finally {
						urlConnection.disconnect();
					}
				}
			}

			// Hand the downloaded slide to the chat as a message from ourselves
			OnChatMessageReceived(MyProfile.getMyId(), file.getAbsolutePath(), peerId, System.currentTimeMillis());
		} catch (MalformedURLException e) {

			// Download failures are printed and swallowed, so no chat message is produced for that
			// slide.
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
		
	}

	@Override
	public void OnSlideShowStop(String peerId) {
	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links, and requires the file to
	 * equal the folder or start with the folder plus a separator, so "/a/peer2" does not count as
	 * inside "/a/peer"; any IOException while resolving counts as outside.
	 */
	private static boolean isWithinDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.equals(base) || path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
