/*
 * Binds one Attachment into a list row with a numbered title and one of three looks: uploading
 * with a loader, uploaded, or failed with an error text. bind sets the title and the two click
 * listeners, picks the look from the entry's flags, and sets the error text last; formatTitle
 * builds the numbered title and setLoading toggles the loader. Clicks on the row or its remove
 * button reach itemView as tags plus a performed click.
 */
package ui.documents;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.common2.AppUtils;

import app.listing.ItemViewHolder;

import databinding.ItemLanriRexBaseBinding;

import attachments.Attachment;

import java.util.Locale;
import com.renletix.obnetec.R;

public final class UploadItemViewHolder extends ItemViewHolder {
    public ItemLanriRexBaseBinding binding;

    public View rootView;
    public View contentView;
    public View frameView;
    public LottieAnimationView animationView;
    public TextView errorText;
    public TextView titleText;
    public ImageView removeIcon;
    public Context context;

    /**
     * Lookups are chained from the wrapper down to the remove icon, so the layout must nest those
     * views in that order; the loader animation is set to loop once here.
     */
    public UploadItemViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        context = itemView.getContext();

        this.binding = (ItemLanriRexBaseBinding) viewDataBinding;

        rootView = itemView.findViewById(R.id.doc_item_wrapper);
        contentView = rootView.findViewById(R.id.relativeLayoutItem);
        frameView = contentView.findViewById(R.id.btn_removeDoc);
        removeIcon = frameView.findViewById(R.id.iv_removeButtonIcon);
        animationView = rootView.findViewById(R.id.animation_view);
        errorText = rootView.findViewById(R.id.textViewErrorMessage);
        titleText = rootView.findViewById(R.id.tv_fileTitle);

        animationView.setAnimation(R.raw.circular_loader);
        animationView.loop(true);
    }

    /**
     * The remove icon and the three containers are hidden and disabled while the loader runs, and
     * shown and enabled when it stops.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        } else {
            animationView.pauseAnimation();
            animationView.setVisibility(View.GONE);
        }

        removeIcon.setVisibility(isLoading ? View.GONE : View.VISIBLE);

        boolean enabled = !isLoading;
        rootView.setEnabled(enabled);
        contentView.setEnabled(enabled);
        frameView.setEnabled(enabled);
    }

    @Override
    public final void bind(Object item) {
        Attachment entry = (Attachment) item;
        binding.executePendingBindings();

        String entryTitle = formatTitle(entry);
        titleText.setText(entryTitle);
        contentView.setOnClickListener(new ItemViewClickListener(this, entry));
        frameView.setOnClickListener(new ItemRemoveClickListener(this, entry));

        // An entry being uploaded (selected) shows the loader; one in place (uploaded) shows as a
        // file, and the last branch is the failed look.
        if (entry.selected) {
            setLoading(true);
            errorText.setVisibility(View.GONE);
            contentView.setBackgroundResource(R.drawable.drawable_doc_container_remove);
            ImageView iv = contentView.findViewById(R.id.imageViewAttachedFile);
            iv.setImageResource(R.drawable.ic_document_container);
        } else if (entry.uploaded) {
            setLoading(false);
            errorText.setVisibility(View.GONE);

            contentView.setBackgroundResource(R.drawable.drawable_doc_container_remove);

            removeIcon.setImageResource(R.drawable.ic_clear);

            ImageView iv = contentView.findViewById(R.id.imageViewAttachedFile);
            iv.setImageResource(R.drawable.ic_document_container);
        } else {
            // The failed look disables the row but keeps the remove button enabled, and it swaps
            // in error variants of the background and both icons.
            rootView.setEnabled(false);
            contentView.setEnabled(false);
            frameView.setEnabled(true);

            animationView.pauseAnimation();
            animationView.setVisibility(View.GONE);

            removeIcon.setVisibility(View.VISIBLE);

            // Without the title flag the failure text replaces the numbered title; with it the
            // numbered title is kept.
            if (!entry.hasTitle) {
                titleText.setText(context.getString(R.string.document_attach_fail));
            } else {
                titleText.setText(formatTitle(entry));
            }
            errorText.setVisibility(View.VISIBLE);

            contentView.setBackgroundResource(R.drawable.drawable_doc_container_remove_error);

            removeIcon.setImageResource(R.drawable.ic_clear_error);

            ImageView iv = contentView.findViewById(R.id.imageViewAttachedFile);
            iv.setImageResource(R.drawable.ic_document_error);
        }

        // The error text is set for every state, though only the failed look makes it visible; a
        // null or empty message falls back to the generic string.
        errorText.setText(AppUtils.isNullOrEmpty(entry.errorMessage)
                ? context.getString(R.string.error_message)
                : entry.errorMessage);
    }

    public final String formatTitle(Attachment entry) {

        // The position before the increment picks the zero padding, so position 3 gives "<title>
        // 04" and position 11 gives "<title> 12"; a null or empty entry title falls back to the
        // loader title string.
        int index = getAdapterPosition();
        Locale locale = new Locale("iw");
        String format = index < 9 ? "%s 0%s" : "%s %s";
        index += 1;
        String title = AppUtils.isNullOrEmpty(entry.title)
                ? context.getString(R.string.document_loader_title)
                : entry.title;

        return String.format(locale, format, title, index);
    }
}
