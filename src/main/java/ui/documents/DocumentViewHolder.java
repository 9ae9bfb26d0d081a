/*
 * Binds one DocumentEntry into a list row that shows a numbered title, a loading, uploaded or
 * failed look, and an optional comment field. bind sets the title and click listeners, picks the
 * state look, configures the comment input, shows or hides the comment controls, and last swaps in
 * a fresh CommentTextWatcher for the entry. The comment buttons' listeners and the watcher reach
 * back into this holder's public views, and removal and comment edits leave the row by tagging
 * itemView and performing a click on it.
 */
package ui.documents;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetec.customviews.ui.textinput.view.TextInputView;

import app.clicklisteners.ActionClickListener;

import app.listing.ItemViewHolder;

import databinding.LanriRexContainerBaseBinding;

import model.DocumentEntry;

import java.util.ArrayList;
import java.util.Locale;
import com.renletix.obnetec.R;

public final class DocumentViewHolder extends ItemViewHolder {
    /**
     * Limit passed to the comment input and used to fill the hint and empty-error strings.
     */
    public static final int MAX_CHARACTERS = 70;
    public static final int MAX_LINES = 90;
    /**
     * Regex character class matching any of & / < > { } | ~, handed to the input together with the
     * forbidden-characters error text.
     */
    public static final String FORBIDDEN_CHARS_PATTERN = "[&/<>{}|~]";

    public final LanriRexContainerBaseBinding binding;
    public final LinearLayout docItemLayout;
    public final View itemFrameLayout;
    public final View removeButton;
    public final ImageView removeIcon;
    public final LottieAnimationView animationView;
    public final TextView errorText;
    public final TextView titleText;
    public final TextInputView textInput;
    public final TextView addCommentButton;
    public final TextView approvedText;
    public final TextView deleteCommentButton;
    public final EditText editText;
    /**
     * Holds the watcher attached by the last bind; bind removes it before adding a new one, so the
     * list never holds more than one.
     */
    public final ArrayList<TextWatcher> textWatchers;
    public final Context context;

