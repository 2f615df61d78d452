package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Stands in for the hotel server's My Stay requests ("request" with rqtype 307 login, 809 guest
 * messages, 305 bill) over the stays of data/mystay.json.
 */
public class MyStayHandler implements Handler {

    private final JsonArray stays = StubServer.data("mystay.json").getAsJsonObject().getAsJsonArray("stays");

    @Override
    public Object handle(Request r) {
        if (!r.path().endsWith("/request")) {
            return null;
        }
        String rqtype = r.param("rqtype");
        if ("307".equals(rqtype)) {
            return result(login(r.param("lastname"), r.param("room"), r.param("outdate")));
        }
        if ("809".equals(rqtype)) {
            return result(messages(stay("id", r.param("guest"))));
        }
        if ("305".equals(rqtype)) {
            return result(bill(stay("id", r.param("guest"))));
        }
        return null;
    }

    private static JsonObject result(JsonObject o) {
        JsonObject reply = new JsonObject();
        reply.add("result", o);
        return reply;
    }

    private JsonObject stay(String key, String value) {
        for (JsonElement e : stays) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject login(String lastname, String room, String outdate) {
        for (JsonElement e : stays) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("lastname").getAsString().equalsIgnoreCase(String.valueOf(lastname).trim())
                    && s.get("room").getAsString().equals(room) && s.get("checkOut").getAsString().equals(outdate)) {
                JsonObject user = new JsonObject();
                for (String k : new String[]{"id", "salutation", "firstname", "lastname", "checkIn", "checkOut"}) {
                    user.add(k, s.get(k));
                }
                return user;
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("error", "No stay found for this name, room and check-out date");
        return error;
    }

    private JsonObject messages(JsonObject stay) {
        JsonArray list = new JsonArray();
        if (stay != null) {
            for (JsonElement e : stay.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject id = new JsonObject();
                id.add("_value", m.get("id"));
                id.addProperty("source", "PMS");
                JsonObject message = new JsonObject();
                message.add("guestMessageID", id);
                message.add("receivedTime", m.get("receivedTime"));
                message.add("value", m.get("value"));
                list.add(message);
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("resultStatusFlag", stay != null ? "SUCCESS" : "FAIL");
        JsonObject o = new JsonObject();
        o.add("guestMessages", list);
        o.add("result", status);
        return o;
    }

    private JsonObject bill(JsonObject stay) {
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        if (stay != null) {
            for (JsonElement e : stay.getAsJsonArray("bill")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("visible", "Y");
                items.add(item);
                total = total.add(new BigDecimal(item.get("value").getAsString()));
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("checksum", total.toPlainString());
        return o;
    }
}
