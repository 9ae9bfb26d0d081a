/*
 * Shows the documents screen for one member, backed by a ProfileViewModel built from the injected
 * factory. On first creation it starts the view model and reads the member extras from the intent.
 * If both are present it passes them to setDetails; if either is missing it reports a
 * TechnicalException that exits the activity. On every creation, recreations included, it then
 * subscribes status, back, navigation and close observers to the view model.
 */
package com.renletix.obnetec.ui.mydocuments.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import documentobservers.BackEventObserver
import documentobservers.CloseEventObserver
import documentobservers.NavigationObserver
import documentobservers.StatusObserver
import app.customer2.ProfileViewModel
import app.documents.list.SectionKind
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity

class MyDocumentsActivity : CallbackActivity(), HasFragmentInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var appServices: ErrorDialogPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set from the DEEP_LINK_EXTRA_TAB_TO_SELECT extra only on first creation, so it stays null
     * when that extra is absent or the activity is recreated.
     */
    private var selectedTab: SectionKind? = null

    /**
     * Created lazily on first access and retained across configuration changes. viewModelFactory
     * must already be injected by then, or the lateinit read throws.
     */
    val viewModel: ProfileViewModel by viewModels {
        viewModelFactory
    }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_my_documents)

        viewModel.start()

        // A recreated activity skips the extras and relies on the details already held by the
        // retained view model.
        if (savedInstanceState == null) {
            if (intent.hasExtra(EXTRA_MEMBER_ID_CODE) && intent.hasExtra(EXTRA_MEMBER_ID)) {
                val memberIdCode = intent.extras!!.getInt(EXTRA_MEMBER_ID_CODE)
                val memberId = intent.extras!!.getString(EXTRA_MEMBER_ID)!!
                selectedTab = intent.extras!!.getSerializable(DEEP_LINK_EXTRA_TAB_TO_SELECT) as SectionKind?
                viewModel.setDetails(memberIdCode, memberId)
            } else {
                viewModel.handleError(
                    TechnicalException("Missing essential extras(member id / member id code)"),
                    ErrorDialogAction.EXIT_ACTIVITY
                )
            }
        }

        viewModel.statusLiveData.observe(this, StatusObserver(this))
        viewModel.backEvent.observe(this, BackEventObserver(this))
        viewModel.navigation.observe(this, NavigationObserver(this))
        viewModel.closeEvent.observe(this, CloseEventObserver(this))
    }

    override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    companion object {
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val DEEP_LINK_EXTRA_TAB_TO_SELECT = "DEEP_LINK_EXTRA_TAB_TO_SELECT"

        /**
         * The bundle holds only the tab. The member id extras must be added separately, or the
         * activity takes the missing-extras error path.
         */
        fun createArguments(tab: SectionKind?) : Bundle {
            return Bundle().apply {
                putSerializable(DEEP_LINK_EXTRA_TAB_TO_SELECT, tab)
            }
        }
    }
}
