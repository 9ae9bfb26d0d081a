/*
 * Builds UI binder objects from control metadata and offers static shortcuts into the current
 * Session. createControl picks the binder class in a fixed order. It tests the metadata name
 * first, then its ideo class, then per-name flags, so an earlier match always wins. Every binder
 * receives the shared static handler, so setHandler must run before any control is built. Modal
 * windows are not returned as binders; they are kept in the static modalForm and in static fields
 * of ModalFormBinder. clearUiControls later detaches binders from the session's component states.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.Event;
import com.renletix.common.state.FormState;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.AnimationBinder;
import com.renletix.common.ui.custom.AttachImagesPanelBinder;
import com.renletix.common.ui.custom.ChildPickerBinder;
import com.renletix.common.ui.custom.DatePickerBinder;
import com.renletix.common.ui.custom.HTMLTextAreaBinder;
import com.renletix.common.ui.custom.ListPickerBinder;
import com.renletix.common.ui.custom.SeekBarBinder;
import com.renletix.common.ui.custom.TabsRepeaterListViewBinder;
import com.renletix.common.ui.custom.TimePickerBinder;
import com.renletix.common.ui.expandable_list.ExpandableListViewBinder;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Environment;
import com.renletix.lib.ui.repeater.RepeatedRowPanelBinder;
import com.renletix.lib.ui.repeater.RepeaterListViewBinder;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.ControlsLogic;
import com.renletix.obnetec.RenleTixService;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * <p>Title: BindingManager class</p>
 * 
 * 
 */
public class BindingManager {

	/**
	 * Holds the modal window built by createControl or getMessageBox; each new match replaces it,
	 * and resetModalForm clears it.
	 */
	public static ModalFormBinder modalForm = null;

	/**
	 * Passed to every binder constructor; it stays null until setHandler is called, so binders
	 * built earlier receive a null handler.
	 */
	private static Handler _handler = null;

	private static Hashtable<String, Integer> messagesShown = new Hashtable<>();

	public static void setHandler(final Handler handler) {
		BindingManager._handler = handler;
	}

	public static Handler getHandler() {
		return BindingManager._handler;
	}

	/**
	 * A ControlBinder yields its metadata and an ElementState yields itself; null and any other
	 * type yield null.
	 */
	public static ElementState getElementState(Object exposedState) {
		ElementState state;
		if (exposedState instanceof ControlBinder) {
			ControlBinder exposedControl = (ControlBinder) exposedState;
			state = exposedControl.getMetadata();
		} else if (exposedState != null
				&& exposedState instanceof ElementState) {
			state = (ElementState) exposedState;
		} else
			state = null;
		return state;
	}

	/**
	 * resetModalForm.
	 */
	public static void resetModalForm() {
		modalForm = null;
	}

