/*
 * RxJava Action that runs one of six unrelated tasks, chosen by an integer kind, and casts owner
 * and payload to the types that task expects. SharedPrefDataRepository.save uses kind 0 to write
 * its data to shared preferences. The other kinds save a log item and notify listeners, check an
 * activity's module against force-update and maintenance restrictions, forward an error to a view
 * model, flag a document section, or mark an interaction as read. Each run executes exactly one
 * branch and then returns.
 */
package app.sharedpref;

import app.common.StringBuilders;

import android.app.Activity;
import android.util.Log;

import app.parcel.ViewUtils;

import com.renletix.obnetec.data.configuration.model.Configuration;
import com.renletix.obnetec.ui.navigation.exceptions.ForceUpdateByModuleException;
import com.renletix.obnetec.ui.navigation.exceptions.MaintenanceByModuleException;

import app.events.EventSink;

import kotlin.jvm.internal.Intrinsics;

import app.filevault2.FileVaultViewModel;

import app.log.LogItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.melvirel.MelviRelModelImpl;

import app.casework.ServiceRequest2;
import app.casework.Interaction;


import app.customer2.MyDocumentsViewModel;

import app.documents3.EntityType;

import app.ui.base.BaseViewModel;

import app.restrictions.ZenveVo;

import timber.log.Timber;

import app.callbacks2.VersionComparator;

import zenvevo.ActivityToModuleIdMapper;

import zenvevo.ZenveVoErrorHandler;
import zenvevo.ZenveVoInspector;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Action;

import listeners.LogListener;

public final class ActionRunnable implements Action {

