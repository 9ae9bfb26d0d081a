/*
 * Exercises the lab SDK mappers. LabsSdkResultsMapper turns Gson-read server replies into results;
 * LabsSdkLabResultsUIMapper turns results into rows and returns them in a kotlin Pair with a flag.
 * LabsSdkUIWithDateMapper adds the request date, LabsSdkHeaderMapper marks where groups start, and
 * LabResultTrackingFilter merges tracking states from the server. Most tests build results with
 * lab and check the fields of the resulting rows.
 */
package app.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.labs.api.LabsSdkResultsMapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;
import com.obnetec.labssdk.data.irregularities.mapper.LabsSdkUIWithDateMapper;
import com.obnetec.labssdk.data.labresults.mapper.LabsSdkLabResultsUIMapper;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;
import com.obnetec.labssdk.sdk.model.LabsSdkMessageType;
import com.obnetec.labssdk.sdk.model.LabsSdkResponseRaw;
import com.obnetec.labssdk.sdk.model.LabsSdkResultType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

/** Lab results and irregular and tracked tests: how results become rows. */
public class LabResultsMappersTest {

    /**
     * Every field the tests do not vary gets a fixed value, among them the request date "20240307"
     * and the doctor's two names.
     */
    private static LabsSdkLabResult lab(double min, double max, double result, String units, String message,
                                        List<String> messages, String group, String testId, Boolean vitek) {
        return new LabsSdkLabResult(min, max, result, units, message, messages, null, group, testId, "desc",
                "20240307", "r1", "Levi", "Dana", false, vitek, null, null);
    }

    /**
     * This short form fixes group "Blood", test id "t", no messages and a null vitek flag.
     */
    private static LabsSdkLabResult lab(double min, double max, double result, String units) {
        return lab(min, max, result, units, null, null, "Blood", "t", null);
    }

    /**
     * Only the Pair's first value, the row list, is kept.
     */
    private static List<LabsSdkLabResultUIData> rows(LabsSdkLabResult... results) throws Exception {
        return new LabsSdkLabResultsUIMapper().apply(Arrays.asList(results)).getFirst();
    }

    @Test
    public void resultTypeFollowsTheNormalRange() throws Exception {
        // Traced: limits 0 and 0 with result 0 give NO_RESULT, and with result 7 give NUMERIC.
        // Within range 1 to 5, 6.5 is HIGH and 0.5 is LOW, while 5 is REGULAR, so the upper limit
        // counts as inside the range.
        List<LabsSdkLabResultUIData> rows = rows(lab(0, 0, 0, ""), lab(0, 0, 7, "mg"), lab(1, 5, 6.5, "mg"),
                lab(1, 5, 0.5, "mg"), lab(1, 5, 5, "mg"));

        assertEquals(LabsSdkResultType.NO_RESULT, rows.get(0).getResultType());
        assertEquals(LabsSdkResultType.NUMERIC, rows.get(1).getResultType());
        assertEquals(LabsSdkResultType.RANGED_IRREGULAR_HIGH, rows.get(2).getResultType());
        assertEquals(LabsSdkResultType.RANGED_IRREGULAR_LOW, rows.get(3).getResultType());
        assertEquals(LabsSdkResultType.RANGED_REGULAR, rows.get(4).getResultType());
        // Numbers become text without a trailing ".0": max 5.0 shows as "5", while 6.5 stays
        // "6.5".
        assertEquals("5", rows.get(4).getMaxLim());
        assertEquals("6.5", rows.get(2).getResult());
    }

    @Test
    public void messageTypeFollowsTheShortMessageThenTheListSize() throws Exception {
        // A non-empty short message wins even when a long one exists. With an empty short message,
        // one long message gives SINGLE, and a null short message with two gives MULTIPLE. An
        // empty short message with an empty list gives NO_MESSAGE.
        List<LabsSdkLabResultUIData> rows = rows(
                lab(0, 0, 1, "", "positive", Collections.singletonList("long"), "g", "t", null),
                lab(0, 0, 1, "", "", Collections.singletonList("long"), "g", "t", null),
                lab(0, 0, 1, "", null, Arrays.asList("a", "b"), "g", "t", null),
                lab(0, 0, 1, "", "", Collections.<String>emptyList(), "g", "t", null));

        assertEquals(LabsSdkMessageType.SHORT_MESSAGE, rows.get(0).getMessageType());
        assertEquals(LabsSdkMessageType.SINGLE_LONG_MESSAGE, rows.get(1).getMessageType());
        assertEquals(LabsSdkMessageType.MULTIPLE_LONG_MESSAGE, rows.get(2).getMessageType());
        assertEquals(LabsSdkMessageType.NO_MESSAGE, rows.get(3).getMessageType());
    }

