/*
 * One Observer class whose kind value picks the main activity's reaction to an emitted value:
 * route a deep link, open a bubble item, set bubble icons and size their container, show or hide
 * the close button, install the bubble list adapter, open the bubble selection fragment, show an
 * error dialog, start the file vault, revalidate, or hide the keyboard. The value is cast to a
 * different type per kind, so each instance must observe a source that emits the matching type.
 * Kinds 7, 8 and the fallback ignore the value. Any kind above 8 falls through to hiding the
 * keyboard.
 */
package app.mainactivity.listeners;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.landevex.BiLogger;

import app.bubbles.adapters.BubbleAdapter;

import app.bubbles2.BubbleSelectionFragment;

import app.common2.KeyboardUtils;

import app.errordialog.ErrorType;

import app.main.MainActivityViewModel;

import app.navigation.result.NavResult;

import com.renletix.obnetec.R;
import items.BubbleItem;

import bubbleedit.BubblesManager;

import bubbles3.BubbleType;

import kotlin.jvm.internal.Intrinsics;

import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public final class MainActivityObserver implements Observer {

    public final MainActivity activity;
    public final int kind;

    public MainActivityObserver(MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        if (kind == 0) {
            // Kind 0 expects a URI string; the other three routing arguments are passed as null.
            activity.drawerNavigator.deepLinkHandler.routeUriString(activity, (String) object, null, null, null);
        } else if (kind == 1) {
            final Bundle bundle = new Bundle();
            // Kind 1 expects an Integer destination, sent with an empty Bundle.
            activity.navigator.openBubblesItem(activity, new NavResult((Integer) object, bundle));
            // After navigating, an expanded sheet collapses, but only when accessibility is off.
            if (!activity.isAccessibilityEnabled && activity.bottomSheet.isExpanded()) {
                activity.bottomSheet.toggleExpanded();
            }
        } else if (kind == 2) {
            final ArrayList list = (ArrayList) object;
            try {
                // The second item is set before the first; if any step throws, such as a list
                // shorter than two or a non-BubbleItem element, the catch resets both icons, so no
                // half-updated pair remains.
                final BubbleItem secondItem = (BubbleItem) list.get(1);
                activity.secondBubbleIcon.setImageResource(BubbleType.LOOKUP.getIconRes(secondItem.keyId, secondItem.bubbleId));
                final BubbleItem firstItem = (BubbleItem) list.get(0);
                activity.firstBubbleIcon.setImageResource(BubbleType.LOOKUP.getIconRes(firstItem.keyId, firstItem.bubbleId));
            } catch (Exception e) {
                // Fallback icons
                activity.secondBubbleIcon.setImageResource(R.drawable.ic_main_second_bubble_icon);
                activity.firstBubbleIcon.setImageResource(R.drawable.ic_main_first_bubble_icon);
            }
            // Stretch the bubbles container over the space between the header and the bottom sheet
            final int height = activity.bottomSheet.getTop() - activity.headerView.getBottom();
            final ViewGroup.LayoutParams layoutParams = activity.bubblesContainer.getLayoutParams();
            // For example, a sheet top at 1600 px and a header bottom at 400 px give a 1200 px
            // container.
            layoutParams.height = height;
            activity.bubblesContainer.setLayoutParams(layoutParams);
            activity.bubblesContainer.requestLayout();
        } else if (kind == 3) {
            // Kind 3 expects a Boolean; GONE also frees the button's space.
            activity.closeBtn.setVisibility(((Boolean) object) ? View.VISIBLE : View.GONE);
        } else if (kind == 4) {
            // Each emission builds a new adapter that replaces the previous one.
            final BubbleAdapter adapter = new BubbleAdapter((ArrayList) object, activity);
            activity.bubblesList.setAdapter(adapter);
            final MainActivityViewModel viewModel = activity.mainViewModel;
            // The list event is cleared once the list is set, and then the view model is told the
            // bubbles are shown.
            viewModel.bubbleListEvent.setValue(null);
            viewModel.onBubblesShown();
        } else if (kind == 5) {
            final BubblesManager bubblesManager = activity.mainViewModel.bubblesManager;
            final List bubbles = bubblesManager.repository.getBubbleOrder();
            final BubblesData bubblesData = bubblesManager.bubblesData;
            // A null bubblesData throws UninitializedPropertyAccessException naming the property,
            // so the throw null after it is never reached.
            if (bubblesData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bubblesData");
                throw null;
            }
            final List upperBubbles = bubblesData.getUpperBubbles();
            final BubblesData additionalData = bubblesManager.bubblesData;
            if (additionalData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bubblesData");
                throw null;
            }
            final List additionalBubbles = additionalData.getAdditionalBubbles();
            // The mapper takes upper bubbles, additional bubbles and the stored order, and returns
            // a Pair of recommended and additional lists.
            final Triple trio = new Triple<>(upperBubbles, additionalBubbles, bubbles);
            final Pair duo = bubblesManager.mapper.apply(trio);
            final boolean isPersonalized = activity.mainViewModel.bubblesManager.repository.isPersonalized();
            final Bundle bundle = new Bundle();
            // Both lists must be Serializable, or the cast throws ClassCastException before the
            // fragment is added.
            bundle.putSerializable("RECOMMENDED_BUBBLES", (Serializable) duo.getFirst());
            bundle.putSerializable("ADDITIONAL_BUBBLES", (Serializable) duo.getSecond());
            bundle.putBoolean("IS_PERSONALIZED", isPersonalized);
            bundle.putBoolean("IS_A11Y_ENABLED", activity.isAccessibilityEnabled);
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Reorderable transaction with custom animations, added to the container and the back stack
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            // The same enter and exit pair serves both showing the fragment and popping it.
            transaction.setCustomAnimations(com.renletix.obnetec.R.anim.bubbles_edit_enter, com.renletix.obnetec.R.anim.bubbles_edit_exit, com.renletix.obnetec.R.anim.bubbles_edit_enter, com.renletix.obnetec.R.anim.bubbles_edit_exit);
            // Added rather than replaced, so whatever is already in fragment_container_2 stays
            // beneath it.
            transaction.add(R.id.fragment_container_2, BubbleSelectionFragment.class, bundle, null);
            // A back press pops this named entry and plays the exit animation.
            transaction.addToBackStack("BubblesEditFragment");
            // commit schedules the transaction; it runs later on the main thread, not during this
            // call.
            transaction.commit();
        } else if (kind == 6) {
            // Kind 6 expects an ErrorType; the view model is passed along with it.
            activity.errorHandler.showErrorDialog((ErrorType) object, activity, activity.mainViewModel);
        } else if (kind == 7) {
            activity.startActivity(new Intent(activity, FileVaultActivity.class));
        } else if (kind == 8) {
            // Kind 8 ignores the value and always revalidates with true.
            activity.mainViewModel.revalidate(true);
        } else {
            KeyboardUtils.hideKeyboard(activity);
        }
    }
}
