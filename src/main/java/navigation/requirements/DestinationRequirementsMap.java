/*
 * Holds a fixed table from integer destination IDs to NavigationRequirements, each built from a
 * ConnectionStrength and two boolean flags. The constructor fills the whole table, so every new
 * instance has the same entries. Some entries are stored with a direct put and the rest through
 * FragmentsKt.putRequirements. DestinationRequirementsProvider reads the table by ID, and an ID
 * with no entry makes that lookup fail.
 */
package navigation.requirements;

import app.common.FragmentsKt;

import app.juniper.ConnectionStrength;

import java.util.HashMap;

import navigation.NavigationRequirements;

public final class DestinationRequirementsMap {
    /**
     * The keys are boxed Integer destination IDs; the field is public and mutable, and the
     * provider reads it directly by ID.
     */
    public final HashMap<Integer, NavigationRequirements> requirements = new HashMap<>();

    /**
     * The entries are not in numeric order; HashMap lookup does not depend on insertion order, but
     * storing the same key again replaces the earlier value.
     */
    public DestinationRequirementsMap() {
        ConnectionStrength none = ConnectionStrength.NONE;
        // A direct put takes the key first and then the value; the putRequirements calls take the
        // strength, the two flags, this map and the ID last.
        this.requirements.put(10000, new NavigationRequirements(none, false, false));
        // Each of these calls passes the map itself together with the values for one ID; for
        // example, 10001 gets NONE with both flags false, the same values as 10000 above.
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10001);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10002);
        // 10003 is the first STRONG entry, and 10004 to 10007 share STRONG with both flags false.
        ConnectionStrength strong = ConnectionStrength.STRONG;
        this.requirements.put(10003, new NavigationRequirements(strong, false, false));
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10004);
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10005);
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10006);
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10007);
        ConnectionStrength weak = ConnectionStrength.WEAK;
        // 10008, with WEAK strength, is the first entry whose first flag is true.
        this.requirements.put(10008, new NavigationRequirements(weak, true, false));
        // The IDs do not follow the order in which they are added: 10069 and 10070 sit between
        // 10008 and 10009. This affects readability only, not lookup.
        FragmentsKt.putRequirements(weak, false, false, this.requirements, 10069);
        FragmentsKt.putRequirements(weak, true, false, this.requirements, 10009);
        FragmentsKt.putRequirements(weak, false, false, this.requirements, 10070);
        // From here on the strengths alternate line by line, so the values for an ID must be read
        // from its own line and not from the lines around it.
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10010);
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10011);
        FragmentsKt.putRequirements(strong, true, false, this.requirements, 10073);
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10012);
        FragmentsKt.putRequirements(strong, false, false, this.requirements, 10013);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10014);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10048);
        FragmentsKt.putRequirements(weak, true, false, this.requirements, 10015);
        FragmentsKt.putRequirements(weak, true, false, this.requirements, 10016);
        FragmentsKt.putRequirements(weak, false, false, this.requirements, 10017);
        FragmentsKt.putRequirements(weak, true, false, this.requirements, 10018);
        FragmentsKt.putRequirements(weak, true, false, this.requirements, 10019);
        // The explicit ConnectionStrength constants used from here on are the same enum values as
        // the local variables strong, weak and none above.
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10020);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10021);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10022);
        FragmentsKt.putRequirements(ConnectionStrength.WEAK, false, false, this.requirements, 10023);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10088);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10025);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10026);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10040);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10047);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10028);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10029);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10030);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10031);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10032);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10033);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10034);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10052);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10036);
        // 10037 is the only entry in this table whose second flag is true; every other line passes
        // false in that position.
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, true, this.requirements, 10037);
        FragmentsKt.putRequirements(ConnectionStrength.WEAK, true, false, this.requirements, 10038);
        // 10024 is the only NONE entry with the first flag true; every other NONE entry has both
        // flags false.
        FragmentsKt.putRequirements(ConnectionStrength.NONE, true, false, this.requirements, 10024);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10039);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10046);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10041);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10075);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10042);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10049);
        FragmentsKt.putRequirements(ConnectionStrength.WEAK, false, false, this.requirements, 10051);
        FragmentsKt.putRequirements(ConnectionStrength.WEAK, true, false, this.requirements, 10053);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10054);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10055);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10056);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10057);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10058);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10068);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10060);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10061);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10062);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10063);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10064);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10065);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10066);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10067);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10071);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10072);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10074);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10076);
        FragmentsKt.putRequirements(ConnectionStrength.WEAK, false, false, this.requirements, 10077);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10078);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10080);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10081);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10083);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10084);
        // 10085 is stored directly with NONE and both flags false, and the next line passes the
        // same values for it to putRequirements.
        this.requirements.put(10085, new NavigationRequirements(none, false, false));
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10085);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, true, false, this.requirements, 10086);
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10089);
        FragmentsKt.putRequirements(none, false, false, this.requirements, 10091);
        // 10092 is the highest ID entered. The keys run from 10000 to 10092 with gaps, and a
        // lookup of any ID without an entry gets null from the map.
        FragmentsKt.putRequirements(ConnectionStrength.STRONG, false, false, this.requirements, 10092);
    }

}
