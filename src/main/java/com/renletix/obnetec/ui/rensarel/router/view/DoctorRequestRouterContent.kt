package com.renletix.obnetec.ui.rensarel.router.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.route.ScreenRoute

/**
 * The router content screen's root: shows the view model's content item for the fragment's module,
 * with the big-button style when the fragment was opened with it.
 */
@Composable
fun DoctorRequestRouterContent(fragment: DoctorRequestRouterContentFragment) {
	val viewModel = fragment.getViewModel()
	val state = viewModel.contentState.observeAsState()
	val module = fragment.requireArguments().getSerializable("BUNDLE_MODULE") as ScreenRoute
	if (viewModel.isFirstLoad) {
		fragment.renderRouterContentStyled(state, true, null, module)
	} else {
		fragment.renderRouterContent(state, module)
	}
}
