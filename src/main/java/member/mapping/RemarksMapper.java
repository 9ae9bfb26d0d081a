/*
 * Converts raw remarks into Remark objects in input order and parses both timestamps with the
 * pattern yyyy-MM-dd'T'HH:mm:ss.
 */
package member.mapping;

import com.renletix.obnetec.api.model.user.RemarkRaw;

import kotlin.jvm.internal.Intrinsics;

import app.common2.FormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.member4.Remark;

public final class RemarksMapper {

    public final List<Remark> mapRemarks(List<RemarkRaw> listRemarkRaw) {
        List<Remark> remarks = new ArrayList<>();
        // A null or empty input gives a new empty list instead of an error.
        if (listRemarkRaw != null && !listRemarkRaw.isEmpty()) {
            for (RemarkRaw remarkRaw : listRemarkRaw) {
                Date remarkStartDate = FormatUtils.parseDate(remarkRaw.getRemarkStartDate(),
                        "yyyy-MM-dd'T'HH:mm:ss");
                // The start date is required, so a null parse result throws here.
                Intrinsics.checkNotNullExpressionValue(remarkStartDate, "getDateFromApiFormatStri…matUtil.API_DATE_PATTERN)");
                Date remarkEndDate = null;
                // The end date is optional: when the raw value is null it stays null in the Remark
                // and is not parsed.
                if (remarkRaw.getRemarkEndDate() != null) {
                    remarkEndDate = FormatUtils.parseDate(remarkRaw.getRemarkEndDate(), "yyyy-MM-dd'T'HH:mm:ss");
                }
                remarks.add(new Remark(remarkRaw.getRemarkNumber(), remarkRaw.getRemarkCode(), remarkRaw.getRemarkBody(),
                        remarkStartDate,
                        remarkEndDate));
            }
        }
        return remarks;
    }
}
