package com.renletix.obnetec.ui.rensarel.prescriptions;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.updatedetails.ActionClickListener;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.callbacks2.CallbackDispatcher;

import app.ui4.ClickHandler;

import com.renletix.obnetec.R;
import com.obnetec.customviews.ui.textinput.view.TextInputView;

import app.common2.AppUtils;
import app.common2.ResourceHelper;

import app.appointments.future.DialogShowListener;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import ui.input.OrientationAwareKeyboardTracker;

import app.prescriptions.listeners.PrescriptionsClickListener;
import app.prescriptions.listeners.PrescriptionsFocusListener;
import app.prescriptions.listeners.PrescriptionsLiveDataObserver;
import app.prescriptions.listeners.PrescriptionsResultObserver;
import app.prescriptions.listeners.PrescriptionsSelectionListener;
import app.prescriptions.listeners.PrescriptionsTextWatcher;
import app.prescriptions.listeners.PrescriptionsUiObserver;

import obligation.ObligationInfo;

import app.prescription.PrescriptionListAdapter;
import app.prescription.PrescriptionListEntity;

import app.appointments.AppointmentFetcher;

import app.requests.Prescription;
import app.requests.PrescriptionLists;
import app.requests.PrescriptionRequest;

import listeners.ResultListener;

import di.injection.ContentView;

import toolbar.ToolbarButton;

import okhttp.tracing.ClickTrace;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.dialog2.DividerDecoration;

import viewmodel3.ViewModelFactory;

import java.util.ArrayList;

/**
 * Screen for choosing the drugs to include in a doctor's request.
 */
public class PrescriptionsRequestFragment extends Fragment implements ContentView, ResultListener {

    public static final int DEFAULT_POSITION = 0;
    public ObligationInfo sharedViewModel;
    public String title;
    public PrescriptionsViewModel viewModel;

    // The scroll view
    public NestedScrollView scrollView;

    // The header view and its sub-views
    public View headerView;
    public TextView headerTitle;
    public TextView headerSubtitle;
    public ImageView headerIcon;

    // Section views
    public TextView sectionTitle;
    public TextView sectionSubtitle;

    // Recycler views
    public RecyclerView selectedList;
    public RecyclerView otherList;

    // Radio option views
    public View firstOption;
    public View secondOption;
    public View thirdOption;

    // Adapters for recycler views
    public PrescriptionListAdapter selectedAdapter;
    public PrescriptionListAdapter otherAdapter;

    // View dependencies
    public ViewModelFactory viewModelFactory;
    public ErrorManager sessionManager;
    public ResourceHelper stringProvider;
    public ErrorMapper tracker;
    public OrientationAwareKeyboardTracker navigationHandler;

    // Card view objects
    public CardView selectedCard;
    public CardView otherCard;
    public View otherContainer;
    public View selectedContainer;
    public TextView otherTitle;
    public TextView footerText;
    /** The error message of the screen, hidden until one comes. */
    public TextView messageText;
    public TextInputView searchInput;
    public Button submitButton;
    public EditText searchEditText;
    public AppointmentFetcher repository;
    public int cardMarginPx;
    public View optionsContainer;

