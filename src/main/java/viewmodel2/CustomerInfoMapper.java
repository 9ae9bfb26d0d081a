/*
 * Rx mapping function that turns a list of BasicCustomerInfo into a new ArrayList. The result
 * holds one FamilyMember per customer, in the same order, and an empty list gives an empty list.
 */
package viewmodel2;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.family4.FamilyMember;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomerInfoMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        List<BasicCustomerInfo> customers = (List<BasicCustomerInfo>) o;
        ArrayList arrayList = new ArrayList();
        Iterator<BasicCustomerInfo> iterator = customers.iterator();
        while (iterator.hasNext()) {
            arrayList.add(new FamilyMember(iterator.next()));
        }
        return arrayList;
    }
}
