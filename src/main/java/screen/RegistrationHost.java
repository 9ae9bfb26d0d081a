package screen;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen that hosts the push and subsidiary registration views: they observe their view model
 * on its lifecycle and ask for permissions through it.
 */
public interface RegistrationHost extends LifecycleOwner, ActivityResultCaller {
}
