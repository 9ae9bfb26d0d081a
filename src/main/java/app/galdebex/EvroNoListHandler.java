/*
 * Provides RxJava callbacks for EvroNoViewModel, chosen by handlerType. Type 0 and every type
 * other than 1 treat the received value as a failure and send the model to the ordinary flow. Type
 * 1 receives the filtered doctor list, stores it, maps it to UI items, and then either fires the
 * empty-list event or requests the family member colors. The color result goes to
 * EvroNoDetailsHandler type 1, and a color failure comes back here under type 2.
 */
package app.galdebex;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EvroNoListHandler implements Consumer {

    public final int handlerType;
    public final EvroNoViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (handlerType) {
            case 0: {
                EvroNoViewModel evroNoViewModel = viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(evroNoViewModel, "this$0");
                // The throwable is ignored, so every failure of the customer-info request leads to
                // the same fallback.
                evroNoViewModel.fallbackToOrdinaryFlow();
                return;
            }
            case 1: {
                EvroNoViewModel evroNoViewModel = viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(evroNoViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The raw list is kept for findDoctorById and the mapped items for display; both
                // are replaced on each delivery.
                evroNoViewModel.allEvroNoList = list;
                evroNoViewModel.doctorItems = evroNoViewModel.mapper.apply(list);

                // Emptiness is tested on the mapped items, so a non-empty raw list that the mapper
                // turns into no items also fires emptyListEvent.
                if (evroNoViewModel.doctorItems.isEmpty()) {
                    evroNoViewModel.emptyListEvent.setValue(null);
                } else {
                    CompositeDisposable compositeDisposable = evroNoViewModel.disposables;
                    // Colors are loaded on computation and delivered on the main thread, where the
                    // handlers set LiveData values.
                    Single q = evroNoViewModel.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                    Consumer handler = new EvroNoDetailsHandler(evroNoViewModel, 1);
                    Consumer handler2 = new EvroNoListHandler(evroNoViewModel, 2);

                    ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(handler, handler2);
                    q.subscribe(actionObserver);
                    compositeDisposable.add(actionObserver);
                }
                return;
            }
            default:
                EvroNoViewModel evroNoViewModel2 = viewModel;
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(evroNoViewModel2, "this$0");
                // A failed color request also falls back, even though the doctor list has already
                // been stored.
                evroNoViewModel2.fallbackToOrdinaryFlow();
                return;
        }
    }

    public EvroNoListHandler(EvroNoViewModel evroNoViewModel, int handlerType) {
        this.handlerType = handlerType;
        this.viewModel = evroNoViewModel;
    }
}
