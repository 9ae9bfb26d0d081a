/*
 * Handles two LiveData streams for the visit type fragment. Kind 0 takes the loaded visit types
 * and general instructions and refreshes the code lookup map. It then counts "0" and "1" visit
 * modes, derives a screen state from pendingConfirmation, flagged and that count, and publishes
 * the matching VisitTypeScreen on navigationEvents. Finally it hands the instructions to the
 * instructions navigator and publishes whether they are visible. Any other kind takes a selected
 * VisitType, records the click, stores the choice on the setup view model and replaces the content
 * with an AppointmentFragment on the back stack. All state it writes lives on the two view models
 * the fragment holds.
 */
package app.appointments.visittype;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.appointment.ui.AppointmentFragment;
import app.appointments.tracking.CalendarLogPaths;

import appointments.visit.VisitTypeViewModel;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.NoneEligibleVisitType;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.api.model.appointments.additional.VisitTypeAndGeneralInstructions;

import enums.EnumOrdinals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import visittype.model.VisitTypeScreen;
import visittype.model.VisitTypeUiEntity;
import visittype.model.VisitTypeUiMapper;

public final class VisitTypeEventObserver implements Observer {
    /**
     * 0 handles the instructions state and any other value handles selected visit types. The
     * fragment creates one of each.
     */
    public final int kind;
    public final AppointmentVisitTypeFragment owner;

