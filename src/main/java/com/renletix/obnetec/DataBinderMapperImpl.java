/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object
 * for the app's data-bound layouts, and answers the reverse lookups the data binding framework
 * asks for. A layout id is first translated through a sparse table into a small local id from 1 to
 * 78. That local id picks one branch of a switch, which checks the root view's tag string before
 * it constructs a binding. A second static table maps the same tag strings back to layout ids for
 * getLayoutId, and a one-entry table supplies binding-variable names. All tables are filled once
 * in static initializers, and the methods here only read them.
 */
package com.renletix.obnetec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ZenteRiaBinding;
import databinding.DocumentRowBinding;
import databinding.LabelBinding;
import databinding.ListBinding;
import databinding.CheckItemBinding;
import databinding.RequestDetailsBinding;
import databinding.LoadingBinding;
import databinding.SingleTextBinding;
import databinding.ToolbarBinding;
import databinding.ListItemBinding;
import databinding.CardBinding;
import databinding.ButtonBinding;
import databinding.LanriRexContainerBinding;
import databinding.MessageContainerBinding;
import databinding.SecondaryDetailsBindingImpl;
import databinding.SelectableItemBindingImpl;
import databinding.MedicineApprovalBindingImpl;
import databinding.LinearTextItemBindingImpl;
import databinding.ApprovalDetailsBindingImpl;
import databinding.ServiceProvidersBindingImpl;
import databinding.ClaimSummaryBinding;
import databinding.HeaderBannerBinding;
import databinding.ServiceApprovalBinding;
import databinding.SummaryTextBinding;
import databinding.MemberCardBindingImpl;
import databinding.FutureAppointmentBindingImpl;
import databinding.CardTextBindingImpl;
import databinding.IconTextBindingImpl;
import databinding.MemberMessageBindingImpl;
import databinding.TextTripleBindingImpl;
import databinding.ItemDetailsBindingImpl;
import databinding.DisclaimerScreenBinding;
import databinding.ExpandableTextBindingImpl;
import databinding.ImageDetailsBindingImpl;
import databinding.ObligationMessageBindingImpl;
import databinding.DrugInfoBindingImpl;
import databinding.DoctorRequestReadApprovalUncheckedLayoutBinding;
import databinding.MedicationsBindingImpl;
import databinding.ImageLabelBinding;
import databinding.ProviderDetailsBinding;
import databinding.TitleSubtitleBinding;
import databinding.ClickableCardBinding;
import databinding.ServiceProviderBinding;
import databinding.TableBinding2;
import databinding.MedicationsContentBinding;
import databinding.ServiceHeaderBinding;
import databinding.ServiceProviderDetailsBinding;
import databinding.ApprovalDetailsBinding2;
import databinding.GroupedItemBinding;
import databinding.CheckableItemBinding;
import databinding.SubsidiaryFollowupDatesBinding;
import databinding.MedicationDetailsBinding;
import databinding.PreAuthorizationMessageBinding;
import databinding.CheckBoxItemBinding;
import databinding.DoctorRequestDetailsBinding;
import databinding.TableRowTextBinding;
import databinding.DialogButtonsBinding;
import databinding.ServiceProviderListBinding;
import databinding.ThreeTextRowBinding;
import databinding.PublicCasesMessageBinding;
import databinding.EmptyStateBinding;
import databinding.RequestDetailsBinding2;
import databinding.ServiceProviderDetailsBinding2;
import databinding.RefundDetailsBinding;
import databinding.ItemCaseBinding;
import databinding.SubtitleBinding;
import databinding.AppointmentLineBinding;
import databinding.ActionButtonBinding;
import databinding.IconTextBinding;
import databinding.CaseRefundBinding;
import databinding.DoctorChoiceBinding;
import databinding.ImageLabelBinding2;
import databinding.VisitInstructionsBinding2;
import databinding.CardImageBinding;
import databinding.ProviderItemBindingImpl;
import databinding.ProviderHeaderBindingImpl;
import databinding.DoctorDetailRowBindingImpl;
import databinding.ServiceProviderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here needs four matching entries kept in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder whose tag string is the layout name
 * followed by _0, and the same string in InnerLayoutIdLookup. Without the lookup put,
 * getDataBinder returns null for that layout. Without the case, it also falls through to null.
 * Without the tag entry, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are small positive numbers used only as switch labels inside this class; they are
   * not resource ids. Only their values matter, not the order in which they are declared: this
   * constant is 2 and the next is 1, and the lookup table below still pairs each with its own
   * layout. Zero must stay unused, because SparseIntArray.get returns 0 for an unknown key and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_FRAGMENTBABYREGISTRATIONPROCESSSUMMARY = 2;

  private static final int LAYOUT_FRAGMENTBABYREGISTRATIONCANTREGISTER = 1;

  private static final int LAYOUT_FRAGMENTDRUGSNOTRENEWED = 3;

  private static final int LAYOUT_FRAGMENTFUTUREAPPOINTMENT = 4;

  private static final int LAYOUT_FRAGMENTINSURANCEJOINSELECTION = 5;

  private static final int LAYOUT_FRAGMENTMEDICATIONINFODISPENSED = 6;

  private static final int LAYOUT_FRAGMENTMEDICATIONSINFOEXPIRED = 7;

  private static final int LAYOUT_FRAGMENTMEDICATIONSINFOVALID = 8;

  /**
   * Local ids 9, 10 and 11 are paired with the galsalin layouts by the puts in the static block
   * and by the case labels in getDataBinder, not by these constant names. Keep each layout and its
   * constant together when editing.
   */
  private static final int LAYOUT_FRAGMENTODOROCHOICESELECTION = 9;

  private static final int LAYOUT_FRAGMENTODOROFIELDCONTENT = 10;

  private static final int LAYOUT_FRAGMENTODOROFUTUREAPPOINTMENT = 11;

  private static final int LAYOUT_FRAGMENTSUBSIDIARYFUTUREAPPOINTMENT = 12;

  private static final int LAYOUT_FRAGMENTTIMELINE = 13;

  private static final int LAYOUT_FRAGMENTVIEWDOCTORREQUESTDETAILS = 14;

  private static final int LAYOUT_ITEMAPPOINTMENTSUBMENU = 15;

  private static final int LAYOUT_ITEMCASEMEDICINEAPPROVALINTERACTION = 16;

  private static final int LAYOUT_ITEMCASEMEDICINEAPPROVALMESSAGE = 17;

  private static final int LAYOUT_ITEMCASEMEMBERMESSAGEINTERACTION = 18;

  private static final int LAYOUT_ITEMCASEOBLIGATIONINTERACTION = 19;

  private static final int LAYOUT_ITEMCASEOBLIGATIONMESSAGE = 20;

  private static final int LAYOUT_ITEMCASEPREAUTHORIZATIONMESSAGE = 21;

  private static final int LAYOUT_ITEMCASEPREAUTHORIZATIONINTERACTION = 22;

  private static final int LAYOUT_ITEMCASEPUBLICCASESINTERACTION = 23;

  private static final int LAYOUT_ITEMCASEPUBLICCASESMESSAGE = 24;

  private static final int LAYOUT_ITEMCASEREFUNDINTERACTION = 25;

  private static final int LAYOUT_ITEMCASEREFUNDMESSAGE = 26;

  private static final int LAYOUT_ITEMDOCLOADER = 27;

  private static final int LAYOUT_ITEMDOCWITHCOMMENTLOADER = 28;

  private static final int LAYOUT_ITEMFAMILYMEMBER = 29;

  private static final int LAYOUT_ITEMHOURSFILTER = 30;

  private static final int LAYOUT_ITEMMACCABIBIGVIDEOS = 31;

  private static final int LAYOUT_ITEMMACCABIVIDEOS = 32;

  private static final int LAYOUT_ITEMMEDICATIONSTASK = 33;

  private static final int LAYOUT_ITEMMEMBERMESSAGE = 34;

  private static final int LAYOUT_ITEMMEMBERSLIST = 35;

  private static final int LAYOUT_ITEMOBLIGATIONTREATMENTPLACE = 36;

  private static final int LAYOUT_ITEMOBLIGATIONTRIAJ = 37;

  private static final int LAYOUT_ITEMSELECTDOCTORBLOCKMESSAGE = 38;

  private static final int LAYOUT_ITEMSELECTDOCTORENTRY = 39;

  private static final int LAYOUT_ITEMSELECTDOCTORSECTIONHEADER = 40;

  private static final int LAYOUT_ITEMSERVICEREQUESTINTERACTION = 41;

  private static final int LAYOUT_ITEMSERVICEREQUESTMESSAGE = 42;

  private static final int LAYOUT_ITEMTIMELINE = 43;

  private static final int LAYOUT_ITEMTIMELINESINGLEMEMBER = 44;

  /**
   * Ids 45 to 50 still belong to the first switch in getDataBinder. Which switch holds a case
   * depends only on whether its id is above 50, not on the kind of layout it names.
   */
  private static final int LAYOUT_LAYOUTDOCTORREQUESTREADAPPROVALUNCHECKED = 45;

  private static final int LAYOUT_LAYOUTEXPANDABLESERVICEPROVIDERDETAILS = 46;

  private static final int LAYOUT_LAYOUTEXPANDABLESERVICEPROVIDERWORKINGHOURS = 47;

  private static final int LAYOUT_LAYOUTREQUESTDETAILSDOCTORBUBBLE = 48;

  private static final int LAYOUT_LAYOUTREQUESTDETAILSDOCTORDOCUMENT = 49;

  /**
   * 50 is the last id whose case lives in the first switch of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTREQUESTDETAILSMEMBERBUBBLE = 50;

  /**
   * 51 is the first id past the range of the first switch in getDataBinder, so its case sits in
   * the second switch. Any new id above 50 must go there too, because the first switch only lists
   * cases 1 to 50.
   */
  private static final int LAYOUT_LAYOUTREQUESTDETAILSPRESCRIPTIONDRUG = 51;

  private static final int LAYOUT_LAYOUTREQUESTDETAILSSECTIONENTITY = 52;

  private static final int LAYOUT_LAYOUTSUBSIDIARYFOLLOWUPAPPOINTMENTSDATES = 53;

  private static final int LAYOUT_LAYOUTVISITINSTRUCTIONS = 54;

  private static final int LAYOUT_MEDICATIONSDOCTORINFO = 55;

  private static final int LAYOUT_MEDICATIONSDRUGINFOFROMTODATE = 56;

  private static final int LAYOUT_MEDICATIONSDRUGINFOSINGLEDATE = 57;

  private static final int LAYOUT_MEDICATIONSDRUGUSAGEGUIDELINES = 58;

  private static final int LAYOUT_MENUCHILDITEM = 59;

  private static final int LAYOUT_MENUPARENTITEM = 60;

  private static final int LAYOUT_PRESCRIPTIONREQUESTLISTITEM = 61;

  private static final int LAYOUT_ROWSERVICEPROVIDERMEANSOFCOMMUNICATION = 62;

  private static final int LAYOUT_ROWSERVICEPROVIDERWORKINGHOURS = 63;

  private static final int LAYOUT_VIEWAPPOINTMENTSDETAILS = 64;

  private static final int LAYOUT_VIEWBABYREGISTRATIONSECONDARYDETAILS = 65;

  private static final int LAYOUT_VIEWBABYREGISTRATIONSUMMARYINSURANCE = 66;

  private static final int LAYOUT_VIEWCHECKABLEDISCLAIMER = 67;

  private static final int LAYOUT_VIEWREQUESTDETAILSDOCTORDOCUMENT = 68;

  private static final int LAYOUT_VIEWSERVICEPROVIDERADDRESS = 69;

  private static final int LAYOUT_VIEWSERVICEPROVIDERMEANSOFCOMMUNICATION = 70;

  private static final int LAYOUT_VIEWSERVICEPROVIDERSPECIALIZATION = 71;

  private static final int LAYOUT_VIEWSERVICEPROVIDERTITLE = 72;

  private static final int LAYOUT_VIEWSERVICEPROVIDERTITLEWITHMYDOCTORSECTION = 73;

  private static final int LAYOUT_VIEWSERVICEPROVIDERWORKINGHOURSTABLE = 74;

  private static final int LAYOUT_VIEWSUBSIDIARYAPPOINTMENTSDETAILS = 75;

  /**
   * Highest local id of the first set. The ids run from 1 to this value with no gaps; the two
   * row layouts below follow it.
   */
  private static final int LAYOUT_VIEWTWOBUTTONSELECTOR = 76;

  /** Rows inflated one by one by the doctor request details screen. */
  private static final int LAYOUT_DOCUMENTROW = 77;

  /**
   * 78 is the largest local id in use. A new layout would take 79 and needs its case in the second
   * switch, which is reached for every id above 50.
   */
  private static final int LAYOUT_LABEL = 78;

  /**
   * Maps an R.layout resource id to the local id above. The 76 passed in is only the starting
   * capacity; SparseIntArray grows as needed, so the 78 puts below all succeed. The field is
   * public, static and final: the reference cannot change, but its contents can, so any later put
   * changes what getDataBinder recognizes. A layout id never put here reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Keys are the resource ids from R.layout and values are the local ids. The static block runs
    // once, when the class is first initialized, so the table is full before any method can read
    // it. For example, R.layout.fragment_baby_registration_process_summary maps to 2 here, and 2
    // selects the first case of the switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_registration_process_summary, LAYOUT_FRAGMENTBABYREGISTRATIONPROCESSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_registration_cant_register, LAYOUT_FRAGMENTBABYREGISTRATIONCANTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drugs_not_renewed, LAYOUT_FRAGMENTDRUGSNOTRENEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_future_appointment, LAYOUT_FRAGMENTFUTUREAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_join_selection, LAYOUT_FRAGMENTINSURANCEJOINSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_info_dispensed, LAYOUT_FRAGMENTMEDICATIONINFODISPENSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medications_info_expired, LAYOUT_FRAGMENTMEDICATIONSINFOEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medications_info_valid, LAYOUT_FRAGMENTMEDICATIONSINFOVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_galsalin_choice_selection, LAYOUT_FRAGMENTODOROCHOICESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_galsalin_field_content, LAYOUT_FRAGMENTODOROFIELDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_galsalin_future_appointment, LAYOUT_FRAGMENTODOROFUTUREAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subsidiary_future_appointment, LAYOUT_FRAGMENTSUBSIDIARYFUTUREAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_doctor_request_details, LAYOUT_FRAGMENTVIEWDOCTORREQUESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_sub_menu, LAYOUT_ITEMAPPOINTMENTSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_medicine_approval_interaction, LAYOUT_ITEMCASEMEDICINEAPPROVALINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_medicine_approval_message, LAYOUT_ITEMCASEMEDICINEAPPROVALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_member_message_interaction, LAYOUT_ITEMCASEMEMBERMESSAGEINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_obligation_interaction, LAYOUT_ITEMCASEOBLIGATIONINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_obligation_message, LAYOUT_ITEMCASEOBLIGATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_pre_authorization_message, LAYOUT_ITEMCASEPREAUTHORIZATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_preauthorization_interaction, LAYOUT_ITEMCASEPREAUTHORIZATIONINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_public_cases_interaction, LAYOUT_ITEMCASEPUBLICCASESINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_public_cases_message, LAYOUT_ITEMCASEPUBLICCASESMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_refund_interaction, LAYOUT_ITEMCASEREFUNDINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_case_refund_message, LAYOUT_ITEMCASEREFUNDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_loader, LAYOUT_ITEMDOCLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_with_comment_loader, LAYOUT_ITEMDOCWITHCOMMENTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_member, LAYOUT_ITEMFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hours_filter, LAYOUT_ITEMHOURSFILTER);
    // The constant used here and on the next line is paired with its layout only by this put. The
    // case for local id 31 therefore checks the item_obnetec_big_videos tag, whatever the constant
    // is called.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obnetec_big_videos, LAYOUT_ITEMMACCABIBIGVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obnetec_videos, LAYOUT_ITEMMACCABIVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medications_task, LAYOUT_ITEMMEDICATIONSTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_message, LAYOUT_ITEMMEMBERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_members_list, LAYOUT_ITEMMEMBERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obligation_treatment_place, LAYOUT_ITEMOBLIGATIONTREATMENTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obligation_triaj, LAYOUT_ITEMOBLIGATIONTRIAJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_doctor_block_message, LAYOUT_ITEMSELECTDOCTORBLOCKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_doctor_entry, LAYOUT_ITEMSELECTDOCTORENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_doctor_section_header, LAYOUT_ITEMSELECTDOCTORSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_request_interaction, LAYOUT_ITEMSERVICEREQUESTINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_request_message, LAYOUT_ITEMSERVICEREQUESTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline, LAYOUT_ITEMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_single_member, LAYOUT_ITEMTIMELINESINGLEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_doctor_request_read_approval_unchecked, LAYOUT_LAYOUTDOCTORREQUESTREADAPPROVALUNCHECKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expandable_service_provider_details, LAYOUT_LAYOUTEXPANDABLESERVICEPROVIDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expandable_service_provider_working_hours, LAYOUT_LAYOUTEXPANDABLESERVICEPROVIDERWORKINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_details_doctor_bubble, LAYOUT_LAYOUTREQUESTDETAILSDOCTORBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_details_doctor_document, LAYOUT_LAYOUTREQUESTDETAILSDOCTORDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_details_member_bubble, LAYOUT_LAYOUTREQUESTDETAILSMEMBERBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_details_prescription_drug, LAYOUT_LAYOUTREQUESTDETAILSPRESCRIPTIONDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_details_section_entity, LAYOUT_LAYOUTREQUESTDETAILSSECTIONENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subsidiary_followup_appointments_dates, LAYOUT_LAYOUTSUBSIDIARYFOLLOWUPAPPOINTMENTSDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visit_instructions, LAYOUT_LAYOUTVISITINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medications_doctor_info, LAYOUT_MEDICATIONSDOCTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medications_drug_info_from_to_date, LAYOUT_MEDICATIONSDRUGINFOFROMTODATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medications_drug_info_single_date, LAYOUT_MEDICATIONSDRUGINFOSINGLEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medications_drug_usage_guidelines, LAYOUT_MEDICATIONSDRUGUSAGEGUIDELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_child_item, LAYOUT_MENUCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_parent_item, LAYOUT_MENUPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prescription_request_list_item, LAYOUT_PRESCRIPTIONREQUESTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_service_provider_means_of_communication, LAYOUT_ROWSERVICEPROVIDERMEANSOFCOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_service_provider_working_hours, LAYOUT_ROWSERVICEPROVIDERWORKINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appointments_details, LAYOUT_VIEWAPPOINTMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_baby_registration_secondary_details, LAYOUT_VIEWBABYREGISTRATIONSECONDARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_baby_registration_summary_insurance, LAYOUT_VIEWBABYREGISTRATIONSUMMARYINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkable_disclaimer, LAYOUT_VIEWCHECKABLEDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_request_details_doctor_document, LAYOUT_VIEWREQUESTDETAILSDOCTORDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_provider_address, LAYOUT_VIEWSERVICEPROVIDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_provider_means_of_communication, LAYOUT_VIEWSERVICEPROVIDERMEANSOFCOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_provider_specialization, LAYOUT_VIEWSERVICEPROVIDERSPECIALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_provider_title, LAYOUT_VIEWSERVICEPROVIDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_provider_title_with_my_doctor_section, LAYOUT_VIEWSERVICEPROVIDERTITLEWITHMYDOCTORSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_provider_working_hours_table, LAYOUT_VIEWSERVICEPROVIDERWORKINGHOURSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subsidiary_appointments_details, LAYOUT_VIEWSUBSIDIARYAPPOINTMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_button_selector, LAYOUT_VIEWTWOBUTTONSELECTOR);
    // document_row and label come last here and also last in InnerLayoutIdLookup. The order of the
    // puts has no effect on lookups; only the key-value pairs count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_row, LAYOUT_DOCUMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label, LAYOUT_LABEL);
  }

  /**
   * Tells the data binding framework which other mappers to consult as well. The returned list has
   * exactly one entry, the mapper of the library's base adapters package, so layouts and binding
   * ids known to that library are resolved by it rather than by this class. A new list is built on
   * each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // and the simple name here refers to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout that has one root view. The layout id is mapped to a local id;
   * an id not in the table yields null without touching the view. For a known id, the root view's
   * tag must be non-null and equal to the exact string layout/<name>_0 for that layout, or an
   * exception is thrown. On a match, a new binding object is constructed around the view and
   * returned; nothing is cached, so each call creates a fresh binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when the key is missing, so any id not put above, including the
    // ids of layouts without data binding, comes back as 0. For example, R.layout.item_doc_loader
    // gives 27, while an unregistered id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled. A 0 skips straight to the final return null, which
    // tells the caller this mapper has no binding for the layout.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every branch. The view must not be null, since getTag
      // is called on it directly whenever the layout id is known.
      final Object tag = view.getTag();
      // A null tag is rejected before any case is checked. It raises a RuntimeException rather
      // than the IllegalArgumentException used for a wrong tag, so callers can tell the two
      // failures apart by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 50 live in this switch. Each case either returns a new binding or throws, so
      // control leaves the switch only for local ids with no case here, which are the ids above
      // 50.
      switch(localizedLayoutId) {
        // Every case follows this pattern: compare the tag with the layout name plus _0, construct
        // the binding on a match, otherwise throw. equals is called on the string literal, not on
        // the tag, so a tag of any non-String type never matches and ends in the exception, whose
        // message includes the tag's toString.
        case  LAYOUT_FRAGMENTBABYREGISTRATIONPROCESSSUMMARY: {
          // The _0 suffix is part of the required tag. A view tagged
          // layout/fragment_baby_registration_process_summary_1, or tagged without the suffix,
          // fails this check and reaches the throw below.
          if ("layout/fragment_baby_registration_process_summary_0".equals(tag)) {
            return new ZenteRiaBinding(bindingComponent, view);
          }
          // Throwing instead of returning null shows that the layout id was recognized but the
          // view's tag does not match it. The Received part of the message shows the tag that was
          // found.
          throw new IllegalArgumentException("The tag for fragment_baby_registration_process_summary is invalid. Received: " + tag);
        }
        // Local id 1 is reached through R.layout.fragment_baby_registration_cant_register, even
        // though its constant is declared second; switch labels match by value.
        case  LAYOUT_FRAGMENTBABYREGISTRATIONCANTREGISTER: {
          if ("layout/fragment_baby_registration_cant_register_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_registration_cant_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRUGSNOTRENEWED: {
          if ("layout/fragment_drugs_not_renewed_0".equals(tag)) {
            return new ServiceProvidersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drugs_not_renewed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUTUREAPPOINTMENT: {
          if ("layout/fragment_future_appointment_0".equals(tag)) {
            return new FutureAppointmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_future_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCEJOINSELECTION: {
          if ("layout/fragment_insurance_join_selection_0".equals(tag)) {
            return new DisclaimerScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_join_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONINFODISPENSED: {
          if ("layout/fragment_medication_info_dispensed_0".equals(tag)) {
            return new MedicationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_info_dispensed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONSINFOEXPIRED: {
          if ("layout/fragment_medications_info_expired_0".equals(tag)) {
            return new MedicationsContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medications_info_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONSINFOVALID: {
          if ("layout/fragment_medications_info_valid_0".equals(tag)) {
            return new MedicationDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medications_info_valid is invalid. Received: " + tag);
        }
        // The case label and the tag checked on the next line must name the same layout as the put
        // that produced this local id. Here, local id 9 comes from the put for
        // R.layout.fragment_galsalin_choice_selection, so the tag checked is the one for
        // fragment_galsalin_choice_selection.
        case  LAYOUT_FRAGMENTODOROCHOICESELECTION: {
          if ("layout/fragment_galsalin_choice_selection_0".equals(tag)) {
            return new ServiceProviderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_galsalin_choice_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTODOROFIELDCONTENT: {
          if ("layout/fragment_galsalin_field_content_0".equals(tag)) {
            return new ServiceProviderDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_galsalin_field_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTODOROFUTUREAPPOINTMENT: {
          if ("layout/fragment_galsalin_future_appointment_0".equals(tag)) {
            return new ActionButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_galsalin_future_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSIDIARYFUTUREAPPOINTMENT: {
          if ("layout/fragment_subsidiary_future_appointment_0".equals(tag)) {
            return new VisitInstructionsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subsidiary_future_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMELINE: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new ServiceProviderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.fragment_view_doctor_request_details) maps to 14. If
        // v's tag is layout/fragment_view_doctor_request_details_0, the result is a
        // RequestDetailsBinding. If the tag is layout/fragment_timeline_0, the call throws, even
        // though that string is a valid tag for local id 13.
        case  LAYOUT_FRAGMENTVIEWDOCTORREQUESTDETAILS: {
          if ("layout/fragment_view_doctor_request_details_0".equals(tag)) {
            return new RequestDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_doctor_request_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTSUBMENU: {
          if ("layout/item_appointment_sub_menu_0".equals(tag)) {
            return new ButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_sub_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEMEDICINEAPPROVALINTERACTION: {
          if ("layout/item_case_medicine_approval_interaction_0".equals(tag)) {
            return new MedicineApprovalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_medicine_approval_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEMEDICINEAPPROVALMESSAGE: {
          if ("layout/item_case_medicine_approval_message_0".equals(tag)) {
            return new ServiceApprovalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_medicine_approval_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEMEMBERMESSAGEINTERACTION: {
          if ("layout/item_case_member_message_interaction_0".equals(tag)) {
            return new MemberMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_member_message_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEOBLIGATIONINTERACTION: {
          if ("layout/item_case_obligation_interaction_0".equals(tag)) {
            return new ObligationMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_obligation_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEOBLIGATIONMESSAGE: {
          if ("layout/item_case_obligation_message_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_obligation_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEPREAUTHORIZATIONMESSAGE: {
          if ("layout/item_case_pre_authorization_message_0".equals(tag)) {
            return new ServiceProviderDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_pre_authorization_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEPREAUTHORIZATIONINTERACTION: {
          if ("layout/item_case_preauthorization_interaction_0".equals(tag)) {
            return new PreAuthorizationMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_preauthorization_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEPUBLICCASESINTERACTION: {
          if ("layout/item_case_public_cases_interaction_0".equals(tag)) {
            return new PublicCasesMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_public_cases_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEPUBLICCASESMESSAGE: {
          if ("layout/item_case_public_cases_message_0".equals(tag)) {
            return new ItemCaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_public_cases_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEREFUNDINTERACTION: {
          if ("layout/item_case_refund_interaction_0".equals(tag)) {
            return new CaseRefundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_refund_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASEREFUNDMESSAGE: {
          if ("layout/item_case_refund_message_0".equals(tag)) {
            return new ProviderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_case_refund_message is invalid. Received: " + tag);
        }
        // The binding class built in each case is fixed by the local id alone. The tag only
        // confirms it and never chooses between classes, so ids 27 and 28 each build their own
        // class whatever else the view holds.
        case  LAYOUT_ITEMDOCLOADER: {
          if ("layout/item_doc_loader_0".equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCWITHCOMMENTLOADER: {
          if ("layout/item_doc_with_comment_loader_0".equals(tag)) {
            return new LanriRexContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_with_comment_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBER: {
          if ("layout/item_family_member_0".equals(tag)) {
            return new LinearTextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOURSFILTER: {
          if ("layout/item_hours_filter_0".equals(tag)) {
            return new SummaryTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hours_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMACCABIBIGVIDEOS: {
          if ("layout/item_obnetec_big_videos_0".equals(tag)) {
            return new TextTripleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_obnetec_big_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMACCABIVIDEOS: {
          if ("layout/item_obnetec_videos_0".equals(tag)) {
            return new DrugInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_obnetec_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDICATIONSTASK: {
          if ("layout/item_medications_task_0".equals(tag)) {
            return new ClickableCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_medications_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERMESSAGE: {
          if ("layout/item_member_message_0".equals(tag)) {
            return new ApprovalDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_member_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSLIST: {
          if ("layout/item_members_list_0".equals(tag)) {
            return new CheckBoxItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_members_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBLIGATIONTREATMENTPLACE: {
          if ("layout/item_obligation_treatment_place_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_obligation_treatment_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBLIGATIONTRIAJ: {
          if ("layout/item_obligation_triaj_0".equals(tag)) {
            return new SubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_obligation_triaj is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTDOCTORBLOCKMESSAGE: {
          if ("layout/item_select_doctor_block_message_0".equals(tag)) {
            return new DoctorChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_doctor_block_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTDOCTORENTRY: {
          if ("layout/item_select_doctor_entry_0".equals(tag)) {
            return new ProviderHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_doctor_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTDOCTORSECTIONHEADER: {
          if ("layout/item_select_doctor_section_header_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_doctor_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEREQUESTINTERACTION: {
          if ("layout/item_service_request_interaction_0".equals(tag)) {
            return new MessageContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_service_request_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEREQUESTMESSAGE: {
          if ("layout/item_service_request_message_0".equals(tag)) {
            return new ApprovalDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_service_request_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINE: {
          if ("layout/item_timeline_0".equals(tag)) {
            return new MemberCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINESINGLEMEMBER: {
          if ("layout/item_timeline_single_member_0".equals(tag)) {
            return new ItemDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_single_member is invalid. Received: " + tag);
        }
        // The constructor arguments are the same in every case: the DataBindingComponent passed by
        // the caller, unchanged, and the root view whose tag was just checked.
        case  LAYOUT_LAYOUTDOCTORREQUESTREADAPPROVALUNCHECKED: {
          if ("layout/layout_doctor_request_read_approval_unchecked_0".equals(tag)) {
            return new DoctorRequestReadApprovalUncheckedLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_doctor_request_read_approval_unchecked is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPANDABLESERVICEPROVIDERDETAILS: {
          if ("layout/layout_expandable_service_provider_details_0".equals(tag)) {
            return new ServiceProviderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_expandable_service_provider_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPANDABLESERVICEPROVIDERWORKINGHOURS: {
          if ("layout/layout_expandable_service_provider_working_hours_0".equals(tag)) {
            return new GroupedItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_expandable_service_provider_working_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREQUESTDETAILSDOCTORBUBBLE: {
          if ("layout/layout_request_details_doctor_bubble_0".equals(tag)) {
            return new DoctorRequestDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_details_doctor_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREQUESTDETAILSDOCTORDOCUMENT: {
          if ("layout/layout_request_details_doctor_document_0".equals(tag)) {
            return new RequestDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_details_doctor_document is invalid. Received: " + tag);
        }
        // Local id 50 is the last case of this switch. A call with 51 or more finds no label here
        // and continues to the second switch below.
        case  LAYOUT_LAYOUTREQUESTDETAILSMEMBERBUBBLE: {
          if ("layout/layout_request_details_member_bubble_0".equals(tag)) {
            return new AppointmentLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_details_member_bubble is invalid. Received: " + tag);
        }
      }
      // Layout ids are handled in blocks of 50; the second block covers ids above 50.
      if(localizedLayoutId > 50) {
        // Cases 51 to 78 live here. This switch is reached only for ids over 50, and the first
        // switch covers 1 to 50 completely, so every positive local id in the table has exactly
        // one case across the two switches.
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTREQUESTDETAILSPRESCRIPTIONDRUG: {
            if ("layout/layout_request_details_prescription_drug_0".equals(tag)) {
              return new ImageLabelBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_request_details_prescription_drug is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTREQUESTDETAILSSECTIONENTITY: {
            if ("layout/layout_request_details_section_entity_0".equals(tag)) {
              return new DoctorDetailRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_request_details_section_entity is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSUBSIDIARYFOLLOWUPAPPOINTMENTSDATES: {
            if ("layout/layout_subsidiary_followup_appointments_dates_0".equals(tag)) {
              return new ListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_subsidiary_followup_appointments_dates is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTVISITINSTRUCTIONS: {
            if ("layout/layout_visit_instructions_0".equals(tag)) {
              return new ListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_visit_instructions is invalid. Received: " + tag);
          }
          case  LAYOUT_MEDICATIONSDOCTORINFO: {
            if ("layout/medications_doctor_info_0".equals(tag)) {
              return new SecondaryDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for medications_doctor_info is invalid. Received: " + tag);
          }
          case  LAYOUT_MEDICATIONSDRUGINFOFROMTODATE: {
            if ("layout/medications_drug_info_from_to_date_0".equals(tag)) {
              return new ClaimSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for medications_drug_info_from_to_date is invalid. Received: " + tag);
          }
          case  LAYOUT_MEDICATIONSDRUGINFOSINGLEDATE: {
            if ("layout/medications_drug_info_single_date_0".equals(tag)) {
              return new CardTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for medications_drug_info_single_date is invalid. Received: " + tag);
          }
          case  LAYOUT_MEDICATIONSDRUGUSAGEGUIDELINES: {
            if ("layout/medications_drug_usage_guidelines_0".equals(tag)) {
              return new ExpandableTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for medications_drug_usage_guidelines is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUCHILDITEM: {
            if ("layout/menu_child_item_0".equals(tag)) {
              return new ImageLabelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_child_item is invalid. Received: " + tag);
          }
          // Trace: R.layout.menu_parent_item maps to 60. The first switch has no case 60, the
          // guard passes because 60 is above 50, and this case builds a ServiceHeaderBinding when
          // the tag is layout/menu_parent_item_0.
          case  LAYOUT_MENUPARENTITEM: {
            if ("layout/menu_parent_item_0".equals(tag)) {
              return new ServiceHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_parent_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PRESCRIPTIONREQUESTLISTITEM: {
            if ("layout/prescription_request_list_item_0".equals(tag)) {
              return new CheckableItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for prescription_request_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWSERVICEPROVIDERMEANSOFCOMMUNICATION: {
            if ("layout/row_service_provider_means_of_communication_0".equals(tag)) {
              return new TableRowTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_service_provider_means_of_communication is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWSERVICEPROVIDERWORKINGHOURS: {
            if ("layout/row_service_provider_working_hours_0".equals(tag)) {
              return new ThreeTextRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_service_provider_working_hours is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWAPPOINTMENTSDETAILS: {
            if ("layout/view_appointments_details_0".equals(tag)) {
              return new RefundDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_appointments_details is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBABYREGISTRATIONSECONDARYDETAILS: {
            if ("layout/view_baby_registration_secondary_details_0".equals(tag)) {
              return new IconTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_baby_registration_secondary_details is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBABYREGISTRATIONSUMMARYINSURANCE: {
            if ("layout/view_baby_registration_summary_insurance_0".equals(tag)) {
              return new CardImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_baby_registration_summary_insurance is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCHECKABLEDISCLAIMER: {
            if ("layout/view_checkable_disclaimer_0".equals(tag)) {
              return new CheckItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_checkable_disclaimer is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWREQUESTDETAILSDOCTORDOCUMENT: {
            if ("layout/view_request_details_doctor_document_0".equals(tag)) {
              return new CardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_request_details_doctor_document is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSERVICEPROVIDERADDRESS: {
            if ("layout/view_service_provider_address_0".equals(tag)) {
              return new SelectableItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_service_provider_address is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSERVICEPROVIDERMEANSOFCOMMUNICATION: {
            if ("layout/view_service_provider_means_of_communication_0".equals(tag)) {
              return new HeaderBannerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_service_provider_means_of_communication is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSERVICEPROVIDERSPECIALIZATION: {
            if ("layout/view_service_provider_specialization_0".equals(tag)) {
              return new IconTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_service_provider_specialization is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSERVICEPROVIDERTITLE: {
            if ("layout/view_service_provider_title_0".equals(tag)) {
              return new ImageDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_service_provider_title is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSERVICEPROVIDERTITLEWITHMYDOCTORSECTION: {
            if ("layout/view_service_provider_title_with_my_doctor_section_0".equals(tag)) {
              return new ProviderDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_service_provider_title_with_my_doctor_section is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSERVICEPROVIDERWORKINGHOURSTABLE: {
            if ("layout/view_service_provider_working_hours_table_0".equals(tag)) {
              return new TableBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_service_provider_working_hours_table is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSUBSIDIARYAPPOINTMENTSDETAILS: {
            if ("layout/view_subsidiary_appointments_details_0".equals(tag)) {
              return new SubsidiaryFollowupDatesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_subsidiary_appointments_details is invalid. Received: " + tag);
          }
          // 76 is the last id of the run that starts at 1. It sits in this switch only because it
          // is above 50.
          case  LAYOUT_VIEWTWOBUTTONSELECTOR: {
            if ("layout/view_two_button_selector_0".equals(tag)) {
              return new DialogButtonsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_two_button_selector is invalid. Received: " + tag);
          }
          // 77 and 78 are handled like the other ids. Their layouts are found through the last two
          // puts in the lookup table, and their tags through the last two entries of
          // InnerLayoutIdLookup.
          case  LAYOUT_DOCUMENTROW: {
            if ("layout/document_row_0".equals(tag)) {
              return new DocumentRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for document_row is invalid. Received: " + tag);
          }
          case  LAYOUT_LABEL: {
            if ("layout/label_0".equals(tag)) {
              return new LabelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for label is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the layout id was not in the lookup table, because every known local id
    // either returns or throws in one of the two switches. A null result tells the caller this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. It returns null for an empty array. For
   * a layout id in the table it still requires the first view to have a tag, and then returns
   * null, just as it does for an unknown id; no path in this method constructs a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException. A null array would throw NullPointerException at this check.
    if(views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for an id that is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the other entries of views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so the result is null for any layout id.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout id of its layout. A null tag and
   * any string not registered in InnerLayoutIdLookup both give 0. For example, layout/label_0
   * gives R.layout.label, while label_0 or layout/label_1 give 0, because the match is exact.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before any map lookup, and before the nested lookup class is touched.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get returns null for a missing key. That null must be
    // checked before unboxing, or the conditional below would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is never a valid Android resource id, so callers can treat it as not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Only id 0, named _all, is registered, so
   * SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose static block runs the first time convertBrIdToString reads sKeys, not when
   * the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The pair of id 0 and _all is the only entry; no other binding variables are listed here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. As a nested class, it is initialized
   * on the first read of sKeys, so its string entries are built only when getLayoutId is called
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings of the form layout/<name>_0, the same strings getDataBinder compares
     * against; values are R.layout ids. 76 is only the initial capacity, and the map grows to hold
     * all 78 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each entry must use the exact tag string that the matching case in getDataBinder checks.
      // If the two ever differ, getLayoutId and getDataBinder disagree about which tag belongs to
      // a layout.
      sKeys.put("layout/fragment_baby_registration_process_summary_0", R.layout.fragment_baby_registration_process_summary);
      sKeys.put("layout/fragment_baby_registration_cant_register_0", R.layout.fragment_baby_registration_cant_register);
      sKeys.put("layout/fragment_drugs_not_renewed_0", R.layout.fragment_drugs_not_renewed);
      sKeys.put("layout/fragment_future_appointment_0", R.layout.fragment_future_appointment);
      sKeys.put("layout/fragment_insurance_join_selection_0", R.layout.fragment_insurance_join_selection);
      sKeys.put("layout/fragment_medication_info_dispensed_0", R.layout.fragment_medication_info_dispensed);
      sKeys.put("layout/fragment_medications_info_expired_0", R.layout.fragment_medications_info_expired);
      sKeys.put("layout/fragment_medications_info_valid_0", R.layout.fragment_medications_info_valid);
      sKeys.put("layout/fragment_galsalin_choice_selection_0", R.layout.fragment_galsalin_choice_selection);
      sKeys.put("layout/fragment_galsalin_field_content_0", R.layout.fragment_galsalin_field_content);
      sKeys.put("layout/fragment_galsalin_future_appointment_0", R.layout.fragment_galsalin_future_appointment);
      sKeys.put("layout/fragment_subsidiary_future_appointment_0", R.layout.fragment_subsidiary_future_appointment);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/fragment_view_doctor_request_details_0", R.layout.fragment_view_doctor_request_details);
      sKeys.put("layout/item_appointment_sub_menu_0", R.layout.item_appointment_sub_menu);
      sKeys.put("layout/item_case_medicine_approval_interaction_0", R.layout.item_case_medicine_approval_interaction);
      sKeys.put("layout/item_case_medicine_approval_message_0", R.layout.item_case_medicine_approval_message);
      sKeys.put("layout/item_case_member_message_interaction_0", R.layout.item_case_member_message_interaction);
      sKeys.put("layout/item_case_obligation_interaction_0", R.layout.item_case_obligation_interaction);
      sKeys.put("layout/item_case_obligation_message_0", R.layout.item_case_obligation_message);
      sKeys.put("layout/item_case_pre_authorization_message_0", R.layout.item_case_pre_authorization_message);
      sKeys.put("layout/item_case_preauthorization_interaction_0", R.layout.item_case_preauthorization_interaction);
      sKeys.put("layout/item_case_public_cases_interaction_0", R.layout.item_case_public_cases_interaction);
      sKeys.put("layout/item_case_public_cases_message_0", R.layout.item_case_public_cases_message);
      sKeys.put("layout/item_case_refund_interaction_0", R.layout.item_case_refund_interaction);
      sKeys.put("layout/item_case_refund_message_0", R.layout.item_case_refund_message);
      sKeys.put("layout/item_doc_loader_0", R.layout.item_doc_loader);
      sKeys.put("layout/item_doc_with_comment_loader_0", R.layout.item_doc_with_comment_loader);
      sKeys.put("layout/item_family_member_0", R.layout.item_family_member);
      sKeys.put("layout/item_hours_filter_0", R.layout.item_hours_filter);
      sKeys.put("layout/item_obnetec_big_videos_0", R.layout.item_obnetec_big_videos);
      sKeys.put("layout/item_obnetec_videos_0", R.layout.item_obnetec_videos);
      sKeys.put("layout/item_medications_task_0", R.layout.item_medications_task);
      sKeys.put("layout/item_member_message_0", R.layout.item_member_message);
      sKeys.put("layout/item_members_list_0", R.layout.item_members_list);
      sKeys.put("layout/item_obligation_treatment_place_0", R.layout.item_obligation_treatment_place);
      sKeys.put("layout/item_obligation_triaj_0", R.layout.item_obligation_triaj);
      sKeys.put("layout/item_select_doctor_block_message_0", R.layout.item_select_doctor_block_message);
      sKeys.put("layout/item_select_doctor_entry_0", R.layout.item_select_doctor_entry);
      sKeys.put("layout/item_select_doctor_section_header_0", R.layout.item_select_doctor_section_header);
      sKeys.put("layout/item_service_request_interaction_0", R.layout.item_service_request_interaction);
      sKeys.put("layout/item_service_request_message_0", R.layout.item_service_request_message);
      sKeys.put("layout/item_timeline_0", R.layout.item_timeline);
      sKeys.put("layout/item_timeline_single_member_0", R.layout.item_timeline_single_member);
      sKeys.put("layout/layout_doctor_request_read_approval_unchecked_0", R.layout.layout_doctor_request_read_approval_unchecked);
      sKeys.put("layout/layout_expandable_service_provider_details_0", R.layout.layout_expandable_service_provider_details);
      sKeys.put("layout/layout_expandable_service_provider_working_hours_0", R.layout.layout_expandable_service_provider_working_hours);
      sKeys.put("layout/layout_request_details_doctor_bubble_0", R.layout.layout_request_details_doctor_bubble);
      sKeys.put("layout/layout_request_details_doctor_document_0", R.layout.layout_request_details_doctor_document);
      sKeys.put("layout/layout_request_details_member_bubble_0", R.layout.layout_request_details_member_bubble);
      sKeys.put("layout/layout_request_details_prescription_drug_0", R.layout.layout_request_details_prescription_drug);
      sKeys.put("layout/layout_request_details_section_entity_0", R.layout.layout_request_details_section_entity);
      sKeys.put("layout/layout_subsidiary_followup_appointments_dates_0", R.layout.layout_subsidiary_followup_appointments_dates);
      sKeys.put("layout/layout_visit_instructions_0", R.layout.layout_visit_instructions);
      sKeys.put("layout/medications_doctor_info_0", R.layout.medications_doctor_info);
      sKeys.put("layout/medications_drug_info_from_to_date_0", R.layout.medications_drug_info_from_to_date);
      sKeys.put("layout/medications_drug_info_single_date_0", R.layout.medications_drug_info_single_date);
      sKeys.put("layout/medications_drug_usage_guidelines_0", R.layout.medications_drug_usage_guidelines);
      sKeys.put("layout/menu_child_item_0", R.layout.menu_child_item);
      sKeys.put("layout/menu_parent_item_0", R.layout.menu_parent_item);
      sKeys.put("layout/prescription_request_list_item_0", R.layout.prescription_request_list_item);
      sKeys.put("layout/row_service_provider_means_of_communication_0", R.layout.row_service_provider_means_of_communication);
      sKeys.put("layout/row_service_provider_working_hours_0", R.layout.row_service_provider_working_hours);
      sKeys.put("layout/view_appointments_details_0", R.layout.view_appointments_details);
      sKeys.put("layout/view_baby_registration_secondary_details_0", R.layout.view_baby_registration_secondary_details);
      sKeys.put("layout/view_baby_registration_summary_insurance_0", R.layout.view_baby_registration_summary_insurance);
      sKeys.put("layout/view_checkable_disclaimer_0", R.layout.view_checkable_disclaimer);
      sKeys.put("layout/view_request_details_doctor_document_0", R.layout.view_request_details_doctor_document);
      sKeys.put("layout/view_service_provider_address_0", R.layout.view_service_provider_address);
      sKeys.put("layout/view_service_provider_means_of_communication_0", R.layout.view_service_provider_means_of_communication);
      sKeys.put("layout/view_service_provider_specialization_0", R.layout.view_service_provider_specialization);
      sKeys.put("layout/view_service_provider_title_0", R.layout.view_service_provider_title);
      sKeys.put("layout/view_service_provider_title_with_my_doctor_section_0", R.layout.view_service_provider_title_with_my_doctor_section);
      sKeys.put("layout/view_service_provider_working_hours_table_0", R.layout.view_service_provider_working_hours_table);
      sKeys.put("layout/view_subsidiary_appointments_details_0", R.layout.view_subsidiary_appointments_details);
      // The entries for local ids 76, 77 and 78 come last here, as in the other table. Order has
      // no effect in a HashMap; only the keys and values count.
      sKeys.put("layout/view_two_button_selector_0", R.layout.view_two_button_selector);
      sKeys.put("layout/document_row_0", R.layout.document_row);
      sKeys.put("layout/label_0", R.layout.label);
    }
  }
}
