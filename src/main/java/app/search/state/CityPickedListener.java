/*
 * Turns a picker's chosen position into a city selection. The boxed Number argument is unboxed and
 * passed to onItemSelected with CITY, and the function returns Unit.
 */
package app.search.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CityPickedListener extends Lambda implements Function1 {

    public final SearchDoctorViewModel viewModel;

    public CityPickedListener(SearchDoctorViewModel searchDoctorViewModel) {
        super(1);
        this.viewModel = searchDoctorViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        this.viewModel.onItemSelected(SearchDoctorViewModel.SearchField.CITY, intValue);
        return Unit.INSTANCE;
    }
}
