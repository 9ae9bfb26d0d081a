/*
 * Holds the four collaborators a customer profile works with: the member API and mappers for
 * customer info, family offspring lists and member remarks. All are set once in the constructor
 * and kept in final public fields, so a built instance never swaps them.
 */
package app.profile;

import androidx.annotation.NonNull;

import app.api.password.MemberApi;
import app.customer.mapping.CustomerInfoMapper;
import member.mapping.FamilyOffspringListMapper;
import member.mapping.MemberRemarksMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomerProfile {

    public final MemberApi userService;
    public final CustomerInfoMapper customerInfoMapper;
    public final FamilyOffspringListMapper familyMembersMapper;
    public final MemberRemarksMapper memberRemarksMapper;

    public CustomerProfile(@NonNull MemberApi userService,
                           @NonNull CustomerInfoMapper customerInfoMapper,
                           @NonNull FamilyOffspringListMapper familyMembersMapper,
                           @NonNull MemberRemarksMapper memberRemarksMapper) {
        this.userService = userService;
        this.customerInfoMapper = customerInfoMapper;
        this.familyMembersMapper = familyMembersMapper;
        this.memberRemarksMapper = memberRemarksMapper;
    }


    /**
     * Its constructor takes a Kotlin DefaultConstructorMarker and does nothing with it; the static
     * block below passes null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {

        }
    }

    static {
        new CustomerProfile.Companion(null);
    }
}
