// Stand-in for Couchbase Lite's URLEndpoint: the Sync Gateway address a replicator points at.
package com.couchbase.lite;

import java.net.URI;

public final class URLEndpoint {
    final URI url;

    public URLEndpoint(URI url) {
        this.url = url;
    }
}
