/*
 * Orders customer records oldest first: compare passes the two ages to compareValues in swapped
 * order, so a higher age sorts earlier.
 */
package customerinfo;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AgeComparator<T> implements Comparator<BasicCustomerInfo> {
    @Override
    public final int compare(BasicCustomerInfo basicCustomerInfo, BasicCustomerInfo basicCustomerInfo2) {
        return ComparisonsKt.compareValues(basicCustomerInfo2.getAge(), basicCustomerInfo.getAge());
    }
}
