/*
 * Screen states, of which two are shown: Content carries a primary doctor's details, and Empty
 * carries no data and offers a shared INSTANCE. Both subclasses call the marker constructor with
 * null, which does the same as the no-argument constructor.
 */
package toolbar3;

import app.doctordetails.model.Doctor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScreenState {

    public static final class Content extends ScreenState {
        public final Doctor.PrimaryDoctor doctorDetails;

        public Content(Doctor.PrimaryDoctor brireRaDetailsScreenUiState) {
            super(null);
            this.doctorDetails = brireRaDetailsScreenUiState;
        }
    }

    public static final class Empty extends ScreenState {
        public static final ScreenState.Empty INSTANCE = new ScreenState.Empty();

        public Empty() {
            super(null);
        }
    }

    public ScreenState() {
    }

    public ScreenState(DefaultConstructorMarker marker) {
    }
}
