/*
 * Hosts the pharmacy screen. It sets the layout, builds a LoaderManager over the container and the
 * animation view, and starts the FamilyViewModel. On a fresh launch it either reports missing
 * member extras as a technical error or passes the extras to the view model. It then observes six
 * view-model streams, each with an observer that receives the activity. Dependencies are
 * field-injected, and viewModel is created lazily from viewModelFactory, so injection must
 * complete before viewModel is first accessed.
 */
package com.renletix.obnetec.ui.pharm.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import app.family2.FamilyViewModel
import injection.FragmentInjectorOwner
import javax.inject.Inject
import loader.LoaderManager
import app.navigation3.CallbackActivity
import pharm.ui.PharmErrorObserver
import pharm.ui.PharmFinishObserver
import pharm.ui.PharmFragmentObserver
import pharm.ui.PharmLoaderObserver
import pharm.ui.PharmPopupObserver
import pharm.ui.PharmToolbarObserver
import app.pharmacy.PharmController

class PharmActivity : CallbackActivity(), FragmentInjectorOwner {
    lateinit var loaderManager: LoaderManager

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pharm)
        loaderManager = LoaderManager(
            findViewById(R.id.obnetec_pharmacy_container),
            findViewById(R.id.animation_view)
        )
        // The no-argument start runs on every creation, including recreation, and always before
        // the argument-taking start further down.
        viewModel.start()

        // savedInstanceState is null only on a fresh launch, so the extras are read and start(...)
        // is called once, not again after recreation.
        savedInstanceState ?: run {
            val intent = intent

            // Both extras must be present, and createIntent always puts both.
            if (!intent.hasExtra(
                    EXTRA_MEMBER_ID_CODE
                ) || !intent.hasExtra(
                    EXTRA_MEMBER_ID
                )
            ) {
                viewModel.showTechnicalError(
                    "Missing essential extras(member id / member id code)"
                )
            } else {
                // extras!! holds here because hasExtra just found both keys.
                val memberIdCode = this.intent.extras!!.getInt(EXTRA_MEMBER_ID_CODE)
                val memberId = this.intent.extras!!.getString(EXTRA_MEMBER_ID)!!
                // createIntent never sets this flag, so it stays false unless the caller adds
                // EXTRA_OBNETEC_PHARM_DIRECT to the intent.
                val isEnabled =
                    this.intent.extras!!.getBoolean(EXTRA_OBNETEC_PHARM_DIRECT, false)
                // A null pharmLogEnum from createIntent is read back as "", since this getString
                // overload returns the default for a missing key or a null value.
                val pharmEnumName = this.intent.extras!!.getString(EXTRA_PHARM_LOG_ENUM, "")

                viewModel.start(memberIdCode, memberId, isEnabled, pharmEnumName)
            }
        }

        // Observers are registered with the activity as lifecycle owner on every creation, so they
        // attach again after recreation.
        viewModel.statusLiveData.observe(this, PharmErrorObserver(this))
        viewModel.dialogEvents.observe(this, PharmPopupObserver(this))
        viewModel.navigationEvents.observe(this, PharmFinishObserver(this))
        viewModel.errorVisible.observe(this, PharmLoaderObserver(this))
        viewModel.closeEvents.observe(this, PharmFragmentObserver(this))
        viewModel.toolbarState.observe(this, PharmToolbarObserver(this))
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    val viewModel by viewModels<FamilyViewModel> { viewModelFactory }

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    @Inject
    lateinit var pharmManager: PharmController

    companion object {
        /**
         * Public so callers can add this flag to the intent that createIntent returns.
         */
        const val EXTRA_OBNETEC_PHARM_DIRECT = "EXTRA_OBNETEC_PHARM_DIRECT"
        private const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        private const val EXTRA_PHARM_LOG_ENUM = "EXTRA_PHARM_LOG_ENUM"

        /**
         * Example: createIntent(ctx, 3, "A1", null) puts 3, "A1" and a null log string, and
         * onPostCreateSetup reads these back as 3, "A1" and "".
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            memberIdCode: Int,
            memberId: String,
            pharmLogEnum: String?,
        ): Intent =
            Intent(context, PharmActivity::class.java).apply {
                putExtra(EXTRA_MEMBER_ID_CODE, memberIdCode)
                putExtra(EXTRA_MEMBER_ID, memberId)
                putExtra(EXTRA_PHARM_LOG_ENUM, pharmLogEnum)
            }
    }
}