    /**
     * On create view.
     *
     * {@inheritDoc}
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // Not attached here because the fragment manager adds the returned view to the container
        // itself.
        View content = inflater.inflate(R.layout.fragment_prescriptions_request_content, container, false);

        // bind title
        this.title = getString(R.string.choose_at_least_one_medication_or_write_to_doctor);
        cardMarginPx = getResources().getDimensionPixelSize(R.dimen.prescriptions_request_card_margin_px);

        scrollView = content.findViewById(R.id.scrollView);

        // bind the section header
        headerView = content.findViewById(R.id.headerTitleLayout);
        headerTitle = headerView.findViewById(R.id.sectionTitle);
        headerSubtitle = headerView.findViewById(R.id.sectionSubtitle);
        headerIcon = headerView.findViewById(R.id.sectionIcon);
        sectionTitle = content.findViewById(R.id.drugsSectionTitle);
        sectionSubtitle = content.findViewById(R.id.drugsSectionSubtitle);

        // bind selected drugs card section
        selectedContainer = content.findViewById(R.id.selectedDrugsLayout);
        selectedCard = selectedContainer.findViewById(R.id.cardContainer);
        selectedList = selectedContainer.findViewById(R.id.descriptionSection);

        // bind options
        optionsContainer = selectedContainer.findViewById(R.id.drugsRadioGroup);
        firstOption = optionsContainer.findViewById(R.id.firstOption);
        secondOption = optionsContainer.findViewById(R.id.secondOption);
        thirdOption = optionsContainer.findViewById(R.id.thirdOption);

        // bind other drugs card section
        otherTitle = content.findViewById(R.id.otherDrugsSectionTitle);
        otherContainer = content.findViewById(R.id.otherDrugsLayout);
        otherList = otherContainer.findViewById(R.id.descriptionSection);
        otherCard = otherContainer.findViewById(R.id.cardContainer);

        footerText = content.findViewById(R.id.footerTextValue);
        messageText = content.findViewById(R.id.prescriptionsMessage);
        searchInput = content.findViewById(R.id.drugSearchInput);
        submitButton = content.findViewById(R.id.actionButton);

        // The editable field lives inside searchInput, so this lookup has to come after
        // searchInput is bound.
        searchEditText = searchInput.findViewById(R.id.text_input_field);

        // The field takes at most 100 characters and rejects empty text. The warning below starts
        // at 90, i.e. 10 characters before the cap, and its message is formatted with the same
        // 100, so change all three together.
        searchInput.setMaxCharacters(100);
        searchInput.setAllowEmpty(false);
        searchInput.setEmptyErrorText("");
        searchInput.setFocusValidation(true);
        // near limit threshold
        searchInput.showNearLimitWarning(getString(R.string.document_hint, 100), 90);
        searchInput.setTextColor(R.color.davy_grey);

        // forbidden characters
        searchInput.setForbiddenChars("[&/<>{}|~]", getString(R.string.doctor_request_forbidden_notes_error_message));

        searchInput.addTextWatcher(new PrescriptionsTextWatcher(this));

        // only the third option is selected by default
        firstOption.setSelected(false);
        secondOption.setSelected(false);
        thirdOption.setSelected(true);

        // Each listener is constructed with a number that picks its action. The third option and
        // the submit button share PrescriptionsClickListener and differ only by 1 and 0, so
        // changing a number changes what the click does.
        firstOption.setOnClickListener(new ClickHandler(this, 29));
        secondOption.setOnClickListener(new ActionClickListener(this, 7));
        thirdOption.setOnClickListener(new PrescriptionsClickListener(this, 1));
        submitButton.setOnClickListener(new PrescriptionsClickListener(this, 0));

        // get focus
        content.findViewById(R.id.headerTitle).requestFocus();

        return content;
    }

    /**
     * Runs on submit. Input that fails validation disables the buttons and stops. Otherwise, if
     * permanent drugs exist and some are selected, it closes when all of them are selected and
     * confirms when only some are. In every other case a recent-drug selection or non-empty text
     * lets it go on: confirm when permanent drugs exist, close when they don't. With nothing
     * selected and empty text the buttons are disabled.
     */
    private void submitSelection() {
        String notesText = searchInput.getText();
        this.logEvent("1972:1992:2004:1611");
        // getActivity() is null once the fragment is detached, and hiding the keyboard needs it.
        if (this.getActivity() != null) {
            AppUtils.hideKeyboard(this.getActivity(), submitButton.getWindowToken());
        }

        boolean error = !searchInput.isValid();

        // if there was an error
        if (error) {
            // disable the buttons and stop here
            viewModel.setButtonsEnabled(false);
            return;
        }

        boolean empty = notesText.isEmpty();
        // Buttons are enabled up front. The branches that find nothing to submit switch them off
        // again.
        viewModel.setButtonsEnabled(true);

        if (viewModel.hasSelectedDrugs()) {
            if (viewModel.hasPrimarySelection()) {
                ArrayList<String> primarySelected = viewModel.primarySelection.getValue();
                // A null selection counts as 0. With 3 permanent drugs, 3 selected ids closes and
                // 2 confirms. The test compares sizes only.
                int selectedCount = !AppUtils.isListNullOrEmpty(primarySelected) ? primarySelected.size() : 0;
                // all permanent drugs were chosen
                if (selectedCount == viewModel.selection.getPermanentPrescriptions().size()) {
                    viewModel.emitCloseEvent();
                } else {
                    viewModel.emitConfirmEvent();
                }
            } else if (AppUtils.isListNullOrEmpty(viewModel.selection.getRecentPrescriptions())) {
                if (empty) {
                    viewModel.setButtonsEnabled(false);
                } else {
                    viewModel.emitConfirmEvent();
                }
            } else if (viewModel.hasSecondarySelection()) {
                viewModel.emitConfirmEvent();
            } else if (empty) {
                viewModel.setButtonsEnabled(false);
            } else {
                viewModel.emitConfirmEvent();
            }
        } else if (AppUtils.isListNullOrEmpty(viewModel.selection.getRecentPrescriptions())) {
            if (empty) {
                viewModel.setButtonsEnabled(false);
            } else {
                viewModel.emitCloseEvent();
            }
        } else if (viewModel.hasSecondarySelection()) {
            viewModel.emitCloseEvent();
        } else if (empty) {
            viewModel.setButtonsEnabled(false);
        } else {
            viewModel.emitCloseEvent();
        }
    }

