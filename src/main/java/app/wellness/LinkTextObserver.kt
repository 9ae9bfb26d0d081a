/*
 * Fills the fragment's link text from a message and URL pair. It sets the text, attaches a click
 * listener that carries the URL, and underlines it.
 */
package app.wellness

import android.graphics.Paint
import android.widget.TextView
import androidx.lifecycle.Observer
import app.R
import app.clicklisteners.ActionClickListener

class LinkTextObserver(private val fragment: WellnessFragment):
    Observer<Pair<String, String>> {
    override fun onChanged(value: Pair<String, String>) {
        fragment.run {
            val message = value.first
            val url = value.second
            // view is null before onCreateView or after the view is destroyed, so the update is
            // skipped then.
            view?.let {
                val tvLink = it.findViewById<TextView>(R.id.tvLink)!!
                tvLink.text = message
                tvLink.setOnClickListener(ActionClickListener(fragment, url, 19))
                // ORing keeps the existing paint flags and only adds underlining.
                tvLink.paintFlags = tvLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }
}
