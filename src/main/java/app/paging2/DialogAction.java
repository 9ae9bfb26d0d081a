/*
 * Shared stateless actions, told apart only by actionId, that each serve as a dialog button
 * listener or as a three- or six-argument function building a TimelineBottomSheetTab. On a button
 * click, every id except 3 dismisses the dialog, and ids 4 and 5 also log a BiLogger event. The
 * apply methods ignore actionId, so any instance builds the same tab.
 */
package app.paging2;

import app.accessory.stage2.ValtaTroStage2Fragment;

import app.landevex.BiLogger;

import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import io.reactivex.functions.Function6;
import io.reactivex.functions.Function3;

import app.home.ui.DrawerNavigator;

import java.util.List;

import belnodor.BelnoDorFragment;

import app.paging.ViewGroupBase;

import app.timeline2.TimelineBottomSheetTab;

public final class DialogAction implements ViewGroupBase.Callback, DialogButton.ButtonListener, Function3, Function6
{
	public final static DialogAction ACTION_0 = new DialogAction(0);
	public final static DialogAction ACTION_1 = new DialogAction(1);
	public final static DialogAction ACTION_2 = new DialogAction(2);
	public final static DialogAction ACTION_3 = new DialogAction(3);
	public final static DialogAction ACTION_4 = new DialogAction(4);
	public final static DialogAction ACTION_5 = new DialogAction(5);
	public final static DialogAction ACTION_6 = new DialogAction(6);
	public final static DialogAction ACTION_7 = new DialogAction(7);
	public final static DialogAction ACTION_8 = new DialogAction(8);
	public final static DialogAction ACTION_9 = new DialogAction(9);
	public final static DialogAction ACTION_10 = new DialogAction(10);
	public final static DialogAction ACTION_11 = new DialogAction(11);
	public final static DialogAction ACTION_12 = new DialogAction(12);
	public final static DialogAction ACTION_13 = new DialogAction(13);
	public final static DialogAction ACTION_14 = new DialogAction(14);
	public final static DialogAction ACTION_15 = new DialogAction(15);
	public final static DialogAction ACTION_16 = new DialogAction(16);
	/** The tab builder of the timeline's bottom sheet (apply); as a button it just dismisses. */
	public final static DialogAction COMBINER = new DialogAction(17);

	/**
	 * Selects the onDialogButtonClick branch; any id without its own case, including ids beyond
	 * 17, just dismisses.
	 */
	public final int actionId;

	public DialogAction(int actionId)
	{
		this.actionId = actionId;
	}

	@Override
	public final void onDialogButtonClick(CustomDialog dialog)
	{
		// Ids 9, 11 and 16 have their own cases but act like the default.
		switch(actionId)
		{
		case 9:
			dialog.dismiss();
			break;

		case 5:
		{
			final int defaultIndex = MyObnetecActivity.DEFAULT_INDEX;

			// Id 5 logs before dismissing, while id 4 logs after.
			BiLogger.logEvent("2622:2623:4275:1828:2041");

			dialog.dismiss();
			break;
		}

		case 4:
		{
			final String launchLink = DrawerNavigator.DRAWER_ORIGIN_EXTRA;

			dialog.dismiss();

			BiLogger.logEvent("2268:1556:2968:1828:1611");
			break;
		}

		case 3:
		{
			// Id 3 neither dismisses nor logs, so the dialog stays open.
			final int defaultValue = BelnoDorFragment.DEFAULT_FRAGMENT;
			break;
		}

		case 6:
		{
			ValtaTroStage2Fragment.Companion companion = ValtaTroStage2Fragment.Companion;

			dialog.dismiss();
			break;
		}

		case 16:
			dialog.dismiss();
			break;

		case 11:
			dialog.dismiss();
			break;

		case 1:
		case 2:
		case 14:
		case 15:
		case 10:
		case 12:
		case 13:
		case 8:
		case 0:
		default:
			dialog.dismiss();
			break;
		}
	}

	@Override
	public final Object apply(Object typeList,
												 Object yearList,
												 Object colorResId,
												 Object typeTitle,
												 Object yearTitle,
												 Object divider)
	{
		// Arguments are cast unchecked, so each Integer argument must be non-null and both lists
		// must be List instances. They are passed reordered as colorResId, yearTitle, typeList,
		// true, typeTitle, divider, yearList.
		return new TimelineBottomSheetTab(((Integer) colorResId).intValue(), ((Integer) yearTitle).intValue(),
				(List) typeList, true, ((Integer) typeTitle).intValue(), ((Integer) divider).intValue(),
				(List) yearList);
	}

	@Override
	public final Object apply(final Object iconResId,
													 final Object titleResId,
													 final Object itemList)
	{
		// The first two arguments are swapped: titleResId goes before iconResId, followed by the
		// item list.
		return new TimelineBottomSheetTab(((Integer) titleResId).intValue(), ((Integer) iconResId).intValue(),
				(List) itemList);
	}
}
