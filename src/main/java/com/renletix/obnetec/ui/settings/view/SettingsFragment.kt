/*
 * Runs the settings screen: a category button list, a version line, an underlined about link and a
 * Compose area with a biometric switch and a push notification switch. onAttach captures the host
 * as OnResultListener, onCreateView inflates the layout, and onViewCreated looks up views, sets
 * the Compose content, builds the push and subsidiary controllers and wires the listeners.
 * onActivityCreated, which runs after onViewCreated, binds those controllers to settingsViewModel,
 * starts it on a first creation and observes its categories and loading state. Each switch tap
 * flips its state object and then subscribes to view model streams whose handlers get that same
 * object. List taps go through onListItemClick, which shows a dialog or hands navigation to the
 * host.
 */
package com.renletix.obnetec.ui.settings.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import ui.components.ButtonConfig
import app.callback.OnResultListener
import app.password.DispatchingConsumer
import app.ui.listeners.ClickDispatcher
import app.common2.AppUtils
import app.common2.BiometricAuthHelper
import app.callbacks4.MultiCaseConsumer
import ui.dialog2.CustomDialog
import ui.dialog2.DialogButton
import app.family.CallbackConsumer
import familymembers2.GetAuthenticatedUserFamilyMembersInfo
import app.callbacks.SwitchCallback
import settings.view.SettingsButtonListListener
import settings.view.SettingsDialogListener
import settings.view.ButtonListStyleObserver
import settings.view.SettingsToggleObserver
import app.screens.ProfileViewModel
import app.screens.RegistrationViewModel
import app.screens.ResultHandler
import screen.RegistrationHost
import settings.SettingsSwitchPanel
import app.settings.SwitchState
import app.settings.ToggleState
import subsidiary.ScreenType
import subsidiary.SubsidiaryController
import viewmodel3.ViewModelFactory
import appointments.visit.ActionRouter

import java.util.Locale

import javax.inject.Inject

import com.renletix.obnetec.R
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm
import com.renletix.obnetec.ui.push.view.PushNotificationRegistrationView

/**
 * The fragment is itself the RegistrationHost passed to the push and subsidiary controllers in
 * onViewCreated.
 */
class SettingsFragment : Fragment(), RegistrationHost {

    @Inject
    lateinit var biometricHelper: BiometricAuthHelper

    /**
     * Both view model delegates read this factory lazily, so it must be injected before either
     * view model is first used, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var getAuthenticatedUserFamilyMembersInfo: GetAuthenticatedUserFamilyMembersInfo

    /**
     * Activity-scoped view model that holds the member's id code and id.
     */
    val sharedViewModel: ProfileViewModel by activityViewModels { viewModelFactory }

