/*
 * Models doctor-details screen state as subclasses of one abstract base. Success carries the
 * loaded Doctor, while Empty signals no data and offers a shared instance, though its constructor
 * is public too.
 */
package app.doctordetails2;

import app.doctordetails.model.Doctor;

public abstract class DoctorDetailsState {

    public static final class Success  extends DoctorDetailsState {
        public final Doctor doctorDetailsScreenUiState;

        /**
         * this constructor is used for the success data state
         * */
        public Success(Doctor doctorDetailsScreenUiState){
            this.doctorDetailsScreenUiState = doctorDetailsScreenUiState;

        }
    }
    public static final class Empty extends DoctorDetailsState{

        public static final Empty instance = new Empty();

        public Empty(){}

    }


}
