/*
 * Builds the client's one screen and keeps it in step with the Session. onCreate shows a splash
 * text, registers this screen as a session observer and binds RenleTixService. Session events can
 * arrive on any thread; handleEvent reposts each one to the main looper, and onSessionEvent then
 * picks an action by type: draw the form, show or hide progress, show a message, or restart the
 * session. showForm swaps the splash for the binder that BindingManager builds from the session's
 * FormState. Picked or taken photos pass through ImagePreview before they reach the attachment
 * panel.
 */
package com.renletix.obnetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renletix.activities.imageactivities.ImagePreview;
import com.renletix.app.App;
import com.renletix.app.VersionVerify;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Event;
import com.renletix.common.state.FormState;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.state.SessionObserver;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.FormBinder;
import com.renletix.common.ui.ModalFormBinder;
import com.renletix.common.ui.custom.AttachImagesPanelBinder;
import com.renletix.common.ui.custom.AttachmentImage;
import com.renletix.common.util.Environment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The form client's screen. It observes the Session (started by RenleTixService, which it binds),
 * draws the server's main form with BindingManager, shows its message boxes, progress, splash text
 * and errors, sends the back key to forms that hook it, and hands camera and gallery results to
 * the image-attachment panel. Binders reach the running screen through the static members.
 */
public class ActivityBase extends Activity implements SessionObserver
{
	/**
	 * Set in onCreate and onResume, and cleared in onDestroy only by the instance it points to.
	 * closeKeyboard, isForTablet and getAndSetOpenAppCounter check it for null first.
	 */
	public static ActivityBase _this = null;
	/**
	 * Null until the first form is drawn, and again after restartSession or onDestroy. showForm
	 * compares its metadata with the session's FormState to decide whether to redraw.
	 */
	public static FormBinder mainForm = null;
	public static boolean isLoading = false;
	public static boolean waitForResponse = false;
	public static boolean versionCheckFailed = false;
	public static long pausedTime = 0;
	/**
	 * -1 means nothing to refocus. Otherwise showForm gives focus to the control whose state has
	 * this id after a redraw.
	 */
	public static int focusedElementId = -1;
	public static View currentFocusedView = null;

	private static boolean _paused = false;

	protected Handler _handler;
	private FrameLayout _root;
	private TextView _splashText;
	private ProgressDialog _progress;
	private ModalFormBinder _shownModal;
	/**
	 * Null before the binding connects and after a disconnect; restartSession then skips the
	 * service.
	 */
	private RenleTixService _service;
	/**
	 * Holds bindService's result, so onDestroy unbinds only a binding that was made.
	 */
	private boolean _bound = false;
	private boolean _doLogout = false;

