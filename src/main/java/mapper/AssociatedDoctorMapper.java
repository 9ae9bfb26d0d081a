/*
 * Copies a BrireRaRaw's five fields one to one, unchanged, into a BrireRaInfo for the stream it
 * maps.
 */
package mapper;

import app.doctor4.BrireRaRaw;
import io.reactivex.functions.Function;
import model.BrireRaInfo;

public final class AssociatedDoctorMapper implements Function<BrireRaRaw, BrireRaInfo> {
    @Override
    public BrireRaInfo apply(BrireRaRaw raw) {
        return new BrireRaInfo(raw.employeeId, raw.facilityId, raw.isActive, raw.positionId, raw.docId);
    }
}
