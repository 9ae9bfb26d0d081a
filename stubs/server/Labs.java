// Stand-in for the lab results service (GET webapi/mac/v2/members/{code}/{id}/results/labs, by request_id or test_id): made-up lab requests from seed/labs.json, one answer row a test, each row's range read against its result; the out-of-range rows (.../irregular), PDF reports of the rows (.../report, .../compare/report), the tests a member tracks (.../tracking, .../latest/tracking, PUT toggles) and external test files (get_test_result_file, seed/external_tests.json); the sync gateway stand-in lists the requests and external tests as timeline documents.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Labs {

    private final Members members;
    private final Gateway gateway;
    /** Member "code-id" → his lab requests. */
    private final JsonObject seed;
    /** Member "code-id" → his external tests (cardiology and the like: a file per procedure, no lab rows). */
    private final JsonObject external;
    /** "code-id/test_id" of each test a member tracks; starts from the seed's "tracked" tests, PUT .../tracking/{test_id} toggles it. */
    private final Set<String> tracked = new HashSet<>();

    public Labs(Members members, Gateway gateway) throws IOException {
        this.members = members;
        this.gateway = gateway;
        this.seed = JsonParser.parseString(Portal.read("stubs/server/seed/labs.json")).getAsJsonObject();
        this.external = JsonParser.parseString(Portal.read("stubs/server/seed/external_tests.json")).getAsJsonObject();
        for (String key : seed.keySet()) {
            for (JsonElement r : seed.getAsJsonArray(key)) {
                for (JsonElement t : r.getAsJsonObject().getAsJsonArray("tests")) {
                    JsonElement flag = t.getAsJsonObject().remove("tracked");
                    if (flag != null && flag.getAsBoolean()) {
                        tracked.add(key + "/" + t.getAsJsonObject().get("test_id").getAsString());
                    }
                }
            }
        }
    }

    public void register(StandInServer server) {
        server.on("GET", "webapi/mac/v2/members/(\\d+)/(\\d+)/results/labs", this::results);
        server.on("GET", "webapi/mac/v2/members/(\\d+)/(\\d+)/results/labs/irregular", this::results);
        server.on("GET", "webapi/mac/v1/members/(\\d+)/(\\d+)/results/labs/tracking", this::tracking);
        server.on("GET", "webapi/mac/v1/members/(\\d+)/(\\d+)/results/labs/latest/tracking", this::results);
        server.on("PUT", "webapi/mac/v1/members/(\\d+)/(\\d+)/results/labs/tracking/(\\d+)", this::toggle);
        server.on("GET", "webapi/mac/v1/members/(\\d+)/(\\d+)/results/labs/report", this::report);
        server.on("GET", "webapi/mac/v1/members/(\\d+)/(\\d+)/results/labs/compare/report", this::report);
        server.on("POST", "webapi/mac/v1/members/(\\d+)/(\\d+)/get_test_result_file/(\\d+)/([^/]+)", this::testResultFile);
    }

    private JsonArray requests(JsonObject member) {
        return seed.has(Members.key(member)) ? seed.getAsJsonArray(Members.key(member)) : new JsonArray();
    }

    /** The external test's files (result_files[].result_file, each one of the test's) as one PDF: {base64, type}. */
    StandInServer.Answer testResultFile(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        JsonArray tests = external.has(Members.key(member)) ? external.getAsJsonArray(Members.key(member)) : new JsonArray();
        for (JsonElement e : tests) {
            JsonObject test = e.getAsJsonObject();
            if (!test.get("request_id").getAsString().equals(call.match.group(4)) || !test.get("category_id").getAsString().equals(call.match.group(3))) {
                continue;
            }
            java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of(test.get("category_name").getAsString() + " " + test.get("request_id").getAsString(),
                    test.get("executing_institute").getAsString() + ", " + test.get("execute_date").getAsString().substring(0, 10)));
            for (JsonElement f : JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("result_files")) {
                String file = f.getAsJsonObject().get("result_file").getAsString();
                if (!test.getAsJsonArray("result_files").contains(f.getAsJsonObject().get("result_file"))) {
                    return new StandInServer.Answer(404, "{\"error\":\"no such file: " + file + "\"}");
                }
                lines.add(file);
            }
            return pdf(lines);
        }
        return new StandInServer.Answer(404, "{\"error\":\"no such test result\"}");
    }

    /** The rows results() gives for the request_id or test_id as one PDF {base64, type}: on .../report only the
     * out-of-range ones when irregular_only=true, on .../compare/report those up to date_of_result. */
    StandInServer.Answer report(StandInServer.Call call) {
        StandInServer.Answer rows = results(call);
        if (rows.status != 200) {
            return rows;
        }
        String until = day(call.query.get("date_of_result"));
        java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of(until != null ? "Lab results comparison" : "Lab results report"));
        for (JsonElement e : JsonParser.parseString(rows.body).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            String labDay = row.get("lab_date").getAsString().substring(0, 10);
            if ("true".equals(call.query.get("irregular_only")) && "0".equals(row.get("is_messages").getAsString()) || until != null && labDay.compareTo(until) > 0) {
                continue;
            }
            lines.add(labDay + " " + row.get("test_desc").getAsString() + " " + row.get("result").getAsString() + " " + row.get("units").getAsString()
                    + " (" + row.get("min_lim").getAsString() + "-" + row.get("max_lim").getAsString() + ")");
        }
        return pdf(lines);
    }

    /** The lines as a PDF file answer {base64, type pdf}. */
    private static StandInServer.Answer pdf(java.util.List<String> lines) {
        JsonObject answer = new JsonObject();
        answer.addProperty("base64", Base64.getEncoder().encodeToString(MemberServices.pdf(lines.toArray(new String[0]))));
        answer.addProperty("type", "pdf");
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The member's tracked tests as tracking entries. */
    StandInServer.Answer tracking(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        JsonArray entries = new JsonArray();
        for (String t : tracked) {
            if (t.startsWith(Members.key(member) + "/")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", entries.size() + 1);
                entry.addProperty("code_id", member.get("member_id_code").getAsInt());
                entry.addProperty("patient_id", member.get("member_id").getAsInt());
                entry.addProperty("test_id", Integer.parseInt(t.substring(t.indexOf('/') + 1)));
                entries.add(entry);
            }
        }
        return new StandInServer.Answer(200, entries.toString());
    }

    /** Tracks the test if the member did not, else stops tracking it; no body. */
    StandInServer.Answer toggle(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        String key = Members.key(member) + "/" + call.match.group(3);
        if (!tracked.remove(key)) {
            tracked.add(key);
        }
        return new StandInServer.Answer(200, "");
    }

    /** The member's tests of the request_id, or of the test_id, given; all of them when neither is.
     * On .../irregular only the out-of-range ones between date_from and date_to (yyyy-MM-dd, when given so);
     * on .../latest/tracking only the latest result of each tracked test. */
    StandInServer.Answer results(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        String requestId = call.query.get("request_id");
        String testId = call.query.get("test_id");
        boolean irregular = call.path.endsWith("/irregular");
        boolean latestTracked = call.path.endsWith("/latest/tracking");
        String from = day(call.query.get("date_from"));
        String to = day(call.query.get("date_to"));
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        JsonArray rows = new JsonArray();
        for (JsonElement r : requests(member)) {
            JsonObject request = r.getAsJsonObject();
            if (requestId != null && !requestId.equals(request.get("request_id").getAsString())) {
                continue;
            }
            for (JsonElement t : request.getAsJsonArray("tests")) {
                JsonObject test = t.getAsJsonObject();
                if (testId != null && !testId.equals(test.get("test_id").getAsString())
                        || latestTracked && !tracked.contains(Members.key(member) + "/" + test.get("test_id").getAsString())) {
                    continue;
                }
                JsonObject row = test.deepCopy();
                row.addProperty("request_id", request.get("request_id").getAsString());
                row.addProperty("reque_stdate", request.get("request_date").getAsString().substring(0, 10).replace("-", ""));
                row.addProperty("lab_date", request.get("lab_date").getAsString());
                row.addProperty("request_status", request.get("request_status").getAsString());
                row.addProperty("doc_first_name", request.get("doc_first_name").getAsString());
                row.addProperty("doc_last_name", request.get("doc_last_name").getAsString());
                row.addProperty("doc_prof", request.get("doc_prof").getAsString());
                row.addProperty("lab_id", request.get("lab_id").getAsString());
                row.addProperty("test_type", 1);
                row.addProperty("is_full_test", "1");
                double result = test.get("result").getAsDouble();
                boolean outOfRange = result < test.get("min_lim").getAsDouble() || result > test.get("max_lim").getAsDouble();
                row.addProperty("is_messages", outOfRange ? "1" : "0");
                row.addProperty("is_graph", true);
                row.addProperty("is_vitek", false);
                String labDay = request.get("lab_date").getAsString().substring(0, 10);
                if (irregular && (!outOfRange || from != null && labDay.compareTo(from) < 0 || to != null && labDay.compareTo(to) > 0)) {
                    continue;
                }
                JsonObject before = latest.get(test.get("test_id").getAsString());
                if (latestTracked && before != null && before.get("lab_date").getAsString().compareTo(request.get("lab_date").getAsString()) >= 0) {
                    continue;
                }
                latest.put(test.get("test_id").getAsString(), row);
                if (!latestTracked) {
                    rows.add(row);
                }
            }
        }
        if (latestTracked) {
            latest.values().forEach(rows::add);
        }
        return new StandInServer.Answer(200, rows.toString());
    }

    /** The yyyy-MM-dd day a date parameter starts with, or null when it has none. */
    private static String day(String date) {
        return date != null && date.matches("\\d{4}-\\d{2}-\\d{2}.*") ? date.substring(0, 10) : null;
    }

    /** The member's lab requests as timeline test result documents (doc type 3, category 1), and his external tests (doc type 3, their category, with result_files), by document id. */
    Map<String, JsonObject> timelineDocuments(JsonObject member) {
        Map<String, JsonObject> documents = new LinkedHashMap<>();
        for (JsonElement r : requests(member)) {
            JsonObject request = r.getAsJsonObject();
            JsonObject doc = new JsonObject();
            doc.addProperty("doc_type_id", 3);
            doc.addProperty("category_id", 1);
            doc.addProperty("category_name", "Lab tests");
            doc.addProperty("member_id", member.get("member_id").getAsString());
            doc.addProperty("member_id_code", member.get("member_id_code").getAsInt());
            doc.addProperty("request_id", request.get("request_id").getAsString());
            doc.addProperty("execute_date", request.get("request_date").getAsString());
            doc.addProperty("result_date", request.get("lab_date").getAsString());
            doc.addProperty("referrer_name", request.get("doc_first_name").getAsString() + " " + request.get("doc_last_name").getAsString());
            doc.addProperty("executing_institute", request.get("lab_name").getAsString());
            doc.addProperty("is_partial", !"3".equals(request.get("request_status").getAsString()));
            doc.addProperty("is_read", false);
            JsonArray procedures = new JsonArray();
            for (JsonElement t : request.getAsJsonArray("tests")) {
                JsonObject procedure = new JsonObject();
                procedure.addProperty("test_name", t.getAsJsonObject().get("group_name").getAsString());
                procedure.addProperty("test_id", t.getAsJsonObject().get("test_id").getAsString());
                procedures.add(procedure);
            }
            doc.add("procedures", procedures);
            documents.put("lab-" + Members.key(member) + "-" + request.get("request_id").getAsString(), doc);
        }
        for (JsonElement e : external.has(Members.key(member)) ? external.getAsJsonArray(Members.key(member)) : new JsonArray()) {
            JsonObject test = e.getAsJsonObject();
            JsonObject doc = new JsonObject();
            doc.addProperty("doc_type_id", 3);
            doc.addProperty("member_id", member.get("member_id").getAsString());
            doc.addProperty("member_id_code", member.get("member_id_code").getAsInt());
            for (String field : new String[]{"request_id", "category_id", "category_name", "data_type_code", "execute_date", "result_date", "referrer_name", "executing_institute"}) {
                doc.add(field, test.get(field));
            }
            doc.addProperty("is_read", false);
            JsonArray procedures = new JsonArray();
            for (JsonElement name : test.getAsJsonArray("procedures")) {
                JsonObject procedure = new JsonObject();
                procedure.add("test_name", name);
                procedures.add(procedure);
            }
            doc.add("procedures", procedures);
            JsonArray files = new JsonArray();
            for (JsonElement link : test.getAsJsonArray("result_files")) {
                JsonObject file = new JsonObject();
                file.add("result_file", link);
                files.add(file);
            }
            doc.add("result_files", files);
            documents.put("ext-" + Members.key(member) + "-" + test.get("request_id").getAsString(), doc);
        }
        return documents;
    }
}
