package ui.base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

/**
 * Adds no fields of its own; the rest of its behaviour comes from AppCompatActivity.
 */
public final class LinkedMapHost extends AppCompatActivity {

    public LinkedMapHost() {
        new LinkedHashMap();
    }

}
