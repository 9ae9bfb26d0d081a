/*
 * Fills the doctor request details fragment from LiveData, with switching_field choosing the case:
 * 0 renders a DoctorRequestDetailsEntity, and any other value hands a PreviewFile to the
 * fragment's preview handler. Rendering runs in a fixed order: document rows in the doctor bubble
 * footer, the action row, member sections or old-format text, binding.bind(entity), the member
 * avatar, and last the read-approval step. Each row is inflated detached and then added, and no
 * views are removed here, so a repeated delivery appends to the containers rather than replacing
 * their children.
 */
package doctordetails;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;

import app.clicklisteners.DialogActionListener;

import databinding.DoctorDetailRowBinding;
import databinding.DocumentRowBinding;
import databinding.LabelBinding;

import app.ui.listeners.ClickDispatcher;

import app.garnotor.entity.ChildSickApprovalSectionEntity;
import app.garnotor.entity.DoctorBubbleEntity;
import app.garnotor.entity.DoctorRequestDetailsEntity;
import app.garnotor.entity.DocumentEntity;
import app.garnotor.entity.MedicalApprovalSectionEntity;
import app.garnotor.entity.MedicationPrescriptionSectionEntity;
import app.garnotor.entity.MemberBubbleEntity;
import app.garnotor.entity.PregnancyApprovalSectionEntity;
import app.garnotor.entity.ReadApproval;
import app.garnotor.entity.SectionEntity;
import app.garnotor.entity.SickApprovalSectionEntity;
import app.garnotor.entity.StudentSickApprovalSectionEntity;

import app.accessory.stage2.DispatchRunnable;

