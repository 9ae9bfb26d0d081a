package app.transform;

import javax.inject.Inject;

/**
 * Held by the prescriptions fetcher, which its factory hands one of; the fetcher calls nothing on it.
 */
public final class ResponseTransformer {
    @Inject
    public ResponseTransformer() {
    }
}
