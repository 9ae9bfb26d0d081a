/*
 * Runs DoctorDetailsMapper over DoctorSearch hits and DoctorMapper over PractitionerRecord history
 * entries, both built on a ResourceHelper for the Robolectric application. It checks the
 * DoctorSearchResult each one yields: its address, speciality text, ineligibility and associated
 * flag. The search helper fixes every DoctorSearch field except city, street, house, the
 * assignable flag and the code, so each test varies only those.
 */
package doctor.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.common2.ResourceHelper;
import app.doctor2.DoctorSearchResult;
import app.doctor6.DoctorSearch;
import app.doctor6.PractitionerRecord;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change associated doctor: search hits and history records become result cards. */
@RunWith(RobolectricTestRunner.class)
public class DoctorMappersTest {

    /**
     * A speciality string that the mapper replaces with a resource string; any other speciality
     * passes through unchanged.
     */
    private static final String CHILDREN = "\u05e8\u05e4\u05d5\u05d0\u05ea \u05d9\u05dc\u05d3\u05d9\u05dd - \u05e8\u05d0\u05e9\u05d5\u05e0\u05d9\u05d9\u05dd";

    private final Application app = RuntimeEnvironment.getApplication();
    private final DoctorDetailsMapper details = new DoctorDetailsMapper(new ResourceHelper(app));

    private DoctorSearchResult search(String city, String street, String house, boolean assignable, int code) {
        return (DoctorSearchResult) details.apply(new DoctorSearch(1, 2, "Dr. Levi", "Cardiology", city, street, house, assignable, code));
    }

    @Test
    public void addressIsStreetHouseAndCityTrimmedOrTheCityAloneOrNothing() {
        // Each part is trimmed before joining: street and house join with a space, then a comma
        // and the city. A blank house is dropped, a null street drops the house too, and a blank
        // city gives no address at all.
        assertEquals("Herzl 5, Haifa", search("Haifa ", " Herzl ", " 5", true, 0).getAddress());
        assertEquals("Herzl, Haifa", search("Haifa", "Herzl", " ", true, 0).getAddress());
        assertEquals("Haifa", search("Haifa", null, "5", true, 0).getAddress());
        assertNull(search("  ", "Herzl", "5", true, 0).getAddress());
    }

    @Test
    public void unassignableDoctorIsAlreadyAssociatedOnCode98ElseTakesNoNewPatients() {
        // Code 98 matters only when the doctor is not assignable: assignable with 98 gives no
        // ineligibility, unassignable with 98 gives ASSOCIATED_DOCTOR and isAssociated, and
        // unassignable with code 3 gives NO_NEW_PATIENTS.
        DoctorSearchResult assignable = search("Haifa", null, null, true, 98);
        DoctorSearchResult associated = search("Haifa", null, null, false, 98);
        DoctorSearchResult full = search("Haifa", null, null, false, 3);

        assertNull(assignable.getIneligibility());
        assertFalse(assignable.isAssociated());
        assertEquals(DoctorSearchResult.Ineligibility.ASSOCIATED_DOCTOR, associated.getIneligibility());
        assertTrue(associated.isAssociated());
        assertEquals(DoctorSearchResult.Ineligibility.NO_NEW_PATIENTS, full.getIneligibility());
        assertFalse(full.isAssociated());
    }

    @Test
    public void primaryCareSpecialityTextIsReplacedAndOthersKept() {
        DoctorSearchResult children = (DoctorSearchResult) details.apply(
                new DoctorSearch(1, 2, "Dr. Levi", CHILDREN, "Haifa", null, null, true, 0));

        // The expected text is read from the app's resources by numeric id rather than compared
        // with a literal.
        assertEquals(app.getString(2132019409), children.getSpeciality());
        assertEquals("Cardiology", search("Haifa", null, null, true, 0).getSpeciality());
    }

    @Test
    public void historyRecordTakesItsSpecialityFromTheProfessionArea() {
        DoctorMapper history = new DoctorMapper(new ResourceHelper(app));

        // With false and 98, as for an unassignable search hit, the record maps to
        // ASSOCIATED_DOCTOR, and its "Clinic" string becomes the address as is.
        DoctorSearchResult family = (DoctorSearchResult) history.apply(new PractitionerRecord(1, 2, "Dr. Cohen",
                PractitionerRecord.ProfessionArea.FAMILY, false, 98, "Clinic", Collections.emptyList()));

        assertEquals(app.getString(2132019420), family.getSpeciality());
        assertEquals("Clinic", family.getAddress());
        assertEquals(DoctorSearchResult.Ineligibility.ASSOCIATED_DOCTOR, family.getIneligibility());
    }
}
