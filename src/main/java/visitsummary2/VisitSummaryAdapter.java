/*
 * Feeds an ExpandableListView with visit-summary sections. Each entry of groups pairs a header
 * entity with its child rows, and the header and row views are inflated or recycled and then
 * filled from those entities. Buttons on child rows get listeners built from this adapter and the
 * row's entity; handleAction and openPharmacy cast the callbacks object to VisitSummaryFragment
 * and drive its view model to fetch a PDF, download a file, open a link or start the pharmacy
 * screen. Expansion state is kept in each header entity's isExpanded flag, which getGroupView
 * reapplies to the list and the expand/collapse hooks update together with the arrow rotation.
 */
package visitsummary2;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.appointments.future.ButtonClickListener;
import app.landevex.BiLogger;
import app.clicklisteners.DialogActionListener;
import app.clicklisteners.DialogClickListener;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import io.reactivex.Single;
import app.ui.base.BaseViewModel;
import app.visitsummary2.ErrorConsumer;
import app.visitsummary2.PreviewConsumer;
import app.visitsummary2.SummaryConsumer;
import app.visitsummary2.VisitSummaryViewModel;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryApprovalModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDrugModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryReferralModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryTutorialsModel;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import androidx.core.content.res.ResourcesCompat;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

import okhttp.tracing.ClickTrace;

import visitsummary.VisitSummaryListChildApprovalEntity;
import visitsummary.VisitSummaryListChildDrugEntity;
import visitsummary.VisitSummaryListChildEntity;
import visitsummary.VisitSummaryListChildIconEntity;
import visitsummary.VisitSummaryListChildReferralEntity;
import visitsummary.VisitSummaryListGroupEntity;

/**
 * The list view passed in should be the one showing this adapter, because group positions are
 * mapped to on-screen rows through it and expand/collapse calls are made on it.
 */
public final class VisitSummaryAdapter extends BaseExpandableListAdapter {
    public static final int defaultValue = 0;
    /**
     * handleAction returns early when this is null; every other use casts it straight to
     * VisitSummaryFragment, so in practice it must be that fragment.
     */
    public ActionCallbacks callbacks;
    /**
     * Outer index is the group position and inner index is the child position; the count and
     * getter overrides read this list directly, so the list given to the constructor is the one
     * shown.
     */
    public List<Pair<VisitSummaryListGroupEntity, List<VisitSummaryListChildEntity>>> groups;
    public ExpandableListView listView;
    /**
     * Only read in getChildView, where a value of 4 keeps the large separator hidden under the
     * last approval row.
     */
    public int mode;
    /**
     * Supplies the localized strings used for the subtitle accessibility text and the referral
     * link.
     */
    public ResourceHelper resourceProvider;

    /**
     * Declares no methods; the adapter reaches the fragment's view model and section callback by
     * casting.
     */
    public interface ActionCallbacks {
    }

    /**
     * Constant order matters: handleAction and getChildView branch on ordinal(), so REFERRAL=0,
     * DRUG=1, APPROVAL=2, TUTORIALS=3, and reordering these changes which branch runs.
     */
    public enum ItemType {
        REFERRAL,
        DRUG,
        APPROVAL,
        TUTORIALS;

        /**
         * Checks subclasses in order and returns the first match, e.g. a
         * VisitSummaryListChildDrugEntity gives DRUG; any other child entity type gives null.
         */
        public static ItemType fromItem(VisitSummaryListChildEntity visitSummaryListChildEntity) {
            if (visitSummaryListChildEntity instanceof VisitSummaryListChildReferralEntity) {
                return REFERRAL;
            }
            if (visitSummaryListChildEntity instanceof VisitSummaryListChildDrugEntity) {
                return DRUG;
            }
            if (visitSummaryListChildEntity instanceof VisitSummaryListChildApprovalEntity) {
                return APPROVAL;
            }
            if (visitSummaryListChildEntity instanceof VisitSummaryListChildIconEntity) {
                return TUTORIALS;
            }
            return null;
        }
    }

    /**
     * Keeps references to the given list, list view and helpers rather than copying them.
     */
    public VisitSummaryAdapter(List<Pair<VisitSummaryListGroupEntity, List<VisitSummaryListChildEntity>>> groups, ExpandableListView expandableListView, ActionCallbacks actionCallbacks, ResourceHelper resourceHelper, int mode) {
        this.groups = groups;
        this.callbacks = actionCallbacks;
        this.listView = expandableListView;
        this.resourceProvider = resourceHelper;
        this.mode = mode;
    }

