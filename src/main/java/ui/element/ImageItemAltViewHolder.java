/*
 * List view holder that binds a TitledItem to a DrugInfoBinding layout. It sets the data-binding
 * variable and looks up four views by id. It then delegates image, text and logo handling to
 * ElementImageBinder, using element.iconUrl as the image URL and its own default drawables.
 */
package ui.element;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;
import app.toolbar.TitledItem;
import com.renletix.obnetec.R;
import databinding.DrugInfoBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemAltViewHolder extends ItemViewHolder {
    public final DrugInfoBinding binding;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ImageItemAltViewHolder(ViewDataBinding viewDataBinding) {
        // super needs the root view before the null check runs, so a null binding fails here
        // through getRoot() rather than at the named check.
        super(viewDataBinding.getRoot());

        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");

        // The binding must be a DrugInfoBinding; any other type throws ClassCastException at
        // construction.
        this.binding = (DrugInfoBinding)viewDataBinding;
    }

    @Override
    public final void bind(Object item) {
        // The item must be a TitledItem, or this cast fails.
        TitledItem element = (TitledItem)item;

        Intrinsics.checkNotNullParameter(element, "element");

        this.binding.setDrugInfo(element);

        ImageView mainImage = (ImageView) this.binding.getRoot().findViewById(R.id.first_icon);
        TextView uploadedTextView = (TextView) this.binding.getRoot().findViewById(R.id.title_view_3);
        ImageView imageViewPlaceHolder = (ImageView) this.binding.getRoot().findViewById(R.id.second_icon);
        ImageView imageViewLogo = (ImageView) this.binding.getRoot().findViewById(R.id.third_icon);
        ElementImageBinder binder = new ElementImageBinder();
        Context context = this.binding.getRoot().getContext();
        // These checks make a layout that lacks one of these ids fail here, naming the view,
        // rather than later inside the binder.
        Intrinsics.checkNotNullExpressionValue(mainImage, "mainImage");
        Intrinsics.checkNotNullExpressionValue(uploadedTextView, "uploadedTextView");
        Intrinsics.checkNotNullExpressionValue(imageViewPlaceHolder, "imageViewPlaceHolder");
        Intrinsics.checkNotNullExpressionValue(imageViewLogo, "imageViewLogo");
        // The last drawable becomes the placeholder only when the item's subtitle is "4608"; the
        // first is the main image shown when iconUrl is empty or fails to load.
        binder.bind(context, element, mainImage, uploadedTextView, imageViewPlaceHolder, imageViewLogo, R.drawable.ic_image_item_alt_bind_2, element.iconUrl, R.drawable.ic_image_item_alt_bind);
    }
}
