/*
 * Keeps accessibility services on the newest screen. After each back-stack change it looks through
 * the manager's fragments from last to first. At the first fragment with a view, it marks that
 * view important for accessibility and hides every other fragment's view, with its descendants.
 */
package app.labs.observers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class AccessibilityBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final FragmentManager fragmentManager;

    // Only the topmost fragment that has a view stays visible to accessibility services.
    @Override
    public final void onBackStackChanged() {
        FragmentManager fragmentManager = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "$fm");
        List<Fragment> fragmentList = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragmentList, "fm.fragments");
        // Starting the iterator at size() and walking with previous() goes through the list from
        // its end, so the newest fragment with a view is chosen. Fragments with a null view are
        // skipped.
        ListIterator<Fragment> listIterator = fragmentList.listIterator(fragmentList.size());
        while (true) {
            boolean hasPrevious = listIterator.hasPrevious();
            if (hasPrevious) {
                Fragment it = listIterator.previous();
                boolean hasView = false;
                if (it.getView() != null) {
                    hasView = true;
                }
                if (hasView) {
                    // The list is fetched again and compared by equals, so a fragment listed twice
                    // gets the same flag at each place. Other fragments whose view is null are
                    // left as they are.
                    for (Fragment fragment : fragmentManager.getFragments()) {
                        if (Intrinsics.areEqual(fragment, it)) {
                            View view = fragment.getView();
                            if (view != null) {
                                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            }
                        } else {
                            View otherView = fragment.getView();
                            if (otherView != null) {
                                otherView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            }
                        }
                    }
                    return;
                }
            } else {
                // Reached when no fragment has a view, including an empty list; no flag is changed
                // then.
                return;
            }
        }
    }

    public AccessibilityBackStackListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
