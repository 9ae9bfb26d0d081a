/*
 * Turns the wrapped result of an HTTP call into a CouchbaseTokens holder by reading four session
 * headers from the raw response. Tokens are produced only for a successful response whose session
 * name and session id headers are both non-blank; the two public headers may be empty. In every
 * other case, including a result that has no response, it logs a warning and returns null.
 */
package app.couchbase2;

import android.util.Log;
import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import kotlin.text.StringsKt;

import io.reactivex.functions.Function;
import timber.log.Timber;

public final class CouchbaseTokensMapper implements Function {
  static {
    new Companion(null);
  }

  @Override
  public final Object apply(Object obj) {
    retrofit2.adapter.rxjava2.Result result = (retrofit2.adapter.rxjava2.Result) obj;
    Intrinsics.checkNotNullParameter(result, "result");
    Response response = result.response();
    // result.response() is null when the call failed before any response arrived, so that case
    // falls through to the warning.
    if (response != null && response.isSuccessful()) {
      // Missing headers are replaced by empty strings, so the blank checks and the log call below
      // never see null.
      String publicSessionId = "";
      String sessionName = response.raw().headers().get("SyncGatewaySession_name");
      if (sessionName == null) {
        sessionName = "";
      }
      String sessionId = response.raw().headers().get("SyncGatewaySession_id");
      if (sessionId == null) {
        sessionId = "";
      }
      String publicSessionName = response.raw().headers().get("SyncGatewaySession_public_name");
      if (publicSessionName == null) {
        publicSessionName = "";
      }
      String publicIdHeader = response.raw().headers().get("SyncGatewaySession_public_id");
      if (publicIdHeader != null) {
        publicSessionId = publicIdHeader;
      }
      // Only the presence of the two id headers is logged, not their values.
      Timber.tag("CouchbaseTokensMapper").log(Log.DEBUG, "Couchbase tokens as extracted from the HTTP response: syncGatewaySessionName = %s, syncGatewaySessionId present = %s, syncGatewaySessionPublicName = %s, syncGatewaySessionPublicId present = %s", sessionName, !sessionId.isEmpty(), publicSessionName, !publicSessionId.isEmpty());
      if (!StringsKt.isBlank(sessionName) && !StringsKt.isBlank(sessionId)) {
        return new CouchbaseTokens(sessionName, sessionId, publicSessionName, publicSessionId);
      }
    }
    Timber.tag("CouchbaseTokensMapper").log(Log.WARN, "An error occurred while mapping Couchbase tokens. Tokens were not extracted.");
    return null;
  }

 public static final  class Companion {
  public Companion(DefaultConstructorMarker defaultConstructorMarker) {
  }
}
}
