/*
 * Provides two RxJava success callbacks for EvroNoViewModel, chosen by handlerType. Type 0
 * receives the member's basic customer info, stores it and starts the doctor fetch. That fetch
 * flattens the members, filters them through ConcealedDoctorFilter, collects them into a list and
 * hands the list to EvroNoListHandler type 1 on the main thread. Every other type receives the
 * family member color map, publishes the toolbar title and color, and ends loading. Both paths add
 * their subscriptions to the view model's disposables, so clearing the model cancels any request
 * still running.
 */
package app.galdebex;


import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleFlatMapIterableObservable;

import java.util.Map;

import io.reactivex.Single;

import app.address.AddressResponseMapper;

import app.members.MemberListSource;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import appointment.navigation.ToolbarButtonType;
import appointment.navigation.ToolbarEntity;

import app.callbacks2.CallbackDispatcher2;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

public final class EvroNoDetailsHandler implements Consumer {

    /**
     * 0 selects the customer-info step; any other value selects the color step.
     */
    public final int handlerType;
    public final EvroNoViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (handlerType) {
            case 0:
                EvroNoViewModel evroNoViewModel = viewModel;
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) obj;
                Intrinsics.checkNotNullParameter(evroNoViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(basicCustomerInfo, "it");
                // This is stored first because the color step later reads the first name from it
                // and throws if it is still unset.
                evroNoViewModel.basicCustomerInfo = basicCustomerInfo;
                int age = basicCustomerInfo.getAge();
                // The session flag is read once here, so the filter applies this single value to
                // every doctor in the list.
                boolean isOtp = evroNoViewModel.sessionHolder.getSession().isOtp;
                CompositeDisposable compositeDisposable = evroNoViewModel.disposables;
                MemberListSource doctorsRepository = evroNoViewModel.evroNoRepository;
                int i = evroNoViewModel.selectedIndex;
                String selectedMemberId = evroNoViewModel.selectedMemberId;
                // startVisits assigns this before the info request starts, so it is normally set
                // here; a null still fails at once.
                Intrinsics.checkNotNull(selectedMemberId);
                // The fetch runs on io, then moves to computation, so the flattening and the
                // concealment checks stay off the main thread.
                Single q = doctorsRepository.fetchMembers(i, selectedMemberId).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());

                // keeps only the doctors that the concealment check lets through
                Single q2 = new SingleFlatMapIterableObservable<>(q, AddressResponseMapper.MEMBERS_MAPPER).filter(new ConcealedDoctorFilter(evroNoViewModel, age, isOtp)).toList().observeOn(AndroidSchedulers.mainThread());
                Consumer handler = new EvroNoListHandler(evroNoViewModel, 1);
                // A failure in the fetch or the concealment filter goes to CallbackDispatcher2,
                // not to a EvroNoListHandler fallback.
                ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(handler, new CallbackDispatcher2(evroNoViewModel, 17));
                q2.subscribe(actionObserver);
                // The observer is registered after subscribing, so onCleared disposes it if the
                // fetch is still pending.
                compositeDisposable.add(actionObserver);
                return;
            default:
                EvroNoViewModel evroNoViewModel2 = viewModel;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(evroNoViewModel2, "this$0");
                Intrinsics.checkNotNullExpressionValue(map, "it");
                // Map.get returns null when the selected member has no entry, so memberColor, and
                // with it the toolbar color, can be null.
                evroNoViewModel2.memberColor = (Integer) map.get(evroNoViewModel2.selectedMemberId);
                String string = evroNoViewModel2.resourceProvider.getString(R.string.make_appointment_x);
                Intrinsics.checkNotNullExpressionValue(string, "resourceProvider.getStri\u2026tring.make_appointment_x)");
                Object[] objArr = new Object[1];
                BasicCustomerInfo basicCustomerInfo2 = evroNoViewModel2.basicCustomerInfo;
                if (basicCustomerInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                objArr[0] = basicCustomerInfo2.getFirstName();
                // The localized pattern takes one argument, which is filled with the member's
                // first name.
                String k = String.format(string, objArr);

                ToolbarEntity shopListToolbarEntity = new ToolbarEntity(k, ToolbarButtonType.BACK, evroNoViewModel2.memberColor);

                // Observers see these steps in order: the toolbar is posted first, then loading is
                // turned off, then doneEvent fires with null, since it carries Void.
                evroNoViewModel2.doctorDetailsState.setValue(shopListToolbarEntity);
                evroNoViewModel2.setLoading(false);
                evroNoViewModel2.doneEvent.setValue(null);
                return;
        }
    }
    public EvroNoDetailsHandler(EvroNoViewModel evroNoViewModel, int handlerType) {
        this.handlerType = handlerType;
        this.viewModel = evroNoViewModel;
    }
}