    @Test
    public void serverReplyWithoutValuesIsANoResultRowAndCovidWithLicenceOffersTheEnglishReport() throws Exception {
        // The reply has no limits or result value, only ids, the vitek flag and the doctor's
        // names; the test's name ties this test id and licence id to the English report offer.
        List<LabsSdkResponseRaw> raw = new Gson().fromJson("[{\"test_id\":\"76350\",\"license_id\":\"999909\","
                + "\"is_vitek\":true,\"doc_first_name\":\"Dana\",\"doc_last_name\":\"Levi\"}]",
                new TypeToken<List<LabsSdkResponseRaw>>() { }.getType());

        // The result is cast to a list of results, and the warning that cast raises is suppressed
        // here.
        @SuppressWarnings("unchecked")
        List<LabsSdkLabResult> results = (List<LabsSdkLabResult>) new LabsSdkResultsMapper().apply(raw);
        Pair<List<LabsSdkLabResultUIData>, Boolean> mapped = new LabsSdkLabResultsUIMapper().apply(results);

        LabsSdkLabResultUIData row = mapped.getFirst().get(0);
        // The Pair's second value is the English report flag, true for this reply.
        assertTrue(mapped.getSecond());
        assertEquals(LabsSdkResultType.NO_RESULT, row.getResultType());
        assertTrue(row.isSingle());
        assertTrue(row.getHasFile());
        assertTrue(row.getShouldShowFileWithSaveAndPrintService());
        // The doctor's name is the first name, a space and then the last name.
        assertEquals("Dana Levi", row.getDoctorName());
        assertEquals(LabsSdkLabResultUIData.UNSELECTED, row.getTrackingState());
    }

    @Test
    public void irregularResultsShowTheRequestDate() throws Exception {
        // The request date "20240307" is shown as day, month and two-digit year: "07/03/24".
        List<LabsSdkLabResultUIData> rows = new LabsSdkUIWithDateMapper().apply(Arrays.asList(lab(1, 5, 9, "mg"))).getFirst();

        assertEquals("07/03/24", rows.get(0).getTestDate());
    }

    @Test
    public void firstRowOfEachGroupRunIsAHeaderAndBlankGroupsTakeTheDefault() throws Exception {
        // The four rows' groups are Blood, Blood, blank and Blood.
        List<LabsSdkLabResultUIData> rows = rows(lab(0, 0, 1, "", null, null, "Blood", "a", null),
                lab(0, 0, 1, "", null, null, "Blood", "b", null), lab(0, 0, 1, "", null, null, "", "c", null),
                lab(0, 0, 1, "", null, null, "Blood", "d", null));

        // "Other" is the name given to rows whose group is blank.
        List<? extends LabsSdkLabResultUIData> headed = new LabsSdkHeaderMapper().apply(new Pair<>(rows, "Other"));

        // A row starts a header when its group differs from the previous row's: b continues a's
        // run, and the blank row, renamed "Other", starts a new one. d shows a header again even
        // though Blood appeared earlier.
        assertTrue(headed.get(0).getShouldShowHeader());
        assertFalse(headed.get(1).getShouldShowHeader());
        assertEquals("Other", headed.get(2).getGroupName());
        assertTrue(headed.get(2).getShouldShowHeader());
        assertTrue(headed.get(3).getShouldShowHeader());
    }

    @Test
    public void trackedStateFromTheServerWinsAndANullStateDropsTheRow() throws Exception {
        List<LabsSdkLabResultUIData> rows = rows(lab(0, 0, 1, "", null, null, "g", "a", null),
                lab(0, 0, 1, "", null, null, "g", "b", null), lab(0, 0, 1, "", null, null, "g", "c", null));
        // "a" maps to SELECTED and "c" is present with a null value, while "b" is absent from the
        // map.
        HashMap<String, Integer> tracked = new HashMap<>();
        tracked.put("a", LabsSdkLabResultUIData.SELECTED);
        tracked.put("c", null);

        List<LabsSdkLabResultUIData> kept = new LabResultTrackingFilter().apply(new Pair<>(rows, tracked));

        // c is dropped because its entry holds null; b, having no entry, stays in the list with
        // UNSELECTED, and a takes SELECTED from the server.
        assertEquals(2, kept.size());
        assertEquals(LabsSdkLabResultUIData.SELECTED, kept.get(0).getTrackingState());
        assertEquals("b", kept.get(1).getTestId());
        assertEquals(LabsSdkLabResultUIData.UNSELECTED, kept.get(1).getTrackingState());
    }
}
