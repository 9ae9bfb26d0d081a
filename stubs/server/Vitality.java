// Stand-in for the rewards programme's enrolment service (POST /Misc/Vitality/instructionBasedEnrolment: enrol, reset-and-renew, reinstate and cancel, told apart by the instruction's body) and the ESB member parameters (GET and POST esbapi/mac/v1/members/{code}/{id}/parameters: the member's "vitality-details" as last written); insurer code, first ids and members already enrolled from seed/vitality.json, parties, memberships and parameters kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Vitality {

    private static final String PARAMETERS = "esbapi/mac/v1/members/(\\d+)/(\\d+)/parameters";

    private final Members members;
    private final JsonObject seed;
    /** Member technical id → party id. */
    public final Map<String, Long> parties = new HashMap<>();
    /** Membership id → {party, active, cancelled_on}. */
    public final Map<Long, JsonObject> memberships = new HashMap<>();
    /** Member key → the parameters body last written for him. */
    public final Map<String, JsonObject> parameters = new HashMap<>();
    private long nextParty;
    private long nextMembership;

    public Vitality(Members members) throws IOException {
        this.members = members;
        seed = JsonParser.parseString(Portal.read("stubs/server/seed/vitality.json")).getAsJsonObject();
        nextParty = seed.get("first_party_id").getAsLong();
        nextMembership = seed.get("first_membership_id").getAsLong();
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("enrolled")) {
            // A member already in the programme: his party, active membership and signed "vitality-details".
            JsonObject enrolled = e.getAsJsonObject();
            long party = enrolled.get("party_id").getAsLong();
            parties.put(enrolled.get("technical_id").getAsString(), party);
            long membership = enrolled.get("membership_id").getAsLong();
            JsonObject active = new JsonObject();
            active.addProperty("id", membership);
            active.addProperty("party", party);
            active.addProperty("active", true);
            memberships.put(membership, active);
            JsonObject details = new JsonObject();
            details.addProperty("membership_id", String.valueOf(membership));
            details.addProperty("party_id", String.valueOf(party));
            details.addProperty("status", "1");
            details.addProperty("effective_to", "9999-12-31");
            details.addProperty("signed", "1");
            parameters.put(enrolled.get("member").getAsString(), JsonParser.parseString(
                    "{\"results\":[{\"entries\":[{\"details\":" + details + "}]}]}").getAsJsonObject());
        }
    }

    public void register(StandInServer server) {
        server.on("POST", "Misc/Vitality/instructionBasedEnrolment", this::instruction);
        server.on("GET", PARAMETERS, this::readParameters);
        server.on("POST", PARAMETERS, this::writeParameters);
    }

    private static StandInServer.Answer error(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("type", "business");
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return new StandInServer.Answer(status, answer.toString());
    }

    private JsonObject membershipOf(long party) {
        for (JsonObject membership : memberships.values()) {
            if (membership.get("party").getAsLong() == party && membership.get("active").getAsBoolean()) {
                return membership;
            }
        }
        return null;
    }

    private long open(long party) {
        long id = nextMembership++;
        JsonObject membership = new JsonObject();
        membership.addProperty("id", id);
        membership.addProperty("party", party);
        membership.addProperty("active", true);
        memberships.put(id, membership);
        return id;
    }

    /** The enrolment answer: the party's role with the insurer code, and the membership. */
    private JsonObject enrolled(long party, long membership) {
        JsonObject role = new JsonObject();
        role.addProperty("partyId", party);
        role.addProperty("insurerCode", seed.get("insurer_code").getAsString());
        role.addProperty("typeKey", 2);
        JsonArray roles = new JsonArray();
        roles.add(role);
        JsonObject answer = new JsonObject();
        answer.add("partyRoles", roles);
        answer.add("vitalityMembership", id(membership));
        return answer;
    }

    /** The maintenance answer: party and membership ids. */
    private JsonObject maintained(JsonObject membership) {
        JsonObject answer = new JsonObject();
        answer.add("party", id(membership.get("party").getAsLong()));
        answer.add("vitalityMembership", id(membership.get("id").getAsLong()));
        return answer;
    }

    private static JsonObject id(long id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        return object;
    }

    synchronized StandInServer.Answer instruction(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        if (body.has("activateVitalityMembership")) {
            JsonObject activate = body.getAsJsonObject("activateVitalityMembership");
            JsonObject role = activate.getAsJsonArray("partyRoles").get(0).getAsJsonObject();
            if (role.has("partyId")) {
                // Reset and renew: a new membership for a known party whose membership ended.
                long party = role.get("partyId").getAsLong();
                if (!parties.containsValue(party)) {
                    return error(404, 30100, "no such party");
                }
                if (membershipOf(party) != null) {
                    return error(400, 30107, "party already has an active membership");
                }
                return new StandInServer.Answer(200, enrolled(party, open(party)).toString());
            }
            String technicalId = activate.getAsJsonArray("membershipReferences").get(0).getAsJsonObject().get("value").getAsString();
            Long party = parties.get(technicalId);
            if (party != null && membershipOf(party) != null) {
                return error(400, 30107, "party already has an active membership");
            }
            if (party == null) {
                party = nextParty++;
                parties.put(technicalId, party);
            }
            return new StandInServer.Answer(200, enrolled(party, open(party)).toString());
        }
        JsonObject maintain = body.getAsJsonObject("maintainVitalityMembership");
        if (maintain == null) {
            return error(400, 10000, "unknown instruction");
        }
        boolean reinstate = maintain.has("reinstateVitalityMembership");
        JsonObject change = maintain.getAsJsonObject(reinstate ? "reinstateVitalityMembership" : "cancelMembership");
        JsonObject membership = change == null ? null : memberships.get(change.get("vitalityMembershipId").getAsLong());
        if (membership == null) {
            return error(404, 30101, "no such membership");
        }
        if (membership.get("active").getAsBoolean() == reinstate) {
            return error(400, reinstate ? 30107 : 30102, reinstate ? "membership is active" : "membership is not active");
        }
        membership.addProperty("active", reinstate);
        membership.addProperty("changed_on", change.get("effectiveDate").getAsString());
        return new StandInServer.Answer(200, maintained(membership).toString());
    }

    /** The member the path names whose technical id is the one the header gives, or null. */
    private JsonObject member(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        String technicalId = call.header("MAC-TechnicalID");
        return member != null && member.get("member_technical_id").getAsString().equals(technicalId) ? member : null;
    }

    synchronized StandInServer.Answer readParameters(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        JsonObject written = parameters.get(Members.key(member));
        // The service answers 400 for a member with no such parameter yet.
        return written == null ? new StandInServer.Answer(400, "{\"error\":\"no vitality-details parameter\"}")
                : new StandInServer.Answer(200, written.toString());
    }

    synchronized StandInServer.Answer writeParameters(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        parameters.put(Members.key(member), JsonParser.parseString(call.body).getAsJsonObject());
        return new StandInServer.Answer(200, "{}");
    }
}
