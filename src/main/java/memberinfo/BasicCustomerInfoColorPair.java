package memberinfo;

import java.util.Map;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

/** A member's basic details together with the family's colour map, keyed by id number. */
public final class BasicCustomerInfoColorPair {
    public final BasicCustomerInfo info;
    public final Map<String, Integer> colors;

    public BasicCustomerInfoColorPair(BasicCustomerInfo info, Map<String, Integer> colors) {
        this.info = info;
        this.colors = colors;
    }
}
