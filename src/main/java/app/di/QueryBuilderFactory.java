/*
 * Returns a new CouchbaseQueryBuilder on each get() and takes no other inputs. The
 * GetServiceRequest module must be non-null, or get() throws.
 */
package app.di;

import app.query.CouchbaseQueryBuilder;

import java.util.Objects;
import javax.inject.Provider;

public final class QueryBuilderFactory implements Provider {
    public final GetServiceRequest module;

    public QueryBuilderFactory(GetServiceRequest getServiceRequest) {
        this.module = getServiceRequest;
    }

    @Override // qf0.a_2
    public Object get() {
        Objects.requireNonNull(this.module);
        return new CouchbaseQueryBuilder();
    }
}
