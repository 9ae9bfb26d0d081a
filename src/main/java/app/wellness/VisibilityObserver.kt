/*
 * Hides the fragment's link text when the observed flag becomes false. A true value changes
 * nothing, so it never shows the link again.
 */
package app.wellness

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.R

class VisibilityObserver(private val fragment: WellnessFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.run {
            if(!value){
                view?.let { it.findViewById<TextView>(R.id.tvLink)!!.visibility = View.GONE }

            }
        }
    }
}