    /**
     * The shared model is scoped to the activity, so its state outlives this screen. This screen's
     * own model is scoped to the fragment.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Obtain needed view models for this section or activity
        sharedViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ObligationInfo.class);

        // set the view state
        sharedViewModel.setToolbarButton(ToolbarButton.BACK);

        // extract section ID (not null if editing section)
        String sectionId = getArguments() != null ? getArguments().getString("ARG_SECTION_ID") : null;

        // Stays null for a new request when the activity has no lists yet. The view model then
        // fetches them itself.
        PrescriptionRequest sectionRequest = null;
        boolean editing = false;

        // if section ID is null then starting a new request
        if (sectionId == null) {
            // get current value in activity
            PrescriptionLists response = sharedViewModel.prescriptionLists;
            if (response != null) {
                // wrap the lists in a new request
                sectionRequest = new PrescriptionRequest(getString(R.string.vaccination_menu_builder_section_request), response);
            }
        } else {
            // retrieve request previously stored
            sectionRequest = (PrescriptionRequest) sharedViewModel.findSectionById(sectionId);

            // create a copy of the object
            sectionRequest = new PrescriptionRequest(sectionRequest);
            // set editing to true
            editing = true;
        }

        // create view model
        viewModel = ViewModelProviders.of(this, new PrescriptionsViewModel.Factory(
                sectionRequest, stringProvider, editing, sessionManager,
                tracker, repository, sharedViewModel.shouldForceRefresh(),
                sharedViewModel.memberId, sharedViewModel.memberIdCode))
                .get(PrescriptionsViewModel.class);

        // selection is still null while the view model fetches the lists, so no list is bound here
        // in that case.
        PrescriptionRequest selected = viewModel.selection;

        if (selected != null) {
            // initialize the components
            showSelectedDrugs(selected.getPermanentPrescriptions());

            showOtherDrugs(viewModel.selection.getRecentPrescriptions());
        }

        // observe view model state
        viewModel.initialLoading.observe(getViewLifecycleOwner(), new PrescriptionsLiveDataObserver(this, 0));
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), new PrescriptionsResultObserver(this, 1));
        sharedViewModel.screenState.observe(getViewLifecycleOwner(), new PrescriptionsUiObserver(this, 1));
        viewModel.confirmEvent.observe(getViewLifecycleOwner(), new PrescriptionsLiveDataObserver(this, 2));
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new PrescriptionsResultObserver(this, 2));
        viewModel.loading.observe(getViewLifecycleOwner(), new PrescriptionsUiObserver(this, 2));
        viewModel.selectionCount.observe(getViewLifecycleOwner(), new PrescriptionsLiveDataObserver(this, 3));
        viewModel.primarySelection.observe(getViewLifecycleOwner(), new PrescriptionsResultObserver(this, 3));
        viewModel.secondarySelection.observe(getViewLifecycleOwner(), new PrescriptionsUiObserver(this, 3));
        viewModel.buttonsEnabled.observe(getViewLifecycleOwner(), new PrescriptionsLiveDataObserver(this, 4));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new PrescriptionsResultObserver(this, 0));
        viewModel.titleText.observe(getViewLifecycleOwner(), new PrescriptionsUiObserver(this, 0));
        viewModel.hasChanges.observe(getViewLifecycleOwner(), new PrescriptionsLiveDataObserver(this, 1));
    }

    /**
     * Reads sharedViewModel, so it must not run before onActivityCreated has set it.
     */
    public final void logEvent(String event) {
        BiLogger.logEventWithIds(event, String.valueOf(sharedViewModel.memberIdCode), sharedViewModel.memberId);
    }

