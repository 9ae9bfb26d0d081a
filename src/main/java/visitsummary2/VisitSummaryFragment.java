/*
 * Screen that shows one visit summary as an ExpandableListView with an inflated header and footer.
 * onViewCreated caches the header, footer and list views. onActivityCreated then gets a
 * fragment-scoped and an activity-provided view model, attaches twelve kind-keyed observers
 * (VisitSummaryObserver, AppointmentsResultObserver, DrugInventoryObserver) and, on first use,
 * starts a load built from the fragment arguments. The observers render the result into the cached
 * views and react to navigation events. onActivityResult turns an appointment update result into
 * view model events, which the same observers then handle.
 */
package visitsummary2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.schedulers.Schedulers;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.subsidiary.SubsidiaryMapper;

import com.renletix.obnetec.R;

import app.common2.ResourceHelper;

import io.reactivex.disposables.CompositeDisposable;

import app.documents2.FilePreviewHelper;

import viewmodel3.ViewModelFactory;

import io.reactivex.internal.fuseable.FuseToObservable;


import di.Injectable;

import java.util.Objects;

import app.navigation3.NavigationManager;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.operators.observable.ObservableMaterialize;
import io.reactivex.internal.operators.observable.ObservableSingleMaybe;
import io.reactivex.Maybe;

import visitsummarydata.VisitSummaryRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeToObservable;

import app.visitsummary2.ErrorConsumer;
import app.visitsummary2.SummaryConsumer;
import app.visitsummary2.VisitSummaryBaseViewModel;
import app.visitsummary2.VisitSummaryViewModel;

import okhttp.tracing.ClickTrace;

import app.parcel.ViewUtils;

import visitsummary.VisitSummaryDetailsEntity;

