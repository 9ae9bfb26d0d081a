/*
 * Wraps a single ServiceWithMapper in an immutable holder whose constructor rejects null with a
 * Kotlin null-check exception.
 */
package app.datasource;

import servicedata.ServiceWithMapper;

import kotlin.jvm.internal.Intrinsics;

public final class DataSourceHolder {

    public final ServiceWithMapper dataSource;

    public DataSourceHolder(ServiceWithMapper serviceWithMapper) {
        Intrinsics.checkNotNullParameter(serviceWithMapper, "dataSource");
        this.dataSource = serviceWithMapper;
    }
}