import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.common2.TempFileCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class FragmentContentObserver implements Observer {
    public final int switching_field;
    /**
     * The fragment whose binding, view models and helpers both branches read and write.
     */
    public final DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment2 = this.viewDoctorRequestDetailsFragment;
                DoctorRequestDetailsEntity doctorRequestDetailsEntity = (DoctorRequestDetailsEntity) obj;
                int i2 = DoctorRequestDetailsFragment.TAG;
                Objects.requireNonNull(viewDoctorRequestDetailsFragment2);
                if (doctorRequestDetailsEntity.showDoctorBubble) {
                    // Without a doctor bubble entity, the empty list skips the document block. The
                    // action row below still gets its description and listener, because that code
                    // sits outside this check.
                    List<DocumentEntity> arrayList = new ArrayList<>();
                    DoctorBubbleEntity doctorBubbleEntity = doctorRequestDetailsEntity.doctorBubbleEntity;
                    if (doctorBubbleEntity != null) {
                        arrayList = doctorBubbleEntity.documents;
                    }
                    if (!arrayList.isEmpty()) {
                        // Sorting works in place on the entity's own document list and moves form
                        // type 6 to the end. Collections.sort is stable, so the others keep their
                        // order: for example, form types [6, 2, 6, 3] become [2, 3, 6, 6].
                        Collections.sort(arrayList, new DoctorDetailsComparator(viewDoctorRequestDetailsFragment2));
                        ViewGroup footerView = viewDoctorRequestDetailsFragment2.binding.doctorBubble.footerView;
                        for (DocumentEntity documentEntity : arrayList) {
                            // Rows are inflated with attachToParent false so each one is filled
                            // before addView. footerView only supplies layout parameters, and the
                            // data-binding component argument is null.
                            DocumentRowBinding documentRowBinding = (DocumentRowBinding) DataBindingUtil.inflate(LayoutInflater.from(viewDoctorRequestDetailsFragment2.getContext()), R.layout.document_row, footerView, false, null);
                            documentRowBinding.header.titleView.setText(documentEntity.title);
                            int formType = documentEntity.formType;
                            // A form type 6 row is shown only when the fragment view model has an
                            // updateTimestamp, and then its value and subtitle views become
                            // visible. Without a timestamp the loop ends here, so that row and all
                            // later rows are left out.
                            if (formType == 6 && viewDoctorRequestDetailsFragment2.fragmentViewModel.updateTimestamp != null) {
                                documentRowBinding.valueView.setVisibility(View.VISIBLE);
                                documentRowBinding.subtitleView.setVisibility(View.VISIBLE);
                            } else if (formType == 6) {
                                break;
                            }
                            // A click on the row label passes this document and the fragment to a
                            // DialogActionListener.
                            documentRowBinding.header.label.setOnClickListener(new DialogActionListener(viewDoctorRequestDetailsFragment2, documentEntity, 15));
                            formType = documentEntity.formType;
                            // Validity text applies only to form types other than 3 and 6.
                            if (formType != 3 && formType != 6) {
                                // A valid document shows a range only if both validFrom and
                                // validUntil are set, each formatted as dd/MM/yy into the
                                // date-range string. With either date missing, the title view is
                                // left as inflated. An invalid document always shows the expired
                                // note.
                                if (documentEntity.isValid) {
                                    Date date = documentEntity.validFrom;
                                    Date validUntil = documentEntity.validUntil;
                                    if (!(date == null || validUntil == null)) {
                                        String string = viewDoctorRequestDetailsFragment2.getString(R.string.doctor_request_details_note_date_range);
                                        String formatDate = FormatUtils.formatDate(date, "dd/MM/yy");
                                        String formatDate2 = FormatUtils.formatDate(validUntil, "dd/MM/yy");
                                        documentRowBinding.titleView.setText(String.format(string, new Object[]{formatDate, formatDate2}));
                                        documentRowBinding.titleView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    documentRowBinding.titleView.setText(R.string.expired_note);
                                    documentRowBinding.titleView.setVisibility(View.VISIBLE);
                                }
                            }
                            // The row is added before the check below, so a shown type 6 row is
                            // included. Sorted types [2, 3, 6, 6] with a timestamp add three rows;
                            // without one, the loop breaks at the first 6 after adding two.
                            footerView.addView(documentRowBinding.root);
                            // a document of form type 6 is the last one shown
                            if (documentEntity.formType == 6) {
                                break;
                            }
                        }
                    }
                    // The action view gets a content description built from the send and to label
                    // resources, plus a ClickDispatcher bound to the fragment, whether or not any
                    // document row was added.
                    View view = viewDoctorRequestDetailsFragment2.binding.doctorBubble.actionRow.actionView;
                    view.setContentDescription(AppUtils.formatResourcePair(viewDoctorRequestDetailsFragment2.getContext(), R.string.general_send_label, R.string.general_to));
                    view.setOnClickListener(new ClickDispatcher(viewDoctorRequestDetailsFragment2, 15));
                }
                if (doctorRequestDetailsEntity.showMemberBubble) {
                    MemberBubbleEntity memberBubbleEntity = doctorRequestDetailsEntity.memberBubbleEntity;
                    // New-format bubbles add one row per visible section; old-format bubbles add
                    // at most one plain TextView holding oldFormatBody.
                    if (memberBubbleEntity.isNewFormat) {
                        List<SectionEntity> list = memberBubbleEntity.sectionEntities;
                        ViewGroup memberSectionContainer = viewDoctorRequestDetailsFragment2.binding.memberBubble.memberSectionContainer;
                        // Only rows that are actually added are collected here, with capacity for
                        // the full section list, so the divider can later be hidden on the last
                        // visible one.
                        ArrayList arrayList2 = new ArrayList(list.size());
                        for (SectionEntity sectionEntity : list) {
                            if (sectionEntity.visible) {
                                DoctorDetailRowBinding doctorDetailRowBinding = (DoctorDetailRowBinding) DataBindingUtil.inflate(LayoutInflater.from(viewDoctorRequestDetailsFragment2.getContext()), R.layout.layout_request_details_section_entity, memberSectionContainer, false, null);
                                doctorDetailRowBinding.titleView.setText(sectionEntity.title);
                                // Without a body, both the value and the label are GONE.
                                if (!TextUtils.isEmpty(sectionEntity.getBody())) {
                                    doctorDetailRowBinding.labelView.setText(sectionEntity.getBody());
                                } else {
                                    doctorDetailRowBinding.valueView.setVisibility(View.GONE);
                                    doctorDetailRowBinding.labelView.setVisibility(View.GONE);
                                }
                                // At most one type-specific extra is added per section. Each of
                                // the five approval section types adds an approval-period row
                                // through bindApprovalRow when its showApprovalTimePeriod flag is
                                // set, and a prescription section lists its drugs. Other section
                                // types get only a title and body.
                                if (sectionEntity instanceof SickApprovalSectionEntity) {
                                    SickApprovalSectionEntity sickApprovalSectionEntity = (SickApprovalSectionEntity) sectionEntity;
                                    if (sickApprovalSectionEntity.showApprovalTimePeriod) {
                                        viewDoctorRequestDetailsFragment2.bindApprovalRow(doctorDetailRowBinding, viewDoctorRequestDetailsFragment2.getString(R.string.doctor_details_approval_time_period_message), sickApprovalSectionEntity.approvalTimePeriod);
                                    }
                                } else if (sectionEntity instanceof ChildSickApprovalSectionEntity) {
                                    ChildSickApprovalSectionEntity childSickApprovalSectionEntity = (ChildSickApprovalSectionEntity) sectionEntity;
                                    if (childSickApprovalSectionEntity.showApprovalTimePeriod) {
                                        viewDoctorRequestDetailsFragment2.bindApprovalRow(doctorDetailRowBinding, viewDoctorRequestDetailsFragment2.getString(R.string.doctor_details_approval_time_period_message), childSickApprovalSectionEntity.approvalTimePeriod);
                                    }
                                } else if (sectionEntity instanceof MedicalApprovalSectionEntity) {
                                    MedicalApprovalSectionEntity medicalApprovalSectionEntity = (MedicalApprovalSectionEntity) sectionEntity;
                                    if (medicalApprovalSectionEntity.showApprovalTimePeriod) {
                                        viewDoctorRequestDetailsFragment2.bindApprovalRow(doctorDetailRowBinding, viewDoctorRequestDetailsFragment2.getString(R.string.doctor_details_approval_time_period_message), medicalApprovalSectionEntity.approvalTimePeriod);
                                    }
                                } else if (sectionEntity instanceof PregnancyApprovalSectionEntity) {
                                    PregnancyApprovalSectionEntity pregnancyApprovalSectionEntity = (PregnancyApprovalSectionEntity) sectionEntity;
                                    if (pregnancyApprovalSectionEntity.showApprovalTimePeriod) {
                                        viewDoctorRequestDetailsFragment2.bindApprovalRow(doctorDetailRowBinding, viewDoctorRequestDetailsFragment2.getString(R.string.doctor_details_approval_time_period_message), pregnancyApprovalSectionEntity.approvalTimePeriod);
                                    }
                                } else if (sectionEntity instanceof StudentSickApprovalSectionEntity) {
                                    StudentSickApprovalSectionEntity studentSickApprovalSectionEntity = (StudentSickApprovalSectionEntity) sectionEntity;
                                    if (studentSickApprovalSectionEntity.showApprovalTimePeriod) {
                                        viewDoctorRequestDetailsFragment2.bindApprovalRow(doctorDetailRowBinding, viewDoctorRequestDetailsFragment2.getString(R.string.doctor_details_approval_time_period_message), studentSickApprovalSectionEntity.approvalTimePeriod);
                                    }
                                } else if (sectionEntity instanceof MedicationPrescriptionSectionEntity) {
                                    MedicationPrescriptionSectionEntity medicationPrescriptionSectionEntity = (MedicationPrescriptionSectionEntity) sectionEntity;
                                    // rowLayout becomes visible only when there is at least one
                                    // drug. Each drug string becomes a detached label added in
                                    // list order, so three drugs give three labels.
                                    if (!medicationPrescriptionSectionEntity.drugs.isEmpty()) {
                                        LinearLayout linearLayout3 = doctorDetailRowBinding.rowLayout;
                                        linearLayout3.setVisibility(View.VISIBLE);
                                        for (String str : medicationPrescriptionSectionEntity.drugs) {
                                            LabelBinding labelBinding = (LabelBinding) DataBindingUtil.inflate(LayoutInflater.from(viewDoctorRequestDetailsFragment2.getContext()), R.layout.label, linearLayout3, false, null);
                                            labelBinding.label.setText(str);
                                            linearLayout3.addView(labelBinding.root);
                                        }
                                    }
                                }
                                // Each visible section is added even without a body, showing then
                                // only its title and any extra from above.
                                memberSectionContainer.addView(doctorDetailRowBinding.root);
                                arrayList2.add(doctorDetailRowBinding);
                            }
                        }
                        // Hiding only the last added row's divider leaves separators between
                        // sections but none after the final one; for example, three visible
                        // sections keep dividers on the first two.
                        if (!arrayList2.isEmpty()) {
                            ((DoctorDetailRowBinding) arrayList2.get(arrayList2.size() - 1)).divider.setVisibility(View.GONE);
                        }
                    } else if (viewDoctorRequestDetailsFragment2.getActivity() != null && !TextUtils.isEmpty(memberBubbleEntity.oldFormatBody)) {
                        ViewGroup memberSectionContainer2 = viewDoctorRequestDetailsFragment2.binding.memberBubble.memberSectionContainer;
                        TextView oldFormatTextView = new TextView(viewDoctorRequestDetailsFragment2.getActivity());
                        oldFormatTextView.setText(memberBubbleEntity.oldFormatBody);
                        memberSectionContainer2.addView(oldFormatTextView);
                    }
                }
                // The entity goes to the data binding after the manual rows are built, whether or
                // not either bubble was shown.
                viewDoctorRequestDetailsFragment2.binding.bind(doctorRequestDetailsEntity);
                // The avatar step depends only on a member bubble entity being present, not on
                // showMemberBubble.
                if (doctorRequestDetailsEntity.memberBubbleEntity != null) {
                    ImageView imageView = (ImageView) viewDoctorRequestDetailsFragment2.binding.getRoot().findViewById(R.id.memberImageView);
                    // A cached preview image for the member takes priority. Only when
                    // getPreviewUri returns null does the gender code choose a drawable: 1 gives
                    // boy_avatar, and every other value, 2 included, gives the default avatar.
                    Uri previewUri = TempFileCache.getPreviewUri(doctorRequestDetailsEntity.memberBubbleEntity.memberId, viewDoctorRequestDetailsFragment2.binding.getRoot().getContext());
                    if (previewUri == null) {
                        int i3 = doctorRequestDetailsEntity.memberBubbleEntity.gender;
                        if (i3 != 1) {
                            if (i3 != 2) {
                                imageView.setImageResource(R.drawable.avatar);
                            } else {
                                imageView.setImageResource(R.drawable.avatar);
                            }
                        } else {
                            imageView.setImageResource(R.drawable.boy_avatar);
                        }
                    } else {
                        ((ImageView) viewDoctorRequestDetailsFragment2.binding.getRoot().findViewById(R.id.memberImageView)).setImageURI(previewUri);
                    }
                }
                DoctorBubbleEntity doctorBubbleEntity2 = doctorRequestDetailsEntity.doctorBubbleEntity;
                if (doctorBubbleEntity2 != null) {
                    ReadApproval readApproval = doctorBubbleEntity2.readApproval;
                    // Progress is shown and a DispatchRunnable on the fragment is posted only
                    // while the approval should be shown and is not yet checked. The Handler uses
                    // the looper of the thread running onChanged, and 3000L is the delay in
                    // milliseconds.
                    if (readApproval.shouldShow && !readApproval.readApprovalChecked) {
                        viewDoctorRequestDetailsFragment2.setProgressVisible(true);
                        new Handler().postDelayed(new DispatchRunnable(viewDoctorRequestDetailsFragment2, 8), 3000L);
                        return;
                    }
                    return;
                }
                return;
            default:
                DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment3 = this.viewDoctorRequestDetailsFragment;
                PreviewFile previewFile = (PreviewFile) obj;
                // The preview handler receives the observed file together with the fragment's
                // current activity, which is null while the fragment is not attached.
                viewDoctorRequestDetailsFragment3.previewHandler.openFile(viewDoctorRequestDetailsFragment3.getActivity(), previewFile);
                return;
        }
    }

    public FragmentContentObserver(DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment, int switching_field) {
        this.switching_field = switching_field;
        this.viewDoctorRequestDetailsFragment = viewDoctorRequestDetailsFragment;
    }
}
