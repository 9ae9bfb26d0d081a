package navigation.requirements;

import app.provider.ItemSource;

import com.renletix.obnetec.exceptions.DataNotFoundException;

import navigation.NavigationRequirements;

import app.rx2.q_2;

public final class DestinationRequirementsProvider implements ItemSource {

    public DestinationRequirementsMap requirementsMap;

    public DestinationRequirementsProvider(DestinationRequirementsMap requirementsMap) {
        this.requirementsMap = requirementsMap;
    }

    /**
     * Lookup is by boxed destination ID in the shared map. A hit goes to q_2.o; an unknown ID, or
     * a key mapped to null, goes to q_2.j with a DataNotFoundException naming the ID.
     */
    @Override public final q_2<NavigationRequirements> fetchItem(int destinationId) {
        NavigationRequirements requirements = this.requirementsMap.requirements.get(
                destinationId);
        if (requirements != null) {
            return q_2.o(requirements);
        } else {
            return q_2.j(new DataNotFoundException(
                    "Couldn't find navigation requirements for destination ID : " + destinationId)
            );
        }
    }

}
