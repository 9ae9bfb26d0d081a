// Stand-in for the member-account writes: POST webapi/mac/v1/members/{code}/{id}/online/terms, PATCH .../info, PUT esbapi/mac/v1/members/{code}/{id}/info (phones, e-mail), POST esbapi/mac/v1/members/identification/{code}/{id}/identity (the passport), PATCH .../passwords and webapi/mac/v2/.../password (forgotten password); they change the members of seed/members.json in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles each route by finding the member from the path's two numbers and editing that member's
 * JSON object in place, with every handler synchronized on this object. No mail is sent:
 * forgotPassword only adds the text to outbox and prints it to standard output, new password
 * included, where a real service would mail it.
 */
public final class Account {

    private final Members members;
    private int requests;
    /** The mails sent, as "address: text". */
    public final List<String> outbox = new ArrayList<>();

    public Account(Members members) {
        this.members = members;
    }

    public void register(StandInServer server) {
        String member = "members/(\\d+)/(\\d+)";
        server.on("POST", "webapi/mac/v1/" + member + "/online/terms", this::terms);
        server.on("PATCH", "webapi/mac/v1/" + member + "/info", this::loginStatus);
        server.on("PUT", "esbapi/mac/v1/" + member + "/info", this::info);
        server.on("POST", "esbapi/mac/v1/members/identification/(\\d+)/(\\d+)/identity", this::identity);
        server.on("PATCH", "webapi/mac/v1/" + member + "/passwords", this::changePassword);
        server.on("PATCH", "webapi/mac/v2/" + member + "/password", this::forgotPassword);
    }

    private JsonObject member(StandInServer.Call call) {
        return members.find(call.match.group(1), call.match.group(2));
    }

    /** Records the member's approval of the terms: "status" (0 to 2) becomes the login status, which the answer carries. */
    synchronized StandInServer.Answer terms(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        int status = body.get("status").getAsInt();
        if (status < 0 || status > 2 || !body.has("document_approval_type")) {
            return new StandInServer.Answer(400, "{\"error\":\"status must be 0 to 2, with a document_approval_type\"}");
        }
        member.addProperty("user_login_status", String.valueOf(status));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return new StandInServer.Answer(200, answer.toString());
    }

    synchronized StandInServer.Answer loginStatus(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        int status = JsonParser.parseString(call.body).getAsJsonObject().get("status").getAsInt();
        if (status < 0 || status > 2) {
            return new StandInServer.Answer(400, "{\"error\":\"status must be 0 to 2\"}");
        }
        member.addProperty("user_login_status", String.valueOf(status));
        return new StandInServer.Answer(204, null);
    }

    /**
     * Phones by type: action "ע" sets the phone of that type (its prefix kept without leading zeros), "מ" removes it; the discrete field "email" sets the
     * e-mail. A phone without prefix or number, or an e-mail without "@", is refused with return_code 1 and its errors.
     */
    synchronized StandInServer.Answer info(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonArray errors = new JsonArray();
        JsonArray phones = member.getAsJsonArray("phones").deepCopy();
        String email = member.get("email").getAsString();
        for (JsonElement e : body.has("phones") ? body.getAsJsonArray("phones") : new JsonArray()) {
            JsonObject phone = e.getAsJsonObject();
            String type = phone.get("phone_type").getAsString();
            for (Iterator<JsonElement> i = phones.iterator(); i.hasNext(); ) {
                if (i.next().getAsJsonObject().get("phone_type").getAsString().equals(type)) {
                    i.remove();
                }
            }
            if (phone.get("action").getAsString().equals("\u05e2")) {
                if (phone.get("phone_prefix").getAsString().replace("0", "").isEmpty() || phone.get("phone_no").getAsInt() <= 0) {
                    errors.add(error("phone", "phone of type " + type + " needs a prefix and a number"));
                }
                JsonObject kept = new JsonObject();
                kept.addProperty("phone_type", type);
                kept.addProperty("phone_prefix", phone.get("phone_prefix").getAsString().replaceFirst("^0+", ""));
                kept.addProperty("phone_no", phone.get("phone_no").getAsInt());
                kept.addProperty("fax_special_prefix", "");
                phones.add(kept);
            }
        }
        for (JsonElement e : body.has("discrete_fields") ? body.getAsJsonArray("discrete_fields") : new JsonArray()) {
            JsonObject field = e.getAsJsonObject();
            if (field.get("field_name").getAsString().equals("email")) {
                email = field.has("field_value") && !field.get("field_value").isJsonNull() ? field.get("field_value").getAsString() : "";
                if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+")) {
                    errors.add(error("email", "not an e-mail address"));
                }
            }
        }
        if (errors.isEmpty()) {
            member.add("phones", phones);
            member.addProperty("email", email);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("member_id", member.get("member_id").getAsInt());
        answer.addProperty("member_id_code", member.get("member_id_code").getAsString());
        answer.addProperty("return_code", errors.isEmpty() ? 0 : 1);
        answer.add("errors", errors);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** {"identity_code", "identity_value", "country_code"}: becomes the member's identity document, which the member service lists. */
    synchronized StandInServer.Answer identity(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        JsonArray identity = new JsonArray();
        identity.add(JsonParser.parseString(call.body));
        member.add("identity", identity);
        return new StandInServer.Answer(200, "");
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        return error;
    }

    /** {"password", "new_password"}: the new one is kept when the current one is right and the new one differs and is not empty. */
    synchronized StandInServer.Answer changePassword(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonObject signIn = Members.signIn(member);
        String current = signIn.get("password").getAsString();
        String next = body.has("new_password") ? body.get("new_password").getAsString() : "";
        boolean authenticated = !current.isEmpty() && body.has("password") && current.equals(body.get("password").getAsString());
        boolean updated = authenticated && !next.isEmpty() && !next.equals(current);
        if (updated) {
            signIn.addProperty("password", next);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("update_success", updated);
        answer.addProperty("authentication_success", authenticated);
        return new StandInServer.Answer(200, answer.toString());
    }

    /**
     * A forgotten password: with the member's birth date and e-mail a new password is mailed to that address
     * (success); otherwise status 4, the details do not match.
     */
    synchronized StandInServer.Answer forgotPassword(StandInServer.Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Members.noMember();
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String email = member.get("email").getAsString();
        boolean match = !email.isEmpty() && email.equalsIgnoreCase(body.get("email").getAsString())
                && member.get("birth_date").getAsString().equals(body.get("birthdate").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("success", match);
        answer.addProperty("request_id", ++requests);
        answer.addProperty("reason", match ? "" : "details do not match");
        if (match) {
            String password = Gateway.random(5);
            Members.signIn(member).addProperty("password", password);
            outbox.add(email + ": new password " + password);
            System.out.println("[stand-in mail] to " + email + ": new password " + password);
        } else {
            answer.addProperty("status", 4);
        }
        return new StandInServer.Answer(200, answer.toString());
    }
}
