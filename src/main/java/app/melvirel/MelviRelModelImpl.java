/*
 * Backs the detail screen by reading the case identifiers from its public fields (documentId,
 * caseNumber, caseType), running each ServiceRepository request on the IO scheduler and delivering
 * the result on the Android main thread to the callback it is given. attach picks one of two
 * detail requests by interactionType. Service-request details go straight to the presenter, while
 * case details are turned into display items by createItem (which pulls attachments through
 * collectAttachments) and handed over by publishItem, which may then mark the case read. Every
 * subscription goes into one CompositeDisposable. Once clear has disposed it, renewDisposables
 * must run before the next request, because RxJava disposes anything added to a disposed
 * CompositeDisposable at once.
 */
package app.melvirel;

import android.util.Log;
import app.casework.BaseServiceItem;
import app.casework.CommentItem;
import app.casework.InteractionData;
import app.casework.InteractionType;
import app.casework.InteractionWrapper;
import app.casework.NamedValue;
import app.casework.Obligation;
import app.casework.ObligationWrapper;
import app.casework.Ombudsman;
import app.casework.OmbudsmanWrapper;
import app.casework.PreAuthorization;
import app.casework.PreAuthorizationWrapper;
import app.casework.PrintOption;
import app.casework.ProviderAppendixObligation;
import app.casework.ProviderItem;
import app.casework.ServiceItem;
import app.casework.ServiceRequestDetails;
import app.casework.ServiceRequestWrapper;
import app.casework.TitledStatusWithCount;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.servicerequest2.ServiceRepository;
import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.melvirel.ObnetecDocument;
import io.reactivex.disposables.CompositeDisposable;
import drawer.deeplink.ItemsHolder;
import app.upload.UploadItem;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import servertime.ServerTimeHolder;

/**
 * Model implementation
 */
public final class MelviRelModelImpl implements MelviRelContract {
    /**
     * Supplies the server time that createItem passes into provider items for category 53.
     */
    public ServerTimeHolder config;
    /**
     * Presenter received in attach; publishItem and every error path in attach cast it to
     * MelviRelPresenter.
     */
    public PresenterCallback listener;
    /**
     * Holds every subscription this model starts, so clear can cancel them all at once;
     * renewDisposables replaces it after disposal.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ServiceRepository service;
    /**
     * The case identifiers below are read at call time by each request, so they must be set before
     * attach, setListener or the page loads run.
     */
    public String caseNumber;
    public String caseType;
    public String title;

    public ResourceHelper resourceHelper;
    public ItemsHolder formatter;
    public InteractionType interactionType;
    public int documentId;
    /**
     * Becomes true only after a getCaseStatus request succeeds. That assignment runs on the IO
     * thread, because the subscription in publishItem has no observeOn.
     */
    public boolean isRead;
    /**
     * Result view handed to the CommentItem and ProviderItem that createItem builds.
     */
    public ResultCallback view;

    public int pageCount;

    /**
     * create new instance of {@link MelviRelModelImpl}
     */
    public MelviRelModelImpl(ServiceRepository service, String title, ServerTimeHolder config, ResourceHelper resourceHelper, ItemsHolder formatter) {
        // Fails at construction if service is null; the other arguments are stored without a
        // check.
        this.service = $Gson$Preconditions.checkNotNull(service);
        this.title = title;
        this.config = config;
        this.resourceHelper = resourceHelper;
        this.formatter = formatter;
    }

    @Override
    public final void downloadFile(final ProviderAppendixObligation file, final DownloadCallback callback) {
        // Only the exact lowercase extension "pdf" is requested as a PDF, so "PDF" or "jpg" both
        // go as IMAGE, and a null extension throws here.
        FileType fileType = file.fileExtension.equals("pdf") ? FileType.PDF : FileType.IMAGE;
        try {
            // The request runs on the IO scheduler and its result arrives on the main thread. The
            // callback must be a MelviRelPresenter, because an IOException is routed
            // to it through a cast.
            disposables.add(service.getFilePreview(file.fileBase64String, fileType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::showPreview, callback::onError));
        } catch (IOException e) {
            ((MelviRelPresenter) callback).handleError(e);
        }
    }

