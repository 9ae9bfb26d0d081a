/*
 * Combines the container, member and named-member contracts and adds the owning class body.
 */
package reflect.descriptor;

public interface CallableDescriptor extends DeclarationContainer, MemberDescriptor, NamedMember {
    ClassDescriptorBody getOwnerClass();
}
