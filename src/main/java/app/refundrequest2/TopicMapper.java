/*
 * Maps raw topics to domain topics in the same order, copying each field and building each topic's
 * subject list from its raw subjects.
 */
package app.refundrequest2;

import app.eligibility2.Subject;

import com.renletix.obnetec.api.model.refundrequest.SubjectRaw;
import com.renletix.obnetec.api.model.refundrequest.TopicRaw;
import com.renletix.obnetec.data.refundrequest.model.Topic;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the topics of TopicApi into Topic models, each with its subjects; a topic without
 * subjects gets an empty list.
 */
public final class TopicMapper implements Function<List<TopicRaw>, List<Topic>> {

    @Override
    public final List<Topic> apply(List<TopicRaw> rawTopics) {
        // The list is presized to the input. A null input list throws here before any topic is
        // mapped.
        List<Topic> topics = new ArrayList<>(rawTopics.size());
        for (TopicRaw raw : rawTopics) {
            List<Subject> subjects = new ArrayList<>();
            if (raw.getSubjects() != null) {
                // Subjects keep their raw order, and inactive ones are copied as well; nothing is
                // sorted or filtered here.
                for (SubjectRaw subject : raw.getSubjects()) {
                    // The arguments are positional, so their order must match Subject's
                    // constructor exactly.
                    subjects.add(new Subject(subject.getCode(), subject.getName(), subject.getSorting(), subject.getRequiredDocument(), subject.getEligibilityLink(), subject.isDisplayMinorDisclaimer(), subject.getCrmCode(), subject.isActive()));
                }
            }
            topics.add(new Topic(raw.getCode(), raw.getName(), raw.getSorting(), raw.getRequiredDocument(), raw.getEligibilityLink(), raw.isDisplayMinorDisclaimer(), raw.getCrmCode(), raw.isActive(), subjects));
        }
        return topics;
    }
}
