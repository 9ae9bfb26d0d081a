// Stand-in for the ESB service-request service (esbapi/mac/v1 .../service_requests, their documents, application types, store orders, the cases a sent request opens and max_payments): requests, documents and cases kept in memory, starting with the seed's requests (made and sent as the app makes and sends them); application types (the type codes the forms send: 1 obligation, 3 medicine, 4 refund, 5 mobility accessory, 6 office service, made for an office booking's files, each with the case type a sent request opens; and 2, whose title and days the medicine form reads) and statuses from seed/service_requests.json. A seed request's "decision" closes its case (subject code, status, the obligation given). It also gives Sync the timeline documents of a member's drafts and cases.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceRequests {

    private static final String MEMBER = "esbapi/mac/v1/members/(\\d+)/(\\d+)/";
    /** Fields of an update body that the request takes over as they are. */
    private static final String[] UPDATABLE = {"IsRead", "Body", "ReturnPhoneNumber", "TopicCode", "SubTopicCode", "ExtendedProperties", "TreatmentDate"};

    private final Members members;
    private final JsonObject seed;
    /** Request id → request; "owner" is the member key, kept out of answers. */
    private final Map<String, JsonObject> requests = new HashMap<>();
    /** Document id → {request id, file name, base64}. */
    private final Map<String, String[]> documents = new HashMap<>();
    /** Case id → case; "request" names the request that opened it. */
    private final Map<String, JsonObject> cases = new HashMap<>();
    /** The orders sent: store type, store name and order name. */
    public final List<String[]> orders = new ArrayList<>();
    private int next;

    public ServiceRequests(Members members) throws IOException {
        this.members = members;
        seed = JsonParser.parseString(Portal.read("stubs/server/seed/service_requests.json")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            JsonObject body = e.getAsJsonObject();
            JsonObject request = make(members.find(body.get("member").getAsString()), applicationType(body.get("type").getAsInt()), body);
            if (body.get("sent").getAsBoolean()) {
                send(request);
                if (body.has("decision")) {
                    decide(cases.get("CS" + next), body.getAsJsonObject("decision"));
                }
            }
        }
    }

    /**
     * Closes a case with the seed's decision: its subject code, status and, for an obligation, the obligation it gave
     * (ExtendedProperties.Obligation; ExpiresOn and TreatmentDate are days from today).
     */
    private void decide(JsonObject item, JsonObject decision) {
        item.add("SubjectCode", decision.get("subject_code"));
        status(item, decision.get("status").getAsString());
        item.addProperty("IsFinalStatus", true);
        JsonObject obligation = decision.getAsJsonObject("obligation").deepCopy();
        for (String key : new String[] {"ExpiresOn", "TreatmentDate"}) {
            obligation.addProperty(key, LocalDateTime.now().toLocalDate().plusDays(obligation.get(key).getAsLong()).atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        }
        JsonObject extended = new JsonObject();
        extended.add("Obligation", obligation);
        item.add("ExtendedProperties", extended);
    }

    /** The timeline documents (doc type 5) of the member's requests: a draft as a ServiceRequest, a sent request as its case. */
    synchronized Map<String, JsonObject> timelineDocuments(JsonObject member) {
        Map<String, JsonObject> documents = new java.util.LinkedHashMap<>();
        String key = Members.key(member);
        for (JsonObject request : requests.values()) {
            if (request.get("owner").getAsString().equals(key) && request.get("IsDraft").getAsBoolean()) {
                documents.put("sr-" + key + "-" + request.get("ID").getAsString(), timelineDocument(member, request, "ServiceRequest", "ServiceRequestType", "ServiceRequestTypeCode"));
            }
        }
        for (JsonObject item : cases.values()) {
            if (item.get("owner").getAsString().equals(key)) {
                JsonObject doc = timelineDocument(member, item, "Case", "CaseType", "CaseTypeCode");
                doc.add("index_in_request", item.get("CaseIndexInRequest"));
                documents.put("case-" + key + "-" + item.get("ID").getAsString(), doc);
            }
        }
        return documents;
    }

    private static JsonObject timelineDocument(JsonObject member, JsonObject item, String classification, String type, String typeCode) {
        JsonObject doc = new JsonObject();
        doc.addProperty("doc_type_id", 5);
        doc.addProperty("category_id", 5);
        doc.addProperty("member_id", member.get("member_id").getAsString());
        doc.addProperty("member_id_code", member.get("member_id_code").getAsInt());
        doc.addProperty("classification", classification);
        doc.add("interaction_id", item.get("ID"));
        doc.add("type_name", item.get(type));
        doc.add("type_code", item.get(typeCode));
        doc.add("status", item.get("UnifiedStatus"));
        doc.add("status_update_date", item.get("ModifiedOn"));
        doc.add("is_read", item.get("IsRead"));
        doc.addProperty("has_content", true);
        doc.add("subject", item.get("UnifiedSubject"));
        doc.add("is_obnetec_file_attached", item.get("HasDocuments"));
        doc.addProperty("total_cases_in_request", item.has("TotalCasesInRequest") ? item.get("TotalCasesInRequest").getAsInt() : 0);
        return doc;
    }

    public void register(StandInServer server) {
        server.on("POST", MEMBER + "service_requests", this::create);
        server.on("GET", MEMBER + "service_requests/(\\w+)", this::fetch);
        server.on("PUT", MEMBER + "service_requests/(\\w+)", this::update);
        server.on("DELETE", MEMBER + "service_requests/(\\w+)", this::cancel);
        server.on("POST", MEMBER + "service_requests/(\\w+)/documents", this::upload);
        server.on("DELETE", "esbapi/mac/v1/service_requests/documents/(\\w+)", this::deleteDocument);
        server.on("GET", "esbapi/mac/v1/service_requests/application_types", call ->
                new StandInServer.Answer(200, "{\"application_types\":" + seed.get("application_types") + "}"));
        server.on("POST", "esbapi/mac/v1/service_requests/orders", this::order);
        server.on("GET", MEMBER + "cases/(\\w+)", this::fetchCase);
        server.on("PUT", MEMBER + "cases/(\\w+)/read", this::readCase);
        server.on("GET", MEMBER + "cases/(\\w+)/documents/(\\d+)", this::caseDocument);
        server.on("GET", MEMBER + "max_payments", this::maxPayments);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static StandInServer.Answer error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return new StandInServer.Answer(status, answer.toString());
    }

    private static StandInServer.Answer json(JsonObject object, String... hidden) {
        JsonObject answer = object.deepCopy();
        for (String key : hidden) {
            answer.remove(key);
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    private JsonObject applicationType(int code) {
        for (JsonElement e : seed.getAsJsonArray("application_types")) {
            if (e.getAsJsonObject().get("application_type").getAsInt() == code) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void status(JsonObject item, String name) {
        JsonArray status = seed.getAsJsonObject("statuses").getAsJsonArray(name);
        item.addProperty("UnifiedStatusCode", status.get(0).getAsInt());
        item.addProperty("UnifiedStatus", status.get(1).getAsString());
    }

    /** The call member's request (path groups 1-3), or null when it is not his. */
    private JsonObject request(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        JsonObject request = requests.get(call.match.group(3));
        return member == null || request == null || !request.get("owner").getAsString().equals(Members.key(member)) ? null : request;
    }

    synchronized StandInServer.Answer create(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonObject type = body.has("type") ? applicationType(body.get("type").getAsInt()) : null;
        if (type == null) {
            return error(400, "unknown application type");
        }
        return json(make(member, type, body), "owner");
    }

    private JsonObject make(JsonObject member, JsonObject type, JsonObject body) {
        String id = "SR" + (++next);
        JsonObject request = new JsonObject();
        request.addProperty("owner", Members.key(member));
        request.addProperty("ID", id);
        request.addProperty("InteractionType", "ServiceRequest");
        request.addProperty("ServiceRequestTypeCode", type.get("application_type").getAsInt());
        request.addProperty("ServiceRequestType", type.get("text_expl").getAsString());
        request.addProperty("UnifiedSubject", text(body, "description"));
        request.addProperty("Body", text(body, "text"));
        request.addProperty("TreatmentDate", text(body, "date"));
        request.addProperty("ServiceProviderName", text(body, "name"));
        // No return phone until a send or save gives one.
        request.addProperty("ReturnPhoneNumber", "");
        request.addProperty("ContactName", member.get("f_name_hebrew").getAsString() + " " + member.get("l_name_hebrew").getAsString());
        request.addProperty("ContactGovId", member.get("member_id").getAsInt());
        request.addProperty("ContactGovIdCode", member.get("member_id_code").getAsInt());
        request.addProperty("CreatedOn", now());
        request.addProperty("ModifiedOn", now());
        request.addProperty("IsDraft", true);
        request.addProperty("IsUpdatable", true);
        request.addProperty("IsDeletable", true);
        request.addProperty("IsFinalStatus", false);
        request.addProperty("IsRead", true);
        request.addProperty("HasDocuments", false);
        request.add("Documents", new JsonArray());
        status(request, "draft");
        requests.put(id, request);
        return request;
    }

    /** A draft office-service request (application type 6) of the member at the named office; its id. */
    synchronized String office(JsonObject member, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        return make(member, applicationType(6), body).get("ID").getAsString();
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    synchronized StandInServer.Answer fetch(StandInServer.Call call) {
        JsonObject request = request(call);
        return request == null ? error(404, "no such request") : json(request, "owner");
    }

    /** Takes over the body's fields; IsDraft false sends the request, which then opens a case and can no longer change. */
    synchronized StandInServer.Answer update(StandInServer.Call call) {
        JsonObject request = request(call);
        if (request == null) {
            return error(404, "no such request");
        }
        if (!request.get("IsUpdatable").getAsBoolean()) {
            return error(409, "the request was already sent");
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        for (String key : UPDATABLE) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                request.add(key, body.get(key));
            }
        }
        request.addProperty("ModifiedOn", now());
        if (body.has("IsDraft") && !body.get("IsDraft").getAsBoolean()) {
            JsonObject type = applicationType(request.get("ServiceRequestTypeCode").getAsInt());
            if (type.get("is_file_mandatory").getAsBoolean() && request.getAsJsonArray("Documents").isEmpty()) {
                return error(400, "a document is required for this application type");
            }
            send(request);
        }
        return new StandInServer.Answer(204, null);
    }

    private void send(JsonObject request) {
        request.addProperty("IsDraft", false);
        request.addProperty("IsUpdatable", false);
        request.addProperty("IsDeletable", false);
        status(request, "submitted");
        String id = "CS" + (++next);
        JsonObject message = new JsonObject();
        message.add("Body", request.get("Body"));
        message.add("CreatedOn", request.get("ModifiedOn"));
        message.addProperty("FromObnetec", false);
        message.add("Documents", request.get("Documents"));
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject item = new JsonObject();
        item.add("request", request.get("ID"));
        item.add("owner", request.get("owner"));
        item.addProperty("ID", id);
        item.addProperty("InteractionType", "Case");
        for (String key : new String[] {"UnifiedSubject", "CreatedOn", "ModifiedOn", "ContactName", "ContactGovId", "ContactGovIdCode", "TopicCode", "SubTopicCode", "HasDocuments"}) {
            if (request.has(key)) {
                item.add(key, request.get(key));
            }
        }
        item.add("CaseType", request.get("ServiceRequestType"));
        item.add("CaseTypeCode", applicationType(request.get("ServiceRequestTypeCode").getAsInt()).get("case_type"));
        item.addProperty("CaseIndexInRequest", 1);
        item.addProperty("TotalCasesInRequest", 1);
        item.addProperty("IsRead", false);
        item.addProperty("IsFinalStatus", false);
        item.add("Messages", messages);
        status(item, "submitted");
        request.addProperty("TotalCasesInRequest", 1);
        cases.put(id, item);
    }

    synchronized StandInServer.Answer cancel(StandInServer.Call call) {
        JsonObject request = request(call);
        if (request == null) {
            return error(404, "no such request");
        }
        if (!request.get("IsDeletable").getAsBoolean()) {
            return error(409, "a sent request cannot be deleted");
        }
        requests.remove(request.get("ID").getAsString());
        documents.values().removeIf(d -> d[0].equals(request.get("ID").getAsString()));
        return new StandInServer.Answer(204, null);
    }

    synchronized StandInServer.Answer upload(StandInServer.Call call) {
        JsonObject request = request(call);
        if (request == null) {
            return error(404, "no such request");
        }
        if (!request.get("IsUpdatable").getAsBoolean()) {
            return error(409, "the request was already sent");
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String name = text(body, "file_name");
        String base64 = text(body, "base64");
        if (base64.isEmpty()) {
            return error(400, "empty file");
        }
        String id = "D" + (++next);
        documents.put(id, new String[] {request.get("ID").getAsString(), name, base64});
        JsonObject document = new JsonObject();
        document.addProperty("URI", id);
        document.addProperty("FileExtension", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        document.addProperty("Date", now());
        request.getAsJsonArray("Documents").add(document);
        request.addProperty("HasDocuments", true);
        JsonObject answer = new JsonObject();
        answer.addProperty("document_id", id);
        return new StandInServer.Answer(200, answer.toString());
    }

    synchronized StandInServer.Answer deleteDocument(StandInServer.Call call) {
        String id = call.match.group(1);
        String[] document = documents.get(id);
        if (document == null) {
            return error(404, "no such document");
        }
        JsonObject request = requests.get(document[0]);
        if (!request.get("IsUpdatable").getAsBoolean()) {
            return error(409, "the request was already sent");
        }
        documents.remove(id);
        JsonArray list = request.getAsJsonArray("Documents");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAsJsonObject().get("URI").getAsString().equals(id)) {
                list.remove(i);
            }
        }
        request.addProperty("HasDocuments", !list.isEmpty());
        return new StandInServer.Answer(204, null);
    }

    synchronized StandInServer.Answer order(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        if (text(body, "order_name").isEmpty() || text(body, "store_name").isEmpty()) {
            return error(400, "store and order name are required");
        }
        orders.add(new String[] {text(body, "store_type"), text(body, "store_name"), text(body, "order_name")});
        return new StandInServer.Answer(204, null);
    }

    /** The call member's case (path groups 1-3), or null when it is not his. */
    private JsonObject ownCase(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        JsonObject item = cases.get(call.match.group(3));
        return member == null || item == null || !item.get("owner").getAsString().equals(Members.key(member)) ? null : item;
    }

    synchronized StandInServer.Answer fetchCase(StandInServer.Call call) {
        JsonObject item = ownCase(call);
        return item == null ? error(404, "no such case") : json(item, "owner", "request");
    }

    synchronized StandInServer.Answer readCase(StandInServer.Call call) {
        JsonObject item = ownCase(call);
        if (item == null) {
            return error(404, "no such case");
        }
        item.addProperty("IsRead", true);
        return new StandInServer.Answer(200, null);
    }

    /** Page n (from 1) of a case: the n-th document sent with its request. */
    synchronized StandInServer.Answer caseDocument(StandInServer.Call call) {
        JsonObject item = ownCase(call);
        if (item == null) {
            return error(404, "no such case");
        }
        int page = Integer.parseInt(call.match.group(4));
        JsonArray list = requests.get(item.get("request").getAsString()).getAsJsonArray("Documents");
        if (page < 1 || page > list.size()) {
            return error(404, "no such page");
        }
        JsonObject listed = list.get(page - 1).getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("Base64File", documents.get(listed.get("URI").getAsString())[2]);
        answer.add("FileExtension", listed.get("FileExtension"));
        answer.add("Date", listed.get("Date"));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** One payment for each started 100 of the amount, at most 12. */
    StandInServer.Answer maxPayments(StandInServer.Call call) {
        if (members.find(call.match.group(1), call.match.group(2)) == null) {
            return Members.noMember();
        }
        double amount;
        try {
            amount = Double.parseDouble(call.query.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return error(400, "amount is required");
        }
        if (amount <= 0) {
            return error(400, "amount must be positive");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("number_of_payments", (int) Math.min(12, Math.ceil(amount / 100)));
        return new StandInServer.Answer(200, answer.toString());
    }
}
