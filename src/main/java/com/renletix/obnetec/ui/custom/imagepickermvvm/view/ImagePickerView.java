/*
 * Shows a horizontal row of image slots, one inflated child per entry in items, and reports taps
 * on them. bind connects three observer objects to the view model's LiveData for the given
 * lifecycle owner. The static refreshItems rebuilds every child from the current items list,
 * choosing placeholder, loader, alpha and view visibility from each item's state code. The
 * per-slot view fields are overwritten on each loop pass, so helpers such as showImage and
 * hideLoader act on the child most recently inflated. A click is mapped back to a child index,
 * stored in selectedIndex and passed to selectItem, which marks the view and item selected and
 * pushes the index to the view model.
 */
package com.renletix.obnetec.ui.custom.imagepickermvvm.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.imagepickermvvm.model.ImagePickerItem;
import com.renletix.obnetec.ui.custom.imagepickermvvm.observer.ImageClickObserver;
import com.renletix.obnetec.ui.custom.imagepickermvvm.observer.ItemsObserver;
import com.renletix.obnetec.ui.custom.imagepickermvvm.observer.TextClickObserver;
import com.renletix.obnetec.ui.custom.imagepickermvvm.viewmodel.ImagePickerViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ImagePickerView extends LinearLayout implements View.OnClickListener {

    public ImagePickerViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    /**
     * Child i of this layout is built from items.get(i), and selectItem and onClick rely on that
     * matching order.
     */
    public List<ImagePickerItem> items = new ArrayList<>();

    public OnImageClickedListener imageClickedListener;
    public OnDeleteImageListener deleteImageListener;

    /**
     * Applied to every slot before its state is handled. States 0, 3 and 4 and calls to showImage
     * can then replace it.
     */
    public float imageAlpha = 1f;

    /**
     * -1 means nothing is selected. getChildAt returns null for an out-of-range index, so
     * selectItem does nothing with it.
     */
    public int selectedIndex = -1;


    //parent view lives in item_image_picker layout
    public FrameLayout parentLayout;
    /**
     * These fields are reassigned for each slot during refreshItems, so afterwards they refer to
     * the last child added.
     */
    public View itemView;
    public ImageView selectedImageView;
    public TextView actionTextView;
    public ImageView deleteImageView;
    public ImageView placeHolderImageView;
    public ConstraintLayout loaderLayout;
    public LottieAnimationView loaderAnimation;

    /**
     * Every constructor forces horizontal orientation so the slots sit side by side.
     */
    public ImagePickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ImagePickerView(Context context, AttributeSet attrs, int defStypeAttr) {
        super(context, attrs, defStypeAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Configures the loader inside the given slot to loop the small animation from the start. The
     * touch listener returns true, which consumes touches so the slot underneath cannot be tapped
     * while the overlay is visible.
     */
    private void setLoader(View underView) {
        loaderLayout = (ConstraintLayout) underView.findViewById(R.id.constraintLayoutLoaderLayout);

        loaderAnimation = (LottieAnimationView) underView.findViewById(R.id.animation_view);

        loaderAnimation.setAnimation(R.raw.small_loader);
        loaderAnimation.setRepeatMode(ValueAnimator.RESTART);
        loaderAnimation.loop(true);

        loaderLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Must run before any selection, because selectItem dereferences viewModel. Each observer is
     * tied to lifecycleOwner, so LiveData stops delivering to it once that owner is destroyed.
     */
    public void bind(ImagePickerViewModel viewModel, LifecycleOwner lifecycleOwner) {

        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

        this.viewModel.liveDataItems.observe(this.lifecycleOwner, new ItemsObserver(this));

        this.viewModel.liveDataImageClick.observe(this.lifecycleOwner, new ImageClickObserver(this));

        this.viewModel.liveDataTextClicked.observe(this.lifecycleOwner, new TextClickObserver(this));
    }

    /**
     * Needs selectedIndex to name an existing child, and items must still match the children, as
     * they do right after refreshItems. Earlier selections are not cleared here.
     */
    public final void selectItem() {
        View view = getChildAt(selectedIndex);
        if (view != null) {
            view.setSelected(true);
            items.get(selectedIndex).setSelected(true);
            viewModel.liveDataSelectedIndex.b(selectedIndex);
        }

    }

    /**
     * All children are removed first, so a null items list leaves the row empty. A single
     * LayoutParams instance is shared by every slot.
     */
    public static void refreshItems(ImagePickerView imagePickerView) {

        imagePickerView.removeAllViews();

        LayoutParams layoutParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (imagePickerView.items == null) return;

        // Every slot gets the same weight, so only equality matters. For example, 3 items give
        // three children of weight 3 each, and the spare width is split evenly.
        layoutParams.weight = imagePickerView.items.size();

        for (int index = 0; index < imagePickerView.items.size(); index++) {
            //create new item from layout
            imagePickerView.itemView = LayoutInflater.from(imagePickerView.getContext()).inflate(R.layout.item_image_picker, imagePickerView, false);

            //get views from item
            imagePickerView.selectedImageView = imagePickerView.itemView.findViewById(R.id.selectedImageView);
            imagePickerView.placeHolderImageView = imagePickerView.itemView.findViewById(R.id.placeHolderImageView);
            imagePickerView.loaderLayout = imagePickerView.itemView.findViewById(R.id.constraintLayoutLoaderLayout);
            imagePickerView.loaderAnimation = imagePickerView.itemView.findViewById(R.id.animation_view);
            imagePickerView.deleteImageView = imagePickerView.itemView.findViewById(R.id.deleteImageView);
            imagePickerView.actionTextView = imagePickerView.itemView.findViewById(R.id.textViewImageAction);
            imagePickerView.parentLayout = imagePickerView.itemView.findViewById(R.id.customImageViewPickerParentLayout);

            // Finds the loader views again in this slot and sets up their animation and the touch
            // blocking.
            imagePickerView.setLoader(imagePickerView.itemView);

            //set item listeners
            imagePickerView.parentLayout.setOnClickListener(imagePickerView);
            imagePickerView.deleteImageView.setOnClickListener(imagePickerView);
            imagePickerView.actionTextView.setOnClickListener(imagePickerView);

            //set placeholder img
            int placeHolderDrawable = imagePickerView.getPlaceholderResource(imagePickerView.items.get(index).getState());
            if (placeHolderDrawable != -1) {
                imagePickerView.placeHolderImageView.setImageResource(placeHolderDrawable);
            }
            //set delete img view visibility, if image was loaded, the the delete icon is visible
            ImagePickerItem imagePickerItem = imagePickerView.items.get(index);
            // This is only the default. The state switch overrides it: states 0 and 1 set GONE,
            // state 2 sets VISIBLE through showImage, and states 4 and 5 set GONE through
            // showImage.
            boolean hasImage = imagePickerItem != null && imagePickerItem.getBitmap() != null;
            imagePickerView.deleteImageView.setVisibility(hasImage ? View.VISIBLE : View.INVISIBLE);

            //set item alpha
            imagePickerView.parentLayout.setAlpha(imagePickerView.imageAlpha);

            //handle title visibility, if item has title then we have to show it
            String title = imagePickerView.items.get(index).getTitle();
            boolean hasTitle = title != null && !title.isEmpty();
            if (hasTitle) {
                //set text if has title
                imagePickerView.actionTextView.setText(title);
            }
            // State 0 later blanks the title and makes it INVISIBLE, and showImage forces it
            // VISIBLE.
            imagePickerView.actionTextView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);

            //state handling
            switch (imagePickerView.items.get(index).getState()) {
                // An empty slot shows just the placeholder. INVISIBLE, unlike GONE, keeps the
                // title's space in the layout.
                case 0://empty
                    imagePickerView.selectedImageView.setVisibility(View.GONE);
                    imagePickerView.deleteImageView.setVisibility(View.GONE);
                    imagePickerView.parentLayout.setAlpha(1f);
                    imagePickerView.actionTextView.setText("");
                    imagePickerView.actionTextView.setVisibility(View.INVISIBLE);
                    imagePickerView.placeHolderImageView.setContentDescription(imagePickerView.getContext().getString(R.string.content_description_image_picker_state_empty));
                    break;
                // Any bitmap already present is shown under the loader overlay. The overlay is
                // made visible only when its animation is not already running.
                case 1://loading
                    imagePickerView.placeHolderImageView.setVisibility(View.GONE);
                    imagePickerView.deleteImageView.setVisibility(View.GONE);
                    if (imagePickerView.items.get(index).getBitmap() != null) {
                        imagePickerView.showImage(index, false, false);
                        imagePickerView.selectedImageView.setContentDescription(imagePickerView.getContext().getString(R.string.content_description_image_picker_state_loading));
                    }
                    if (!imagePickerView.loaderAnimation.isAnimating()) imagePickerView.loaderLayout.setVisibility(View.VISIBLE);
                    imagePickerView.loaderAnimation.playAnimation();
                    break;
                // A finished load hides the loader and shows the bitmap with the delete icon
                // visible.
                case 2://load_complete
                    imagePickerView.hideLoader();
                    if (imagePickerView.items.get(index).getBitmap() != null) {
                        imagePickerView.showImage(index, false, true);
                        imagePickerView.selectedImageView.setContentDescription(imagePickerView.getContext().getString(R.string.content_description_image_picker_state_load_complete_editable));
                    }
                    break;
                // Shows the bitmap directly rather than through showImage, so the delete icon,
                // title and placeholder keep the defaults set above. Nothing changes without a
                // bitmap.
                case 3://error
                    if (imagePickerView.items.get(index).getBitmap() != null) {
                        imagePickerView.parentLayout.setAlpha(0.7f);
                        imagePickerView.selectedImageView.setImageBitmap(imagePickerView.items.get(index).getBitmap());
                        imagePickerView.setSelectedImageVisibility(true);
                        imagePickerView.placeHolderImageView.setContentDescription(imagePickerView.getContext().getString(R.string.content_description_image_picker_state_error));
                    }
                    break;
                // The slot is dimmed even without a bitmap. showImage hides the placeholder, so it
                // must be shown again afterwards to put the error drawable on top of the image.
                case 4://load error
                    if (imagePickerView.items.get(index).getBitmap() != null) {
                        imagePickerView.showImage(index, true, false);
                    }
                    imagePickerView.parentLayout.setAlpha(0.7f);
                    imagePickerView.placeHolderImageView.setImageResource(imagePickerView.getPlaceholderResource(4));
                    imagePickerView.placeHolderImageView.setVisibility(View.VISIBLE);
                    imagePickerView.placeHolderImageView.setContentDescription(imagePickerView.getContext().getString(R.string.content_description_image_picker_state_load_error));
                    break;
                // Hides the loader and shows any bitmap with no delete icon and no content
                // description.
                case 5:
                    imagePickerView.hideLoader();
                    if (imagePickerView.items.get(index).getBitmap() != null) {
                        imagePickerView.showImage(index, false, false);
                    }
                    break;
            }

            imagePickerView.itemView.setLayoutParams(layoutParams);
            imagePickerView.itemView.setOnClickListener(imagePickerView);
            imagePickerView.addView(imagePickerView.itemView);
        }
    }

    /**
     * The clicked view's parent's parent is taken to be the direct child of this row. indexOfChild
     * gives -1 if it is not. The image and delete listeners are told before the selection changes,
     * while a title tap only selects.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customImageViewPickerParentLayout:
                ViewGroup root = (ViewGroup) view.getParent();
                int index = indexOfChild((ViewGroup) root.getParent());
                if (imageClickedListener != null) imageClickedListener.onImageClicked(index);
                selectedIndex = index;
                selectItem();
                break;
            case R.id.textViewImageAction:
                root = (ViewGroup) view.getParent();
                index = indexOfChild((ViewGroup) root.getParent());
                selectedIndex = index;
                selectItem();
                break;
            case R.id.deleteImageView:
                root = (ViewGroup) view.getParent();
                index = indexOfChild((ViewGroup) root.getParent());
                if (deleteImageListener != null) deleteImageListener.onDeleteClicked(index);
                selectedIndex = index;
                selectItem();
                break;
        }
    }

    public void setOnTextClickedListener(OnTextClickedListener listener) {
    }

    public void setOnImageClickedListener(OnImageClickedListener listener) {
        imageClickedListener = listener;
    }

    public void setOnDeleteImageListener(OnDeleteImageListener listener) {
        deleteImageListener = listener;
    }


    /**
     * Puts Image in imageView according to item state
     */

    public final void showImage(int index, boolean isError, boolean editable) {
        // Reads the bitmap from items.get(index) but writes into the field views, so the index
        // must belong to the slot those fields currently hold, as it does inside refreshItems.
        selectedImageView.setImageBitmap(items.get(index).getBitmap());
        // From API 21, clipping makes the image follow its background's outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            selectedImageView.setClipToOutline(true);
        selectedImageView.setVisibility(View.VISIBLE);
        deleteImageView.setVisibility(editable ? View.VISIBLE : View.GONE);
        placeHolderImageView.setVisibility(View.GONE);
        parentLayout.setAlpha(isError ? 0.7f : 1f);
        actionTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses the animation only if it is running, but always hides the overlay.
     */
    public final void hideLoader() {
        if (loaderAnimation.isAnimating()) loaderAnimation.pauseAnimation();
        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * index must be a valid child index, because getChildAt is dereferenced at once. Only a child
     * without a title view reaches the error log.
     */
    public void setTitleVisibility(int index, boolean visible) {
        final View view = getChildAt(index).findViewById(R.id.textViewImageAction);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            Timber.tag("ImagePickerView").log(Log.ERROR, "Image title view at position " + index + " is null - Can't set visibility");
        }
    }

    /**
     * Null or empty text leaves both the title text and its visibility unchanged. Non-empty text
     * is set and then shown.
     */
    public void setImageTitle(int index, String text) {
        final View view = getChildAt(index).findViewById(R.id.textViewImageAction);
        if (view != null) {
            if (text != null && !text.isEmpty()) {
                ((TextView) view).setText(text);
                setTitleVisibility(index, true);
            }
        } else {
            Timber.tag("ImagePickerView").log(Log.ERROR, "Image title view at position " + index + " is null - Can't set text");
        }
    }

    public void setSelectedImageVisibility(boolean visible) {
        selectedImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps 0 to the add-photo drawable and 3 or 4 to the error drawable. Every other state returns
     * the -1 marker that refreshItems checks.
     */
    public final int getPlaceholderResource(int state) {
        switch (state) {
            case 0:
                return R.drawable.ic_add_new_photo;
            case 3:
            case 4:
                return R.drawable.error;
        }
        return -1;
    }

    public interface OnTextClickedListener {
    }

    public interface OnDeleteImageListener {
        void onDeleteClicked(int position);
    }

    public interface OnImageClickedListener {
        void onImageClicked(int position);
    }
}
