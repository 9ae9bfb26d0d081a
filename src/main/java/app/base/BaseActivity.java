package app.base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

/**
 * Has no behaviour beyond its parent's constructor.
 */
public final class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
        super();
        // view cache that is created but never kept
        new LinkedHashMap<>();
    }
}
