/*
 * Runs one of two callbacks chosen by caseIndex, both acting on a shared DatosViewModel. Case 0
 * receives a DatosStatus. When its status equals "S", it requests a token from the repository's
 * remote data source, passing the view model's selectedIndex and memberIdNumber. The result goes
 * to a SwitchConsumer with case 0 on success and to a new DatosResponseConsumer with case 1 on
 * failure. Any other status only publishes its message. Every other caseIndex treats the value as
 * a Throwable: it clears loading and passes the error to the view model. The subscription joins
 * the view model's CompositeDisposable, so onCleared disposes it.
 */
package datos;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renletix.obnetec.api.model.datos.DatosTokenResponseRaw;
import datosmodel.DatosStatus;
import kotlin.jvm.internal.Intrinsics;
import app.errordialog.ErrorDialogAction;
import app.family.CallbackDispatcher;
import io.reactivex.schedulers.Schedulers;
import remote.DatosRemoteDataSource;
import repository.DatosRepository;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class DatosResponseConsumer implements Consumer {
    public final int caseIndex;
    public final DatosViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        // caseIndex is fixed at construction, so an instance always runs the same branch; any
        // value other than 0 reaches the error branch.
        switch (this.caseIndex) {
            case 0:
                DatosViewModel datosViewModel = this.viewModel;
                DatosStatus datosStatus = (DatosStatus) obj;
                Objects.requireNonNull(datosViewModel);
                if (Intrinsics.areEqual(datosStatus.status, "S")) {
                    CompositeDisposable compositeDisposable = datosViewModel.disposables;
                    DatosRepository datosRepository = datosViewModel.datosRepository;
                    int selectedIndex = datosViewModel.selectedIndex;
                    String memberIdNumber = datosViewModel.memberIdNumber;
                    // memberIdNumber must be assigned before a status arrives; otherwise the
                    // Kotlin intrinsic throws UninitializedPropertyAccessException, and the throw
                    // null after it is never reached.
                    if (memberIdNumber != null) {
                        Objects.requireNonNull(datosRepository);
                        DatosRemoteDataSource remoteDataSource = datosRepository.remoteDataSource;
                        Objects.requireNonNull(remoteDataSource);
                        Single<DatosTokenResponseRaw> tokenRequest = remoteDataSource.api.getToken(selectedIndex, memberIdNumber).subscribeOn(Schedulers.io());
                        Scheduler scheduler = Schedulers.computation();
                        // The request runs on the io scheduler and the CallbackDispatcher mapping
                        // on computation. The consumers run on the Android main thread, which the
                        // LiveData setValue calls they make require.
                        Single observeSingle = tokenRequest.observeOn(scheduler).map(new CallbackDispatcher(remoteDataSource, 2)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler);
                        SwitchConsumer onSuccess = new SwitchConsumer(datosViewModel, 0);
                        DatosResponseConsumer onFailure = new DatosResponseConsumer(datosViewModel, 1);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onFailure);
                        observeSingle.subscribe(observer);
                        compositeDisposable.add(observer);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("memberIdNumber");
                        throw null;
                    }
                }
                // Any status other than "S" sends no request and only surfaces the server message.
                datosViewModel.errorMessage.setValue(datosStatus.message);
                return;
            default:
                DatosViewModel viewModel = this.viewModel;
                Throwable th2 = (Throwable) obj;
                viewModel.loadingState.setValue(Boolean.FALSE);
                viewModel.handleError(th2, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }

    public DatosResponseConsumer(DatosViewModel datosViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = datosViewModel;
    }
}
