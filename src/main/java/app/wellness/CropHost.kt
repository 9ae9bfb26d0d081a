package app.wellness

import android.widget.Toast
import androidx.lifecycle.Observer

/** Shows a status message of the wellness screen as a short toast. */
class CropHost(private val fragment: WellnessFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
