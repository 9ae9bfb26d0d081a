package app.galmelio;

import java.util.List;

/**
 * One node of the portal's question flow, as the screens use it: its texts, the answers a person
 * can pick and the actions it offers.
 */
public final class ContentItem {

    /** One answer to a question node; displayValue is what is shown and sent for it. */
    public static final class Answer {
        public final String id;
        public final String text;
        public final String subText;
        public final String answerData;
        public final String answerKey;
        public final String displayValue;
        public final String answerValue;
        /** The router screen sets "none" on first load where the server sent no icon. */
        public String icon;
        public final String caption;
        public final String hint;
        public final String label;
        public final String tag;

        public Answer(String id, String text, String subText, String answerData, String answerKey, String displayValue,
                      String answerValue, String icon, String caption, String hint, String label, String tag) {
            this.id = id;
            this.text = text;
            this.subText = subText;
            this.answerData = answerData;
            this.answerKey = answerKey;
            this.displayValue = displayValue;
            this.answerValue = answerValue;
            this.icon = icon;
            this.caption = caption;
            this.hint = hint;
            this.label = label;
            this.tag = tag;
        }
    }

    /** An action a node offers, such as opening a link. */
    public static final class Action {
        public final String id;
        public final String title;
        public final String subtitle;
        public final String type;
        public final String value;
        public final String link;
        public final String icon;
        public final String caption;
        public final String hint;
        public final String label;
        public final String tag;

        public Action(String id, String title, String subtitle, String type, String value, String link, String icon,
                      String caption, String hint, String label, String tag) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.type = type;
            this.value = value;
            this.link = link;
            this.icon = icon;
            this.caption = caption;
            this.hint = hint;
            this.label = label;
            this.tag = tag;
        }
    }

    /** One row of a node's list, shown with IconTitleItem; its answer's text and icon. */
    public static final class Item {
        public final String title;
        public final String icon;

        public Item(String title, String icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    public final ContentType contentType;
    public final String id;
    /** The node's type as the server named it, e.g. "nodeNotice". */
    public final String type;
    public final String title;
    public final boolean isFinal;
    public final String subtitle;
    public final boolean isSkippable;
    public final String colorConfig;
    public final String caption;
    public final String hint;
    public final String description;
    public final String footnote;
    public final String label;
    public final String link;
    public final String linkText;
    public final String reference;
    public final List<Answer> answers;
    public final List<Action> actions;
    public final String tag;
    public final String category;
    /** The key the router finds this item under: its id. */
    public final String contentItemKey;
    /** A node that is not the flow's last offers the back/refresh options bar. */
    public Boolean hasOptions;
    /** A skippable node can be closed. */
    public Boolean closable;
    /** The node's answers as list rows. */
    public List<Item> items;

    public ContentItem(ContentType contentType, String id, String type, String title, boolean isFinal, String subtitle,
                       boolean isSkippable, String colorConfig, String caption, String hint, String description,
                       String footnote, String label, String link, String linkText, String reference,
                       List<Answer> answers, List<Action> actions, String tag, String category) {
        this.contentType = contentType;
        this.id = id;
        this.type = type;
        this.title = title;
        this.isFinal = isFinal;
        this.subtitle = subtitle;
        this.isSkippable = isSkippable;
        this.colorConfig = colorConfig;
        this.caption = caption;
        this.hint = hint;
        this.description = description;
        this.footnote = footnote;
        this.label = label;
        this.link = link;
        this.linkText = linkText;
        this.reference = reference;
        this.answers = answers;
        this.actions = actions;
        this.tag = tag;
        this.category = category;
        this.contentItemKey = id;
        this.hasOptions = !isFinal;
        this.closable = isSkippable;
        if (answers != null) {
            this.items = new java.util.ArrayList<>(answers.size());
            for (Answer answer : answers) {
                this.items.add(new Item(answer.text, answer.icon));
            }
        }
    }

    @Override
    public String toString() {
        return "ContentItem(id=" + id + ", type=" + type + ", title=" + title + ')';
    }
}
