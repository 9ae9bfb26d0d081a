/*
 * Converts a raw chat content response into a ChatContentList like ContentResponseMapper, but also
 * takes the list of available visit types. Answers keyed visit_type_code are dropped unless their
 * value matches the code of one of those visit types, and the display value follows different key
 * rules. Node type mapping, null defaults and top-level fields follow the same steps as in
 * ContentResponseMapper.
 */
package torteza;

import chatraw.ChatContentRaw;
import chatraw.NodeRaw;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import app.galmelio.ChatContentList;
import app.galmelio.ContentItem;
import app.galmelio.ContentType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VisitTypeFilterMapper implements BiFunction<ChatContentRaw, ArrayList<VisitType>, ChatContentList> {

    static {
        new Companion(null);
    }

    @Override
    public final ChatContentList apply(ChatContentRaw raw, ArrayList<VisitType> visitTypeArray) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        // Both inputs must be non-null; an empty visit type list is allowed and removes every
        // visit_type_code answer.
        Intrinsics.checkNotNullParameter(visitTypeArray, "visitTypeArray");
        List<ContentItem> items = new ArrayList<>();
        List<NodeRaw> nodes = raw.nodes;
        // A null node list yields a ChatContentList with no items.
        if (nodes != null) {
            for (NodeRaw node : nodes) {
                List<ContentItem.Answer> answers = new ArrayList<>();
                List<ContentItem.Action> actions = new ArrayList<>();
                List<NodeRaw.AnswerRaw> answersRaw = node.answers;
                List<NodeRaw.ActionRaw> actionsRaw = node.actions;
                if (answersRaw != null) {
                    for (NodeRaw.AnswerRaw answerRaw : answersRaw) {
                        // Visit type answers are kept only when their code is among the given visit types
                        if (Intrinsics.areEqual(answerRaw.answerKey, "visit_type_code")) {
                            boolean knownVisitType = false;
                            if (!visitTypeArray.isEmpty()) {
                                Iterator<VisitType> iterator = visitTypeArray.iterator();
                                while (iterator.hasNext()) {
                                    VisitType visitType = iterator.next();
                                    // areEqual is null-safe, so an answer with a null value
                                    // matches only a visit type whose code is also null.
                                    if (Intrinsics.areEqual(answerRaw.answerValue, visitType.getCode())) {
                                        knownVisitType = true;
                                        break;
                                    }
                                }
                            }
                            if (!knownVisitType) {
                                // continue skips the answer entirely, so it never reaches the
                                // answers list. Example: value 02 with visit type codes 01 and 03
                                // is dropped.
                                continue;
                            }
                        }
                        String id = answerRaw.id;
                        String text = answerRaw.text;
                        if (text == null) {
                            text = "";
                        }
                        String subTexts = answerRaw.subText;
                        String answerData = answerRaw.answerData;
                        String answerKey = answerRaw.answerKey;
                        String displayValue = answerRaw.answerValue;
                        // For the keys phone_number, link, visit_type_code and external_link the
                        // display value is the raw answerValue itself, with only null turned into
                        // none; an empty value stays empty.
                        if (!Intrinsics.areEqual(answerKey, "phone_number") && !Intrinsics.areEqual(answerKey, "link") && !Intrinsics.areEqual(answerKey, "visit_type_code") && !Intrinsics.areEqual(answerKey, "external_link")) {
                            // Other keys follow the key, then data, then value order, except that
                            // the keys answer and question_ref are never shown. Example: key
                            // answer, data empty, value yes gives yes; key question_ref, data q2
                            // gives q2.
                            if (answerKey != null && answerKey.length() != 0 && !Intrinsics.areEqual(answerKey, "answer") && !Intrinsics.areEqual(answerKey, "question_ref")) {
                                displayValue = answerKey;
                            } else if (answerData != null && answerData.length() != 0) {
                                displayValue = answerData;
                            } else if (displayValue == null || displayValue.length() == 0) {
                                // Reached when the key is unusable, the data is empty and the
                                // value is null or empty.
                                displayValue = "none";
                            }
                        } else if (displayValue == null) {
                            displayValue = "none";
                        }
                        // The raw answerValue is passed next to the display value, so the original
                        // is kept even when it was replaced.
                        answers.add(new ContentItem.Answer(id, text, subTexts, answerData, answerKey, displayValue, answerRaw.answerValue, answerRaw.icon, answerRaw.caption, answerRaw.hint, answerRaw.label, answerRaw.tag));
                    }
                }
                if (actionsRaw != null) {
                    for (NodeRaw.ActionRaw actionRaw : actionsRaw) {
                        actions.add(new ContentItem.Action(actionRaw.id, actionRaw.title, actionRaw.subtitle, actionRaw.type, actionRaw.value, actionRaw.link, actionRaw.icon, actionRaw.caption, actionRaw.hint, actionRaw.label, actionRaw.tag));
                    }
                }
                String nodeType = node.type;
                ContentType contentType;
                if (nodeType != null) {
                    int hashCode = nodeType.hashCode();
                    // Only the exact strings nodeQuestion, nodePopup and nodeNotice give QUESTION,
                    // POPUP and NOTICE; equals guards each hash branch.
                    if (hashCode == -2020922360) {
                        contentType = nodeType.equals("nodeQuestion") ? ContentType.QUESTION : ContentType.UNKNOWN;
                    } else if (hashCode == 451822538) {
                        contentType = nodeType.equals("nodePopup") ? ContentType.POPUP : ContentType.UNKNOWN;
                    } else if (hashCode == 1064445818 && nodeType.equals("nodeNotice")) {
                        contentType = ContentType.NOTICE;
                    } else {
                        contentType = ContentType.UNKNOWN;
                    }
                } else {
                    contentType = ContentType.UNKNOWN;
                }
                String id = node.id;
                String type = node.type;
                String title = node.title;
                if (title == null) {
                    title = "";
                }
                Boolean isFinal = node.isFinal;
                // Null isFinal and isSkippable default to false.
                boolean isFinalValue = isFinal != null ? isFinal.booleanValue() : false;
                String subtitle = node.subtitle;
                Boolean isSkippable = node.isSkippable;
                boolean isSkippableValue = isSkippable != null ? isSkippable.booleanValue() : false;
                // Null link and link text become empty strings; the other node fields are copied
                // as they are.
                String link = node.link == null ? "" : node.link;
                String linkText = node.linkText == null ? "" : node.linkText;
                items.add(new ContentItem(contentType, id, type, title, isFinalValue, subtitle, isSkippableValue, node.colorConfig, node.caption, node.hint, node.description, node.footnote, node.label, link, linkText, node.reference, answers, actions, node.tag, node.category));
            }
        }
        // The top-level response fields are copied unchanged; only node answers are filtered.
        return new ChatContentList(items, raw.id, raw.name, raw.startNodeId, raw.active, raw.finished, raw.stepCount, raw.message);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
