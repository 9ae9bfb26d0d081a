/*
 * Checks how DeepLinkParams turns a link's query into a parameter map for each deep-link target.
 * Expected maps are compared with assertEquals, and Map.equals ignores order, so the pairs passed
 * to map may come in any order.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links: the query of a ?module= link becomes the target screen's parameters. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkParamsTest {

    private final DeepLinkParams params = new DeepLinkParams();

    /**
     * Arguments are read as alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    @Test
    public void doctorGuideRenamesFieldAndTestsAndDropsTheModule() {
        // For the doctor guide, field becomes Field, test becomes TreatType, pubtest is copied
        // under both TreatPubTypeList and PubType, city passes through unchanged and module is
        // dropped.
        Uri link = Uri.parse("https://app.example/link?module=guidedoctor&field=12&test=ecg&pubtest=p7&city=3");

        assertEquals(map("Field", "12", "TreatPubTypeList", "p7", "TreatType", "ecg", "PubType", "p7", "city", "3"),
                params.paramsFor(DeepLinkTarget.GUIDE_DOCTORS, link));
    }

    @Test
    public void vaccineGuideTurnsTestIntoMedicalTest() {
        Uri link = Uri.parse("https://app.example/link?module=CoronaVaccine&test=t1&pubtest=p7");

        // Here only test is renamed, to MedicalTest; pubtest keeps its own key, and module is
        // still dropped.
        assertEquals(map("MedicalTest", "t1", "pubtest", "p7"), params.paramsFor(DeepLinkTarget.CORONA_VACCINE, link));
    }

    @Test
    public void officeServiceKeepsEveryPairIncludingTheModule() {
        Uri link = Uri.parse("https://app.example/link?module=officeservices&service=9");

        // Unlike the guide targets, the module pair itself stays in the map.
        assertEquals(map("module", "officeservices", "service", "9"), params.paramsFor(DeepLinkTarget.OFFICE_SERVICE, link));
    }

    @Test
    public void otherTargetsAndUnreadableLinksGiveNoParameters() {
        assertTrue(params.paramsFor(DeepLinkTarget.TYTO, Uri.parse("https://app.example/link?module=Tyto&x=1")).isEmpty());
        assertTrue(params.parseQueryParams(Uri.parse("obnetec://link?module=Tyto&x=1")).isEmpty());
    }
}
