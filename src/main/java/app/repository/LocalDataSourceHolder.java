/*
 * Holds one ServiceMapperHolder; the constructor throws on null, so dataSource is never null once
 * the object exists.
 */
package app.repository;

import app.mapping2.ServiceMapperHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSourceHolder {

    public final ServiceMapperHolder dataSource;

    public LocalDataSourceHolder(ServiceMapperHolder dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }
}
