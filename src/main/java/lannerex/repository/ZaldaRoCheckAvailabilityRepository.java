package lannerex.repository;

import api.zaldaro.RedOpeningApi;

import app.common2.FormatUtils;
import app.zaldaro.model.LanneRexAvailability;

import com.renletix.obnetec.api.model.zaldaro.ZaldaRoCheckAvailabilityBody;

import io.reactivex.Single;

/**
 * The availability check's repository, handed to ZaldaRoCheckViewModel by its factory: asks the
 * portal whether the red service is open, and when it is closed, when it opens again.
 */
public final class ZaldaRoCheckAvailabilityRepository {
    public final RedOpeningApi api;

    public ZaldaRoCheckAvailabilityRepository(RedOpeningApi api) {
        this.api = api;
    }

    public final Single<LanneRexAvailability> checkAvailability() {
        return api.checkAvailability(new ZaldaRoCheckAvailabilityBody()).map(response -> {
            boolean available = Boolean.TRUE.equals(response.is_mac_red_active());
            return new LanneRexAvailability(available,
                    available ? null : FormatUtils.parseIsoDate(response.getNext_activity_time()), null);
        });
    }
}
