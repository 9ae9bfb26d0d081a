package ui.base2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

/**
 * Final, and adds nothing beyond its constructor, so it cannot be subclassed.
 */
public final class ThemedBaseActivity extends AppCompatActivity {

    public ThemedBaseActivity() {
        // leftover of the generated view cache; the map is never used
        new LinkedHashMap<>();
    }
}
