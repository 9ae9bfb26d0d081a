/*
 * Builds a screen with a checkable list of members, a two-button selector, a terms disclaimer and
 * a submit button, and checks those inputs when the user continues. onCreateView inflates the
 * binding, onViewCreated wires the submit button, and onActivityCreated reads the parcelable
 * member list from the arguments. On the first pass it fills the fragment-scoped ValtaTroViewModel
 * with all screen state, and on every pass it binds that state's LiveData to the views through the
 * view lifecycle owner. On submit, applyDefaultSelections marks each missing input and then fires
 * either the confirmation event, which reaches the activity-scoped view model, or the failure
 * event.
 */
package app.renrelix;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.customer.SignedInCustomer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import app.garlavik.CheckableItem;
import app.garlavik.CheckableItemClickListener;
import app.garlavik.GarlaVikListObserver;
import app.garlavik.GarlaVikStateObserver;
import app.garlavik.GarlaVikViewModel;

import app.appointment.observers.LiveDataDispatcher;

import app.common2.FormatUtils;
import app.common2.ResourceHelper;

import app.appointment.CreationExtrasProvider;
import app.appointment.FragmentProvider;
import app.valtatro.factory.ValtaTroViewModel;
import app.appointments3.ViewModelFactoryHolder;
import app.appointments3.ViewModelFactoryGetter;
import app.appointment.ViewModelStoreOwnerProvider;
import app.appointment.ViewModelStoreLambda;

import app.ui.disclaimer.DisclaimerLinkObserver;
import app.ui.disclaimer.DisclaimerTextObserver;
import app.ui.disclaimer.DisclaimerVisibilityObserver;

import app.identity.ui.CustomerIdentityViewModel;
import app.errordialog.ErrorDialogAction;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;
import com.renletix.obnetec.ui.custom.checkabledislaimer.DisclaimerState;
import com.renletix.obnetec.ui.custom.checkabledislaimer.TermsLinkSpan;
import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikList;
import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorState;
import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorView;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import joinformat.MembersFormatter;
import joindata.AccessoryData;

import selectorobservers.SelectorBindingObserver;
import selectorobservers.SelectorRenderObserver;
import selectorobservers.SelectorUpdateObserver;

import membereligibility.MembersInsurancesEligibilityWithName;

import kotlin.Lazy;

import databinding.CheckableFormBindingBase;

