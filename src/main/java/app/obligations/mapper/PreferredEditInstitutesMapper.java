/*
 * Flattens a PreferredEditProvidersEntity into one ordered list of PreferredEditItem rows: current
 * institutes first, then possible institutes, then at most one trailing row built from the
 * messages block. Institutes with no code or with a null or empty name are skipped in both groups.
 * The two boolean flags set the groups apart: current rows get true and true, possible rows false
 * and true, and the message row false and false.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.obligations.model.CurrentInstitute;
import com.renletix.obnetec.api.obligations.model.MessagesRaw;
import com.renletix.obnetec.api.obligations.model.PossibleInstitute;

import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.PreferredEditProvidersEntity;

import preferred.PreferredEditItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class PreferredEditInstitutesMapper implements Function<PreferredEditProvidersEntity, List<? extends PreferredEditItem>> {
    @Override
    public final List<PreferredEditItem> apply(PreferredEditProvidersEntity preferredEditProvidersEntity) {
        Intrinsics.checkNotNullParameter(preferredEditProvidersEntity, "preferredEditProvidersEntity");
        List<PreferredEditItem> arrayList = new ArrayList<>();
        List<PossibleInstitute> possibleInstitutes = preferredEditProvidersEntity.possibleInstitutes;
        List<CurrentInstitute> currentInstitutes = preferredEditProvidersEntity.currentInstitutes;
        // A null or empty list of current institutes adds nothing, and the possible institutes are
        // still processed.
        if (!(currentInstitutes == null || currentInstitutes.isEmpty())) {
            for (CurrentInstitute currentInstitute : currentInstitutes) {
                // The code is a boxed Integer, so it is checked for null before intValue to avoid
                // an unboxing NullPointerException.
                if (currentInstitute.getCode() != null) {
                    CharSequence name = currentInstitute.getName();
                    // Only emptiness is checked here, so a name made only of spaces still produces
                    // a row.
                    if (!(name == null || name.length() == 0)) {
                        arrayList.add(new PreferredEditItem(currentInstitute.getCode().intValue(), currentInstitute.getName(), true, true));
                    }
                }
            }
        }
        // Possible institutes follow all current ones in the list. An institute present in both
        // lists therefore appears twice, once with each flag set.
        boolean noPossibleInstitutes = possibleInstitutes == null || possibleInstitutes.isEmpty();
        if (!noPossibleInstitutes) {
            Iterator<PossibleInstitute> iterator = possibleInstitutes.iterator();
            while (iterator.hasNext()) {
                PossibleInstitute possibleInstitute = iterator.next();
                if (possibleInstitute.getCode() != null) {
                    CharSequence name2 = possibleInstitute.getName();
                    boolean hasName = true;
                    if (name2 == null || name2.length() == 0) {
                        hasName = false;
                    }
                    if (hasName) {
                        arrayList.add(new PreferredEditItem(possibleInstitute.getCode().intValue(), possibleInstitute.getName(), false, true));
                    }
                }
            }
        }
        // The messages block adds a row only when it is present, and this row is always last.
        MessagesRaw messages = preferredEditProvidersEntity.messages;
        if (messages != null) {
            String type = messages.getType();
            // The message row uses -1 as its code and shows the message type as its text. A null
            // type becomes an empty string, so the row's text is never null.
            arrayList.add(new PreferredEditItem(-1, type != null ? type : "", false, false));
        }
        return arrayList;
    }
}