    public VisitTypeEventObserver(AppointmentVisitTypeFragment appointmentVisitTypeFragment, int kind) {
        this.kind = kind;
        this.owner = appointmentVisitTypeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AppointmentVisitTypeFragment appointmentVisitTypeFragment = this.owner;
                VisitTypeAndGeneralInstructions visitTypeAndGeneralInstructions = (VisitTypeAndGeneralInstructions) obj;
                VisitTypeViewModel visitTypeViewModel = appointmentVisitTypeFragment.viewModel;
                Objects.requireNonNull(visitTypeViewModel);
                ArrayList<VisitType> visitTypes = visitTypeAndGeneralInstructions.getVisitTypes();
                ArrayList<NoneEligibleVisitType> noneEligibleVisitTypes = visitTypeAndGeneralInstructions.getNoneEligibleVisitTypes();
                // Cleared first so codes from an earlier load do not linger. If codes repeat, the
                // later visit type wins. Only the eligible list is added, so ineligible codes are
                // not in the map after this load.
                visitTypeViewModel.visitTypesByName.clear();
                Iterator<VisitType> it = visitTypes.iterator();
                while (it.hasNext()) {
                    VisitType next = it.next();
                    visitTypeViewModel.visitTypesByName.put(next.getCode(), next);
                }
                StringBuilder logBuilder = new StringBuilder("visitType = ");
                Iterator<VisitType> it2 = visitTypes.iterator();
                while (it2.hasNext()) {
                    logBuilder.append(it2.next());
                    logBuilder.append(", ");
                }
                logBuilder.append("\nnoneEligibleVisitType");
                Iterator<NoneEligibleVisitType> it3 = noneEligibleVisitTypes.iterator();
                while (it3.hasNext()) {
                    logBuilder.append(it3.next());
                    logBuilder.append(", ");
                }
                // Debug log listing both raw lists.
                Log.d("NewVisitType", logBuilder.toString());
                Objects.requireNonNull(visitTypeViewModel.visitTypeRepository);
                // inPersonCount and ineligibleInPersonCount count entries whose isVirtualVisit is
                // "0", and virtualCount and ineligibleVirtualCount count "1". Each pair is taken
                // over the eligible and ineligible lists. Any other value, null included, counts
                // in neither. A count that wraps past Integer.MAX_VALUE turns negative and throws
                // through throwCountOverflow.
                int inPersonCount = 0;
                for (VisitType visitType : visitTypes) {
                    if (Intrinsics.areEqual(visitType.isVirtualVisit(), "0") && (inPersonCount = inPersonCount + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                int ineligibleInPersonCount = 0;
                for (NoneEligibleVisitType noneEligibleVisitType : noneEligibleVisitTypes) {
                    if (Intrinsics.areEqual(noneEligibleVisitType.isVirtualVisit(), "0") && (ineligibleInPersonCount = ineligibleInPersonCount + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                int inPersonTotal = inPersonCount + ineligibleInPersonCount;
                int virtualCount = 0;
                for (VisitType visitType2 : visitTypes) {
                    if (Intrinsics.areEqual(visitType2.isVirtualVisit(), "1") && (virtualCount = virtualCount + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                int ineligibleVirtualCount = 0;
                for (NoneEligibleVisitType noneEligibleVisitType2 : noneEligibleVisitTypes) {
                    if (Intrinsics.areEqual(noneEligibleVisitType2.isVirtualVisit(), "1") && (ineligibleVirtualCount = ineligibleVirtualCount + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                int virtualTotal = virtualCount + ineligibleVirtualCount;
                // True when exactly one of the two totals is non-zero. For example, 2 "0" types
                // and no "1" types gives true, one of each gives false, and none at all also gives
                // false.
                boolean isSingleVisitMode = (virtualTotal == 0 && inPersonTotal > 0) || (virtualTotal > 0 && inPersonTotal == 0);
                VisitTypeUiMapper visitTypeUiMapper = visitTypeViewModel.visitTypeRepository;
                Boolean pendingConfirmation = visitTypeViewModel.pendingConfirmation;
                boolean flagged = visitTypeViewModel.flagged;
                Objects.requireNonNull(visitTypeUiMapper);
                // Screen state from the two flags, or from the visit mode mix when the first flag is unknown
                int uiState = pendingConfirmation != null && pendingConfirmation.booleanValue() && flagged ? 1 : pendingConfirmation != null && pendingConfirmation.booleanValue() && !flagged ? 2 : pendingConfirmation != null && !pendingConfirmation.booleanValue() && flagged ? 3 : pendingConfirmation != null && !pendingConfirmation.booleanValue() && !flagged ? 4 : (pendingConfirmation != null || !isSingleVisitMode) ? (pendingConfirmation != null || isSingleVisitMode) ? 5 : 7 : 6;
                // The state computed above works as follows. pendingConfirmation true gives 1 when
                // flagged and 2 otherwise, and false gives 3 when flagged and 4 otherwise. null
                // gives 6 when isSingleVisitMode holds and 7 when it does not. For example, null
                // with three "0" types and no "1" types gives 6.
                Log.d("NewVisitType", "uiState = " + stateName(uiState) + ", isVirtualAppointment = " + visitTypeViewModel.pendingConfirmation + ", isUserIsolated = " + visitTypeViewModel.flagged);
                // The branches below test the ordinal that EnumOrdinals.ordinal returns for
                // uiState, not uiState itself.
                int stateOrdinal = EnumOrdinals.ordinal(uiState);
                // Ordinals 0 or 1, 2 or 3, 5, 6 and all others each publish a different
                // VisitTypeScreen on navigationEvents. The fragment's VisitTypeStateObserver
                // renders that screen.
                if (stateOrdinal != 0 && stateOrdinal != 1) {
                    if (stateOrdinal != 2 && stateOrdinal != 3) {
                        if (stateOrdinal == 5) {
                            // Ordinal 5 lists eligible types first, enabled and with no comment.
                            // Ineligible types follow, disabled and carrying the mapper's error
                            // text for their error code. Every date goes through formatDate. This
                            // screen and the fallback list below pass true as the last argument,
                            // while every other screen passes false.
                            String title = visitTypeViewModel.dispatchers.getString(R.string.appointments_screen_title_option_which);
                            VisitTypeUiMapper visitTypeUiMapper2 = visitTypeViewModel.visitTypeRepository;
                            Objects.requireNonNull(visitTypeUiMapper2);
                            // collectionSizeOrDefault only presizes the new list: it gives the
                            // source size for a collection and 10 otherwise.
                            ArrayList eligibleItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(visitTypes, 10));
                            for (VisitType visitType3 : visitTypes) {
                                eligibleItems.add(new VisitTypeUiEntity(visitType3.getCode(), visitType3.getDescription(), visitTypeUiMapper2.formatDate(visitType3.getAppointmentDate()), null, true));
                            }
                            List<VisitTypeUiEntity> allItems = CollectionsKt.toMutableList(eligibleItems);
                            ArrayList ineligibleItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(noneEligibleVisitTypes, 10));
                            for (NoneEligibleVisitType noneEligibleVisitType3 : noneEligibleVisitTypes) {
                                ineligibleItems.add(new VisitTypeUiEntity(noneEligibleVisitType3.getCode(), noneEligibleVisitType3.getDescription(), visitTypeUiMapper2.formatDate(noneEligibleVisitType3.getAppointmentDate()), visitTypeUiMapper2.getErrorText(noneEligibleVisitType3.getErrorCode()), false));
                            }
                            allItems.addAll(ineligibleItems);
                            visitTypeViewModel.navigationEvents.setValue(new VisitTypeScreen(title, null, allItems, null, null, true));
                        } else if (stateOrdinal != 6) {
                            // Every ordinal other than 0, 1, 2, 3, 5 and 6 lands here.
                            // pendingConfirmation is read again from the view model. If it is
                            // non-null and the eligible list holds both a "0" and a "1" type, a
                            // screen with only nulls, an empty list and false is published, and
                            // the state observer hides every section for it.
                            VisitTypeUiMapper visitTypeUiMapper3 = visitTypeViewModel.visitTypeRepository;
                            Boolean pendingConfirmation2 = visitTypeViewModel.pendingConfirmation;
                            Objects.requireNonNull(visitTypeUiMapper3);
                            // Both loops stop at the first match. Only eligible types are checked
                            // here, unlike the totals above.
                            boolean hasInPerson = false;
                            for (VisitType visitType4 : visitTypes) {
                                if (Intrinsics.areEqual(visitType4.isVirtualVisit(), "0")) {
                                    hasInPerson = true;
                                    break;
                                }
                            }
                            boolean hasVirtual = false;
                            for (VisitType visitType5 : visitTypes) {
                                if (Intrinsics.areEqual(visitType5.isVirtualVisit(), "1")) {
                                    hasVirtual = true;
                                    break;
                                }
                            }
                            if (pendingConfirmation2 != null && hasInPerson && hasVirtual) {
                                visitTypeViewModel.navigationEvents.setValue(new VisitTypeScreen(null, null, new ArrayList(), null, null, false));
                            } else {
                                // Otherwise the same eligible-then-ineligible list as ordinal 5 is
                                // published.
                                String title = visitTypeViewModel.dispatchers.getString(R.string.appointments_screen_title_option_which);
                                VisitTypeUiMapper visitTypeUiMapper4 = visitTypeViewModel.visitTypeRepository;
                                Objects.requireNonNull(visitTypeUiMapper4);
                                ArrayList eligibleItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(visitTypes, 10));
                                for (VisitType visitType6 : visitTypes) {
                                    eligibleItems.add(new VisitTypeUiEntity(visitType6.getCode(), visitType6.getDescription(), visitTypeUiMapper4.formatDate(visitType6.getAppointmentDate()), null, true));
                                }
                                List<VisitTypeUiEntity> allItems = CollectionsKt.toMutableList(eligibleItems);
                                ArrayList ineligibleItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(noneEligibleVisitTypes, 10));
                                for (NoneEligibleVisitType noneEligibleVisitType4 : noneEligibleVisitTypes) {
                                    ineligibleItems.add(new VisitTypeUiEntity(noneEligibleVisitType4.getCode(), noneEligibleVisitType4.getDescription(), visitTypeUiMapper4.formatDate(noneEligibleVisitType4.getAppointmentDate()), visitTypeUiMapper4.getErrorText(noneEligibleVisitType4.getErrorCode()), false));
                                }
                                allItems.addAll(ineligibleItems);
                                visitTypeViewModel.navigationEvents.setValue(new VisitTypeScreen(title, null, allItems, null, null, true));
                            }
                        } else {
                            // Ordinal 6 adds a question and splits the types into two lists with
                            // buildVirtualVisitTypes, first for "1" and then for "0". Each call
                            // gets both source lists and the flagged value, and the mapper decides
                            // which entries go into each list.
                            String title = visitTypeViewModel.dispatchers.getString(R.string.appointments_screen_title_option_which);
                            String question = visitTypeViewModel.dispatchers.getString(R.string.appointment_details_virtual_or_inperson_question);
                            List<VisitTypeUiEntity> virtualItems = visitTypeViewModel.visitTypeRepository.buildVirtualVisitTypes("1", visitTypes, noneEligibleVisitTypes, visitTypeViewModel.flagged);
                            String secondTitle = visitTypeViewModel.dispatchers.getString(R.string.instruction_list_header);
                            List<VisitTypeUiEntity> inPersonItems = visitTypeViewModel.visitTypeRepository.buildVirtualVisitTypes("0", visitTypes, noneEligibleVisitTypes, visitTypeViewModel.flagged);
                            visitTypeViewModel.navigationEvents.setValue(new VisitTypeScreen(title, question, virtualItems, secondTitle, inPersonItems, false));
                        }
                    } else {
                        // Ordinals 2 and 3 show one list, built by the mapper's buildVisitTypes
                        // from both source lists, under the stage 2 header.
                        visitTypeViewModel.navigationEvents.setValue(new VisitTypeScreen(visitTypeViewModel.dispatchers.getString(R.string.appointment_details_stage_2_header), null, visitTypeViewModel.visitTypeRepository.buildVisitTypes(visitTypes, noneEligibleVisitTypes, visitTypeViewModel.flagged), null, null, false));
                    }
                } else {
                    // Ordinals 0 and 1 show, under the uninsured title, only the eligible "0"
                    // types as enabled rows. An other options heading follows over the mapper's
                    // buildVisitTypes list of all types. For example, eligible types with
                    // isVirtualVisit "0", "1", "0" give two rows in the first list.
                    String uninsuredTitle = visitTypeViewModel.dispatchers.getString(R.string.appointments_screen_title_uninsured);
                    VisitTypeUiMapper visitTypeUiMapper5 = visitTypeViewModel.visitTypeRepository;
                    Objects.requireNonNull(visitTypeUiMapper5);
                    ArrayList inPersonVisitTypes = new ArrayList();
                    Iterator<VisitType> it5 = visitTypes.iterator();
                    while (it5.hasNext()) {
                        Object next2 = it5.next();
                        if (Intrinsics.areEqual(((VisitType) next2).isVirtualVisit(), "0")) {
                            inPersonVisitTypes.add(next2);
                        }
                    }
                    ArrayList inPersonItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(inPersonVisitTypes, 10));
                    Iterator it6 = inPersonVisitTypes.iterator();
                    while (it6.hasNext()) {
                        VisitType visitType7 = (VisitType) it6.next();
                        inPersonItems.add(new VisitTypeUiEntity(visitType7.getCode(), visitType7.getDescription(), visitTypeUiMapper5.formatDate(visitType7.getAppointmentDate()), null, true));
                    }
                    List<VisitTypeUiEntity> inPersonItemList = CollectionsKt.toMutableList(inPersonItems);
                    visitTypeViewModel.navigationEvents.setValue(new VisitTypeScreen(uninsuredTitle, null, inPersonItemList, visitTypeViewModel.dispatchers.getString(R.string.appointment_details_other_options_header), visitTypeViewModel.visitTypeRepository.buildVisitTypes(visitTypes, noneEligibleVisitTypes, visitTypeViewModel.flagged), false));
                }
                // Runs after every state branch. The instructions are handed to the navigator and
                // visibleLiveData becomes true only when the list is non-empty. An empty list
                // publishes false instead.
                if (visitTypeAndGeneralInstructions.getVisitInstructions().size() > 0) {
                    ArrayList<VisitInstructions> visitInstructions = visitTypeAndGeneralInstructions.getVisitInstructions();
                    visitTypeViewModel.instructionsNavigator.setInstructions(visitInstructions);
                    visitTypeViewModel.visibleLiveData.setValue(Boolean.TRUE);
                    return;
                }
                visitTypeViewModel.visibleLiveData.setValue(Boolean.FALSE);
                return;
            default:
                // Any kind other than 0. obj is the VisitType that the fragment's adapter
                // callbacks set on selectedVisitType.
                VisitType selectedVisitType = (VisitType) obj;
                AppointmentVisitTypeFragment appointmentVisitTypeFragment2 = this.owner;
                VisitTypeViewModel viewModel = appointmentVisitTypeFragment2.viewModel;
                // Tracking uses the values the fragment copied into the view model in
                // onActivityCreated.
                viewModel.trackVisitTypeEvent(CalendarLogPaths.CalendarLogEvent.VISIT_TYPE_CLICK, viewModel.visitCode, viewModel.visitReference, viewModel.editMode);
                appointmentVisitTypeFragment2.parentViewModel.selectedVisitType = selectedVisitType;
                // getArguments() must be non-null here. The member code falls back to 0 when
                // absent, and the member id is null when absent.
                int memberIdCode = appointmentVisitTypeFragment2.getArguments().getInt("ARG_MEMBER_ID_CODE", 0);
                String memberId = appointmentVisitTypeFragment2.getArguments().getString("ARG_MEMBER_ID");
                AppointmentFragment appointmentFragment = AppointmentFragment.newInstance(memberIdCode, memberId);
                // The replacement goes on the back stack, so Back returns to this screen.
                FragmentTransaction backStackRecord = appointmentVisitTypeFragment2.getFragmentManager().beginTransaction();
                backStackRecord.replace(R.id.contentContainer, appointmentFragment, "AppointmentTimeSelectionFragment");
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
        }
    }

    // Name of a visit type screen state held as its number: 1 and 2 virtual, 3 and 4 in person
    // (isolated member first), 6 one kind of visit only, 7 both kinds, 5 none of these.
    private static String stateName(int state) {
        // Unknown values, 0 included, give the text "null". The result only feeds the debug log
        // above.
        switch (state) {
            case 1:
                return "VIRTUAL_ISOLATED";
            case 2:
                return "VIRTUAL";
            case 3:
                return "IN_PERSON_ISOLATED";
            case 4:
                return "IN_PERSON";
            case 5:
                return "UNDECIDED";
            case 6:
                return "SINGLE_VISIT_MODE";
            case 7:
                return "MIXED_VISIT_MODES";
            default:
                return "null";
        }
    }
}
