/*
 * Opens an external page through Analytics.openLink when post-create setup runs, then finishes at
 * once, so the activity never stays on screen; it also supplies fragments with the injected
 * dispatching injector.
 */
package com.renletix.obnetec.ui.biobank.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import app.common2.Analytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasFragmentInjector
import javax.inject.Inject

class JoinBioBankActivity : BaseActivity(), HasFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>



    override fun onPostCreateSetup(onSavedInstanceState: Bundle?) {
        Analytics.openLink("https://portal.healthfund.example/directorship/biobank/Lobby/,DanaInfo=.aoonlrjxzHvknonpxI.Rv8U48", this)
        // Finishing here keeps this activity out of the back stack once the link has been handed
        // off.
        finish()
    }

    override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

}