    /**
     * Fragment-scoped view model for the settings list and the biometric and push notification toggles.
     */
    val settingsViewModel: RegistrationViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView and read in onViewCreated for every view lookup.
     */
    private lateinit var rootView: View
    lateinit var buttonListMvvm: ButtonListMvvm
    private lateinit var versionTextView: TextView
    private lateinit var aboutObnetecTextView: TextView
    lateinit var activityController: OnResultListener
    private lateinit var pushNotificationRegistrationView: PushNotificationRegistrationView
    private lateinit var subsidiaryRegistrationView: SubsidiaryController
    @JvmField var activeDialog: CustomDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Any host that does not implement OnResultListener fails here at attach time, before
            // any navigation call can reach it.
            activityController = context as OnResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "Parent activity must implement " + "SettingActivityController"
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_settings, container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        BiLogger.logScreen(FeatureModule.SETTINGS, ScreenCode.SETTINGS)
        // The helper is marked synced before start is called, so later resumes skip start until
        // something clears the flag. On a first creation while it is unsynced, start runs both
        // here and in onActivityCreated.
        if (!biometricHelper.isSynced()) {
            biometricHelper.markSynced()
            settingsViewModel.start()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonListMvvm = rootView.findViewById(R.id.buttonList)
        versionTextView = rootView.findViewById(R.id.textViewVersion)
        aboutObnetecTextView = rootView.findViewById(R.id.tvAboutObnetec)
        // SettingsContent reads settingsViewModel, which resolves through the lazy delegate and so
        // needs the injected factory.
        rootView.findViewById<ComposeView>(R.id.composeView).setContent {
            SettingsContent()
        }

        pushNotificationRegistrationView = PushNotificationRegistrationView(requireContext(), this, this)
        subsidiaryRegistrationView = SubsidiaryController(
            requireContext(),
            this@SettingsFragment,
            ScreenType.SETTINGS,
            getAuthenticatedUserFamilyMembersInfo
        )

        // Both values are literals, so the text stays the same whatever build is installed; the
        // pattern produces "Version <name>, Build: <number>".
        versionTextView.text = String.format(
            Locale.getDefault(),
            "Version %s, Build: %s",
            "3.47.0",
            322
        )

        val content = aboutObnetecTextView.text.toString()
        val spannableContent = SpannableString(content)
        // The span runs from 0 to the full length and so underlines the entire text; flags 0 sets
        // no extra span behaviour.
        spannableContent.setSpan(UnderlineSpan(), 0, spannableContent.length, 0)
        aboutObnetecTextView.text = spannableContent
        // The accessibility text is the link description string followed directly by the visible
        // text, with no separator added.
        aboutObnetecTextView.contentDescription = getString(R.string.search_doctor_screen_link_description) + spannableContent

        // Each listener object receives the fragment so it can call back into it.
        buttonListMvvm.setListeners(
            ActionRouter(this, 21),
            SettingsDialogListener(this),
            SettingsButtonListListener(this)
        )
        aboutObnetecTextView.setOnClickListener(ClickDispatcher(this, 5))

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Resets the activity-wide header button to a primary configuration with a null argument
        // whenever this screen is created.
        sharedViewModel.headerButtonConfig.setValue(ButtonConfig.ofPrimary(null))

        pushNotificationRegistrationView.bindViewModel(settingsViewModel)
        subsidiaryRegistrationView.bind(settingsViewModel)
        // Fragment-scoped view models survive configuration changes, so start is skipped on
        // recreation and the state already held is reused.
        if (savedInstanceState == null) {
            settingsViewModel.start()
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment itself remains.
        settingsViewModel.categoriesEvent.observe(viewLifecycleOwner, ButtonListStyleObserver(this))
        settingsViewModel.isLoading.observe(viewLifecycleOwner, SettingsToggleObserver(this))

    }

    @Composable
    private fun SettingsContent() {
        Column(
            modifier = Modifier
                .padding(start = 30.dp, top = 32.dp, end = 30.dp)
        ) {
            // The biometric switch is drawn above the push switch with 30 dp between them; each
            // section draws nothing unless its state is active.
            val biometricToggleState = settingsViewModel.subsidiaryState.value
            BiometricToggleSection(biometricToggleState = biometricToggleState)
            Spacer(modifier = Modifier.height(30.dp))
            val toggleState = settingsViewModel.pushState.value
            NotificationToggleSection(
                switchState = toggleState
            )
        }
    }

    @Composable
    private fun BiometricToggleSection(biometricToggleState: ToggleState) {
        if (biometricToggleState is ToggleState.ActiveState) {
            SettingsSwitchPanel(
                R.string.settings_text_3,
                R.string.settings_text_2,
                biometricToggleState.state.value,
                R.string.settings_text,
                R.string.a11y_general_action_unregister,
                R.string.a11y_general_action_register
            ) { isChecked ->
                val viewModel = settingsViewModel
                // The state is read again at click time instead of reusing the parameter, so the
                // object toggled is the one the view model currently holds.
                val value = viewModel.subsidiaryState.value
                if (value is ToggleState.ActiveState) {
                    // Flipped before the request starts, and flipped back by the handlers when it
                    // fails; the subscribe handlers receive the same state object.
                    value.toggle()
                    // andThen starts the confirmation request only after updateSetting completes,
                    // and an error from either step reaches the CallbackConsumer with the same
                    // state object.
                    if (isChecked) {
                        // Subscriptions are kept in the view model's disposables, so their
                        // lifetime follows the view model rather than the fragment view.
                        viewModel.disposables.add(
                            viewModel.subsidiaryViewModel
                                .updateSetting(true)
                                .andThen(viewModel.subsidiaryViewModel.requestConditionsConfirmation())
                                .subscribe(
                                    ResultHandler(value, 1),
                                    CallbackConsumer(viewModel, value, 10)
                                )
                        )
                    } else {
                        // Unchecking sends updateSetting(false) and then asks for status
                        // confirmation instead of conditions confirmation.
                        viewModel.disposables.add(
                            viewModel.subsidiaryViewModel
                                .updateSetting(false)
                                .andThen(viewModel.subsidiaryViewModel.requestStatusConfirmation())
                                .subscribe(
                                    DispatchingConsumer(value, 29),
                                    CallbackConsumer(viewModel, value, 10)
                                )
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun NotificationToggleSection(
        switchState: SwitchState
    ) {
        if (switchState is SwitchState.ActiveSwitchState) {
            SettingsSwitchPanel(
                R.string.settings_text_6,
                R.string.settings_text_4,
                switchState.state.value,
                R.string.settings_text_5,
                R.string.settings_text_8,
                R.string.settings_text_7
            ) { isChecked ->
                val viewModel = settingsViewModel
                // Like the biometric section, this uses the current pushState object and toggles
                // it before any request is made.
                val value = viewModel.pushState.value
                if (value is SwitchState.ActiveSwitchState) {
                    value.toggle()
                    // Unlike the biometric switch, neither branch sends a setting update first:
                    // checking subscribes to getEnabledState and unchecking subscribes to
                    // getPermissionState.
                    if (isChecked) {
                        viewModel.disposables.add(
                            viewModel.pushNotificationViewModel
                                .getEnabledState()
                                .subscribe(
                                    MultiCaseConsumer(value, 28),
                                    SwitchCallback(viewModel, value, 13)
                                )
                        )
                    } else {
                        viewModel.disposables.add(
                            viewModel.pushNotificationViewModel
                                .getPermissionState()
                                .subscribe(
                                    ResultHandler(value, 2),
                                    CallbackConsumer(viewModel, value, 11)
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * position indexes the categories list, but the action comes from each category's own position
     * field, so list order and action can differ.
     */
    fun onListItemClick(position: Int) {
        val settingsCategoryList = settingsViewModel.categories
        // Throws if categories is null or the position is outside the list.
        val category = settingsCategoryList!![position]
        // selectedIndex stores the category's action code, not the list index; for example, a
        // category at index 3 whose position is 1 stores 1.
        settingsViewModel.selectedIndex = category.position
        val idCode = sharedViewModel.memberIdCode
        val memberId = sharedViewModel.memberId

        // 0 shows a confirmation dialog, 1 opens the password change screen, 2 opens read-only terms of use
        when (category.position) {
            0 -> {
                // Each button's accessibility description combines its label with the button
                // prefix string through AppUtils.formatResourcePair.
                val logPasswordDialogButton = DialogButton.Builder(R.string.delete_fingerprint_blue_button)
                    .setDescription(AppUtils.formatResourcePair(context, R.string.delete_fingerprint_blue_button, R.string.button_accessibility_prefix))
                    .setListener(SettingsDialogListener(this@SettingsFragment))
                    .create()
                val logOutDialogButton = DialogButton.Builder(R.string.summary_options_dialog_button)
                    .setDescription(AppUtils.formatResourcePair(context, R.string.summary_options_dialog_button, R.string.button_accessibility_prefix))
                    .setListener(SettingsButtonListListener(this@SettingsFragment))
                    .create()
                // The created dialog is shown at once and kept in activeDialog.
                activeDialog = CustomDialog.Builder(requireActivity())
                    .apply { setIcon(R.drawable.ic_settings) }
                    .setTitle(R.string.delete_fingerprint_main_message)
                    .setMessage(R.string.settings_description)
                    .setPositiveButton(logPasswordDialogButton)
                    .setNegativeButton(logOutDialogButton)
                    .create().also { it.show() }
            }
            1 -> {
                // EXTRA_SHOULD_EXIT_ON_SUCCESS is always true here, together with the member's id
                // code and id from the shared view model.
                val b = bundleOf(
                    "EXTRA_MEMBER_ID_CODE" to idCode,
                    "EXTRA_MEMBER_ID" to memberId,
                    "EXTRA_SHOULD_EXIT_ON_SUCCESS" to true
                )
                // The fragment does not start the screen itself; the host receives the destination
                // id and the extras bundle.
                activityController.onResult(R.id.change_password_activity, b)
            }
            2 -> {
                // The terms screen receives only the read-only flag and no member data.
                val bundle = Bundle()
                bundle.putBoolean(
                    "EXTRA_READ_ONLY", true
                )
                activityController.onResult(
                    R.id.terms_of_use_activity,
                    bundle
                )
            }
        }

    }

    companion object {
        /** The settings content of [fragment], for the Java composition lambdas of settings.view. */
        @JvmStatic
        @Composable
        fun SettingsContent(fragment: SettingsFragment) {
            // Code in the companion can reach the class's private members, which lets Java callers
            // reuse the private composable.
            fragment.SettingsContent()
        }
    }

}
