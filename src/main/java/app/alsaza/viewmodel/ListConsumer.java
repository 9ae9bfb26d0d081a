/*
 * Rx consumer that receives a loaded list for PersonalDetailsViewModel, with switching_field
 * choosing the target. With 0 the list holds cities: it becomes the items of mailingCityField, and
 * their names go to setResult with the stored value. With any other value the list holds streets
 * for residenceStreetField, and the street count is recorded in pendingCount, which
 * ActivityRuleTwo reads.
 */
package app.alsaza.viewmodel;

import address.City;
import address.Street;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListConsumer implements Consumer {
    public final int switching_field;
    public final PersonalDetailsViewModel viewModel;
    public final String value;

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0: {
                PersonalDetailsViewModel personalDetailsViewModel = this.viewModel;
                String cityValue = this.value;
                List cities = (List) obj;
                personalDetailsViewModel.mailingCityField.setItems(cities);
                ArrayList<String> cityNames = new ArrayList<>();
                for (int i = 0; i < cities.size(); i++) {
                    cityNames.add(((City) cities.get(i)).getName());
                }
                personalDetailsViewModel.mailingCityField.setResult(cityValue, cityNames);
                return;
            }
            default: {
                PersonalDetailsViewModel personalDetailsViewModel = this.viewModel;
                String streetValue = this.value;
                List streets = (List) obj;
                personalDetailsViewModel.residenceStreetField.setItems(streets);
                ArrayList<String> streetNames = new ArrayList<>();
                for (int i = 0; i < streets.size(); i++) {
                    streetNames.add(((Street) streets.get(i)).getName());
                }
                // Example: with a stored value "Main", pendingCount 0 and 12 streets, pendingCount
                // becomes 12 and setResult is called; a later load of 5 streets keeps 12. An empty
                // value sets pendingCount to the new count every time and skips setResult.
                if (streetValue.length() > 0) {
                    if (personalDetailsViewModel.pendingCount == 0) {
                        personalDetailsViewModel.pendingCount = streets.size();
                    }
                    personalDetailsViewModel.residenceStreetField.setResult(streetValue, streetNames);
                } else {
                    personalDetailsViewModel.pendingCount = streets.size();
                }
                return;
            }
        }
    }

    public ListConsumer(PersonalDetailsViewModel personalDetailsViewModel, String value, int switchingField) {
        this.switching_field = switchingField;
        this.viewModel = personalDetailsViewModel;
        this.value = value;
    }
}
