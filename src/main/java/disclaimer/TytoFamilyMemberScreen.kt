/*
 * Renders a family member selection step and wires it to a view model. On first launch
 * TytoFamilyMemberScreen logs the screen, attaches the loader controller, fetches members off the
 * main thread and hands the mapped list to the view model. It then collects the view model's event
 * flow so that target events drive the NavController. FamilyMemberSelection holds no state of its
 * own: it draws a header, a select-all toggle, a scrollable member list and a pinned continue
 * button, and sends every tap back through its callbacks.
 */
package disclaimer

import app.ui.shadow.DrawBehindShadow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import compose.rememberRipple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.renletix.obnetec.R
import app.members2.ButtonEntity
import app.ui.entity.ToggleEntity
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.family3.FamilyMembersViewModel
import app.members2.blueButtonGroup
import app.members2.showMemberList
import app.errordialog.ErrorDialogAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.menu3.BottomNavItems
/**
 * All values and actions come from the caller, so the same layout can be driven by any state
 * holder.
 */
@Composable
fun FamilyMemberSelection(
    allSelected: Boolean,
    members: List<ToggleEntity>,
    onSelectAll: () -> Unit,
    onMemberSelected: (Int) -> Unit,
    onContinue: () -> Unit,
) {
    // The weighted inner column takes all height left over after the button group, which keeps the
    // continue button pinned to the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(start = 30.dp, top = 30.dp, end = 30.dp)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Merging descendants with a block that adds no properties lets accessibility services
            // read the two header texts as one node.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true, properties = EmptySemanticsBlock),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.tyto_family_members_text),
                    color = colorResource(id = R.color.yale_blue),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.tyto_family_members_text2),
                    modifier = Modifier.padding(top = 12.dp),
                    color = colorResource(id = R.color.show_comment_input_click_context_compat),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center,
                )
            }

            // weight(1f) caps this column at the remaining height, so the vertically scrolling
            // list scrolls inside it and does not push the button off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.tyto_family_members_text3),
                        color = colorResource(id = R.color.show_comment_input_click_context_compat),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = BottomNavItems.items,
                        textAlign = TextAlign.Center,
                    )

                    // Both branches pass the same callback; only `selected` changes, and it sets
                    // the button's text and click label.
                    if (allSelected) {
                        MemberActionButton(
                            selected = true,
                            onClick = onSelectAll,
                        )
                    } else {
                        MemberActionButton(
                            selected = false,
                            onClick = onSelectAll,
                        )
                    }
                }

                // The scroll state is remembered here, so the scroll position survives
                // recomposition but is not shared with anything else.
                showMemberList(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 20.dp),
                    members = members,
                    enabled = true,
                    onMemberSelected = onMemberSelected,
                )
            }
        }

        // Only the first button slot is filled. The white background sits under the padding, so
        // the shadowed strip reaches the screen edges.
        blueButtonGroup(
            modifier = DrawBehindShadow.shadow(Modifier, 0f, 0f, 10f, 2, 39).background(Color.White)
                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 30.dp),
            first = ButtonEntity(
                text = stringResource(R.string.new_appointment_continue),
                onTapHint = stringResource(R.string.universal_auto_tap_description),
                onClick = onContinue,
            ),
        )
    }
}

/**
 * Shows an underlined text toggle. When `selected` is true it reads as deselect all; otherwise it
 * reads as select all.
 */
@Composable
fun MemberActionButton(selected: Boolean, onClick: () -> Unit) {
    // The click label is announced for the action, separately from the visible text. The
    // remembered interaction source keeps ripple state stable across recompositions.
    Box(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(),
            onClickLabel = stringResource(
                if (selected) {
                    R.string.bqa_deselect_all
                } else {
                    R.string.bqa_select_all
                },
            ),
            role = Role.Button,
            onClick = { onClick() },
        ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = if (selected) {
                stringResource(R.string.universal_deselect_all)
            } else {
                stringResource(R.string.universal_select_all)
            },
            color = colorResource(id = R.color.yale_blue),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BottomNavItems.items,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Depends on the view model outliving this composable: the load guard, the member list and the
 * disposables all live there.
 */
@Composable
fun TytoFamilyMemberScreen(
    navController: NavController = rememberNavController(),
    loaderController: LoaderController,
    viewModel: FamilyMembersViewModel,
) {
    // Keyed on Unit, so the effect restarts only when the composable re-enters composition. The
    // work inside it then runs in two phases: a one-time load, followed by event collection.
    LaunchedEffect(Unit) {
        // The flag lives on the view model, so coming back to this screen skips logging and
        // fetching but still reaches the collection below. It is set before the fetch starts, so a
        // failed fetch is not retried here.
        if (!viewModel.hasLoaded) {
            viewModel.hasLoaded = true

            BiLogger.logScreen(FeatureModule.TYTO, ScreenCode.TYTO_REGISTRATION_FAMILY_MEMBER_SCREEN)
            // This must be assigned before show() and doFinally use viewModel.loaderController.
            viewModel.loaderController = loaderController

            // fetch family members
            viewModel.userSession.customerInfo?.let { customerInfo ->
                viewModel.loaderController.show()
                // Keeps the raw list on the view model, emits each member, maps it with
                // memberMapper and gathers the results back into one list. An empty result
                // produces an empty list for setMembers. The work runs on the io scheduler and the
                // results arrive on the main thread. doFinally hides the loader after success or
                // error. Adding the subscription to disposables ties its cancellation to the view
                // model.
                viewModel.disposables.add(
                    viewModel.getFamilyMemberInfo.getFamilyMembers(customerInfo)
                        .doOnSuccess { memberList -> viewModel.memberList = memberList }
                        .flattenAsObservable { memberList -> memberList }
                        .map(viewModel.memberMapper)
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { viewModel.loaderController.hide() }
                        .subscribe(
                            { members -> viewModel.setMembers(members) },
                            { error -> viewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY) },
                        ),
                )
            } ?: run {
                // Without customer info the loader is never shown, and the error dialog is given
                // the exit-activity action.
                viewModel.handleError(
                    error = NullPointerException("Authenticated user is null"),
                    action = ErrorDialogAction.EXIT_ACTIVITY,
                )
            }
        }

        // collect suspends for as long as the effect is active, so it must come after the load
        // block. Only target actions cause navigation.
        viewModel.eventFlow.collect(
            LoaderStateCollector(
                navController = navController,
            ),
        )
    }

    // The view model supplies the select-all state, the members and all three callbacks, so every
    // change goes through it.
    FamilyMemberSelection(
        allSelected = viewModel.anyMemberActionable.value,
        members = viewModel.getMembers(),
        onSelectAll = viewModel::onSelectAllClicked,
        onMemberSelected = viewModel::onMemberSelected,
        onContinue = viewModel::onContinueClicked,
    )
}
