package com.renletix.common.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import com.renletix.app.App;
import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.PDFHandler;
import com.renletix.common.util.Base64;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;

/**
 * The click handler of the form's buttons. A button's command (IMCMD) picks what a click does:
 * tel..., openPopUp_{id}, closePopUp_{id}, Link_{Base64 url}, preLogin..., WeakLogin...,
 * GetPDFDoc{key}, RemoveFromCalendar_{event id}, exit_; any other button sends a Click event to
 * the server (at once when the control marks clicks critical).
 */
public class ButtonListener implements View.OnClickListener
{
	public static boolean _isDialogOn = false;
	public static View _currentView = null;

	private final Context _context;
	private final ControlState _metadata;
	private final String _command;

	public ButtonListener(Context context, ControlState metadata, String command)
	{
		_context = context;
		_metadata = metadata;
		_command = command == null ? "" : command;
	}

	@Override
	public void onClick(View view)
	{
		_currentView = view;
		ActivityBase.closeKeyboard();
		String cmd = _command;
		Logger.log("ButtonListener.onClick==>" + cmd);
		if (cmd.startsWith("tel"))
		{
			invokeCall(cmd.substring(3).replace(":", "").replace("_", ""));
		}
		else if (cmd.startsWith("openPopUp_"))
		{
			openPopUp(_metadata, cmd);
		}
		else if (cmd.startsWith("closePopUp_"))
		{
			closePopupPanel(_metadata, cmd);
		}
		else if (cmd.startsWith("Link_"))
		{
			try
			{
				ActivityBase.getInstance().startWeb(new String(Base64.decode(cmd.split("_")[1]), "UTF-8"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (cmd.startsWith("preLogin"))
		{
			// The user id, password and citizen code come from the text boxes (IMFIELDNAME).
			new PreloginHelper(App.userId, App.userPassword.toUpperCase(), App.userCitizenCode).doService();
		}
		else if (cmd.startsWith("WeakLogin"))
		{
			new WeakLoginHelper(App.weakUserId, App.weakUserBDay, App.weakUserCitizenCode).doService();
		}
		else if (cmd.startsWith("GetPDFDoc"))
		{
			DisplayPdfFromService(_context, cmd.substring("GetPDFDoc".length()), false, _context.getString(com.renletix.obnetec.R.string.loading_doc));
		}
		else if (cmd.startsWith("RemoveFromCalendar_"))
		{
			removeEventFromCalendar(cmd);
		}
		else if (cmd.startsWith("exit_"))
		{
			ActivityBase.getInstance().exit();
		}
		else
		{
			BindingManager.createEvent(_metadata, "Click", true);
			if (_metadata.isCriticalEvent(1))
			{
				BindingManager.raiseEvents();
			}
		}
	}

	/**
	 * Opens the phone dialer with the number.
	 */
	public static void invokeCall(String tel)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ActivityBase.getInstance().startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			Logger.log("invokeCall: no dialer");
		}
	}

	/**
	 * Shows the popup panel named in the command, "openPopUp_{id}".
	 */
	public static void openPopUp(ControlState metadata, String cmd)
	{
		setPopUpVisible(cmd, true);
	}

	/**
	 * Hides the popup panel named in the command, "closePopUp_{id}".
	 */
	public static void closePopupPanel(ControlState metadata, String cmd)
	{
		setPopUpVisible(cmd, false);
	}

	private static void setPopUpVisible(String cmd, boolean visible)
	{
		String[] tokens = cmd.split("_");
		if (tokens.length < 2)
		{
			return;
		}
		ComponentState panel = Session.getInstance().getStateById(tokens[1]);
		if (panel == null || !(panel.getTag() instanceof ControlBinder))
		{
			return;
		}
		View v = ((ControlBinder) panel.getTag()).getControl();
		if (panel.isPopUpPanelFade())
		{
			ActivityBase.addFadeAnimationToPopUp(v, !visible);
		}
		v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		if (visible)
		{
			v.bringToFront();
		}
	}

	/**
	 * True when a location provider is on.
	 */
	public static boolean isLocationWorking()
	{
		LocationManager lm = RenleTixService._locationManager;
		if (lm == null)
		{
			return false;
		}
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * "RemoveFromCalendar_{event id}": removes that event from the device calendar.
	 */
	public static void removeEventFromCalendar(String command)
	{
		try
		{
			RenleTixService.removeAppointmentsFromCalender(Long.parseLong(command.split("_")[1]));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the document with this key from the server and opens it in a PDF viewer.
	 */
	public static void DisplayPdfFromService(Context context, String key, boolean shouldRefreshScreen, String progressMessage)
	{
		ActivityBase.getInstance().displayProgressDialog(progressMessage);
		String url = PDFHandler.getStringBuilderUrlForPdfDocument(context, key).toString();
		PDFHandler.getAndDisplayPdf(context, shouldRefreshScreen, url);
	}
}
