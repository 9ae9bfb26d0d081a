/*
 * An RxJava Consumer shared by many screens: the kind fixed at construction picks one branch,
 * which casts target and the delivered value to that branch's types and applies the value. Many
 * branches route a Throwable to the target's handleError with a dismiss, exit or
 * back-to-previous-fragment action, or to a listener or the log. The rest copy loaded data into
 * view model fields, LiveData, Compose state or fragment views. A kind paired with the wrong
 * target or value type throws ClassCastException when accept runs. Every kind above 22 reaches the
 * default, video call branch.
 */
package app.screens;

import app.common.StringBuilders;
import androidx.lifecycle.ViewModelKt;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.data.configuration.model.Configuration;
import com.renletix.obnetec.data.refundrequest.model.Topic;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;

import app.family3.PharmacyViewModel;
import app.family3.TytoOwnershipOpenUrl;
import app.family3.MemberColorViewModel;
import app.family3.LoadingViewModel;

import app.landevex.BiLogger;

import app.settings.ToggleState;
import app.settings.SwitchState;
import app.settings.model.InfoAndColor;

import app.startup.SplashViewModel;
import app.subsidiary.SubsidiaryViewModel;
import app.errordialog.ErrorDialogAction;
import app.timeline2.TimelineFilterType;
import app.detail2.DetailViewModel;
import app.detail2.StateChangeConsumer;
import app.detail2.ResultConsumer;
import app.family4.FamilyState;
import app.family4.FamilyMember;
import app.flutter.handlers.ErrorLogConsumer;
import app.customerdetails.CustomerDetailsViewModel;
import app.alsaza.viewmodel.PersonalDetailsViewModel;
import livedata.SingleLiveEvent2;
import app.servicerequest.ServiceRequestApi;
import app.refund2.FamilyMemberViewModel;
import app.refund2.RefundRequestViewModel;
import app.vaccination3.VaccinationsViewModel;
import vaccination.model.VaccinationModel;
import vaccination.viewmodel.VaccinationsPerGroupViewModel;
import vaccination2.VaccinationsDetails;
import app.assign.DoctorAssignViewModel;
import videocall.waitingroom.VideoCallWaitingRoomViewModel;
import app.eligibility2.Subject;
import request.RequestAction;
import app.ui.base.BaseViewModel;
import app.ui.entity.AppBarEntity;
import kotlin.jvm.internal.Intrinsics;