	private final ServiceConnection _serviceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder)
		{
			_service = ((RenleTixService.RenleTixServiceBinder) binder).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			_service = null;
		}
	};

	public static ActivityBase getInstance()
	{
		return _this;
	}

	/**
	 * The places that the form server's map or AR event hands over, '#'-separated, seven fields
	 * a record (name, city, street, longitude, latitude, picture type, service ID); "nan" when
	 * there are none. The event carries one record when it shows a single place.
	 */
	public static String locationData = "nan";

	public static String getLocationData(Context context, boolean singleLocation)
	{
		return locationData;
	}

	public static Context getCurrentActivityContext()
	{
		return _this;
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		_this = this;
		Environment.setValue("activity", this);
		// The handler runs on the main looper and is shared with BindingManager. handleEvent uses
		// it to move session events onto the UI thread.
		_handler = new Handler(Looper.getMainLooper());
		BindingManager.setHandler(_handler);

		_root = new FrameLayout(this);
		_splashText = new TextView(this);
		_splashText.setGravity(Gravity.CENTER);
		_splashText.setText(getString(R.string.loading));
		// The splash fills the root until showForm removes it.
		_root.addView(_splashText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(_root);

		Session.getInstance().addObserver(this);
		// BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
		// onDestroy.
		_bound = bindService(new Intent(this, RenleTixService.class), _serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// This instance becomes current again on return, in case another instance took over the
		// static.
		_this = this;
		_paused = false;
	}

	@Override
	protected void onPause()
	{
		_paused = true;
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		Session.getInstance().removeObserver(this);
		hideProgress();
		if (_bound)
		{
			unbindService(_serviceConnection);
			_bound = false;
		}
		// A newer instance may already own the statics, so only the current one clears them.
		if (_this == this)
		{
			_this = null;
			mainForm = null;
		}
		super.onDestroy();
	}

	/**
	 * Cleared whenever events are sent to the server.
	 */
	public void setDoLogout(boolean doLogout)
	{
		_doLogout = doLogout;
	}

	public static boolean isPaused()
	{
		return _paused;
	}

	public static void setLoading(boolean loading)
	{
		isLoading = loading;
	}

	/**
	 * Tablets: a large or extra-large screen.
	 */
	public static boolean isForTablet()
	{
		Resources res = _this != null ? _this.getResources() : Resources.getSystem();
		// The masked size bits are compared as numbers: normal (2) gives false, while large (3)
		// and xlarge (4) give true.
		return (res.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static void closeKeyboard()
	{
		if (_this == null)
		{
			return;
		}
		InputMethodManager imm = (InputMethodManager) _this.getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = _this.getCurrentFocus();
		if (v == null)
		{
			// With no focused view, the decor view still supplies a window token for hiding the
			// keyboard.
			v = _this.getWindow().getDecorView();
		}
		if (imm != null)
		{
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * Takes the focus from the edited control to the form and closes the keyboard.
	 */
	public static void removeFocusFromAll()
	{
		if (currentFocusedView != null)
		{
			currentFocusedView.clearFocus();
			currentFocusedView = null;
		}
		if (mainForm != null)
		{
			// Focus moves to the form's root rather than wherever clearing it would send it.
			mainForm.getControl().requestFocus();
		}
		closeKeyboard();
	}

	public static void addFadeAnimationToPopUp(View view, boolean fadeOut)
	{
		AlphaAnimation anim = fadeOut ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
		anim.setDuration(300);
		view.startAnimation(anim);
	}

	/**
	 * The size in bytes of a file, or of everything below a folder.
	 */
	public static long getFolderSize(File file)
	{
		if (file == null || !file.exists())
		{
			return 0;
		}
		if (!file.isDirectory())
		{
			return file.length();
		}
		long size = 0;
		// listFiles can return null, and then the folder counts as 0.
		File[] children = file.listFiles();
		if (children != null)
		{
			for (File c : children)
			{
				size += getFolderSize(c);
			}
		}
		return size;
	}

	/**
	 * The session's connection timeout plus one second for every 20 KB to send.
	 */
	public static int getSuggestedUploadTimeout(File file)
	{
		// The division is whole blocks only. A 50 KB file gives 51200 / 20480 = 2, adding 2000; a
		// 15 KB file adds nothing.
		return Session._connTimeout + (int) (getFolderSize(file) / (20 * 1024)) * 1000;
	}

	/**
	 * Reads the stored count of app starts (App.loadUserSettings counts this start) into App.
	 */
	public static void getAndSetOpenAppCounter()
	{
		if (_this != null)
		{
			// The current value stays when the preference was never stored.
			App._openAppCounter = _this.getPreferences(Context.MODE_PRIVATE).getInt("AppOpenedCounter", App._openAppCounter);
		}
	}

	public void displayProgressDialog(final String message)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// No dialog is shown for a screen that is finishing.
				if (isFinishing())
				{
					return;
				}
				// One dialog is created once and reused; a second call only changes its message.
				if (_progress == null)
				{
					_progress = new ProgressDialog(ActivityBase.this);
					_progress.setCancelable(false);
				}
				_progress.setMessage(message);
				if (!_progress.isShowing())
				{
					_progress.show();
				}
			}
		});
	}

	public void hideProgress()
	{
		// Posted to the UI thread, so this can be called from session threads and from onDestroy.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (_progress != null && _progress.isShowing())
				{
					_progress.dismiss();
				}
			}
		});
	}

	/**
	 * Shows how far the start has come (Session.appInitStage of its steps) until the form is drawn.
	 */
	public void setSplashText()
	{
		// Integer maths: at stage 3 of 8 steps this gives 300 / 8 = 37%.
		final int percent = Math.min(100, 100 * Session.appInitStage / Session.NumberOfSessionSteps);
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Once a form is drawn, further progress calls change nothing.
				if (mainForm == null)
				{
					_splashText.setText(getString(R.string.loading) + " " + percent + "%");
				}
			}
		});
	}

	public void startWeb(String url)
	{
		try
		{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException e)
		{
			// With no app to open the link, it is only logged.
			Logger.log("startWeb: no viewer for " + url);
		}
	}

	/**
	 * Opens a downloaded document in a PDF viewer. The refresh event that may follow is raised by
	 * the caller.
	 */
	public void startPdfActivity(String path, boolean shouldRefreshScreen)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
		// The viewer gets read access to the file; any failure to start is logged.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try
		{
			startActivity(intent);
		}
		catch (Exception e)
		{
			Logger.log("startPdfActivity: " + e);
		}
	}

	/**
	 * Ends the session and closes the screen.
	 */
	public void exit()
	{
		// The session stops before the screen closes.
		Session.getInstance().stop();
		finish();
	}

	@Override
	public void onBackPressed()
	{
		// When the form hooks the back key, it becomes a right-button "DoubleClick" event with X
		// set to EVENT_ON_CLICK_BACK and Y to "0". raiseEvents sends it at once, and the screen
		// stays open.
		if (mainForm != null && mainForm.isBackButtonHooked())
		{
			Event ev = BindingManager.createEvent(Session.getInstance().getFormState(), "DoubleClick", true);
			ev.setProperty("BTN", "R");
			ev.setProperty("X", Event.EVENT_ON_CLICK_BACK);
			ev.setProperty("Y", "0");
			BindingManager.raiseEvents();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void handleEvent(final SessionEvent e)
	{
		// Observers may be called off the UI thread, so every event is handled in order on the
		// main looper.
		_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				onSessionEvent(e);
			}
		});
	}

	protected void onSessionEvent(SessionEvent e)
	{
		Logger.log("ActivityBase.handleEvent==>" + e);
		Object data = e.getData();
		switch (e.getType())
		{
		case SessionEvent.TYPE_INIT_COMPLETED:
			showForm();
			// Listeners on the event bus learn that start-up has finished after the first form is
			// drawn.
			EventBus.getDefault().post(new EventInitStateUpdated(SessionEvent.TYPE_INIT_COMPLETED));
			break;
		case SessionEvent.TYPE_REQUEST_STARTED:
			// Progress appears only when the session asks for it.
			if (Session.isShowProgress)
			{
				displayProgressDialog(getString(R.string.loading));
			}
			break;
		case SessionEvent.TYPE_REQUEST_COMPLETED:
			hideProgress();
			// The form is redrawn only if the session now holds a different FormState, but a new
			// modal is still shown.
			showForm();
			break;
		case SessionEvent.TYPE_INIT_FAILED:
		case SessionEvent.TYPE_REQUEST_FAILED:
			hideProgress();
			showMessage(getString(R.string.connecting_error));
			break;
		case SessionEvent.TYPE_PRELOGIN_COMPLETED:
		case SessionEvent.TYPE_USER_THROWN:
		case SessionEvent.TYPE_SESSION_TIMEOUT:
			// Login set the session URLs; signing out and the idle timeout start over.
			restartSession();
			break;
		case SessionEvent.TYPE_PRELOGIN_ERROR:
		case SessionEvent.TYPE_WEAK_LOGIN_ERROR:
		case SessionEvent.TYPE_POPUP:
		case SessionEvent.TYPE_WRONG_DATE:
			hideProgress();
			// The event's data is the message text; without it the generic connection error is
			// shown.
			showMessage(data != null ? data.toString() : getString(R.string.connecting_error));
			break;
		case SessionEvent.TYPE_TOAST:
		case SessionEvent.TYPE_IVR_CALL:
			// A toast needs text, so an event with no data shows nothing.
			if (data != null)
			{
				Toast.makeText(this, data.toString(), Toast.LENGTH_LONG).show();
			}
			break;
		case SessionEvent.TYPE_VERSION_CHECK_FAILED:
			showVersionMessage((VersionVerify) data);
			break;
		default:
			break;
		}
	}

	private void restartSession()
	{
		// Both are cleared so the next session's first form and modal are drawn afresh. The
		// observer is then added again for the new session.
		mainForm = null;
		_shownModal = null;
		if (_service != null)
		{
			_service.restartSession(false);
		}
		Session.getInstance().addObserver(this);
	}

	// Draws the session's main form when it is new, and shows a pending message box.
	private void showForm()
	{
		FormState form = Session.getInstance().getFormState();
		// FormState is compared by identity, so an update to the same object does not rebuild the
		// view.
		if (form != null && (mainForm == null || mainForm.getMetadata() != form))
		{
			ControlBinder binder = BindingManager.createControl(this, form);
			// A binder that is not a FormBinder is ignored, and the splash or old form stays.
			if (binder instanceof FormBinder)
			{
				mainForm = (FormBinder) binder;
				_root.removeAllViews();
				_root.addView(mainForm.getControl());
				// Focus is restored only when the id still maps to a state whose tag is a
				// ControlBinder.
				if (focusedElementId != -1 && BindingManager.getStateById(focusedElementId) != null
						&& BindingManager.getStateById(focusedElementId).getTag() instanceof ControlBinder)
				{
					((ControlBinder) BindingManager.getStateById(focusedElementId).getTag()).getControl().requestFocus();
				}
			}
		}
		// Each modal object is shown once, since _shownModal remembers the last one shown.
		if (BindingManager.modalForm != null && BindingManager.modalForm != _shownModal)
		{
			_shownModal = BindingManager.modalForm;
			_shownModal.show(this);
		}
	}

	private void showMessage(String message)
	{
		if (isFinishing())
		{
			return;
		}
		// The OK button has no listener and only closes the box.
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	// UPDATE and WARNING offer the new version; INVALID allows no other way than updating.
	private void showVersionMessage(final VersionVerify version)
	{
		// A null version or "VALID" status shows nothing.
		if (version == null || "VALID".equalsIgnoreCase(version.status) || isFinishing())
		{
			return;
		}
		// For INVALID the box cannot be cancelled and has no Cancel button, so OK is the only way
		// out.
		final boolean forced = "INVALID".equalsIgnoreCase(version.status);
		AlertDialog.Builder b = new AlertDialog.Builder(this).setMessage(version.message).setCancelable(!forced)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// OK opens the update link when there is one; in the forced case the app
						// then exits anyway.
						if (version.updateUrl != null && version.updateUrl.length() > 0)
						{
							startWeb(version.updateUrl);
						}
						if (forced)
						{
							exit();
						}
					}
				});
		if (!forced)
		{
			b.setNegativeButton(R.string.cancel, null);
		}
		b.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// This is the second step, returning from ImagePreview. The preview leaves its result in
		// App.selectedImage, which is cleared whether or not it was added.
		if (requestCode == AttachImagesPanelBinder.REQUEST_PHOTO_SELECTION_COMPLETE)
		{
			AttachImagesPanelBinder binder = AttachImagesPanelBinder.getAttachImagesPanelBinder(true);
			if (binder != null && App.selectedImage != null)
			{
				binder.addMyViewAt(App.selectedImage);
			}
			App.selectedImage = null;
			return;
		}
		if (requestCode != AttachImagesPanelBinder.REQUEST_TAKE_PHOTO_FOR_UPLOAD
				&& requestCode != AttachImagesPanelBinder.REQUEST_PICK_PHOTO_FOR_UPLOAD)
		{
			return;
		}
		AttachImagesPanelBinder binder = AttachImagesPanelBinder.getAttachImagesPanelBinder(false);
		// A cancelled capture, or no panel to receive it, ends here.
		if (binder == null || resultCode != RESULT_OK)
		{
			AttachImagesPanelBinder.getAttachImagesPanelBinder(true);
			return;
		}
		File imageFile = binder.photoFile;
		// The camera writes into the panel's photoFile. A gallery pick is first copied into a file
		// of the app's own.
		if (requestCode == AttachImagesPanelBinder.REQUEST_PICK_PHOTO_FOR_UPLOAD)
		{
			imageFile = copyPickedImage(data == null ? null : data.getData());
		}
		if (imageFile == null || !imageFile.exists())
		{
			AttachImagesPanelBinder.getAttachImagesPanelBinder(true);
			return;
		}
		// The picture is titled (and shrunk to the panel's size limit) in ImagePreview before it
		// is added and uploaded.
		App.currentWorkingImage = null;
		Intent i = new Intent(this, ImagePreview.class);
		i.putExtra(ImagePreview.AttachmentImageHolder, new AttachmentImage(imageFile, "", AttachmentImage.TYPE_IMAGE_UPLOAD, null));
		i.putExtra(ImagePreview.ShouldHaveTitle, true);
		i.putExtra(ImagePreview.IsInEditMode, true);
		// The preview's result comes back through the completion branch above.
		startActivityForResult(i, AttachImagesPanelBinder.REQUEST_PHOTO_SELECTION_COMPLETE);
	}

	private File copyPickedImage(Uri uri)
	{
		if (uri == null)
		{
			return null;
		}
		try
		{
			// The picked content is copied byte for byte into a new image file.
			File file = AttachImagesPanelBinder.createImageFile();
			InputStream in = getContentResolver().openInputStream(uri);
			try
			{
				OutputStream out = new FileOutputStream(file);
				try
				{
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) != -1)
					{
						out.write(buf, 0, n);
					}
				}
				finally
				{
					// The output closes before the input, each in its own finally, so neither is
					// left open on error.
					out.close();
				}
			}
			finally
			{
				in.close();
			}
			return file;
		}
		catch (Exception e)
		{
			// Any failure to copy gives null, and the caller then stops without a preview.
			Logger.log("copyPickedImage: " + e);
			return null;
		}
	}
}
