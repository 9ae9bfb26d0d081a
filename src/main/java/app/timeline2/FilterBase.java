package app.timeline2;

/**
 * The kind of a row in the timeline list: an entry, or a label row between groups of entries.
 * TimelineAdapter uses the ordinal as the row's view type (1 is a label row) and sticks the label
 * rows to the top of the list.
 */
public enum FilterBase {
    timelineItem,
    timelineHeader
}
