/*
 * Runs one of many small RxJava callbacks from a single Consumer class. The constructor records a
 * target object and an integer type. accept switches on that type, casts the target and the
 * emitted value to the types that branch expects, and runs a short handler. Most branches log and
 * report a Throwable, store an emitted value in a holder on the target, or pass an error to the
 * target's handleError with a dialog action. The type and target must be paired correctly at
 * construction, because a mismatch fails with ClassCastException at the first emission. Case 21
 * holds most of the logic: it turns an appointment search result into calendar days, a calendar
 * selection and a search status code.
 */
package app.consumer;

import androidx.fragment.app.FragmentTransaction;
import app.common.StringBuilders;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;


import com.renletix.obnetec.R;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.model.appointments.additional.AvailableAppointments;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.data.configuration.model.Configuration;
import com.renletix.obnetec.network.JuniperSessionTimeoutException;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.futureappointment.views.GalsalinFutureAppointmentActivity;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackDispatcher2;

import app.common2.FormatUtils;

import app.ui.base.BaseViewModel;
import app.ui.base.FragmentPresenter;
import app.ui.base.StatusViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.reflect.KProperty;

import app.juniper.JuniperSession;
import app.juniper.KeepAlive;
import app.juniper.SessionManager;
import app.juniper.SessionTimeoutHolder;

import app.appointment.observers.FutureAppointmentBridgeViewModel;
import app.appointment.observers.FutureAppointmentFragment;

import io.reactivex.Single;

import app.refundrequest.RefundTopicRepositoryImpl;

import io.reactivex.functions.Consumer;

import app.sharedpref.SharedPrefDataRepository;

import config.ConfigStore;

import bubbles4.BubblesLocalDataSource;

import drawer.deeplink.ItemsHolder;

import config.ConfigRepository;

import app.configuration.ConfigurationLocalDataSource;

import timeout.TimeoutPolicy;
import timeout.TimeoutPolicyImpl;

import logger.ClientConfig;

import logger.data.LoggerLocalDataSourceImpl;

import unreadmessages.UnreadMessagesHolder;

import app.timeline.source.TimelineDataSourceImpl;

import app.timeline.TimelineItem;

import errordialog.ErrorManagerImpl;

import app.appointment4.TimelineAppointment;

import app.visit.viewmodel.MelbeRenViewModel;

import app.appointments.viewmodel.CustomerProfileViewModel;

import app.addfiles.model.ToolbarEntity;

import refund.ToolbarAction;

import app.galdebex.ChangeDoctorViewModel;

import appointment.files.AppointmentFilesViewModel;

import model.memberfile.MemberUploadedFilesEntity;

import app.appointments.search.CalendarAppointmentViewModel;
import app.appointments.search.GalsalinAppointmentViewModel;

import app.appointment6.Appointment;

import mapping.galsalin.AppointmentMapper;

import evvatro.VisitDayBase;
import evvatro.VisitDayWithLabel;

import app.appointments3.AppointmentDateRange;

import ui.calendar.SelectionHolder;

import calendarmodel.CalendarSelection;

import app.featuretoggles.FeatureToggle;

import app.landevex.BiLogger;

import app.autocomplete.AutoCompleteViewModel;

import search.suggestions.SearchUiState;

import app.doctordetails3.DoctorDetailsViewModel;

import app.provider.details.ProviderDetailsEntity;

import app.doctordetails2.DoctorDetailsState;

import recovery.CoronaRecoveringApprovalViewModel;

import app.toolbar2.ToolbarButtonType;

import app.belvolor.BelvoLorRepository;

import timber.log.Timber;
import app.analytics2.AnalyticsLogger;

import accessibility.AccessibilityUtils;
import android.util.Log;

import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;

/**
 * Shared consumer that runs the handler selected by {@code type} on the captured {@code target}.
 */
public final class ActionConsumer implements Consumer {

	// selects which handler branch runs in accept
	public final int type;
	// object the selected handler works on
	public final Object target;

