// Stand-in for the ESB prescriptions service (GET esbapi/mac/v1/members/{code}/{id}/prescriptions/info, .../prescriptions/{prescription_counter} and the renewable list .../prescriptions): each member's prescriptions and drug approvals from seed/prescriptions.json, dated back from today; validity, days left, renewal and the purchases in the asked date range are worked out at each call. The sync gateway stand-in lists the same prescriptions as timeline drug documents.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Prescriptions {

    /** Days before the end of a permanent drug's prescription from which it is due for renewal. */
    private static final int RENEWAL_DAYS = 14;

    private final Members members;
    private final Gateway gateway;
    /** Member "code-id" → {drugs, approvals}. */
    private final JsonObject seed;

    public Prescriptions(Members members, Gateway gateway) throws IOException {
        this.members = members;
        this.gateway = gateway;
        this.seed = JsonParser.parseString(Portal.read("stubs/server/seed/prescriptions.json")).getAsJsonObject();
    }

    public void register(StandInServer server) {
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/(\\d+)/prescriptions/info", this::info);
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/(\\d+)/prescriptions", this::renewable);
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/(\\d+)/prescriptions/(\\d+)", this::prescription);
    }

    private JsonArray list(JsonObject member, String key) {
        JsonObject record = seed.getAsJsonObject(Members.key(member));
        return record == null ? new JsonArray() : record.getAsJsonArray(key);
    }

    private static String stamp(LocalDate date) {
        return date.atStartOfDay().toString() + ":00";
    }

    /** The date part of a yyyy-MM-dd or yyyy-MM-ddTHH:mm:ss query value, or the fallback. */
    private static LocalDate day(String value, LocalDate fallback) {
        return value == null || value.length() < 10 ? fallback : LocalDate.parse(value.substring(0, 10));
    }

    /**
     * The member's drugs for a renewal request to the doctor: a permanent drug may be asked for; one still valid past the
     * renewal window carries an alert with its end date.
     */
    StandInServer.Answer renewable(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonArray drugs = new JsonArray();
        for (JsonElement e : list(member, "drugs")) {
            JsonObject seedDrug = e.getAsJsonObject();
            LocalDate validTo = LocalDate.now().minusDays(seedDrug.get("prescribed_days_ago").getAsInt()).plusDays(seedDrug.get("valid_days").getAsInt());
            JsonObject drug = new JsonObject();
            drug.add("name", seedDrug.get("name"));
            drug.add("largo_code", seedDrug.get("largo_code"));
            drug.add("is_permanent_drug", seedDrug.get("is_permanent_drug"));
            drug.add("is_prescription_request_allowed", seedDrug.get("is_permanent_drug"));
            drug.addProperty("valid_prescription_alert", validTo.isAfter(LocalDate.now().plusDays(RENEWAL_DAYS)) ? "valid until " + validTo : null);
            drug.add("classification_type", seedDrug.get("classification_type"));
            drugs.add(drug);
        }
        JsonObject list = new JsonObject();
        list.add("drug", drugs);
        JsonObject answer = new JsonObject();
        answer.add("drugs", list);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** One prescription as the service reports it today. */
    private static JsonObject drug(JsonObject seedDrug, LocalDate from, LocalDate to) {
        LocalDate today = LocalDate.now();
        LocalDate prescribed = today.minusDays(seedDrug.get("prescribed_days_ago").getAsInt());
        LocalDate validTo = prescribed.plusDays(seedDrug.get("valid_days").getAsInt());
        long daysLeft = ChronoUnit.DAYS.between(today, validTo);
        boolean permanent = seedDrug.get("is_permanent_drug").getAsBoolean();
        JsonObject drug = new JsonObject();
        for (String key : new String[] {"prescription_number", "largo_code", "group_code", "prescription_drug_name", "name", "classification_type",
                "drug_type", "prescription_instructions", "service_provider_name", "specialization", "is_permanent_drug", "is_digital",
                "can_be_ordered_from_obnetec_pharm"}) {
            drug.add(key, seedDrug.get(key));
        }
        drug.add("prescription_largo_code", seedDrug.get("largo_code"));
        drug.add("prescription_group_code", seedDrug.get("group_code"));
        drug.addProperty("prescription_valid_to", stamp(validTo));
        // 1 while the prescription is valid, 0 once it has expired.
        drug.addProperty("prescription_status", daysLeft >= 0 ? 1 : 0);
        drug.addProperty("days_for_renewal", daysLeft);
        boolean renewal = permanent && daysLeft <= RENEWAL_DAYS;
        drug.addProperty("is_prescription_renewal_needed", renewal);
        drug.addProperty("renewal_alert", renewal);
        // The purchases in the asked range: the latest one and the quantity bought.
        LocalDate last = null;
        int quantity = 0;
        String location = null;
        for (JsonElement e : seedDrug.getAsJsonArray("purchases")) {
            JsonObject purchase = e.getAsJsonObject();
            LocalDate bought = today.minusDays(purchase.get("days_ago").getAsInt());
            if (bought.isBefore(from) || bought.isAfter(to)) {
                continue;
            }
            quantity += purchase.get("quantity").getAsInt();
            if (last == null || bought.isAfter(last)) {
                last = bought;
                location = purchase.get("location").getAsString();
            }
        }
        drug.addProperty("quantity_purchased", quantity);
        if (last != null) {
            drug.addProperty("date_purchased", stamp(last));
            drug.addProperty("last_date_of_purchase", stamp(last));
            drug.addProperty("purchase_location", location);
            drug.addProperty("days", ChronoUnit.DAYS.between(last, today));
        }
        drug.addProperty("issue_alert", last == null && daysLeft >= 0);
        return drug;
    }

    /** The member's prescriptions as timeline drug documents (doc type 0, status 0: prescribed, not dispensed), by document id. */
    Map<String, JsonObject> timelineDocuments(JsonObject member) {
        Map<String, JsonObject> documents = new LinkedHashMap<>();
        for (JsonElement e : list(member, "drugs")) {
            JsonObject seedDrug = e.getAsJsonObject();
            LocalDate prescribed = LocalDate.now().minusDays(seedDrug.get("prescribed_days_ago").getAsInt());
            JsonObject doc = new JsonObject();
            doc.addProperty("doc_type_id", 0);
            doc.addProperty("member_id", member.get("member_id").getAsString());
            doc.addProperty("member_id_code", member.get("member_id_code").getAsInt());
            doc.add("drug_largo_code", seedDrug.get("largo_code"));
            doc.add("drug_name", seedDrug.get("prescription_drug_name"));
            doc.add("prescriber_name", seedDrug.get("service_provider_name"));
            doc.add("specialization", seedDrug.get("specialization"));
            doc.add("drug_instructions", seedDrug.get("prescription_instructions"));
            doc.addProperty("prescription_number", seedDrug.get("prescription_number").getAsString());
            doc.addProperty("clicks_visit_number", seedDrug.get("prescription_number").getAsString());
            doc.add("is_permanent_drug", seedDrug.get("is_permanent_drug"));
            doc.add("is_digital_prescription", seedDrug.get("is_digital"));
            doc.addProperty("from_date", stamp(prescribed));
            doc.addProperty("to_date", stamp(prescribed.plusDays(seedDrug.get("valid_days").getAsInt())));
            doc.addProperty("status", 0);
            doc.addProperty("cancellation_status", 0);
            doc.addProperty("is_read", false);
            documents.put("drug-" + Members.key(member) + "-" + seedDrug.get("prescription_number").getAsString(), doc);
        }
        return documents;
    }

    /** The member's prescriptions written in the date range (the last 90 days when none is given) and his drug approvals. */
    StandInServer.Answer info(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        LocalDate today = LocalDate.now();
        LocalDate to = day(call.query.get("date_to"), today);
        LocalDate from = day(call.query.get("date_from"), to.minusDays(90));
        JsonArray drugs = new JsonArray();
        for (JsonElement e : list(member, "drugs")) {
            LocalDate prescribed = today.minusDays(e.getAsJsonObject().get("prescribed_days_ago").getAsInt());
            if (!prescribed.isBefore(from) && !prescribed.isAfter(to)) {
                drugs.add(drug(e.getAsJsonObject(), from, to));
            }
        }
        JsonArray approvals = new JsonArray();
        for (JsonElement e : list(member, "approvals")) {
            JsonObject seedApproval = e.getAsJsonObject();
            LocalDate expires = today.minusDays(seedApproval.get("approved_days_ago").getAsInt()).plusDays(seedApproval.get("valid_days").getAsInt());
            long days = ChronoUnit.DAYS.between(today, expires);
            JsonObject approval = new JsonObject();
            for (String key : new String[] {"largo_code", "name", "classification_type", "service_provider_name", "specialization"}) {
                approval.add(key, seedApproval.get(key));
            }
            approval.addProperty("expiration_days", String.valueOf(days));
            approval.addProperty("expiration_alert", days <= 30);
            approvals.add(approval);
        }
        JsonObject prescriptionDrugs = new JsonObject();
        prescriptionDrugs.add("drug", drugs);
        JsonObject forApproval = new JsonObject();
        forApproval.add("drug", approvals);
        JsonObject answer = new JsonObject();
        answer.add("prescription_drugs", prescriptionDrugs);
        answer.add("drugs_for_approval", forApproval);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** One prescription by its number: days until it may be issued again, renewal, and the last day it is valid. */
    StandInServer.Answer prescription(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        for (JsonElement e : list(member, "drugs")) {
            JsonObject seedDrug = e.getAsJsonObject();
            if (seedDrug.get("prescription_number").getAsString().equals(call.match.group(3))) {
                LocalDate today = LocalDate.now();
                JsonObject drug = drug(seedDrug, today.minusYears(1), today);
                JsonObject answer = new JsonObject();
                long daysLeft = drug.get("days_for_renewal").getAsLong();
                answer.addProperty("days_for_issue", Math.max(0, daysLeft));
                answer.add("is_prescription_renewal_needed", drug.get("is_prescription_renewal_needed"));
                answer.add("last_valid_prescription_date", drug.get("prescription_valid_to"));
                return new StandInServer.Answer(200, answer.toString());
            }
        }
        return new StandInServer.Answer(404, "{\"error\":\"no such prescription\"}");
    }
}
