/*
 * One Rx Consumer for RefundRequestViewModel topic lists, with the behavior chosen by index. Kind
 * 0 receives the sorted fetch result, stores it in topics and calls loadTopics. That call emits
 * the list again into the default kind, which renders step 1: title, button names, next enabled,
 * the close action and screen tracking.
 */
package app.refund2;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.R;
import com.renletix.obnetec.data.refundrequest.model.Topic;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import refund.ToolbarAction;

public final class RefundTopicsConsumer implements Consumer {

    public final int index;
    public final RefundRequestViewModel viewModel;

    public RefundTopicsConsumer(RefundRequestViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0: {
                RefundRequestViewModel viewModel = this.viewModel;

                List<Topic> list = (List) obj;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Stored first, because loadTopics reads topics and not this list.
                viewModel.topics = list;

                viewModel.loadTopics();
                return;
            }
            default: {
                RefundRequestViewModel viewModel = this.viewModel;
                List<Topic> topics = (List) obj;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                // Step 1 marks the topic list, for example after returning from step 2.
                viewModel.step = 1;

                Intrinsics.checkNotNullExpressionValue(topics, "it");

                // Names keep the sorted order that the constructor's TopicSorter produced.
                ArrayList<String> names = new ArrayList<>();
                for (Topic topic : topics) {
                    names.add(topic.getName());
                }

                // topic selection title string resource
                String title = viewModel.resourceProvider.getString(R.string.refund_topics_consumer_text);

                Intrinsics.checkNotNullExpressionValue(title, "title");

                viewModel.titleState.setValue(title);
                MutableLiveData<Boolean> nextEnabled = viewModel.isNextEnabled;
                Boolean bool = Boolean.TRUE;
                // Next starts enabled on the topic step, unlike the subject step.
                nextEnabled.setValue(bool);
                viewModel.isLoadingState.setValue(bool);
                viewModel.setToolbarAction(ToolbarAction.CLOSE);
                // Changes the shared topicsData in place, which also replaces the subject names a
                // previous step 2 left there.
                viewModel.topicsData.setNames(names);
                viewModel.trackScreenIfAllowed(viewModel.obligationsSection, viewModel.topicSelectionScreen);
                return;
            }
        }
    }
}
