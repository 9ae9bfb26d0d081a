/*
 * Hosts a Flutter screen that starts at the Dart entry point "vaccinationEntryPoint" on route "/".
 * It passes the member id and member id code from the launching intent as string parameters, and
 * it exposes the injected dispatching injector through HasAndroidInjector.
 */
package com.renletix.obnetec.ui.flutter.vaccination

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import flutter.host.BaseFlutterSingleFragmentActivity
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class FlutterVaccinationActivity :
    BaseFlutterSingleFragmentActivity(),
    HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun getInitialParams(): Map<String, String> {
        // If the code extra is missing, the default -1 is used, so the parameter is sent as the
        // string "-1".
        val memberIdCode = intent.getIntExtra(EXTRA_MEMBER_ID_CODE, -1)
        val memberId = intent.getStringExtra(EXTRA_MEMBER_ID)
        // The EXTRA_MEMBER_ID extra is required: when it is absent, getStringExtra returns null
        // and the !! throws NullPointerException.
        return mapOf(
            MEMBER_ID to memberId!!,
            MEMBER_ID_CODE to memberIdCode.toString()
        )
    }

    override fun getInitialRoute(): String = "/"

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun getDartEntrypoint(): String = "vaccinationEntryPoint"

    companion object {
        private const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        private const val MEMBER_ID = "memberId"
        private const val MEMBER_ID_CODE = "memberIdCode"
    }
}
