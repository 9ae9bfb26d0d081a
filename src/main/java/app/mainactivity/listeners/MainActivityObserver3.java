/*
 * Routes LiveData values to UI work on MainActivity, with the constructor's type number choosing
 * which branch of onChanged handles each value. The branches cover the drawer list, the bubbles
 * grid set-up and fade-out, bottom sheet state, banner display, opening the timeline and the
 * loading indicator. Grid state is shared through static fields of BubblesScreenState. The layout
 * branch (type 5) measures sizes, picks row indentations and stores the grid view, and the grid
 * branch (type 1) reads them back, so type 5 must run before type 1. The banner branch keeps its
 * state in the activity's BannerPresenter.currentBanner.
 */
package app.mainactivity.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.util.TypedValue;
import androidx.lifecycle.Observer;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.banners.BannerActionClickListener;
import app.banners.BannerBackgroundClickListener;
import app.banners.BannerDismissClickListener;
import app.banners.BannerListener;
import app.banners.BannerMessageFactory;
import app.banners.BannerType;
import app.banners.animation.BackgroundEnterListener;
import app.banners.animation.BannerEnterAnimator;
import app.banners.animation.BannerEnterListener;
import app.banners.animation.NotificationEnterListener;
import app.banners.features.FeatureBannerDisplayer;
import app.banners.importantmessage.ImportantMessageDisplayer;
import app.banners.ui.BannerUiData;
import app.bubbles.adapters.DraggableBubbleAdapter;
import app.bubbles.grid.BubblesItemDecoration;
import app.bubbles.grid.BubblesTouchListener;
import app.bubbles.swipe.BubbleSwipeCallback;
import app.bubbles4.BubblesListBuilder;
import app.common.BubblesScreenState;
import app.home.ui.BannerPresenter;
import app.main.MainActivityViewModel;
import app.main.MainLoadConsumer;
import app.galsalin.ui.TouchBlockers;
import app.timeline2.TimelineFilterType;
import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;
import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.data.configuration.model.Configuration;
import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.managers.CustomGridLayoutManager;
import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view.BubblesGridCustomView;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

/**
 * Each instance serves one observed stream. onChanged receives values as Object and casts them to
 * the type its branch expects, so a value of the wrong type fails with ClassCastException.
 */
public final class MainActivityObserver3 implements Observer {
    /**
     * Selects the onChanged branch. Values 0 to 8 each have a case, and any other value falls to
     * the loading-indicator branch.
     */
    public final int type;
    /**
     * The activity whose views, view model and presenter every branch works on.
     */
    public final MainActivity activity;

