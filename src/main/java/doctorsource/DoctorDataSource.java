package doctorsource;

import java.util.List;

import app.doctor6.DoctorName;
import app.doctor6.DoctorSearch;
import app.doctor6.PractitionerRecord;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Where the family-doctor screens get doctors from: the names list, the member's doctor history,
 * searches by city or by full name, and the request to be assigned to a doctor.
 */
public interface DoctorDataSource {
    Single<List<DoctorName>> getDoctorNames();

    Single<List<PractitionerRecord>> getDoctorHistory(String memberId, int memberClalitId);

    Completable requestDoctorVisit(String memberId, int memberIdCode, int personnelNumber, int positionId);

    Single<List<DoctorSearch>> searchByNames(String expandSearchInd, String cityCodeSap);

    Single<List<DoctorSearch>> searchDoctorsByFullName(String firstName, String lastName);
}
