/*
 * Declares the generic type BubblesData as a Gson TypeToken subclass, so that Gson can read that
 * type reflectively.
 */
package app.di;

import com.google.gson.reflect.TypeToken;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;

public final class BubblesDataTypeToken extends TypeToken<BubblesData> {
    public BubblesDataTypeToken() {
    }
}
