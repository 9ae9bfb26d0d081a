package ui.errordialog;

import app.family.FamilyMembersRepository;

/**
 * Gives NavigationManager the signed-in member's family list, to tell whether there are children
 * to choose from.
 */
public final class MenuRouter {
    public final FamilyMembersRepository familyMembersRepository;

    public MenuRouter(FamilyMembersRepository familyMembersRepository) {
        this.familyMembersRepository = familyMembersRepository;
    }
}
