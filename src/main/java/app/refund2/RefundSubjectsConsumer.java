/*
 * One Rx Consumer whose index picks what it does with the value it receives for
 * RefundRequestViewModel. Kind 0 takes a List of Subject and renders step 2, and every other kind
 * takes a Throwable and passes it to handleError with EXIT_ACTIVITY. loadSubjects uses kind 0 and
 * loadTopics uses kind 2 as its error handler.
 */
package app.refund2;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.R;
import com.renletix.obnetec.data.refundrequest.model.Topic;

import app.eligibility2.Subject;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refund.ToolbarAction;

public final class RefundSubjectsConsumer implements Consumer {

    public final int index;
    public final RefundRequestViewModel viewModel;

    public RefundSubjectsConsumer(RefundRequestViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        ToolbarAction action;
        // The value is cast by kind, so a value of the wrong type for its kind throws a
        // ClassCastException.
        switch (this.index) {
            case 0:
                RefundRequestViewModel viewModel = this.viewModel;
                List list = (List) object;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                // Step 2 marks the subject list, which onTopicSelected and the toolbar back action
                // rely on.
                viewModel.step = 2;

                Intrinsics.checkNotNullExpressionValue(list, "it");

                // Only subject names go to the button list, in the order the topic stored them.
                ArrayList<String> arrayList = new ArrayList<>();
                Iterator<Subject> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().name);
                }

                Topic parent = viewModel.selectedTopic;
                Intrinsics.checkNotNull(parent);
                // subject selection title string resource
                String stringFormatted = viewModel.resourceProvider.getStringFormatted(R.string.refund_subjects_consumer_string_formatted, parent.getName());

                Intrinsics.checkNotNullExpressionValue(stringFormatted, "title");

                viewModel.titleState.setValue(stringFormatted);
                Boolean bool = Boolean.FALSE;
                viewModel.isLoadingState.setValue(bool);
                // Next is disabled until a subject is picked, and the toolbar switches to back so
                // the user can return to the topics.
                viewModel.isNextEnabled.setValue(bool);
                action = ToolbarAction.BACK;
                viewModel.setToolbarAction(action);
                // Changes the shared topicsData in place instead of posting a new value to
                // topicsState.
                viewModel.topicsData.setNames(arrayList);
                viewModel.trackScreenIfAllowed(viewModel.obligationsSection, viewModel.subjectSelectionScreen);
                return;
            // Kind 1 and any other kind both end the activity through the error dialog.
            case 1:
                BaseViewModel viewModel2 = this.viewModel;
                Throwable th = (Throwable) object;

                Intrinsics.checkNotNullParameter(viewModel2, "this$0");


                viewModel2.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                BaseViewModel viewModel3 = this.viewModel;
                Throwable th2 = (Throwable) object;

                Intrinsics.checkNotNullParameter(viewModel3, "this$0");


                viewModel3.handleError(th2, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
