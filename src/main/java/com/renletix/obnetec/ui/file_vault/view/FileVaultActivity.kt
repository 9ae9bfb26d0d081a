/*
 * Shows a right-to-left list of vault files and turns the view model's LiveData events into
 * platform actions. onCreate starts the view model and subscribes to its events: environment
 * changes configure fileHelper, credential intents go through credentialsLauncher, and their
 * results come back through onCredentialsValidated. Preview requests open the file, a finish event
 * closes the screen, and status updates go to ErrorObserver. onPostCreateSetup sets the Compose
 * content only on API 23 and above. Otherwise it reports an error, and tapping a row sends the
 * file to onFileClicked.
 */
package com.renletix.obnetec.ui.file_vault.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.ui.shadow.DrawBehindShadow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation3.CallbackActivity
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import javax.inject.Inject
import model.FileItem
import app.documents2.FilePreviewHelper
import app.menu3.BottomNavItems
import util.DateUtils.formatApiResponseDate
import viewmodel.CredentialsResult
import app.filevault2.FileVaultViewModel

class FileVaultActivity: CallbackActivity(), HasFragmentInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModels is lazy, and the factory lambda is evaluated only on first access. That access
     * happens in onCreate or in the credentials callback, so viewModelFactory must be injected by
     * then.
     */
    val viewModel by viewModels<FileVaultViewModel> { viewModelFactory }

    @Inject
    lateinit var helper: ErrorDialogPresenter

    @Inject
    lateinit var fileHelper: FilePreviewHelper

    /**
     * Registering in a field initializer satisfies the rule that registerForActivityResult must be
     * called before the activity reaches STARTED. Registering later, for example inside an
     * observer, would throw.
     */
    private val credentialsLauncher = this.registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = { activityResult: ActivityResult ->
            // Any result other than OK or CANCELED counts as not granted
            val credentialsResult = when (activityResult.resultCode) {
                Activity.RESULT_OK -> CredentialsResult.GRANTED
                Activity.RESULT_CANCELED -> CredentialsResult.CANCELED
                else -> CredentialsResult.NOT_GRANTED
            }
            viewModel.onCredentialsValidated(credentialsResult)
        }
    )

    /**
     * Returns the same injected dispatcher on every call.
     */
    override fun androidInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start()
        // Each observer uses this activity as lifecycle owner, so events are delivered only while
        // it is at least STARTED and are removed on destroy.
        viewModel.appEnvironment.observe(this) { appEnvironment ->
            fileHelper.configure(appEnvironment)
        }
        // Each emitted intent starts the credentials screen. Its result returns through the
        // callback above, which closes the loop back into the view model.
        viewModel.setCredentialsIntent.observe(this) { intent ->
            credentialsLauncher.launch(intent)
        }
        viewModel.previewFile.observe(this) { file ->
            fileHelper.openFile(this, file)
        }
        // The emitted value is ignored; any emission finishes the activity.
        viewModel.finishActivity.observe(this) {
            finish()
        }
        viewModel.statusLiveData.observe(this, fileVault.compose.ErrorObserver(this))
    }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // Below API 23 no content is set at all, and the screen stays empty apart from whatever
        // reportError triggers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewModel.reportError(Exception("FileVaultActivity supports only from sdk 23+"))
        } else {
            setContent { ScreenContent() }
        }
    }

    @Composable
    private fun ScreenContent() {
        // The Unit key means this runs once when ScreenContent enters composition and is not rerun
        // on recomposition. Because it sits above the visibility check, it runs even while the
        // content is hidden.
        LaunchedEffect(Unit) {
            viewModel.onScreenShown()
        }
        // The value is read during composition, and the header and list are composed only while it
        // is true.
        if (viewModel.isContentVisible.value) {
            // Forces right-to-left layout for this subtree regardless of the device locale, so
            // start paddings and row order are mirrored.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The empty initial value lets the list compose with no rows before the first
                // emission arrives.
                val files by viewModel.files.observeAsState(emptyList())
                FileVaultScreen(files)
            }
        }
    }

    @Composable
    private fun FileVaultScreen(files: List<FileItem>) {
        Column(
            modifier = Modifier.padding(horizontal = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Merging descendants makes accessibility services read the title and subtitle as one
            // node.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.file_vault_text_3),
                    modifier = Modifier.padding(top = 20.dp),
                    color = colorResource(R.color.yale_blue),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.file_vault_text_2),
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.show_comment_input_click_context_compat),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center,
                )
            }
            FileVaultList(files, PaddingValues(vertical = 30.dp))
        }
    }

    @Composable
    fun FileVaultList(items: List<FileItem>, contentPadding: PaddingValues = PaddingValues()) {
        // Each entry is an ARGB integer, which is wrapped with Color(Int) for each row.
        val baseColors = integerArrayResource(R.array.family_members_colors_provider_int_array)
        LazyColumn(
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Names serve as LazyColumn keys, so they must be unique within the list. indexOf
            // returns the first equal item's position. With a five-color array, the file at index
            // 7 gets baseColors[7 % 5], which is baseColors[2].
            items(items, key = { it.name }) { file ->
                // Each row takes its marker color from the resource array by position
                FileVaultContent(
                    model = file,
                    colorsk = Color(baseColors[items.indexOf(file) % baseColors.size]),
                    onClick = { viewModel.onFileClicked(file) },
                )
            }
        }
    }

    @Composable
    private fun FileVaultContent(
        model: FileItem,
        colorsk: Color,
        onClick: () -> Unit,
    ) {
        val stripeWidth = 4.dp
        // Modifiers apply outer to inner, and each padding shrinks the area seen by the modifiers
        // after it. The clickable chain is passed into DrawBehindShadow.shadow, and the white
        // rounded background follows its result. The drawBehind therefore draws inside the area
        // left after 12dp vertical and 8dp start padding. The final padding then insets the text
        // and icon from that stripe area.
        Row(
            modifier = DrawBehindShadow.shadow(
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClickLabel = stringResource(R.string.file_vault_on_click_label),
                        role = Role.Button,
                        onClick = onClick,
                    ),
                0.0f, 4.0f, 10f, 2.0f, 35
            )
                .background(colorResource(R.color.white), RoundedCornerShape(4.dp))
                .padding(vertical = 12.dp)
                .padding(start = 8.dp)
                .drawBehind {
                    // drawRect with no offset starts at the left edge of the drawing area, since
                    // DrawScope does not mirror for right-to-left. The stripe spans the full
                    // padded height at the given width.
                    drawRect(color = colorsk, size = Size(stripeWidth.toPx(), size.height))
                }
                .padding(start = 16.dp, top = 8.dp, end = 20.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column the width the icon leaves over, so long names are cut
            // to one ellipsized line instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = model.name,
                    color = colorResource(R.color.show_comment_input_click_context_compat),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The formatted date, in dd/MM/yy form, is passed as the format argument of
                // file_vault_text.
                Text(
                    text = stringResource(R.string.file_vault_text, formatApiResponseDate(model.date, "dd/MM/yy")),
                    modifier = Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.davy_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items,
                )
            }
            // The null description leaves the icon out of accessibility; the row's click label and
            // Button role describe the action instead.
            Icon(
                painter = painterResource(R.drawable.ic_file_vault_content_lambda_painter),
                contentDescription = null,
                tint = colorResource(R.color.yale_blue),
            )
        }
    }

    companion object
}
