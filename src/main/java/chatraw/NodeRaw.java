/*
 * Plain data holders that Gson fills from a flow node's JSON. A node carries its texts and flags,
 * plus optional lists of answers and actions, and each of those is its own holder made only of
 * string fields.
 */
package chatraw;

import java.util.List;

/** One node of the portal's question flow as the server sends it; any field may be missing. */
public final class NodeRaw {

    /**
     * One answer a node offers; every field is a nullable string, so readers must check for null
     * before use.
     */
    public static final class AnswerRaw {
        public String id;
        public String text;
        public String subText;
        public String answerData;
        public String answerKey;
        public String answerValue;
        public String icon;
        public String caption;
        public String hint;
        public String label;
        public String tag;
    }

    /**
     * One action of a node; type and value stay raw strings, and whoever reads this holder
     * interprets them.
     */
    public static final class ActionRaw {
        public String id;
        public String title;
        public String subtitle;
        public String type;
        public String value;
        public String link;
        public String icon;
        public String caption;
        public String hint;
        public String label;
        public String tag;
    }

    public String id;
    public String type;
    public String title;
    /**
     * These are boxed Booleans, so a missing key leaves null rather than false, and unboxing
     * without a check throws.
     */
    public Boolean isFinal;
    public String subtitle;
    public Boolean isSkippable;
    public String colorConfig;
    public String caption;
    public String hint;
    public String description;
    public String footnote;
    public String label;
    public String link;
    public String linkText;
    public String reference;
    /**
     * This is null when the key is absent, not an empty list.
     */
    public List<AnswerRaw> answers;
    public List<ActionRaw> actions;
    public String tag;
    public String category;
}