    /**
     * Method invoked when pressing the hardware back button.
     */
    @Override
    public final boolean onBackPressed() {
        // Consumes the back press by showing a discard dialog when something differs from the
        // stored request, and returns false otherwise. Counted as a difference: text differing
        // from the stored title, a stored permanent or recent drug no longer selected, or a
        // selection made where nothing was stored.
        String viewValue = searchInput.getText();
        boolean hasChanges;

        // Nothing is stored yet while the view model still fetches the lists, so let the screen close.
        if (viewModel.selection == null) {
            return false;
        }

        // Labelled block. Every exit path assigns hasChanges exactly once before the dialog
        // decision below.
        changes:
        {
            // A null title and null field text both compare as "", so an untouched empty field
            // matches a request without a title.
            String selectionText = viewModel.selection.getText() == null ? "" : viewModel.selection.getText();

            // create view value
            String viewText = viewValue == null ? "" : viewValue;

            // notify the text state
            if (!selectionText.equals(viewText)) {
                hasChanges = true;
                break changes;
            }

            // if has selected prescriptions
            if (viewModel.hasSelectedDrugs()) {
                // get the current selection
                ArrayList<Prescription> storedPermanentPrescriptions =
                        viewModel.selection.getSelectedPermanentPrescriptions();

                if (!AppUtils.isListNullOrEmpty(storedPermanentPrescriptions)) {
                    // iterate over the already-saved prescriptions
                    for (Prescription storedPrescription : storedPermanentPrescriptions) {
                        String prescriptionId = storedPrescription.getLargoCode();
                        ArrayList<String> currentSelection = viewModel.primarySelection.getValue();
                        // hasPrimarySelection() is checked first, so contains() is never called on
                        // a null list.
                        if (!(viewModel.hasPrimarySelection() && currentSelection.contains(prescriptionId))) {
                            // if an item is not saved in the permanent prescriptions list
                            hasChanges = true;
                            break changes;
                        }
                    }
                } else if (viewModel.hasPrimarySelection()) {
                    // in case the stored list is null/empty but has
                    // a primary selection then it means that it has been modified.
                    hasChanges = true;
                    break changes;
                }
            }

            // if has other prescriptions
            if (!AppUtils.isListNullOrEmpty(viewModel.selection.getRecentPrescriptions())) {
                // get previous prescription items
                ArrayList<Prescription> storedRecentPrescriptions =
                        viewModel.selection.getSelectedRecentPrescriptions();

                // if the list has not been previously saved then it has been modified
                if (AppUtils.isListNullOrEmpty(storedRecentPrescriptions)) {
                    // With no stored recent selection, only whether something is selected now
                    // decides the result.
                    hasChanges = viewModel.hasSecondarySelection();
                    break changes;
                }

                // iterate over the already-saved prescriptions
                for (Prescription storedPrescription : storedRecentPrescriptions) {
                    String prescriptionId = storedPrescription.getLargoCode();
                    ArrayList<String> currentSelection = viewModel.secondarySelection.getValue();
                    if (!(viewModel.hasSecondarySelection() && currentSelection.contains(prescriptionId))) {
                        // if an item is not saved in the other prescriptions list
                        hasChanges = true;
                        break changes;
                    }
                }
            }

            // no differences found between selections
            hasChanges = false;
        }

        // show a dialog warning the user about the data loss.
        if (hasChanges) {
            // create buttons
            DialogButton.Builder noBuilder = new DialogButton.Builder(R.string.summary_options_dialog_button);
            noBuilder.listener = new PrescriptionsFocusListener(this);
            DialogButton no = noBuilder.create();

            DialogButton.Builder yesBuilder = new DialogButton.Builder(R.string.dispatching_callback_button_text_4);
            yesBuilder.listener = new CallbackDispatcher(this, 3);
            DialogButton yes = yesBuilder.create();

            // dialog build
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.iconResId = R.drawable.ic_summary_options_number;
            builder.setTitle(R.string.prescriptions_request_text_2);
            builder.setMessage(R.string.prescriptions_request_text);
            // The first button goes in the positive slot and the second in the negative slot; the
            // slots set where each button appears.
            builder.positiveButton = no;
            builder.negativeButton = yes;

            Dialog clearViewDialog = builder.create();

            // set callback
            clearViewDialog.setOnShowListener(new DialogShowListener(this, 4));

            // show dialog
            clearViewDialog.show();
            // return true
            return true;
        }

        // if no changes then just return false and let the request finish
        return false;
    }

