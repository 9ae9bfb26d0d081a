// Stand-in for small ESB member services (esbapi/mac/v1): the app links, the insurance seniority dates and certificate (a generated PDF), the family's medical summaries, the Datos partner eligibility and token, partner tokens (ExternalToken) and the abroad insurer's token, the refund consultants and refund eligibility, the associated doctor and its change, the practitioners' search, names, family history and ascription (esbapi/mac/v1/providers/practitioners/ascriptions, webapi practitioners_with_assignment; seed "practitioners"), visit summaries, visit-without-card permits, magnetic card costs and orders, the member's card status, the family's eligibility for the supplementary plan, and the wallet link of digital member cards (webapi); data from seed/member_services.json, tokens, doctor changes, permits and card orders kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MemberServices {

    private static final String MEMBER = "esbapi/mac/v1/members/(\\d+)/(\\d+)/";
    /** Seconds a Datos access token lives. */
    private static final int DATOS_TOKEN_SECONDS = 3600;

    private final Members members;
    private final Gateway gateway;
    private final JsonObject seed;
    /** Datos access token → member key. */
    public final Map<String, String> datosTokens = new HashMap<>();
    /** Partner token (ExternalToken) → "partner/member key". */
    public final Map<String, String> partnerTokens = new HashMap<>();
    /** Member key → "position/employee" of the doctor he changed to. */
    public final Map<String, String> doctors = new HashMap<>();
    /** Member key → until when his visit-without-card permit is valid. */
    public final Map<String, LocalDateTime> permits = new HashMap<>();
    /** Member key → the issue reason of the magnetic card ordered for him. */
    public final Map<String, Integer> cardOrders = new HashMap<>();
    /** Refund requests found eligible so far, which number them. */
    private int requests;

    public MemberServices(Members members, Gateway gateway) throws IOException {
        this.members = members;
        this.gateway = gateway;
        seed = JsonParser.parseString(Portal.read("stubs/server/seed/member_services.json")).getAsJsonObject();
    }

    public void register(StandInServer server) {
        server.on("GET", "esbapi/mac/v1/configuration/app_links", call -> new StandInServer.Answer(200, seed.get("app_links").toString()));
        server.on("GET", MEMBER + "insurance/seniority/certificate", this::certificate);
        server.on("GET", MEMBER + "insurance/seniority", this::seniority);
        server.on("POST", "esbapi/mac/v1/members/medical_summaries", this::summaries);
        server.on("GET", MEMBER + "datos/eligibility", this::datosEligibility);
        server.on("GET", MEMBER + "datos/token", this::datosToken);
        server.on("GET", "ExternalToken/(\\w+)/(\\d+)/(\\d+)", this::partnerToken);
        server.on("POST", "esbapi/mac/v1/polisot_chul/token", this::insurerToken);
        server.on("GET", "esbapi/mac/v1/members/([^/]+)/refund_requests/consultants", this::consultants);
        server.on("GET", "esbapi/mac/v1/members/([^/]+)/refund_requests/eligibility", this::refundEligibility);
        server.on("POST", "esbapi/mac/v1/members/associated_doctor/positions/(\\w+)/employees/(\\w+)", this::changeDoctor);
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/associated_doctor", this::associatedDoctor);
        server.on("POST", "esbapi/mac/v1/providers/practitioners/ascriptions/clinics-eligibility-result", this::clinicsEligibility);
        server.on("GET", "esbapi/mac/v1/providers/practitioners/ascriptions/names", this::practitionerNames);
        server.on("POST", "esbapi/mac/v1/providers/practitioners/ascriptions", this::ascribe);
        server.on("GET", "webapi/mac/v1/members/(\\d+)/(\\d+)/practitioners_with_assignment", this::practitionersWithAssignment);
        server.on("GET", MEMBER + "visits/(\\w+)/summary", this::visitSummary);
        server.on("POST", MEMBER + "visit_without_card", this::visitPermit);
        server.on("POST", "webapi/mac/v1/members/(\\d+)/(\\d+)/digitalcards/google/request", this::walletLink);
        server.on("GET", "esbapi/mac/v1/members/insurances/additional/eligibilities", this::planEligibilities);
        server.on("GET", "esbapi/mac/v1/members/magnetic_cards", this::cardCost);
        server.on("POST", "esbapi/mac/v1/members/magnetic_cards", this::cardOrder);
        server.on("GET", MEMBER + "card_status", this::cardStatus);
    }

    /** The member's card is valid while he is an active member (membership status 1) and no new card is ordered for him. */
    synchronized StandInServer.Answer cardStatus(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_valid", member.get("membership_status").getAsInt() == 1 && !cardOrders.containsKey(Members.key(member)));
        return new StandInServer.Answer(200, answer.toString());
    }

    private static StandInServer.Answer error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return new StandInServer.Answer(status, answer.toString());
    }

    /** A one-page PDF with the lines in Helvetica (ASCII text). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 760 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[()\\\\]", "").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(out, table + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String englishName(JsonObject member) {
        return member.get("f_name_english").getAsString() + " " + member.get("l_name_english").getAsString();
    }

    /** Seniority per insurance group: the fund ("04") since the member joined (seed "joined"), then the member's own insurances_groups. */
    StandInServer.Answer seniority(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonArray groups = new JsonArray();
        JsonElement joined = seed.getAsJsonObject("joined").get(Members.key(member));
        if (joined != null) {
            JsonObject fund = new JsonObject();
            fund.addProperty("ins_type_code", "04");
            fund.addProperty("ins_seniority_date", joined.getAsString());
            groups.add(fund);
        }
        for (JsonElement e : member.getAsJsonArray("insurances_groups")) {
            JsonObject group = new JsonObject();
            group.add("ins_type_code", e.getAsJsonObject().get("ins_type_code"));
            group.add("ins_seniority_date", e.getAsJsonObject().get("ins_seniority_date"));
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("membership_status", member.get("membership_status"));
        answer.addProperty("membership_end_date", "");
        answer.add("insurance_groups", groups);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The certificate of the years since the member joined (seed "joined"). */
    StandInServer.Answer certificate(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonElement joined = seed.getAsJsonObject("joined").get(Members.key(member));
        if (joined == null) {
            return error(404, "no seniority on record");
        }
        LocalDate since = LocalDate.parse(joined.getAsString());
        byte[] pdf = pdf("Seniority certificate", "Member: " + englishName(member) + ", id " + member.get("member_id").getAsString(),
                "Member since " + since + ": " + java.time.Period.between(since, LocalDate.now()).getYears() + " years",
                "Issued " + LocalDate.now());
        JsonObject answer = new JsonObject();
        answer.addProperty("DocBase64", Base64.getEncoder().encodeToString(pdf));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Each listed member's summary; the file is sent only when it is newer than the copy the app keeps (last_update). */
    StandInServer.Answer summaries(StandInServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("members")) {
            JsonObject asked = e.getAsJsonObject();
            JsonObject member = members.find(asked.get("mem_id_code").getAsString(), asked.get("mem_id").getAsString());
            JsonElement date = member == null ? null : seed.getAsJsonObject("medical_summaries").get(Members.key(member));
            if (date == null) {
                continue;
            }
            LocalDateTime written = LocalDateTime.parse(date.getAsString());
            boolean updated = true;
            if (asked.has("last_update") && !asked.get("last_update").isJsonNull()) {
                try {
                    updated = LocalDateTime.parse(asked.get("last_update").getAsString().substring(0, 19)).isBefore(written);
                } catch (DateTimeParseException | StringIndexOutOfBoundsException ex) {
                    updated = true;
                }
            }
            JsonObject summary = new JsonObject();
            summary.add("mem_id_code", member.get("member_id_code"));
            summary.addProperty("mem_id", member.get("member_id").getAsString());
            summary.addProperty("is_updated_file", updated);
            summary.addProperty("file_name", "medical_summary_" + member.get("member_id").getAsString() + ".pdf");
            summary.addProperty("date", written.toString().length() == 16 ? written + ":00" : written.toString());
            if (updated) {
                summary.addProperty("medical_summary_file", Base64.getEncoder().encodeToString(
                        pdf("Medical summary", "Member: " + englishName(member), "Written " + written)));
            }
            list.add(summary);
        }
        JsonObject answer = new JsonObject();
        answer.add("medical_summeries", list);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Adults with an active membership may use the partner app; others get an "E" message. */
    StandInServer.Answer datosEligibility(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonObject answer = new JsonObject();
        String refusal = member.get("membership_status").getAsInt() != 1 ? "membership is not active"
                : Members.age(member).getYears() < 18 ? "the service is for adult members" : null;
        if (refusal != null) {
            JsonObject messages = new JsonObject();
            messages.addProperty("code", "1");
            messages.addProperty("type", "E");
            messages.addProperty("message", refusal);
            answer.add("messages", messages);
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    synchronized StandInServer.Answer datosToken(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        String token = UUID.randomUUID().toString();
        datosTokens.put(token, Members.key(member));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("expires_in", String.valueOf(DATOS_TOKEN_SECONDS));
        answer.addProperty("refresh_token", UUID.randomUUID().toString());
        return new StandInServer.Answer(200, answer.toString());
    }

    /**
     * A visit-without-card permit for an active member: it runs from now for the hours that the seed gives the
     * body's reason_code; a member who still holds a valid permit gets that one again.
     */
    synchronized StandInServer.Answer visitPermit(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonElement hours = seed.getAsJsonObject("visit_permit_hours")
                .get(JsonParser.parseString(call.body).getAsJsonObject().get("reason_code").getAsString());
        if (hours == null || member.get("membership_status").getAsInt() != 1) {
            return error(400, "no visit permit for this member and reason");
        }
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        LocalDateTime until = permits.get(Members.key(member));
        if (until == null || until.isBefore(now)) {
            until = now.plusHours(hours.getAsInt());
            permits.put(Members.key(member), until);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("valid_until_dt", until.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        return new StandInServer.Answer(200, answer.toString());
    }

    /**
     * The supplementary plan's eligibility of the member that the "filters" query names (member[0])
     * and of each member of his family: existing_insurance "07" for one whose insurance groups hold
     * the plan (ins_type_code "07"), else his first group's code or "00"; the payer is his record's.
     */
    synchronized StandInServer.Answer planEligibilities(StandInServer.Call call) {
        JsonObject ids = JsonParser.parseString(call.query.get("filters")).getAsJsonObject().getAsJsonArray("member").get(0).getAsJsonObject();
        JsonObject member = members.find(ids.get("member_id_code").getAsString(), ids.get("member_id").getAsString());
        if (member == null) {
            return Members.noMember();
        }
        JsonArray array = new JsonArray();
        for (JsonObject relative : members.withFamily(member)) {
            String insurance = "00";
            for (JsonElement group : relative.getAsJsonArray("insurances_groups")) {
                String code = group.getAsJsonObject().get("ins_type_code").getAsString();
                insurance = code.equals("07") || insurance.equals("00") ? code : insurance;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("member_id_code", relative.get("member_id_code").getAsString());
            entry.addProperty("member_id", relative.get("member_id").getAsString());
            entry.addProperty("relationship", relative == member ? "1" : "3");
            entry.addProperty("existing_insurance", insurance);
            entry.addProperty("eligibility_status", "1");
            entry.addProperty("payer_id_code", relative.get("pays_id_code").getAsInt());
            entry.addProperty("payer_id", relative.get("pays_id").getAsString());
            array.add(entry);
        }
        JsonObject list = new JsonObject();
        list.add("member", array);
        JsonObject answer = new JsonObject();
        answer.add("members", list);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The card costs of the member that the "filters" query names (member[0]), with the alerts his record and orders give. */
    synchronized StandInServer.Answer cardCost(StandInServer.Call call) {
        JsonObject ids = JsonParser.parseString(call.query.get("filters")).getAsJsonObject().getAsJsonArray("member").get(0).getAsJsonObject();
        JsonObject member = members.find(ids.get("member_id_code").getAsString(), ids.get("member_id").getAsString());
        if (member == null) {
            return Members.noMember();
        }
        JsonObject costs = seed.getAsJsonObject("magnetic_card_costs");
        JsonObject entry = new JsonObject();
        entry.addProperty("member_id_code", member.get("member_id_code").getAsString());
        entry.addProperty("member_id", member.get("member_id").getAsInt());
        entry.addProperty("is_leading_member", member.has("family") && member.getAsJsonArray("family").size() > 0);
        entry.addProperty("stolen_card_cost", costs.get("2").getAsInt());
        entry.addProperty("lost_card_cost", costs.get("3").getAsInt());
        entry.addProperty("invalid_card_cost", costs.get("16").getAsInt());
        entry.addProperty("is_police_alert", false);
        entry.addProperty("is_card_issued_alert", cardOrders.containsKey(Members.key(member)));
        boolean noAddress = member.getAsJsonArray("addresses").size() == 0;
        entry.addProperty("is_address_invalid_alert", noAddress);
        JsonObject values = new JsonObject();
        values.add("value", new JsonArray());
        entry.add("values", values);
        JsonObject list = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(entry);
        list.add("member", array);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_family_address_invalid_alert", noAddress);
        answer.addProperty("return_code", "0");
        answer.add("members", list);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Orders a card for members.member[0] with its issue_reason: issue_status "1" when ordered now, "2" when one is already on order. */
    synchronized StandInServer.Answer cardOrder(StandInServer.Call call) {
        JsonObject order = JsonParser.parseString(call.body).getAsJsonObject().getAsJsonObject("members").getAsJsonArray("member").get(0).getAsJsonObject();
        JsonObject member = members.find(order.get("member_id_code").getAsString(), order.get("member_id").getAsString());
        JsonElement cost = seed.getAsJsonObject("magnetic_card_costs").get(order.get("issue_reason").getAsString());
        if (member == null || cost == null) {
            return member == null ? Members.noMember() : error(400, "unknown issue reason");
        }
        boolean ordered = cardOrders.putIfAbsent(Members.key(member), order.get("issue_reason").getAsInt()) == null;
        JsonObject entry = new JsonObject();
        entry.addProperty("member_id_code", member.get("member_id_code").getAsInt());
        entry.addProperty("member_id", member.get("member_id").getAsString());
        entry.addProperty("card_cost", cost.getAsInt());
        entry.addProperty("issue_status", ordered ? "1" : "2");
        JsonArray array = new JsonArray();
        array.add(entry);
        JsonObject list = new JsonObject();
        list.add("member", array);
        JsonObject answer = new JsonObject();
        answer.add("members", list);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** A new token for the partner the path names, for an active member; the answer is the token as a JSON string. */
    synchronized StandInServer.Answer partnerToken(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(2), call.match.group(3));
        if (member == null) {
            return Members.noMember();
        }
        if (member.get("membership_status").getAsInt() != 1) {
            return error(403, "membership is not active");
        }
        String token = UUID.randomUUID().toString();
        partnerTokens.put(token, call.match.group(1) + "/" + Members.key(member));
        return new StandInServer.Answer(200, new com.google.gson.JsonPrimitive(token).toString());
    }

    /**
     * The abroad insurer's token for the body's member (member_id_code, member_id), kept as a partner token, with his worker
     * type (seed abroad_insurance_worker_types, the member's key or "default") as is_obnetec_employee.
     */
    synchronized StandInServer.Answer insurerToken(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonObject member = members.find(body.get("member_id_code").getAsString(), body.get("member_id").getAsString());
        if (member == null) {
            return Members.noMember();
        }
        if (member.get("membership_status").getAsInt() != 1) {
            return error(403, "membership is not active");
        }
        JsonObject types = seed.getAsJsonObject("abroad_insurance_worker_types");
        String key = Members.key(member);
        String token = UUID.randomUUID().toString();
        partnerTokens.put(token, "polisot_chul/" + key);
        JsonObject answer = new JsonObject();
        answer.addProperty("member_token", token);
        answer.addProperty("is_obnetec_employee", (types.has(key) ? types.get(key) : types.get("default")).getAsInt());
        return new StandInServer.Answer(200, answer.toString());
    }

    /**
     * A wallet "save" link for the cards of the body's members (idCode, idNumber), each the asking member or one of his family:
     * its token (unsigned, base64url JSON) holds a card per member with his name, number and branch.
     */
    StandInServer.Answer walletLink(StandInServer.Call call) {
        JsonObject asking = members.find(call.match.group(1), call.match.group(2));
        if (asking == null) {
            return Members.noMember();
        }
        JsonArray cards = new JsonArray();
        for (JsonElement e : JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("members")) {
            JsonObject member = members.find(e.getAsJsonObject().get("idCode").getAsString(), e.getAsJsonObject().get("idNumber").getAsString());
            if (member == null || member != asking && !(asking.has("family") && asking.getAsJsonArray("family").contains(new com.google.gson.JsonPrimitive(Members.key(member))))) {
                return error(403, "not a member of this family");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", "card-" + Members.key(member));
            card.addProperty("cardTitle", "Member card");
            card.addProperty("header", member.get("f_name_english").getAsString() + " " + member.get("l_name_english").getAsString());
            card.addProperty("memberId", member.get("member_id").getAsString());
            card.addProperty("branch", member.get("branch").getAsString());
            cards.add(card);
        }
        JsonObject objects = new JsonObject();
        objects.add("genericObjects", cards);
        JsonObject claims = new JsonObject();
        claims.addProperty("typ", "savetowallet");
        claims.add("payload", objects);
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        String token = url.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + url.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject answer = new JsonObject();
        answer.addProperty("link", "https://pay.google.com/gp/v/save/" + token);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The member that the path names as "code-id" or as a plain id (any id code), or null. */
    private JsonObject byId(String id) {
        if (id.contains("-")) {
            return members.find(id);
        }
        for (String code : new String[] {"1", "2", "3"}) {
            JsonObject member = members.find(code, id);
            if (member != null) {
                return member;
            }
        }
        return null;
    }

    StandInServer.Answer consultants(StandInServer.Call call) {
        return byId(call.match.group(1)) == null ? Members.noMember() : new StandInServer.Answer(200, seed.get("consultants").toString());
    }

    /** Eligible when the supplier is a listed consultant and the event lies within refund_days before today. */
    synchronized StandInServer.Answer refundEligibility(StandInServer.Call call) {
        if (byId(call.match.group(1)) == null) {
            return Members.noMember();
        }
        JsonArray reasons = new JsonArray();
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("consultants")) {
            known |= e.getAsJsonObject().get("supplier_id").getAsString().equals(call.query.get("supplier_id"));
        }
        if (!known) {
            reasons.add(reason(1, "the supplier is not in the consultants list"));
        }
        LocalDate event;
        try {
            event = LocalDate.parse(call.query.getOrDefault("event_date", "").substring(0, 10));
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            event = null;
        }
        if (event == null || event.isAfter(LocalDate.now()) || event.isBefore(LocalDate.now().minusDays(seed.get("refund_days").getAsInt()))) {
            reasons.add(reason(2, "the event date is outside the refund period"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("eligible_for_refund", reasons.isEmpty());
        if (reasons.isEmpty()) {
            answer.addProperty("request_number", ++requests);
        }
        answer.add("deny_reasons", reasons);
        return new StandInServer.Answer(200, answer.toString());
    }

    private static JsonObject reason(int code, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("description", description);
        return r;
    }

    /**
     * The member's associated doctor (the path joins the member's code and 9-digit id): the last change (position/employee),
     * else the seed's; inactive when the member has none.
     */
    StandInServer.Answer associatedDoctor(StandInServer.Call call) {
        String member = call.match.group(1);
        JsonObject found = member.length() <= 9 ? null : members.find(member.substring(0, member.length() - 9), member.substring(member.length() - 9));
        if (found == null) {
            return Members.noMember();
        }
        JsonObject seeded = seed.getAsJsonObject("associated_doctors").getAsJsonObject(Members.key(found));
        JsonObject answer = seeded == null ? new JsonObject() : seeded.deepCopy();
        String changed = doctors.get(Members.key(found));
        if (changed != null) {
            answer = new JsonObject();
            answer.addProperty("Position_id", changed.split("/")[0]);
            answer.addProperty("Employee_id", changed.split("/")[1]);
        }
        answer.addProperty("Is_active", answer.has("Employee_id"));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Changes the signed-in member's doctor (MATHKEN token) to an employee of a known position. */
    synchronized StandInServer.Answer changeDoctor(StandInServer.Call call) {
        String token = call.header("MATHKEN");
        Gateway.Session session = token == null ? null : gateway.byToken(token);
        if (session == null) {
            return error(401, "token expired or unknown");
        }
        JsonArray employees = seed.getAsJsonObject("doctor_positions").getAsJsonArray(call.match.group(1));
        if (employees == null || !employees.contains(new com.google.gson.JsonPrimitive(call.match.group(2)))) {
            return error(404, "no such position or employee");
        }
        doctors.put(Members.key(session.member), call.match.group(1) + "/" + call.match.group(2));
        return new StandInServer.Answer(204, null);
    }

    /** The employee number of the member's associated doctor: the last change, else the seed's; null when she has none. */
    private String doctorOf(JsonObject member) {
        String changed = doctors.get(Members.key(member));
        if (changed != null) {
            return changed.split("/")[1];
        }
        JsonObject seeded = seed.getAsJsonObject("associated_doctors").getAsJsonObject(Members.key(member));
        return seeded == null ? null : seeded.get("Employee_id").getAsString();
    }

    /**
     * Whether the member may be ascribed to the practitioner (seed "practitioners"), as the clinic-assignment code: 98
     * her associated doctor already, 2 a pediatrician for a member of 18 or more, 1 one that takes no new patients, 0 she may.
     */
    private int ascriptionCode(JsonObject member, JsonObject practitioner) {
        if (practitioner.get("employee_number").getAsString().equals(doctorOf(member))) {
            return 98;
        }
        if ("001".equals(practitioner.get("profession_group").getAsString()) && Members.age(member).getYears() >= 18) {
            return 2;
        }
        return practitioner.get("accepts_new_patients").getAsBoolean() ? 0 : 1;
    }

    /** A request field that is missing or null asks for any value; else it must equal the practitioner's. */
    private static boolean matches(JsonObject request, String field, JsonObject practitioner, String seedField) {
        JsonElement asked = request.get(field);
        return asked == null || asked.isJsonNull() || asked.getAsString().equals(practitioner.get(seedField).getAsString());
    }

    private static String practitionerName(JsonObject practitioner) {
        return practitioner.get("degree").getAsString() + " " + practitioner.get("first_name").getAsString() + " "
                + practitioner.get("last_name").getAsString();
    }

    /**
     * The practitioners that match the eligibility request's first and last name, profession group and city (each when
     * given), with whether the member may be ascribed to each; 400 when none matches, as the service answers.
     */
    StandInServer.Answer clinicsEligibility(StandInServer.Call call) {
        JsonObject request = JsonParser.parseString(call.body).getAsJsonObject().getAsJsonObject("eligibility_request");
        JsonObject member = members.find(request.get("member_id_code").getAsString(), request.get("member_id").getAsString());
        if (member == null) {
            return Members.noMember();
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("practitioners")) {
            JsonObject p = e.getAsJsonObject();
            if (!matches(request, "practitioner_first_name", p, "first_name") || !matches(request, "practitioner_last_name", p, "last_name")
                    || !matches(request, "profession_group", p, "profession_group") || !matches(request, "city_code_sap", p, "city_code")) {
                continue;
            }
            int code = ascriptionCode(member, p);
            JsonObject result = new JsonObject();
            result.add("employee_number", p.get("employee_number"));
            result.add("position_id", p.get("position_id"));
            result.add("practitioner_id", p.get("practitioner_id"));
            result.addProperty("practitioner_name", practitionerName(p));
            result.add("profession_group_description", p.get("profession_group_description"));
            result.add("facility_city_name", p.get("city_name"));
            result.add("facility_street", p.get("street"));
            result.add("facility_house_number", p.get("house_number"));
            result.addProperty("final_member_change_assign_to_clinic_status", code == 0);
            result.addProperty("final_member_change_assign_to_clinic_code", code);
            found.add(result);
        }
        return found.isEmpty() ? error(400, "no practitioner matches the request") : new StandInServer.Answer(200, found.toString());
    }

    /** The practitioners' names; assign_status 1 names only those that take new patients. */
    StandInServer.Answer practitionerNames(StandInServer.Call call) {
        boolean taking = "1".equals(call.query.get("assign_status"));
        JsonArray names = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("practitioners")) {
            JsonObject p = e.getAsJsonObject();
            if (taking && !p.get("accepts_new_patients").getAsBoolean()) {
                continue;
            }
            JsonObject name = new JsonObject();
            name.add("practitioner_degree_description", p.get("degree"));
            name.add("practitioner_first_name", p.get("first_name"));
            name.add("practitioner_last_name", p.get("last_name"));
            names.add(name);
        }
        return new StandInServer.Answer(200, names.toString());
    }

    /** The associated doctors of the member and of her family, once each, with whether the member may be ascribed to each. */
    StandInServer.Answer practitionersWithAssignment(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        List<String> listed = new ArrayList<>();
        JsonArray doctorsList = new JsonArray();
        for (JsonObject relative : members.withFamily(member)) {
            String doctor = doctorOf(relative);
            for (JsonElement e : seed.getAsJsonArray("practitioners")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("employee_number").getAsString().equals(doctor) || listed.contains(doctor)) {
                    continue;
                }
                listed.add(doctor);
                int code = ascriptionCode(member, p);
                JsonObject d = new JsonObject();
                d.addProperty("clinic_address", p.get("street").getAsString() + " " + p.get("house_number").getAsString() + ", "
                        + p.get("city_name").getAsString());
                d.addProperty("clinic_assign_status", code == 0);
                d.addProperty("clinic_assign_status_code", code);
                d.addProperty("clinic_assign_status_desc", code == 0 ? "" : "not eligible");
                d.add("concealment", new JsonArray());
                d.add("employee_id", p.get("employee_number"));
                d.add("position_id", p.get("position_id"));
                d.add("practitioner_id", p.get("practitioner_id"));
                d.addProperty("practitioner_name", practitionerName(p));
                JsonObject area = new JsonObject();
                area.add("code", p.get("profession_group"));
                JsonArray areas = new JsonArray();
                areas.add(area);
                d.add("profession_areas", areas);
                doctorsList.add(d);
            }
        }
        return new StandInServer.Answer(200, doctorsList.toString());
    }

    /** Ascribes the member to the practitioner of the assignment (personnel number and position) when she may be; 409 when not. */
    synchronized StandInServer.Answer ascribe(StandInServer.Call call) {
        JsonObject assignment = JsonParser.parseString(call.body).getAsJsonObject().getAsJsonObject("assignment");
        JsonObject member = members.find(assignment.get("member_id_code").getAsString(), assignment.get("member_id").getAsString());
        if (member == null) {
            return Members.noMember();
        }
        for (JsonElement e : seed.getAsJsonArray("practitioners")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("employee_number").getAsInt() == assignment.get("personnel_number").getAsInt()
                    && p.get("position_id").getAsInt() == assignment.get("position_id").getAsInt()) {
                int code = ascriptionCode(member, p);
                if (code != 0) {
                    return error(409, "the member may not be ascribed to this practitioner (code " + code + ")");
                }
                doctors.put(Members.key(member), p.get("position_id").getAsString() + "/" + p.get("employee_number").getAsString());
                return new StandInServer.Answer(204, null);
            }
        }
        return error(404, "no such practitioner");
    }

    /** The summary of one of the member's visits (seed "visits"). */
    StandInServer.Answer visitSummary(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonObject visits = seed.getAsJsonObject("visits").getAsJsonObject(Members.key(member));
        JsonElement visit = visits == null ? null : visits.get(call.match.group(3));
        return visit == null ? error(404, "no such visit") : new StandInServer.Answer(200, visit.toString());
    }
}
