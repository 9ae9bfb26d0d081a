/*
 * Wraps one DataSource in an immutable holder, rejecting null at construction through the Kotlin
 * parameter check.
 */
package datasource;

import dataaccess.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class DataSourceHolder {

    public final DataSource dataSource;

    public DataSourceHolder(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }
}
