package com.renletix.obnetec.ui.file_vault.view;

import callables.CreateFileCallable;

import cf0.i_2;

import eg0.k_2;

import app.crypto.EncryptedFileCreator;

import fileinfo.ParsedFileInfo;

import app.filevault2.FileOpenErrorHandler;
import app.filevault2.FileVaultViewModel;
import app.filevault2.HideLoaderTask;
import app.filevault2.ViewStateConsumer;

import hf0.e_2;
import hf0.n_2;

import java.io.File;

import app.subsidiary.SubsidiaryMapper;

import rf0.o_2;

import securestorage.SecuredFile;

import app.rx2.q_2;

public final class OpenFileAction extends k_2 implements dg0.a_2 {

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
        // The loader is switched on before the work is subscribed, so it stays visible for the
        // whole background run.
        viewModel.setLoading(true);
        // The position is read when the action runs, so the current list must still hold an item
        // at that index.
        File file = ((ParsedFileInfo) viewModel.getFileItems().get(position)).file;
        SecuredFile securedFile = EncryptedFileCreator.create(viewModel.fileStore, file);
        xe0.a_2 disposables = viewModel.disposables;
        CreateFileCallable callable = new CreateFileCallable(securedFile, 7);
        n_2 fromCallable = new n_2<>(callable);
        SubsidiaryMapper mapper = new SubsidiaryMapper(viewModel, 5);
        q_2 single = new hf0.k_2<>(fromCallable, mapper).w(of0.a_2.c).q(we0.a_2.a());
        // Hides the loader once the file operation ends
        HideLoaderTask hideLoaderTask = new HideLoaderTask(viewModel, 0);
        q_2 withFinally = new e_2<>(single, hideLoaderTask);
        ViewStateConsumer onSuccess = new ViewStateConsumer(viewModel, 1);
        // The error handler also receives the clicked position, not just the error.
        FileOpenErrorHandler onError = new FileOpenErrorHandler(viewModel, position);
        i_2 observer = new i_2<>(onSuccess, onError);
        withFinally.e(observer);
        // The observer is kept in the view model's disposables so the subscription can be disposed
        // along with them.
        disposables.b(observer);
        return o_2.a;
    }

}