	/**
	 * Searches depth-first for the first child of type "ModalWindow" and keeps its binder in
	 * modalForm. A child with an empty type is searched before its later siblings, which are
	 * examined only when nothing is found inside it.
	 */
	public static boolean getMessageBox(Context context, ControlState _meta) {
		// The search descends only into children whose type is empty; children of any other
		// non-modal type are skipped with their whole subtree.
		Enumeration<?> en = _meta.getControls().elements();
		while (en.hasMoreElements()) {
			ControlState cs = (ControlState) en.nextElement();
			if ("ModalWindow".equalsIgnoreCase(cs.getType())) {
				Logger.log("BindingManager --> inner Modalwindow Found!");
				// The first match ends the loop here and, through the true result, every outer
				// recursive call as well.
				modalForm = new ModalFormBinder(_handler, context, cs);
				return true;
			} else if ("".equalsIgnoreCase(cs.getType())) {
				if (getMessageBox(context, cs)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param context
	 *            Context
	 * @param metadata
	 *            ControlState
	 * @param mainView
	 *            String
	 * @return ControlBinder
	 */
	public static ControlBinder createControl(Context context,
			final ControlState metadata, final String mainView) {
		// Stays null when no branch matches, when a matching branch builds nothing, and when any
		// exception is thrown, since the catch below resets it.
		ControlBinder binder = null;
		try {
			// A ControlBinder left in the tag from an earlier build is dropped; a tag holding any
			// other object is left in place.
			if (metadata.getTag() != null
					&& metadata.getTag() instanceof ControlBinder) {
				metadata.setTag(null);
			}

			// Branch order matters: the ideo class checks run for every name except F, L and B. A
			// "P" whose ideo class is, say, "RepeaterListViewBinder" therefore gets that binder,
			// not a panel binder.
			if ("F".equalsIgnoreCase(metadata.getName())
					&& metadata instanceof FormState) {
				// Only MainWindow and a Menu-styled PopupWindow produce a binder. ModalWindow and
				// empty-typed forms only set modal state and return null.
				if ("MainWindow".equalsIgnoreCase(metadata.getType())) {
					binder = new FormBinder(_handler, context,
							(FormState) metadata);
					binder._control.setFocusableInTouchMode(true);
					binder._control.setFocusable(true);
				} else if ("PopupWindow".equalsIgnoreCase(metadata.getType())) {
					if ("Menu".equalsIgnoreCase(metadata.getCustomStyle())) {
						binder = new ContextMenuBinder(_handler, context,
								metadata);
					}
				} else if ("ModalWindow".equalsIgnoreCase(metadata.getType())) {
					Logger.log("BindingManager --> Found an original MessageBox");
					// The parent's tag is cast to FormBinder, so the parent form should already be
					// built. A tag of another type throws, the catch below handles it, and the
					// result is null.
					ModalFormBinder.ModalFormFormBinder = (FormBinder) metadata
							.getParent().getTag();
					ModalFormBinder.ModalFormWrapper = metadata;
					modalForm = new ModalFormBinder(_handler, context, metadata);
				} else if ("".equalsIgnoreCase(metadata.getType())) {
					Logger.log("BindingManager --> Found a hidden MessageBox inside an empty form,try to find the inner Modalwindow");
					ModalFormBinder.ModalFormFormBinder = (FormBinder) metadata
							.getParent().getTag();
					ModalFormBinder.ModalFormWrapper = metadata;
					// An empty-typed form is treated as a wrapper whose descendants are searched
					// for the real ModalWindow. The wrapper stays registered even when none is
					// found.
					if (!getMessageBox(context, metadata)) {
						Logger.log("BindingManager --> couldn't Find the hidden MessageBox. Do nothing...");
					}
				}
			} else if ("L".equalsIgnoreCase(metadata.getName())) {
				binder = new LabelBinder(_handler, context, metadata);
			} else if ("B".equalsIgnoreCase(metadata.getName())) {
				if (metadata.isRowButton()) {
					binder = new ImageButtonBinder(_handler, context, metadata,
							false);
				} else {
					if (metadata.isBackgroundImageDefined()) {
						binder = new ImageButtonBinder(_handler, context,
								metadata);
					} else {
						binder = new ButtonBinder(_handler, context, metadata);
					}
				}
			} else if (metadata.getIdeoClass().equalsIgnoreCase(
					"TabRepeaterListViewBinder")) {
				binder = new TabsRepeaterListViewBinder(_handler, context,
						metadata);
			} else if (metadata.getIdeoClass().equalsIgnoreCase(
					"RepeaterListViewBinder")) {
				binder = new RepeaterListViewBinder(_handler, context, metadata);
			} else if (metadata.getIdeoClass().equalsIgnoreCase(
					"RepeatedRowPanelBinder")) {
				binder = new RepeatedRowPanelBinder(_handler, context, metadata);
			}else if (metadata.getIdeoClass().equalsIgnoreCase(
					"ExpandableListViewBinder")) {
				binder = new ExpandableListViewBinder(_handler, context, metadata);
			} else if ("P".equalsIgnoreCase(metadata.getName())) {
				Logger.log("BinfingManager---> Panel....metadata.isPopUpPanel="
						+ metadata.isPopUpPanel());
				
				// A non-empty control logic string is Base64-decoded, read as UTF-8 JSON into a
				// ControlsLogic array and stored on the metadata. A parse or IO failure is printed
				// and the panel is still built without logic.
				String controlLogic =  metadata.getControlLogic();
				if(!controlLogic.equals("")){
					 Logger.log("Panel....control logic = " + controlLogic);
					 String json = new String( Base64.decode(controlLogic),"UTF-8");
					 Logger.log("Panel....control logic = " + json);
					 try {
						 ObjectMapper mapper = new ObjectMapper();              
			             JsonFactory f = new JsonFactory();
			             JsonParser jp = f.createJsonParser(json);
			             
		                 ControlsLogic[] logic =  mapper.readValue(jp, ControlsLogic[].class);
		                 Logger.log("finish");
		                 metadata.setLogic(logic);
                    } catch (JsonParseException e) {
                    	 e.printStackTrace();
                    } catch (IOException e) {
                    	 e.printStackTrace();
                    }
		                         
			     }
				
				// Popup panels are tested before every other panel kind, so a popup that is also a
				// scroll or row panel becomes a plain PanelBinder.
				if (metadata.isPopUpPanel()) {
					binder = new PanelBinder(_handler, context, metadata);
					boolean visible;
					// Only the value 1 means visible; any other value gives INVISIBLE, so the
					// panel still takes layout space.
					visible = (metadata.getPopUpPanelInitialVisibility() == 1) ? true
							: false;
					binder.getControl().setVisibility(visible ? (View.VISIBLE)
							: (View.INVISIBLE));

					// The fade is attached only while the metadata itself is visible, whatever the
					// initial popup visibility.
					if (metadata.isPopUpPanelFade() && metadata.isVisible()) {
						ActivityBase.addFadeAnimationToPopUp(binder._control,
								false);
					}
					// this should take care of click through of pop-up to the
					// form.
					binder._control.setClickable(true);

				} else if (metadata.isVerticalScrolPanel()) {
					if (metadata.getIdeoClass().equalsIgnoreCase(
							"TabRepeaterListViewBinder")) {
						binder = new TabsRepeaterListViewBinder(_handler,
								context, metadata);
					} else {
						// Style 0 gives a table panel, 1 a scroll panel and 2 a repeater; any
						// other style leaves the binder null.
						if (metadata.getVerticalScrolPanelStyle() == 0) {
							binder = new VerticalTablePanelBinder(_handler,
									context, metadata);
						} else if (metadata.getVerticalScrolPanelStyle() == 1) {
							binder = new VerticalScrollPanelBinder(_handler,
									context, metadata);
						} else if (metadata.getVerticalScrolPanelStyle() == 2) {
							binder = new RepeaterBinder(_handler, context,
									metadata);
						}
					}
				} else if (metadata.isMultiPanel()) {
					binder = new HorizontalPagerBinder(_handler, context,
							metadata);
				} else if (metadata.isRowPanel()) {
					binder = new RowPanelBinder(_handler, context, metadata);
				} else if (metadata.isNewsTickerPanel()) {
					binder = new NewsTickerPanel(_handler, context, metadata);
				} else if (metadata.isImageAttachmentPanel()) {
					binder = new AttachImagesPanelBinder(_handler, context,
							metadata);
				} else {
					binder = new PanelBinder(_handler, context, metadata);
				}
			} else if ("GB".equalsIgnoreCase(metadata.getName())) {
				// A group box reuses PanelBinder and is marked only through the isGroupBox flag.
				binder = new PanelBinder(_handler, context, metadata);
				((PanelBinder) binder).isGroupBox = true;
			} else if ("RB".equalsIgnoreCase(metadata.getName())) {
				binder = new RadioButtonBinder(_handler, context, metadata);
			} else if ("T".equalsIgnoreCase(metadata.getName())
					&& metadata.isAutoCompleteTextBox()) {
				// The "T" flags are tested in this order, so a box flagged as both auto-complete
				// and date picker gets the auto-complete binder; a plain text box is last.
				binder = new AutoCompleteTextBoxBinder(_handler, context,
						metadata);
			} else if ("T".equalsIgnoreCase(metadata.getName())
					&& metadata.isDatePicker()) {
				binder = new DatePickerBinder(_handler, context, metadata);
			} else if ("T".equalsIgnoreCase(metadata.getName())
					&& metadata.isTimePicker()) {
				binder = new TimePickerBinder(_handler, context, metadata);
			} else if ("T".equalsIgnoreCase(metadata.getName())
					&& metadata.isListPicker()) {
				binder = new ListPickerBinder(_handler, context, metadata);
			} else if ("T".equalsIgnoreCase(metadata.getName())
					&& metadata.isFamilyPicker()) {
				binder = new ChildPickerBinder(_handler, context, metadata);
			} else if ("T".equalsIgnoreCase(metadata.getName())
					&& metadata.isTrueconfLink()) {
				// A TrueConf link builds no control. When the link is non-empty, its decoded value
				// and the server address are written to the default shared preferences, and commit
				// writes synchronously.
				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = sharedPref.edit();
				String trueconfLink = metadata.getTrueconfLink();
				if(!TextUtils.isEmpty(trueconfLink)){
					editor.putString("trueconf_video_call_link", new String(Base64.decode(trueconfLink),"UTF-8"));
					editor.putString("trueconf_server_address", metadata.getTrueconfServer());
		            editor.commit();
				}
				binder = null;
				Logger.log("TrueConfLink: "+new String(Base64.decode(metadata.getTrueconfLink()),"UTF-8"));
			} else if ("T".equalsIgnoreCase(metadata.getName())) {
				// Multi-line text becomes an editable or a read-only text area, chosen by the
				// read-only flag; single-line text becomes a text box.
				if (metadata.isMultiLine()) {
					if (!metadata.isReadOnly()) {
						binder = new EditableTextAreaBinder(_handler, context,
								metadata, true);
					} else {
						binder = new TextAreaBinder(_handler, context,
								metadata, true);
					}

				} else {
					binder = new TextBoxBinder(_handler, context, metadata);
				}
			} else if ("PB".equalsIgnoreCase(metadata.getName())) {
				binder = new ProgressBarBinder(_handler, context, metadata);
			} else if ("FC".equalsIgnoreCase(metadata.getName())
					&& metadata.getSource() != null) {
				binder = new HTMLTextAreaBinder(_handler, context, metadata,
						true);
			} else if ("CB".equalsIgnoreCase(metadata.getName())
					&& metadata.isVisible()) {
				// Only visible combo boxes get a binder; hidden ones yield null.
				binder = new ComboBoxBinder(_handler, context, metadata);
			} else if ("LV".equalsIgnoreCase(metadata.getName())) {
				// The service flag allows one ListViewBinder and is then cleared, so later "LV"
				// metadata yields null until the flag is set again.
				if (RenleTixService.needCreateListView) {
					binder = new ListViewBinder(_handler, context, metadata);
					RenleTixService.needCreateListView = false;
				}
			} else if ("TC".equalsIgnoreCase(metadata.getName())) {
				binder = new TabControlBinder(_handler, context, metadata);
			} else if ("TP".equalsIgnoreCase(metadata.getName())) {
				binder = new TabPageBinder(_handler, context, metadata);
			} else if ("PBX".equalsIgnoreCase(metadata.getName())) {
				binder = new PictureBoxBinder(_handler, context, metadata);
			} else if ("TLP".equalsIgnoreCase(metadata.getName())) {
				binder = new TableLayoutPanelBinder(_handler, context, metadata);
			} else if ("UC".equalsIgnoreCase(metadata.getName())) {
				binder = new UserControlBinder(_handler, context, metadata);
			} else if ("FL".equalsIgnoreCase(metadata.getName())) {
				binder = new FlowLayoutPanelBinder(_handler, context, metadata);
			} else if ("CH".equalsIgnoreCase(metadata.getName())) {
				binder = new CheckBoxBinder(_handler, context, metadata);
			} else if("TRB".equalsIgnoreCase(metadata.getName())){
				binder = new SeekBarBinder(_handler, context, metadata);
			} 
		} catch (Exception e) {
			e.printStackTrace();
			binder = null;
		}

		return binder;
		
	}

	/**
	 * An empty animation string does nothing. Otherwise the parent's size and position are handed
	 * to AnimationBinder, and the built animation starts on the view. Any exception, such as a
	 * null animation string, is printed and ignored.
	 */
	public static void setAndStartControlAnimation(ControlState metadata,
			View control, int parentWidth, int parentHeight, int parentLeft,
			int parentTop) {
		try {
			String animationString = "";
			animationString = metadata.getAnimationString();
			if (animationString.length() > 0) {
				Logger.log("AnimationBinder:full animationString:"
						+ animationString);
				AnimationBinder ab = new AnimationBinder();
				ab.buildAnimationSet(parentWidth, parentHeight, parentLeft,
						parentTop, animationString);

				control.startAnimation(ab.getMyAnimation());
			}
		} catch (Exception exxx) {
			exxx.printStackTrace();
		}

	}

	/**
	 * @param context
	 *            Context
	 * @param metadata
	 *            ControlState
	 * @return ControlBinder
	 */
	public static ControlBinder createControl(Context context,
			final ControlState metadata) {
		return createControl(context, metadata, null);
	}

	/**
	 * @param sender
	 *            ElementState
	 * @param eventName
	 *            String
	 * @param isSystemEvent
	 *            boolean
	 * @return Event
	 */
	public static Event createEvent(final ElementState sender,
			final String eventName, final boolean isSystemEvent) {
		// Creation is handed to the current Session singleton, as are the state lookups below.
		return Session.getInstance().createEvent(sender, eventName,
				isSystemEvent);
	}

	/**
	 * @param id
	 *            int
	 * @return ComponentState
	 */
	public static ComponentState getStateById(final int id) {
		return Session.getInstance().getStateById(id);
	}

	public static ComponentState getStateById(final String id) {
		return Session.getInstance().getStateById(id);
	}

	public static ComponentState getStateByTabIndex(final ComponentState panel,
			final int tabIndex) {
		return Session.getInstance().getStateByTabIndex(panel, tabIndex);
	}

	/**
	 * raiseEvents.
	 */
	public static void raiseEvents(long delayInMiliSeconds) {
		((ActivityBase) Environment.getValue("activity"))
				.setDoLogout(false);
		// The activity stored under "activity" in Environment gets its logout flag cleared before
		// events are raised with the given delay; that value must be an ActivityBase or the cast
		// throws.
		Session.getInstance().raiseEvents(delayInMiliSeconds);
	}

	public static void raiseEvents() {

		// While the session shows progress, the keyboard is closed first. The calling thread then
		// pauses 200 ms; if interrupted, the error is printed and events are raised anyway.
		try {
			if (Session.isShowProgress) {
				ActivityBase.closeKeyboard(); 
			}
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		((ActivityBase) Environment.getValue("activity"))
				.setDoLogout(false);
		Session.getInstance().raiseEvents();
	}

	/**
	 * unregisterComponent.
	 * 
	 * @param component
	 *            ComponentState
	 */
	public static void unregisterComponent(ComponentState component) {
		Session.getInstance().unregisterComponent(component);
	}

	/**
	 * Detaches UI binders from every session component so the views can be built again.
	 */
	public static void clearUiControls() {
		Logger.log("clearUiControls(begin)-------------->");
		Enumeration<?> enumContStates = Session.getInstance().getComponents();
		ComponentState componentState;
		while (enumContStates.hasMoreElements()) {
			componentState = (ComponentState) enumContStates.nextElement();
			// Components are matched by the start of their string form. For example, a state whose
			// toString begins "<T " has its observers removed and its binder's clearIt called.
			if (componentState.toString().startsWith("<P ")
					|| componentState.toString().startsWith("<T ")
					|| componentState.toString().startsWith("<B ")
					|| componentState.toString().startsWith("<L ")
					|| componentState.toString().startsWith("<LV ")
					|| componentState.toString().startsWith("<PBX ")
					|| componentState.toString().startsWith("<R ")) {
				componentState.removeAllObservers();
				if (componentState.getTag() != null) {
					((ControlBinder) componentState.getTag()).clearIt();
				}
			}
			// The tag is cleared for every component, matched or not, so no state keeps a binder
			// after this call.
			componentState.setTag(null);
		}

		// The form state is cleared separately, as it may not be among the enumerated components.
		if (Session.getInstance().getFormState() != null) {
			Session.getInstance().getFormState().setTag(null);
		}
		Logger.log("clearUiControls(end)-------------->");
	}

}
