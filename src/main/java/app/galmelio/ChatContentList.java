/*
 * Holds a list of content items in a public final field, set once from the constructor to the very
 * list passed in, with no copy made.
 */
package app.galmelio;

import java.util.List;

public final class ChatContentList {
    public final List<ContentItem> contentItems;

    public ChatContentList(final List<ContentItem> contentItemList, final String treatmentName,
                           final String treatmentDescription, final String instructionHtml,
                           final Boolean hasPrescription, final Boolean hasConsultation,
                           final Integer initialReviewId, final String source) {
        this.contentItems = contentItemList;
    }
}
