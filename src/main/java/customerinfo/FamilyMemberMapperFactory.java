/*
 * Injection provider whose shared INSTANCE builds a new family member mapper on each get call.
 */
package customerinfo;

import javax.inject.Provider;

public final class FamilyMemberMapperFactory implements Provider<FamilyMemberMapper> {
    public static final FamilyMemberMapperFactory INSTANCE = new FamilyMemberMapperFactory();

    @Override
    public FamilyMemberMapper get() {
        return new FamilyMemberMapper();
    }
}
