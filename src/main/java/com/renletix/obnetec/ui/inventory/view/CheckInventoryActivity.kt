/*
 * Hosts the inventory check screen, using the extras that createIntent writes. It starts the
 * customer info fetch on its view model and routes that view model's LiveData streams to observers
 * for the toolbar title, errors, finishing and loading. On first creation it builds
 * CheckInventoryFragment through the injected fragment factory and passes the same extras to it as
 * arguments. viewModel is created lazily from viewModelFactory on first access, so that field must
 * be injected before onPostCreateSetup reads viewModel.
 */
package com.renletix.obnetec.ui.inventory.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.landevex.FeatureModule
import app.inventory.ui.CheckInventoryFragment
import app.inventory.ui.ErrorDisplayObserver
import app.inventory.ui.FinishActivityObserver
import app.inventory.ui.LoadingObserver
import app.inventory.ui.ToolbarTitleObserver
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import ui.components.ButtonConfig
import app.customerinfo.CustomerInfoViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import app.fragments.AppFragmentFactory
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity

class CheckInventoryActivity : CallbackActivity(), HasAndroidInjector {

    /**
     * Used in two ways: it is installed on the fragment manager, and it builds the hosted fragment
     * directly.
     */
    @Inject
    lateinit var fragmentFactory: AppFragmentFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDisplayer: ErrorDialogPresenter

    @Inject
    lateinit var toolbarButton: ButtonConfig

    @JvmField
    var rootLayout: ConstraintLayout? = null
    /**
     * Looked up inside rootLayout, so it stays null when root_layout is not found.
     */
    @JvmField
    var loadingAnimation: LottieAnimationView? = null
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Built lazily by viewModels, so the injected factory is read on first access and not when the
     * activity is constructed.
     */
    val viewModel: CustomerInfoViewModel by viewModels { viewModelFactory }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // Set before the layout is inflated and before the fragment is added, so fragments that
        // this manager creates go through the injected factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        setContentView(R.layout.activity_inventory_check)
        rootLayout = findViewById(R.id.root_layout)
        loadingAnimation = rootLayout?.findViewById(R.id.animation_view)
        // Returning true consumes every touch event that reaches the root layout after its
        // children have passed on it, so the event is not handled further.
        rootLayout?.setOnTouchListener { _, _ -> true }

        // Observers
        viewModel.run {
            // The member id extra is required, because `!!` throws if it is absent; createIntent
            // always sets it. A missing id code arrives as -1. A recreated screen keeps the info
            // that its view model already holds.
            if (customerInfo == null) fetchCustomerInfo(intent.getIntExtra(EXTRA_MEMBER_ID_CODE, -1), intent.getStringExtra(EXTRA_MEMBER_ID)!!)

            // Each observer is bound to this activity as lifecycle owner, so LiveData stops
            // delivering when the activity is destroyed.
            pairData.observe(this@CheckInventoryActivity, ToolbarTitleObserver(this@CheckInventoryActivity))
            statusLiveData.observe(this@CheckInventoryActivity, ErrorDisplayObserver(this@CheckInventoryActivity))
            singleEvent.observe(this@CheckInventoryActivity, FinishActivityObserver(this@CheckInventoryActivity))
            booleanData.observe(this@CheckInventoryActivity, LoadingObserver(this@CheckInventoryActivity))
        }

        // Insert Fragment
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            // Runs only on first creation. After recreation the fragment manager restores the
            // fragment with its saved arguments, so adding it again would stack a second copy.
            val params = Bundle().apply {
                // Copies the same extras onto the fragment. Largo code and medication name may be
                // null in the bundle, and the module id key is absent unless createIntent received
                // a module.
                putInt(EXTRA_MEMBER_ID_CODE, intent.getIntExtra(EXTRA_MEMBER_ID_CODE, -1))
                putString(EXTRA_MEMBER_ID, intent.getStringExtra(EXTRA_MEMBER_ID)!!)
                putString(EXTRA_LARGO_CODE, intent.getStringExtra(EXTRA_LARGO_CODE))
                putString(EXTRA_MEDICATION_NAME, intent.getStringExtra(EXTRA_MEDICATION_NAME))
                putString(EXTRA_BI_LOG_MODULE_ID, intent.getStringExtra(EXTRA_BI_LOG_MODULE_ID))
            }
            // The fragment is built through the factory by class name, so a factory that injects
            // its dependencies is used in place of a direct constructor call.
            val fragment = fragmentFactory.instantiate(CheckInventoryFragment::class.java.classLoader!!, CheckInventoryFragment::class.java.name).apply {
                arguments = params
            }
            // The tag allows the fragment to be found again with findFragmentByTag.
            add(R.id.container_fragment, fragment, "CheckInventoryFragment")
            commit()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    companion object {
        internal const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        internal const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        internal const val EXTRA_LARGO_CODE = "EXTRA_LARGO_CODE"
        internal const val EXTRA_MEDICATION_NAME = "EXTRA_MEDICATION_NAME"
        internal const val EXTRA_BI_LOG_MODULE_ID = "EXTRA_BI_LOG_MODULE_ID"

        /**
         * The module id extra is written only when moduleId is not null. Otherwise getStringExtra
         * returns null for it in both the activity and the fragment arguments.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            identityType: Int,
            memberIdNumber: String,
            largoCode: String,
            medicationName: String,
            moduleId: FeatureModule? = null
        ) =
            Intent(context, CheckInventoryActivity::class.java).apply {
                putExtra(EXTRA_MEMBER_ID_CODE, identityType)
                putExtra(EXTRA_MEMBER_ID, memberIdNumber)
                putExtra(EXTRA_LARGO_CODE, largoCode)
                putExtra(EXTRA_MEDICATION_NAME, medicationName)
                moduleId?.let { putExtra(EXTRA_BI_LOG_MODULE_ID, it.moduleId) }
            }
    }
}
