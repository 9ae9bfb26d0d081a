/*
 * Fills an item row's image area. When a URL is given, Picasso loads the remote main image. With
 * no URL, or when the load fails, the row shows a placeholder and a default main image. It then
 * sets the content description, the text view and the logo visibility from the item.
 */
package ui.element;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.obnetec.R;
import com.squareup.picasso.Picasso;

import app.common2.AppUtils;
import app.toolbar.NamedItem;

import com.squareup.picasso.Callback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ElementImageBinder {

    public final void bind(final Context context, NamedItem item, final ImageView mainImage,
            TextView uploadedTextView, final ImageView imageViewPlaceHolder,
            ImageView imageViewLogo, final int defMainImageResId, String mainImageUrl,
            int defImageViewPlaceHolderResId) {

        Intrinsics.checkNotNullParameter(item, "element");

        // Only a subtitle equal to "4608" keeps the caller's placeholder drawable; any other
        // subtitle, including null, uses the binder's own drawable.
        int imageViewPlaceHolderResId = Intrinsics.areEqual(item.getSubtitle(), "4608") ?
            defImageViewPlaceHolderResId : R.drawable.ic_element_image_binder;

        imageViewPlaceHolder.setVisibility(View.VISIBLE);
        if (!AppUtils.isNullOrEmpty(mainImageUrl)) {

            final int placeHolderImageResId = imageViewPlaceHolderResId;

            // The placeholder stays hidden while Picasso loads, and only onError brings it back.
            imageViewPlaceHolder.setVisibility(View.GONE);

            Picasso.get().load(mainImageUrl).into(mainImage, new Callback() {
                @Override
                public final void onError(Exception e) {
                    // Loading failed: show the placeholder and the default main image.
                    imageViewPlaceHolder.setImageResource(placeHolderImageResId);
                    imageViewPlaceHolder.setVisibility(View.VISIBLE);
                    mainImage.setImageResource(defMainImageResId);
                }

                // Nothing to do on success, because Picasso has already put the loaded image into
                // mainImage.
                @Override
                public final void onSuccess() {

                }
            });
        } else {
            // With a null or empty URL, the same fallback as a failed load is shown at once.
            imageViewPlaceHolder.setImageResource(imageViewPlaceHolderResId);
            imageViewPlaceHolder.setVisibility(View.VISIBLE);
            mainImage.setImageResource(defMainImageResId);
        }

        mainImage.setContentDescription(item.getActionLabel());
        uploadedTextView.setText(item.getIconUrl());
        String subtitle = item.getSubtitle();
        // The logo appears only for the exact subtitle "VitalityLabel". Null or any other value
        // hides it, so both branches set visibility and no state is left over from an earlier bind
        // of the same views.
        if (subtitle == null || !Intrinsics.areEqual(subtitle, "VitalityLabel")) {
            imageViewLogo.setVisibility(View.GONE);
        } else {
            imageViewLogo.setImageResource(R.drawable.ic_element_image_binder_image_view_logo);
            imageViewLogo.setVisibility(View.VISIBLE);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new Companion(null);
    }
}
