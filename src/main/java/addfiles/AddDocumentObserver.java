/*
 * Handles a string id emitted by a LiveData stream. It removes the matching attachment from the
 * fragment's selection presenter, records it in the view model's addedDocs list and resets the
 * add-document icon. When the presenter's list is then empty and the text input holds nothing, it
 * hides the request details input and its title. The fragment's addDocIcon must be assigned before
 * a change arrives; textInputView and requestDetailsTitle are only needed on the empty-list path.
 */
package addfiles;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import attachments.Attachment;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.text_display.TextDisplay;
import kotlin.jvm.internal.Intrinsics;
import app.member.selection.SelectionPresenterImpl;
import app.upload.UploadItem;
import app.common2.AppUtils;
import app.appointments.viewmodel.AddFilesViewModel;

import java.util.ArrayList;

public final class AddDocumentObserver implements Observer {
	public final AddFilesFragment fragment;

	@Override
	public final void onChanged(Object t) {
		String id = (String) t;
		AddFilesFragment addFilesFragment = fragment;
		AddFilesFragment.Companion companion = AddFilesFragment.companion;
		AddFilesViewModel viewModel = addFilesFragment.getViewModel();
		SelectionPresenterImpl selectionPresenter = addFilesFragment.selectionPresenter;
		Attachment attachment;
		if (selectionPresenter != null)
		{
			attachment = selectionPresenter.removeItem(id);
		}
		else
		{
			attachment = null;
		}

		// A null attachment, whether returned by removeItem or caused by a missing presenter, adds
		// nothing to addedDocs.
		if (attachment != null)
		{
			viewModel.addedDocs.add(attachment);
		}

		ImageView addDocIcon = addFilesFragment.addDocIcon;
		if (addDocIcon == null)
		{
			// Kotlin's lateinit check throws for an unassigned view field, so the throw null after
			// it is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("addDocIcon");
			throw null;
		}
		addDocIcon.setImageResource(R.drawable.icon_jpg);
		SelectionPresenterImpl selectionPresenter2 = addFilesFragment.selectionPresenter;
		boolean isEmpty = false;
		if (selectionPresenter2 != null)
		{
			ArrayList<UploadItem> items = selectionPresenter2.items;
			// A null items list counts as not empty and leaves the section visible; only a list of
			// size 0 can hide it.
			if (items != null && items.size() == 0)
			{
				isEmpty = true;
			}
		}
		// With no items left and no text entered, the request details section is hidden.
		if (isEmpty)
		{
			TextDisplay textInputView = addFilesFragment.textInputView;
			if (textInputView == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("textInputView");
				throw null;
			}
			// Typed text keeps the section shown even when no items remain.
			if (AppUtils.isNullOrEmpty(textInputView.getText()))
			{
				View textInput = addFilesFragment.textInputView;
				if (textInput == null)
				{
					Intrinsics.throwUninitializedPropertyAccessException("textInputView");
					throw null;
				}
				// The input and its title stop taking layout space.
				textInput.setVisibility(View.GONE);
				View requestDetailsTitle = addFilesFragment.requestDetailsTitle;
				if (requestDetailsTitle == null)
				{
					Intrinsics.throwUninitializedPropertyAccessException("requestDetailsTitle");
					throw null;
				}
				requestDetailsTitle.setVisibility(View.GONE);
			}
		}
	}

	public AddDocumentObserver(AddFilesFragment arg1) {
		fragment = arg1;
	}
}
