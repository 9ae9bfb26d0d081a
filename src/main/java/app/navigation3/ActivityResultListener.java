package app.navigation3;

import android.content.Intent;

/**
 * Interface for callback functions when an activity result is returned from a previous activity
 */
public interface ActivityResultListener {
    /**
     * Receives the onActivityResult arguments unchanged; data may be null.
     */
    void onResult(int requestCode, int resultCode, Intent data);
}