public class VisitSummaryFragment extends Fragment implements Injectable, VisitSummaryAdapter.ActionCallbacks {
    public static final int DEFAULT_CODE = 0;
    public Button actionButton;
    /**
     * Not assigned in this class. onActivityCreated passes it to ViewModelProviders to build
     * VisitSummaryViewModel.
     */
    public ViewModelFactory viewModelFactory;
    public TextView footerView;
    public ConstraintLayout headerLayout;
    public ImageView iconView;
    public TextView labelOne;
    public TextView labelThree;
    public TextView labelTwo;
    public ExpandableListView listView;
    /**
     * Not assigned in this class. The observers use it to open appointments, the timeline and the
     * service guide.
     */
    public NavigationManager navigator;
    public FilePreviewHelper helper;
    /**
     * Passed by the summary observer to every new VisitSummaryAdapter.
     */
    public ResourceHelper resultHandler;
    /**
     * Obtained in onActivityCreated through ViewUtils with the host activity. Its itemCount seeds
     * viewModel.position, and its isSelected gates the action button.
     */
    public VisitSummaryBaseViewModel sharedViewModel;
    public TextView subtitleView;
    public TextView titleView;
    public TextView valueOne;
    public VisitSummaryViewModel viewModel;
    /**
     * Null until the summary observer stores the first delivered summary.
     */
    public VisitSummaryDetailsEntity visitSummary;
    public TextView warningView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_visit_summary, viewGroup, false);
    }

    /**
     * Needs viewModel.summary to be set, because it reads the PDF link from it. The request runs
     * on the io scheduler and is delivered on the main thread. ErrorConsumer kind 3 receives the
     * file and kind 2 receives a failure.
     */
    private void loadVisitSummaryPdf() {
        VisitSummaryViewModel visitSummaryViewModel = this.viewModel;
        BiLogger.logEventWithIds("1671:2678:2880:1611", String.valueOf(visitSummaryViewModel.eventId), visitSummaryViewModel.eventLabel);
        visitSummaryViewModel.loadingLiveData.setValue(Boolean.TRUE);
        Single previewRequest = visitSummaryViewModel.visitSummaryRepository.getPreviewFile(visitSummaryViewModel.summary.getVisitSummaryPdfLink()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ErrorConsumer onSuccess = new ErrorConsumer(visitSummaryViewModel, 3);
        ErrorConsumer onError = new ErrorConsumer(visitSummaryViewModel, 2);
        previewRequest.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
    }

    public static void handlePdfClick(VisitSummaryFragment visitSummaryFragment, View view) {
        // The finally block ends the click trace even when loading throws, so each begin is paired
        // with an end.
        ClickTrace.begin(view);
        try {
            visitSummaryFragment.loadVisitSummaryPdf();
        } finally {
            ClickTrace.end();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.listView = (ExpandableListView) view.findViewById(R.id.visit_summary_list_view);
        this.actionButton = (Button) view.findViewById(R.id.summon_appointment_btn);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflating with listView as parent but without attaching gives the header list layout
        // params; addHeaderView adds it once.
        ViewGroup header = (ViewGroup) layoutInflater.inflate(R.layout.layout_visit_summary_header, this.listView, false);
        this.listView.addHeaderView(header);
        ViewGroup footer = (ViewGroup) layoutInflater.inflate(R.layout.layout_visit_summary_footer, this.listView, false);
        // Passing false for isSelectable keeps the footer from acting as a selectable list row.
        this.listView.addFooterView(footer, null, false);
        // These lookups search only the inflated header or footer, not the fragment's root view.
        this.headerLayout = (ConstraintLayout) header.findViewById(R.id.visit_summary_header_layout_container);
        this.titleView = (TextView) header.findViewById(R.id.header_card_title);
        this.subtitleView = (TextView) header.findViewById(R.id.header_card_subtitle);
        this.iconView = (ImageView) header.findViewById(R.id.visit_summary_header_image_view);
        this.warningView = (TextView) header.findViewById(R.id.warning);
        this.labelOne = (TextView) header.findViewById(R.id.report_details_title);
        this.valueOne = (TextView) header.findViewById(R.id.report_details);
        this.labelTwo = (TextView) header.findViewById(R.id.report_tips_title);
        this.labelThree = (TextView) header.findViewById(R.id.report_tips);
        this.footerView = (TextView) footer.findViewById(R.id.see_original_report);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // This view model is obtained with the activity rather than this fragment as the argument.
        this.sharedViewModel = (VisitSummaryBaseViewModel) ViewUtils.createViewModel(requireActivity(), VisitSummaryBaseViewModel.class);
        VisitSummaryViewModel visitSummaryViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(VisitSummaryViewModel.class);
        this.viewModel = visitSummaryViewModel;
        // Each observer uses this fragment as its lifecycle owner. LiveData therefore delivers
        // values only while the fragment is at least started and removes the observer when the
        // fragment is destroyed.
        visitSummaryViewModel.summaryLiveData.observe(this, new VisitSummaryObserver(this, 0));
        this.viewModel.closeEvent.observe(this, new VisitSummaryObserver(this, 1));
        this.viewModel.doctorNameEvent.observe(this, new AppointmentsResultObserver(this, 1));
        this.viewModel.loadingLiveData.observe(this, new DrugInventoryObserver(this, 1));
        this.viewModel.previewFile.observe(this, new VisitSummaryObserver(this, 2));
        this.viewModel.updateAppointmentEvent.observe(this, new AppointmentsResultObserver(this, 2));
        this.viewModel.confirmationDialogEvent.observe(this, new DrugInventoryObserver(this, 2));
        this.viewModel.backEvent.observe(this, new VisitSummaryObserver(this, 3));
        this.viewModel.retryEvent.observe(this, new AppointmentsResultObserver(this, 3));
        this.viewModel.dismissEvent.observe(this, new DrugInventoryObserver(this, 3));
        this.viewModel.linkLiveData.observe(this, new AppointmentsResultObserver(this, 0));
        this.viewModel.drugSelectedEvent.observe(this, new DrugInventoryObserver(this, 0));
        // getArguments() must be non-null. A missing int reads as 0 and a missing string as null.
        int memberIdCode = getArguments().getInt("ARG_MEMBER_ID_CODE");
        String memberId = getArguments().getString("ARG_MEMBER_ID");
        String visitId = getArguments().getString("ARG_VISIT_ID");
        String objectType = getArguments().getString("ARG_OBJECT_TYPE");
        String objectId = getArguments().getString("ARG_OBJECT_ID");
        String employeeId = getArguments().getString("ARG_EMPLOYEE_ID");
        Long medicalRecord;
        // containsKey is needed because getLong returns 0 for a missing key. A null medicalRecord
        // means no record id was given.
        if (getArguments().containsKey("ARG_OPEN_MEDICAL_RECORD")) {
            medicalRecord = getArguments().getLong("ARG_OPEN_MEDICAL_RECORD");
        } else {
            medicalRecord = null;
        }
        // Stored as model.position, which onActivityResult later compares with 23.
        int itemCount = this.sharedViewModel.itemCount;
        VisitSummaryViewModel model = this.viewModel;
        // Loads only once; a retained view model already holds the summary.
        if (model.summary == null) {
            model.loadingLiveData.setValue(Boolean.TRUE);
            model.eventId = memberIdCode;
            model.eventLabel = memberId;
            model.title = objectType;
            model.subtitle = objectId;
            model.description = employeeId;
            model.position = itemCount;
            VisitSummaryRepository repository = model.visitSummaryRepository;
            String memberIdCodeText = String.valueOf(memberIdCode);
            // medicalRecord is passed through as is, including null.
            Observable summaryStream = repository.service.getVisitSummary(memberIdCodeText, memberId, visitId, medicalRecord).toObservable();
            Maybe objectSource;
            // Provider details are requested only when there is no medical record. Otherwise the
            // object source is an empty Maybe.
            if (medicalRecord == null) {
                Observable objectRequest = model.objectRepository.getProviderDetails(objectType, objectId, employeeId);
                Objects.requireNonNull(objectRequest);
                // Emits the single item, completes empty when none arrives, and signals an error
                // if a second item arrives.
                objectSource = new ObservableSingleMaybe<>(objectRequest);
            } else {
                objectSource = MaybeEmpty.INSTANCE;
            }
            CompositeDisposable disposables = model.disposables;
            Objects.requireNonNull(objectSource);
            Observable objectStream;
            // Either branch gives an Observable carrying the Maybe's item or completion. A
            // fuseable Maybe supplies it directly instead of being wrapped.
            if (objectSource instanceof FuseToObservable) {
                objectStream = ((FuseToObservable) objectSource).fuseToObservable();
            } else {
                objectStream = new MaybeToObservable<>(objectSource);
            }
            Objects.requireNonNull(objectStream);
            // Materialize turns the object stream's events into Notification items, so zip always
            // receives a second value. With a medical record, the empty stream yields one
            // completion notification; a provider failure yields an error notification instead of
            // failing the zip. Zip pairs the first summary with the first notification,
            // SubsidiaryMapper kind 1 combines them, and CallbackDispatcher kind 16 maps the
            // result. SummaryConsumer kind 0 receives it on the main thread, and ErrorConsumer
            // kind 0 receives a summary-request error. doFinally clears loadingLiveData after
            // completion, error or disposal, and the subscription is added to model.disposables.
            disposables.add(Observable.zip(summaryStream, new ObservableMaterialize<>(objectStream), new SubsidiaryMapper(model, 1)).map(new app.family.CallbackDispatcher(model, 16)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> model.loadingLiveData.setValue(Boolean.FALSE))
                    .subscribe(new SummaryConsumer(model, 0), new ErrorConsumer(model, 0)));
        }
    }

    /**
     * Compares against localized labels in order, and the first match logs one action. A label
     * matching none logs nothing, and a null str throws NullPointerException.
     */
    public final void trackServiceClick(String str) {
        if (str.equals(getString(R.string.call_literal))) {
            this.viewModel.logAction("1671:2678:2680:1611");
        } else if (str.equals(getString(R.string.email))) {
            this.viewModel.logAction("1671:2678:2682:1611");
        } else if (str.equals(getString(R.string.website))) {
            this.viewModel.logAction("1671:2678:2684:1611");
        } else if (str.equals(getString(R.string.webex))) {
            this.viewModel.logAction("1671:2678:4213:1611");
        }
    }

    /** A summary section (group) was expanded or collapsed; its title is logged as the event. */
    public final void onSectionToggled(String title) {
        this.viewModel.logAction(title);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches the startActivityForResult call for the
        // appointment update.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, a null intent throws NullPointerException here.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing key reads as 0, which matches no branch below, so nothing happens.
                int appointmentsResult = extras.getInt("BUNDLE_APPOINTMENTS_RESULT");
                VisitSummaryViewModel visitSummaryViewModel = this.viewModel;
                Objects.requireNonNull(visitSummaryViewModel);
                // Results 1, 3 and 4 leave the screen. Position 23 raises dismissEvent, which
                // opens the QUICK_VIEW timeline; any other position raises backEvent, which opens
                // appointments. Example: result 3 with position 5 raises backEvent.
                if (appointmentsResult == 1 || appointmentsResult == 3 || appointmentsResult == 4) {
                    if (visitSummaryViewModel.position == 23) {
                        visitSummaryViewModel.dismissEvent.setValue(null);
                        return;
                    } else {
                        visitSummaryViewModel.backEvent.setValue(null);
                        return;
                    }
                } else if (appointmentsResult == 2) {
                    // retryEvent leads AppointmentsResultObserver kind 3 to the service guide
                    // destination. Any other result value is ignored.
                    visitSummaryViewModel.retryEvent.setValue(null);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        VisitSummaryViewModel visitSummaryViewModel = this.viewModel;
        // onActivityCreated runs before onResume and sets viewModel, so this check passes in the
        // normal lifecycle. The id and label are those stored on the first load.
        Objects.requireNonNull(visitSummaryViewModel);
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS, ScreenCode.VISIT_SUMMARY, String.valueOf(visitSummaryViewModel.eventId), visitSummaryViewModel.eventLabel);
    }
}
