/*
 * Last step of the member loading chain: reads this member's color out of the family members'
 * color map, stores it on the view model and signals that customer info is loaded.
 */
package app.doctorrequest;

import app.errordialog.ErrorDialogAction;

import java.util.Map;
import io.reactivex.functions.Consumer;

// Mode 0 handles an error, any other mode handles the map of member colors.
public final class MemberColorConsumer implements Consumer {
    public final int mode;
    public final ViewDoctorRequestDetailsViewModel viewModel;

    public MemberColorConsumer(ViewDoctorRequestDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0:
                viewModel.handleError((Throwable) o, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                // The map is looked up with the view model's string memberId; an absent key and a
                // null value both give null here.
                Integer memberColor = (Integer) ((Map) o).get(viewModel.memberId);
                if (memberColor == null) {
                    viewModel.showTechnicalError("Color for member id: " + viewModel.memberId + " was null");
                    return;
                }
                viewModel.memberColor = memberColor;
                // Fires only after memberColor is stored, so observers of this event read the
                // fetched color.
                viewModel.customerInfoLoadedEvent.setValue(null);
                return;
        }
    }
}
