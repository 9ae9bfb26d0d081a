package app.base;

import androidx.appcompat.app.i_2;

import java.util.LinkedHashMap;

/**
 * Has no behaviour beyond its parent's constructor.
 */
public final class BaseActivity extends i_2 {
    public BaseActivity() {
        super();
        // view cache that is created but never kept
        new LinkedHashMap<>();
    }
}
