/*
 * Sets up the recommendations expandable view on every change, whatever value is emitted. It binds
 * the view model's visitInstructionsHolder to the view with the host activity, sets the view's
 * title text and warning icon, and makes it visible. The fragment's view field and the view
 * model's holder are each checked before use, and an unassigned one throws a Kotlin
 * uninitialized-property exception.
 */
package addfiles;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;
import kotlin.jvm.internal.Intrinsics;
import ui.visitinstructions.VisitInstructionsText;

public final class VisitInstructionsObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    VisitInstructionsViewMvvm visitInstructionsViewMvvm = fragment.filesAddingRecommendationsExpandable;
    // The field is read again before each of its four uses, and each read has its own
    // uninitialized check.
    if (visitInstructionsViewMvvm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("filesAddingRecommendationsExpandable");
			throw null;
		}

    // The holder is read fresh from the view model on each change, so the view is bound to
    // whichever holder is current at that moment.
    VisitInstructionsText visitInstructionsText = fragment.getViewModel().visitInstructionsHolder;
    if (visitInstructionsText == null) {
			Intrinsics.throwUninitializedPropertyAccessException("visitInstructionsUiModel");
			throw null;
		}

    visitInstructionsViewMvvm.bindViewModel(visitInstructionsText, fragment.getHostActivity());
    VisitInstructionsViewMvvm visitInstructionsViewMvvm2 = fragment.filesAddingRecommendationsExpandable;
    if (visitInstructionsViewMvvm2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("filesAddingRecommendationsExpandable");
			throw null;
		}

    visitInstructionsViewMvvm2.setTitle(fragment.getString(R.string.recommendations_title));
    VisitInstructionsViewMvvm visitInstructionsViewMvvm3 = fragment.filesAddingRecommendationsExpandable;
    if (visitInstructionsViewMvvm3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("filesAddingRecommendationsExpandable");
			throw null;
		}

    visitInstructionsViewMvvm3.setTitleIcon(R.drawable.warning_icon);
    View view = fragment.filesAddingRecommendationsExpandable;
    if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("filesAddingRecommendationsExpandable");
			throw null;
		}

    // The view is shown only after binding, title and icon have all succeeded,
    // because any unassigned field throws first.
    view.setVisibility(View.VISIBLE);
  }

  public VisitInstructionsObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
