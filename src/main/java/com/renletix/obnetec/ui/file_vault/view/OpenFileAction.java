/*
 * Opens the file at a stored list position through the file vault view model. It turns the loader
 * on, wraps the file as an encrypted file, and runs a callable built from that file. It then
 * flat-maps the callable's result through a mapper bound to the view model, and delivers the
 * outcome or error on the main thread. The subscription is kept in the view model's disposables,
 * and the loader is cleared when the chain ends.
 */
package com.renletix.obnetec.ui.file_vault.view;

import callables.CreateFileCallable;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.internal.Lambda;

import app.crypto.EncryptedFileCreator;

import app.filemodel.ParsedFileInfo;

import app.filevault2.FileOpenErrorHandler;
import app.filevault2.FileVaultViewModel;
import app.filevault2.HideLoaderTask;
import app.filevault2.ViewStateConsumer;

import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.io.File;

import app.subsidiary.SubsidiaryMapper;

import kotlin.Unit;

import androidx.security.crypto.EncryptedFile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class OpenFileAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public final FileVaultActivity activity;
    public final int position;

    public OpenFileAction(FileVaultActivity activity, int position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        FileVaultViewModel viewModel = activity.getViewModel();
        int position = this.position;
        // Loading is switched on before any work starts; the doFinally step below is what switches
        // it off again.
        viewModel.setLoading(true);
        // The position is read when the action runs, not when it was created, so it must still
        // index the current item list.
        File file = viewModel.getFileItems().get(position).file;
        EncryptedFile securedFile = EncryptedFileCreator.createEncryptedFile(viewModel.encryptedFileUtil, file);
        CompositeDisposable disposables = viewModel.disposables;
        CreateFileCallable callable = new CreateFileCallable(securedFile, 7);
        SingleFromCallable fromCallable = new SingleFromCallable<>(callable);
        SubsidiaryMapper mapper = new SubsidiaryMapper(viewModel, 5);
        // The callable and mapper run on the io scheduler. Results are observed on the main
        // thread, so the consumers can update view state directly.
        Single single = new SingleFlatMap<>(fromCallable, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Hides the loader once the file operation ends
        HideLoaderTask hideLoaderTask = new HideLoaderTask(viewModel, 0);
        // doFinally fires after success, after error and after disposal, so the loader is cleared
        // in each case.
        Single withFinally = new SingleDoFinally<>(single, hideLoaderTask);
        ViewStateConsumer onSuccess = new ViewStateConsumer(viewModel, 1);
        // The error handler gets the same position as the item that was opened.
        FileOpenErrorHandler onError = new FileOpenErrorHandler(viewModel, position);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        withFinally.subscribe(observer);
        // Keeping the observer in the view model's disposables lets clearing them cancel a pending
        // open.
        disposables.add(observer);
        return Unit.INSTANCE;
    }

}
