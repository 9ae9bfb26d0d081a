/*
 * Injection provider whose shared INSTANCE returns a new JsonDecoder on every get call.
 */
package app.json;

import javax.inject.Provider;

public final class JsonDecoderFactory implements Provider {

    public static final JsonDecoderFactory INSTANCE = new JsonDecoderFactory();

    @Override
    public Object get() {
        return new JsonDecoder();
    }
}
