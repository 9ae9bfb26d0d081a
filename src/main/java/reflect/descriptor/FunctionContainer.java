/*
 * Combines DeclarationContainer and NamedMember and declares no methods of its own.
 */
package reflect.descriptor;

public interface FunctionContainer extends DeclarationContainer, NamedMember {
}