    /**
     * Looks up the model behind the clicked row in the fragment's view model by the row's id and
     * starts the matching action; when no model with that id exists, it sets openEvent to null
     * instead.
     */
    private void handleAction(ItemType itemType, VisitSummaryListChildEntity visitSummaryListChildEntity) {
        if (this.callbacks == null) {
            return;
        }
        // 0 is REFERRAL, 1 DRUG, 2 APPROVAL, 3 TUTORIALS; see ItemType.
        int ordinal = itemType.ordinal();
        if (ordinal == 0) {
            ActionCallbacks actionCallbacks = this.callbacks;
            String id = visitSummaryListChildEntity.getId();
            VisitSummaryFragment visitSummaryFragment = (VisitSummaryFragment) actionCallbacks;
            VisitSummaryViewModel visitSummaryViewModel = visitSummaryFragment.viewModel;
            // The analytics event is logged with the view model's event id and label before the
            // loading flag is raised.
            BiLogger.logEventWithIds("1671:2678:2680:2681:1611", String.valueOf(visitSummaryViewModel.eventId), visitSummaryViewModel.eventLabel);
            visitSummaryViewModel.loadingLiveData.setValue(Boolean.TRUE);
            // Linear search over the summary's referrals; the first one whose id equals the row id
            // wins, so the row id must be non-null.
            Iterator<VisitSummaryReferralModel> it = visitSummaryViewModel.summary.getReferrals().iterator();
            VisitSummaryReferralModel visitSummaryReferralModel = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                VisitSummaryReferralModel next = it.next();
                if (id.equals(next.getId())) {
                    visitSummaryReferralModel = next;
                    break;
                }
            }
            if (visitSummaryReferralModel != null) {
                // The PDF request runs on the io scheduler and its result is delivered on the
                // Android main thread, where the consumers can touch LiveData.
                Single single = visitSummaryViewModel.visitSummaryRepository.fetchPdf(visitSummaryReferralModel.getReferralPdfLink()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PreviewConsumer previewConsumer = new PreviewConsumer(visitSummaryViewModel, 0);
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second; the integer passed to each consumer is forwarded to those classes as
                // given.
                single.subscribe(new ConsumerSingleObserver<>(previewConsumer, new SummaryConsumer(visitSummaryViewModel, 1)));
            } else {
                // Reached only when no referral matched the row id; the loading flag stays raised
                // on this branch here.
                visitSummaryViewModel.openEvent.setValue(null);
            }
        } else if (ordinal == 1) {
            ActionCallbacks actionCallbacks2 = this.callbacks;
            String id2 = visitSummaryListChildEntity.getId();
            VisitSummaryFragment visitSummaryFragment2 = (VisitSummaryFragment) actionCallbacks2;
            VisitSummaryViewModel visitSummaryViewModel2 = visitSummaryFragment2.viewModel;
            BiLogger.logEventWithIds("1671:2678:2682:2683:1611", String.valueOf(visitSummaryViewModel2.eventId), visitSummaryViewModel2.eventLabel);
            visitSummaryViewModel2.loadingLiveData.setValue(Boolean.TRUE);
            // Drugs are found through the view model's findDrug rather than a search written
            // inline as for the other types.
            VisitSummaryDrugModel findDrugById = visitSummaryViewModel2.findDrug(id2);
            if (findDrugById != null) {
                // Same fetch pattern as referrals, using the drug's prescription PDF link.
                Single single = visitSummaryViewModel2.visitSummaryRepository.fetchPdf(findDrugById.getPrescriptionPdfLink()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PreviewConsumer previewConsumer = new PreviewConsumer(visitSummaryViewModel2, 2);
                single.subscribe(new ConsumerSingleObserver<>(previewConsumer, new SummaryConsumer(visitSummaryViewModel2, 3)));
            } else {
                visitSummaryViewModel2.openEvent.setValue(null);
            }
        } else if (ordinal == 2) {
            ActionCallbacks actionCallbacks3 = this.callbacks;
            String id3 = visitSummaryListChildEntity.getId();
            VisitSummaryFragment visitSummaryFragment3 = (VisitSummaryFragment) actionCallbacks3;
            VisitSummaryViewModel visitSummaryViewModel3 = visitSummaryFragment3.viewModel;
            BiLogger.logEventWithIds("1671:2678:2684:2685:1611", String.valueOf(visitSummaryViewModel3.eventId), visitSummaryViewModel3.eventLabel);
            visitSummaryViewModel3.loadingLiveData.setValue(Boolean.TRUE);
            // Same first-match search by id, over the summary's approvals.
            Iterator<VisitSummaryApprovalModel> it2 = visitSummaryViewModel3.summary.getApprovals().iterator();
            VisitSummaryApprovalModel visitSummaryApprovalModel = null;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                VisitSummaryApprovalModel next2 = it2.next();
                if (id3.equals(next2.getId())) {
                    visitSummaryApprovalModel = next2;
                    break;
                }
            }
            if (visitSummaryApprovalModel != null) {
                // Fetches the approval's PDF link on the io scheduler and observes on the main
                // thread, as in the other branches.
                Single single = visitSummaryViewModel3.visitSummaryRepository.fetchPdf(visitSummaryApprovalModel.getPdfLink()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ErrorConsumer errorConsumer = new ErrorConsumer(visitSummaryViewModel3, 1);
                single.subscribe(new ConsumerSingleObserver<>(errorConsumer, new PreviewConsumer(visitSummaryViewModel3, 1)));
            } else {
                visitSummaryViewModel3.openEvent.setValue(null);
            }
        } else if (ordinal == 3) {
            ActionCallbacks actionCallbacks4 = this.callbacks;
            String id4 = visitSummaryListChildEntity.getId();
            // Unlike the other branches, no analytics event is logged before the tutorial lookup.
            VisitSummaryViewModel visitSummaryViewModel4 = ((VisitSummaryFragment) actionCallbacks4).viewModel;
            visitSummaryViewModel4.loadingLiveData.setValue(Boolean.TRUE);
            Iterator<VisitSummaryTutorialsModel> it3 = visitSummaryViewModel4.summary.getTutorials().iterator();
            VisitSummaryTutorialsModel visitSummaryTutorialsModel = null;
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                VisitSummaryTutorialsModel next3 = it3.next();
                if (id4.equals(next3.getId())) {
                    visitSummaryTutorialsModel = next3;
                    break;
                }
            }
            VisitSummaryTutorialsModel visitSummaryTutorialsModel2 = visitSummaryTutorialsModel;
            if (visitSummaryTutorialsModel2 != null) {
                // A null type id sends the tutorial to the error branch further down; otherwise 1
                // downloads a file, 2 and 3 open the item URL with different event ids, and any
                // other value is reported as an error.
                if (visitSummaryTutorialsModel2.getTypeId() != null) {
                    int i = visitSummaryTutorialsModel2.getTypeId().intValue();
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                // The loading flag is cleared before handleError so the error is
                                // not shown under a spinner.
                                visitSummaryViewModel4.loadingLiveData.setValue(Boolean.FALSE);
                                visitSummaryViewModel4.handleError(new Throwable("type id = unknown"));
                                return;
                            }
                            // openLink receives the URL and an event id; the loading flag is not
                            // reset in this method on this path.
                            visitSummaryViewModel4.openLink(visitSummaryTutorialsModel2.getItemUrl(), "1671:2678:4213:4216:1611");
                            return;
                        }
                        visitSummaryViewModel4.openLink(visitSummaryTutorialsModel2.getItemUrl(), "1671:2678:4213:4215:1611");
                        return;
                    }
                    // For type 1 the event is logged before the URL is checked, so it is recorded
                    // even when the URL is null.
                    BiLogger.logEventWithIds("1671:2678:4213:4214:1611", String.valueOf(visitSummaryViewModel4.eventId), visitSummaryViewModel4.eventLabel);
                    if (visitSummaryTutorialsModel2.getItemUrl() != null) {
                        String itemUrl = visitSummaryTutorialsModel2.getItemUrl();
                        // downloadFile is used here instead of fetchPdf, with the same
                        // io/main-thread scheduling.
                        Single single = visitSummaryViewModel4.visitSummaryRepository.downloadFile(itemUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        SummaryConsumer summaryConsumer = new SummaryConsumer(visitSummaryViewModel4, 2);
                        single.subscribe(new ConsumerSingleObserver<>(summaryConsumer, new ErrorConsumer(visitSummaryViewModel4, 2)));
                    } else {
                        // Type 1 without a URL clears loading and reports an error rather than
                        // starting a download.
                        visitSummaryViewModel4.loadingLiveData.setValue(Boolean.FALSE);
                        visitSummaryViewModel4.handleError(new Throwable("type id = 1, should present pdf but url = null"));
                    }
                } else {
                    visitSummaryViewModel4.loadingLiveData.setValue(Boolean.FALSE);
                    visitSummaryViewModel4.handleError(new Throwable("type id = null, watch results button should not be presented"));
                }
            } else {
                // No tutorial matched the row id.
                visitSummaryViewModel4.openEvent.setValue(null);
            }
        }
    }

    /**
     * Starts the pharmacy screen for the fragment's event, passing the event id, the label and the
     * source tag "VISIT_SUMMARY".
     */
    private void openPharmacy(VisitSummaryListChildEntity visitSummaryListChildEntity) {
        ActionCallbacks actionCallbacks = this.callbacks;
        visitSummaryListChildEntity.getId();
        VisitSummaryFragment visitSummaryFragment = (VisitSummaryFragment) actionCallbacks;
        // getActivity() is null when the fragment is not attached; then no intent is started.
        if (visitSummaryFragment.getActivity() != null) {
            FragmentActivity hostActivity = visitSummaryFragment.getActivity();
            VisitSummaryViewModel visitSummaryViewModel = visitSummaryFragment.viewModel;
            visitSummaryFragment.startActivity(PharmActivity.createIntent(hostActivity, visitSummaryViewModel.eventId, visitSummaryViewModel.eventLabel, "VISIT_SUMMARY"));
            return;
        }
        BaseViewModel baseViewModel = visitSummaryFragment.sharedViewModel;
        // Throws NullPointerException if the shared view model is not set, instead of reporting
        // the error.
        Objects.requireNonNull(baseViewModel);
        // The error dialog action EXIT_ACTIVITY is passed along with the technical exception.
        baseViewModel.handleError(new TechnicalException("activity = null"), ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Group position is packed, converted to a flat list position and then made relative to the
     * first visible row, because getChildAt indexes only attached views; e.g. flat position 7 with
     * first visible 5 gives child 2. An off-screen group gives null, and animateArrow then does
     * nothing.
     */
    public final void rotateGroupIndicator(int i, boolean z) {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(i);
        int flatListPosition = this.listView.getFlatListPosition(packedPositionForGroup);
        int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        // The cast assumes the header row's root view is a ConstraintLayout.
        animateArrow((ConstraintLayout) this.listView.getChildAt(flatListPosition - firstVisiblePosition), z);
    }

    /**
     * Rotates the arrow to an absolute angle, 180 when expanded and 0 when collapsed, over 500 ms,
     * so repeating a call for the same state leaves the arrow where it is.
     */
    public final void animateArrow(ConstraintLayout constraintLayout, boolean z) {
        if (constraintLayout != null) {
            ((ImageView) constraintLayout.findViewById(R.id.header_icon_arrow)).animate().rotation(z ? 180.0f : 0.0f).setDuration(500).start();
        }
    }

    // Entry points for the item click listeners; each click is wrapped in click tracing.
    public static void onActionButtonClick(VisitSummaryAdapter adapter, ItemType itemType, VisitSummaryListChildEntity visitSummaryListChildEntity, View view) {
        // onClickExit runs on both the normal and the throwing path, so every enter is matched by
        // an exit before the throwable is rethrown.
        ClickTrace.onClickEnter(view);
        try {
            adapter.handleAction(itemType, visitSummaryListChildEntity);
            ClickTrace.onClickExit();
            return;
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }

    /**
     * Same tracing wrapper as onActionButtonClick, around openPharmacy.
     */
    public static void onPharmacyClick(VisitSummaryAdapter adapter, VisitSummaryListChildEntity visitSummaryListChildEntity, View view) {
        ClickTrace.onClickEnter(view);
        try {
            adapter.openPharmacy(visitSummaryListChildEntity);
            ClickTrace.onClickExit();
            return;
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }

    @Override
    public final Object getChild(int i, int i2) {
        // Returns the child entity itself; both indices must be in range for their lists.
        return this.groups.get(i).getSecond().get(i2);
    }

    @Override
    public final long getChildId(int i, int i2) {
        // The child index alone is used, so ids repeat across groups; this is consistent with
        // hasStableIds returning false.
        return (long) i2;
    }

    @Override
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.visit_summary_list_item, null);
        }
        // True only for rows in the last group; it drives the separator choice below.
        boolean z2 = this.groups.size() - 1 == i;
        VisitSummaryListChildEntity visitSummaryListChildEntity = this.groups.get(i).getSecond().get(i2);
        ItemType fromItem = ItemType.fromItem(visitSummaryListChildEntity);
        ((TextView) view.findViewById(R.id.title)).setText(visitSummaryListChildEntity.getTitle());
        TextView textView = (TextView) view.findViewById(R.id.subTitle);
        if (visitSummaryListChildEntity.getShouldShowSubtitle()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(visitSummaryListChildEntity.getSubtitle());
            String subtitle = visitSummaryListChildEntity.getSubtitle();
            // For a subtitle of the form "A - B", the spoken description becomes "B", the time
            // prefix string, then "A", while the visible text keeps the original order. A subtitle
            // without " - " is used as is.
            if (!(subtitle == null || !subtitle.contains(" - "))) {
                String[] split = subtitle.split(" - ");
                subtitle = split[1] + " " + this.resourceProvider.getString(R.string.visit_summary_time_prefix) + " " + split[0];
            }
            textView.setContentDescription(subtitle);
        } else {
            textView.setVisibility(View.GONE);
        }
        TextView textView2 = (TextView) view.findViewById(R.id.button_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.button_icon);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.button);
        // The button gets the row's icon resource if one is set and falls back to the generic file
        // icon otherwise.
        if (visitSummaryListChildEntity.getShouldShowButton()) {
            constraintLayout.setVisibility(View.VISIBLE);
            textView2.setText(visitSummaryListChildEntity.getButtonTitle());
            ItemType fromItem2 = ItemType.fromItem(visitSummaryListChildEntity);
            if (visitSummaryListChildEntity.getIcon() != null) {
                imageView.setImageResource(visitSummaryListChildEntity.getIcon().intValue());
            } else {
                imageView.setImageResource(R.drawable.ic_file);
            }
            // The listener captures the item type and the entity at bind time, so a recycled row
            // gets a new listener for its new item.
            constraintLayout.setOnClickListener(new ButtonClickListener(this, fromItem2, visitSummaryListChildEntity, 3));
        } else {
            constraintLayout.setVisibility(View.GONE);
        }
        TextView textView3 = (TextView) view.findViewById(R.id.permanent_drug);
        if (visitSummaryListChildEntity.getShouldShowPermanentDrug()) {
            textView3.setVisibility(View.VISIBLE);
        } else {
            textView3.setVisibility(View.GONE);
        }
        TextView textView4 = (TextView) view.findViewById(R.id.prescription_status);
        if (visitSummaryListChildEntity.getShouldShowPrescriptionStatus()) {
            textView4.setVisibility(View.VISIBLE);
            textView4.setText(visitSummaryListChildEntity.getPrescriptionStatusText());
        } else {
            textView4.setVisibility(View.GONE);
        }
        ItemType fromItem3 = ItemType.fromItem(visitSummaryListChildEntity);
        TextView textView5 = (TextView) view.findViewById(R.id.referral_link);
        // Hidden first so that a recycled view never keeps a link shown for an earlier drug row.
        textView5.setVisibility(View.GONE);
        // Ordinal 1 is DRUG; the link appears only for drug rows that also show a subtitle, with
        // underlined text and a separate accessibility description.
        if (fromItem3.ordinal() == 1 && visitSummaryListChildEntity.getShouldShowSubtitle()) {
            SpannableString spannableString = new SpannableString(this.resourceProvider.getString(R.string.my_purchases_order_drugs_dialog_message_link));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            textView5.setText(spannableString);
            textView5.setVisibility(View.VISIBLE);
            textView5.setContentDescription(this.resourceProvider.getString(R.string.my_purchases_order_drugs_dialog_message_a11y_link));
            textView5.setOnClickListener(new DialogActionListener(this, visitSummaryListChildEntity, 16));
        }
        Button button = (Button) view.findViewById(R.id.order_button);
        // The order button gets a fresh listener for this entity each time it is shown.
        if (visitSummaryListChildEntity.getShouldShowOrderDrugsButton()) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new DialogClickListener(this, visitSummaryListChildEntity, 15));
        } else {
            button.setVisibility(View.GONE);
        }
        // On the last child the spacer is hidden, and the large separator is shown only under the
        // last approval row of the last group when mode is not 4; every other child keeps the
        // spacer and hides that separator.
        if (z) {
            view.findViewById(R.id.spacer).setVisibility(View.GONE);
            if (z2 && fromItem == ItemType.APPROVAL && this.mode != 4) {
                view.findViewById(R.id.large_row_separator).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.large_row_separator).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.spacer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.large_row_separator).setVisibility(View.GONE);
        }
        // The small separator is visible only under the last child of a group that is not the last
        // group; INVISIBLE keeps its space in the layout instead of removing it.
        if (z2 || !z) {
            view.findViewById(R.id.small_row_separator).setVisibility(View.INVISIBLE);
        } else {
            view.findViewById(R.id.small_row_separator).setVisibility(View.VISIBLE);
        }
        TextView textView6 = (TextView) view.findViewById(R.id.special_instruction);
        // The special instruction appears only on the last child when it is a referral; otherwise
        // it is hidden and its text is cleared so a recycled view shows nothing stale.
        if (fromItem == ItemType.REFERRAL && z) {
            textView6.setVisibility(View.VISIBLE);
            textView6.setText(R.string.pandemic_visit_summary_item_referral_type_special_instruction);
        } else {
            textView6.setVisibility(View.GONE);
            textView6.setText("");
        }
        return view;
    }

    @Override
    public final int getChildrenCount(int i) {
        // Reads the size of the child list paired with group i.
        return this.groups.get(i).getSecond().size();
    }

    @Override
    public final Object getGroup(int i) {
        // Returns the header entity of the pair, not the pair itself.
        return this.groups.get(i).getFirst();
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int i) {
        // The group position serves as its id, so ids shift whenever groups are inserted or
        // removed.
        return (long) i;
    }

    @Override
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.visit_summary_list_header, null);
        }
        VisitSummaryListGroupEntity visitSummaryListGroupEntity = this.groups.get(i).getFirst();
        ImageView headerIcon = (ImageView) view.findViewById(R.id.header_icon);
        Resources resources = view.getResources();
        headerIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, visitSummaryListGroupEntity.ic, null));
        ((TextView) view.findViewById(R.id.header_title)).setText(visitSummaryListGroupEntity.title);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.arrow_container);
        if (visitSummaryListGroupEntity.isExpanded) {
            this.listView.expandGroup(i);
            animateArrow(constraintLayout, true);
        } else {
            this.listView.collapseGroup(i);
            animateArrow(constraintLayout, false);
        }
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are plain positions, so they are not declared stable.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int i, int i2) {
        // Rows themselves are not selectable; interaction happens through the buttons and the link
        // inside each row.
        return false;
    }

    @Override
    public final void onGroupCollapsed(int i) {
        // Tells the fragment which section toggled, stores the collapsed state on the entity so a
        // later getGroupView keeps it collapsed, then turns the header arrow back to 0.
        super.onGroupCollapsed(i);
        VisitSummaryListGroupEntity visitSummaryListGroupEntity = this.groups.get(i).getFirst();
        if (visitSummaryListGroupEntity != null) {
            ActionCallbacks actionCallbacks = this.callbacks;
            String str = visitSummaryListGroupEntity.title;
            ((VisitSummaryFragment) actionCallbacks).onSectionToggled(str);
            visitSummaryListGroupEntity.isExpanded = false;
        }
        rotateGroupIndicator(i, false);
    }

    @Override
    public final void onGroupExpanded(int i) {
        // Mirror of onGroupCollapsed: notifies the fragment with the section title, stores
        // isExpanded as true and turns the arrow to 180.
        super.onGroupExpanded(i);
        VisitSummaryListGroupEntity visitSummaryListGroupEntity = this.groups.get(i).getFirst();
        if (visitSummaryListGroupEntity != null) {
            ActionCallbacks actionCallbacks = this.callbacks;
            String title = visitSummaryListGroupEntity.title;
            ((VisitSummaryFragment) actionCallbacks).onSectionToggled(title);
            visitSummaryListGroupEntity.isExpanded = true;
        }
        // Does nothing visible if the header is off screen, because rotateGroupIndicator then
        // finds no view.
        rotateGroupIndicator(i, true);
    }
}
