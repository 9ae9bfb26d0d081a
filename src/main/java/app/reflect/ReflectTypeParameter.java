/*
 * Named type parameter with its upper bounds and declared variance.
 */
package app.reflect;

import java.util.List;

public interface ReflectTypeParameter extends ReflectMarker {

    String getName();

    List<ReflectBound> getUpperBounds();

    Variance getVariance();
}
