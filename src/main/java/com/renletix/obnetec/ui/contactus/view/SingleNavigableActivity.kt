/*
 * Builds the same full-screen FragmentContainerView layout as SingleFragmentActivity, but on top
 * of CallbackActivity. After super.onCreate returns, it first gives the inherited interaction
 * dispatcher, environment dispatcher and text controller new instances. onCreate is final, so
 * subclasses get both steps unchanged.
 */
package com.renletix.obnetec.ui.contactus.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.renletix.obnetec.R
import environment.AuthenticationEnvironmentDispatcher
import environment.EnvironmentTextController
import app.juniper.UserInteractionDispatcher
import app.navigation3.CallbackActivity

open class SingleNavigableActivity : CallbackActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // New instances are created on every creation, including after a configuration change, so
        // nothing held in the previous ones carries over.
        userInteractionDispatcher = UserInteractionDispatcher()
        environmentDispatcher = AuthenticationEnvironmentDispatcher()
        environmentTextController = EnvironmentTextController()
        val container = FragmentContainerView(this)
        container.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.id = R.id.fragment_container_view
        setContentView(container)
    }
}
