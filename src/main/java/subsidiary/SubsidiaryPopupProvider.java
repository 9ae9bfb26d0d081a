/*
 * Holds the member type that the observers use to pick popup texts.
 */
package subsidiary;

import app.subsidiary.SubsidiaryMemberType;

public final class SubsidiaryPopupProvider {

    public final SubsidiaryMemberType userType;

    public SubsidiaryPopupProvider(SubsidiaryMemberType userType) {
        this.userType = userType;
    }
}