	/**
	 * Each branch casts target and obj before doing anything else, so a wrong pairing fails before
	 * that branch has any side effect. Some branches can also throw on purpose, as cases 17 and 28
	 * do when customerInfo is missing.
	 */
	@Override
	public final void accept(Object obj) {
		// Both dialog actions are read once, up front, so that the error branches can share them:
		// cases 15 and 16 use EXIT_ACTIVITY, and cases 18 and 22 use DISMISS_ONLY.
		ErrorDialogAction dismissOnly = ErrorDialogAction.DISMISS_ONLY;
		ErrorDialogAction exitActivity = ErrorDialogAction.EXIT_ACTIVITY;
		// type is fixed in the constructor, so a given instance takes the same branch on every
		// emission.
		switch (type) {
			case 0: {
				// Failure path of a shared-preference delete: the throwable is logged at ERROR
				// level with its stack trace.
				ObnetecApp obnetecApp = (ObnetecApp) this.target;
				Throwable th = (Throwable) obj;
				ObnetecApp instance = ObnetecApp.instance;
				Objects.requireNonNull(obnetecApp);
				Timber.tag("ObnetecApp").log(Log.ERROR, th, "Failed to complete shared pref delete");
				// The app's update manager is cleared whatever kind of error arrived.
				obnetecApp.appUpdateManager.clear();
				return;
			}
			case 1: {
				// Failure path of a shared-preference write; nothing is retried.
				SharedPrefDataRepository sharedPrefDataRepository = (SharedPrefDataRepository) this.target;
				Throwable th2 = (Throwable) obj;
				int i3 = SharedPrefDataRepository.DEFAULT_FLAGS;
				Intrinsics.checkNotNullParameter(sharedPrefDataRepository, "this$0");
				// The data type is quoted in the message, so a dataType of X logs "Failed saving
				// 'X' to shared pref" at VERBOSE level.
				Timber.tag("SharedPrefWritableDataSource").log(Log.VERBOSE, th2, StringBuilders.of("Failed saving '").append(sharedPrefDataRepository.dataType).append("' to shared pref").toString());
				return;
			}
			case 2: {
				// Success path: the bubbles data just received is written to the local source.
				ConfigStore bubblesPersonalViewModel = (ConfigStore) this.target;
				BubblesData bubblesData = (BubblesData) obj;
				Intrinsics.checkNotNullParameter(bubblesPersonalViewModel, "this$0");
				BubblesLocalDataSource bubblesLocalDataSource = bubblesPersonalViewModel.localSource;
				Intrinsics.checkNotNullExpressionValue(bubblesData, "it");
				// subscribe() with no arguments starts the save and attaches no callbacks, so its
				// completion is not observed here.
				bubblesLocalDataSource.save(bubblesData).subscribe();
				return;
			}
			case 3: {
				// Replaces the holder's items with the emitted list reference itself, so later
				// changes to that list show through the holder.
				ItemsHolder itemsHolder = (ItemsHolder) this.target;
				List list = (List) obj;
				Intrinsics.checkNotNullParameter(itemsHolder, "this$0");
				itemsHolder.items = list;
				return;
			}
			case 4: {
				// Same pattern as case 2, applied to a Configuration: the emitted value is saved
				// to the local data source and the save is started without callbacks.
				ConfigRepository configurationViewModel = (ConfigRepository) this.target;
				Configuration configuration = (Configuration) obj;
				Intrinsics.checkNotNullParameter(configurationViewModel, "this$0");
				ConfigurationLocalDataSource configurationLocalDataSource = configurationViewModel.localDataSource;
				Intrinsics.checkNotNullExpressionValue(configuration, "it");
				configurationLocalDataSource.save(configuration).subscribe();
				return;
			}
			case 5: {
				// A timer tick triggers the policy's timeout handling; the Long tick value is not
				// used.
				TimeoutPolicy timeoutPolicy = (TimeoutPolicyImpl) this.target;
				Long l = (Long) obj;
				timeoutPolicy.onTimeout();
				return;
			}
			case 6: {
				// Error path for fetching log items to send: a warning is logged and the throwable
				// is reported to analytics.
				ClientConfig clientConfig = (ClientConfig) this.target;
				Throwable th3 = (Throwable) obj;
				Objects.requireNonNull(clientConfig);
				// The message is appended directly after the fixed text with no separator, and a
				// null message is appended as the text "null".
				Timber.tag("LoggerImpl").log(Log.WARN, StringBuilders.of("Error while fetching items to send from Couchbase").append(th3.getMessage()).toString());
				AnalyticsLogger.INSTANCE.logAnalysis("LoggerImpl/handleFetchItemsError", th3);
				return;
			}
			case 7: {
				// Error path for saving a log document: the error is logged at ERROR level and
				// reported to analytics.
				LoggerLocalDataSourceImpl loggerLocalDataSourceImpl = (LoggerLocalDataSourceImpl) this.target;
				Throwable th4 = (Throwable) obj;
				Objects.requireNonNull(loggerLocalDataSourceImpl);
				Timber.tag("LoggerLocalDataSourceImpl").log(Log.ERROR, StringBuilders.of("Failed to save document.\n").append(th4.getMessage()).toString());
				AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/onSaveError", th4);
				// Disposing the data source's disposable comes last, after the error is recorded,
				// and it ends whatever subscription that disposable holds.
				loggerLocalDataSourceImpl.disposable.dispose();
				return;
			}
			case 8: {
				// Success path for refund topics: the count is logged, so 3 topics gives "Fetched
				// 3 topics".
				RefundTopicRepositoryImpl refundTopicRepositoryImpl = (RefundTopicRepositoryImpl) this.target;
				List list2 = (List) obj;
				int i6 = RefundTopicRepositoryImpl.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(refundTopicRepositoryImpl, "this$0");
				Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, StringBuilders.of("Fetched ").append(list2.size()).append(" topics").toString());
				// The list is cached even when it is empty.
				refundTopicRepositoryImpl.cacheTopics(list2);
				return;
			}
			case 9: {
				// Error path of an unread-messages request. The throwable is ignored and the
				// callback is completed anyway, so the caller is not left waiting for a result.
				UnreadMessagesHolder.UnreadMessagesCallback unreadMessagesCallback = (UnreadMessagesHolder.UnreadMessagesCallback) this.target;
				Throwable th5 = (Throwable) obj;
				Intrinsics.checkNotNullParameter(unreadMessagesCallback, "$callBack");
				unreadMessagesCallback.onComplete();
				return;
			}
			case 10: {
				// The raw list is passed through timelineState.apply, and subscribers of
				// timelineSubject receive the transformed items, not the emitted list.
				TimelineDataSourceImpl timelineDataSourceImpl = (TimelineDataSourceImpl) this.target;
				List list3 = (List) obj;
				List<TimelineItem> apply = timelineDataSourceImpl.timelineState.apply(list3);
				timelineDataSourceImpl.timelineSubject.onNext(apply);
				return;
			}
			case 11: {
				// Any session event becomes a session-timeout exception with an empty message. It
				// is handled with BACK_PREVIOUS_FRAGMENT, and the event's contents are never
				// inspected.
				ErrorManagerImpl errorManagerImpl = (ErrorManagerImpl) this.target;
				SessionTimeoutHolder.SessionEvent event = (SessionTimeoutHolder.SessionEvent) obj;
				Objects.requireNonNull(errorManagerImpl);
				errorManagerImpl.handleError(new JuniperSessionTimeoutException(""), ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
				return;
			}
			case 12: {
				// On each keep-alive tick, the current thread is logged and a fresh auth token is
				// requested.
				KeepAlive keepAlive = (KeepAlive) this.target;
				Long l = (Long) obj;
				Intrinsics.checkNotNullParameter(keepAlive, "this$0");
				Timber.tag("KeepAlive").log(Log.DEBUG, StringBuilders.of("(Juniper) Sending a keep alive REST request! , Thread = ").append(Thread.currentThread()).toString());
				Single fetchToken = keepAlive.authTokenManager.fetchAuthToken();
				// The token result is routed to two dispatchers built around the same keep-alive,
				// with types 12 and 9. The first receives the success value and the second
				// receives the error.
				CallbackDispatcher2 dispatchConsumer = new CallbackDispatcher2(keepAlive, 12);
				CallbackDispatcher dispatchAction = new CallbackDispatcher(keepAlive, 9);
				fetchToken.subscribe(new ConsumerSingleObserver<>(dispatchConsumer, dispatchAction));
				return;
			}
			case 13: {
				// Each new session is logged in full.
				SessionManager sessionManager = (SessionManager) this.target;
				JuniperSession juniperSession = (JuniperSession) obj;
				Intrinsics.checkNotNullParameter(sessionManager, "this$0");
				Timber.tag("SessionManager").log(Log.INFO, "(Juniper) New session has been set!");
				Timber.tag("SessionManager").log(Log.INFO, "(Juniper) " + juniperSession);
				Intrinsics.checkNotNullExpressionValue(juniperSession, "it");
				// An ACTIVE session makes the manager subscribe, and every other state makes it
				// unsubscribe, so the manager's subscription follows the latest session emitted.
				if (juniperSession.state == JuniperSession.SessionState.ACTIVE) {
					sessionManager.subscribe();
					return;
				} else {
					sessionManager.unsubscribe();
					return;
				}
			}
			case 14: {
				// Receives a map from member id to request code. The intent must carry
				// EXTRA_FUTURE_APPOINTMENT_DATA, because its member id is read immediately.
				ObnetecFutureAppointmentActivity obnetecFutureAppointmentActivity = (ObnetecFutureAppointmentActivity) this.target;
				Map map = (Map) obj;
				TimelineAppointment timelineAppointment = (TimelineAppointment) obnetecFutureAppointmentActivity.getIntent().getParcelableExtra("EXTRA_FUTURE_APPOINTMENT_DATA");
				Integer num = (Integer) map.get(timelineAppointment.getMemberId());
				// If the member id is not in the map, the activity's previous defaultRequestCode
				// is kept.
				if (num != null) {
					obnetecFutureAppointmentActivity.defaultRequestCode = num;
				}
				// The dialog title is formatted with the customer's first name and the body with
				// the visit description, and both are shown with the chosen request code.
				obnetecFutureAppointmentActivity.showDialog(obnetecFutureAppointmentActivity.getString(R.string.appointment_details_x, obnetecFutureAppointmentActivity.customerInfo.getFirstName()), obnetecFutureAppointmentActivity.getString(R.string.action_consumer_text_3, timelineAppointment.getVisitDesc()), obnetecFutureAppointmentActivity.defaultRequestCode);
				if (obnetecFutureAppointmentActivity.getIntent().getExtras() != null) {
					// A fragment is added only when the container is empty, so a repeated emission
					// does not replace a fragment that is already showing.
					if (((FutureAppointmentFragment) obnetecFutureAppointmentActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) == null) {
						// The extra is read again and given the member's first name before it
						// becomes the fragment argument.
						TimelineAppointment timelineAppointment2 = (TimelineAppointment) obnetecFutureAppointmentActivity.getIntent().getParcelableExtra("EXTRA_FUTURE_APPOINTMENT_DATA");
						timelineAppointment2.setMemberFirstName(obnetecFutureAppointmentActivity.customerInfo.getFirstName());
						Fragment futureAppointmentFragment = new FutureAppointmentFragment();
						Bundle bundle = new Bundle();
						bundle.putParcelable("ARG_FUTURE_APPOINTMENT_ARGS", timelineAppointment2);
						futureAppointmentFragment.setArguments(bundle);
						androidx.fragment.app.FragmentManager supportFragmentManager = obnetecFutureAppointmentActivity.getSupportFragmentManager();
						FragmentTransaction r3 = supportFragmentManager.beginTransaction();
						r3.replace(R.id.fragment_container, futureAppointmentFragment, null);
						r3.commit();
					}
				} else {
					// With no extras, no fragment is created and only a warning is logged.
					Timber.tag("ObnetecFutureAppointmentActivity").log(Log.WARN, "Activity not initialized properly, please use the factory method newIntent(...)");
				}
				// Runs on every path, so the title is always marked as an accessibility heading.
				AccessibilityUtils.setAccessibilityHeading(obnetecFutureAppointmentActivity.titleText);
				return;
			}
			case 15: {
				// The error is passed to handleError unchanged, with EXIT_ACTIVITY.
				BaseViewModel futureAppointmentBridgeViewModel = (FutureAppointmentBridgeViewModel) this.target;
				Throwable th6 = (Throwable) obj;
				Intrinsics.checkNotNullParameter(futureAppointmentBridgeViewModel, "this$0");
				futureAppointmentBridgeViewModel.handleError(th6, exitActivity);
				return;
			}
			case 16: {
				// The incoming throwable is discarded and replaced by a fixed TechnicalException,
				// which is then handled with EXIT_ACTIVITY.
				BaseViewModel profileViewModel = (MelbeRenViewModel) this.target;
				Throwable th6 = (Throwable) obj;
				Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
				profileViewModel.handleError(new TechnicalException("Error while fetching customer info data"), exitActivity);
				return;
			}
			case 17: {
				// Receives a map from id number to position. Without customerInfo, an
				// uninitialized-property exception is thrown instead of updating the toolbar.
				CustomerProfileViewModel customerProfileViewModel = (CustomerProfileViewModel) this.target;
				Map map2 = (Map) obj;
				Intrinsics.checkNotNullParameter(customerProfileViewModel, "this$0");
				BasicCustomerInfo basicCustomerInfo = customerProfileViewModel.customerInfo;
				if (basicCustomerInfo != null) {
					// An id number missing from the map stores null as the selected position.
					customerProfileViewModel.selectedPosition = (Integer) map2.get(basicCustomerInfo.getIdNumber());
					String string = customerProfileViewModel.resourceProvider.getString(R.string.appointments_files_page_title);
					Intrinsics.checkNotNullExpressionValue(string, "resourceProvider.getStri…ntments_files_page_title)");

					Object[] objArr = new Object[1];
					BasicCustomerInfo basicCustomerInfo2 = customerProfileViewModel.customerInfo;
					if (basicCustomerInfo2 != null) {
						objArr[0] = basicCustomerInfo2.getFirstName();
						// The title resource is formatted with the first name as its only
						// argument, so a pattern "%s files" with first name X gives "X files".
						String format = String.format(string, objArr);
						ToolbarEntity toolbarEntity = new ToolbarEntity(format, ToolbarAction.CLOSE, customerProfileViewModel.selectedPosition);
						// The toolbar state is published before the null refresh event, so
						// observers of the refresh already see the new title and position.
						customerProfileViewModel.navigationState.setValue(toolbarEntity);
						customerProfileViewModel.refreshEvent.setValue(null);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
				throw null;
			}
			case 18: {
				// Same as case 15, but the error is handled with DISMISS_ONLY.
				BaseViewModel changeDoctorViewModel = (ChangeDoctorViewModel) this.target;
				Throwable th7 = (Throwable) obj;
				Intrinsics.checkNotNullParameter(changeDoctorViewModel, "this$0");
				changeDoctorViewModel.handleError(th7, dismissOnly);
				return;
			}
			case 19: {
				// Error path that only logs the throwable at ERROR level; no state changes.
				GalsalinFutureAppointmentActivity galsalinFutureAppointmentActivity = (GalsalinFutureAppointmentActivity) this.target;
				Throwable th8 = (Throwable) obj;
				int i12 = GalsalinFutureAppointmentActivity.DEFAULT_FLAGS;
				Objects.requireNonNull(galsalinFutureAppointmentActivity);
				Timber.tag("GalsalinFutureAppointmentActivity").log(Log.ERROR, th8);
				return;
			}
			case 20: {
				// Publishes the uploaded-files entity as the file indication state, as received.
				AppointmentFilesViewModel appointmentFilesViewModel1 = (AppointmentFilesViewModel) this.target;
				MemberUploadedFilesEntity memberUploadedFilesEntity = (MemberUploadedFilesEntity) obj;
				Intrinsics.checkNotNullParameter(appointmentFilesViewModel1, "this$0");
				appointmentFilesViewModel1.fileIndicationState.setValue(memberUploadedFilesEntity);
				return;
			}
			case 21: {
				// Success handler for an appointment search. It updates the date state, builds the
				// list of days, then sets either a calendar selection or a status code.
				CalendarAppointmentViewModel calendarAppointmentViewModel = (CalendarAppointmentViewModel) this.target;
				AvailableAppointments availableAppointments = (AvailableAppointments) obj;
				Objects.requireNonNull(calendarAppointmentViewModel);
				// Indexes every returned appointment by its date in appointmentsByDate.
				for (Appointment appointment : availableAppointments.getAppointments()) {
					calendarAppointmentViewModel.appointmentsByDate.put(appointment.date, appointment);
				}
				// selectedDate is reset to the first available date on every emission. selectedDay
				// is set only while it is still null, so it keeps a day chosen earlier.
				calendarAppointmentViewModel.selectedDate = FormatUtils.parseIsoDate(availableAppointments.getFirstAvailableDate());
				if (calendarAppointmentViewModel.selectedDay == null) {
					calendarAppointmentViewModel.selectedDay = FormatUtils.parseIsoDate(availableAppointments.getFirstAvailableDate());
				}
				// Only while fromDate is unset, that is on the first result, are fromDate,
				// calendar and minDate set up. The calendar is truncated to midnight of the first
				// available date.
				if (calendarAppointmentViewModel.fromDate.getValue() == null) {
					calendarAppointmentViewModel.fromDate.setValue(FormatUtils.parseIsoDate(availableAppointments.getFirstAvailableDate()));
					calendarAppointmentViewModel.selectedDate = calendarAppointmentViewModel.fromDate.getValue();
					Calendar instance = Calendar.getInstance();
					calendarAppointmentViewModel.calendar = instance;
					Date date = calendarAppointmentViewModel.selectedDate;
					if (date != null) {
						instance.setTime(date);
						Calendar calendar4 = calendarAppointmentViewModel.calendar;
						calendar4.set(Calendar.HOUR_OF_DAY, 0);
						calendar4.set(Calendar.MINUTE, 0);
						calendar4.set(Calendar.SECOND, 0);
						calendar4.set(Calendar.MILLISECOND, 0);
					}
					// minDate is initialDate when one exists; otherwise it is that midnight.
					Date initialDate = calendarAppointmentViewModel.initialDate;
					if (initialDate != null) {
						calendarAppointmentViewModel.minDate = initialDate;
					} else {
						calendarAppointmentViewModel.minDate = calendarAppointmentViewModel.calendar.getTime();
					}
				}
				// A usable result needs at least one appointment and a result code other than
				// NO_RESULTS; anything else goes to the status-code branch below.
				if (availableAppointments.getAppointments().size() != 0 && availableAppointments.getResultCode() != AvailableAppointments.ResultCode.NO_RESULTS) {
					AvailableAppointments availableAppointments2;
					// In ascending order, the result is rebuilt around one day: the day of month
					// of selectedDay, or of the first available date when selectedDay is null. For
					// example, a selectedDay on the 17th gives available days {17}.
					if (calendarAppointmentViewModel.ascendingOrder.getValue() != null && calendarAppointmentViewModel.ascendingOrder.getValue().booleanValue()) {
						Calendar instance2 = Calendar.getInstance();
						Date selectedDay = calendarAppointmentViewModel.selectedDay;
						if (selectedDay != null) {
							instance2.setTime(selectedDay);
						} else {
							instance2.setTime(FormatUtils.parseIsoDate(availableAppointments.getFirstAvailableDate()));
						}
						// The day of month is read before the time fields are cleared.
						int i3 = instance2.get(Calendar.DAY_OF_MONTH);
						instance2.set(Calendar.HOUR_OF_DAY, 0);
						instance2.set(Calendar.MINUTE, 0);
						instance2.set(Calendar.SECOND, 0);
						instance2.set(Calendar.MILLISECOND, 0);
						// That day at midnight replaces the first available date in the rebuilt
						// result.
						String formattedDate = FormatUtils.formatIsoDate(instance2.getTime());
						availableAppointments2 = new AvailableAppointments(availableAppointments.getUniqueId(), availableAppointments.getResultCode(), formattedDate, new int[]{i3}, availableAppointments.getAppointments());
					} else {
						availableAppointments2 = availableAppointments;
					}
					AppointmentMapper appointmentMapper = calendarAppointmentViewModel.appointmentMapper;
					Objects.requireNonNull(appointmentMapper);
					ArrayList<VisitDayBase> map3;
					// The grouping below runs only when there are appointments; otherwise the day
					// list is empty.
					if (availableAppointments2.getAppointments() != null && availableAppointments2.getAppointments().size() > 0) {
						List appointmentList = availableAppointments2.getAppointments();
						// One entry is seeded per available day number, keyed by the day of month.
						SparseArray daysByNumber = new SparseArray<>(availableAppointments2.getAvailableDays().length);
						for (int day : availableAppointments2.getAvailableDays()) {
							// Each seeded entry is mapped from the first appointment and moved to
							// the given day of that appointment's month. For example, day 5 gives
							// the 5th of that month at midnight, named in dd/MM/yy form and
							// described by its weekday name.
							Appointment firstAppointment = availableAppointments2.getAppointments().get(0);
							VisitDayBase visitDay = appointmentMapper.map(firstAppointment);
							Calendar dayCalendar = Calendar.getInstance();
							dayCalendar.setTime(firstAppointment.date);
							dayCalendar.set(Calendar.DAY_OF_MONTH, day);
							dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
							dayCalendar.set(Calendar.MINUTE, 0);
							dayCalendar.set(Calendar.SECOND, 0);
							dayCalendar.set(Calendar.MILLISECOND, 0);
							String displayDate = FormatUtils.formatDate(dayCalendar.getTime(), "dd/MM/yy");
							String dayName = FormatUtils.getHebrewDayName(dayCalendar.getTimeInMillis());
							visitDay.name = displayDate;
							visitDay.description = dayName;
							visitDay.date = dayCalendar.getTime();
							daysByNumber.put(day, visitDay);
						}
						Calendar timeCalendar = Calendar.getInstance();
						map3 = new ArrayList<>(appointmentList.size());
						// Each appointment joins the entry for its own day of month. If that day
						// was not among the available days, a new entry is created from the
						// appointment itself.
						for (int index = 0; index < appointmentList.size(); index++) {
							Appointment dayAppointment = (Appointment) appointmentList.get(index);
							timeCalendar.setTime(dayAppointment.date);
							int dayOfMonth = timeCalendar.get(Calendar.DAY_OF_MONTH);
							if (daysByNumber.get(dayOfMonth) == null) {
								daysByNumber.put(dayOfMonth, appointmentMapper.map(dayAppointment));
							}
							((VisitDayWithLabel) daysByNumber.get(timeCalendar.get(Calendar.DAY_OF_MONTH))).dates.add(dayAppointment.date);
						}
						// SparseArray keeps its keys in ascending order, so the days come out
						// ordered by day of month whatever order the appointments arrived in.
						for (int index = 0; index < daysByNumber.size(); index++) {
							map3.add((VisitDayWithLabel) daysByNumber.valueAt(index));
						}
					} else {
						map3 = new ArrayList<>(0);
					}
					calendarAppointmentViewModel.sortOrder.updateDays(map3);
					Calendar instance3 = Calendar.getInstance();
					// Today's YEAR, zero-based MONTH and DAY_OF_MONTH.
					int i4 = instance3.get(Calendar.YEAR);
					int i5 = instance3.get(Calendar.MONTH);
					int i6 = instance3.get(Calendar.DAY_OF_MONTH);
					// The month shown is the month of the first available date. i9 is then taken
					// from selectedDay.
					instance3.setTime(FormatUtils.parseIsoDate(availableAppointments.getFirstAvailableDate()));
					int i7 = instance3.get(Calendar.YEAR);
					int i8 = instance3.get(Calendar.MONTH);
					instance3.setTime(calendarAppointmentViewModel.selectedDay);
					int i9 = instance3.get(Calendar.DAY_OF_MONTH);
					// Today's day of month is passed only when the shown month is the current
					// month, and 0 otherwise. For example, today being the 10th in the same year
					// and month gives 10, and a later month gives 0.
					int selectedDay = i4 == i7 && i5 == i8 ? i6 : 0;
					SelectionHolder selectionHolder = calendarAppointmentViewModel.analyticsTracker;
					int[] availableDays = availableAppointments.getAvailableDays();
					Objects.requireNonNull(selectionHolder);
					CalendarSelection calendarSelection = new CalendarSelection(i7, i8, selectedDay, i9, availableDays);
					selectionHolder.selection.setValue(calendarSelection);
					calendarAppointmentViewModel.loadingVisible.setValue(Boolean.FALSE);
					calendarAppointmentViewModel.emptyStateVisible.setValue(Boolean.TRUE);
					// Status 0 marks a search that returned usable appointments.
					calendarAppointmentViewModel.searchStatusCode.setValue(0);
				} else {
					// Status 4 needs both NO_RESULTS and a token equal to "4". Any other empty
					// result falls through to the date checks.
					calendarAppointmentViewModel.emptyStateVisible.setValue(Boolean.FALSE);
					String statusCode;
					if (availableAppointments.getResultCode() == AvailableAppointments.ResultCode.NO_RESULTS && (statusCode = calendarAppointmentViewModel.token) != null && statusCode.equals("4")) {
						calendarAppointmentViewModel.searchStatusCode.setValue(4);
					} else {
						AppointmentDateRange appointmentDateRange = calendarAppointmentViewModel.currentTimeRange;
						// Status 1 applies when the current range differs from the first entry of
						// timeRanges in both start and end. This needs timeRanges to be non-empty
						// whenever currentTimeRange is set.
						if (appointmentDateRange != null && appointmentDateRange.startDate != calendarAppointmentViewModel.timeRanges.get(0).startDate && calendarAppointmentViewModel.currentTimeRange.endDate != calendarAppointmentViewModel.timeRanges.get(0).endDate) {
							calendarAppointmentViewModel.searchStatusCode.setValue(1);
						} else if (calendarAppointmentViewModel.selectedDate != calendarAppointmentViewModel.fromDate.getValue()) {
							calendarAppointmentViewModel.searchStatusCode.setValue(2);
						} else {
							calendarAppointmentViewModel.searchStatusCode.setValue(3);
						}
					}
					calendarAppointmentViewModel.loadingVisible.setValue(Boolean.FALSE);
					// An empty day list clears any days shown by an earlier success.
					calendarAppointmentViewModel.sortOrder.updateDays(new ArrayList<>(0));
				}
				// The find-appointments click is tracked once per view model: loadRequested
				// becomes true on the first emission, whatever its outcome.
				if (!calendarAppointmentViewModel.loadRequested) {
					calendarAppointmentViewModel.loadRequested = true;
					calendarAppointmentViewModel.trackFindAppointmentsClick(false, calendarAppointmentViewModel.editMode, calendarAppointmentViewModel.appointmentId, calendarAppointmentViewModel.patientId);
				}
				// belvoLorState must still be null, and setting it to TRUE below keeps the event
				// from being logged a second time.
				if (availableAppointments.getResultCode() == AvailableAppointments.ResultCode.SUCCESS && calendarAppointmentViewModel.featureToggleChecker.isEnabled(FeatureToggle.SWITCH_IT) && calendarAppointmentViewModel.belvoLorState.getValue() == null) {
					// Beyond SUCCESS, the enabled toggle and an unset belvoLorState, the event is
					// logged only when the token equals "4".
					String currentStatusCode = calendarAppointmentViewModel.token;
					if (currentStatusCode != null && currentStatusCode.equals("4")) {
						BiLogger.logEvent("1671:2424:7816:2041");
						calendarAppointmentViewModel.belvoLorState.setValue(Boolean.TRUE);
					}
				}
				return;
			}
			case 22: {
				// Loading is hidden before the error is handled, so the loading indicator does not
				// stay up behind the error.
				GalsalinAppointmentViewModel galsalinAppointmentViewModel = (GalsalinAppointmentViewModel) this.target;
				Throwable th9 = (Throwable) obj;
				galsalinAppointmentViewModel.loadingVisible.setValue(Boolean.FALSE);
				galsalinAppointmentViewModel.handleError(th9, dismissOnly);
				return;
			}
			case 23: {
				// Forwards the emitted error type directly to the presenter's view.
				FragmentPresenter fragmentPresenter = (FragmentPresenter) this.target;
				ErrorType errorType = (ErrorType) obj;
				fragmentPresenter.view.showError(errorType);
				return;
			}
			case 24: {
				// Any throwable is posted as TECHNICAL_ERROR; its type and message are not
				// inspected.
				StatusViewModel statusViewModel = (StatusViewModel) this.target;
				Throwable th10 = (Throwable) obj;
				statusViewModel.postStatus(ErrorType.TECHNICAL_ERROR);
				return;
			}
			case 25: {
				// Suggestions are applied only while the state is Results. In every other state,
				// the emitted list is dropped.
				AutoCompleteViewModel autoCompleteViewModel = (AutoCompleteViewModel) this.target;
				List list4 = (List) obj;
				Intrinsics.checkNotNullParameter(autoCompleteViewModel, "this$0");
				SearchUiState state = autoCompleteViewModel.getState();
				if (state instanceof SearchUiState.Results) {
					SearchUiState.Results results = (SearchUiState.Results) state;
					Intrinsics.checkNotNullExpressionValue(list4, "it");
					Objects.requireNonNull(results);
					results.suggestionsState.setValue(list4);
					// expanded is set to whether the list is empty, so zero suggestions gives true
					// and any suggestion gives false.
					results.setExpanded(list4.isEmpty());
				}
				return;
			}
			case 26: {
				// The raw entity is stored on the view model. The UI state becomes Success, built
				// from the mapper's output for that entity.
				DoctorDetailsViewModel doctorDetailsViewModel = (DoctorDetailsViewModel) this.target;
				ProviderDetailsEntity providerDetailsEntity = (ProviderDetailsEntity) obj;
				Intrinsics.checkNotNullParameter(doctorDetailsViewModel, "this$0");
				Intrinsics.checkNotNullExpressionValue(providerDetailsEntity, "providerEntity");
				doctorDetailsViewModel.providerDetails = providerDetailsEntity;
				DoctorDetailsState.Success success = new DoctorDetailsState.Success(doctorDetailsViewModel.providerDetailsMapper.apply(providerDetailsEntity));
				doctorDetailsViewModel.uiState.setValue(success);
				return;
			}
			case 27: {
				// Loading is turned off before the preview file is published.
				CoronaRecoveringApprovalViewModel coronaRecoveringApprovalViewModel = (CoronaRecoveringApprovalViewModel) this.target;
				PreviewFile previewFile = (PreviewFile) obj;
				Intrinsics.checkNotNullParameter(coronaRecoveringApprovalViewModel, "this$0");
				coronaRecoveringApprovalViewModel.setLoading(false);
				coronaRecoveringApprovalViewModel.previewFile.setValue(previewFile);
				return;
			}
			case 28: {
				// Same flow as case 17, using selectedIndex and screenState. It also adds a
				// subtitle formatted with the member id.
				profile.ProfileViewModel profileViewModel = (profile.ProfileViewModel) this.target;
				Map map4 = (Map) obj;
				Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
				BasicCustomerInfo basicCustomerInfo3 = profileViewModel.customerInfo;
				if (basicCustomerInfo3 != null) {
					// An id number missing from the map stores null as the selected index.
					profileViewModel.selectedIndex = (Integer) map4.get(basicCustomerInfo3.getIdNumber());
					String string2 = profileViewModel.resourceProvider.getString(R.string.action_consumer_text_2);
					Intrinsics.checkNotNullExpressionValue(string2, "resourceProvider.getStri…lts_screen_toolbar_title)");
					Object[] objArr2 = new Object[1];
					BasicCustomerInfo basicCustomerInfo4 = profileViewModel.customerInfo;
					if (basicCustomerInfo4 != null) {
						objArr2[0] = basicCustomerInfo4.getFirstName();
						String format2 = String.format(string2, objArr2);
						String string3 = profileViewModel.resourceProvider.getString(R.string.action_consumer_text);
						Intrinsics.checkNotNullExpressionValue(string3, "resourceProvider.getStri…ng.labs_toolbar_subtitle)");
						Object[] objArr3 = {profileViewModel.getMemberId()};
						// The toolbar gets the name-formatted title, a CLOSE button, the member-id
						// subtitle and the selected index.
						app.toolbar2.ToolbarEntity toolbarEntity2 = new app.toolbar2.ToolbarEntity(format2, ToolbarButtonType.CLOSE, String.format(string3, objArr3), profileViewModel.selectedIndex);
						profileViewModel.screenState.setValue(toolbarEntity2);
						// Emitted after screenState, so observers of submitEvent already see the
						// new toolbar.
						profileViewModel.submitEvent.setValue(null);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
				throw null;
			}
			// Every type outside 0 to 28 lands here, so the target must then be a
			// BelvoLorRepository.
			default: {
				// Receives a match count. A positive count is published as text, so 3 gives "3",
				// and matchFound becomes true.
				BelvoLorRepository belvoLorRepository = (BelvoLorRepository) this.target;
				Integer num2 = (Integer) obj;
				Intrinsics.checkNotNullParameter(belvoLorRepository, "this$0");
				Intrinsics.checkNotNullExpressionValue(num2, "matchNumber");
				if (num2.intValue() > 0) {
					String valueOf = String.valueOf(num2);
					belvoLorRepository.matchText.setValue(valueOf);
					belvoLorRepository.matchFound.setValue(Boolean.TRUE);
				} else {
					// Zero or a negative count sets matchFound to false only, and leaves the
					// previous matchText unchanged.
					belvoLorRepository.matchFound.setValue(Boolean.FALSE);
				}
				return;
			}
		}
	}

	/**
	 * Stores both values as given. Nothing here checks that the target's class fits the branch
	 * that type selects.
	 */
	public ActionConsumer(Object target, int type) {
		this.type = type;
		this.target = target;
	}
}
