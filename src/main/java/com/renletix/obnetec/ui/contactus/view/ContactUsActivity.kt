/*
 * Shows the contact-us screen. onPostCreateSetup inflates the layout, obtains and starts an
 * ErrorViewModel, and shows an alert dialog titled with the contact-us string whose primary button
 * is wired to a ClickHandler. It then observes the view model's status and places
 * ContactUsFragment in the container. The dialog and the observer are set up on every call, while
 * the fragment is added only on a fresh start.
 */
package com.renletix.obnetec.ui.contactus.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProviders
import ui.components.ButtonConfig
import app.ui4.ClickHandler
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder
import androidx.core.content.ContextCompat
import app.contactus.ContactUsErrorObserver
import app.contactus.ContactUsFragment
import app.error.ErrorViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import javax.inject.Inject
import app.navigation3.CallbackActivity
import viewmodel3.ViewModelFactory
import dagger.android.support.HasSupportFragmentInjector

class ContactUsActivity : CallbackActivity(), HasSupportFragmentInjector {
    companion object {

        const val INITIAL_VALUE = 0
    }

    lateinit var toolbarButton: ButtonConfig

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    lateinit var contactUsActivityViewModel: ErrorViewModel

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_navigation)

        // ViewModelProviders.of scopes the instance to this activity, so the same ErrorViewModel
        // comes back after a configuration change.
        contactUsActivityViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ErrorViewModel::class.java)
        contactUsActivityViewModel.start()

        // The config is stored on the activity before the dialog is built, because the builder
        // takes its button from this field.
        toolbarButton = ButtonConfig.ofPrimary(null).apply {
            clickListener = ClickHandler(this@ContactUsActivity, 18)
        }

        AlertDialogBuilder(this, getString(R.string.title_contact_us)).apply {
            buttonConfig = this@ContactUsActivity.toolbarButton
            setColor(ContextCompat.getColor(this@ContactUsActivity, R.color.md_theme_light_onSurfaceVariant))
        }.show()

        // Registered with this activity as lifecycle owner, so status updates are delivered only
        // while it is started.
        contactUsActivityViewModel.statusLiveData.observe(this, ContactUsErrorObserver(this))


        // Nothing is added to the back stack; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, ContactUsFragment(), "ContactUsFragment")
            }
        }

    }

}