    /**
     * Both arguments are stored unchanged. No range check is made on type, because values outside
     * 0 to 8 reach the default branch.
     */
    public MainActivityObserver3(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    /**
     * Called with each new value of the observed data. Branches 2, 4, 5, 6 and 8 ignore obj. The
     * others cast it to List, ArrayList, Float, BannerType or Boolean.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            // The list is handed unchanged to setupDrawerItems.
            case 0:
                MainActivity mainActivity = this.activity;
                List list = (List) obj;
                Integer num = MainActivity.ANIMATION_DELAY_MS;
                mainActivity.setupDrawerItems(list);
                return;
            // Shows the grid in place of rootLayout, then wires a new adapter, layout manager,
            // swipe helper, decoration and touch listener to the grid stored by case 5. Each read
            // of the grid or the indentations fails with UninitializedPropertyAccessException if
            // case 5 has not stored them yet.
            case 1:
                MainActivity mainActivity2 = this.activity;
                ArrayList arrayList = (ArrayList) obj;
                mainActivity2.rootLayout.setVisibility(View.INVISIBLE);
                mainActivity2.bubblesGrid.setVisibility(View.VISIBLE);
                // A null list is rejected before any adapter is built, but the visibility change
                // above has already happened by then.
                Intrinsics.checkNotNullParameter(arrayList, "dataSet");
                BubblesGridCustomView bubblesGridCustomView = BubblesScreenState.bubblesGridCustomView;
                if (bubblesGridCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bubblesGridCustomView");
                    throw null;
                }
                int[] rowIndentations = BubblesScreenState.rowIndentationArrayPx;
                if (rowIndentations == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowIndentationArrayPx");
                    throw null;
                }
                // Unlike the grid and the indentations, these two pixel values are read with no
                // initialization check.
                int bubbleSize = BubblesScreenState.bubbleSize;
                int bubbleSpacing = BubblesScreenState.bubbleSpacing;
                // The activity receives the grid's listener callbacks.
                bubblesGridCustomView.bubblesGridListenerCallback = mainActivity2;
                // A fresh adapter replaces any earlier one each time a new list arrives.
                bubblesGridCustomView.setAdapter(new DraggableBubbleAdapter(arrayList, bubbleSize, bubblesGridCustomView, bubblesGridCustomView));
                // The layout manager uses the same pixel indentations, size and spacing that case
                // 5 used to set the grid's height, so layout and height agree.
                bubblesGridCustomView.setLayoutManager(new CustomGridLayoutManager(bubblesGridCustomView, rowIndentations, bubbleSize, bubbleSpacing));
                // The helper is kept on the grid's itemTouchHelper field as well as attached,
                // replacing any earlier reference there.
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new BubbleSwipeCallback(bubblesGridCustomView));
                bubblesGridCustomView.itemTouchHelper = itemTouchHelper;
                // Attach the touch helper to the grid, first detaching it from any previously attached RecyclerView
                itemTouchHelper.attachToRecyclerView(bubblesGridCustomView);
                // A decoration and a touch listener are added every time this case runs. Any
                // earlier bubbles decoration is removed first.
                for (int d = bubblesGridCustomView.getItemDecorationCount() - 1; d >= 0; d--) {
                    if (bubblesGridCustomView.getItemDecorationAt(d) instanceof BubblesItemDecoration) {
                        bubblesGridCustomView.removeItemDecorationAt(d);
                    }
                }
                bubblesGridCustomView.addItemDecoration(new BubblesItemDecoration());
                // setOnTouchListener replaces any previous listener, so unlike decorations, touch
                // listeners do not pile up across calls.
                bubblesGridCustomView.setOnTouchListener(new BubblesTouchListener(bubblesGridCustomView));
                return;
            // Fades the grid out over ANIMATION_DELAY_MS milliseconds, but only when it is
            // VISIBLE; nothing happens if it is INVISIBLE or GONE. The animation itself changes
            // only alpha, and what happens when it ends is left to the listener.
            case 2:
                MainActivity mainActivity3 = this.activity;
                if (mainActivity3.bubblesGrid.getVisibility() == View.VISIBLE) {
                    mainActivity3.bubblesGrid.animate().alpha(0.0f).setDuration(MainActivity.ANIMATION_DELAY_MS.intValue()).setListener(new ConnectionManager(mainActivity3)).start();
                    return;
                }
                return;
            // obj is unboxed from Float, so a null value fails with NullPointerException.
            case 3:
                this.activity.bottomSheetCloseView.setAlpha((Float) obj);
                return;
            case 4:
                MainActivity mainActivity4 = this.activity;
                mainActivity4.scrollView.setVisibility(View.VISIBLE);
                // The bottom sheet gives up its space, unlike the INVISIBLE used
                // for rootLayout in case 1.
                mainActivity4.bottomSheet.setVisibility(View.GONE);
                return;
            // Relies on the toolbar and bottom sheet already having heights. It sets top margins,
            // measures bubble sizes, picks how many rows fit, stores the pixel indentations and
            // the grid view in BubblesScreenState, sizes the grid, then starts loading the bubble
            // list. If the views have not been laid out, getHeight returns 0 and every measure
            // below is taken as if those views had no height.
            case 5: {
                MainActivity layoutActivity = this.activity;
                // Both casts assume the parent layouts supply margin-capable params; any other
                // params type throws ClassCastException.
                ViewGroup.MarginLayoutParams gridLayoutParams = (ViewGroup.MarginLayoutParams) layoutActivity.bubblesGrid.getLayoutParams();
                ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) layoutActivity.rootLayout.getLayoutParams();
                // The grid and rootLayout each get a top margin equal to the toolbar's current
                // height.
                gridLayoutParams.topMargin = layoutActivity.toolbar.getHeight();
                rootLayoutParams.topMargin = layoutActivity.toolbar.getHeight();
                // The scroll view is pushed down only when the activity's adjustScrollViewMargin
                // flag is set.
                if (layoutActivity.adjustScrollViewMargin) {
                    ((ViewGroup.MarginLayoutParams) layoutActivity.scrollView.getLayoutParams()).topMargin = layoutActivity.toolbar.getHeight();
                }
                BubblesGridCustomView gridView = layoutActivity.bubblesGrid;
                Intrinsics.checkNotNullParameter(gridView, "bubblesGridCustomView");
                // Stored for case 1 and for the reads further down, which take the grid from this
                // field again rather than from gridView.
                BubblesScreenState.bubblesGridCustomView = gridView;
                Context gridContext = gridView.getContext();
                Intrinsics.checkNotNullExpressionValue(gridContext, "bubblesGridCustomView.context");
                BubblesScreenState.context = gridContext;
                // 110 and 20 dp are converted to pixels with the grid's context. Every size below
                // uses the results, so the row fit and the grid height are in the same units.
                BubblesScreenState.bubbleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, gridContext.getResources().getDisplayMetrics());
                Context stateContext = BubblesScreenState.context;
                if (stateContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Spacing is converted with BubblesScreenState.context, the same context that was
                // stored just above.
                BubblesScreenState.bubbleSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, stateContext.getResources().getDisplayMetrics());
                int toolbarHeight = layoutActivity.toolbar.getHeight();
                int bottomSheetHeight = layoutActivity.bottomSheet.getHeight();
                // The height comes from the platform's status_bar_height dimension. getIdentifier
                // returns 0 when that dimension is absent, and the height then counts as 0.
                int statusBarResId = ObnetecApp.instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = statusBarResId > 0 ? ObnetecApp.instance.getResources().getDimensionPixelSize(statusBarResId) : 0;
                // The free height is the full screen height from the system display metrics, minus
                // the bottom sheet, toolbar and status bar. Example at density 2.0: bubbleSize is
                // 220 px and spacing is 40 px. Two rows need 40 + 440 = 480 px, and three rows
                // need 80 + 660 = 740 px.
                int availableHeight = Resources.getSystem().getDisplayMetrics().heightPixels - bottomSheetHeight - toolbarHeight - statusBarHeight;
                // Largest row count (at most 3) whose bubbles and spacing still fit the free height
                int rowCount = 2;
                // With availableHeight 700, rows 2 passes (700 ≥ 480) and rows 3 breaks (700 <
                // 740), which gives 2; with 800 the result is 3. Below 480 the loop breaks at once
                // and rowCount keeps its starting value 2, so the count is never below two even
                // when two rows do not fit.
                for (int rows = 2; rows < 4; rows++) {
                    int rowsHeight = BubblesScreenState.bubbleSize * rows;
                    if (availableHeight < (rows - 1) * BubblesScreenState.bubbleSpacing + rowsHeight) {
                        break;
                    }
                    rowCount = rows;
                }
                // Saved on the activity and later passed to the view model.
                layoutActivity.bubbleRowCount = rowCount;
                int[] indentationsDp;
                // Two rows use the alternative indentation set; three rows or any other count use
                // the default set.
                if (rowCount != 2) {
                    if (rowCount != 3) {
                        indentationsDp = CustomGridLayoutManager.Companion.getDefaultIndentations();
                    } else {
                        indentationsDp = CustomGridLayoutManager.Companion.getDefaultIndentations();
                    }
                } else {
                    indentationsDp = CustomGridLayoutManager.Companion.getAltIndentations();
                }
                // The number of entries in the chosen array, not rowCount, decides the grid height
                // below.
                int length = indentationsDp.length;
                int[] indentationsPx = new int[length];
                for (int i = 0; i < indentationsDp.length; i++) {
                    Context indentationContext = BubblesScreenState.context;
                    if (indentationContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Each entry is converted from dp with the same context used for
                    // bubbleSize.
                    indentationsPx[i] = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indentationsDp[i], indentationContext.getResources().getDisplayMetrics());
                }
                // Read back by case 1 when it builds the layout manager.
                BubblesScreenState.rowIndentationArrayPx = indentationsPx;
                int itemSize = BubblesScreenState.bubbleSize;
                int itemSpacing = BubblesScreenState.bubbleSpacing;
                // Height of length bubbles with one gap between each pair. For example, with three
                // entries, 220 px bubbles and 40 px gaps: (40 + 220) × 2 + 220 = 740 px.
                int gridHeight = (itemSpacing + itemSize) * (length - 1) + itemSize;
                View stateGridView = BubblesScreenState.bubblesGridCustomView;
                if (stateGridView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bubblesGridCustomView");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = stateGridView.getLayoutParams();
                // The params object is changed and then set back on the view, so the new height
                // triggers a layout pass.
                layoutParams.height = gridHeight;
                View updatedGridView = BubblesScreenState.bubblesGridCustomView;
                if (updatedGridView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bubblesGridCustomView");
                    throw null;
                }
                updatedGridView.setLayoutParams(layoutParams);
                // The row count reaches the view model before the load starts.
                layoutActivity.mainViewModel.setBubbleRowCount(layoutActivity.bubbleRowCount);
                MainActivityViewModel viewModel = layoutActivity.mainViewModel;
                CompositeDisposable disposables = viewModel.disposables;
                BubblesListBuilder listBuilder = viewModel.bubblesListBuilder;
                // Index 0 holds the user bubbles request and index 1 the default bubbles request,
                // and the mapper receives the list in that order.
                ArrayList sources = new ArrayList<>();
                sources.add(0, listBuilder.createUserBubblesRequest());
                sources.add(1, listBuilder.createDefaultBubblesRequest());
                // Both requests are built on the calling thread. The mapping runs on an IO thread,
                // and the result is delivered on the main thread to MainLoadConsumer.
                Single request = Single.just(sources).map(viewModel.bubblesResultMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                MainLoadConsumer loadConsumer = new MainLoadConsumer(viewModel, 3);
                // Errors go to RxJava's default error consumer, which forwards them to
                // RxJavaPlugins.onError rather than to any UI handling.
                Consumer onError = Functions.ERROR_CONSUMER;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(loadConsumer, onError);
                request.subscribe(observer);
                // Adding the observer to the view model's disposables lets clearing them cancel a
                // load that is still running.
                disposables.add(observer);
                return;
            }
            // Only the flag is set; no animation or visibility change happens here.
            case 6:
                this.activity.bottomSheet.expanded = true;
                return;
            // Shows a banner for the new BannerType through the activity's BannerPresenter. A null
            // type, or the type already shown, does nothing. Otherwise any current banner is
            // cleared with showBanner(null), the views are filled for the type, the banner is
            // revealed or animated in, and currentBanner is updated last.
            case 7:
                MainActivity mainActivity5 = this.activity;
                BannerType bannerType = (BannerType) obj;
                Integer num2 = MainActivity.ANIMATION_DELAY_MS;
                mainActivity5.getClass();
                if (bannerType != null) {
                    BannerPresenter bannerPresenter = mainActivity5.messageCoordinator;
                    bannerPresenter.getClass();
                    BannerType currentBanner = bannerPresenter.currentBanner;
                    if (currentBanner != bannerType) {
                        // The previous banner is cleared only when one is showing, and before the
                        // new banner's views are bound.
                        if (currentBanner != null) {
                            bannerPresenter.showBanner(null);
                        }
                        BannerMessageFactory messageFactory = bannerPresenter.messageFactory;
                        BannerUiData uiData = bannerPresenter.uiData;
                        BannerListener listener = bannerPresenter.listener;
                        // uiData and listener must be non-null; the checks fail before any view is
                        // touched.
                        messageFactory.getClass();
                        Intrinsics.checkNotNullParameter(uiData, "uiData");
                        Intrinsics.checkNotNullParameter(listener, "listener");
                        // This first pass binds text, icons, click listeners and accessibility
                        // labels by the type's ordinal. An ordinal outside 0 to 3 throws
                        // NoWhenBranchMatchedException, so for that ordinal the second switch and
                        // the currentBanner update never run.
                        switch (bannerType.ordinal()) {
                            // Ordinal 0 fills the floating banner and shows its second text line.
                            // A missing floating view skips binding entirely. Any exception from
                            // the view lookups or resources is caught, so the display pass still
                            // runs.
                            case 0:
                                View view = uiData.floatingBannerView;
                                if (view != null) {
                                    View backgroundView = uiData.backgroundView;
                                    try {
                                        ImageView imageView = view.findViewById(com.renletix.obnetec.R.id.image_view_3);
                                        TextView textView = view.findViewById(com.renletix.obnetec.R.id.text_view_8);
                                        TextView textView2 = view.findViewById(com.renletix.obnetec.R.id.text_view_7);
                                        Button button = view.findViewById(com.renletix.obnetec.R.id.main_activity_observer3_button);
                                        ImageButton imageButton = view.findViewById(com.renletix.obnetec.R.id.image_button_2);
                                        imageView.setImageResource(com.renletix.obnetec.R.drawable.ic_main_activity_observer3_image_view_3);
                                        textView.setText(messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.main_activity_observer3_text_5));
                                        textView2.setText(messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.main_activity_observer3_text_4));
                                        textView2.setVisibility(View.VISIBLE);
                                        button.setText(messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.main_activity_observer3_text_3));
                                        // Each click listener gets the shared BannerListener plus
                                        // a number. The dismiss and action numbers differ per
                                        // ordinal: 1 here, then 2, 0 and 3 in the branches below.
                                        imageButton.setOnClickListener(new BannerDismissClickListener(listener, 1));
                                        button.setOnClickListener(new BannerActionClickListener(listener, 1));
                                        backgroundView.setOnClickListener(new BannerBackgroundClickListener(listener, 0));
                                        String string = messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.a11y_general_action_close);
                                        Intrinsics.checkNotNullExpressionValue(string, "resourceProvider.getStri\u202611y_general_action_close)");
                                        String string2 = messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.a11y_general_action_replace);
                                        Intrinsics.checkNotNullExpressionValue(string2, "resourceProvider.getStri\u2026y_general_action_replace)");
                                        messageFactory.bindAccessibility(imageButton, string, button, string2);
                                        // The whole banner is announced as the title and the
                                        // second line, separated by a spaced line break.
                                        view.setContentDescription(textView.getText() + " \n " + textView2.getText());
                                        new BannerUiData(view, null, backgroundView);
                                        break;
                                    } catch (Exception unused) {
                                        break;
                                    }
                                }
                                break;
                            // Ordinal 1 fills the important message view from the message source.
                            // When there is no current message, nothing is bound, but the display
                            // pass below still runs.
                            case 1:
                                View view3 = uiData.importantMessageView;
                                if (view3 != null) {
                                    View view4 = uiData.backgroundView;
                                    try {
                                        ImageView imageView2 = view3.findViewById(com.renletix.obnetec.R.id.image_view);
                                        TextView textView3 = view3.findViewById(com.renletix.obnetec.R.id.text_view_6);
                                        TextView textView4 = view3.findViewById(com.renletix.obnetec.R.id.text_view_4);
                                        TextView textView5 = view3.findViewById(com.renletix.obnetec.R.id.text_view_3);
                                        TextView textView6 = view3.findViewById(com.renletix.obnetec.R.id.text_view_5);
                                        TextView textView7 = view3.findViewById(com.renletix.obnetec.R.id.text_view_2);
                                        Configuration.ImportantMessage importantMessage = messageFactory.importantMessageSource.getCurrentMessage();
                                        if (importantMessage != null) {
                                            Intrinsics.checkNotNullExpressionValue(imageView2, "icon");
                                            String iconName = importantMessage.getIconName();
                                            String iconContentDescription = importantMessage.getIconContentDescription();
                                            Context context = imageView2.getContext();
                                            Resources resources = context.getResources();
                                            try {
                                                // A name with no matching drawable gives identifier
                                                // 0, so the fallback icon is used instead of
                                                // resource 0.
                                                int identifier = resources.getIdentifier(iconName, "drawable", context.getPackageName());
                                                if (identifier == 0) {
                                                    identifier = com.renletix.obnetec.R.drawable.ic_summary_options_number;
                                                }
                                                imageView2.setImageResource(identifier);
                                                // SRC_IN tints the icon white, keeping its shape and
                                                // replacing its colors.
                                                imageView2.setColorFilter(ContextCompat.getColor(context, com.renletix.obnetec.R.color.white), PorterDuff.Mode.SRC_IN);
                                                if (iconContentDescription == null) {
                                                    iconContentDescription = "";
                                                }
                                                imageView2.setContentDescription(iconContentDescription);
                                                Intrinsics.checkNotNullExpressionValue(textView3, "title");
                                                // Each optional text field goes through
                                                // setTextOrHide with the message's value, which may
                                                // be null.
                                                messageFactory.setTextOrHide(textView3, importantMessage.getTitle());
                                                Intrinsics.checkNotNullExpressionValue(textView4, "contentText");
                                                messageFactory.setTextOrHide(textView4, importantMessage.getSubtitle());
                                                Intrinsics.checkNotNullExpressionValue(textView5, "boldText");
                                                messageFactory.setTextOrHide(textView5, importantMessage.getBoldContentText());
                                                Intrinsics.checkNotNullExpressionValue(textView6, "linkText");
                                                String linkText = importantMessage.getLinkText();
                                                messageFactory.setTextOrHide(textView6, linkText);
                                                String string3 = messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.info_sub_title);
                                                Intrinsics.checkNotNullExpressionValue(string3, "resourceProvider.getStri\u2026ssibility_clickable_link)");
                                                // The link text fills the format's single argument.
                                                // A null link becomes an empty string, so the
                                                // description never contains null.
                                                String format = String.format(string3, Arrays.copyOf(new Object[]{linkText == null ? "" : linkText}, 1));
                                                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                                                textView6.setContentDescription(format);
                                                Intrinsics.checkNotNullExpressionValue(textView7, "actionButton");
                                                String buttonText = importantMessage.getButtonText();
                                                messageFactory.setTextOrHide(textView7, buttonText);
                                                textView7.setContentDescription(messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.accessibility_general_btn) + " " + buttonText);
                                                // A tap on the link goes to the dismiss listener;
                                                // the button gets the action listener.
                                                textView6.setOnClickListener(new BannerDismissClickListener(listener, 2));
                                                // ORed into the existing flags so the other paint
                                                // settings are kept.
                                                textView6.setPaintFlags(textView6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                textView7.setOnClickListener(new BannerActionClickListener(listener, 2));
                                                view4.setOnClickListener(new BannerBackgroundClickListener(listener, 1));
                                                view3.setContentDescription(String.valueOf(textView3.getText()));
                                                new BannerUiData(null, view3, view4);
                                            } catch (Exception unused2) {
                                            }
                                            break;
                                        }
                                    } catch (Exception unused3) {
                                        break;
                                    }
                                }
                                break;
                            // Ordinal 2 reuses the floating banner layout with a different icon
                            // and text and hides the second line. It blocks touches on the
                            // background with TOUCH_BLOCK_A instead of giving it a click listener.
                            case 2:
                                View view5 = uiData.floatingBannerView;
                                if (view5 != null) {
                                    View view6 = uiData.backgroundView;
                                    try {
                                        ImageView imageView3 = view5.findViewById(com.renletix.obnetec.R.id.image_view_3);
                                        TextView textView8 = view5.findViewById(com.renletix.obnetec.R.id.text_view_8);
                                        Button button2 = view5.findViewById(com.renletix.obnetec.R.id.main_activity_observer3_button);
                                        TextView textView9 = view5.findViewById(com.renletix.obnetec.R.id.text_view_7);
                                        ImageButton imageButton2 = view5.findViewById(com.renletix.obnetec.R.id.image_button_2);
                                        imageView3.setImageResource(com.renletix.obnetec.R.drawable.ic_main_activity_observer3_image_view_2);
                                        textView8.setText(messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.main_activity_observer3_text_2));
                                        button2.setText(messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.main_activity_observer3_text));
                                        textView9.setVisibility(View.GONE);
                                        imageButton2.setOnClickListener(new BannerDismissClickListener(listener, 0));
                                        button2.setOnClickListener(new BannerActionClickListener(listener, 0));
                                        String string4 = messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.a11y_general_action_close);
                                        Intrinsics.checkNotNullExpressionValue(string4, "resourceProvider.getStri\u202611y_general_action_close)");
                                        String string5 = messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.a11y_general_action_view);
                                        Intrinsics.checkNotNullExpressionValue(string5, "resourceProvider.getStri\u2026a11y_general_action_view)");
                                        messageFactory.bindAccessibility(imageButton2, string4, button2, string5);
                                        view6.setOnTouchListener(TouchBlockers.TOUCH_BLOCK_A);
                                        view5.setContentDescription(String.valueOf(textView8.getText()));
                                        new BannerUiData(view5, null, view6);
                                        break;
                                    } catch (Exception unused4) {
                                        break;
                                    }
                                }
                                break;
                            // Ordinal 3 builds its title and button text from plural resources
                            // using the factory's count. The count selects the plural form under
                            // the locale's rules and is also the format argument, so with count 1
                            // the singular form is chosen.
                            case 3:
                                View view7 = uiData.floatingBannerView;
                                if (view7 != null) {
                                    View view8 = uiData.backgroundView;
                                    // The count is read once before binding, so both plural
                                    // strings use the same number.
                                    int count = messageFactory.countHolder.count;
                                    try {
                                        ImageView imageView4 = view7.findViewById(com.renletix.obnetec.R.id.image_view_3);
                                        TextView textView10 = view7.findViewById(com.renletix.obnetec.R.id.text_view_8);
                                        Button button3 = view7.findViewById(com.renletix.obnetec.R.id.main_activity_observer3_button);
                                        TextView textView11 = view7.findViewById(com.renletix.obnetec.R.id.text_view_7);
                                        ImageButton imageButton3 = view7.findViewById(com.renletix.obnetec.R.id.image_button_2);
                                        imageView4.setImageResource(com.renletix.obnetec.R.drawable.ic_main_activity_observer3_image_view);
                                        textView10.setText(messageFactory.resourceHelper.resources.getQuantityString(com.renletix.obnetec.R.plurals.main_activity_observer3_quantity_string_2, count, Integer.valueOf(count)));
                                        button3.setText(messageFactory.resourceHelper.resources.getQuantityString(com.renletix.obnetec.R.plurals.main_activity_observer3_quantity_string, count, Integer.valueOf(count)));
                                        textView11.setVisibility(View.GONE);
                                        imageButton3.setOnClickListener(new BannerDismissClickListener(listener, 3));
                                        button3.setOnClickListener(new BannerActionClickListener(listener, 3));
                                        String string6 = messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.a11y_general_action_close);
                                        Intrinsics.checkNotNullExpressionValue(string6, "resourceProvider.getStri\u202611y_general_action_close)");
                                        String string7 = messageFactory.resourceHelper.getString(com.renletix.obnetec.R.string.a11y_general_action_view);
                                        Intrinsics.checkNotNullExpressionValue(string7, "resourceProvider.getStri\u2026a11y_general_action_view)");
                                        messageFactory.bindAccessibility(imageButton3, string6, button3, string7);
                                        // Clears any accessibility delegate on the button after
                                        // bindAccessibility, so the button falls back to default
                                        // accessibility handling.
                                        ViewCompat.setAccessibilityDelegate(button3, null);
                                        view8.setOnTouchListener(TouchBlockers.TOUCH_BLOCK_B);
                                        view7.setContentDescription(String.valueOf(textView10.getText()));
                                        new BannerUiData(view7, null, view8);
                                        break;
                                    } catch (Exception unused5) {
                                        break;
                                    }
                                }
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // This second pass shows the bound views: ordinal 1 appears at once, and
                        // ordinals 0, 2 and 3 animate in.
                        switch (bannerType.ordinal()) {
                            case 1:
                                ImportantMessageDisplayer messageDisplayer = bannerPresenter.messageDisplayer;
                                BannerUiData displayUiData = bannerPresenter.uiData;
                                BannerListener displayListener = bannerPresenter.listener;
                                messageDisplayer.getClass();
                                // Shown only when uiData and its important message view exist. The
                                // background jumps straight to alpha 0.65, the same value the
                                // animated path ends at.
                                if ((displayUiData != null ? displayUiData.importantMessageView : null) != null) {
                                    displayUiData.backgroundView.setAlpha(0.65f);
                                    displayUiData.backgroundView.setVisibility(View.VISIBLE);
                                    displayUiData.importantMessageView.setVisibility(View.VISIBLE);
                                    // The listener must be a MainActivity for this cast to
                                    // succeed.
                                    if (displayListener != null) {
                                        ((MainActivity) displayListener).showMessageSection(BannerType.IMPORTANT_MESSAGE);
                                        break;
                                    }
                                }
                                break;
                            case 0:
                            case 2:
                            case 3:
                                FeatureBannerDisplayer featuresBannerDisplayer = bannerPresenter.featuresBannerDisplayer;
                                BannerUiData bannerUiData = bannerPresenter.uiData;
                                BannerListener bannerListener = bannerPresenter.listener;
                                featuresBannerDisplayer.getClass();
                                Intrinsics.checkNotNullParameter(bannerUiData, "bannerUiData");
                                Intrinsics.checkNotNullParameter(bannerListener, "listener");
                                View view9 = bannerUiData.floatingBannerView;
                                // Without a floating view nothing is animated, but the banner is
                                // still recorded as current.
                                if (view9 != null) {
                                    BannerEnterAnimator enterAnimator = featuresBannerDisplayer.backgroundAnimator;
                                    View view10 = bannerUiData.backgroundView;
                                    enterAnimator.getClass();
                                    Intrinsics.checkNotNullParameter(view10, "background");
                                    // The background fades from 0 to 0.65 alpha with deceleration.
                                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 0.65f);
                                    Intrinsics.checkNotNullExpressionValue(ofFloat, "ofFloat(0f, 0.65f)");
                                    // The animators are kept on the enter animator, replacing any
                                    // left from a previous banner.
                                    enterAnimator.backgroundEnterAnimator = ofFloat;
                                    ofFloat.setInterpolator(new DecelerateInterpolator());
                                    ValueAnimator valueAnimator = enterAnimator.backgroundEnterAnimator;
                                    if (valueAnimator == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("backgroundEnterAnimator");
                                        throw null;
                                    }
                                    valueAnimator.addListener(new BackgroundEnterListener(view10));
                                    ValueAnimator valueAnimator2 = enterAnimator.backgroundEnterAnimator;
                                    if (valueAnimator2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("backgroundEnterAnimator");
                                        throw null;
                                    }
                                    valueAnimator2.addUpdateListener(animation -> view10.setAlpha((Float) animation.getAnimatedValue()));
                                    // The banner slides up from 700 px below its resting place to
                                    // 0, overshooting slightly before it settles.
                                    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(700.0f, 0.0f);
                                    Intrinsics.checkNotNullExpressionValue(ofFloat2, "ofFloat(700f, 0f)");
                                    enterAnimator.notificationEnterAnimator = ofFloat2;
                                    ofFloat2.setInterpolator(new OvershootInterpolator());
                                    ValueAnimator valueAnimator3 = enterAnimator.notificationEnterAnimator;
                                    if (valueAnimator3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("notificationEnterAnimator");
                                        throw null;
                                    }
                                    valueAnimator3.addUpdateListener(animation -> view9.setTranslationY((Float) animation.getAnimatedValue()));
                                    ValueAnimator valueAnimator4 = enterAnimator.notificationEnterAnimator;
                                    if (valueAnimator4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("notificationEnterAnimator");
                                        throw null;
                                    }
                                    valueAnimator4.addListener(new NotificationEnterListener(view9));
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    // The set's duration overrides each animator's own, so both
                                    // run for 600 ms after a 900 ms delay. The banner starts
                                    // moving 0.9 s after this call and settles at 1.5 s.
                                    animatorSet.setDuration(600L);
                                    animatorSet.setStartDelay(900L);
                                    Animator[] animators = new Animator[2];
                                    ValueAnimator valueAnimator5 = enterAnimator.notificationEnterAnimator;
                                    if (valueAnimator5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("notificationEnterAnimator");
                                        throw null;
                                    }
                                    animators[0] = valueAnimator5;
                                    ValueAnimator valueAnimator6 = enterAnimator.backgroundEnterAnimator;
                                    if (valueAnimator6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("backgroundEnterAnimator");
                                        throw null;
                                    }
                                    animators[1] = valueAnimator6;
                                    animatorSet.playTogether(animators);
                                    animatorSet.addListener(new BannerEnterListener(bannerListener, bannerType));
                                    animatorSet.start();
                                    break;
                                }
                                break;
                        }
                        // Recorded after the display pass, so the same type arriving again is then
                        // ignored by the check above.
                        bannerPresenter.currentBanner = bannerType;
                        return;
                    }
                    return;
                }
                return;
            // Opens the timeline filtered to DOCTOR_REQUEST_UNAPPROVED_UNREAD, passing null as the
            // last argument; the observed value is ignored.
            case 8:
                this.activity.navigator.openTimeline(this.activity, TimelineFilterType.DOCTOR_REQUEST_UNAPPROVED_UNREAD, null);
                return;
            // Any type outside 0 to 8 lands here and treats the value as a Boolean: true shows the
            // loading indicator, false hides it, and null leaves it as it is.
            default:
                MainActivity mainActivity6 = this.activity;
                Boolean bool = (Boolean) obj;
                Integer num3 = MainActivity.ANIMATION_DELAY_MS;
                mainActivity6.getClass();
                if (bool != null) {
                    if (bool.booleanValue()) {
                        mainActivity6.loadingIndicator.show();
                        return;
                    } else {
                        mainActivity6.loadingIndicator.hide();
                        return;
                    }
                }
                return;
        }
    }
}
