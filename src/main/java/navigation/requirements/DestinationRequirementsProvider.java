/*
 * Serves the navigation requirements for a destination ID as an RxJava Single, backed by the
 * injected DestinationRequirementsMap.
 */
package navigation.requirements;

import app.provider.ItemSource;

import com.renletix.obnetec.exceptions.DataNotFoundException;

import navigation.NavigationRequirements;

import io.reactivex.Single;

public final class DestinationRequirementsProvider implements ItemSource {

    public DestinationRequirementsMap requirementsMap;

    public DestinationRequirementsProvider(DestinationRequirementsMap requirementsMap) {
        this.requirementsMap = requirementsMap;
    }

    /**
     * The int ID is boxed for the HashMap lookup. A hit emits the stored value. A missing ID emits
     * DataNotFoundException as an error signal instead of throwing, so callers see it in their
     * error handler.
     */
    @Override public final Single<NavigationRequirements> fetchItem(int destinationId) {
        NavigationRequirements requirements = this.requirementsMap.requirements.get(
                destinationId);
        if (requirements != null) {
            return Single.just(requirements);
        } else {
            return Single.error(new DataNotFoundException(
                    "Couldn't find navigation requirements for destination ID : " + destinationId)
            );
        }
    }

}
