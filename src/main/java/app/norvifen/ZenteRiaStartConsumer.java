/*
 * Handles the registration response. Kind 0 stores the ZenteRia result, parses its infant id code,
 * and fetches that infant's customer info on io, observing the result on the main thread. Success
 * then goes to ZenteRiaErrorConsumer kind 2 and failure to this class with kind 1. Any other kind,
 * including that failure path, only hides progress.
 */
package app.norvifen;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.registration2.ZenteRia;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class ZenteRiaStartConsumer implements Consumer {
    public final int kind;
    public final ZenteRiaViewModel viewModel;

    public ZenteRiaStartConsumer(ZenteRiaViewModel zenteRiaViewModel, int kind) {
        this.kind = kind;
        this.viewModel = zenteRiaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ZenteRiaViewModel zenteRiaViewModel = this.viewModel;
                ZenteRia zenteRia = (ZenteRia) obj;
                // Stored before parsing, so registrationResult holds the response even when the id
                // code cannot be parsed.
                zenteRiaViewModel.registrationResult = zenteRia;
                try {
                    // A non-numeric or null id code makes parseInt throw NumberFormatException;
                    // the catch below then hides progress and no customer info is fetched.
                    int parseInt = Integer.parseInt(zenteRia.asInfantIdCode());
                    String asInfantId = zenteRiaViewModel.registrationResult.asInfantId();
                    CompositeDisposable compositeDisposable = zenteRiaViewModel.disposables;
                    Single single = zenteRiaViewModel.familyMembersRepository.fetchCustomerInfo(parseInt, asInfantId, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ConsumerSingleObserver actionObserver = new ConsumerSingleObserver<>(new ZenteRiaErrorConsumer(zenteRiaViewModel, 2), new ZenteRiaStartConsumer(zenteRiaViewModel, 1));
                    single.subscribe(actionObserver);
                    // The observer is itself the disposable, so adding it lets onCleared cancel a
                    // fetch still in flight.
                    compositeDisposable.add(actionObserver);
                } catch (Exception unused) {
                    zenteRiaViewModel.hideProgress();
                }
                return;
            default:
                // Reached on a failed customer info fetch: the error is not shown, only the
                // progress ends.
                this.viewModel.hideProgress();
                return;
        }
    }
}
