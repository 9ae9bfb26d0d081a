/*
 * Interface with no members of its own, extending Api.Client.
 */
package signin;

import com.google.android.gms.common.api.Api;

public interface SignInApiOptionsMarker extends Api.Client {
}
