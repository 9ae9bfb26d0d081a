// Stand-in for the timeline sync gateway's sign-in calls (GET CouchBase/SyncGateway/Session, GET dal/api/v1/timeline/security/encryption_key/{code}/{id}): a sync session for the signed-in member, named in response headers, and one encryption key a member, made on first use. Of replication it serves the pull's GET CouchBase/SyncGateway/{id}Timeline/_changes: for the sync session in the SyncGatewaySession header, the timeline documents of the member and his family (their lab requests, from Labs, their service requests and cases, from ServiceRequests, their prescriptions, from Prescriptions, and their past visits, from Appointments); and GET CouchBase/SyncGateway/{id}Public/_changes: for the public session in the SyncGatewayPublicSession header, the addresses database's documents, one city and one streets list for each city of the seed members' addresses. The push's POST CouchBase/SyncGateway/{id}Timeline/_bulk_docs keeps, of each of the member's timeline documents sent, the properties that differ from the service's (is_read when an item is opened), and the pull lists the documents with them.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class Sync {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gateway gateway;
    private final Members members;
    private final Labs labs;
    /** Sync session id → the member ("code-id") it was made for. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    /** Timeline document id → the properties that the app pushed and that differ from the service's document. */
    private final Map<String, JsonObject> pushed = new HashMap<>();

    private final ServiceRequests serviceRequests;
    private final Prescriptions prescriptions;
    private final Appointments appointments;

    public Sync(Gateway gateway, Members members, Labs labs, ServiceRequests serviceRequests, Prescriptions prescriptions, Appointments appointments) {
        this.gateway = gateway;
        this.members = members;
        this.labs = labs;
        this.serviceRequests = serviceRequests;
        this.prescriptions = prescriptions;
        this.appointments = appointments;
    }

    public void register(StandInServer server) {
        server.on("GET", "CouchBase/SyncGateway/Session", this::session);
        server.on("GET", "dal/api/v1/timeline/security/encryption_key/(\\d+)/(\\d+)", this::key);
        server.on("GET", "CouchBase/SyncGateway/(\\d+)Timeline/_changes", this::changes);
        server.on("GET", "CouchBase/SyncGateway/(\\d+)Public/_changes", this::addresses);
        server.on("POST", "CouchBase/SyncGateway/(\\d+)Timeline/_bulk_docs", this::bulkDocs);
    }

    /** The cities and streets of the seed members' addresses, as the addresses database's changes feed (include_docs). */
    synchronized StandInServer.Answer addresses(StandInServer.Call call) throws java.io.IOException {
        String sessionId = call.header("SyncGatewayPublicSession");
        JsonObject member = members.find(sessionId == null ? null : sessions.get(sessionId));
        if (member == null) {
            return new StandInServer.Answer(401, "{\"error\":\"Unauthorized\"}");
        }
        if (!member.get("member_id").getAsString().equals(call.match.group(1).replaceFirst("^0+", ""))) {
            return new StandInServer.Answer(403, "{\"error\":\"not this member's channel\"}");
        }
        Map<Long, JsonObject> cities = new java.util.TreeMap<>();
        Map<Long, Map<String, String>> streets = new HashMap<>();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(Portal.read("stubs/server/seed/members.json")).getAsJsonArray()) {
            for (com.google.gson.JsonElement a : e.getAsJsonObject().getAsJsonArray("addresses")) {
                JsonObject address = a.getAsJsonObject();
                long code = address.get("city_code_obnetec").getAsLong();
                JsonObject city = new JsonObject();
                city.addProperty("type", "city");
                city.addProperty("city_id", code);
                city.addProperty("sub_city_id", code);
                city.addProperty("name", address.get("city_name").getAsString());
                cities.put(code, city);
                streets.computeIfAbsent(code, k -> new java.util.TreeMap<>())
                        .put(address.get("street_code").getAsString(), address.get("street_name").getAsString());
            }
        }
        Map<String, JsonObject> documents = new java.util.LinkedHashMap<>();
        for (Map.Entry<Long, JsonObject> city : cities.entrySet()) {
            JsonObject list = new JsonObject();
            list.addProperty("type", "streets");
            list.addProperty("city_id", city.getKey());
            com.google.gson.JsonArray names = new com.google.gson.JsonArray();
            for (Map.Entry<String, String> street : streets.get(city.getKey()).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("street_id", street.getKey());
                item.addProperty("name", street.getValue());
                names.add(item);
            }
            list.add("streets", names);
            for (JsonObject doc : new JsonObject[] {city.getValue(), list}) {
                String id = doc.get("type").getAsString() + "-" + city.getKey();
                doc.addProperty("_id", id);
                documents.put(id, doc);
            }
        }
        return feed(documents);
    }

    /** Every timeline document of the session's member and his family, as the changes feed lists them (include_docs). */
    synchronized StandInServer.Answer changes(StandInServer.Call call) {
        Map<String, JsonObject> documents = new java.util.LinkedHashMap<>();
        StandInServer.Answer refused = timeline(call, documents);
        if (refused != null) {
            return refused;
        }
        for (Map.Entry<String, JsonObject> document : documents.entrySet()) {
            JsonObject doc = document.getValue();
            for (Map.Entry<String, com.google.gson.JsonElement> edit : pushed.getOrDefault(document.getKey(), new JsonObject()).entrySet()) {
                doc.add(edit.getKey(), edit.getValue());
            }
            doc.addProperty("_id", document.getKey());
            doc.addProperty("_rev", (pushed.containsKey(document.getKey()) ? "2-" : "1-") + Integer.toHexString(doc.hashCode()));
        }
        return feed(documents);
    }

    /** Keeps the changed properties of the pushed documents that are in the member's timeline; one result row a document. */
    synchronized StandInServer.Answer bulkDocs(StandInServer.Call call) {
        Map<String, JsonObject> documents = new java.util.LinkedHashMap<>();
        StandInServer.Answer refused = timeline(call, documents);
        if (refused != null) {
            return refused;
        }
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("docs")) {
            JsonObject doc = e.getAsJsonObject();
            String id = doc.get("_id").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            JsonObject current = documents.get(id);
            if (current == null) {
                row.addProperty("error", "forbidden");
            } else {
                JsonObject edits = pushed.computeIfAbsent(id, k -> new JsonObject());
                for (Map.Entry<String, com.google.gson.JsonElement> property : doc.entrySet()) {
                    if (!property.getKey().startsWith("_") && !property.getValue().equals(current.get(property.getKey()))) {
                        edits.add(property.getKey(), property.getValue());
                    }
                }
                row.addProperty("rev", "2-" + Integer.toHexString(doc.hashCode()));
            }
            results.add(row);
        }
        return new StandInServer.Answer(201, results.toString());
    }

    /** Fills documents with the timeline of the session's member and his family; the refusal, or null. */
    private StandInServer.Answer timeline(StandInServer.Call call, Map<String, JsonObject> documents) {
        String sessionId = call.header("SyncGatewaySession");
        JsonObject member = members.find(sessionId == null ? null : sessions.get(sessionId));
        if (member == null) {
            return new StandInServer.Answer(401, "{\"error\":\"Unauthorized\"}");
        }
        if (!member.get("member_id").getAsString().equals(call.match.group(1).replaceFirst("^0+", ""))) {
            return new StandInServer.Answer(403, "{\"error\":\"not this member's timeline\"}");
        }
        for (JsonObject reader : members.withFamily(member)) {
            Map<String, JsonObject> timeline = new java.util.LinkedHashMap<>(labs.timelineDocuments(reader));
            timeline.putAll(serviceRequests.timelineDocuments(reader));
            timeline.putAll(prescriptions.timelineDocuments(reader));
            timeline.putAll(appointments.timelineDocuments(reader));
            for (Map.Entry<String, JsonObject> document : timeline.entrySet()) {
                documents.put(document.getKey(), document.getValue().deepCopy());
            }
        }
        return null;
    }

    /** The changes feed of these documents (include_docs): a row each, in their order, numbered from 1. */
    private static StandInServer.Answer feed(Map<String, JsonObject> documents) {
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        for (Map.Entry<String, JsonObject> document : documents.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("seq", results.size() + 1);
            row.addProperty("id", document.getKey());
            row.add("doc", document.getValue());
            results.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("last_seq", String.valueOf(results.size()));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The gateway session of the MATHKEN token, else of the DSID cookie, or null. */
    private Gateway.Session signedIn(StandInServer.Call call) {
        String token = call.header("MATHKEN");
        return token != null ? gateway.byToken(token) : gateway.fromCookies(call.header("Cookie"));
    }

    synchronized StandInServer.Answer session(StandInServer.Call call) {
        Gateway.Session session = signedIn(call);
        if (session == null) {
            return new StandInServer.Answer(401, "{\"error\":\"not signed in\"}");
        }
        String id = Gateway.random(20);
        String publicId = Gateway.random(20);
        sessions.put(id, Members.key(session.member));
        sessions.put(publicId, Members.key(session.member));
        return new StandInServer.Answer(200, null)
                .header("SyncGatewaySession_name", "SyncGatewaySession")
                .header("SyncGatewaySession_id", id)
                .header("SyncGatewaySession_public_name", "SyncGatewayPublicSession")
                .header("SyncGatewaySession_public_id", publicId);
    }

    /** The member's key (AES-256, Base64), for the member signed in or one of his family. */
    synchronized StandInServer.Answer key(StandInServer.Call call) {
        Gateway.Session session = signedIn(call);
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (session == null) {
            return new StandInServer.Answer(401, "{\"error\":\"not signed in\"}");
        }
        if (member == null || !Members.mayRead(session, member)) {
            return new StandInServer.Answer(403, "{\"error\":\"not this member's key\"}");
        }
        String key = keys.computeIfAbsent(Members.key(member), k -> {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            return Base64.getEncoder().encodeToString(bytes);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        return new StandInServer.Answer(200, answer.toString());
    }
}
