package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the hotel server's notification requests: every device token gets its own copy of
 * the hotel's notifications (data/notifications.json), unread at first.
 * rqtype 2669 lists them for "token", 2670 sets one ("id_offer") read (status 1) or deletes it
 * (status 2), 2660 stores the notification opt-in ("status" 1/0) of "imei_token".
 */
public class NotificationsHandler implements Handler {

    private final Map<String, List<JsonObject>> byToken = new HashMap<>();
    private final Map<String, String> optIn = new ConcurrentHashMap<>();

    /** The opt-in (1/0) last sent for a device token, as the running server holds it. */
    public static String optInOf(String token) {
        try {
            for (Handler h : StubServer.startOnce().handlers) {
                if (h instanceof NotificationsHandler) return ((NotificationsHandler) h).optIn.get(token);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    @Override
    public synchronized Object handle(Request r) throws Exception {
        if (!r.path().endsWith("/request") || r.param("rqtype") == null) {
            return null;
        }
        Map<String, Object> reply = new HashMap<>();
        switch (r.param("rqtype")) {
            case "2669":
                reply.put("result", r.param("token") == null ? new ArrayList<>() : list(r.param("token")));
                return reply;
            case "2670":
                reply.put("result", update(r.param("token"), r.param("id_offer"), r.param("status")) ? "SUCCESS" : "FAILURE");
                return reply;
            case "2660":
                if (r.param("imei_token") == null || !("1".equals(r.param("status")) || "0".equals(r.param("status")))) {
                    reply.put("result", "FAILURE");
                } else {
                    optIn.put(r.param("imei_token"), r.param("status"));
                    reply.put("result", "SUCCESS");
                }
                return reply;
            default:
                return null;
        }
    }

    private List<JsonObject> list(String token) throws Exception {
        List<JsonObject> list = byToken.get(token);
        if (list == null) {
            list = new ArrayList<>();
            JsonArray all = StubServer.data("notifications.json").getAsJsonArray("notifications");
            for (JsonElement e : all) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("isread", "0");
                list.add(n);
            }
            byToken.put(token, list);
        }
        return list;
    }

    private boolean update(String token, String id, String status) throws Exception {
        if (token == null || id == null) {
            return false;
        }
        List<JsonObject> list = list(token);
        for (JsonObject n : list) {
            if (id.equals(n.get("offer_id").getAsString())) {
                if ("1".equals(status)) {
                    n.addProperty("isread", "1");
                    return true;
                } else if ("2".equals(status)) {
                    return list.remove(n);
                }
                return false;
            }
        }
        return false;
    }
}
