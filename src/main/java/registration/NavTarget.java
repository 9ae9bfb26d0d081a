package registration;

/**
 * The screens of the registration flow. Each route is the one RegistrationNavGraph registers, and
 * a TargetAction navigates to it.
 */
public enum NavTarget {
    OwnershipScreen("ownership"),
    DisclaimerScreen("disclaimer"),
    EmailConfirmationScreen("email_confirmation"),
    FamilyMembersScreen("family_members"),
    SuccessScreen("success");

    public final String route;

    NavTarget(String route) {
        this.route = route;
    }
}
