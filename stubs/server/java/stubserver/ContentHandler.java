// Stands in for the hotel's content server (lists asked by rqtype on ".../request") and for the
// Graph API's page events (".../events"), answering from data/content.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ContentHandler implements Handler {
    static final Map<Integer, String> LISTS = new HashMap<>();
    static {
        String[] keys = {"restaurants", "roomDinnings", "spas", "offers", "dayEvents", "wellness",
                "occasions", "monarClub", "serviceDirectories", "attractions", "senseOf", "gallery"};
        for (int i = 0; i < keys.length; i++) LISTS.put(2711 + i, keys[i]);
        LISTS.put(2650, "hotelInfo");
    }

    private final JsonObject data = StubServer.data("content.json");

    @Override
    public Object handle(Request r) throws Exception {
        if (r.path().endsWith("/events")) return events(r);
        if (!r.path().endsWith("/request") || r.param("rqtype") == null) return null;
        String key = LISTS.get(Integer.parseInt(r.param("rqtype")));
        if (key == null) return null;
        JsonObject reply = new JsonObject();
        reply.add("result", data.getAsJsonArray(key));
        return reply;
    }

    /** Events starting between since and until (Unix seconds), with the asked fields, under "data". */
    private Object events(Request r) {
        String token = r.param("access_token");
        // This stub accepts any token that contains a "|" and answers a bad one with only a
        // message, while the Graph API checks the token itself and its error object also carries
        // the type OAuthException and code 190.
        if (token == null || !token.contains("|")) {
            r.status(400);
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token.");
            JsonObject reply = new JsonObject();
            reply.add("error", error);
            return reply;
        }
        long since = Long.parseLong(r.param("since")), until = Long.parseLong(r.param("until"));
        String fields = r.param("fields") == null ? "" : "," + r.param("fields") + ",";
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("facebookEvents")) {
            JsonObject stored = e.getAsJsonObject();
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, 19);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.add(Calendar.DATE, stored.get("days_from_today").getAsInt());
            long seconds = start.getTimeInMillis() / 1000;
            if (seconds < since || seconds > until) continue;
            // The Graph API returns only id and the fields asked for, but this stub always adds
            // start_time and end_time to each event.
            JsonObject event = new JsonObject();
            event.addProperty("id", stored.get("id").getAsString());
            event.addProperty("start_time", fmt.format(start.getTime()));
            event.addProperty("end_time", fmt.format(new Date(start.getTimeInMillis() + stored.get("hours").getAsLong() * 3600000)));
            for (Map.Entry<String, JsonElement> f : stored.entrySet()) {
                if (fields.contains("," + f.getKey() + ",")) event.add(f.getKey(), f.getValue());
            }
            list.add(event);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", list);
        return reply;
    }
}
