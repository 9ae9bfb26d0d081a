/*
 * Options object carrying no state of its own. Equality and hashing are built so that any two
 * instances act as the same value. INSTANCE is provided for sharing, but the public default
 * constructor still allows more instances.
 */
package signin;

import api.client.ObjectUtils;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;
import java.util.Objects;

/**
 * Sign-in API options with every value left unset.
 */
public final class NoOptions implements Api.ApiOptions {
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any non-NoOptions argument, including null, is unequal. Past this check, the outcome no
        // longer depends on the other instance.
        if (!(object instanceof signin.NoOptions)) {
            return false;
        }
        Objects.requireNonNull((signin.NoOptions) object);
        if (!ObjectUtils.equal(null, null) ||
                !ObjectUtils.equal(null, null) ||
                !ObjectUtils.equal(null, null) ||
                !ObjectUtils.equal(null, null) ||
                !ObjectUtils.equal(null, null))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed array of constants, so every instance returns the same
        // value, in line with equals.
        return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
    }

    public final static signin.NoOptions INSTANCE = new signin.NoOptions();
}
