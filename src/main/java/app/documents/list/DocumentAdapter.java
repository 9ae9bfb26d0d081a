/*
 * Binds a list of document entities to inflated rows in a RecyclerView and forwards row clicks to
 * a DocumentClickListener. Each bind fills the date and title and shows or hides three optional
 * text lines. It picks an appointment button label and a disclaimer from the entity's type,
 * validity and booking fields, chooses an icon from the type id and wires an action area. Any view
 * hidden for one item is explicitly shown again for another, because holders are recycled and keep
 * whatever state the previous item left. The list reference is public and mutable, and
 * RecyclerView only sees changes after the caller notifies the adapter.
 */
package app.documents.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.appointments.future.ButtonClickListener;
import app.documents3.EntityType;
import app.documents3.MyDocumentEntity;
import com.renletix.obnetec.R;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import ui.input.DispatchClickListener;

import java.util.List;
import java.util.Objects;

public final class DocumentAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every row; onActionButtonClick reads it to report the chosen section.
     */
    public final DocumentClickListener itemClickListener;
    /**
     * Read on every bind and by getItemCount; after reassigning it the caller must notify the
     * adapter, or the view may index into a list of a different size.
     */
    public List<MyDocumentEntity> documents;

    public DocumentAdapter(List<MyDocumentEntity> documentsList, DocumentClickListener clickListener) {
        this.documents = documentsList;
        this.itemClickListener = clickListener;
    }

    /** Reports the section that matches the entity's type, together with the item position. */
    public static final void onActionButtonClick(DocumentAdapter adapter, MyDocumentEntity entity, int position) {
        DocumentClickListener listener = adapter.itemClickListener;
        EntityType entityType = entity.entityType;
        SectionKind sectionKind;
        // Maps by the declaration position of the entity's type: the first constant gives
        // REFERRALS, the second APPROVALS and the third TUTORIALS. A type at position 3 or higher
        // throws NoWhenBranchMatchedException instead of reporting anything.
        switch (entityType.ordinal()) {
            case 0:
                sectionKind = SectionKind.REFERRALS;
                break;
            case 1:
                sectionKind = SectionKind.APPROVALS;
                break;
            case 2:
                sectionKind = SectionKind.TUTORIALS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The position is passed through unchanged from the caller.
        listener.onSectionSelected(sectionKind, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent's layout params apply while RecyclerView
        // itself adds the row to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DocumentViewHolder instances.
        DocumentViewHolder documentHolder = (DocumentViewHolder) holder;
        MyDocumentEntity entity = documents.get(position);
        documentHolder.dateView.setText(entity.itemDisplayDate);
        documentHolder.titleView.setText(entity.itemName);
        String providerText = entity.providerSectionDisplayText;
        View subtitle;
        // Only null hides the subtitle; an empty string still shows it, blank. The two lines below
        // instead hide on either null or empty.
        if (providerText != null) {
            subtitle = documentHolder.subtitleView;
            // The null checks let a row bind even when the holder's lookup found no view with this
            // id.
            if (subtitle != null) {
                ((TextView) subtitle).setText(providerText);
            }

            subtitle = documentHolder.subtitleView;
            if (subtitle != null) {
                subtitle.setVisibility(View.VISIBLE);
            }
        } else {
            subtitle = documentHolder.subtitleView;
            if (subtitle != null) {
                subtitle.setVisibility(View.GONE);
            }

        }

        String rangeText = entity.entityDateRangeDisplayText;
        View optionalView;
        // The range line shows only for non-empty text, so both null and "" set it to GONE.
        if (!((rangeText == null) || (rangeText.length() == 0))) {
            rangeText = entity.entityDateRangeDisplayText;
            optionalView = documentHolder.noteView;
            if (optionalView != null) {
                ((TextView) optionalView).setText(rangeText);
            }

            optionalView = documentHolder.noteView;
            if (optionalView != null) {
                optionalView.setVisibility(View.VISIBLE);
            }
        } else {
            optionalView = documentHolder.noteView;
            if (optionalView != null) {
                optionalView.setVisibility(View.GONE);
            }

        }

        // Uses the same show-or-hide rule as the range line, driven by the validity text.
        String footnoteText = entity.itemValidity;
        if (!((footnoteText == null) || (footnoteText.length() == 0))) {
            footnoteText = entity.itemValidity;
            optionalView = documentHolder.footnoteView;
            if (optionalView != null) {
                ((TextView) optionalView).setText(footnoteText);
            }

            optionalView = documentHolder.footnoteView;
            if (optionalView != null) {
                optionalView.setVisibility(View.VISIBLE);
            }
        } else {
            optionalView = documentHolder.footnoteView;
            if (optionalView != null) {
                optionalView.setVisibility(View.GONE);
            }

        }

        // Stays null unless every condition below holds, and null hides the button.
        String buttonText = null;
        Context context = documentHolder.itemView.getContext();
        EntityType entityType = entity.entityType;
        // Only REFERRALS can get a button. isValid must be exactly Boolean.TRUE, so null counts as
        // not valid.
        switch (entityType) {
            case REFERRALS:
                if (!Objects.equals(Boolean.TRUE, entity.isValid)) {
                    break;
                }
                String bookingRef = entity.onlineBookingRef;
                if (bookingRef == null) {
                    break;
                }
                // Booking refs "2" to "7" map straight to a label, with "3" and "7" sharing one.
                // Ref "1" defers to appointmentInfo: "1" reuses the label of ref "2", "2" gets its
                // own label, and any other value, e.g. "3", leaves no button.
                switch (bookingRef) {
                    case "1":
                        String appointmentInfo = entity.appointmentInfo;
                        if (appointmentInfo != null) {
                            switch (appointmentInfo) {
                                case "1":
                                    buttonText = context.getString(R.string.status_screen_button_title);
                                    break;
                                case "2":
                                    buttonText = context.getString(R.string.document_button_text_5);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case "2":
                        buttonText = context.getString(R.string.status_screen_button_title);
                        break;
                    case "3":
                        buttonText = context.getString(R.string.document_button_text_2);
                        break;
                    case "4":
                        buttonText = context.getString(R.string.document_button_text_4);
                        break;
                    case "5":
                        buttonText = context.getString(R.string.document_button_text);
                        break;
                    case "6":
                        buttonText = context.getString(R.string.document_button_text_3);
                        break;
                    case "7":
                        buttonText = context.getString(R.string.document_button_text_2);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        Button appointmentButton;
        if (buttonText != null) {
            appointmentButton = documentHolder.appointmentButton;
            appointmentButton.setText(buttonText);
            appointmentButton.setVisibility(View.VISIBLE);
            appointmentButton.setContentDescription(buttonText);
            // A listener is built on every bind from this entity and label, so a recycled row
            // never keeps the previous item's click target.
            appointmentButton.setOnClickListener(new ButtonClickListener(
                    this,
                    entity,
                    buttonText));
        } else {
            // Clearing the listener as well as hiding the button keeps a recycled row from acting
            // on an item it no longer shows.
            documentHolder.appointmentButton.setVisibility(View.GONE);
            documentHolder.appointmentButton.setOnClickListener(
                    null);
        }

        TextView disclaimerView = documentHolder.disclaimerView;
        int disclaimerVisibility = View.VISIBLE;
        // When its test fails, the REFERRALS case falls through to default. The disclaimer
        // therefore shows only for a valid referral whose booking ref is a substring of "234567":
        // ref "5" shows it, while ref "1" hides it even though "1" can still produce a button.
        switch (entity.entityType) {
            case REFERRALS:
                String bookingRef = entity.onlineBookingRef;
                if (bookingRef != null
                        && Objects.equals(entity.isValid, Boolean.TRUE)
                        && StringsKt.contains("234567", bookingRef, false)) {
                    documentHolder.disclaimerView.setText(documentHolder.itemView.getContext().getString(R.string.document_text));
                    break;
                }
                // otherwise falls through and hides the disclaimer
            default:
                disclaimerVisibility = View.GONE;
                break;
        }
        // Visibility is set after the switch on every path, so a row recycled from a referral is
        // hidden again for other types.
        disclaimerView.setVisibility(disclaimerVisibility);

        Integer documentTypeId = entity.documentTypeId;
        // With no type id the icon gets the default image, so a recycled holder drops the last one.
        if (documentTypeId != null) {
            ImageView iconView = documentHolder.iconView;
            if (iconView != null) {
                int typeId = documentTypeId;
                // Type id 2 gives ic_document_icon_view_3, 3 gives ic_document_icon_view_2, and
                // any other id gives the default icon.
                iconView.setImageResource(typeId != 2 ? typeId != 3 ? R.drawable.ic_document_icon_view : R.drawable.ic_document_icon_view_2 : R.drawable.ic_document_icon_view_3);
            }
        } else if (documentHolder.iconView != null) {
            documentHolder.iconView.setImageResource(R.drawable.ic_document_icon_view);
        }

        // Captures the entity and the position at bind time.
        DispatchClickListener clickListener = new DispatchClickListener(
                this,
                entity,
                position,
                1);
        TextView actionTextView = documentHolder.actionTextView;
        // The label must be set first, because the content description below reads it back with
        // getText.
        actionTextView.setText(actionTextView.getContext().getString(R.string.medications_tasks_secondary_label));
        documentHolder.actionButtonLayout.setOnClickListener(clickListener);
        // Screen readers hear the general button prefix, a space, then the action label.
        documentHolder.actionButtonLayout.setContentDescription(documentHolder.actionTextView.getContext().getString(R.string.accessibility_general_btn) + " " + documentHolder.actionTextView.getText());
    }

    @Override
    public int getItemCount() {
        // Follows the current documents list, whichever list is assigned.
        return documents.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView noteView;
        public final TextView footnoteView;
        public final ImageView iconView;
        public final TextView actionTextView;
        public final TextView disclaimerView;
        public final ConstraintLayout actionButtonLayout;
        public final Button appointmentButton;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.dateView = (TextView) itemView.findViewById(R.id.item_view_2);
            this.titleView = (TextView) itemView.findViewById(R.id.view_two_2);
            this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle_view);
            this.noteView = (TextView) itemView.findViewById(R.id.note_view);
            this.footnoteView = (TextView) itemView.findViewById(R.id.footnote_view);
            this.iconView = (ImageView) itemView.findViewById(R.id.icon_view_3);
            this.actionTextView = (TextView) itemView.findViewById(R.id.view_three);
            this.disclaimerView = (TextView) itemView.findViewById(R.id.textViewDisclaimer);
            this.actionButtonLayout = (ConstraintLayout) itemView.findViewById(R.id.view_five);
            this.appointmentButton = (Button) itemView.findViewById(R.id.view_six);
        }
    }
}