    /**
     * Views are found in a chain from the item layout to the frame, the remove button and its
     * icon, so the layout must nest them that way; the loader animation is set to loop once here.
     */
    public DocumentViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.textWatchers = new ArrayList<>();
        this.context = itemView.getContext();
        this.binding = (LanriRexContainerBaseBinding) viewDataBinding;
        this.docItemLayout = (LinearLayout) itemView.findViewById(R.id.include_doc_item);
        this.itemFrameLayout = this.docItemLayout.findViewById(R.id.relativeLayoutItem);
        this.removeButton = this.itemFrameLayout.findViewById(R.id.btn_removeDoc);
        this.removeIcon = (ImageView) this.removeButton.findViewById(R.id.iv_removeButtonIcon);
        this.animationView = (LottieAnimationView) this.docItemLayout.findViewById(R.id.animation_view);
        this.errorText = (TextView) this.docItemLayout.findViewById(R.id.textViewErrorMessage);
        this.titleText = (TextView) this.docItemLayout.findViewById(R.id.tv_fileTitle);
        this.animationView.setAnimation(R.raw.circular_loader);
        this.animationView.loop(true);
        this.textInput = (TextInputView) itemView.findViewById(R.id.l_textInput);
        this.addCommentButton = (TextView) itemView.findViewById(R.id.textViewAddComment);
        this.approvedText = (TextView) itemView.findViewById(R.id.textViewFileIsApproved);
        this.deleteCommentButton = (TextView) itemView.findViewById(R.id.textViewDeleteComment);
        this.editText = (EditText) this.textInput.findViewById(R.id.etTextInput);
    }

    /**
     * The remove icon and the three containers are hidden and disabled while the loader runs, and
     * shown and enabled when it stops.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.animationView.setVisibility(View.VISIBLE);
            this.animationView.playAnimation();
        } else {
            this.animationView.pauseAnimation();
            this.animationView.setVisibility(View.GONE);
        }

        this.removeIcon.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        boolean enabled = !isLoading;
        this.docItemLayout.setEnabled(enabled);
        this.itemFrameLayout.setEnabled(enabled);
        this.removeButton.setEnabled(enabled);
    }

    @Override
    public final void bind(Object item) {
        DocumentEntry entry = (DocumentEntry) item;
        this.binding.executePendingBindings();

        // The zero padding is chosen before the increment, so position 0 shows as "<title> 01", 8
        // as "<title> 09" and 9 as "<title> 10"; an explicit locale keeps the output independent
        // of the device default.
        int index = this.getAdapterPosition();
        Locale locale = new Locale("iw");
        String format = index < 9 ? "%s 0%s" : "%s %s";
        index += 1;
        String title = String
                .format(locale, format, context.getString(R.string.added_document), index);
        this.titleText.setText(title);
        // Fresh listeners on each bind make the frame and the remove button act on the entry shown
        // now, not on one from an earlier bind of this holder.
        this.itemFrameLayout.setOnClickListener(new ActionClickListener(this, entry, 10));
        this.removeButton.setOnClickListener(new DocumentRemoveClickListener(this, entry));
        // Loading (selected) wins over in place (uploaded); the last branch is the failed look.
        if (entry.selected) {
            this.setLoading(true);
            this.errorText.setVisibility(View.GONE);
            this.itemFrameLayout.setBackgroundResource(R.drawable.drawable_doc_container_remove);
            this.tintIcon((ImageView) this.itemFrameLayout.findViewById(R.id.imageViewAttachedFile), R.color.acAzure);
        } else if (entry.uploaded) {
            this.setLoading(false);
            this.errorText.setVisibility(View.GONE);
            this.itemFrameLayout.setBackgroundResource(R.drawable.drawable_doc_container_remove);
            this.tintIcon(this.removeIcon, R.color.acAzure);
            this.tintIcon((ImageView) this.itemFrameLayout.findViewById(R.id.imageViewAttachedFile), R.color.acAzure);
        } else {
            // The failed look sets enabled state by hand instead of through setLoading: the row is
            // disabled but the remove button stays enabled, so removal is the only action left,
            // and the failure text replaces the numbered title.
            this.docItemLayout.setEnabled(false);
            this.itemFrameLayout.setEnabled(false);
            this.removeButton.setEnabled(true);
            this.animationView.pauseAnimation();
            this.animationView.setVisibility(View.GONE);
            this.removeIcon.setVisibility(View.VISIBLE);
            this.titleText.setText(this.context.getString(R.string.document_attach_fail));
            this.errorText.setVisibility(View.VISIBLE);
            this.itemFrameLayout.setBackgroundResource(R.drawable.drawable_doc_container_remove_error);
            this.tintIcon(this.removeIcon, R.color.acRed);
            this.tintIcon((ImageView) this.itemFrameLayout.findViewById(R.id.imageViewAttachedFile), R.color.acRed);
        }

        // The comment input is set up again on every bind, and MAX_CHARACTERS is the format
        // argument of both the hint and the empty-error strings.
        String hint = this.itemView.getContext()
                .getString(R.string.document_hint, MAX_CHARACTERS);
        String emptyErrorMessage = this.itemView.getContext()
                .getString(R.string.comment_input_empty_error_message, MAX_CHARACTERS);
        this.textInput.setMaxCharacters(MAX_CHARACTERS);
        this.textInput.setAllowEmpty(true);
        this.textInput.setEmptyErrorText(emptyErrorMessage);
        this.textInput.setFocusValidation(false);
        this.textInput.showNearLimitWarning(hint, MAX_LINES);
        this.textInput.setTextColor(R.color.acBlack);
        TextInputView input = this.textInput;
        String forbiddenChars = FORBIDDEN_CHARS_PATTERN;
        String forbiddenCharsError = this.context
                .getString(R.string.document_comment_input_forbidden_notes_error_message);
        input.setForbiddenChars(forbiddenChars, forbiddenCharsError);
        this.textInput.setTag(this.getAdapterPosition());
        // This runs after the state branches, so the remove icon visibility set here is the one
        // that holds; INVISIBLE keeps the add button's space on approved entries.
        if (entry.approved) {
            this.addCommentButton.setVisibility(View.INVISIBLE);
            this.removeIcon.setVisibility(View.GONE);
            this.approvedText.setVisibility(View.VISIBLE);
        } else {
            this.addCommentButton.setVisibility(View.VISIBLE);
            this.removeIcon.setVisibility(View.VISIBLE);
            this.approvedText.setVisibility(View.GONE);
        }

        // A stored non-empty comment on an unapproved entry reopens the field as
        // ShowCommentInputClickListener does; otherwise the row gets the closed look that
        // CancelCommentClickListener leaves.
        if (entry.comment.length() != 0 && !entry.approved) {
            this.deleteCommentButton.setVisibility(View.VISIBLE);
            this.textInput.setVisibility(View.VISIBLE);
            this.addCommentButton
                    .setTextColor(ContextCompat.getColor(this.context, R.color.show_comment_input_click_context_compat));
            this.addCommentButton.setEnabled(false);
        } else {
            this.deleteCommentButton.setVisibility(View.GONE);
            this.textInput.setVisibility(View.GONE);
            this.addCommentButton
                    .setTextColor(ContextCompat.getColor(this.context, R.color.acAzure));
            this.addCommentButton.setEnabled(true);
        }

        this.addCommentButton.setOnClickListener(new ShowCommentInputClickListener(this));
        this.deleteCommentButton.setOnClickListener(new CancelCommentClickListener(this, entry));
        // The watcher from the previous bind, tied to whatever entry was shown then, is removed
        // before this entry's comment is loaded into the input.
        if (this.textWatchers.size() > 0) {
            TextInputView watchedInput = this.textInput;
            TextWatcher watcher = this.textWatchers.remove(0);
            watchedInput.removeTextWatcher(watcher);
        }

        this.textInput.setText(entry.comment);
        String text = this.textInput.getText();
        // This uses the same blank trim as CommentTextWatcher, so an empty or all-blank comment
        // yields an empty string and counts as valid without asking the input.
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;

        // Trim leading and trailing characters up to and including the space character
        while (start <= end) {
            boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';

            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++start;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                --end;
            }
        }

        String trimmed = text.subSequence(start, end + 1).toString();
        boolean valid = trimmed.length() == 0 || this.textInput.isValid();

        // Validation is shown at bind time only when the entry asks for it and its comment is
        // non-blank and reported invalid.
        if (entry.needsValidation && !valid) {
            this.textInput.validate();
        }

        // The watcher is attached last so edits from here on update this entry; get(0) is the one
        // just added, since the removal above emptied the list.
        this.textWatchers.add(new CommentTextWatcher(entry, this));
        this.textInput.addTextWatcher(this.textWatchers.get(0));
    }

    /**
     * Tints the drawable the ImageView currently holds with the color that the resource id
     * resolves to in this holder's context.
     */
    public final void tintIcon(ImageView iv, int colorRes) {
        DrawableCompat.setTint(iv.getDrawable(), ContextCompat.getColor(this.context, colorRes));
    }

    public static final class Companion {
    }
}
