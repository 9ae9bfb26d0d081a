/*
 * Shows a Compose dialog screen whose content is chosen by the dialog action the view model
 * currently holds, with a loading overlay underneath. onCreate first attaches ErrorDisplayObserver
 * to the view model's status LiveData and then sets the content to renderScreen. renderScreen
 * starts TytoBridgeScreenCoroutine once from a LaunchedEffect. It then passes the view model's
 * loading and result values, along with its action methods, to renderBody. renderBody picks one of
 * three kinds of content (close button, active or inactive state content, or a titled dialog) to
 * match the action.
 */
package com.renletix.obnetec.ui.tyto.bridge.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bridgecontent.ActiveStateContent
import bridgecontent.CloseButton
import bridgecontent.DialogContent
import bridgecontent.InactiveStateContent
import ui.dialog.DialogAction
import app.tyto.dialog.TytoBridgeActivityViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity
import app.ui.loading.LoadingScreen
import app.tyto.bridge.ErrorDisplayObserver
import app.tyto.bridge.TytoBridgeScreenCoroutine

class TytoBridgeActivity : CallbackActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analyticsTracker: ErrorDialogPresenter

    /**
     * The first read happens in onCreate, right after super.onCreate, so viewModelFactory must be
     * injected by that point.
     */
    val viewModel by viewModels<TytoBridgeActivityViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached before the content is set, and it follows this activity's
        // lifecycle.
        viewModel.statusLiveData.observe(this, ErrorDisplayObserver(this))
        setContent {
            renderScreen(this, viewModel)
        }
    }

    @Composable
    fun renderBody(
        loading: Boolean,
        dialogAction: DialogAction?,
        onAvailableDialogButton: () -> Unit,
        onAgreeAndMoveToTyto: () -> Unit,
        onAlsaZaTransition: () -> Unit,
        closeDialog: () -> Unit,
        showAlsaZaDialog: () -> Unit
    ) {
        // The Box stacks its children, so the loading screen is drawn first and the dialog content
        // sits on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            LoadingScreen(isLoading = loading)
            // A null action, or any action not listed here, draws only the loading layer. For
            // example, TransitionToTytoDialog with isServiceActive true leads to
            // ActiveStateContent.
            when (dialogAction) {
                is DialogAction.Dismiss -> showCloseButton(onAvailableDialogButton)
                is DialogAction.TransitionToTytoDialog -> showStateContent(
                    isServiceActive = dialogAction.isServiceActive,
                    onAlsaZaTransition = onAlsaZaTransition,
                    onAgreeAndMoveToTyto = onAgreeAndMoveToTyto,
                    closeDialog = closeDialog
                )
                is DialogAction.AlsaZaDialog -> showDialog(
                    title = dialogAction.title,
                    body = dialogAction.body,
                    dismiss = showAlsaZaDialog
                )
                else -> {}
            }
        }
    }

    @Composable
    fun showDialog(title: String, body: String, dismiss: () -> Unit) {
        DialogContent(
            title = title,
            body = body,
            dismiss = dismiss
        )
    }

    @Composable
    fun showCloseButton(onClickAction: () -> Unit) {
        CloseButton(onClickAction = onClickAction)
    }

    @Composable
    fun showStateContent(
        isServiceActive: Boolean,
        onAlsaZaTransition: () -> Unit,
        onAgreeAndMoveToTyto: () -> Unit,
        closeDialog: () -> Unit
    ) {
        // The active and inactive variants receive the same three callbacks, so only the flag
        // decides which layout is shown.
        if (isServiceActive) {
            ActiveStateContent(
                onAgreeAndMoveToTyto = onAgreeAndMoveToTyto,
                onAlsaZaTransition = onAlsaZaTransition,
                closeDialog = closeDialog
            )
        } else {
            InactiveStateContent(
                onAgreeAndMoveToTyto = onAgreeAndMoveToTyto,
                onAlsaZaTransition = onAlsaZaTransition,
                closeDialog = closeDialog
            )
        }
    }

    companion object {

        @Composable
        fun renderScreen(
            activity: TytoBridgeActivity,
            viewModel: TytoBridgeActivityViewModel
        ) {

            // Because the key is Unit, the coroutine starts once when this composable enters
            // composition and is not restarted on recomposition.
            LaunchedEffect(key1 = Unit){
                TytoBridgeScreenCoroutine(
                    viewModel = viewModel,
                    activity = activity
                )
            }

            // The values are read at the moment this composable runs, and the callbacks are method
            // references, so each button calls the matching view model method directly.
            activity.renderBody(
                loading = viewModel.loadingState.value,
                dialogAction = viewModel.resultState.value,
                onAvailableDialogButton = viewModel::onAvailableDialogButton,
                onAgreeAndMoveToTyto = viewModel::agreeAndMoveToTyto,
                onAlsaZaTransition = viewModel::alsaZaTransition,
                closeDialog = viewModel::closeDialog,
                showAlsaZaDialog = viewModel::alsaZaDialog
            )
        }
    }
}