import tips.TipItem;
import wellness.WellnessConfig;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ResultHandler implements Consumer
{
    public final int kind;
    public final Object target;

    public ResultHandler(Object target,int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param1) {
        // Both actions are fetched up front for the error branches below that need them.
        ErrorDialogAction dismissAction = ErrorDialogAction.DISMISS_ONLY;
        ErrorDialogAction exitAction = ErrorDialogAction.EXIT_ACTIVITY;
        switch (kind){
            case 0: {
                ProfileViewModel vm = (ProfileViewModel)target;
                InfoAndColor infoAndColor = (InfoAndColor) param1;
                Objects.requireNonNull(vm);
                // Only the first name and, when present, the color id are taken; a null color
                // keeps the previous selectedId.
                vm.firstName = infoAndColor.customerInfo.getFirstName();
                Integer colorId = infoAndColor.color;
                if (colorId != null) {
                    vm.selectedId = colorId;
                }
                // Fired after both fields are set, so observers read the new values.
                vm.navigationEvent.setValue(null);
                return;
            }
            case 1: {
                ToggleState state = (ToggleState)target;
                boolean enabled = (Boolean) param1;
                Intrinsics.checkNotNullParameter(state, "$state");
                // A true result only logs an analytics event with status ON; false flips the
                // toggle back to its previous position.
                if (enabled) {
                    BiLogger.logSingleVariable("2384:1679:5515:1611", "status", "ON");
                } else {
                    ((ToggleState.ActiveState)state).toggle();
                }
                return;
            }
            case 2: {
                SwitchState state1 = (SwitchState)target;
                Boolean didSuccess = (Boolean) param1;
                Intrinsics.checkNotNullParameter(state1, "$state");
                Intrinsics.checkNotNullExpressionValue(didSuccess, "didSuccess");
                // A failed update flips the switch back, so it shows the value it had before the
                // attempt.
                if (!didSuccess) {
                    ((SwitchState.ActiveSwitchState)state1).toggle();
                }
                return;
            }
            case 3: {
                SplashViewModel result2 = (SplashViewModel)target;
                final BubblesData result1 = (BubblesData)param1;
                // The same data object is stored in the holder and applied to analytics.
                result2.bubblesHolder.bubblesData = result1;
                result2.analytics.applyBubblesData(result1);
                return;
            }
            case 4: {
                SubsidiaryViewModel result2 = (SubsidiaryViewModel)target;
                final Throwable result1 = (Throwable)param1;
                int state2 = SubsidiaryViewModel.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(result2,"this$0");
                // The error is handed unchanged to the view model's listener.
                result2.errorListener.onError(result1);
                return;
            }
            case 5: {
                DetailViewModel vm1 = (DetailViewModel)target;
                // DISMISS_ONLY is passed as the dialog action.
                vm1.handleError((Throwable)param1,dismissAction);
                return;
            }
            case 6: {
                TimelineActivity result2 = (TimelineActivity)target;
                final Pair<List<BasicCustomerInfo>, Map<String,Integer>> result1 = (Pair)param1;
                final boolean sResumed = TimelineActivity.sResumed;
                Objects.requireNonNull(result2);
                List<BasicCustomerInfo> customerInfoList = result1.first;
                Map<String,Integer> pairs = result1.second;
                // The filter id comes from the launching intent, with 23 used when the extra is
                // absent.
                int type = result2.getIntent().getIntExtra("ARGUMENT_TIMELINE_FILTER_ID", 23);
                TimelineFilterType selectedItem = null;
                TimelineFilterType[] items = TimelineFilterType.values();
                int length = items.length;
                int index = 0;

                // Linear search over the filter types: the first type whose filterId equals type
                // wins, and selectedItem stays null when none matches.
                while (true) {
                    if (index >= length) {
                        break;
                    }

                    TimelineFilterType item = items[index];
                    if (item.filterId == type) {
                        selectedItem = item;
                        break;
                    }

                    ++index;
                }
                DetailViewModel vm = result2.viewModel;
                // Only the first delivery initializes the view model; later emissions leave it as
                // is.
                if (!vm.isInitialized) {
                    vm.isInitialized = true;
                    vm.selectedItem = selectedItem;
                    ArrayList<FamilyMember> listItems = new ArrayList<>(customerInfoList.size());
                    FamilyMember item;
                    for(BasicCustomerInfo info: customerInfoList){
                        // Unboxing throws NullPointerException when a customer's id number has no
                        // entry in the color map.
                        int color = pairs.get(info.getIdNumber());
                        item = new FamilyMember(info, color);
                        // Every member starts out selected.
                        item.selected = true;
                        listItems.add(item);
                    }
                    vm.listItems.setValue(listItems);
                    // One slot per map entry, filled in the key set's iteration order, independent
                    // of the customer list.
                    int[] colors = new int[pairs.size()];
                    Set<String> keys = pairs.keySet();
                    int i = 0;
                    for(String key:keys) {
                        int color = pairs.get(key);
                        colors[i] = color;
                        i++;
                    }
                    vm.resultsHelper = new FamilyState(colors);
                    // The title is set before loading starts, and the button starts disabled.
                    vm.messageText.setValue(vm.getTitle(false));
                    vm.isButtonEnabled.setValue(Boolean.FALSE);
                    vm.loadCustomer(false);
                    // Debounce means only a state that stays unchanged for two seconds reaches
                    // StateChangeConsumer case 1, on the main thread.
                    vm.stateSubject.debounce(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new StateChangeConsumer(vm,1), ErrorLogConsumer.timelineErrorHandler);
                    // ResultConsumer case 2 receives state machine states; errors go to RxJava's
                    // default error consumer.
                    vm.stateMachine.state.subscribe(new ResultConsumer(vm,2), Functions.ERROR_CONSUMER);
                    vm.openUrlForSelection();
                    vm.loadDetails();
                }
                return;
            }
            case 7: {
                PharmacyViewModel result2 = (PharmacyViewModel)target;
                final String url  = (String)param1;
                int DEFAULT_PAGE = PharmacyViewModel.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(result2,"this$0");
                Intrinsics.checkNotNullExpressionValue(url,"url");
                // The URL is opened in a coroutine in the view model scope, which is cancelled
                // when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(result2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TytoOwnershipOpenUrl(result2, url, null));
                return;
            }
            case 8: {
                MemberColorViewModel vm3turn = (MemberColorViewModel)target;
                kotlin.Pair eventPair = (kotlin.Pair) param1;
                Intrinsics.checkNotNullParameter(vm3turn,"this$0");
                Map<String, Integer> pendingRequests = (Map) eventPair.getFirst();
                CustomerInfo info = (CustomerInfo) eventPair.getSecond();
                AppBarEntity selectedMember = vm3turn.getSelectedMember();
                // The selected member's id is looked up in the map; a missing id leaves mainIcon
                // null.
                Integer value = pendingRequests.get(info.getIdNumber());
                Color mainIcon = null;
                if(value!=null){
                    // The stored ARGB int is converted to a Compose color value.
                    long color = ColorKt.Color(value.intValue());
                    mainIcon = compose.ValueClassCalls.color(color);
                }
                AppBarEntity state3 = AppBarEntity.copy(selectedMember,null, mainIcon,13);
                vm3turn.selectedMember.setValue(state3);
                return;
            }
            case 9: {
                BaseViewModel result3 = (LoadingViewModel) target;
                final Throwable error3 = (Throwable)param1;
                Intrinsics.checkNotNullParameter(result3,"this$0");
                // EXIT_ACTIVITY is passed, as in the other exit branches.
                result3.handleError(error3,exitAction);
                return;
            }
            case 10: {
                CustomerDetailsViewModel result4 = (CustomerDetailsViewModel)target;
                final Throwable result5 = (Throwable)param1;
                result4.handleError(result5,exitAction);
                return;
            }
            case 11: {
                PersonalDetailsViewModel result6 = (PersonalDetailsViewModel)target;
                Throwable result7 = (Throwable)param1;
                result6.handleError(result7,dismissAction);
                return;
            }
            case 12: {
                SingleLiveEvent2 result8 = (SingleLiveEvent2)target;
                File result9 = (File)param1;
                // The file is published through the single-shot event.
                result8.setValue(result9);
                return;
            }
            case 13: {
                ServiceRequestApi.StringCallback result10 = (ServiceRequestApi.StringCallback)target;
                Throwable result11 = (Throwable)param1;
                result10.onError(result11);
                return;
            }
            case 14: {
                MedicineApprovalRequestActivity result12 = (MedicineApprovalRequestActivity)target;
                Throwable result13 = (Throwable)param1;
                int DEFAULT_VALUE = MedicineApprovalRequestActivity.DEFAULT_VALUE;
                Objects.requireNonNull(result12);
                // Only the message is logged here, while the branch below logs the whole
                // throwable.
                Timber.tag("AlvizoActivity")
                        .log(Log.ERROR, StringBuilders.of("handleAuthenticationException: ").append(result13.getMessage()).toString());
                return;
            }
            case 15: {
                ObligationRequestActivity result14 = (ObligationRequestActivity)target;
                Throwable result15 = (Throwable)param1;
                int DEFAULT_VALUE = ObligationRequestActivity.DEFAULT_VALUE;
                Objects.requireNonNull(result14);
                Timber.tag("AlvizoActivity").log(Log.ERROR, result15);
                return;
            }
            case 16: {
                CreateEditRefundRequestPresenterImpl c3 = (CreateEditRefundRequestPresenterImpl)target;
                // The topic is stored before the view update; the fragment then reads its selected
                // topic through its presenter.
                c3.topic = (Topic)param1;
                CreateEditRefundRequestFragment act3 = (CreateEditRefundRequestFragment)c3.view;
                Topic topic = act3.presenter.getSelectedTopic();
                if (topic != null) {
                    act3.topicNameView.setText(topic.getName());
                    // When the topic can change, the whole link text is underlined and its content
                    // description includes it; otherwise the link is hidden.
                    if (act3.presenter.canChangeTopic()) {
                        String text = act3.changeTopicView.getText().toString();
                        SpannableString spanString = new SpannableString(text);
                        spanString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
                        act3.changeTopicView.setText(spanString);
                        act3.changeTopicView.setContentDescription(String.format(act3.getString(R.string.info_sub_title), spanString));
                    } else {
                        act3.changeTopicView.setVisibility(View.GONE);
                    }

                    // The description and note setup run only when a topic is selected.
                    act3.topicDescriptionView.setText(act3.presenter.getTopicDescription());
                    act3.noteEditText.setSetCursorAtLastChar(true);
                    act3.noteEditText.setContentDescription(act3.getString(R.string.medicine_approval_request_act, act3.topicNameView.getText(), String.valueOf(70)));
                    if (act3.getArguments() != null) {
                        String action = act3.getArguments().getString("ARG_ACTION");
                        if (action != null) {
                            TextView titleView = act3.titleView;
                            RequestAction newRequestAction = RequestAction.NEW_REQUEST;
                            // The new-request title is used only for ACTION_CREATE_NEW_REQUEST;
                            // any other non-null action gets the other title, and no action leaves
                            // the title as is.
                            titleView.setText(action.equals("ACTION_CREATE_NEW_REQUEST") ? R.string.medicine_approval_request_text_id_2 : R.string.medicine_approval_request_text_id);
                        }
                    }
                }
                // A result of -1 means no match and leaves selectedSubject unchanged.
                int subjectSelectedIndex = c3.findSubjectIndex();
                if (subjectSelectedIndex != -1) {
                    c3.selectedSubject = c3.topic.getSubjectsArray().get(subjectSelectedIndex);
                }
                return;
            }
            case 17: {
                BaseViewModel vm2 = (FamilyMemberViewModel)target;
                Throwable error2 = (Throwable)param1;
                int DEFAULT_INDEX = FamilyMemberViewModel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vm2,"this$0");
                Timber.tag("RefundRequestTopicSelectionActivityViewModel")
                        .log(Log.WARN, StringBuilders.of("error = ").append(error2.getMessage()).toString());
                vm2.handleError(error2,exitAction);
                return;
            }
            case 18: {
                BaseViewModel vm11 = (RefundRequestViewModel)target;
                final Throwable error11 = (Throwable)param1;
                int DEFAULT_INDEX1 = RefundRequestViewModel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vm11,"this$0");
                vm11.handleError(error11, exitAction);
                return;
            }
            case 19: {
                VaccinationsViewModel vm4 = (VaccinationsViewModel)target;
                final Throwable error10 = (Throwable)param1;
                int DEFAULT_INDEX2 = VaccinationsViewModel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vm4,"this$0");
                Intrinsics.checkNotNullExpressionValue(error10,"it");
                // Loading is cleared before the error is shown.
                vm4.setLoading(false);
                vm4.handleError(error10,exitAction);
                return;
            }
            case 20: {
                VaccinationsPerGroupViewModel vm5 = (VaccinationsPerGroupViewModel)target;
                List vaccinationItems = (List) param1;
                int DEFAULT_INDEX3 = VaccinationsPerGroupViewModel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vm5,"this$0");
                Intrinsics.checkNotNullExpressionValue(vaccinationItems,"it");
                boolean hasMatchingSource = false;
                try {
                    // A mapping failure is reported with BACK_PREVIOUS_FRAGMENT, and the loop
                    // below still runs on the unmapped list.
                    List<VaccinationModel> mappedItems = vm5.entityMapper.apply(vaccinationItems);
                    vm5.vaccinations.setValue(mappedItems);
                } catch (Exception exception) {
                    vm5.handleError(exception, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
                }
                Iterator iterator = vaccinationItems.iterator();
                while (iterator.hasNext()) {
                    // loading becomes true when any item's source is "2"; sources ["1", "2"] give
                    // true, and an empty list gives false.
                    if (Intrinsics.areEqual(((VaccinationsDetails) iterator.next()).source, "2")) {
                        hasMatchingSource = true;
                    }
                }
                vm5.loading.setValue(hasMatchingSource);
                return;
            }
            case 21: {
                MelbeRenActivity act4 = (MelbeRenActivity)target;
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo)param1;
                Objects.requireNonNull(act4);
                // Only the first name is kept from the customer info.
                act4.firstName = basicCustomerInfo.getFirstName();
                return;
            }
            case 22: {
                DoctorAssignViewModel doc = (DoctorAssignViewModel)target;
                Configuration config = (Configuration)param1;
                int DEFAULT_INT = DoctorAssignViewModel.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(doc, "this$0");
                Intrinsics.checkNotNullExpressionValue(config, "it");
                WellnessConfig wellness = config.getWellness();
                String wellnessText = wellness.text;

                // validationErrors gets the text and link only when both are non-empty; otherwise
                // loading is set to false and no pair is posted.
                if (wellnessText != null && wellnessText.length() != 0) {
                    String wellnessLink = wellness.link;
                    if (wellnessLink != null && wellnessLink.length() != 0) {
                        doc.validationErrors.setValue(new kotlin.Pair<>(wellness.text, wellness.link));
                    } else {
                        doc.loading.setValue(Boolean.FALSE);
                    }
                } else {
                    doc.loading.setValue(Boolean.FALSE);
                }

                Iterable tips = wellness.tips;
                ArrayList doctors = new ArrayList<>();
                // Tips are kept only when both title and id are non-empty; for [("A", "x"), ("",
                // "y")] only the first stays, in source order.
                for (Object element : tips) {
                    TipItem tip = (TipItem) element;
                    boolean validRole = false;

                    String tipText = tip.title;
                    if (tipText != null && tipText.length() != 0) {
                        String tipLink = tip.id;
                        if (tipLink != null && tipLink.length() != 0) {
                            validRole = true;
                        }
                    }
                    if (validRole) {
                        doctors.add(element);
                    }
                }
                doc.doctorList.setValue(doctors);
                return;
            }
            default: {
                VideoCallWaitingRoomViewModel vm8 = (VideoCallWaitingRoomViewModel)target;
                Throwable error8 = (Throwable)param1;
                int DEFAULT_INT2 = VideoCallWaitingRoomViewModel.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(vm8,"this$0");
                // The throwable is not passed on; a fixed technical error message is used instead.
                vm8.failWithTechnicalError("Error while updating appointment status");
                return;
            }
        }
    }

}