    /**
     * Update the behavior when views are already created.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard is only observed while an activity is attached.
        if (this.getActivity() != null) {
            navigationHandler.observeKeyboard(this.getActivity(), new PrescriptionsFocusListener(this));
        }
    }

    /**
     * Shows the permanent drugs list, and sets the
     * items with their corresponding values.
     *
     * @param selected The permanent medications
     */
    public final void showSelectedDrugs(ArrayList<Prescription> selected) {
        // When the list is empty the card and subtitle are hidden and the adapter is left
        // untouched.
        ArrayList<PrescriptionListEntity> selectedItems = toSelectionItems(selected);

        // update visibility conditions
        boolean hasSelected = !AppUtils.isListNullOrEmpty(selectedItems);

        // set visibility for section header items/cards
        sectionSubtitle.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
        selectedContainer.setVisibility(hasSelected ? View.VISIBLE : View.GONE);

        if (hasSelected) {
            // create recycler layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(),
                    RecyclerView.VERTICAL, false);
            selectedList.setLayoutManager(layoutManager);

            Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.ic_check_inventory_divider);
            DividerDecoration decoration = new DividerDecoration(divider);
            // set divider
            selectedList.addItemDecoration(decoration);
            // The list scrolls with the outer NestedScrollView instead of scrolling on its own.
            selectedList.setNestedScrollingEnabled(false);

            // Multiple selection is enabled only with more than one enabled item. For example, 3
            // items with 1 enabled gives single selection.
            int enabledCount = 0;
            for (PrescriptionListEntity item : selectedItems) {
                if (item.isEnabled)
                    enabledCount++;
            }
            boolean multipleSelection = enabledCount > 1;

            // set adapter to the items with selection support if there's more than one enabled item
            selectedAdapter = new PrescriptionListAdapter(this.getContext(), selectedItems, multipleSelection,
                    new PrescriptionsSelectionListener(this, 0));
            selectedAdapter.notifyDataSetChanged();
            selectedList.setAdapter(selectedAdapter);

        }
    }

    /**
     * Shows the other drugs list, and sets the
     * items with their corresponding values.
     *
     * @param other The drugs taken only once
     */
    public final void showOtherDrugs(ArrayList<Prescription> other) {
        // Same setup as showSelectedDrugs, but this list is always single-selection.
        ArrayList<PrescriptionListEntity> otherItems = toSelectionItems(other);

        // update visibility conditions
        boolean hasOther = !AppUtils.isListNullOrEmpty(otherItems);

        // set visibility for section header items/cards
        otherTitle.setVisibility(hasOther ? View.VISIBLE : View.GONE);
        otherContainer.setVisibility(hasOther ? View.VISIBLE : View.GONE);

        if (hasOther) {
            // create recycler layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(),
                    RecyclerView.VERTICAL, false);
            otherList.setLayoutManager(layoutManager);

            Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.ic_check_inventory_divider);
            DividerDecoration decoration = new DividerDecoration(divider);
            // set divider
            otherList.addItemDecoration(decoration);
            otherList.setNestedScrollingEnabled(false);

            // set adapter to the items without multiple selection
            otherAdapter = new PrescriptionListAdapter(this.getContext(), otherItems, false,
                    new PrescriptionsSelectionListener(this, 1));
            otherAdapter.notifyDataSetChanged();
            otherList.setAdapter(otherAdapter);
        }
    }

    /**
     * A null list yields an empty list. The last flag is true for prescriptions that are renewable
     * or requestable.
     */
    public final ArrayList<PrescriptionListEntity> toSelectionItems(ArrayList<Prescription> prescriptions) {
        ArrayList<PrescriptionListEntity> selectionItems = new ArrayList<>();
        if (prescriptions != null) {
            for (Prescription presc : prescriptions) {
                PrescriptionListEntity entity = new PrescriptionListEntity(presc.getLargoCode(), presc.getDrugName(),
                        presc.getValidPrescriptionAlert(), false, presc.isPermanentDrug() || presc.isPrescriptionRequestAllowed());

                selectionItems.add(entity);
            }
        }
        return selectionItems;
    }

    /**
     * Announces the selection state of a list item for accessibility.
     */
    public final void announceSelection(int position, boolean selected, StringBuilder description,
                                        RecyclerView list) {
        list.announceForAccessibility(String.valueOf(description)
                + (selected ? getString(R.string.prescription_list_content_description) : getString(R.string.prescription_list_content_description_2)));
    }

    /**
     * On resume method.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume. sharedViewModel is set by then because onActivityCreated comes
        // first.
        BiLogger.setCurrentScreen(FeatureModule.DOCTOR_REQUESTS, ScreenCode.DOCTOR_REQUESTS_SELECT_DRUGS,
                String.valueOf(sharedViewModel.memberIdCode), sharedViewModel.memberId);
    }

    /**
     * Click handler of the submit button, wrapped in click tracing.
     */
    public static void onSubmitClicked(PrescriptionsRequestFragment fragment, View view) {
        // The finally block records the exit even if submitSelection throws.
        ClickTrace.onClickEnter(view);
        try {
            fragment.submitSelection();
        } finally {
            ClickTrace.onClickExit();
        }
    }

}
