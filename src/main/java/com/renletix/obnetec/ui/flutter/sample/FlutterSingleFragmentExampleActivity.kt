/*
 * Hosts a Flutter screen from the "main" Dart entrypoint at route "/", always passing the same two
 * member params as strings, and lets fragments get their dependencies from the injected
 * dispatching injector.
 */
package com.renletix.obnetec.ui.flutter.sample

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import flutter.host.BaseFlutterSingleFragmentActivity
import injection.HasFragmentInjector
import javax.inject.Inject

class FlutterSingleFragmentExampleActivity : BaseFlutterSingleFragmentActivity(), HasFragmentInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun getDartEntrypoint() = "main"

    override fun getInitialRoute() = "/"

    override fun getInitialParams(): Map<String, String> {
        return mapOf(
            "member_id" to "4242",
            "member_id_code" to "0"
        )
    }

    override fun androidInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }
}
