/*
 * Declares the generic type Configuration as a Gson TypeToken subclass, so that Gson can read that
 * type reflectively.
 */
package app.di;

import com.google.gson.reflect.TypeToken;
import com.renletix.obnetec.data.configuration.model.Configuration;

public final class ConfigurationTypeToken extends TypeToken<Configuration> {
    public ConfigurationTypeToken() {
    }
}