import di.injection.ContentView;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import okhttp.tracing.ClickTrace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WhoJoinFragment extends Fragment implements
        ContentView,
        TwoButtonSelectorView.ButtonSelectionListener,
        CheckableItemClickListener,
        CheckableDisclaimerView.OnDisclaimerTermsListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreateView and used by every later callback, so nothing may touch it before the
     * view is inflated.
     */
    public CheckableFormBindingBase binding;
    /**
     * Holds the card view's background as it was right after inflation, captured in onViewCreated.
     */
    public Drawable originalBackground;

    public ErrorManager errorManager;

    /**
     * Must be assigned before onActivityCreated, which wraps it in a ViewModelFactoryGetter to
     * create the ValtaTroViewModel.
     */
    public ViewModelFactoryHolder factory;

    /**
     * Scoped to the host activity, so it outlives this fragment; a successful submit reaches it
     * through postSureResidenceShow.
     */
    public CustomerIdentityViewModel activityViewModel;

    /**
     * Scoped to this fragment's ViewModelStore, so it survives view re-creation and keeps the
     * state built on the first pass.
     */
    public ValtaTroViewModel viewModel;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the returned root itself.
        binding = (CheckableFormBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_join_selection, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Every failure path below uses this action, so an error here takes the user back to the
        // previous fragment.
        ErrorDialogAction backAction = ErrorDialogAction.BACK_PREVIOUS_FRAGMENT;
        super.onActivityCreated(savedInstanceState);

        ViewModelFactoryGetter factoryProvider = new ViewModelFactoryGetter(factory);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Mode NONE skips synchronisation, which holds only while the owner is resolved on the
        // main thread, as in this lifecycle callback.
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // getValue forces creation at once, so viewModel is non-null for the rest of this method;
        // the store and creation extras both come from the same lazy owner.
        viewModel = (ValtaTroViewModel) ((ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ValtaTroViewModel.class),
                new ViewModelStoreLambda(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryProvider)).getValue();
        activityViewModel = (CustomerIdentityViewModel) ViewUtils.createViewModel(requireActivity(), CustomerIdentityViewModel.class);

        if (getArguments() != null) {
            ArrayList<MembersInsurancesEligibilityWithName> membersList = getArguments().getParcelableArrayList("ARG_MEMBERS_LIST");
            if (membersList != null) {
                ValtaTroViewModel model = viewModel;
                // A ViewModel reused after view re-creation already holds its state, so this block
                // runs once per ViewModel and later passes only rebind views.
                if (!model.isInitialized) {
                    model.isInitialized = true;
                    model.members = membersList;
                    // Read from a static holder; when it is null the state is not built and
                    // handleError below reports the failure instead.
                    CustomerInfo customerInfo = SignedInCustomer.info;
                    if (customerInfo != null) {
                        // idCode and idNumber together identify the signed-in customer; both
                        // values must match for a member to count as that customer.
                        int idCode = customerInfo.getIdCode();
                        String idNumber = customerInfo.getIdNumber();
                        model.titleLiveData = new SingleLiveEvent2<>();
                        model.showConfirmEvent = new SingleLiveEvent2<>();
                        model.showErrorEvent = new SingleLiveEvent2<>();
                        model.messageLiveData = new SingleLiveEvent2<>();
                        model.isLoadingLiveData = new androidx.lifecycle.MutableLiveData<>();
                        model.isEnabledLiveData = new androidx.lifecycle.MutableLiveData<>();
                        model.stateLiveData = new androidx.lifecycle.MutableLiveData<>();
                        MembersFormatter formatter = model.membersFormatter;
                        List<MembersInsurancesEligibilityWithName> members = model.members;
                        ResourceHelper resourceProvider = formatter.resourceProvider;
                        // the join date is the first day of the next month
                        Calendar calendar = Calendar.getInstance();
                        // Adding the month first lets Calendar roll the year: a day in December
                        // becomes the first of January. When the next month is shorter, Calendar
                        // clamps the day, for example the 31st to the 30th, and the day is then
                        // set to 1 anyway, so the result is still the first of the next month.
                        calendar.add(Calendar.MONTH, 1);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        String joinDate = FormatUtils.formatDate(calendar.getTime(), "dd/MM/yy");
                        // The date is inserted into the who_join_text format under locale "iw";
                        // the result is the accessory title, which becomes the titleText and the
                        // selector subtitle.
                        String title = String.format(new Locale("iw"), resourceProvider.getString(R.string.who_join_text), joinDate);
                        int size = members.size();
                        String namesPrefix = "";
                        AccessoryData accessoryData;
                        // With more than one member a checkable list and a disclaimer line are
                        // built. A single member gets an AccessoryData without them, and its flag
                        // is false.
                        if (size > 1) {
                            ArrayList<CheckableItem> items = new ArrayList<>();
                            for (MembersInsurancesEligibilityWithName member : members) {
                                String statusFormat;
                                boolean isDisabled;
                                // Status "02", "03" and "07" each pick their own format string,
                                // and only "07" marks the item as disabled. Any other status, or
                                // an empty one, leaves the plain full name.
                                if (!TextUtils.isEmpty(member.getStatusCode())) {
                                    String statusCode = member.getStatusCode();
                                    switch (statusCode) {
                                        case "02":
                                            statusFormat = formatter.resourceProvider.getString(R.string.who_join_status_format);
                                            isDisabled = false;
                                            break;
                                        case "03":
                                            statusFormat = formatter.resourceProvider.getString(R.string.who_join_status_format_3);
                                            isDisabled = false;
                                            break;
                                        case "07":
                                            statusFormat = formatter.resourceProvider.getString(R.string.who_join_status_format_2);
                                            isDisabled = true;
                                            break;
                                        default:
                                            statusFormat = "";
                                            isDisabled = false;
                                            break;
                                    }
                                } else {
                                    statusFormat = "";
                                    isDisabled = false;
                                }
                                String itemText;
                                String itemContentDescription;
                                // A formatted status line gets the NOT_READ_CONTENT_DESCRIPTION
                                // marker; a plain name gets a null content description.
                                if (!TextUtils.isEmpty(statusFormat)) {
                                    itemText = String.format(new Locale("iw"), statusFormat, member.getFullName());
                                    itemContentDescription = "NOT_READ_CONTENT_DESCRIPTION";
                                } else {
                                    itemText = member.getFullName();
                                    itemContentDescription = null;
                                }
                                // The last CheckableItem flag is true only for an enabled item
                                // whose idCode and idNumber both match the signed-in customer. A
                                // "07" member is never flagged, even if it is the customer.
                                boolean isCurrentUser = !isDisabled && member.getIdCode() == idCode && member.getIdNumber().equals(idNumber);
                                items.add(new CheckableItem(member.getMemberId(), itemText, itemContentDescription, isDisabled, isCurrentUser));
                            }
                            // members other than the current user, leaving out those with status "07"
                            ArrayList<String> otherMemberNames = new ArrayList<>();
                            for (MembersInsurancesEligibilityWithName member : members) {
                                // A null or empty status passes this test, since "07".equals(null)
                                // is false, so such members are named in the disclaimer.
                                if (!"07".equals(member.getStatusCode()) && (member.getIdCode() != idCode || !member.getIdNumber().equals(idNumber))) {
                                    otherMemberNames.add(member.getFullName());
                                }
                            }
                            String disclaimerText;
                            if (otherMemberNames.size() > 0) {
                                ResourceHelper helper = formatter.resourceProvider;
                                String andConjunctionFormat = helper.getString(R.string.who_join_and_conjunction_format);
                                String joinedNames;
                                // For the names [A, B, C]: A is passed to ViewUtils.appendString
                                // with ", ", B, the second-to-last, is appended as is, and C
                                // becomes lastName. The conjunction format then gets the built
                                // prefix and C. With two names the prefix is just the first name.
                                if (otherMemberNames.size() == 1) {
                                    joinedNames = otherMemberNames.get(0);
                                } else {
                                    int namesCount = otherMemberNames.size();
                                    String lastName = "";
                                    for (int index = 0; index < namesCount; index++) {
                                        if (index == otherMemberNames.size() - 1) {
                                            lastName = otherMemberNames.get(index);
                                        } else {
                                            // namesPrefix is declared before the size check and
                                            // starts empty, so it builds up only inside this loop.
                                            namesPrefix = StringBuilders.of(namesPrefix)
                                                    .append(index == otherMemberNames.size() - 2 ? otherMemberNames.get(index)
                                                    : ViewUtils.appendString(new StringBuilder(), otherMemberNames.get(index), ", "))
                                                    .toString();
                                        }
                                    }
                                    joinedNames = String.format(andConjunctionFormat, new Object[]{namesPrefix, lastName});
                                }
                                String availabilityFormat = helper.getString(R.string.who_join_availability_format);
                                // disclaimerText stays null when every other member has status
                                // "07" or the list holds only the customer.
                                disclaimerText = String.format(availabilityFormat, new Object[]{joinedNames});
                            } else {
                                disclaimerText = null;
                            }
                            accessoryData = new AccessoryData(title, true, items, disclaimerText);
                        } else {
                            accessoryData = new AccessoryData(title, false, "");
                        }
                        model.accessoryData = accessoryData;
                        new DisclaimerState.DisclaimerStateBuilder();
                        DisclaimerState newDisclaimerState = new DisclaimerState();
                        if (TextUtils.isEmpty(null)) {
                            newDisclaimerState.contentDescriptionText.setValue(null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newDisclaimerState.headerText.setValue(null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newDisclaimerState.errorText.setValue(null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newDisclaimerState.disclaimerSpannable.setValue(null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newDisclaimerState.contentDescriptionText.setValue(null);
                        }
                        // The stored state has no header, spannable or error text, so the
                        // default-filling step after binding supplies them.
                        model.disclaimerView = newDisclaimerState;
                        TwoButtonSelectorState.Builder selectorBuilder = new TwoButtonSelectorState.Builder();
                        selectorBuilder.enabled = true;
                        // The title, left and right labels are resource ids, and the subtitle is
                        // the title string built above. A zero id is skipped below and leaves that
                        // field unset.
                        selectorBuilder.titleRes = R.string.who_join_text_4;
                        selectorBuilder.leftTextRes = R.string.who_join_text_3;
                        selectorBuilder.subtitle = model.accessoryData.title;
                        selectorBuilder.rightTextRes = R.string.who_join_text_2;
                        TwoButtonSelectorState newSelectorState = new TwoButtonSelectorState();
                        androidx.lifecycle.MutableLiveData<Boolean> leftSelected = newSelectorState.leftSelected;
                        Boolean notSelected = Boolean.FALSE;
                        // Both buttons start unselected; applyDefaultSelections treats both still
                        // being false as a missing answer. Because they start as FALSE, its
                        // unboxing reads always get a value.
                        leftSelected.setValue(notSelected);
                        newSelectorState.rightSelected.setValue(notSelected);
                        newSelectorState.enabled.setValue(selectorBuilder.enabled);
                        if (!TextUtils.isEmpty(null)) {
                            newSelectorState.title.setValue(null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newSelectorState.rightText.setValue(null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newSelectorState.rightContentDescription.setValue(null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newSelectorState.leftText.setValue(null);
                        }
                        if (!TextUtils.isEmpty(selectorBuilder.subtitle)) {
                            newSelectorState.subtitle.setValue(selectorBuilder.subtitle);
                        }
                        int titleRes = selectorBuilder.titleRes;
                        if (titleRes != 0) {
                            newSelectorState.titleRes.setValue(titleRes);
                        }
                        int rightTextRes = selectorBuilder.rightTextRes;
                        if (rightTextRes != 0) {
                            newSelectorState.rightTextRes.setValue(rightTextRes);
                        }
                        int leftTextRes = selectorBuilder.leftTextRes;
                        if (leftTextRes != 0) {
                            newSelectorState.leftTextRes.setValue(leftTextRes);
                        }
                        newSelectorState.selectedBackgroundRes = R.drawable.ic_who_join;
                        newSelectorState.unselectedBackgroundRes = R.drawable.ic_who_join_2;
                        newSelectorState.errorIconRes = R.drawable.ic_text_input_frame_drawable;
                        // The right content description falls back to the right label's resource
                        // id, so accessibility reads the same text as the button.
                        if (TextUtils.isEmpty(null)) {
                            if (!TextUtils.isEmpty(null)) {
                                newSelectorState.rightContentDescription.setValue(null);
                            } else {
                                int descriptionRes = selectorBuilder.rightTextRes;
                                if (descriptionRes != 0) {
                                    newSelectorState.rightContentDescriptionRes.setValue(descriptionRes);
                                }
                            }
                        }
                        model.twoButtonSelectorView = newSelectorState;
                        List<CheckableItem> garlaVik = model.accessoryData.items;
                        // Despite the field name, this holds the list state that the items view
                        // binds to; its selectedItems is read on submit.
                        model.navigationEvent = new GarlaVikViewModel(garlaVik);
                        // isLoadingLiveData drives the list's visibility, so the list is shown
                        // only when there is more than one item. Single-member screens never show
                        // it, and submit never checks it.
                        if (garlaVik.size() > 1) {
                            model.isLoadingLiveData.setValue(Boolean.TRUE);
                        }
                        // Posting the accessory data sets titleText through the stateLiveData
                        // observer attached below.
                        model.stateLiveData.setValue(model.accessoryData);
                    } else {
                        model.handleError(new NullPointerException("Authenticated user info must not be null"), backAction);
                    }
                }

                // This runs on every pass, including after view re-creation, so the new view gets
                // the state kept in the ViewModel.
                TwoButtonSelectorState selectorState = viewModel.twoButtonSelectorView;
                TwoButtonSelectorView selectorView = binding.selectorView;
                selectorView.state = selectorState;
                selectorView.lifecycleOwner = getViewLifecycleOwner();
                // Observers are attached only when the state exists. Each one is tied to this
                // fragment's view lifecycle, so it stops delivering once the view is destroyed.
                if (selectorState != null) {
                    selectorState.leftSelected.observe(getViewLifecycleOwner(), new SelectorBindingObserver(selectorView, 0));
                    selectorView.state.leftText.observe(selectorView.lifecycleOwner, new SelectorBindingObserver(selectorView, 2));
                    selectorView.state.leftTextRes.observe(selectorView.lifecycleOwner, new SelectorUpdateObserver(selectorView, 2));
                    selectorView.state.rightSelected.observe(selectorView.lifecycleOwner, new SelectorRenderObserver(selectorView, 2));
                    selectorView.state.subtitle.observe(selectorView.lifecycleOwner, new SelectorBindingObserver(selectorView, 3));
                    selectorView.state.subtitleRes.observe(selectorView.lifecycleOwner, new SelectorUpdateObserver(selectorView, 3));
                    selectorView.state.title.observe(selectorView.lifecycleOwner, new SelectorRenderObserver(selectorView, 3));
                    selectorView.state.titleRes.observe(selectorView.lifecycleOwner, new SelectorBindingObserver(selectorView, 4));
                    selectorView.state.enabled.observe(selectorView.lifecycleOwner, new SelectorUpdateObserver(selectorView, 4));
                    selectorView.state.rightText.observe(selectorView.lifecycleOwner, new SelectorRenderObserver(selectorView, 4));
                    selectorView.state.rightTextRes.observe(selectorView.lifecycleOwner, new SelectorUpdateObserver(selectorView, 0));
                    selectorView.state.rightContentDescription.observe(selectorView.lifecycleOwner, new SelectorRenderObserver(selectorView, 0));
                    selectorView.state.rightContentDescriptionRes.observe(selectorView.lifecycleOwner, new SelectorBindingObserver(selectorView, 1));
                    selectorView.state.showError.observe(selectorView.lifecycleOwner, new SelectorUpdateObserver(selectorView, 1));
                    selectorView.state.errorText.observe(selectorView.lifecycleOwner, new SelectorRenderObserver(selectorView, 1));
                }
                // The fragment registers itself as the selector's listener.
                binding.selectorView.setOnClickListener(this);

                CheckableDisclaimerView disclaimerView = binding.disclaimerView;
                DisclaimerState disclaimerState = viewModel.disclaimerView;
                disclaimerView.disclaimerState = disclaimerState;
                disclaimerView.lifecycleOwner = getViewLifecycleOwner();
                // When handleError ran instead of building state, this is null and the disclaimer
                // is left without observers.
                if (disclaimerState != null) {
                    Resources resources = disclaimerView.getResources();
                    String text = disclaimerState.headerText.getValue();
                    Integer textRes = disclaimerState.headerTextResId.getValue();
                    SpannableString spannableText = disclaimerState.disclaimerSpannable.getValue();
                    // Defaults are filled only while no header text, header resource or spannable
                    // is set. On later passes the spannable from the first pass is still stored,
                    // so this block is skipped and the old spans, tied to the same
                    // DisclaimerState, are kept.
                    if (TextUtils.isEmpty(text) && textRes == null && spannableText == null) {
                        String termsText = resources.getString(R.string.disclaimer_text);
                        SpannableString termsSpannable = new SpannableString(termsText);
                        // Characters 16 to 28 of the default terms string become the link. The
                        // string must be at least 29 characters long, or setSpan throws. Text
                        // inserted at either edge is not drawn into the span. The colour span below uses the same range and must
                        // change with it.
                        termsSpannable.setSpan(new TermsLinkSpan(disclaimerState), 16, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int linkColor = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.yale_blue, null);
                        termsSpannable.setSpan(new ForegroundColorSpan(linkColor), 16, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        disclaimerState.disclaimerSpannable.setValue(termsSpannable);
                        // The description wraps the whole terms text in the info_sub_title format,
                        // and linkText receives the formatted checkbox label.
                        String descriptionFormat = resources.getString(R.string.info_sub_title);
                        String termsDescription = String.format(new Locale("iw"), descriptionFormat, termsText);
                        disclaimerState.descriptionText.setValue(termsDescription);
                        String checkboxFormat = resources.getString(R.string.who_join_checkbox_format);
                        String checkboxLabel = resources.getString(R.string.who_join_checkbox_label);
                        String checkboxDescription = String.format(new Locale("iw"), checkboxFormat, checkboxLabel);
                        disclaimerState.linkText.setValue(checkboxDescription);
                    }
                    String linkText = disclaimerState.errorText.getValue();
                    Integer linkTextRes = disclaimerState.errorTextResId.getValue();
                    // The error text defaults to disclaimer_error_message_text unless a text or
                    // resource id is already set.
                    if (TextUtils.isEmpty(linkText) && linkTextRes == null) {
                        String defaultLinkText = resources.getString(R.string.disclaimer_error_message_text);
                        disclaimerState.errorText.setValue(defaultLinkText);
                    }
                    String linkDescription = disclaimerState.contentDescriptionText.getValue();
                    Integer linkDescriptionRes = disclaimerState.contentDescriptionResId.getValue();
                    // The content description puts that same error message text into the
                    // link-description format.
                    if (TextUtils.isEmpty(linkDescription) && linkDescriptionRes == null) {
                        String linkFormat = resources.getString(R.string.content_description_disclaimer_link_additional_text);
                        String linkLabel = resources.getString(R.string.disclaimer_error_message_text);
                        String linkContentDescription = String.format(new Locale("iw"), linkFormat, linkLabel);
                        disclaimerState.contentDescriptionText.setValue(linkContentDescription);
                    }
                    disclaimerView.disclaimerState.headerText.observe(disclaimerView.lifecycleOwner, new DisclaimerTextObserver(disclaimerView, 0));
                    disclaimerView.disclaimerState.headerTextResId.observe(disclaimerView.lifecycleOwner, new DisclaimerVisibilityObserver(disclaimerView, 0));
                    disclaimerView.disclaimerState.disclaimerSpannable.observe(disclaimerView.lifecycleOwner, new DisclaimerLinkObserver(disclaimerView, 0));
                    disclaimerView.disclaimerState.errorText.observe(disclaimerView.lifecycleOwner, new DisclaimerTextObserver(disclaimerView, 1));
                    disclaimerView.disclaimerState.errorTextResId.observe(disclaimerView.lifecycleOwner, new DisclaimerVisibilityObserver(disclaimerView, 1));
                    disclaimerView.disclaimerState.contentDescriptionText.observe(disclaimerView.lifecycleOwner, new DisclaimerLinkObserver(disclaimerView, 1));
                    disclaimerView.disclaimerState.contentDescriptionResId.observe(disclaimerView.lifecycleOwner, new DisclaimerTextObserver(disclaimerView, 2));
                    disclaimerView.disclaimerState.isChecked.observe(disclaimerView.lifecycleOwner, new DisclaimerVisibilityObserver(disclaimerView, 2));
                    disclaimerView.disclaimerState.linkText.observe(disclaimerView.lifecycleOwner, new DisclaimerLinkObserver(disclaimerView, 2));
                    disclaimerView.disclaimerState.descriptionText.observe(disclaimerView.lifecycleOwner, new DisclaimerTextObserver(disclaimerView, 3));
                }
                // Taps on the terms link reach this fragment through OnDisclaimerTermsListener.
                binding.disclaimerView.setOnViewDisclaimerTermsListener(this);

                GarlaVikList membersListView = binding.itemsList;
                GarlaVikViewModel itemsState = viewModel.navigationEvent;
                membersListView.viewModel = itemsState;
                membersListView.lifecycleOwner = getViewLifecycleOwner();
                // Null when handleError replaced state building, in which case the list has no
                // observers.
                if (itemsState != null) {
                    itemsState.items.observe(getViewLifecycleOwner(), new GarlaVikListObserver(membersListView, 0));
                    membersListView.viewModel.selectAllEnabled.observe(membersListView.lifecycleOwner, new GarlaVikStateObserver(membersListView, 0));
                    membersListView.viewModel.selectionChanged.observe(membersListView.lifecycleOwner, new LiveDataDispatcher(membersListView, 9));
                    membersListView.viewModel.allChecked.observe(membersListView.lifecycleOwner, new GarlaVikListObserver(membersListView, 1));
                    membersListView.viewModel.selectAllVisibility.observe(membersListView.lifecycleOwner, new GarlaVikStateObserver(membersListView, 1));
                }
                binding.itemsList.setCheckableItemClickListener(this);

                // applyDefaultSelections posts null here when a check fails; TextView shows null
                // as empty text, so the subtitle is cleared.
                viewModel.titleLiveData.observe(getViewLifecycleOwner(), title ->
                        binding.subtitleText.setText(title)
                );

                // Fired only when every check in applyDefaultSelections passes, and it passes the
                // result to the activity-scoped view model.
                viewModel.showConfirmEvent.observe(getViewLifecycleOwner(), event ->
                        activityViewModel.postSureResidenceShow()
                );

                // Fired when the disclaimer is not accepted, to put the disclaimer view into its
                // error look.
                viewModel.showErrorEvent.observe(getViewLifecycleOwner(), event ->
                        binding.disclaimerView.setError()
                );

                viewModel.messageLiveData.observe(getViewLifecycleOwner(), message ->
                        binding.submitButton.setContentDescription(message)
                );

                viewModel.stateLiveData.observe(getViewLifecycleOwner(), data ->
                        binding.titleText.setText(data.title)
                );

                // The Boolean is unboxed here, so only non-null values may be posted; true shows
                // the list and false removes it from layout.
                viewModel.isLoadingLiveData.observe(getViewLifecycleOwner(), visibility ->
                        binding.itemsList.setVisibility(visibility ? View.VISIBLE : View.GONE)
                );

                viewModel.isEnabledLiveData.observe(getViewLifecycleOwner(), isEnabled ->
                        binding.submitButton.setEnabled(isEnabled)
                );
            } else {
                // A present bundle without the member list is treated like a missing bundle, and
                // no views are bound.
                viewModel.handleError(new TechnicalException("Bundle must contain members' eligibility information"),
                        backAction);
            }
        } else {
            viewModel.handleError(new TechnicalException("Bundle must contain members' eligibility information"),
                    backAction);
        }
    }

    @Override
    public final void onResume() {
        // The screen is logged on every resume, so returning from another screen logs it again.
        super.onResume();
        BiLogger.logScreen(FeatureModule.JOIN_MY_OBNETEC, ScreenCode.JOIN_MY_OBNETEC_STEP_TWO_WHO_JOIN);
        // Reads the title text that the stateLiveData observer set, so the title is announced
        // again each time the screen comes back.
        binding.titleText.announceForAccessibility( binding.titleText.getText());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This runs before onActivityCreated, so only the binding exists here; the ViewModel is
        // not yet assigned.
        super.onViewCreated(view, savedInstanceState);

        this.originalBackground = binding.cardView.getBackground();

        String formatString = getString(R.string.content_description_disclaimer_link_additional_text);
        String insertHint = getResources().getString(R.string.amend_contact_form_button_title);
        // The link button's description puts the amend-contact button title into the same
        // link-description format the disclaimer uses.
        String contentDescriptionStr = String.format(new Locale("iw"), formatString, insertHint);

        binding.linkButton.setContentDescription(contentDescriptionStr);


        // The click handler reads viewModel, which onActivityCreated assigns; a click cannot come
        // before that while the view is live.
        binding.submitButton.setOnClickListener(view1 -> onContinueClicked(this, view1));
    }

    // validation runs between the click tracing enter and exit callbacks
    public static void onContinueClicked(WhoJoinFragment fragment, View view) {
        ClickTrace.enter(view);
        try {
            fragment.applyDefaultSelections();
        } finally {
            // Runs even if validation throws, so every enter is matched by an exit.
            ClickTrace.exit();
        }
    }

    /**
     * Runs every check rather than stopping at the first failure, so each missing input shows its
     * error at once. isSelected starts true, and any failed check clears it. For example, with the
     * list shown and one member checked, the left button chosen and the disclaimer not accepted,
     * only the last check fails: the disclaimer error shows and the subtitle is cleared.
     */
    private void applyDefaultSelections() {
        viewModel.isSelected = true;
        // the members list is shown but no member is selected
        if (viewModel.isLoadingLiveData.getValue() != null && viewModel.isLoadingLiveData.getValue()
                && viewModel.navigationEvent.selectedItems.isEmpty()) {
            // When the list is shown with nothing selected, the submit button is set enabled and
            // the attempt is marked failed.
            viewModel.isEnabledLiveData.setValue(true);
            viewModel.isSelected = false;
        }
        boolean isLeftSelected = viewModel.twoButtonSelectorView.leftSelected.getValue();
        boolean isRightSelected = viewModel.twoButtonSelectorView.rightSelected.getValue();
        if (!isLeftSelected && !isRightSelected) {
            // Neither button chosen raises the selector's error state through showError.
            viewModel.twoButtonSelectorView.showError.setValue(true);
            viewModel.isSelected = false;
        }
        if (!viewModel.disclaimerView.isAccepted) {
            // isAccepted is read directly rather than through LiveData. Setting isChecked and
            // firing showErrorEvent both drive the disclaimer view's error display.
            viewModel.disclaimerView.isChecked.setValue(true);
            viewModel.isSelected = false;
            viewModel.showErrorEvent.setValue(null);
        }

        // Exactly one of the two events fires per click: confirmation on success, or the
        // subtitle-clearing title event on failure.
        if (viewModel.isSelected) {
            viewModel.showConfirmEvent.setValue(null);
        } else {
            viewModel.titleLiveData.setValue(null);
        }
    }
}
