/*
 * Holds a ResourceHelper for disclaimer code; DisclaimerResourcesFactory creates instances of it.
 */
package ui.appbar.disclaimer;

import app.common2.ResourceHelper;

public final class DisclaimerResources {

    public final ResourceHelper resources;

    public DisclaimerResources(ResourceHelper resourceProvider) {
        resources = resourceProvider;
    }
}
