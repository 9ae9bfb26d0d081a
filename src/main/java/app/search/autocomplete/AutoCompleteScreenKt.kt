/*
 * Renders the autocomplete search screen: a single-line text field with a trailing icon, then
 * either a status message or a lazily built list of suggestions, depending on the state passed in.
 * AutoCompleteScreen reads the current text, the expanded flag and the suggestions from
 * SearchUiState.Results. It hands each user action (typing, clearing, choosing a row) to a helper
 * that runs in a coroutine with the shared events flow. The same flow is collected so that a close
 * event releases focus. The smaller composables take plain values and callbacks and hold no state
 * beyond remembered focus requesters.
 */
package app.search.autocomplete

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.menu3.BottomNavItems
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import search.suggestions.SearchEvent
import search.suggestions.SearchUiState
import com.renletix.obnetec.R

/**
 * Recomposes whenever the Results state values it reads change. Every callback launches in the
 * remembered scope, so the work is not tied to one recomposition but is cancelled when the screen
 * leaves composition.
 */
@Composable
fun AutoCompleteScreen(state:SearchUiState.Results, events: MutableSharedFlow<SearchEvent>){
    // Scope tied to this composable's lifetime; it runs both the event collector and every action
    // helper launched from the callbacks.
    val coroutineScope = rememberCoroutineScope()

    //focus requester attached to the search field
    val focusRequester = remember { FocusRequester() }

    //On Launch collect events in the coroutine scope
    LaunchedEffect(key1 = Unit, block = {
        coroutineScope.launch {
            // Keyed on Unit, so the collector starts once per entry into composition rather than
            // on each recomposition; only CloseEvent has an effect here and every other event is
            // ignored.
            events.collect {
                when(it){
                    is SearchEvent.NavigationEvent.CloseEvent -> {
                        // Releases the focus held through the requester attached to the search
                        // field's outer column.
                        focusRequester.freeFocus()
                    }
                    else -> { /* NoOp */ }
                }
            }
        }

    })

    // Horizontal padding applies to both the field and whichever result view is shown below it.
    Column (modifier = Modifier.padding(horizontal = 30.dp)){
        /* The text input to type in */
        searchField(
            modifier = Modifier.focusRequester(focusRequester),
            text = state.searchTextState.value,
            onValueChange = { coroutineScope.launch { SearchQueryCoroutine(events, it).run() } },
            onClear = { coroutineScope.launch { ClearSearchCoroutine(events).run() } }
        )
        /* Search Results */
        if(state.expandedState.value){
            // Shown only while expandedState is true, with the state's noResultsMessage plus a
            // fixed extra line; the list is not composed in that case.
            statusMessage(
                modifier = Modifier.padding(top = 30.dp),
                message = state.noResultsMessage
            )
        }else {
            // weight(1f) gives the list the remaining height of the column below the field instead
            // of letting it size to all its rows.
            resultList(
                modifier = Modifier.padding(top = 20.dp).weight(1f),
                resultList = state.suggestionsState.value,
                onClickResult = { coroutineScope.launch { SelectItemCoroutine(events, it).run() } }
            )
        }
    }
}


/**
 * Draws the input row with a divider beneath it; the caller's modifier, including any focus
 * requester, goes on the outer column, while the text field uses its own remembered requester.
 */
@Composable
fun searchField(
    modifier: Modifier = Modifier,
    text: String,
    onValueChange:(String) -> Unit,
    onClear: () -> Unit
){
    // Remember the FocusRequester that we'll use to focus the input
    val searchFocusRequester = remember { FocusRequester() }
    // Captured here so the empty-field icon's action can reach the soft keyboard; its type is
    // nullable when no controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {

            //Search Field
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                modifier = Modifier
                    .focusRequester(searchFocusRequester)
                    .padding(top = 16.dp, bottom = 12.dp)
                    .weight(1f),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.davy_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items
                ),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(id = R.color.yale_blue))
            )

            //Search Icon and X
            val clearButtonVisible = text.isEmpty()
            // Fades between the two icons over 300 ms when the text goes from empty to non-empty
            // or back, for example when typing the first character or deleting the last one.
            Crossfade(targetState = clearButtonVisible, animationSpec = tween(300)) {value ->
                if (value) {
                    // Empty text: the search icon's click runs FocusClearAction, built from the
                    // field's requester and the keyboard controller and remembered so it is
                    // rebuilt only when either of them changes.
                    Image(
                        painter = painterResource(id = app.search.designsystem.R.drawable.ic_search_suggestion),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable(onClick = remember(searchFocusRequester, keyboardController) {
                                FocusClearAction(searchFocusRequester, keyboardController)
                            })
                            .padding(horizontal = 10.dp)
                    )
                } else {
                    // Non-empty text: the icon calls onClear, which the screen turns into a
                    // ClearSearchCoroutine run on the events flow.
                    Image(
                        painter = painterResource(id = R.drawable.ic_search_menu_utils),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable(onClick = onClear)
                            .padding(horizontal = 10.dp)
                    )
                }
            }
        }
        // Spans the full column width under the input row.
        Divider(color = colorResource(id = R.color.yale_blue))
    }
}


/**
 * Two centered lines: the given message in bold, then a fixed extra string in normal weight.
 */
@Composable
fun statusMessage(modifier: Modifier = Modifier, message: String){
    Column (modifier=modifier, horizontalAlignment = Alignment.CenterHorizontally){
        Text(
            text = message,
            color = colorResource(id = R.color.DarkGrey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BottomNavItems.items,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.suggestion_extra_message),
            modifier = Modifier
                .padding(
                    top = 2.dp
                ),
            color = colorResource(id = R.color.DarkGrey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BottomNavItems.items,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds one lazy row per suggestion; the Int passed to onClickResult is handed by the screen to
 * SelectItemCoroutine.
 */
@Composable
fun resultList(modifier: Modifier = Modifier, resultList:List<SearchUiState.Results.Suggestion>, onClickResult: (Int) -> Unit){

    LazyColumn(modifier=modifier){
        // Each row's content comes from ItemListContent, given the whole list, the callback and
        // that row's index, running from 0 to size minus 1; an empty list composes no rows.
        items(
            count = resultList.size,
            itemContent = { itemIndex -> ItemListContent(resultList, onClickResult, itemIndex).invoke(this, itemIndex, currentComposer, 0) }
        )
    }
}
