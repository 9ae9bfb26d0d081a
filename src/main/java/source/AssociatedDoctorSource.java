package source;

import io.reactivex.Single;

import model.BrireRa;
import model.BrireRaInfo;

/**
 * The member's associated doctor: whether it may be changed, and who it is.
 */
public interface AssociatedDoctorSource {
    Single<BrireRa> fetchBrireRa(int memberIdCode, String memberId);

    Single<BrireRaInfo> fetchBrireRaInfo(int memberIdCode, String memberId);
}
