/*
 * Converts a raw chat content response into a ChatContentList by mapping each node, with its
 * answers and actions, into a ContentItem. Null strings and flags from the raw data are replaced
 * with defaults, node type strings become ContentType values, and each answer gets a computed
 * display value. Top-level response fields are copied through unchanged.
 */
package torteza;

import chatraw.ChatContentRaw;
import chatraw.NodeRaw;
import app.galmelio.ChatContentList;
import app.galmelio.ContentItem;
import app.galmelio.ContentType;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ContentResponseMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        ChatContentRaw raw = (ChatContentRaw) obj;
        Intrinsics.checkNotNullParameter(raw, "raw");
        ArrayList<ContentItem> items = new ArrayList<>();
        List<NodeRaw> nodes = raw.nodes;
        // A null node list produces a list with no items rather than failing.
        if (nodes != null) {
            for (NodeRaw node : nodes) {
                // Answer and action lists are created per node, so a node with null raw lists
                // still gets empty lists.
                ArrayList<ContentItem.Answer> answers = new ArrayList<>();
                ArrayList<ContentItem.Action> actions = new ArrayList<>();
                List<NodeRaw.AnswerRaw> answersRaw = node.answers;
                List<NodeRaw.ActionRaw> actionsRaw = node.actions;
                if (answersRaw != null) {
                    for (NodeRaw.AnswerRaw answerRaw : answersRaw) {
                        String id = answerRaw.id;
                        String text = answerRaw.text;
                        if (text == null) {
                            text = "";
                        }
                        String subText = answerRaw.subText;
                        String answerData = answerRaw.answerData;
                        String answerKey = answerRaw.answerKey;
                        // Shown value: the key if set, else the data, else the raw value or "none"
                        String displayValue = answerRaw.answerValue;
                        // Example: key empty and data x gives x; key and data empty with value 5
                        // gives 5; all three empty gives none. The raw answerValue is still passed
                        // separately.
                        if (answerKey != null && answerKey.length() != 0) {
                            displayValue = answerKey;
                        } else if (answerData != null && answerData.length() != 0) {
                            displayValue = answerData;
                        } else if (displayValue == null || displayValue.length() == 0) {
                            displayValue = "none";
                        }
                        answers.add(new ContentItem.Answer(id, text, subText, answerData, answerKey, displayValue, answerRaw.answerValue, answerRaw.icon, answerRaw.caption, answerRaw.hint, answerRaw.label, answerRaw.tag));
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
                    // Hash codes pick a branch and equals confirms the exact string, so only
                    // nodeQuestion, nodePopup and nodeNotice map to known types; any other or null
                    // type becomes UNKNOWN.
                    int hashCode = nodeType.hashCode();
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
                // The raw type string is kept alongside the derived ContentType, so an UNKNOWN
                // item still carries its original string.
                String type = node.type;
                String title = node.title;
                if (title == null) {
                    title = "";
                }
                Boolean isFinal = node.isFinal;
                // Missing isFinal and isSkippable flags both default to false.
                boolean isFinalValue = isFinal != null ? isFinal.booleanValue() : false;
                String subtitle = node.subtitle;
                Boolean isSkippable = node.isSkippable;
                boolean isSkippableValue = isSkippable != null ? isSkippable.booleanValue() : false;
                // Null link and link text become empty strings, while other optional node fields
                // such as subtitle stay null.
                String link = node.link == null ? "" : node.link;
                String linkText = node.linkText == null ? "" : node.linkText;
                items.add(new ContentItem(contentType, id, type, title, isFinalValue, subtitle, isSkippableValue, node.colorConfig, node.caption, node.hint, node.description, node.footnote, node.label, link, linkText, node.reference, answers, actions, node.tag, node.category));
            }
        }
        return new ChatContentList(items, raw.id, raw.name, raw.startNodeId, raw.active, raw.finished, raw.stepCount, raw.message);
    }
}
