/*
 * Handles the outcome of loading an interaction's details, and kind picks the path. With kind 0
 * the value is a ServiceRequest2. If its title matches the model's title, the code formats both
 * dates, names each attached document and resolves a display name. It packs all of this into one
 * ServiceRequestFormItem and passes it, with a status, to the MelviRelPresenter. If the model is
 * not yet marked read, a background server call follows, tracked in the model's disposables. With
 * any other kind the value is an error: it goes to the presenter's handleFatalError, or is only
 * logged when no listener is attached.
 */
package app.melvirel;

import app.casework.ServiceItem;
import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDocument;
import app.casework.ServiceRequestFormItem;
import app.casework.TitledStatusWithFlags;
import app.common.StringBuilders;
import app.common2.FormatUtils;
import app.flutter.handlers.ErrorLogConsumer;
import timber.log.Timber;
import app.mobility.ValtaTro;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.sharedpref.ActionRunnable;
import app.upload.UploadItem;
import io.reactivex.functions.Consumer;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class InteractionResultConsumer implements Consumer {

    /**
     * 0 selects the success path; any other value treats the accepted object as a Throwable.
     */
    public final int kind;
    public final MelviRelModelImpl model;

    public InteractionResultConsumer(MelviRelModelImpl model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void accept(Object value) {

        switch (this.kind) {
            case 0:
                ServiceRequest2 result = (ServiceRequest2) value;
                // A result whose title differs from the one the model is showing is not displayed;
                // the presenter's view is only told to hide progress.
                if (result.getTitle().equals(model.title)) {
                    ResultCallback view = model.view;
                    int pageCount = model.pageCount;
                    // Only one or two columns are supported, anything else falls back to two
                    int columns = (pageCount == 2 || pageCount == 1) ? model.pageCount : 2;
                    String creationDate = FormatUtils.formatDateHebrew(result.getCreatedDate(), "dd/MM/yy");
                    String updateDate = FormatUtils.formatDateHebrew(result.getModifiedDate(), "dd/MM/yy");

                    ArrayList<ServiceItem> attachments = new ArrayList<>();
                    List<ServiceRequestDocument> documents = result.getDocuments();
                    if (documents != null && !documents.isEmpty()) {

                        // Attachments are numbered from 1 and padded to two digits, so the first
                        // document gets 01 and the twelfth gets 12; each document's URI becomes
                        // the item's code.
                        for (int i = 0; i < documents.size(); i++) {
                            String code = documents.get(i).getUri();
                            String name = String.format(new Locale("iw"), "מסמך %02d", i + 1);
                            attachments.add(new ServiceItem(code, name, false));
                        }
                    }

                    ArrayList<UploadItem> temp = new ArrayList<>();


                    // For origin 5, the name is the formatter's accessory whose code equals the
                    // result's accessory code, formatted into a string resource; with no match, or
                    // with any other origin, the request id is used.
                    String methodName;
                    if (result.getOrigin2() == 5) {
                        List<ValtaTro> methods = model.formatter.accessories;
                        Integer selectedMethod = result.getAccessoryCode();
                        ValtaTro selected = null;
                        for (ValtaTro method : methods) {
                            if (method.getCode() == selectedMethod.intValue()) {
                                selected = method;
                                break;
                            }
                        }
                        methodName = selected != null ? String.format(model.config.getString(2132017757), selected.getName()) : result.getId();
                    } else {
                        methodName = result.getId();
                    }


                    // The member id is passed as text, and columns carries the 1-or-2 value
                    // computed above.
                    temp.add(new ServiceRequestFormItem(String.valueOf(result.getMemberId()),
                            columns,
                            methodName,
                            result.getName(),
                            creationDate,
                            updateDate,
                            attachments,
                            view,
                            result.getOrigin2(),
                            result.getTopicName(),
                            result.getProviderName(),
                            result.getExtendedProperties(),
                            result.getCount()));

                    TitledStatusWithFlags status = new TitledStatusWithFlags(result.getStatus(), result.getTitle(), result.isUpdatable(), result.isDeletable());
                    ((MelviRelPresenter) model.listener).showInteraction(result, temp, status);

                    // Only unread interactions trigger the server call, so a read one does not
                    // repeat it.
                    if (!model.isRead) {
                        // Mark the interaction as read on the server
                        CompositeDisposable disposables = model.disposables;
                        // The call runs on the io scheduler; completion runs an ActionRunnable
                        // built on the model and result, and failures go to ErrorLogConsumer.
                        Completable operation = model.service.fetchInteraction(model.documentId, model.complaintCode, result.getRequestId()).subscribeOn(Schedulers.io());
                        ActionRunnable onComplete = new ActionRunnable(model, result, 5);
                        ErrorLogConsumer onError = ErrorLogConsumer.INSTANCE;
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        operation.subscribe(observer);
                        // Adding the observer to the model's CompositeDisposable lets clearing or
                        // disposing that composite cancel the pending call.
                        disposables.add(observer);
                    } else {
                        Timber.tag("MelviRelModelImpl").log(Log.DEBUG,
                                StringBuilders.of("Interaction id of type: ").append(model.interactionType.name())
                                        .append(" is already set as read").toString());
                    }
                } else {
                    MelviRelContract.PresenterCallback presenterCallback = model.listener;
                    if (presenterCallback != null) {
                        ((MelviRelPresenter) presenterCallback).view.hideProgress();
                    }
                }

                return;
            default:
                // Every non-zero kind lands here, so the value must be a Throwable or the cast
                // throws ClassCastException.
                Throwable error = (Throwable) value;
                // With no listener, the error itself is not reported; only a NullPointerException
                // naming the missing callback is logged.
                if (model.listener == null) {
                    Timber.tag("MelviRelModelImpl").log(Log.ERROR, new NullPointerException("Interaction details callback cannot be null"));
                } else {
                    ((MelviRelPresenter) model.listener).handleFatalError(error);
                }
        }
    }
}
