package mappers;

/**
 * The family members screen's list mapper, handed to FamilyMembersViewModel by its factory.
 */
public final class FullMemberListMapper {
}
