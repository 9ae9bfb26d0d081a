/*
 * Gives subclasses a content view made of one full-screen FragmentContainerView. Because onCreate
 * is final, subclasses cannot change this setup and must add their fragments to that container.
 */
package com.renletix.obnetec.ui.contactus.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import com.renletix.obnetec.R

open class SingleFragmentActivity : AppCompatActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this)
        container.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The id lets fragment transactions target this container and lets restored fragments find
        // it again after recreation.
        container.id = R.id.fragment_container_view
        setContentView(container)
    }
}