    @Override
    public final void renewDisposables()
    {
        // Keeps a container that is still live, so a second call before clear cancels nothing
        // already running.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public final void openDocument(final ServiceItem file, final DownloadCallback callback) {
        // Requests the file named by the item's code; the result and any failure go to the
        // supplied callback.
        disposables.add(service.getFileFromUrl(file.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::showPreview, callback::onError));
    }

    @Override
    public final void loadPage(int pageNumber, PageCallback callback) {
        // The page number is passed through unchanged, along with the current document and case
        // fields.
        disposables.add(service.getDocumentPreview(documentId, caseNumber, caseType, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::showPreview, callback::onError));
    }

    /**
     * Listener given to setListener; only its onError is used, for a failed documents request.
     */
    public ViewCallback listener2;

    @Override
    public final void setListener(ViewCallback listener) {
        listener2 = listener;

        // On success, the documents response goes to collectAttachments, not to the listener.
        disposables.add(
                service
                        .getRequestDocuments(documentId, caseNumber, caseType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::collectAttachments, listener2::onError));

    }

    @Override
    public final void loadScaledPage(float amount, final ScaledPageCallback callback) {
        // Asks for the maximum payments allowed for the given amount on the current document and
        // case number; caseType is not sent with this request.
        disposables.add(
                service.
                        getMaxPayments(documentId, caseNumber, amount)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                callback::showPreview,
                                callback::onError
                        )
        );
    }

    @Override
    public final void attach(final ResultCallback callback, final PresenterCallback listener) {
        // Both are stored before any request starts, because the result lambdas read this.listener
        // when they fire.
        view = callback;
        this.listener = listener;
        // A null type, or an ordinal other than 0 or 1, loads nothing and reports a fatal error
        // that exits the screen. The listener must be a MelviRelPresenter.
        if (interactionType != null) {
            // ordinal 0: service request, ordinal 1: interaction
            switch (interactionType.ordinal()) {
                case 0:
                    // Service-request details reach the presenter with an empty element list and
                    // the request's own titled status.
                    disposables.add(
                            service
                                    .getServiceRequestDetails(documentId, caseNumber, caseType)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            serviceRequest -> ((MelviRelPresenter) this.listener).showInteraction(serviceRequest, new ArrayList<>(), serviceRequest.getTitledStatus()),
                                            throwable -> ((MelviRelPresenter) this.listener).handleError(throwable)
                                    )
                    );
                    break;
                case 1:
                    // Case details are first converted by createItem, which returns null for a
                    // category it doesn't handle, and then published with that list.
                    disposables.add(
                            service
                                    .getCaseDetails(documentId, caseNumber, caseType)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            details -> publishItem(details, createItem(details)),
                                            throwable -> ((MelviRelPresenter) this.listener).handleError(throwable)
                                    )
                    );
                    break;
                default:
                    ((MelviRelPresenter) listener).handleFatalError(
                            new NullPointerException("No interaction type found")
                    );
            }
        } else {
            ((MelviRelPresenter) listener).handleFatalError(
                    new NullPointerException("Interaction type can't be null")
            );
        }
    }

    /**
     * Sends the interaction to the presenter and marks it as read when needed
     *
     * @param interaction {@link ServiceRequestDetails}
     * @param elements    list of {@link UploadItem} elements to display
     */
    public final void publishItem(ServiceRequestDetails interaction, ArrayList<UploadItem> elements) {
        // The shown title defaults to the details text; only category 75 together with rank 937
        // uses the subject instead, so category 75 with any other rank keeps the details.
        String title = interaction.getDetails();

        if (interaction.getCategory() == 75) {
            if (interaction.getRank() == 937) {
                title = interaction.getSubject();
            }
        }

        // Built together with the status and subtype code; the presenter later casts it back to
        // TitledStatusWithCount for case details.
        TitledStatusWithCount titleStatus = new TitledStatusWithCount(title, interaction.getStatus(), interaction.getSubTypeCode());
        ((MelviRelPresenter) listener).showInteraction(interaction, elements, titleStatus);

        // Until a status request succeeds, each publish fires another one. Failures are only
        // logged, so the next publish tries again.
        if (!isRead) {
            disposables.add(
                    service
                            .getCaseStatus(documentId, caseNumber, interaction.getCaseId())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> isRead = true,
                                    throwable -> Timber.tag("MelviRelModelImpl")
                                            .log(Log.ERROR, String.valueOf(throwable)))
            );
        } else {
            // interactionType is non-null here when reached from attach, which checks it before
            // any request starts.
            Timber.tag("MelviRelModelImpl")
                    .log(Log.DEBUG, "Interaction id of type: " + interactionType.name() + " is already set as read");
        }
    }

    /**
     * Yields at most one attachment, read from whichever wrapper the owner is, and each wrapper
     * maps different fields to uri and title. For example, an ObligationWrapper with description
     * "a" and region "b" gives one ServiceItem("a", "b", true). A null or unmatched owner, a null
     * wrapped value, or an empty uri gives an empty list.
     */
    public final List<ServiceItem> collectAttachments(ServiceRequestDetails interaction) {
        List<ServiceItem> attachments = new ArrayList<>();
        final BaseServiceItem caseDetails = interaction.getOwner();
        String uri = null;
        String title = null;

        if (caseDetails instanceof InteractionWrapper) {
            InteractionData interactionData = ((InteractionWrapper) caseDetails).interaction;
            if (interactionData != null) {
                uri = interactionData.uri;
                title = interactionData.title;
            }
        } else if (caseDetails instanceof ObligationWrapper) {
            Obligation obligation = ((ObligationWrapper) caseDetails).obligation;
            if (obligation != null) {
                uri = obligation.description;
                title = obligation.region;
            }
        } else if (caseDetails instanceof ServiceRequestWrapper) {
            NamedValue namedValue = ((ServiceRequestWrapper) caseDetails).request;
            if (namedValue != null) {
                uri = namedValue.key;
                title = namedValue.value;
            }
        } else if (caseDetails instanceof PreAuthorizationWrapper) {
            PreAuthorization preAuthorization = ((PreAuthorizationWrapper) caseDetails).preAuthorization;
            if (preAuthorization != null) {
                uri = preAuthorization.printDocumentUri;
                title = preAuthorization.printDocumentTitle;
            }
        } else if (caseDetails instanceof OmbudsmanWrapper) {
            Ombudsman ombudsman = ((OmbudsmanWrapper) caseDetails).ombudsman;
            if (ombudsman != null) {
                uri = ombudsman.name;
                title = ombudsman.contact;
            }
        }

        // Only the uri decides inclusion; a null title is kept as is.
        if (uri != null && !uri.isEmpty()) {
            attachments.add(new ServiceItem(uri, title, true));
        }
        return attachments;
    }

    public final void addDocuments(ServiceRequestDetails interaction, List<ServiceItem> attachments) {
        // Appends one ServiceItem per document, using its URI and title, to the caller's list in
        // place; a null or empty document list adds nothing.
        List<ObnetecDocument> documents = interaction.getDocuments();
        if (documents != null && documents.size() > 0) {
            for (ObnetecDocument interactionData : interaction.getDocuments()) {
                attachments.add(new ServiceItem(interactionData.getURI(), interactionData.getTitle(), true));
            }
        }
    }

    /**
     * Create an interaction item according to it's category
     * Different categories require different implementation
     */
    public final ArrayList<UploadItem> createItem(final ServiceRequestDetails interaction) {
        String cat;
        List<ServiceItem> attachments;
        // Handles five categories. 22, 75 and 54 wrap the whole interaction together with this
        // model; 71 and 53 need the owner to be the matching wrapper with its data set. Any other
        // category, or a missing wrapper or data, returns null. Each date is taken from
        // modifiedOn, falling back to createdOn.
        switch (interaction.getCategory()) {
            case 22:
                cat = FormatUtils.formatDateHebrew(interaction.getModifiedOn() == null ? interaction.getCreatedOn() : interaction.getModifiedOn(), DATE_DISPLAY_FORMAT);
                attachments = collectAttachments(interaction);
                return new ServiceRequestItemList(this, cat, interaction, attachments);

            case 71: {
                // Throws ClassCastException if a category-71 owner is another wrapper type.
                final InteractionWrapper interactionWrapper = (InteractionWrapper) interaction.getOwner();
                if (interactionWrapper == null || interactionWrapper.interaction == null) {
                    return null;
                }

                cat = FormatUtils.formatDateHebrew(interaction.getModifiedOn() == null ? interaction.getCreatedOn() : interaction.getModifiedOn(), DATE_DISPLAY_FORMAT);
                attachments = collectAttachments(interaction);

                InteractionData interactionData = interactionWrapper.interaction;
                String frDate = FormatUtils.formatDateHebrew(interactionData.startDate, DATE_DISPLAY_FORMAT);
                String tDate = FormatUtils.formatDateHebrew(interactionData.endDate, DATE_DISPLAY_FORMAT);

                // The end date is passed before the start date in this constructor call.
                CommentItem item = new CommentItem(
                        cat,
                        interactionData.subtitle,
                        interactionData.description,
                        tDate,
                        frDate,
                        interactionData.detail,
                        true,
                        interactionData.reference,
                        interaction.isUrgent(),
                        attachments,
                        view);

                return new InteractionItemList(item);
            }

            case 75:
                cat = FormatUtils.formatDateHebrew(interaction.getModifiedOn() == null ? interaction.getCreatedOn() : interaction.getModifiedOn(), DATE_DISPLAY_FORMAT);
                attachments = collectAttachments(interaction);
                return new RequestItemList(this, cat, interaction, attachments);

            case 53: {
                // Throws ClassCastException if a category-53 owner is not an ObligationWrapper.
                ObligationWrapper obligationWrapper = (ObligationWrapper) interaction.getOwner();
                if (obligationWrapper == null || obligationWrapper.obligation == null) {
                    return null;
                }

                cat = FormatUtils.formatDateHebrew(interaction.getModifiedOn() == null ? interaction.getCreatedOn() : interaction.getModifiedOn(), DATE_DISPLAY_FORMAT);
                attachments = collectAttachments(interaction);

                // With no attachment found and a MESSAGEONLY status, an entry with an empty uri
                // and the region as title is added, so the item still has one row.
                if (attachments.size() == 0 && obligationWrapper.obligation.status == PrintOption.MESSAGEONLY) {
                    attachments.add(new ServiceItem("", obligationWrapper.obligation.region, true));
                }

                String notes = obligationWrapper.obligation != null ? obligationWrapper.obligation.notes : null;
                String reference = obligationWrapper.obligation != null ? obligationWrapper.obligation.reference : null;
                PrintOption status = obligationWrapper.obligation != null ? obligationWrapper.obligation.status : null;

                // config must be non-null here, since its server time is read for the item.
                ProviderItem item = new ProviderItem(
                        cat,
                        obligationWrapper.obligation.referringDoctorName,
                        true,
                        interaction.isUrgent(),
                        attachments,
                        view,
                        notes,
                        status,
                        config.getServerTime(),
                        reference);
                return new ServiceItemList(item);
            }

            case 54:
                cat = FormatUtils.formatDateHebrew(interaction.getModifiedOn() == null ? interaction.getCreatedOn() : interaction.getModifiedOn(), DATE_DISPLAY_FORMAT);
                attachments = collectAttachments(interaction);
                return new ClaimItemList(this, cat, interaction, attachments);

            default:
                return null;
        }
    }

    @Override
    public final void clear() {
        // After this, any request added is cancelled at once until renewDisposables replaces the
        // container.
        disposables.dispose();
    }

    /**
     * Day/month/two-digit-year pattern used for every date createItem formats.
     */
    private static final String DATE_DISPLAY_FORMAT = "dd/MM/yy";

}
