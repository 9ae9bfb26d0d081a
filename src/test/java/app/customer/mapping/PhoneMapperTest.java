/*
 * Checks how PhoneMapper finds the prefix and number of one phone type in a customer info reply
 * that Gson builds from JSON text. Each reply sets the age and the unifier's phone, and the tests
 * pair age 40 with a search of the phones list and age 10 with the unifier's phone as the answer.
 */
package app.customer.mapping;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.renletix.obnetec.api.model.user.CustomerInfoRaw;

import org.junit.Test;

/** Personal details: the member's home phone is read from the customer info reply. */
public class PhoneMapperTest {

    private static final String HOME = "\u05d1";

    /**
     * Phones are added as a "phones" array only when non-null, so member(10, null) gives a reply
     * with no phones field at all.
     */
    private static CustomerInfoRaw member(int age, String phones) {
        return new Gson().fromJson("{\"age\":{\"years\":" + age + "},\"unifier_phone_prefix\":\"03\","
                + "\"unifier_phone\":6123456" + (phones == null ? "" : ",\"phones\":" + phones) + "}", CustomerInfoRaw.class);
    }

    @Test
    public void adultSkipsAnEmptyEntryAndTakesTheNextPhoneOfTheType() {
        // The first HOME entry has a blank prefix and number 0, and the second has another type,
        // so "04" and "8123456" can only come from the third entry.
        CustomerInfoRaw adult = member(40, "[{\"phone_type\":\"" + HOME + "\",\"phone_prefix\":\" \",\"phone_no\":0},"
                + "{\"phone_type\":\"\u05e0\",\"phone_prefix\":\"052\",\"phone_no\":2345678},"
                + "{\"phone_type\":\"" + HOME + "\",\"phone_prefix\":\"04\",\"phone_no\":8123456}]");

        assertEquals("04", new PhoneMapper().findPhonePrefix(adult, HOME));
        assertEquals("8123456", new PhoneMapper().findPhoneNumber(adult, HOME));
    }

    @Test
    public void childWithoutAPhoneGetsTheUnifiersPhone() {
        CustomerInfoRaw child = member(10, "[{\"phone_type\":\"" + HOME + "\",\"phone_prefix\":\"\",\"phone_no\":0}]");

        assertEquals("03", new PhoneMapper().findPhonePrefix(child, HOME));
        assertEquals("6123456", new PhoneMapper().findPhoneNumber(child, HOME));
        // A child whose reply has no phones field gets an empty number, not the unifier's 6123456
        // asserted just above.
        assertEquals("", new PhoneMapper().findPhoneNumber(member(10, null), HOME));
    }
}
