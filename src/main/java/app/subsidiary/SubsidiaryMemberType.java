/*
 * Member kinds; SubsidiaryViewModel picks dialog event codes by each one's ordinal.
 */
package app.subsidiary;

public enum SubsidiaryMemberType {
    MEMBER_WITH_CHILDREN,
    NOT_MEMBER_WITH_CHILDREN,
    MEMBER_WITHOUT_CHILDREN
}
