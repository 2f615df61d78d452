// Stand-in for the hotel server's member requests (rqtype 2651 update, 2652 join, 2656 sign in,
// 2657 forgot password, 2662/2663 delete with an e-mailed code). Members live in memory, loaded from
// data/members.json, preference types from the hotel's in data/content.json; mails it would send are kept in the outbox.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MembersHandler implements Handler {

    /** Request key (as the app sends it) to the member key (as the app reads it back). */
    private static final String[][] KEYS = {{"memberlogin", "memberLogin"}, {"email", "email"},
            {"password", "password"}, {"firstname", "firstName"}, {"lastname", "lastName"}, {"salut", "salut"},
            {"gender", "gender"}, {"birthday", "birthDay"}, {"address", "address"}, {"zip_code", "zip_code"},
            {"city", "city"}, {"country", "country"}, {"nationality", "nationality"}, {"phone", "phone"},
            {"companyname", "companyName"}, {"booking_Type", "bookingType"}, {"guesttype", "guestType"}};

    private final JsonArray choices;
    private final List<JsonObject> members = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Mails sent, by address: the last one only. */
    private final Map<String, String> outbox = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 2000;

    /** The last mail the running server sent to this address, as its mail box would show it. */
    public static String mail(String address) throws Exception {
        for (Handler h : StubServer.startOnce().handlers) {
            if (h instanceof MembersHandler) {
                return ((MembersHandler) h).outbox.get(address);
            }
        }
        return null;
    }

    public MembersHandler() {
        choices = StubServer.data("content.json").getAsJsonArray("hotelInfo").get(0).getAsJsonObject()
                .getAsJsonArray("preferences");
        for (JsonElement m : StubServer.data("members.json").getAsJsonArray("members")) {
            members.add(m.getAsJsonObject());
        }
    }

    @Override
    public synchronized Object handle(Request r) throws Exception {
        if (!r.path().endsWith("/request") || r.param("rqtype") == null) {
            return null;
        }
        switch (r.param("rqtype")) {
            case "2656":
                return signIn(r.field("memberlogin"), r.field("password"));
            case "2657":
                return forgotPassword(r.param("email"));
            case "2652":
                return join(JsonParser.parseString(r.body()).getAsJsonArray().get(0).getAsJsonObject());
            case "2651":
                return update(JsonParser.parseString(r.body()).getAsJsonArray().get(0).getAsJsonObject());
            case "2662":
                return sendDeleteCode(r.param("email_address"));
            case "2663":
                return delete(r.param("email_address"), r.param("verificationCode"));
            default:
                return null;
        }
    }

    private JsonObject find(String key, String value) {
        for (JsonObject m : members) {
            if (value != null && value.equalsIgnoreCase(m.get(key).getAsString())) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject result(Object value) {
        JsonObject reply = new JsonObject();
        if (value instanceof JsonElement) {
            reply.add("result", (JsonElement) value);
        } else {
            reply.addProperty("result", String.valueOf(value));
        }
        return reply;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return result(o);
    }

    private static JsonObject shown(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("confirmed");
        return result(copy);
    }

    private JsonObject signIn(String login, String password) {
        JsonObject m = find("memberLogin", login);
        if (m == null) {
            return result("INVALID_LOGIN");
        }
        if (!m.get("password").getAsString().equals(password)) {
            return result("FAIL_PASSWORD");
        }
        if (!m.get("confirmed").getAsBoolean()) {
            return result("MEMBER_NOT_CONFIRMED");
        }
        return shown(m);
    }

    private JsonObject forgotPassword(String email) {
        JsonObject m = find("email", email);
        if (m == null) {
            return result("USER_DOES_NOT_EXIST");
        }
        outbox.put(m.get("email").getAsString(), "Your password: " + m.get("password").getAsString());
        return result("SUCCESS");
    }

    private static boolean empty(JsonObject sent, String key) {
        return !sent.has(key) || sent.get(key).isJsonNull() || sent.get(key).getAsString().trim().isEmpty();
    }

    /** The entry of this preference type in the list, or null. */
    private static JsonObject ofType(JsonArray list, String type) {
        for (JsonElement o : list) {
            if (o.getAsJsonObject().get("preference_type_id").getAsString().equals(type)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Copies the sent fields in under the member's key names, and the preference types sent, each once;
     * a type sent with "preferenceValues" (the picked value codes) takes those of the hotel's values.
     */
    private void fill(JsonObject m, JsonObject sent) {
        for (String[] k : KEYS) {
            if (sent.has(k[0])) {
                m.addProperty(k[1], sent.get(k[0]).getAsString());
            }
        }
        JsonArray old = m.has("preferences") ? m.getAsJsonArray("preferences") : new JsonArray();
        JsonArray prefs = new JsonArray();
        if (sent.has("preferences")) {
            for (JsonElement p : sent.getAsJsonArray("preferences")) {
                String type = p.getAsJsonObject().get("preferenceTypeId").getAsString();
                JsonObject choice = ofType(choices, type);
                JsonObject kept = ofType(prefs, type);
                if (kept == null) {
                    kept = ofType(old, type);
                    if (kept == null && choice != null) {
                        kept = choice.deepCopy();
                        kept.add("preference_values", new JsonArray());
                    }
                    if (kept != null) {
                        prefs.add(kept);
                    }
                }
                if (kept != null && choice != null && p.getAsJsonObject().has("preferenceValues")) {
                    JsonArray picked = p.getAsJsonObject().getAsJsonArray("preferenceValues");
                    JsonArray values = new JsonArray();
                    for (JsonElement v : choice.getAsJsonArray("preference_values")) {
                        if (picked.contains(v.getAsJsonObject().get("code"))) {
                            values.add(v);
                        }
                    }
                    kept.add("preference_values", values);
                }
            }
        }
        m.add("preferences", prefs);
    }

    private JsonObject join(JsonObject sent) {
        if (empty(sent, "memberlogin")) {
            return result("EMPTY_MEMBER_LOGIN");
        }
        if (empty(sent, "password")) {
            return result("EMPTY_PASSWORD");
        }
        if (find("memberLogin", sent.get("memberlogin").getAsString()) != null) {
            return result("EXIST_MEMBER_LOGIN");
        }
        if (empty(sent, "email") || empty(sent, "firstname") || empty(sent, "lastname")) {
            return result("EMPTY_FIELDS");
        }
        JsonObject m = new JsonObject();
        String id = String.valueOf(nextId++);
        m.addProperty("id_guest", id);
        m.addProperty("insert_Date", new SimpleDateFormat("MM-dd-yyyy").format(new Date()));
        m.addProperty("confirmed", true);
        fill(m, sent);
        members.add(m);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("neorcha_profile_id", id);
        return result(o);
    }

    private JsonObject update(JsonObject sent) {
        JsonObject m = empty(sent, "id_guest") ? null : find("id_guest", sent.get("id_guest").getAsString());
        if (m == null) {
            return result("INVALID_LOGIN");
        }
        if (!m.get("password").getAsString().equals(sent.has("password") ? sent.get("password").getAsString() : null)) {
            return result("FAIL_PASSWORD");
        }
        if (!m.get("confirmed").getAsBoolean()) {
            return result("MEMBER_NOT_CONFIRMED");
        }
        if (empty(sent, "memberlogin") || empty(sent, "email") || empty(sent, "firstname") || empty(sent, "lastname")) {
            return result("EMPTY_FIELDS");
        }
        JsonObject other = find("memberLogin", sent.get("memberlogin").getAsString());
        if (other != null && other != m) {
            return result("EXIST_MEMBER_LOGIN");
        }
        fill(m, sent);
        return shown(m);
    }

    private JsonObject sendDeleteCode(String email) {
        JsonObject m = find("email", email);
        if (m == null) {
            return status("fail");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(m.get("email").getAsString(), code);
        outbox.put(m.get("email").getAsString(), "Your verification code: " + code);
        return status("success");
    }

    private JsonObject delete(String email, String code) {
        JsonObject m = find("email", email);
        if (m == null || code == null || !code.equals(codes.get(m.get("email").getAsString()))) {
            return status("fail");
        }
        codes.remove(m.get("email").getAsString());
        members.remove(m);
        return status("success");
    }
}
