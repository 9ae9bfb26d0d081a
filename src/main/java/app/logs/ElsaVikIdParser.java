/*
 * Splits a colon-separated log id into root, screen, element, element-group and last-segment ids,
 * and asks the repository whether the screen-qualified element id exists. The answer decides
 * whether the element and group ids keep the screen prefix. The result is returned as a BiRecord.
 */
package app.logs;

import app.elsavik.ElsaVikRepository;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.logs.data.BiRecord;

public final class ElsaVikIdParser {
    public final ElsaVikRepository elsaVikRepository;

    public ElsaVikIdParser(ElsaVikRepository elsaVikRepository) {
        this.elsaVikRepository = elsaVikRepository;
    }

    static {
        new Companion(null);
    }

    public final BiRecord parse(String logsIdStr) {
        String[] logsIdStrings = splitLogsId(logsIdStr).toArray(new String[0]);
        String rootId = getSegment(logsIdStr, 0);
        String macScreenId = getSegment(logsIdStr, 0) + ":" + getSegment(logsIdStr, 1);
        String groupPart;
        // Segment count picks the group part: four segments give the third one, five give the
        // third and fourth joined by a colon, and any other count leaves it empty.
        switch (splitLogsId(logsIdStr).size()) {
            case 4:
                groupPart = getSegment(logsIdStr, 2);
                break;
            case 5:
                groupPart = getSegment(logsIdStr, 2) + ":" + getSegment(logsIdStr, 3);
                break;
            default:
                groupPart = "";
                break;
        }
        String macElementId = macScreenId + ":" + groupPart;
        boolean z;
        // With an unknown screen-qualified id, the bare group part is used instead, and the group
        // id below then drops the screen prefix too.
        if (this.elsaVikRepository.getEntry(macElementId) == null) {
            macElementId = groupPart;
            z = true;
        } else {
            z = false;
        }
        String macElementGroupId;
        // Example: "a:b:c:d:e" has group part "c:d", so the group id is "a:b:c" when "a:b:c:d" is
        // found and "c" otherwise.
        if (splitLogsId(groupPart).size() == 2) {
            if (z) {
                macElementGroupId = getSegment(groupPart, 0);
            } else {
                macElementGroupId = macScreenId + ":" + getSegment(groupPart, 0);
            }
        } else {
            macElementGroupId = "";
        }
        String lastSegment = getSegment(logsIdStr, logsIdStrings.length - 1);
        return new BiRecord(rootId, macScreenId, macElementId, macElementGroupId, lastSegment);
    }

    /**
     * Out-of-range positions yield an empty string instead of throwing.
     */
    public final String getSegment(String logsId, int position) {
        List<String> split = splitLogsId(logsId);
        return split.size() > position ? split.get(position) : "";
    }

    /**
     * Splits on every colon with no limit, keeping empty pieces, so "a::b" gives three entries.
     */
    public final List<String> splitLogsId(String logsId) {
        return StringsKt.split(logsId, new String[]{":"}, false, 0);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
