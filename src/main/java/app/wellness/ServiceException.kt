package app.wellness

import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import titlebar.TitleViewModel

/**
 * Once the tips list has been laid out, turns off the hosting screen's loading indicator and
 * stops listening.
 */
class ServiceException(private val fragment: WellnessFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view = fragment.view ?: return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val activity = fragment.activity ?: return
        ViewModelProvider(activity, fragment.viewModelFactory)[TitleViewModel::class.java].loadingEvent.value = false
    }
}