    /**
     * Selects the branch in run; owner and payload must have the types that branch casts to, or
     * run throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object owner;

    /**
     * Arguments are in the order owner, payload, kind; for example, SharedPrefDataRepository.save
     * passes itself, the data and 0.
     */
    public ActionRunnable(Object owner,
                          Object payload,
                          int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only kinds 2 and 3 use this, passing EXIT_ACTIVITY along with the error they report.
        final ErrorDialogAction exitAction = ErrorDialogAction.EXIT_ACTIVITY;
        // Any kind outside 0 to 4 takes the default branch, which requires a
        // MelviRelModelImpl owner.
        switch (this.kind) {
            case 0: {
                final SharedPrefDataRepository repository = (SharedPrefDataRepository) this.owner;
                final Object data = this.payload;
                // Throws before anything is written if the repository is null.
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Timber.tag("SharedPrefWritableDataSource").log(Log.VERBOSE, ViewUtils.appendString(StringBuilders.of("Saving "), repository.dataType, " to shared pref"));
                // Gson serializes the payload by its runtime class; a null payload becomes the
                // string "null".
                final String json = repository.gson.toJson(data);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the action completes without waiting for the disk.
                repository.sharedPreferences.edit().putString(repository.sharedPrefKey, json).apply();
                return;
            }
            case 1: {
                final EventSink logger = (EventSink) this.owner;
                final LogItem logItem = (LogItem) this.payload;
                Objects.requireNonNull(logger);
                Timber.tag("LoggerImpl").log(Log.DEBUG, "Saving log item to couchbase");
                // Listeners are notified only after saveItem returns; if it throws, no listener is
                // told.
                logger.localDataSource.saveItem(logItem);
                final Iterator<LogListener> iterator = logger.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().notifyLogged();
                }
                return;
            }
            case 2: {
                final ZenveVoInspector inspector = (ZenveVoInspector) this.owner;
                final Activity activity = (Activity) this.payload;
                Intrinsics.checkNotNullParameter(inspector, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Only checks that the mapper is non-null; the lookup reads the static
                // moduleActivities map.
                Objects.requireNonNull(inspector.activityToModuleIdMapper);
                final String simpleName = activity.getClass().getSimpleName();
                String moduleId = null;
                // An anonymous activity class has an empty simple name, so no module is found and
                // the check ends.
                if (simpleName.length() > 0) {
                    // the last module whose activity list contains this activity wins
                    for (Object item : ActivityToModuleIdMapper.moduleActivities.entrySet()) {
                        final Map.Entry entry = (Map.Entry) item;
                        if (((List) entry.getValue()).contains(simpleName)) {
                            moduleId = (String) entry.getKey();
                        }
                    }
                }
                // An activity mapped to no module is never restricted.
                if (moduleId == null) {
                    return;
                }
                // blockingGet blocks the current thread until the data source yields; a null
                // result ends the check.
                final ZenveVo zenveVo = inspector.dataSource.observeResults().blockingGet();
                if (zenveVo == null) {
                    return;
                }
                Configuration.ForceUpdateByModule module = null;
                // The first force-update entry whose module id equals moduleId is used, and any
                // later duplicates are ignored.
                final Iterator<Configuration.ForceUpdateByModule> forceUpdates = zenveVo.forceUpdates.iterator();
                while (forceUpdates.hasNext()) {
                    final Configuration.ForceUpdateByModule candidate = forceUpdates.next();
                    if (Intrinsics.areEqual(candidate.getModuleId(), moduleId)) {
                        module = candidate;
                        break;
                    }
                }
                // 1 = no restriction, 2 = force update, 3 = maintenance
                int restriction = 3;
                // Force update takes precedence over maintenance. A found module whose comparator
                // result is -1 gets 2 even if it is also in maintenanceModules. Otherwise, a
                // module not listed in maintenanceModules gets 1, and a listed one keeps 3.
                if (module != null && VersionComparator.compare(module.getMinReqVer()) == -1) {
                    restriction = 2;
                } else if (!zenveVo.maintenanceModules.contains(moduleId)) {
                    restriction = 1;
                }
                final ZenveVoErrorHandler resultsProcessor = inspector.resultsProcessor;
                Objects.requireNonNull(resultsProcessor);
                // toStateIndex turns the code into an index: 0 logs, 1 reports a force update, 2
                // reports maintenance, and any other value does nothing.
                final int stateIndex = (int) ViewUtils.toStateIndex(restriction);
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        if (stateIndex != 2) {
                            return;
                        }
                        resultsProcessor.errorManager.handleError(new MaintenanceByModuleException(ViewUtils.concat("Module under maintenance: ", moduleId)), exitAction);
                        return;
                    }
                    resultsProcessor.errorManager.handleError(new ForceUpdateByModuleException(ViewUtils.concat("Force update required for module: ", moduleId)),
                            exitAction);
                    return;
                }
                Timber.tag("ZenveVoInspectionResultsProcessor")
                        .log(Log.VERBOSE, ViewUtils.concat("No restrictions for module: ", moduleId));
                return;
            }
            case 3: {
                // The owner is cast to FileVaultViewModel, but only BaseViewModel's handleError is
                // used.
                final BaseViewModel viewModel = (FileVaultViewModel) this.owner;
                final Throwable error = (Throwable) this.payload;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(error, "$e");
                viewModel.handleError(error, exitAction);
                return;
            }
            case 4: {
                final MyDocumentsViewModel viewModel = (MyDocumentsViewModel) this.owner;
                final EntityType myDocument = (EntityType) this.payload;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(myDocument, "$myDocument");
                // Running this again for the same document just stores TRUE again.
                viewModel.sectionFlags.put(myDocument, Boolean.TRUE);
                return;
            }
            default: {
                // This branch has no null checks, so a null owner or payload throws
                // NullPointerException at the isRead write or at getInteractionId.
                final MelviRelModelImpl model = (MelviRelModelImpl) this.owner;
                final Interaction interaction = (ServiceRequest2) this.payload;
                model.isRead = true;
                Timber.tag("MelviRelModelImpl")
                        .log(Log.DEBUG,
                        StringBuilders.of("Remote with service request id: ").append(interaction.getInteractionId()).append(" was updated as read")
                        .toString());
                return;
            }
        }
    }
}
