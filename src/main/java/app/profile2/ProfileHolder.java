package app.profile2;

import app.common2.ResourceHelper;

/** The local source of the family members' colour palette: the app's resources. */
public final class ProfileHolder {
    public final ResourceHelper resourceProvider;

    public ProfileHolder(ResourceHelper resourceProvider) {
        this.resourceProvider = resourceProvider;
    }
}
