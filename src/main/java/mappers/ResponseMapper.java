package mappers;

import io.reactivex.functions.Function;

/**
 * Maps a server response before it reaches its consumer; kind picks the response.
 * Kind 5: the red service's partner token, trimmed; a blank token is an error.
 */
public final class ResponseMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        String token = response == null ? "" : response.toString().trim();
        if (token.isEmpty()) {
            throw new IllegalStateException("empty token");
        }
        return token;
    }
}
