package params;

import javax.inject.Inject;

/**
 * The service guide's link builder that PelriTixViewModel is built with. Its one step (a corona
 * link gets the fixed MedicalTest query parameter) stands written out in NavigationResultHandler,
 * so no job calls into it and it has no members of its own.
 */
public final class NavigationFactory {

    @Inject
    public NavigationFactory() {
    }
}
