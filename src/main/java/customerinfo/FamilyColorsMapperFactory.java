/*
 * Injection provider whose shared INSTANCE builds a new color mapper on each get call.
 */
package customerinfo;

import javax.inject.Provider;

public final class FamilyColorsMapperFactory implements Provider<FamilyColorsMapper> {
    public static final FamilyColorsMapperFactory INSTANCE = new FamilyColorsMapperFactory();

    @Override
    public FamilyColorsMapper get() {
        return new FamilyColorsMapper();
    }
}
