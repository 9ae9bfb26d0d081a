package app.couchbase2;

import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;

import eg0.DefaultConstructorMarker;
import eg0.Intrinsics;

import pj0.a0_2;

import app.text3.t_2;

import ye0.h_2;

public final class CouchbaseTokensMapper implements h_2 {
  static {
    new Companion(null);
  }

  @Override
  public final Object apply(Object obj) {
    qj0.d_2 result = (qj0.d_2) obj;
    Intrinsics.g(result, "result");
    a0_2 response = result.a;
    if (response != null && response.a()) {
      // Each absent header falls back to "" so later checks never see null.
      String publicSessionId = "";
      String sessionName = response.a.C.c("SyncGatewaySession_name");
      if (sessionName == null) {
        sessionName = "";
      }
      String sessionId = response.a.C.c("SyncGatewaySession_id");
      if (sessionId == null) {
        sessionId = "";
      }
      String publicSessionName = response.a.C.c("SyncGatewaySession_public_name");
      if (publicSessionName == null) {
        publicSessionName = "";
      }
      String publicIdHeader = response.a.C.c("SyncGatewaySession_public_id");
      if (publicIdHeader != null) {
        publicSessionId = publicIdHeader;
      }
      // Only the presence of the two id values is logged, never the values themselves.
      uj0.a_2.b("CouchbaseTokensMapper").d(3, "Couchbase tokens as extracted from the HTTP response: syncGatewaySessionName = %s, syncGatewaySessionId present = %s, syncGatewaySessionPublicName = %s, syncGatewaySessionPublicId present = %s", sessionName, !sessionId.isEmpty(), publicSessionName, !publicSessionId.isEmpty());
      // Only session name and id are checked; the public name and id pass through even when empty.
      if (!t_2.h(sessionName) && !t_2.h(sessionId)) {
        return new CouchbaseTokens(sessionName, sessionId, publicSessionName, publicSessionId);
      }
    }
    uj0.a_2.b("CouchbaseTokensMapper").d(5, "An error occurred while mapping Couchbase tokens. Tokens were not extracted.");
    return null;
  }

 public static final  class Companion {
  public Companion(DefaultConstructorMarker defaultConstructorMarker) {
  }
}
}
