package customerlist;

import app.elsavik.FunctionDispatcher;
import app.family.FamilyMembersRepository;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import customerinfo.BasicCustomerInfoMapper;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several customers at once: each (id code, id number) pair is fetched through the family
 * repository, in the given order, and the list is mapped to basic customer info
 * (FunctionDispatcher kind 2).
 */
public final class CustomerListRepository {
    public final FamilyMembersRepository userRepository;
    public final CustomersMapper customersMapper;

    public CustomerListRepository(FamilyMembersRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.customersMapper = new CustomersMapper(userRepository.customerInfoMapper);
    }

    public final Single getCustomers(List<Pair<Integer, String>> idPairs) {
        Intrinsics.checkNotNullParameter(idPairs, "idPairs");
        return Observable.fromIterable(idPairs)
                .concatMapSingle(pair -> this.userRepository.fetchCustomerInfo(pair.getFirst(), pair.getSecond(), false))
                .toList()
                .map(new FunctionDispatcher(this, 2));
    }

    /** Maps each customer to its basic info, keeping the order. */
    public static final class CustomersMapper {
        public final BasicCustomerInfoMapper customerInfoMapper;

        public CustomersMapper(BasicCustomerInfoMapper customerInfoMapper) {
            this.customerInfoMapper = customerInfoMapper;
        }

        public final List<BasicCustomerInfo> apply(List<CustomerInfo> customers) {
            ArrayList<BasicCustomerInfo> result = new ArrayList<>(customers.size());
            for (CustomerInfo customer : customers) {
                result.add(this.customerInfoMapper.apply(customer));
            }
            return result;
        }
    }
}
