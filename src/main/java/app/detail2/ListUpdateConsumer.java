/*
 * RxJava consumer that records an emitted list with the view model's tracking helper, then
 * publishes a copy to secondList when replace is set, otherwise to firstList.
 */
package app.detail2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateConsumer implements Consumer {
    public final DetailViewModel viewModel;
    public final boolean replace;

    public ListUpdateConsumer(DetailViewModel viewModel, boolean replace) {
        this.viewModel = viewModel;
        this.replace = replace;
    }

    @Override
    public final void accept(Object value) {
        DetailViewModel ref = this.viewModel;
        boolean ref2 = this.replace;
        List mglbList = (List) value;

        ref.trackingHelper.track(mglbList);

        if (ref2) {
            // A fresh ArrayList is published, so later adds or removes on the emitted list don't
            // alter the value observers hold.
            ref.secondList.setValue(new ArrayList(mglbList));
        }
        else {
            ref.firstList.setValue(new ArrayList(mglbList));
        }
    }
}
