/*
 * Validates one ContentItem and converts it into a ContentCard with up to two answer buttons, an
 * optional link and a resolved color. The item needs a non-empty title and at least one answer
 * with non-empty text, or the missing field names are thrown in EssentialParamMissingException.
 * Only the first two answers are ever shown.
 */
package torteza;

import android.net.Uri;
import android.webkit.URLUtil;

import contentcard.CardColorResolver;

import com.renletix.obnetec.api.EssentialParamMissingException;
import contentcard.ContentCard;
import app.galmelio.ContentItem;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

public final class ContentAnswerMapper implements Function<ContentItem, ContentCard> {
    @Override
    public final ContentCard apply(ContentItem raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        StringBuilder missing = new StringBuilder();
        String title = raw.title;
        if (title == null || title.length() == 0) {
            missing.append("mainTitle");
        }
        List<ContentItem.Answer> answers = raw.answers;
        if (answers == null) {
            missing.append("answers");
        } else {
            // An answer list counts as missing when every answer text is empty
            boolean allTextsEmpty = true;
            // An empty answer list leaves the flag true, so it is reported as missing as well.
            Iterator<ContentItem.Answer> iterator = answers.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().text.length() != 0) {
                    allTextsEmpty = false;
                    break;
                }
            }
            if (allTextsEmpty) {
                missing.append("answers");
            }
        }
        // When both checks fail the names are joined with no separator, giving mainTitleanswers.
        if (missing.length() > 0) {
            String message = missing.toString();
            throw new EssentialParamMissingException(message, raw);
        }
        List<ContentItem.Answer> allAnswers = raw.answers;
        Integer answerCount = allAnswers != null ? Integer.valueOf(allAnswers.size()) : null;
        Intrinsics.checkNotNull(answerCount);
        // Answers past the second are ignored; subList returns a view over the first two entries
        // of raw.answers.
        List<ContentItem.Answer> shownAnswers = answerCount.intValue() > 2 ? raw.answers.subList(0, 2) : raw.answers;
        int size = shownAnswers.size();
        // After validation one or two answers remain: with one, the primary button uses answer 0
        // and the second button is null; with two, the primary uses answer 1 and the second button
        // uses answer 0.
        ContentCard.CardButton button = size != 1 ? size != 2 ? new ContentCard.CardButton("", null, 2, null) : new ContentCard.CardButton(shownAnswers.get(1).text, shownAnswers.get(1).displayValue) : new ContentCard.CardButton(shownAnswers.get(0).text, shownAnswers.get(0).displayValue);
        ContentCard.CardButton secondButton = shownAnswers.size() == 2 ? new ContentCard.CardButton(shownAnswers.get(0).text, shownAnswers.get(0).displayValue) : null;
        ContentCard.CardLink link = null;
        String linkText = raw.linkText;
        // A link is built only when the link text is non-empty and the link is non-empty and
        // passes URLUtil.isValidUrl; otherwise it stays null.
        if (!(linkText == null || linkText.length() == 0)) {
            String url = raw.link;
            if (!(url == null || url.length() == 0) && URLUtil.isValidUrl(raw.link)) {
                String text = raw.linkText;
                Uri uri = Uri.parse(raw.link);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(raw.link)");
                link = new ContentCard.CardLink(text, uri);
            }
        }
        Integer color = CardColorResolver.getCardColor(raw.colorConfig);
        // The notice flag depends only on the exact type string nodeNotice.
        boolean isNotice = Intrinsics.areEqual(raw.type, "nodeNotice");
        return new ContentCard(raw.title, raw.description, color, link, button, secondButton, isNotice);
    }
}
