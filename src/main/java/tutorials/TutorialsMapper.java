/*
 * Builds the tutorial document list from the first tutorials item: each visit with a session time
 * contributes one entity per tutorial that has a URL and type id and is not hidden by the
 * concealment rule. Entries failing these checks are logged and skipped, never thrown. Titles come
 * from string resources, either the tutorial's display text formatted into a pattern or a
 * placeholder. As an RxJava BiFunction it combines a tutorials list with a concealment flag.
 */
package tutorials;


import android.util.Log;
import app.documents3.EntityType;
import app.documents3.MyDocumentEntity;

import app.common2.FormatUtils;
import app.common2.ResourceHelper;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.mydocuments.model.Tutorial;
import com.renletix.obnetec.api.mydocuments.model.TutorialsItem;
import com.renletix.obnetec.api.mydocuments.model.Visit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import kotlin.text.StringsKt;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public final class TutorialsMapper implements BiFunction<List<TutorialsItem>, Boolean, List<MyDocumentEntity>> {

    public final ResourceHelper resourceProvider;
    /**
     * Holds the last flag passed to mapTutorials; the mapping itself reads the parameter.
     */
    public boolean concealed;

    public TutorialsMapper(ResourceHelper resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public List<MyDocumentEntity> apply(List<TutorialsItem> list, Boolean concealed) {
        // A null Boolean fails when unboxed for the boolean parameter.
        return mapTutorials(list, concealed);
    }

    public List<MyDocumentEntity> mapTutorials(List<TutorialsItem> list, boolean concealed) {
        boolean validTutorialParams;
        StringBuilder missingParam;
        this.concealed = concealed;
        String sessionDatetime;
        String practitionerFullName;
        String service;
        String practitionerAndService;
        String visibleTitle;
        String date;
        String templateTitle;
        String url;
        String classificationType;
        Integer iconResId;
        List<MyDocumentEntity> tutorialItems = new ArrayList<>();
        // Only the first item's visits are read; an empty list yields an empty result.
        if (!list.isEmpty()) {
            for (Visit entry: list.get(0).getVisits()) {
                sessionDatetime = entry.getSessionDatetime();
                // A null or blank session time drops the whole visit, including all its tutorials.
                if (sessionDatetime == null || StringsKt.isBlank(sessionDatetime)) {
                    logMissingParams("session_datetime", entry);
                    validTutorialParams = false;
                } else {
                    validTutorialParams = true;
                }
                if (validTutorialParams) {
                    // Short day/month/year date for display; the raw session time is kept as well
                    // for the entity.
                    date = FormatUtils.convertDateString(entry.getSessionDatetime(), "dd/MM/yy");
                    sessionDatetime = entry.getSessionDatetime();
                    practitionerFullName = entry.getPractitionerName();
                    service = entry.getServiceType().getText();
                    // Practitioner and service combined into one provider line shared by all
                    // tutorials of this visit.
                    practitionerAndService = DocumentTexts.providerSection(practitionerFullName, service);
                    for (Tutorial tutorial : entry.getTutorials()) {
                        missingParam = new StringBuilder();
                        classificationType = tutorial.getClassificationType();
                        url = tutorial.getUrl();
                        // Missing fields build a text such as "url, type_id" when both are absent,
                        // or "url, " or "type_id" when only one is.
                        if (url == null || StringsKt.isBlank(url)) {
                            missingParam.append("url").append(", ");
                        }

                        if (tutorial.getTypeId() == null) {
                            missingParam.append("type_id");
                        }
                        if (missingParam.length() > 0) {
                            String missingParams = missingParam.toString();
                            Intrinsics.checkNotNullExpressionValue(missingParams, "missingParam.toString()");
                            logMissingParams(missingParams, tutorial);
                        } else {
                            // Concealment depends on the flag and the tutorial's classification;
                            // concealed tutorials are logged and left out.
                            if (DocumentTexts.isConcealed(concealed, classificationType)) {
                                String concealedDataError = String.format("Omitting Tutorial entry due to concealment: \n%s \nentry: \n%s", new Object[]{classificationType, tutorial});
                                Timber.tag("MyDocTutorialsMapper").log(20, concealedDataError);
                            } else {
                                String titleFormat = tutorial.getDisplayText();
                                // With display text the title is the pattern formatted with that
                                // text; without it the placeholder resource is used.
                                if (titleFormat != null) {
                                    String pattern = resourceProvider.getString(R.string.tutorials_mapper_pattern);
                                    Intrinsics.checkNotNullExpressionValue(pattern, "pattern");
                                    visibleTitle = String.format(pattern, new Object[]{titleFormat});
                                } else {
                                    visibleTitle = resourceProvider.getString(R.string.tutorials_mapper_visible_title);
                                    Intrinsics.checkNotNullExpressionValue(visibleTitle, "{\n            resourcePr\u2026le_placeholder)\n        }");
                                }
                                iconResId = tutorial.getTypeId();
                                url = tutorial.getUrl();
                                // The URL was checked non-blank above, so this check passes.
                                Intrinsics.checkNotNull(url);
                                templateTitle = tutorial.getClassificationType();
                                Intrinsics.checkNotNull(sessionDatetime);
                                // One entity per surviving tutorial, typed TUTORIALS, with the
                                // type id as icon resource id and the classification as template
                                // title.
                                tutorialItems.add(new MyDocumentEntity(sessionDatetime, date, null, visibleTitle, practitionerFullName, service, practitionerAndService, templateTitle, url, EntityType.TUTORIALS, iconResId, null, null, null, null, null, null, null, null, null, 1046528, null));
                            }
                        }
                    }
                }
            }
        }
        // Logs the final count at verbose level.
        Timber.tag("MyDocTutorialsMapper").log(Log.VERBOSE, "Found " + tutorialItems.size() + " tutorials items to display");
        return tutorialItems;
    }

    /**
     * Formats the reason and the skipped object into one message and logs it under its own tag.
     */
    public void logMissingParams(String missingParams, Object entry) {
        String omittingDocError = String.format("Omitting Tutorial entry, missing params: \n%s \nentry: \n%s", new Object[]{missingParams, entry});
        Timber.tag("MyDocReferralsMapper").log(20, omittingDocError);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new Companion(null);
    }
}
