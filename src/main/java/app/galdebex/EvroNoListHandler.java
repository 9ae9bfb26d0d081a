package app.galdebex;

import ye0.Consumer;

import cf0.ConsumerSingleObserver;

import eg0.Intrinsics;

import java.util.List;

import app.rx2.Single;

import xe0.CompositeDisposable;

import of0.Schedulers;

import scheduling.AndroidSchedulers;

/**
 * One Consumer class with three roles chosen by handlerType. Type 1 takes the doctors list. Type 0
 * and every other value treat obj as a Throwable and fall back to the ordinary flow.
 */
public final class EvroNoListHandler implements Consumer {

    public final int handlerType;
    public final EvroNoViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (handlerType) {
            case 0: {
                EvroNoViewModel evroNoViewModel = viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.g(evroNoViewModel, "this$0");
                evroNoViewModel.fallbackToOrdinaryFlow();
                return;
            }
            case 1: {
                EvroNoViewModel evroNoViewModel = viewModel;
                List list = (List) obj;
                Intrinsics.g(evroNoViewModel, "this$0");
                Intrinsics.f(list, "it");
                // The list is kept as delivered so that findDoctorById can look doctors up later.
                // doctorItems holds the mapped UI rows.
                evroNoViewModel.allEvroNoList = list;
                evroNoViewModel.doctorItems = evroNoViewModel.mapper.apply(list);

                // An empty mapped list ends the flow with emptyListEvent. Family colors are
                // requested only when there are rows to show.
                if (evroNoViewModel.doctorItems.isEmpty()) {
                    evroNoViewModel.emptyListEvent.setValue(null);
                } else {
                    CompositeDisposable compositeDisposable = evroNoViewModel.disposables;
                    Single q = evroNoViewModel.familyMembersColorsProvider.getFamilyMembersColors().w(Schedulers.b).q(AndroidSchedulers.mainThread());
                    // Type 1 of the details handler takes the colors map and builds the toolbar.
                    Consumer handler = new EvroNoDetailsHandler(evroNoViewModel, 1);
                    // Type 2 reaches the default branch, so a colors failure also falls back to
                    // the ordinary flow.
                    Consumer handler2 = new EvroNoListHandler(evroNoViewModel, 2);

                    ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(handler, handler2);
                    q.e(actionObserver);
                    compositeDisposable.b(actionObserver);
                }
                return;
            }
            default:
                EvroNoViewModel evroNoViewModel2 = viewModel;
                Throwable th3 = (Throwable) obj;
                Intrinsics.g(evroNoViewModel2, "this$0");
                evroNoViewModel2.fallbackToOrdinaryFlow();
                return;
        }
    }

    public EvroNoListHandler(EvroNoViewModel evroNoViewModel, int i) {
        this.handlerType = i;
        this.viewModel = evroNoViewModel;
    }
}
