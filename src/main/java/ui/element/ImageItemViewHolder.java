/*
 * List view holder that binds an ImageItem to a TextTripleBindingBase layout. It sets the
 * text-item binding variable and finds the four views by id. It then hands them to
 * ElementImageBinder with element.imageUrl as the URL and its own defaults for the main image and
 * placeholder.
 */
package ui.element;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;
import app.toolbar.ImageItem;
import com.renletix.obnetec.R;
import databinding.TextTripleBindingBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemViewHolder extends ItemViewHolder {
    public final TextTripleBindingBase binding;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ImageItemViewHolder(ViewDataBinding viewDataBinding) {
        // A null binding fails here through getRoot(), before the named null check is reached.
        super(viewDataBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        // The binding must be a TextTripleBindingBase, or construction throws ClassCastException.
        this.binding = (TextTripleBindingBase)viewDataBinding;
    }

    @Override
    public final void bind(Object item) {
        // The item must be an ImageItem; any other type fails this cast.
        ImageItem element = (ImageItem)item;
        Intrinsics.checkNotNullParameter(element, "element");
        this.binding.setTextItem(element);
        ImageView mainImage = (ImageView) this.binding.getRoot().findViewById(R.id.first_icon);
        TextView uploadedTextView = (TextView) this.binding.getRoot().findViewById(R.id.title_view_3);
        ImageView imageViewPlaceHolder = (ImageView) this.binding.getRoot().findViewById(R.id.second_icon);
        ImageView imageViewLogo = (ImageView) this.binding.getRoot().findViewById(R.id.third_icon);
        ElementImageBinder binder = new ElementImageBinder();
        Context context = this.binding.getRoot().getContext();
        // A layout that lacks any of these ids fails here with the view's name rather than deeper
        // inside the binder.
        Intrinsics.checkNotNullExpressionValue(mainImage, "mainImage");
        Intrinsics.checkNotNullExpressionValue(uploadedTextView, "uploadedTextView");
        Intrinsics.checkNotNullExpressionValue(imageViewPlaceHolder, "imageViewPlaceHolder");
        Intrinsics.checkNotNullExpressionValue(imageViewLogo, "imageViewLogo");
        // The last drawable is the placeholder used only for subtitle "4608"; any other subtitle
        // uses the binder's own placeholder. ic_image_item_bind is the main image shown when
        // imageUrl is empty or fails to load.
        binder.bind(context, element, mainImage, uploadedTextView, imageViewPlaceHolder, imageViewLogo, R.drawable.ic_image_item_bind, element.imageUrl, R.drawable.ic_element_image_binder_image_view_logo);
    }
}
